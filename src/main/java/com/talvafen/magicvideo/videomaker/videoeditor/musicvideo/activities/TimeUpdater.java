/*
 * Prepares the movie player and shows the movie's length. Integer division drops the remainder:
 * durationMs 125900 gives 125 seconds, the label "02:05" and a progress maximum of 125.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

public final class TimeUpdater implements Runnable {
    public final TimeTask timeTask;

    public TimeUpdater(TimeTask timeTask) {
        this.timeTask = timeTask;
    }

    @Override
    public final void run() {
        MovieActivity movieActivity = timeTask.movieActivity;
        movieActivity.player.prepare();
        int seconds = movieActivity.mediaInfo.durationMs / 1000;
        movieActivity.timeLabel.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        movieActivity.progressBar.setMax(seconds);
    }
}
