/*
 * An immutable pair of an image path and an integer id.
 */
package entity;

/**
 * One image of the device: its path and its MediaStore id (a new capture uses the path's hash).
 */
public final class PhotoItem {
    public final String path;
    public final int id;

    public PhotoItem(String path, int id) {
        this.path = path;
        this.id = id;
    }
}
