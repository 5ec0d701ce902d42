/*
 * A tap on the thumbnail in AA_MyFriend opens AA_VideoView, but only once AdManager calls
 * onAdFinished.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.content.Intent;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;

import ads.AdCallback;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final AA_MyFriend friend;

    public PlayVideoClickListener(AA_MyFriend friend) {
        this.friend = friend;
    }

    @Override
    public final void onClick(View v) {
        AdManager.getInstance().showInterstitial(this.friend, new AdCallback() {
            @Override
            public final void onAdFinished() {
                Intent intent = new Intent(PlayVideoClickListener.this.friend, AA_VideoView.class);
                // Passes the string form of the Uri, which AA_VideoView uses both as the VideoView
                // path and as the thumbnail source.
                intent.putExtra("videourl", PlayVideoClickListener.this.friend.videoPath);
                PlayVideoClickListener.this.friend.startActivity(intent);
            }
        });
    }
}
