/*
 * Lets the user pick photos, reorder them in a horizontal strip and pass them on to the movie step
 * or the photo editor. onCreate shows ads, wires the views and opens the picker at once. Picker
 * results (request 233) and editor results (request 113, result 115) rebuild originalPaths and
 * photoItems from the returned path list, load the first photo into the large preview and refresh
 * the adapter. photoItems is the list the adapter was built with, so it is changed in place and
 * never replaced. The movie button copies the current order into moviePaths and needs at least
 * three photos.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import app.editor.picker.PhotoAdapter;

import ads.AdCallback;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.RoundRectView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import callbacks.SelectedPhotoCallback;

import java.io.File;
import java.util.ArrayList;

import listeners.MovieAdCallback;

import me.iwf.photopicker.PhotoPickerActivity;

import model.Photo;

import utils.PermissionRequest;

/**
 * 動画作成のための画像選択アクティビティ
 */
public class SelectedPhotoActivity extends AppCompatActivity implements View.OnClickListener {

    public FloatingActionButton photoAddFloatButton;
    public PhotoAdapter adapter;
    public RoundRectView recyclerContainer;
    public ImageView photoImage;
    public ProgressDialog loadingDialog;

    public Photo currentPhoto;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, each time followed by
     * notifyDataSetChanged.
     */
    public ArrayList<Photo> photoItems = new ArrayList<>();
    /**
     * Most recent path list taken from a result; it keeps its value from one result to the next.
     */
    public ArrayList<String> pickedPaths = null;
    /**
     * Sent to EditPhotoActivity as POSITION; this class only reads it.
     */
    public int position = 0;
    /**
     * Paths from the latest result, passed as ORIGINAL_PHOTOS to the picker that photo_add_float
     * opens.
     */
    public final ArrayList<String> originalPaths = new ArrayList<>();
    /**
     * Refilled from photoItems on each movie_add_float click; its size decides whether the movie
     * step goes ahead.
     */
    public final ArrayList<String> moviePaths = new ArrayList<>();
    public FloatingActionButton editPhotoButton;
    /**
     * File uri of the first photo, the one loaded into photoImage.
     */
    public Uri photoUri = null;
    public LinearLayout movieAddButton;


