package c5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import a5.e_2;
import a5.k_2;

import d1.g_2;

/**
 * Stand-in for the ad SDK's (Google Mobile Ads) app-open ad. b loads one (handed to the load
 * callback on the main thread), c sets its full-screen callback, d shows it as a full-screen
 * dialog that a tap closes.
 */
public class a_2 {
    private g_2 callback;

    public static void b(Context context, String adUnitId, e_2 request, final a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.n(new a_2());
            }
        });
    }

    public void c(g_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (activity == null) {
            if (callback != null) {
                callback.m();
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("App open ad (stand-in): tap to close");
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.k();
                }
            }
        });
        dialog.show();
        if (callback != null) {
            callback.p();
        }
    }

    /** The load callback: l when the load failed, n with the loaded ad. */
    public abstract static class a_3 {
        public abstract void l(k_2 error);

        public abstract void n(Object ad);
    }
}
