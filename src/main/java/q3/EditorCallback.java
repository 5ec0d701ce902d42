package q3;

/**
 * The screen that the editor reports to (the editing activity, which keeps the added-view count
 * and the selected text).
 */
public interface EditorCallback {
}
