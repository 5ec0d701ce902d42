/*
 * Routes process lifecycle events to AppOpenManager: only ON_START is handled, by calling onStart,
 * and every other event is ignored.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY observers return at once, because this adapter maps no method to
        // ON_ANY.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // 同じメソッドが既に呼ばれていれば二重に呼ばない
                // Bit 1 marks onStart as done for this logger, so it runs once per logger. Without
                // a logger it always runs.
                boolean alreadyCalled = !logger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // onStart shows an ad only when ads are enabled in AdConfig.
            this.mReceiver.onStart();
        }
    }
}
