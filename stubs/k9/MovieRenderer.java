/*
 * Draws movie frames on a Canvas: each frame is black, then, if the set has pages, the page photo
 * at that time, centre-cropped and colour-filtered, on a bitmap whose long side is 320 px in the
 * set ratio. Photos are decoded once, downsampled, and cached by path. record writes a frame every
 * 200 ms, then the music.
 */
package k9;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import sequence.AnimationSequence;

/**
 * Stand-in for the movie engine's GL renderer (outside code that can't be had here): draws the
 * frame of the animation set at a time with Canvas, through the filter (written under the lock
 * filterLock), in the chosen ratio, and records the whole movie with MovieRecorder.
 */
public class MovieRenderer {
    public static final int FRAME_RATE = 5;
    private static final int LONG_SIDE = 320;

    public final Object filterLock = new Object();
    public f9.MovieFilter filter;
    public AnimationSequence animationSet;
    public int ratioWidth = 1;
    public int ratioHeight = 1;
    /** The raw resource of the music, 0 for none. */
    public int music;
    private final HashMap<String, Bitmap> photos = new HashMap<>();

    public void setAnimationSet(AnimationSequence animationSet) {
        this.animationSet = animationSet;
    }

    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public Bitmap drawFrame(long timeMs) {
        int width = ratioWidth >= ratioHeight ? LONG_SIDE : LONG_SIDE * ratioWidth / ratioHeight;
        int height = ratioHeight >= ratioWidth ? LONG_SIDE : LONG_SIDE * ratioHeight / ratioWidth;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        if (animationSet == null || animationSet.pages.getCount() == 0) {
            return frame;
        }
        Bitmap photo = photo(animationSet.pages.getPage(animationSet.getPageAt(timeMs)));
        if (photo != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            synchronized (filterLock) {
                if (filter != null) {
                    paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
                }
            }
            // Centre crop.
            float scale = Math.max(width / (float) photo.getWidth(), height / (float) photo.getHeight());
            float w = photo.getWidth() * scale;
            float h = photo.getHeight() * scale;
            canvas.drawBitmap(photo, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint);
        }
        return frame;
    }

    /** Writes the movie: every frame at FRAME_RATE, then the music. */
    public void record(File file, Resources resources) throws IOException {
        MovieRecorder recorder = new MovieRecorder(file);
        try {
            for (long t = 0; t < animationSet.getDuration(); t += 1000 / FRAME_RATE) {
                recorder.addFrame(drawFrame(t));
            }
            if (music != 0) {
                try (InputStream in = resources.openRawResource(music)) {
                    recorder.addAudio(in);
                }
            }
        } finally {
            recorder.close();
        }
    }

    private Bitmap photo(String path) {
        Bitmap photo = photos.get(path);
        if (photo == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / LONG_SIDE);
            options.inJustDecodeBounds = false;
            photo = decode(path, options);
            photos.put(path, photo);
        }
        return photo;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
