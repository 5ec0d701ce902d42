/*
 * An immutable track row: display name, thumbnail drawable id and the raw resource id of its
 * audio.
 */
package model;

/** A track of the movie's music page: name, thumbnail and the raw resource it plays. */
public class MusicItem {
    public final String name;
    public final int image;
    public final int track;

    public MusicItem(String name, int image, int track) {
        this.name = name;
        this.image = image;
        this.track = track;
    }
}
