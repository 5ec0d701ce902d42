package event;

/**
 * The picker grid's photo click listener, set by PhotoPickerFragment. With preview on, a tap on a
 * photo is its, and only the check mark selects; this app has no preview, so it does nothing.
 */
public interface ItemClickListener {
}
