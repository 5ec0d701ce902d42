package q3;

/**
 * What the brush view reports its strokes to (the PhotoEditor).
 */
public interface PhotoEditorListener {
}
