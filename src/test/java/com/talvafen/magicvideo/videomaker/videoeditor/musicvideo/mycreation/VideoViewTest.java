package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Job 7: the player plays, pauses, seeks, shows mm:ss and returns to the start when done. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    @Test
    public void playsPausesSeeksAndResets() throws Exception {
        String path = CreationTest.write("clip.mp4", 2048).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(125000, 0));
        AA_VideoView activity = Robolectric.buildActivity(AA_VideoView.class,
                new Intent().putExtra("videourl", path)).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals(path, video.getVideoPath());
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(125000, activity.seekBar.getMax());
        assertEquals("02:05", activity.endTimeText.getText().toString());

        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.thumbnailView.getVisibility());
        activity.videoContainer.performClick();
        assertFalse(activity.videoView.isPlaying());
        // a drag while paused seeks and stays paused
        activity.seekBar.setProgress(61000);
        activity.onStopTrackingTouch(activity.seekBar);
        assertEquals(61000, activity.videoView.getCurrentPosition());
        assertEquals("01:01", activity.startTimeText.getText().toString());
        assertFalse(activity.videoView.isPlaying());
        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(61000, activity.videoView.getCurrentPosition());

        video.getOnCompletionListener().onCompletion(player);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals(0, activity.videoView.getCurrentPosition());
        assertEquals("00:00", activity.startTimeText.getText().toString());
        assertEquals(View.VISIBLE, activity.thumbnailView.getVisibility());
        assertFalse(activity.isPlaying);
    }

    @Test
    public void formatTimeGivesMinutesAndSeconds() throws Exception {
        assertEquals("00:00", AA_VideoView.formatTime(0));
        assertEquals("02:05", AA_VideoView.formatTime(125000));
        assertEquals("62:05", AA_VideoView.formatTime(3725000));
    }
}
