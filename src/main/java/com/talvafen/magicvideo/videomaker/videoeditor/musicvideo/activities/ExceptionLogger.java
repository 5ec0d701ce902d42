package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import android.util.Log;

/**
 * Set as the default handler in SelectedPhotoActivity; it logs the exception and hands it on to
 * the handler it replaced (not to an earlier ExceptionLogger), which on a device ends the process.
 */
public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous =
            Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionLogger
                    ? ((ExceptionLogger) Thread.getDefaultUncaughtExceptionHandler()).previous
                    : Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionLogger", thread.getName() + ": " + throwable.getMessage(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
