/*
 * The entry screen has two buttons: one starts SelectedPhotoActivity and the other
 * AD_CreationACtivity, both through explicit intents.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AD_CreationACtivity;

/** The launcher: opens a new video (photo selection) or the saved videos. */
public class StartAcivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The activity itself listens to both buttons, and onClick tells them apart by view id.
        findViewById(R.id.btn_new_video).setOnClickListener(this);
        findViewById(R.id.btn_my_videos).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_new_video) {
            startActivity(new Intent(this, SelectedPhotoActivity.class));
        } else {
            // Only two views are registered, so any click other than the new-video button is the
            // my-videos button.
            startActivity(new Intent(this, AD_CreationACtivity.class));
        }
    }
}
