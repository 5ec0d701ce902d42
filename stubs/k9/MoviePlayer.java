package k9;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import sequence.AnimationSequence;

/**
 * Stand-in for the movie engine's player: plays the animation set's frames from the renderer into
 * a view, in a loop, and moves the progress bar (in seconds). The music is held, not sounded: there
 * is no audio device here.
 */
public class MoviePlayer implements Runnable {
    private final MovieRenderer renderer;
    private final MediaInfo info;
    private final ImageView screen;
    private final ProgressBar progress;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public AnimationSequence animationSet;
    public int music;
    public long positionMs;

    public MoviePlayer(MovieRenderer renderer, MediaInfo info, ImageView screen, ProgressBar progress) {
        this.renderer = renderer;
        this.info = info;
        this.screen = screen;
        this.progress = progress;
    }

    public void setAnimationSet(AnimationSequence animationSet) {
        this.animationSet = animationSet;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    /** Prepares the set: measures it into the media info and shows its start. */
    public void prepare() {
        info.durationMs = animationSet.getDuration();
        seekTo(0);
    }

    public void seekTo(long timeMs) {
        positionMs = timeMs;
        screen.setImageBitmap(renderer.drawFrame(timeMs));
        progress.setProgress((int) (timeMs / 1000));
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000 / MovieRenderer.FRAME_RATE);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long next = positionMs + 1000 / MovieRenderer.FRAME_RATE;
        seekTo(info.durationMs > 0 ? next % info.durationMs : 0);
        start();
    }
}
