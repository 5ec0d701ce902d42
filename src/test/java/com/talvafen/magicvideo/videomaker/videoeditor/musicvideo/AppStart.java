/*
 * Runs StartScreenLaunch through JUnit, prints every failure's trace to standard error, and exits
 * with 0 on success or 1 otherwise, so the caller can read the outcome from the exit code.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Main of the start command: runs StartScreenLaunch under Robolectric in this JVM, then exits. */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreenLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
