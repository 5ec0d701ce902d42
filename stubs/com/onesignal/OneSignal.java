package com.onesignal;

import android.content.Context;

/** Stand-in for the OneSignal push service: there is no push service here; it keeps what it is given. */
public final class OneSignal {
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
