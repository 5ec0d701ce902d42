/*
 * Keeps its own copy of the given paths, so later changes to the caller's list don't reach it;
 * getPage throws for an index outside 0..getCount()-1.
 */
package pages;

import java.util.ArrayList;
import java.util.List;

/** The movie's pages: the photos' paths in the order they show. */
public class PageSource {
    public final ArrayList<String> photos;

    public PageSource(List<String> photos) {
        this.photos = new ArrayList<>(photos);
    }

    public int getCount() {
        return photos.size();
    }

    public String getPage(int index) {
        return photos.get(index);
    }
}
