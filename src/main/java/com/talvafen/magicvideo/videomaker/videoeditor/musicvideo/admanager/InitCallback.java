/*
 * Completion listener that MyApplication passes to MobileAds.initialize; it takes no action when
 * setup finishes.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
