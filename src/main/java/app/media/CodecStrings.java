/*
 * Holds static tables and helpers used by the media code: attribute id arrays for styled views,
 * builders of avc1 and hvc1 codec parameter strings, a factory that turns a style number into a
 * list of per-page animations wrapped in an AnimationSequence, and a ScaledValueParser that
 * multiplies a float read from JSON by a scale. The class keeps no state beyond its static final
 * fields. INSTANCE is the shared parser object.
 */
package app.media;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import shared.TaskHandler;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import animation.Animation;
import animation.ColorAnimation;
import animation.EffectAnimation;
import animation.FadeAnimation;
import animation.LeadInAnimation;
import animation.MoveAnimation;
import animation.PanAnimation;
import animation.PauseAnimation;
import animation.PlainAnimation;
import animation.ScaleAnimation;
import animation.StillAnimation;
import animation.WipeAnimation;
import animation.ZoomAnimation;

import parser.JsonValues;
import parser.ScaledValueParser;

import json.JsonTokenReader;

import pages.PageSource;

import sequence.AnimationSequence;

import effect.DefaultEffect;
import effect.Effect;

public final class CodecStrings implements ScaledValueParser {
    public static final CodecStrings INSTANCE = new CodecStrings();

    public static final int[] PHOTO_SRC_ATTRS = {R.attr.photo_src};
    public static final int[] ANIM_ATTRS = {R.attr.anim_direction, R.attr.anim_duration, R.attr.bg_color, R.attr.btn_color, R.attr.gap_width, R.attr.space_padding};
    public static final int[] SHAPE_ROUND_RECT_ATTRS = {R.attr.shape_roundRect_borderColor, R.attr.shape_roundRect_borderWidth, R.attr.shape_roundRect_bottomLeftRadius, R.attr.shape_roundRect_bottomRightRadius, R.attr.shape_roundRect_topLeftRadius, R.attr.shape_roundRect_topRightRadius};
    public static final int[] CORNER_STROKE_ATTRS = {R.attr.cornerRadius, R.attr.strokeColor, R.attr.strokeWidth};
    public static final int[] SHAPE_CLIP_ATTRS = {R.attr.shape_clip_drawable};
    public static final int[] TIB_DRAWABLE_ATTRS = {R.attr.tib_drawable_off, R.attr.tib_drawable_on};
    public static final int[] ASPECT_RATIO_ATTRS = {R.attr.datumRatio, R.attr.heightRatio, R.attr.layoutAspectRatio, R.attr.layoutSquare, R.attr.widthRatio};

