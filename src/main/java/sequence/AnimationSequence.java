/*
 * Pairs a PageSource with a copied list of Animation parts. The total length is the sum of the
 * parts, and the page shown at a time splits that length evenly among the pages.
 */
package sequence;

import java.util.ArrayList;
import java.util.List;

import animation.Animation;
import pages.PageSource;

/** A movie: its pages and the parts that animate them, played one after another. */
public class AnimationSequence {
    public final PageSource pages;
    public final ArrayList<Animation> animations;

    public AnimationSequence(PageSource pages, List<? extends Animation> animations) {
        this.pages = pages;
        this.animations = new ArrayList<>(animations);
    }

    /** The movie's length in milliseconds: the sum of its parts. */
    public int getDuration() {
        int total = 0;
        for (Animation animation : animations) {
            total += animation.getDuration();
        }
        return total;
    }

    /** The index of the page shown at timeMs; the pages share the movie's length in their order. */
    public int getPageAt(long timeMs) {
        int count = pages.getCount();
        int duration = getDuration();
        if (duration <= 0) {
            return 0;
        }
        // The arithmetic is done in long, then clamped. For 4 pages over 8000 ms, 3000 ms gives
        // 3000*4/8000 = 1. Times past the end give the last page, negative times give page 0, and
        // no pages gives 0.
        return (int) Math.max(0, Math.min(count - 1, timeMs * count / duration));
    }
}
