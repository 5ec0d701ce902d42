package f9;

import android.graphics.ColorMatrix;

/**
 * Stand-in for the movie engine's GL filter (outside code that can't be had here): the colour
 * transform that the renderer stand-in k9.MovieRenderer applies to every frame.
 */
public abstract class MovieFilter {
    public abstract ColorMatrix matrix();
}
