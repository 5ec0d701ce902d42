package app.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import d1.c_2;

import adapter.DirectoryListAdapter;
import adapter.PhotoGridAdapter;

import entity.PhotoDirectory;
import entity.PhotoItem;

import event.ItemClickListener;

import utils.CameraFileHelper;
import utils.ImageDirectoryLoader;
import utils.ImagePickerCallbacks;
import utils.PermissionRequest;
import utils.PhotoLoaderCallbacks;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import p.z0_2;

import t3.h_2;

/**
 * Photo grid with a directory popup and camera capture. Configured from arguments "origin",
 * "column", "camera", "PREVIEW_ENABLED" and "gif".
 */
public class PhotoPickerFragment extends c_2 {
    public static final int SCROLL_STATE_IDLE = 0;
    public h_2 requestManager;
    public ArrayList directories;
    public PhotoGridAdapter photoAdapter;
    public z0_2 directoryPopup;
    public DirectoryListAdapter directoryAdapter;
    public int columnCount;
    public ArrayList<String> originalPaths;
    public CameraFileHelper captureHelper;
    public int scrollThreshold = 30;

    public PhotoPickerFragment() {
    }

    @Override
    public final void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        this.I = true;
        n_2 fm = z;
        if (fm != null) {
            fm.F.b(this);
        } else {
            J = true;
        }

        requestManager = t3.c_2.e(this);

        directories = new ArrayList<>();
        // getStringArrayList returns null when "origin" is absent, so originalPaths may be null
        // here.
        originalPaths = n.getStringArrayList("origin");
        // Defaults are 3 columns, with camera and preview enabled. A missing "gif" argument means
        // false.
        columnCount = n.getInt("column", 3);
        boolean cameraEnabled = n.getBoolean("camera", true);
        boolean previewEnabled = n.getBoolean("PREVIEW_ENABLED", true);
        // The grid adapter and directoryAdapter share the same directories list. Popup positions
        // therefore index it directly.
        photoAdapter = new PhotoGridAdapter(t(), requestManager, directories, originalPaths, columnCount);
        photoAdapter.cameraEnabled = cameraEnabled;
        photoAdapter.previewEnabled = previewEnabled;
        directoryAdapter = new DirectoryListAdapter(requestManager, directories);
        Bundle mediaStoreArgs = new Bundle();
        mediaStoreArgs.putBoolean("SHOW_GIF", n.getBoolean("gif"));

        d1.f_2 activity = t();
        ImagePickerCallbacks callbacks = new ImagePickerCallbacks() {
        };

        i1.b_2 loader = i1.a_2.a(activity);
        PhotoLoaderCallbacks mCallbacks = new PhotoLoaderCallbacks(activity, callbacks);
        i1.b_2.a_2 info;

