/*
 * Plays a video whose path arrives in the "videourl" extra, with a play/pause button, a seek bar
 * and elapsed and total time labels. Before playback a still thumbnail covers the player. The play
 * listener swaps the thumbnail for the VideoView and schedules ProgressRunnable, which copies the
 * player position into the seek bar every second while playing. The prepared callback sets the
 * seek bar range to the duration in milliseconds, so seek bar progress and player position use the
 * same unit. isPlaying is the shared flag: the play listener toggles it, completion clears it, and
 * seek handling reads it to decide whether to keep playing.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class AA_VideoView extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Total length in milliseconds, filled in by the prepared callback. It is also the seek bar's
     * max.
     */
    public int duration = 0;
    public VideoView videoView;
    public SeekBar seekBar;
    public Handler handler = new Handler();
    public ImageView playButton;
    public RelativeLayout videoContainer;
    public ImageView thumbnailView;
    /**
     * Tracks the UI's play/pause state rather than querying the player. It is flipped once per tap
     * in PlayPauseListener.
     */
    public boolean isPlaying = false;
    public TextView startTimeText, endTimeText;
    public ProgressRunnable progressRunnable = new ProgressRunnable();
    public PlayPauseListener playPauseListener = new PlayPauseListener();
    /**
     * Path string from the intent; both the thumbnail and the VideoView read it in onCreate.
     */
    public String videourl = "";

    /**
     * One progress tick: syncs the seek bar and the elapsed label, then reschedules itself a
     * second later only if the player is still playing. Ticks therefore stop on their own after a
     * pause or at the end.
     */
    class ProgressRunnable implements Runnable {
        ProgressRunnable() {
        }

        @Override
        public final void run() {
            if (AA_VideoView.this.seekBar != null) {
                AA_VideoView.this.seekBar.setProgress(AA_VideoView.this.videoView.getCurrentPosition());
                try {
                    // Adds 1 ms before formatting, so a position of 59999 shows "01:00" rather
                    // than "00:59".
                    AA_VideoView.this.startTimeText.setText("" + AA_VideoView.formatTime(AA_VideoView.this.seekBar.getProgress() + 1));
                } catch (ParseException e) {
                }
            }
            if (AA_VideoView.this.videoView.isPlaying()) {
                // Later ticks are posted through the seek bar's own message queue, while the first
                // tick goes through handler.
                AA_VideoView.this.seekBar.postDelayed(AA_VideoView.this.progressRunnable, 1000);
            }
        }
    }

    class PlayPauseListener implements View.OnClickListener {
        PlayPauseListener() {
        }

        @Override
        public final void onClick(View v) {
            if (AA_VideoView.this.isPlaying) {
                // Pausing removes pending ticks on handler and shows the play icon; the player
                // keeps its current position.
                AA_VideoView.this.videoView.pause();
                AA_VideoView.this.handler.removeCallbacks(AA_VideoView.this.progressRunnable);
                AA_VideoView.this.playButton.setImageResource( R.drawable.play);
            } else {
                // Resuming seeks to the seek bar's position first, so a drag made while paused
                // takes effect.
                AA_VideoView.this.videoView.seekTo(AA_VideoView.this.seekBar.getProgress());
                AA_VideoView.this.videoView.start();
                AA_VideoView.this.videoView.setVisibility(View.VISIBLE);
                // The first tick runs one second after starting; ProgressRunnable keeps itself
                // going from there.
                AA_VideoView.this.handler.postDelayed(AA_VideoView.this.progressRunnable, 1000);
                AA_VideoView.this.thumbnailView.setVisibility(View.GONE);
                AA_VideoView.this.playButton.setImageResource( R.drawable.pause);
            }
            // Flipped after either branch, so successive taps alternate between pausing and
            // resuming.
            AA_VideoView.this.isPlaying = !AA_VideoView.this.isPlaying;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_videopreview);
        // Keeps the screen on while this window is shown; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance().showAppOpenAd(this);
        AdManager.getInstance().showNativeAd(this, (FrameLayout) findViewById(R.id.admobNativesmall));
        videourl = getIntent().getStringExtra("videourl");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AA_VideoView.this.onBackPressed();
            }
        });
        this.videoView = (VideoView) findViewById(R.id.vvScreen);
        this.thumbnailView = (ImageView) findViewById(R.id.ivScreen);
        this.seekBar = (SeekBar) findViewById(R.id.sbVideo);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.startTimeText = (TextView) findViewById(R.id.tvStartVideo);
        this.endTimeText = (TextView) findViewById(R.id.tvEndVideo);
        this.videoView.setVideoPath(this.videourl);
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(AA_VideoView.this.getApplicationContext(), "File Not Supported this Media Player ", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and does not go on to call the completion listener.
                return true;
            }
        });


        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                // Example: a 125000 ms clip sets the seek bar max to 125000 and the end label to
                // "02:05".
                int duration = mediaPlayer.getDuration();
                AA_VideoView.this.duration = duration;
                AA_VideoView.this.seekBar.setMax(AA_VideoView.this.duration);
                try {
                    AA_VideoView.this.endTimeText.setText("" + AA_VideoView.formatTime(duration));
                } catch (ParseException e) {
                }
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                // At the end the thumbnail comes back, the player and seek bar return to 0,
                // pending ticks are removed and isPlaying is cleared. The next tap therefore
                // starts from the beginning.
                AA_VideoView.this.videoView.setVisibility(View.GONE);
                AA_VideoView.this.thumbnailView.setVisibility(View.VISIBLE);
                AA_VideoView.this.videoView.seekTo(0);
                AA_VideoView.this.seekBar.setProgress(0);
                try {
                    AA_VideoView.this.startTimeText.setText("" + AA_VideoView.formatTime(AA_VideoView.this.seekBar.getProgress()));
                    AA_VideoView.this.playButton.setImageResource( R.drawable.play);
                } catch (ParseException e) {
                }
                AA_VideoView.this.handler.removeCallbacks(AA_VideoView.this.progressRunnable);
                AA_VideoView.this.isPlaying = false;
            }
        });
        // The thumbnail is taken from the same path string. createVideoThumbnail returns null when
        // it cannot produce a frame, which leaves the image empty.
        this.thumbnailView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(this.videourl, MediaStore.Video.Thumbnails.MINI_KIND));
        this.playButton = (ImageView) findViewById(R.id.play_btn);
        this.videoContainer = (RelativeLayout) findViewById(R.id.flVideoView);
        this.playButton.setOnClickListener(this.playPauseListener);
        // The whole video area also acts as the play/pause button.
        this.videoContainer.setOnClickListener(this.playPauseListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Runs when a drag ends. It seeks the player to the dropped position in milliseconds and
        // updates the elapsed label with the same +1 ms offset used by the ticks.
        int position = seekBar.getProgress();
        this.videoView.seekTo(position);
        try {
            this.startTimeText.setText("" + formatTime(position + 1));
        } catch (ParseException e) {
        }
        // When the UI is paused, starting and then pausing leaves the player paused at the new
        // position with the play icon still shown. When the UI is playing, playback simply
        // continues from there.
        this.videoView.start();
        if (!this.isPlaying) {
            this.videoView.pause();
            this.playButton.setImageResource( R.drawable.play);
            this.isPlaying = false;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Formats milliseconds as minutes:seconds, two digits each, with no hour field. Seconds are
     * the total seconds minus whole minutes times 60, so 125000 gives "02:05" and 3725000 gives
     * "62:05".
     */
    public static String formatTime(long millis) throws ParseException {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    /**
     * Pauses before finishing, and always returns RESULT_CANCELED to the caller.
     */
    @Override
    public final void onBackPressed() {
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.videoView.pause();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
