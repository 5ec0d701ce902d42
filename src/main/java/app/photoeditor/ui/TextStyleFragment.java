/*
 * Builds the text-styling panel: a horizontal font list, three alignment buttons, bold, italic and
 * all-caps toggles, and a colour button. All of them act on the text being edited in
 * EditPhotoActivity. Every handler casts listener to EditPhotoActivity and then calls setTextStyle
 * or setTextAlignment with a numeric code, or sets selectedTextView's colour. So listener must
 * hold an EditPhotoActivity before any control is touched. The bold and italic handlers each read
 * the other toggle, which lets the two together select one of four style codes. The colour button
 * builds a ColorPickerDialogBuilder step by step, adds lightness and alpha sliders, and shows the
 * dialog.
 */
package app.photoeditor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.RoundFrameLayout;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.ToggleImageButton;

import app.editor.picker.FontAdapter;
import editor.EditorActions;

public class TextStyleFragment extends Fragment implements FontAdapter.FontListener, View.OnClickListener {
    /**
     * Typed as EditorActions but cast to EditPhotoActivity in every handler below; another
     * implementation would throw ClassCastException when a control is used.
     */
    public EditorActions listener;

    public RecyclerView fontList;

    public ImageView alignLeftButton;
    public ImageView alignCenterButton;
    public ImageView alignRightButton;
    public ToggleImageButton boldButton;
    public ToggleImageButton italicButton;
    public ToggleImageButton allCapsButton;
    public RoundFrameLayout pickColorButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_text, container, false);

        alignLeftButton = rootView.findViewById(R.id.btn_align_left);
        alignCenterButton = rootView.findViewById(R.id.btn_align_center);
        alignRightButton = rootView.findViewById(R.id.btn_align_right);

        fontList = rootView.findViewById(R.id.recyclerFont);
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full layout pass on such changes.
        fontList.setHasFixedSize(true);
        fontList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The fragment passes itself as the FontListener, so font picks call back into this class.
        fontList.setAdapter(new FontAdapter(getActivity(), this));

        // All three alignment buttons share onClick(View) at the end of this class, which tells
        // them apart by view id.
        alignLeftButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);

        boldButton = rootView.findViewById(R.id.btn_bold);
        italicButton = rootView.findViewById(R.id.btn_italic);
        allCapsButton = rootView.findViewById(R.id.btn_all_caps);

        pickColorButton = rootView.findViewById(R.id.btn_picker_color_text);

        pickColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                w4.ColorPickerDialogBuilder colorPicker = new w4.ColorPickerDialogBuilder(getActivity());
                colorPicker.dialogBuilder.params.title = "Select color";
                colorPicker.colorPickerView.setRenderer(g6.ColorWheelRenderer.ofType(1));
                colorPicker.colorPickerView.setDensity(12);
                // Receives the colour confirmed in the dialog and applies it to the activity's
                // selectedTextView.
                w4.ColorPickerClickListener pickListener = new w4.ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor) {
                        ((EditPhotoActivity) listener).selectedTextView.setTextColor(selectedColor);
                    }
                };
                w4.DialogBuilder.Params dialogParams = colorPicker.dialogBuilder.params;
                dialogParams.positiveButtonText = "OK";
                // OK goes through PositiveButtonListener, which holds both the builder and
                // pickListener; Cancel gets DialogNoOpListener, so pressing it runs no code of its
                // own.
                dialogParams.positiveButtonListener = new w4.PositiveButtonListener(colorPicker, pickListener);
                dialogParams.negativeButtonText = "Cancel";
                dialogParams.negativeButtonListener = new DialogNoOpListener();
                // The dialog's context is used below both to create the sliders and to convert the
                // slider height dimension to pixels.
                Context context = dialogParams.context;

                // The picker starts at the middle of the leading non-null initial colours
                Integer[] colors = colorPicker.initialColors;
                Integer startOffset = 0;
                int index = 0;
                // Example: initial colours [c0, c1, c2, null, ...] stop the loop at index 3,
                // giving 3 / 2 = 1, so c1 is selected. If the first entry is null the loop never
                // runs and the offset stays 0. The array must have at least one element, because
                // index 0 is still read after the loop.
                while (index < colors.length && colors[index] != null) {
                    index++;
                    startOffset = index / 2;
                }
                int selection = startOffset;
                // The colour list and selection index are stored on the view before
                // setInitialColor is called.
                colorPicker.colorPickerView.initialColors = colors;
                colorPicker.colorPickerView.colorSelection = selection;
                Integer startColor = colors[selection];
                // A null entry at that index is passed as white instead of being unboxed.
                colorPicker.colorPickerView.setInitialColor(startColor == null ? Color.WHITE : startColor, true);
                colorPicker.colorPickerView.setShowBorder(true);

                // Both sliders use the full width and a height taken from default_slider_height,
                // converted to pixels.
                LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        w4.ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                (colorPicker.lightnessSlider = new y4.LightnessSlider(context)).setLayoutParams(lightnessParams);
                // Each slider is added to colorPicker.pickerContainer before it is attached to
                // colorPicker.colorPickerView.
                colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
                colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
                Integer[] lightnessColors = colorPicker.initialColors;
                Integer lightnessOffset = 0;
                int lightnessIndex = 0;
                // The same middle-of-leading-non-null calculation is repeated on
                // colorPicker.initialColors to choose the slider's starting colour.
                while (lightnessIndex < lightnessColors.length && lightnessColors[lightnessIndex] != null) {
                    lightnessIndex++;
                    lightnessOffset = lightnessIndex / 2;
                }
                // As with the picker, a null entry is replaced by white so the Integer is never
                // unboxed from null.
                colorPicker.lightnessSlider.setColor(lightnessColors[lightnessOffset] == null ? Color.WHITE : lightnessColors[lightnessOffset]);
                colorPicker.lightnessSlider.setShowBorder(true);

                LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        w4.ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                (colorPicker.alphaSlider = new y4.AlphaSlider(context)).setLayoutParams(alphaParams);
                colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
                colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
                Integer[] alphaColors = colorPicker.initialColors;
                Integer alphaOffset = 0;
                int alphaIndex = 0;
                // A third copy of the offset loop, this time for the alpha slider's starting
                // colour.
                while (alphaIndex < alphaColors.length && alphaColors[alphaIndex] != null) {
                    alphaIndex++;
                    alphaOffset = alphaIndex / 2;
                }
                colorPicker.alphaSlider.setColor(alphaColors[alphaOffset] != null ? alphaColors[alphaOffset] : Color.WHITE);
                colorPicker.alphaSlider.setShowBorder(true);

                // The dialog is created only after both sliders are in the container and attached
                // to the picker view.
                colorPicker.dialogBuilder.create().show();
            }
        });

        boldButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Style codes: bold and italic 1, bold only 2, italic only 3, neither 4;
                // italicButton is read at event time so the pair stays consistent.
                boolean isItalic = italicButton.isChecked();

                if (isChecked) {
                    if (isItalic)
                        ((EditPhotoActivity) listener).setTextStyle(1);
                    else
                        ((EditPhotoActivity) listener).setTextStyle(2);
                } else {
                    if (isItalic)
                        ((EditPhotoActivity) listener).setTextStyle(3);
                    else
                        ((EditPhotoActivity) listener).setTextStyle(4);
                }
            }
        });

        italicButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same four codes as the bold handler, with the roles swapped: isChecked
                // is italic and isBold comes from the other toggle.
                boolean isBold = boldButton.isChecked();

                if (isChecked) {
                    if (isBold)
                        ((EditPhotoActivity) listener).setTextStyle(1);
                    else {
                        if (boldButton.isChecked())
                            return;

                        ((EditPhotoActivity) listener).setTextStyle(3);
                    }
                } else if (isBold)
                    ((EditPhotoActivity) listener).setTextStyle(2);
                else {
                    if (boldButton.isChecked())
                        return;

                    ((EditPhotoActivity) listener).setTextStyle(4);
                }
            }
        });

        allCapsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((EditPhotoActivity) listener).setTextStyle(isChecked ? 5 : 6);
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Left maps to 1, center to 2 and right to 3; clicks from any other view id fall through
        // and change nothing.
        switch (view.getId()) {
            case R.id.btn_align_left:
                ((EditPhotoActivity) listener).setTextAlignment(1);
                break;
            case R.id.btn_align_center:
                ((EditPhotoActivity) listener).setTextAlignment(2);
                break;
            case R.id.btn_align_right:
                ((EditPhotoActivity) listener).setTextAlignment(3);
                break;
        }
    }
}