        // These two checks reject a call made while a loader is being created, and any call off
        // the main thread.
        if (loader.b.c) {
            throw new IllegalStateException("Called while creating a loader");
        } else if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        } else {
            // An entry already stored under id 0 is reused. Otherwise a new ImageDirectoryLoader
            // is built and stored under id 0.
            i1.b_2.a_2 info1 = (i1.b_2.a_2) loader.b.b.c(0, null);
            if (info1 == null) {
                try {
                    // The flag is reset in finally, so a throwing constructor does not leave later
                    // calls rejected by the check above.
                    loader.b.c = true;
                    ImageDirectoryLoader loader1 = new ImageDirectoryLoader(mCallbacks.context, mediaStoreArgs.getBoolean("SHOW_GIF", false));
                    if (ImageDirectoryLoader.class.isMemberClass() && !Modifier.isStatic(ImageDirectoryLoader.class.getModifiers())) {
                        throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + loader1);
                    }

                    info = new i1.b_2.a_2<>(mediaStoreArgs, loader1);
                    loader.b.b.d(0, info);
                } finally {
                    loader.b.c = false;
                }

                g1.e_2 lifecycleOwner = loader.a;
                i1.b_2.b_3 observer = new i1.b_2.b_3<>(info.n, mCallbacks);

                info.d(lifecycleOwner, observer);
                // The observer kept in p from an earlier call is passed to h before p is
                // overwritten with the new one.
                i1.b_2.b_3 observer1 = info.p;
                if (observer1 != null) {
                    info.h(observer1);
                }

                info.o = lifecycleOwner;
                info.p = observer;
            } else {
                g1.e_2 lifecycleOwner = loader.a;
                i1.b_2.b_3 observer = new i1.b_2.b_3<>(info1.n, mCallbacks);

                info1.d(lifecycleOwner, observer);
                i1.b_2.b_3 observer1 = info1.p;
                if (observer1 != null) {
                    info1.h(observer1);
                }

                info1.o = lifecycleOwner;
                info1.p = observer;
            }
        }

        // G recreates this helper if it is null. T and Q assume it exists.
        captureHelper = new CameraFileHelper(t());
    }

    @Override
    public final View J(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.__picker_fragment_photo_picker, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_photos);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount);
        layoutManager.c(null);
        // m0 runs only when C actually changes.
        if (2 != layoutManager.C) {
            layoutManager.C = 2;
            layoutManager.m0();
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(photoAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final Button button = (Button) rootView.findViewById(R.id.button);

        directoryPopup = new z0_2(t());
        directoryPopup.l = -1;
        directoryPopup.v = button;
        directoryPopup.p(directoryAdapter);
        directoryPopup.E = true;
        directoryPopup.F.setFocusable(true);
        directoryPopup.s = 80;
        directoryPopup.w = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                directoryPopup.dismiss();
                // The list position maps straight to directories because the popup adapter wraps
                // the same list.
                PhotoDirectory directory = (PhotoDirectory) directories.get(position);
                button.setText(directory.name);
                // Changing currentDirectoryIndex alone does not redraw. s() is called after it.
                photoAdapter.currentDirectoryIndex = position;
                photoAdapter.s();
            }
        };
        photoAdapter.photoClickListener = new ItemClickListener() {
        };

        photoAdapter.cameraClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is checked first and storage second. Each missing one is
                // requested and the click stops. Capture starts only when both are granted.
                int cameraPermission = h0.b_2.a(v(), Manifest.permission.CAMERA);
                boolean hasCameraPermission = (cameraPermission == PackageManager.PERMISSION_GRANTED);
                if (!hasCameraPermission) {
                    b0(1, PermissionRequest.CAMERA_PERMISSIONS);
                }

                if (!hasCameraPermission)
                    return;
                int writePermission = h0.b_2.a(v(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean hasWritePermission = (writePermission == PackageManager.PERMISSION_GRANTED);
                if (!hasWritePermission) {
                    b0(3, PermissionRequest.STORAGE_PERMISSIONS);
                }

                if (!hasWritePermission)
                    return;
                try {
                    // Request code 1 is also the permission code for the camera. G filters on it
                    // together with RESULT_OK. Capture failures are only printed.
                    i0(captureHelper.createCaptureIntent(), 1);
                } catch (IOException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup. It is never shown while the activity is finishing.
                if (directoryPopup.c()) {
                    directoryPopup.dismiss();
                } else if (!t().isFinishing()) {
                    // The height is recomputed before each show because the directory count can
                    // change after loading.
                    updatePopupHeight();
                    directoryPopup.a();
                }
            }
        });

        recyclerView.h(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    boolean alive;
                    Activity activity = t();
                    // A null activity counts as alive here and in onScrolled.
                    if (activity == null || (!activity.isDestroyed() && !activity.isFinishing())) {
                        alive = true;
                    } else {
                        alive = false;
                    }
                    if (alive) {
                        requestManager.n();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A vertical delta above scrollThreshold (30 px per callback) calls m. Smaller
                // deltas call n when the activity is alive.
                if (Math.abs(dy) > scrollThreshold) {
                    requestManager.m();
                } else {
                    boolean alive;
                    Activity activity = t();
                    if (activity == null || (!activity.isDestroyed() && !activity.isFinishing())) {
                        alive = true;
                    } else {
                        alive = false;
                    }
                    if (alive) {
                        requestManager.n();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Caps the popup at four rows. With a 56 px row, 2 directories give 112 px and 9 give 224 px.
     * No directories give 0.
     */
    public final void updatePopupHeight() {
        if (directoryAdapter == null) return;
        int itemShowCount = directoryAdapter.getCount() >= 4 ? 4 : directoryAdapter.getCount();
        if (directoryPopup != null) {
            int itemHeight = B().getDimensionPixelOffset(R.dimen.__picker_item_directory_height);
            int popupHeight = itemHeight * itemShowCount;
            // This only fails if the dimension is negative. -1 and -2 are the MATCH_PARENT and
            // WRAP_CONTENT values.
            if (popupHeight < 0 && -2 != popupHeight && -1 != popupHeight) {
                throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
            }
            directoryPopup.k = popupHeight;
        }

    }

    @Override
    public final void K() {
        this.L = true;
        // A null list means teardown already ran, so a second call returns early.
        if (directories == null) {
            return;
        }
        // Each directory's path and photo lists are cleared before the list itself is dropped.
        for (PhotoDirectory directory : (ArrayList<PhotoDirectory>) directories) {
            directory.getPhotoPaths().clear();
            directory.photos.clear();
        }
        directories.clear();
        directories = null;
    }

    @Override
    public final void O(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted. Only the first result is
        // inspected.
        if (0 >= grantResults.length || PackageManager.PERMISSION_GRANTED != grantResults[0]) {
            return;
        }

        // Both permission codes resume capture. Here storage is checked before camera, the reverse
        // of the click order.
        if (requestCode == 1 || requestCode == 3) {
            boolean permission = h0.b_2.a(v(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                b0(3, PermissionRequest.STORAGE_PERMISSIONS);
            }

            if (!permission) {
                return;
            }

            boolean result = h0.b_2.a(v(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (!result) {
                b0(1, PermissionRequest.CAMERA_PERMISSIONS);
            }

            if (!result) {
                return;
            }

            try {
                i0(captureHelper.createCaptureIntent(), 1);
            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void G(int requestCode, int resultCode, Intent intent) {
        // Only a successful capture under request code 1 is handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (captureHelper == null) {
                captureHelper = new CameraFileHelper(t());
            }

            CameraFileHelper helper = this.captureHelper;
            Intent intent1;
            intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scan broadcast is sent only when a photo path is set.
            if (!TextUtils.isEmpty(helper.currentPhotoPath)) {
                intent1.setData(Uri.fromFile(new File(helper.currentPhotoPath)));
                helper.context.sendBroadcast(intent1);
            }

            // The new photo goes first in directory 0 and becomes its cover. Its id is the path
            // hash. Without any directory it is not added to the grid.
            if (directories.size() > 0) {
                String path = captureHelper.currentPhotoPath;
                PhotoDirectory directory = ((PhotoDirectory) directories.get(0));
                directory.photos.add(0, new PhotoItem(path, path.hashCode()));
                directory.coverPath = path;
                photoAdapter.s();
            }
        }
    }

    @Override
    public final void T(Bundle savedInstanceState) {
        CameraFileHelper helper = this.captureHelper;

        // Restores the pending capture path under the same key Q writes. This must match for G to
        // find the file after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentPhotoPath")) {
            helper.currentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }

        this.L = true;
    }

    @Override
    public final void Q(Bundle outState) {
        // The key is written only when a path exists, which is why T checks containsKey.
        if (captureHelper.currentPhotoPath != null) {
            outState.putString("mCurrentPhotoPath", captureHelper.currentPhotoPath);
        }
    }

}
