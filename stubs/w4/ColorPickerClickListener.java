package w4;

import android.content.DialogInterface;

/**
 * Colour picker replacement (the library is not served): told the colour picked with OK.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor);
}
