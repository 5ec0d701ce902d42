/*
 * Shows a finished video's thumbnail with share icons and a home button. onCreate reads the video
 * Uri from the "VIDEO" extra and keeps both the Uri and its string form. It loads the thumbnail
 * with Glide and sends icon taps to onClick. Four icons go through shareToPackage with a fixed
 * package name: if that package is installed, the file is media-scanned and handed to a scan
 * listener; if not, the user is sent to its store listing. The "more" icon scans and hands off to
 * a chooser listener. Tapping the thumbnail and going home both wait on an interstitial callback
 * first.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.StartAcivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;

import com.bumptech.glide.Glide;

import listeners.ChooserShareScanListener;
import listeners.PackageShareScanListener;

public class AA_MyFriend extends AppCompatActivity implements View.OnClickListener {
    public Uri videoUri;
    public ImageView thumbnail;
    public String videoPath;

    /**
     * Installation is judged by whether getPackageInfo throws NameNotFoundException. If the
     * package is installed, the file is media-scanned and PackageShareScanListener gets the scan
     * result along with the target package name. Anything that listener does therefore happens
     * only after the scan completes.
     */
    public final void shareToPackage(String imagePath, String packageName) {
        boolean installed = false;
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            MediaScannerConnection.scanFile(this, new String[]{imagePath}, null, new PackageShareScanListener(this, packageName));
        } else {
            Toast.makeText(this, getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
            // When the app is not installed, a market: URI for the same package is opened so the
            // user can install it.
            Intent goToGoogleplay = new Intent("android.intent.action.VIEW");
            // If no app on the device handles market: URIs, only the message above shows.
            goToGoogleplay.setData(Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(goToGoogleplay);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so the activity is not simply finished. The return to StartAcivity
        // happens only when AdManager invokes onAdFinished.
        AdManager.getInstance().showInterstitial(this, new AdCallback() {
            @Override
            public final void onAdFinished() {
                Intent i = new Intent(AA_MyFriend.this, StartAcivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing StartAcivity in the task back to the
                // top and closes the activities above it, this one included.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AA_MyFriend.this.startActivity(i);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.activity_friends);
        AdManager.getInstance().showAppOpenAd(this);
        AdManager.getInstance().showNativeAd(this, (FrameLayout) findViewById(R.id.admobNativesmall));
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Callers must put the Uri under "VIDEO". If it is missing, videoUri is null, videoPath
        // becomes the text "null", and the share branches of onClick dereference a null Uri.
        this.videoUri = (Uri) getIntent().getParcelableExtra("VIDEO");
        // String form of the Uri. It is used as the Glide source and is passed on as the
        // "videourl" extra by PlayVideoClickListener.
        this.videoPath = String.valueOf(this.videoUri);
        ((LinearLayout) findViewById(R.id.ivHome)).setOnClickListener(this);
        this.thumbnail = (ImageView) findViewById(R.id.iv_Image);
        Glide.with(this).load(this.videoPath).into(this.thumbnail);
        this.thumbnail.setOnClickListener(new PlayVideoClickListener(this));
        ((ImageView) findViewById(R.id.wa)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.fb)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.twitter)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.insta)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.more)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share branch passes only the Uri's path component, which is the filesystem path the
        // media scanner works on, not the full Uri string.
        switch (v.getId()) {
            case R.id.fb:
                getString(R.string.app_name);
                shareToPackage(this.videoUri.getPath(), "com.facebook.katana");
                return;
            case R.id.insta:
                getString(R.string.app_name);
                shareToPackage(this.videoUri.getPath(), "com.instagram.android");
                return;
            case R.id.ivHome:
                // The home button reuses the back-press route, including the interstitial.
                onBackPressed();
                return;
            case R.id.more:
                getString(R.string.app_name);
                // "more" skips the install check; ChooserShareScanListener acts once the scan of
                // the file finishes.
                MediaScannerConnection.scanFile(this, new String[]{this.videoUri.getPath()}, null, new ChooserShareScanListener(this));
                return;
            case R.id.twitter:
                getString(R.string.app_name);
                shareToPackage(this.videoUri.getPath(), "com.twitter.android");
                return;
            case R.id.wa:
                getString(R.string.app_name);
                shareToPackage(this.videoUri.getPath(), "com.whatsapp");
                return;
            default:
                return;
        }
    }
}
