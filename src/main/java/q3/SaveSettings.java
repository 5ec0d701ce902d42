/*
 * Fixed after construction: the constructor copies both flags from a Builder, whose defaults turn
 * on both cropping and clearing.
 */
package q3;

/**
 * How a save goes: transparencyEnabled crops the transparent edges around the photo,
 * clearViewsEnabled removes the added views once saved.
 */
public class SaveSettings {
    public final boolean transparencyEnabled;
    public final boolean clearViewsEnabled;

    public SaveSettings(Builder builder) {
        transparencyEnabled = builder.transparencyEnabled;
        clearViewsEnabled = builder.clearViewsEnabled;
    }

    public static class Builder {
        public boolean transparencyEnabled = true;
        public boolean clearViewsEnabled = true;
    }
}
