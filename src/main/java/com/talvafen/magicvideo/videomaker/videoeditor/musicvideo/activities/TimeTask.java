/*
 * Wraps a MovieActivity so that TimeUpdater, built with this task, runs on that activity's UI
 * thread.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

/** Shows the movie's length: runs TimeUpdater on the UI thread. */
public final class TimeTask implements Runnable {
    public final MovieActivity movieActivity;

    public TimeTask(MovieActivity movieActivity) {
        this.movieActivity = movieActivity;
    }

    @Override
    public final void run() {
        // Every run makes a new TimeUpdater.
        movieActivity.runOnUiThread(new TimeUpdater(this));
    }
}
