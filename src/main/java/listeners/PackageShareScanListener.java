/*
 * Like the chooser share, but aimed at one app: once the media scan finishes, it sends the scanned
 * video's URI with ACTION_SEND straight to packageName.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/** When the media scan of the video ends, sends it to the given app. */
public final class PackageShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;
    public final String packageName;

    public PackageShareScanListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Limiting the intent to one package skips the chooser. startActivity throws
        // ActivityNotFoundException when that package has no activity that matches.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
