package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

/**
 * Set as the default handler in SelectedPhotoActivity; only the thread name and message are read.
 */
public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        thread.getName();
        th.getMessage();
    }
}
