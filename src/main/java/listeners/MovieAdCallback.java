/*
 * Runs when an ad flow ends and opens MovieActivity, passing SelectedPhotoActivity's moviePaths as
 * the moviePaths extra.
 */
package listeners;

import android.content.Intent;

import ads.AdCallback;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

/**
 * After the interstitial, opens the movie of the chosen photos in the list's current order.
 */
public final class MovieAdCallback implements AdCallback {
    public final SelectedPhotoActivity activity;

    public MovieAdCallback(SelectedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        Intent intent = new Intent(activity, MovieActivity.class);
        // The list is read when the callback fires, so any reordering done before then is carried
        // into the movie.
        intent.putStringArrayListExtra("moviePaths", activity.moviePaths);
        activity.startActivity(intent);
    }
}
