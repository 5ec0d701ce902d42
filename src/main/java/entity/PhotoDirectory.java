/*
 * Holds one image folder's id, name, cover path and mutable photo list, and can flatten that list
 * into paths.
 */
package entity;

import java.util.ArrayList;

/**
 * A folder of images (its MediaStore bucket), or all photos: its name, cover and photos.
 */
public final class PhotoDirectory {
    public final String id;
    public final String name;
    public String coverPath;
    public final ArrayList<PhotoItem> photos = new ArrayList<>();

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Builds a new list on every call, in the same order as photos, so changes to the returned
     * list do not touch this directory. It is empty when there are no photos.
     */
    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoItem photo : photos) {
            paths.add(photo.path);
        }
        return paths;
    }
}
