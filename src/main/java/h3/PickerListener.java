/*
 * A holder that cannot be instantiated, keeping the marker interface that screens receiving picker
 * results implement.
 */
package h3;

/**
 * Listeners of the editor's pickers.
 */
public final class PickerListener {
    private PickerListener() {
    }

    /** The screen that takes what a picker picks. */
    public interface OnPickListener {
    }
}
