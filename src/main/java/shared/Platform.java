package shared;

import android.os.Build;

/**
 * The platform the app runs on: version is its SDK level.
 */
public final class Platform {
    public static final int version = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
