/*
 * Two callbacks through which the text page passes integer codes for alignment and style to
 * whatever implements them.
 */
package editor;

/**
 * The text page's actions on the selected text: alignment codes 1 left, 2 centre, 3 right; style
 * codes 1 bold italic, 2 bold, 3 italic, 4 normal, 5 all caps on, 6 all caps off.
 */
public interface EditorActions {
    void setTextAlignment(int alignment);

    void setTextStyle(int style);
}
