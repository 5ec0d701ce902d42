package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import androidx.lifecycle.Lifecycle;

import g1.i_2;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, i_2 logger) {
        boolean hasLogger = logger != null;
        // onAny events are ignored; only ON_START reaches the receiver.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // 同じメソッドが既に呼ばれていれば二重に呼ばない
                Integer num = (Integer) ((Map) logger.h).get("onStart");
                int intValue = num != null ? num.intValue() : 0;
                // Bit 1 marks onStart as done for this logger, so it runs once per logger. Without
                // a logger it always runs.
                boolean alreadyCalled = (intValue & 1) != 0;
                ((Map) logger.h).put("onStart", intValue | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}
