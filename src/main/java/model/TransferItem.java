/*
 * An immutable transition row: icon drawable id, display name and the integer type that picks the
 * animation style.
 */
package model;

/** A transition of the movie's transfer page: icon, name and the animation style it builds. */
public class TransferItem {
    public final int image;
    public final String name;
    public final int type;

    public TransferItem(int image, String name, int type) {
        this.image = image;
        this.name = name;
        this.type = type;
    }
}
