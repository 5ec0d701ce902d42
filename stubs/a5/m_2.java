package a5;

import android.content.Context;

/** Stand-in for the ad SDK's start call (Google Mobile Ads): there is no ad service to reach, so the start is done at once. */
public final class m_2 {
    private m_2() {
    }

    public static void a(Context context, f5.a_2 listener) {
        listener.a();
    }
}
