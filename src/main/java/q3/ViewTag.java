/*
 * Stored with setTag; getLayout uses the image layout only for IMAGE.
 */
package q3;

/**
 * The kind of an added view, kept as its tag.
 */
public enum ViewTag {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
