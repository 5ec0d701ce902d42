/*
 * An immutable pair of id and path. The id stays with the photo when the list is reordered.
 */
package model;

/**
 * One chosen photo of SelectedPhotoActivity's list: its id (its index when the list was built,
 * kept when rows move) and its file path.
 */
public class Photo {
    public final int id;
    public final String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
