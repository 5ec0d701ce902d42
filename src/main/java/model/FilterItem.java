/*
 * An immutable filter row: thumbnail drawable id, display name and the integer type code that
 * PanelFragment assigns.
 */
package model;

/** A filter of the movie's filter page: thumbnail, name and the filter's type. */
public class FilterItem {
    public final int image;
    public final String name;
    public final int type;

    public FilterItem(int image, String name, int type) {
        this.image = image;
        this.name = name;
        this.type = type;
    }
}
