/*
 * Builds an ACTION_IMAGE_CAPTURE intent aimed at a fresh file path and records that path in
 * currentPhotoPath, so it can be read after the capture.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the camera's capture intent and remembers where the new photo is written.
 */
public final class CameraFileHelper {
    public final Context context;
    public String currentPhotoPath;

    public CameraFileHelper(Context context) {
        this.context = context;
    }

    /**
     * A capture intent whose output is a new JPEG file in the public Pictures folder.
     */
    public Intent createCaptureIntent() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the folder is missing; a failed create throws before any path is
        // recorded.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The stamp has one-second precision, so two calls within the same second get the same
        // file name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // Only the path is made here; no file is created.
        File photo = new File(dir, "JPEG_" + stamp + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        return intent;
    }
}
