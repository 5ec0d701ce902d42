/*
 * Runs when an ad flow ends and opens AA_VideoView, passing the path at a fixed position of
 * AD_CreationACtivity's static path list as the videourl extra.
 */
package listeners;

import android.content.Intent;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AA_VideoView;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AD_CreationACtivity;

import ads.AdCallback;

/** After the interstitial, plays the saved video at the row position. */
public final class OpenCreationCallback implements AdCallback {
    public final AD_CreationACtivity activity;
    public final int position;

    public OpenCreationCallback(AD_CreationACtivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdFinished() {
        Intent intent = new Intent(activity, AA_VideoView.class);
        // The path is looked up when the callback fires, not when it is created, so position must
        // still be a valid index at that time.
        intent.putExtra("videourl", AD_CreationACtivity.creationPaths.get(position));
        activity.startActivity(intent);
    }
}
