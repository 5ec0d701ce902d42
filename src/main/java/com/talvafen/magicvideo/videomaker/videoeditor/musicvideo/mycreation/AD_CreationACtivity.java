/*
 * Lists saved videos from the public Movies directory in a RecyclerView, or shows an empty-state
 * layout when none qualify. onCreate refills the static creationPaths list, sorts it into
 * descending string order and hands that same list to CreationAdapter. Because the list is static,
 * ShareCreationListener reads entries by adapter position straight from it, so its order must
 * match the adapter's. The create button opens SelectedPhotoActivity once AdManager calls
 * onAdFinished.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AD_CreationACtivity extends AppCompatActivity implements CreationAdapter.CreationCallback {
    /**
     * Shared by all instances. It is cleared at the start of each onCreate scan so entries from
     * earlier visits do not pile up.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    public RecyclerView creationList;
    public LinearLayout emptyLayout;
    public CreationAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance().showAppOpenAd(this);
        AdManager.getInstance().showNativeAd(this, (FrameLayout) findViewById(R.id.admobNativesmall));

        getResources().getString(R.string.app_name);


        this.emptyLayout = (LinearLayout) findViewById(R.id.newstart);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AD_CreationACtivity.this.onBackPressed();
            }
        });
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        creationPaths.clear();
        // listFiles returns null when the directory is missing or cannot be read; that case takes
        // the "Empty Folder" branch.
        File files[ ] =  new File(""+ Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES )).listFiles();
        int length;
        if (files != null) {
            length = files.length;
            // Walks the array from the last index down to 0.
            while (true) {
                length--;
                if (length < 0) {
                    break;
                }
                String name = files[length].toString();
                File file = new File(name);
                // Keeps files larger than 1024 bytes whose path contains ".mp4" or ".mkv"
                // anywhere, not only as the suffix.
                if ((file.length() > 1024) && (file.toString().contains(".mp4") || file.toString().contains(".mkv"))) {
                    creationPaths.add(name);
                }
                System.out.println(name);
            }
            // An ascending sort followed by a reverse gives descending string order: ".../b.mp4"
            // comes before ".../a.mp4".
            Collections.sort(creationPaths);
            Collections.reverse(creationPaths);
        } else {
            System.out.println("Empty Folder");
        }
        this.creationList = (RecyclerView) findViewById(R.id.rv_mycreation);
        this.creationList.setHasFixedSize(true);
        // Chooses between the empty-state layout and the list from the result of the scan above.
        if (creationPaths.size() <= 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.creationList.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.creationList.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) findViewById(R.id.createnewvideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitial(AD_CreationACtivity.this, new AdCallback() {
                    @Override
                    public final void onAdFinished() {
                       startActivity(new Intent(AD_CreationACtivity.this, SelectedPhotoActivity.class));
                    }
                });
            }
        });
        Collections.sort(creationPaths);
        Collections.reverse(creationPaths);
        this.adapter = new CreationAdapter(this, this, creationPaths);
        this.creationList.setAdapter(this.adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
