/*
 * Sets up a CursorLoader over MediaStore's external images. It asks for the id, file path, folder
 * id and folder name, sorts by DATE_ADDED with the newest first, and filters by MIME type.
 */
package utils;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * The device's JPEG and PNG images (and GIFs when asked), newest first.
 */
public final class ImageDirectoryLoader extends CursorLoader {

    public ImageDirectoryLoader(Context context, boolean showGif) {
        super(context);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setProjection(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
        String mime = MediaStore.Images.Media.MIME_TYPE;
        if (showGif) {
            // The MIME types are passed as bound arguments for the ? placeholders, one per allowed
            // type.
            setSelection(mime + "=? or " + mime + "=? or " + mime + "=?");
            setSelectionArgs(new String[]{"image/jpeg", "image/png", "image/gif"});
        } else {
            setSelection(mime + "=? or " + mime + "=?");
            setSelectionArgs(new String[]{"image/jpeg", "image/png"});
        }
    }
}
