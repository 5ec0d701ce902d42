/*
 * Waits for a media scan to finish and then shares the scanned file's URI as a video through a
 * system chooser. The scanned path is not used.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/** When the media scan of the video ends, sends it through the system chooser. */
public final class ChooserShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public ChooserShareScanListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A wildcard video type lets any app that accepts videos appear in the chooser.
        intent.setType("video/*");
        // Sends the URI that the scan returned, not the file path.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "share video using"));
    }
}
