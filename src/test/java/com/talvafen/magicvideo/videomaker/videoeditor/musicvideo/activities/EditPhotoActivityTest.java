/*
 * Drives EditPhotoActivity the way a user reaches it, from SelectedPhotoActivity with two
 * generated photos. It checks text styling, emoji and stickers, the tune sliders, undo and redo,
 * the cap of six added views, saving with and without write permission, and the back dialog. start
 * does the navigation and waits for the photo to show; click and item press a view or a list's
 * first entry; saved lists the JPEGs the editor wrote. Native graphics mode makes compressing,
 * loading and decoding use real pixels.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import h3.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoActivityTest {
    /**
     * Kept so the saving test can hand the editor's result back to the activity that started it.
     */
    private SelectedPhotoActivity selected;

    // from SelectedPhotoActivity's edit button, with its second photo previewed
    private EditPhotoActivity start(boolean mayWrite) throws Exception {
        // Reading storage is always granted, but writing only when mayWrite is set, and that
        // decides whether finishing can save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (mayWrite) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ArrayList<String> photos = new ArrayList<>();
        // Two solid-colour 400 by 300 JPEGs are written, named by their colour value so the two
        // files differ; the saved image's 4:3 ratio is later checked against this size.
        for (int colour : new int[]{Color.BLUE, Color.rgb(200, 120, 40)}) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getPath());
        }
        selected = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        // SelectedPhotoActivity starts a picker for a result at setup, and answering it with the
        // SELECTED_PHOTOS list fills its photo list.
        Intent toPicker = shadowOf(selected).getNextStartedActivityForResult().intent;
        shadowOf(selected).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // Idling lets the list lay out its items so the second one can be clicked.
        idle();
        ((ViewGroup) selected.findViewById(R.id.recyclerPhoto)).getChildAt(1).performClick();
        // With the second photo previewed, the edit button opens the editor on it, and the editor
        // is built from the intent that button started.
        click(selected, R.id.btnEditPhoto);
        Intent intent = shadowOf(selected).getNextStartedActivityForResult().intent;
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The photo may not show right after setup, so the loop sleeps and idles for up to 200
        // rounds of 20 ms, about 4 seconds, before the assertion decides.
        for (int i = 0; i < 200 && activity.photoEditorView.getSource().getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(activity.photoEditorView.getSource().getDrawable());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses the first entry of a list; unlike click, it does not idle afterwards.
     */
    private static void item(Activity activity, int list) {
        ((ViewGroup) activity.findViewById(list)).getChildAt(0).performClick();
    }

    private static File[] saved() {
        // Only files named MI_, eight digits, an underscore, six digits and .jpg count, so other
        // pictures in the directory are ignored.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.matches("MI_\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void editsAndSavesThePhoto() throws Exception {
        EditPhotoActivity activity = start(true);
        TextView text = activity.selectedTextView;
        // The editor opens with one text view already selected, and that view counts as the first
        // added view.
        assertEquals("Double tap", text.getText().toString());

        click(activity, R.id.btn_bold);
        click(activity, R.id.btn_italic);
        Typeface before = text.getTypeface();
        // Picking a font replaces the typeface but keeps the bold-italic style set by the two
        // buttons.
        item(activity, R.id.recyclerFont);
        assertNotSame(before, text.getTypeface());
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        click(activity, R.id.btn_all_caps);
        assertTrue(text.isAllCaps());
        click(activity, R.id.btn_align_right);
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Accepting the colour dialog without picking a colour gives white text.
        click(activity, R.id.btn_picker_color_text);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, text.getCurrentTextColor());

        item(activity, R.id.recyclerEmoji);
        item(activity, R.id.recyclerSticker);
        // A copy taken before undo, holding the text, emoji and sticker in the order they were
        // added.
        List<View> added = new ArrayList<>(activity.photoEditor.addedViews);
        assertEquals(3, activity.addedViewCount);

        ViewGroup pages = activity.findViewById(R.id.viewpagerTune);
        assertEquals(4, pages.getChildCount());
        // Each of the four pages holds one slider, and moving it to 70 must put a new colour
        // filter on the source.
        for (int i = 0; i < 4; i++) {
            Object filter = activity.photoEditorView.getSource().getColorFilter();
            ((SeekBar) pages.getChildAt(i).findViewById(R.id.seekbar_tune)).setProgress(70);
            assertNotSame(filter, activity.photoEditorView.getSource().getColorFilter());
        }
        // Four sliders at 70 sum to 80, not 280, so each stored value is derived from its progress
        // rather than being the raw progress.
        assertEquals(80, activity.brightness + activity.contrast + activity.hue + activity.saturation);

        // Two undos leave only the first text, and the sticker is taken off the editor view.
        click(activity, R.id.btnUndo);
        click(activity, R.id.btnUndo);
        assertEquals(added.subList(0, 1), activity.photoEditor.addedViews);
        assertNull(added.get(2).getParent());
        // Two redos restore the original order and reattach the sticker to photoEditorView, and
        // the count returns to 3 without counting anything twice.
        click(activity, R.id.btnRedo);
        click(activity, R.id.btnRedo);
        assertEquals(added, activity.photoEditor.addedViews);
        assertSame(activity.photoEditorView, added.get(2).getParent());
        assertEquals(3, activity.addedViewCount);

        // With write permission, finishing saves exactly one file in Pictures.
        click(activity, R.id.btnFinishPhoto);
        assertEquals(1, saved().length);
        String path = saved()[0].getPath();
        Bitmap image;
        try (FileInputStream in = new FileInputStream(path)) {
            image = BitmapFactory.decodeStream(in);
        }
        // The saved image keeps the 4:3 shape of the 400 by 300 photo, within 0.03.
        assertEquals(4 / 3f, image.getWidth() / (float) image.getHeight(), 0.03f);
        // The editor ends with result code 115 and finishes.
        assertEquals(115, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Delivering that result back makes SelectedPhotoActivity replace the second photo's path
        // with the saved file, without adding a third photo.
        shadowOf(selected).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(path, selected.photoItems.get(1).path);
        assertEquals(2, selected.photoItems.size());
    }

    @Test
    public void capsAddedViewsAtSixAndUndoRedoMoveThemBack() throws Exception {
        EditPhotoActivity activity = start(false);
        // Five texts on top of the starting one reach the cap of six.
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.btnAddText);
        }
        assertEquals(6, activity.addedViewCount);
        // A seventh text is refused with the maxtext message, and an emoji with max_sticker, so
        // texts and stickers share one cap.
        click(activity, R.id.btnAddText);
        assertEquals(activity.getString(R.string.maxtext), ShadowToast.getTextOfLatestToast());
        item(activity, R.id.recyclerEmoji);
        assertEquals(activity.getString(R.string.max_sticker), ShadowToast.getTextOfLatestToast());
        assertEquals(6, activity.photoEditor.addedViews.size());

        // Undo frees a place: the count drops to 5 and another text fits.
        click(activity, R.id.btnUndo);
        assertEquals(5, activity.addedViewCount);
        click(activity, R.id.btnAddText);
        assertEquals(6, activity.addedViewCount);
    }

    @Test
    public void withoutWritePermissionAsksForItSavesNothingAndBackAsksFirst() throws Exception {
        EditPhotoActivity activity = start(false);
        // Without write permission, finishing asks for it, saves nothing and leaves the activity
        // open.
        click(activity, R.id.btnFinishPhoto);
        assertEquals(0, saved().length);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        // Back shows ExitDialog instead of leaving at once, and the dialog's yes button finishes
        // the activity.
        click(activity, R.id.btnBackPhoto);
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExitYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void styleAndAlignmentCodesSetTheSelectedText() {
        // Built without its lifecycle, with only selectedTextView set, which is enough for these
        // two methods.
        EditPhotoActivity activity = new EditPhotoActivity();
        TextView text = activity.selectedTextView = new TextView(RuntimeEnvironment.getApplication());
        int[] styles = {Typeface.BOLD_ITALIC, Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL};
        // Codes 1 to 4 map to bold italic, bold, italic and normal.
        for (int code = 1; code <= 4; code++) {
            activity.setTextStyle(code);
            assertEquals(styles[code - 1], text.getTypeface().getStyle());
        }
        // Codes 5 and 6 switch all caps on and off.
        activity.setTextStyle(5);
        assertTrue(text.isAllCaps());
        activity.setTextStyle(6);
        assertFalse(text.isAllCaps());
        // Alignment codes 1 to 3 give left, centre and right.
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        for (int code = 1; code <= 3; code++) {
            activity.setTextAlignment(code);
            assertEquals(gravities[code - 1], text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // The alignment calls left the last style, normal from code 4, in place.
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());
    }
}