    public static final byte[] TIER_FLAGS = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in hevcCodecString: 0 gives no prefix and 1 to 3 give A to C. Any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] PROFILE_SPACE_PREFIXES = {"", "A", "B", "C"};

    public static final TaskHandler DEFAULT_HANDLER = new TaskHandler(1);
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * style counts from 1: the switch uses style - 1, so style 1 runs case 0 and style 9 runs case
     * 8. Other nonzero styles return null, and style 0 ends in a NullPointerException from throw
     * null.
     */
    public static AnimationSequence createAnimationSet(PageSource pages, int style, int duration) {
        if (style == 0) {
            throw null;
        }
        ArrayList animations = new ArrayList();
        int index = 0;
        switch (style - 1) {
            case 0:
                // Style 1 gives each page one random choice out of seven. Some choices add extra
                // items before the main one, so the list can be longer than the page count. For
                // example, 3 pages with choices 1, 2 and 5 give Scale, Scale, Fade, Scale(1.05),
                // Pause, which is 5 items.
                for (int page = 0; page < pages.getCount(); page++) {
                    Animation item = null;
                    // Har page ke liye ek random animation
                    switch (new Random().nextInt(7)) {
                        case 0:
                            animations.add(new LeadInAnimation(duration));
                            MoveAnimation move = new MoveAnimation(2.1f, 1.0f, 2.1f, -1.0f, -1.1f);
                            move.offset = 0.0f;
                            item = move;
                            break;
                        case 1:
                            item = new ScaleAnimation(1.0f, duration);
                            break;
                        case 2:
                            animations.add(new ScaleAnimation(1.0f, duration));
                            animations.add(new FadeAnimation(duration));
                            item = new ScaleAnimation(1.05f, duration);
                            break;
                        case 3: {
                            ColorAnimation before = new ColorAnimation(duration);
                            before.color = -13487566;
                            animations.add(before);
                            animations.add(new WipeAnimation(0, duration));
                            ColorAnimation after = new ColorAnimation(duration);
                            item = after;
                            after.color = -13487566;
                            break;
                        }
                        case 4: {
                            ColorAnimation before = new ColorAnimation(duration);
                            before.color = -13487566;
                            animations.add(before);
                            animations.add(new WipeAnimation(1, duration));
                            ColorAnimation after = new ColorAnimation(duration);
                            item = after;
                            after.color = -13487566;
                            break;
                        }
                        case 5:
                            // Integer division, so a duration of 1501 gives a 750 pause.
                            item = new PauseAnimation(duration / 2);
                            break;
                        case 6:
                            item = new PanAnimation(duration, 1);
                            break;
                    }
                    // item is never null here, because nextInt(7) only returns 0 to 6 and each of
                    // those cases sets it.
                    animations.add(item);
                }
                return new AnimationSequence(pages, animations);
            case 1:
                int variant = 0;
                // Style 2 pans every page except the last, with the variant cycling 0, 1, 2, 0.
                // For 5 pages that is pans 0, 1, 2, 0, then one zoom and a 1500 pause. With no
                // pages, only the zoom and the pause are added.
                while (index < pages.getCount() - 1) {
                    int nextVariant = variant + 1;
                    animations.add(new PanAnimation(1800, variant));
                    variant = nextVariant == 3 ? 0 : nextVariant;
                    index++;
                }
                animations.add(new ZoomAnimation(1.0f, 1.1f));
                animations.add(new PauseAnimation(1500));
                return new AnimationSequence(pages, animations);
            case 2:
                // Style 3 adds one zoom from 10.0 to 1.0 per page, then a single 1500 pause.
                while (index < pages.getCount()) {
                    animations.add(new ZoomAnimation(10.0f, 1.0f));
                    index++;
                }
                animations.add(new PauseAnimation(1500));
                return new AnimationSequence(pages, animations);
            case 3:
                // Style 4 adds a plain animation for each page except the last, then one effect
                // animation with a DefaultEffect.
                for (int page = 0; page < pages.getCount() - 1; page++) {
                    animations.add(new PlainAnimation());
                }
                animations.add(new EffectAnimation(new Effect[]{new DefaultEffect()}));
                return new AnimationSequence(pages, animations);
            case 4:
                // Style 5 is a fixed script of seven items that does not depend on the page count.
                animations.add(new LeadInAnimation(500));
                MoveAnimation firstMove = new MoveAnimation(2.1f, 1.0f, 2.1f, -1.0f, -1.1f);
                firstMove.offset = 0.0f;
                animations.add(firstMove);
                animations.add(new MoveAnimation(-1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 0.0f));
                MoveAnimation secondMove = new MoveAnimation(-1.0f, -2.1f, 1.0f, -2.1f, 1.1f);
                secondMove.offset = 0.0f;
                animations.add(secondMove);
                animations.add(new MoveAnimation(0.0f, 1.0f, 0.0f, -1.0f, 0.0f, 1.0f));
                animations.add(new MoveAnimation(-1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 0.0f));
                animations.add(new PauseAnimation(1500));
                return new AnimationSequence(pages, animations);
            case 5:
                // Style 6 adds a color fill and a wipe in direction 0 for each page.
                for (int page = 0; page < pages.getCount(); page++) {
                    ColorAnimation fill = new ColorAnimation(1000);
                    fill.color = -13487566;
                    animations.add(fill);
                    animations.add(new WipeAnimation(0, 800));
                }
                // Dropping the final wipe leaves none after the last page, so 2 pages give Color,
                // Wipe, Color. With no pages the list is empty and remove(-1) throws
                // IndexOutOfBoundsException.
                animations.remove(animations.size() - 1);
                return new AnimationSequence(pages, animations);
            case 6:
                // Style 7 builds the same color-and-wipe pattern, with wipe direction 1, and drops
                // its trailing wipe in the same way.
                while (index < pages.getCount()) {
                    ColorAnimation fill = new ColorAnimation(1000);
                    fill.color = -13487566;
                    animations.add(fill);
                    animations.add(new WipeAnimation(1, 800));
                    index++;
                }
                animations.remove(animations.size() - 1);
                return new AnimationSequence(pages, animations);
            case 7:
                // Style 8 scales the first page at 1.0 and the others at 1.05, with a fade only
                // between pages. 3 pages give Scale(1.0), Fade, Scale(1.05), Fade, Scale(1.05).
                while (index < pages.getCount()) {
                    animations.add(index == 0 ? new ScaleAnimation(1.0f, 1600) : new ScaleAnimation(1.05f, 1600));
                    if (index < pages.getCount() - 1) {
                        animations.add(new FadeAnimation(800));
                    }
                    index++;
                }
                return new AnimationSequence(pages, animations);
            case 8:
                // Style 9 is a single still animation, whatever the page count.
                animations.add(new StillAnimation());
                return new AnimationSequence(pages, animations);
            default:
                return null;
        }
    }

    /**
     * constraints must have at least six entries, and only the first six are read. Example:
     * profileSpace 0, tierFlag false, profileIdc 1, constraintsFlags 6, constraints
     * {0x90,0,0,0,0,0}, levelIdc 93 give "hvc1.1.6.L93.90". constraintsFlags is written in
     * unpadded uppercase hex.
     */
    public static String hevcCodecString(
            int profileSpace,
            boolean tierFlag,
            int profileIdc,
            int constraintsFlags,
            int[] constraints,
            int levelIdc) {
                String prefix = PROFILE_SPACE_PREFIXES[profileSpace];
                char tierChar = !tierFlag ? 'L' : 'H';
                Object[] formatArgs = new Object[5];
                formatArgs[0] = prefix;
                formatArgs[1] = profileIdc;
                formatArgs[2] = constraintsFlags;
                formatArgs[3] = tierChar;
                formatArgs[4] = levelIdc;
                StringBuilder ret = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", formatArgs));
                // Peeche ke zero constraint bytes chhod diye jaate hain
                int idx;
                // The loop has an empty body and ends with idx equal to the number of bytes up to
                // the last nonzero one. It is 0 when all six are zero, and then no suffix is
                // appended.
                for (idx = 6; idx > 0 && constraints[idx - 1] == 0; idx--);
                for (int j = 0; j < idx; j++) {
                    ret.append(String.format(".%02X", constraints[j]));
                }
        return ret.toString();
    }

    /**
     * Each value is written as at least two uppercase hex digits, so 100, 0, 40 give
     * "avc1.640028". Values above 255 give more than two digits.
     */
    public static String avcCodecString(int profileIdc, int constraintsFlagsAndReservedZero2Bits, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc);
    }

    @Override
    public Object scaleValue(JsonTokenReader reader, float scale) {
        // The JSON number is read first and then multiplied by scale, and the boxed product is
        // returned.
        return JsonValues.readFloat(reader) * scale;
    }
}
