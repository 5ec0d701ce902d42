/*
 * Finishes a save once the rendered frame arrives. The helper borders are cleared first so they
 * don't show, then the editor view is drawn into a new ARGB bitmap of its size. If enabled,
 * removeTransparency crops the bitmap before it is compressed to the path at quality 100. A write
 * failure reports onFailure and stops, leaving the added views in place; otherwise the views are
 * cleared if asked and onSuccess gets the path.
 */
package q3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor.PhotoEditorView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the edited photo once its bitmap is ready (already shown by the photo view): the editor
 * view with its added views, without their borders, is written to the path as a JPEG and the
 * listener is told.
 */
public class SaveTask {
    public final PhotoEditor editor;
    public final String path;
    public final SaveSettings settings;
    public final PhotoEditor.OnSaveListener listener;

    public SaveTask(PhotoEditor editor, String path, SaveSettings settings, PhotoEditor.OnSaveListener listener) {
        this.editor = editor;
        this.path = path;
        this.settings = settings;
        this.listener = listener;
    }

    public void onBitmapReady(Bitmap bitmap) {
        editor.clearHelperBox();
        PhotoEditorView view = editor.parentView;
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        if (settings.transparencyEnabled) {
            image = removeTransparency(image);
        }
        // This catch covers both failing to open the path and failing to write; try-with-resources
        // closes the stream either way.
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            listener.onFailure(e);
            return;
        }
        if (settings.clearViewsEnabled) {
            editor.clearAllViews();
        }
        listener.onSuccess(path);
    }

    /** The part of the image inside its non-transparent pixels (all of it when none is). */
    static Bitmap removeTransparency(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // >>> 24 takes the alpha byte without sign extension; any alpha above 0 counts as
                // content.
                if (pixels[y * width + x] >>> 24 != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return image;
        }
        // Example: in a 4×3 image whose only visible pixels are (1,1) and (2,1), the box spans x
        // 1..2 and y 1..1, giving a 2×1 crop.
        return Bitmap.createBitmap(image, left, top, right - left + 1, bottom - top + 1);
    }
}
