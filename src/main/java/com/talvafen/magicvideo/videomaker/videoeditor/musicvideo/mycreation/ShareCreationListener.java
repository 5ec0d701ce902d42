package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import java.io.File;

public final class ShareCreationListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        AD_CreationACtivity activity = (AD_CreationACtivity) this.adapter.callback;
        StringBuilder text = new StringBuilder();
        text.append("Hey, I use this ");
        text.append(activity.getResources().getString(R.string.app_name));
        // The message points to a store listing address that ends with this app's package name,
        // appended next.
        text.append(" and live my imagination, How's it ? install and show your imagination\nMay be you will also enjoy it.\n\no--------------------o\n\nVisit https://play.google.com/store/apps/details?id=");
        text.append(activity.getPackageName());
        text.append(" \nand install ");
        text.append(activity.getResources().getString(R.string.app_name));
        String msg = text.toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.TEXT", msg);
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AD_CreationACtivity.creationPaths.get(position))));
        // The chooser lets the user pick the receiving app each time, with the given title shown
        // above the choices.
        activity.startActivity(Intent.createChooser(intent, "share video using"));
    }

    public ShareCreationListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
