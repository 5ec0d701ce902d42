/*
 * Registers every content provider the application's manifest declares, reading the package's
 * provider list and setting up each class under its authority. Call install before building
 * activities whose start-up queries those providers.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

/** Robolectric 4.18.1 does not create the manifest's content providers: this does, as Android would. */
public final class AppProviders {
    private AppProviders() {
    }

    @SuppressWarnings("unchecked")
    public static void install() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // PackageInfo.providers is null, not an empty array, when the package declares none.
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            // Class.forName needs each provider class on the test classpath; a missing one ends
            // install with ClassNotFoundException.
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
        }
    }
}
