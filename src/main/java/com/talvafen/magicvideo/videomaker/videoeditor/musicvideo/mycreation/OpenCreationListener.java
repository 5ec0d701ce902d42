/*
 * Opening a creation first shows an interstitial; OpenCreationCallback receives the activity and
 * the tapped position for what follows.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;

import listeners.OpenCreationCallback;

public final class OpenCreationListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public OpenCreationListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Same cast as the other card listeners: the callback must be the creation list activity.
        AD_CreationACtivity activity = (AD_CreationACtivity) this.adapter.callback;
        AdManager.getInstance().showInterstitial(activity, new OpenCreationCallback(activity, position));
    }
}