    /**
     * onCreate イベントハンドラ
     * @param savedInstanceState 保存インスタンス
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photo);

        // フルスクリーン設定
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // オープンアダブの表示
        AdManager adManager = AdManager.getInstance();
        adManager.showAppOpenAd(this);

        // ネイティブ広告の表示
        adManager.showNativeAd(this, findViewById(R.id.admobNativesmall));

        // A new logger on every onCreate does not build a chain, because ExceptionLogger forwards
        // to the handler an earlier logger wrapped and not to that logger.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionLogger());

        recyclerContainer = findViewById(R.id.llRecyclerView);
        editPhotoButton = findViewById(R.id.btnEditPhoto);
        // Kept only as a local; onClick tells it apart from movie_add by id.
        ViewGroup movieAdd = findViewById(R.id.movie_add_float);
        photoAddFloatButton = findViewById(R.id.photo_add_float);
        movieAddButton = findViewById(R.id.movie_add);
        photoImage = findViewById(R.id.imageViewPhoto);

        photoAddFloatButton.setOnClickListener(this);
        movieAddButton.setOnClickListener(this);
        editPhotoButton.setOnClickListener(this);
        movieAdd.setOnClickListener(this);

        // ドラッグマネージャーの設定
        RecyclerView recyclerView = findViewById(R.id.recyclerPhoto);
        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Drags start only on a long press, so a plain swipe scrolls the strip and does not move a
        // photo.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // RecyclerViewの設定
        adapter = new PhotoAdapter(photoItems, this, new SelectedPhotoCallback(this));
        // Stable IDs must be on before wrapping; the manager throws otherwise.
        adapter.setHasStableIds(true);
        // ドラッグ用にラップしたアダプターを設定
        // The RecyclerView gets the wrapper, not the adapter itself, so item changes pass through
        // the drag manager.
        recyclerView.setAdapter(mRecyclerViewDragDropManager.createWrappedAdapter(adapter));

        // ドラッグマネージャーをRecyclerViewに接続
        mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
        // The picker opens at once; a cancelled result finishes this activity while no photo is
        // chosen.
        openPhotoPicker();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // movie_add stays visible until the first OK picker result hides it, so this reopens
            // the 30-photo picker.
            case R.id.movie_add:
                openPhotoPicker();
                break;
            case R.id.movie_add_float:
                // Dismissed in onStop, or at once when there are too few photos.
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("Loading...");
                loadingDialog.show();

                adapter.notifyDataSetChanged();
                moviePaths.clear();
                // Copies the paths in the current order of photoItems.
                for (int i = 0; i < photoItems.size(); i++) {
                    moviePaths.add(photoItems.get(i).path);
                }

                adapter.notifyDataSetChanged();
                // Example: with two photos the dialog closes and a toast asks for more. With three
                // or more the interstitial step runs and MovieAdCallback takes over.
                if (moviePaths.size() >= 3) {
                    AdManager.getInstance().showInterstitial(this, new MovieAdCallback(this));
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(this, getString(R.string.more_than_3_photos), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.photo_add_float:
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // This picker allows 20 photos and gets the current paths as ORIGINAL_PHOTOS;
                // openPhotoPicker allows 30 and sends none. Both use request 233, so
                // onActivityResult handles their results the same way.
                bundle.putInt("MAX_COUNT", 20);
                bundle.putBoolean("SHOW_CAMERA", true);
                bundle.putBoolean("PREVIEW_ENABLED", false);
                bundle.putStringArrayList("ORIGINAL_PHOTOS", originalPaths);
                bundle.putBoolean("SHOW_GIF", false);
                boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    // Without the permission only the request (code 2) is made here; the picker
                    // opens on a later tap, once the permission is granted.
                    ActivityCompat.requestPermissions(this, PermissionRequest.READ_STORAGE_PERMISSIONS, 2);
                }
                if (hasPermission) {
                    intent.setClass(this, PhotoPickerActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 233);
                }
                break;
            case R.id.btnEditPhoto:
                // The editor opens after the interstitial step with a fresh copy of the current
                // paths, and its result comes back as request 113.
                AdManager.getInstance().showInterstitial(this, new AdCallback() {
                    @Override
                    public final void onAdFinished() {
                        Intent editIntent = new Intent(SelectedPhotoActivity.this,
                                EditPhotoActivity.class);
                        ArrayList<String> originalPathsArray = new ArrayList<>();
                        for (int i = 0; i < photoItems.size(); i++) {
                            originalPathsArray.add(photoItems.get(i).path);
                        }
                        editIntent.putStringArrayListExtra("PHOTO", originalPathsArray);
                        editIntent.putExtra("POSITION", position);
                        startActivityForResult(editIntent, 113);
                    }
                });
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 233 comes from both pickers; 666 is handled the same way.
        if (requestCode == 233 || requestCode == 666) {
            // Any code other than RESULT_OK and RESULT_CANCELED is ignored.
            if (resultCode == RESULT_OK) {
                // With a null intent, pickedPaths keeps its previous value, so the list is rebuilt
                // from the last picked paths and the views stay as they were.
                if (intent != null) {
                    pickedPaths = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                    movieAddButton.setVisibility(View.GONE);
                    recyclerContainer.setVisibility(View.VISIBLE);
                    photoAddFloatButton.setVisibility(View.VISIBLE);
                    editPhotoButton.setVisibility(View.VISIBLE);
                }
                originalPaths.clear();
                moviePaths.clear();
                photoItems.clear();
                if (pickedPaths != null) {
                    originalPaths.addAll(pickedPaths);

                    // Each Photo is numbered by its position, e.g. paths [a, b, c] give (0, a),
                    // (1, b), (2, c).
                    for (int index = 0; index < originalPaths.size(); index++) {
                        photoItems.add(new Photo(index, originalPaths.get(index)));
                    }
                }
                // Expects at least one path in the result; the first one fills the large preview.
                Photo first = photoItems.get(0);
                photoUri = Uri.fromFile(new File(first.path));
                RequestOptions requestOptions = new RequestOptions();
                // Crops to fill the view, skips the fade-in and avoids hardware bitmaps;
                // thumbnail(0.1f) shows a load at a tenth of the size first.
                requestOptions.centerCrop().dontAnimate().disallowHardwareConfig();
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUri);
                requestBuilder.apply(requestOptions);
                requestBuilder.thumbnail(0.1f);
                requestBuilder.into(photoImage);
                adapter.notifyDataSetChanged();
                return;
            } else if (resultCode == RESULT_CANCELED && photoItems.isEmpty()) {
                finish();
                return;
            } else {
                return;
            }
        }
        // The editor's list under AFTER replaces the whole selection, which is rebuilt the same
        // way as after a picker result.
        if (requestCode == 113 && resultCode == 115) {
            pickedPaths = intent.getStringArrayListExtra("AFTER");
            originalPaths.clear();
            moviePaths.clear();
            photoItems.clear();
            if (pickedPaths != null) {
                originalPaths.addAll(pickedPaths);

                for (int index = 0; index < originalPaths.size(); index++) {
                    photoItems.add(new Photo(index, originalPaths.get(index)));
                }
            }
            Photo first = photoItems.get(0);
            photoUri = Uri.fromFile(new File(first.path));
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop().dontAnimate().disallowHardwareConfig();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUri);
            requestBuilder.apply(requestOptions);
            requestBuilder.thumbnail(0.1f);
            requestBuilder.into(photoImage);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the picker for up to 30 photos without ORIGINAL_PHOTOS, under the same permission rule
     * and request code 233 as photo_add_float.
     */
    public final void openPhotoPicker() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putInt("MAX_COUNT", 30);
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putBoolean("SHOW_GIF", false);
        bundle.putBoolean("PREVIEW_ENABLED", false);
        boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, PermissionRequest.READ_STORAGE_PERMISSIONS, 2);
        }
        if (hasPermission) {
            intent.setClass(this, PhotoPickerActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 233);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, so a dialog left open by movie_add_float closes once another screen
        // covers this one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is only a hint to the runtime; a collection is not guaranteed.
        Runtime.getRuntime().gc();
    }
}
