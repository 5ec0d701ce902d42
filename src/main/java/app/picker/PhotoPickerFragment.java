/*
 * Fragment that shows photos in a staggered grid, grouped into directories loaded through
 * LoaderManager. A popup list anchored to a button picks which directory the grid shows. The
 * loader callback, both adapters and onDestroy share one directories list. The camera tile first
 * obtains camera and storage permissions, then starts a capture. The resulting file is broadcast
 * for scanning and inserted at the front of the first directory. Glide requests pause during fast
 * scrolls, and the pending capture path survives recreation through the saved state.
 */
package app.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import adapter.DirectoryListAdapter;
import adapter.PhotoGridAdapter;

import entity.PhotoDirectory;
import entity.PhotoItem;

import event.ItemClickListener;

import utils.CameraFileHelper;
import utils.ImagePickerCallbacks;
import utils.PermissionRequest;
import utils.PhotoLoaderCallbacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends Fragment {
    /**
     * Same value as RecyclerView.SCROLL_STATE_IDLE, compared against newState in the scroll
     * listener.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public RequestManager requestManager;
    /**
     * The same list object is handed to both adapters, so the loader callback must change it in
     * place. onDestroy clears it and sets it to null.
     */
    public ArrayList directories;
    public PhotoGridAdapter photoAdapter;
    public ListPopupWindow directoryPopup;
    public DirectoryListAdapter directoryAdapter;
    /**
     * Read from the "column" argument, default 3. It sets both the grid's span count and the
     * adapter's column count.
     */
    public int columnCount;
    /**
     * Comes from the "origin" argument and is null when that key is absent.
     */
    public ArrayList<String> originalPaths;
    public CameraFileHelper captureHelper;
    /**
     * Pixels of vertical movement in one onScrolled call above which image loading is paused.
     */
    public int scrollThreshold = 30;

    public PhotoPickerFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its adapters, list and loader setup across configuration
        // changes, because onCreate is not run again for it.
        setRetainInstance(true);

        requestManager = Glide.with(this);

        directories = new ArrayList<>();
        // getArguments() must be non-null here, or this line throws. The keys read are "origin",
        // "column", "camera", "PREVIEW_ENABLED" and "gif".
        originalPaths = getArguments().getStringArrayList("origin");
        columnCount = getArguments().getInt("column", 3);
        boolean cameraEnabled = getArguments().getBoolean("camera", true);
        boolean previewEnabled = getArguments().getBoolean("PREVIEW_ENABLED", true);
        photoAdapter = new PhotoGridAdapter(getActivity(), requestManager, directories, originalPaths, columnCount);
        photoAdapter.cameraEnabled = cameraEnabled;
        photoAdapter.previewEnabled = previewEnabled;
        directoryAdapter = new DirectoryListAdapter(requestManager, directories);
        Bundle mediaStoreArgs = new Bundle();
        // "gif" defaults to false when absent, and that value is forwarded to the loader as
        // SHOW_GIF.
        mediaStoreArgs.putBoolean("SHOW_GIF", getArguments().getBoolean("gif"));

        FragmentActivity activity = getActivity();
        ImagePickerCallbacks callbacks = new ImagePickerCallbacks() {
            @Override
            public void onResultCallback(List<PhotoDirectory> loaded) {
                // clear and addAll keep the list object the adapters hold. The popup height is
                // then recomputed because the directory count may have changed.
                directories.clear();
                directories.addAll(loaded);
                photoAdapter.notifyDataSetChanged();
                directoryAdapter.notifyDataSetChanged();
                updatePopupHeight();
            }
        };

        // An entry already stored under id 0 is reused; otherwise the callbacks build an
        // ImageDirectoryLoader for it.
        LoaderManager.getInstance(activity).initLoader(0, mediaStoreArgs, new PhotoLoaderCallbacks(activity, callbacks));

        // onActivityResult recreates this helper if it is null. onViewStateRestored and
        // onSaveInstanceState assume it exists.
        captureHelper = new CameraFileHelper(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.__picker_fragment_photo_picker, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_photos);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered layout move items between spans to close gaps left by cells of
        // different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(photoAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The button anchors the popup and shows the name of the chosen directory.
        final Button button = rootView.findViewById(R.id.button);

        directoryPopup = new ListPopupWindow(getActivity());
        directoryPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        directoryPopup.setAnchorView(button);
        directoryPopup.setAdapter(directoryAdapter);
        directoryPopup.setModal(true);
        directoryPopup.setDropDownGravity(Gravity.BOTTOM);
        directoryPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                directoryPopup.dismiss();
                // position indexes directories directly, because directoryAdapter was built on the
                // same list and shows it in the same order.
                PhotoDirectory directory = (PhotoDirectory) directories.get(position);
                button.setText(directory.name);
                // Changing currentDirectoryIndex alone does not redraw. notifyDataSetChanged() follows.
                photoAdapter.currentDirectoryIndex = position;
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.photoClickListener = new ItemClickListener() {
        };

        photoAdapter.cameraClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are checked camera first, then storage. Each missing one starts a
                // request with code 1 or 3 and returns, and onRequestPermissionsResult carries the
                // flow on once it is granted.
                int cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
                boolean hasCameraPermission = (cameraPermission == PackageManager.PERMISSION_GRANTED);
                if (!hasCameraPermission) {
                    requestPermissions(PermissionRequest.CAMERA_PERMISSIONS, 1);
                }

                if (!hasCameraPermission)
                    return;
                int writePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean hasWritePermission = (writePermission == PackageManager.PERMISSION_GRANTED);
                if (!hasWritePermission) {
                    requestPermissions(PermissionRequest.STORAGE_PERMISSIONS, 3);
                }

                if (!hasWritePermission)
                    return;
                try {
                    // Request code 1 is also the permission code for the camera. onActivityResult filters on it
                    // together with RESULT_OK. Capture failures are only printed.
                    startActivityForResult(captureHelper.createCaptureIntent(), 1);
                } catch (IOException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the popup. The height is set from the current directory count
                // before each show, and nothing is shown while the activity is finishing.
                if (directoryPopup.isShowing()) {
                    directoryPopup.dismiss();
                } else if (!getActivity().isFinishing()) {
                    updatePopupHeight();
                    directoryPopup.show();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    boolean alive;
                    Activity activity = getActivity();
                    // A null activity counts as alive, so requests resume in that case too. Only a
                    // destroyed or finishing activity keeps them paused.
                    if (activity == null || (!activity.isDestroyed() && !activity.isFinishing())) {
                        alive = true;
                    } else {
                        alive = false;
                    }
                    if (alive) {
                        requestManager.resumeRequests();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A vertical delta above scrollThreshold (30 px per callback) pauses requests.
                // Smaller deltas resume them when the activity is alive.
                if (Math.abs(dy) > scrollThreshold) {
                    requestManager.pauseRequests();
                } else {
                    boolean alive;
                    Activity activity = getActivity();
                    if (activity == null || (!activity.isDestroyed() && !activity.isFinishing())) {
                        alive = true;
                    } else {
                        alive = false;
                    }
                    if (alive) {
                        requestManager.resumeRequests();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Sizes the popup to show at most four directory rows. With an item height of 72 px, two
     * directories give 144 px and ten give 288 px. It does nothing before the directory adapter
     * exists, and it sets no height before the popup is created.
     */
    public final void updatePopupHeight() {
        if (directoryAdapter == null) return;
        int itemShowCount = directoryAdapter.getCount() >= 4 ? 4 : directoryAdapter.getCount();
        if (directoryPopup != null) {
            int itemHeight = getResources().getDimensionPixelOffset(R.dimen.__picker_item_directory_height);
            int popupHeight = itemHeight * itemShowCount;
            // This only fails if the dimension is negative.
            if (popupHeight < 0 && ListPopupWindow.WRAP_CONTENT != popupHeight && ListPopupWindow.MATCH_PARENT != popupHeight) {
                throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
            }
            directoryPopup.setHeight(popupHeight);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (directories == null) {
            return;
        }
        // Each directory's photo lists are emptied before the outer list is cleared and set to
        // null. The null check at the top makes a repeated call return early.
        for (PhotoDirectory directory : (ArrayList<PhotoDirectory>) directories) {
            directory.getPhotoPaths().clear();
            directory.photos.clear();
        }
        directories.clear();
        directories = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as on a cancelled request, or a denied first entry stops the
        // flow. Only grantResults[0] is checked.
        if (0 >= grantResults.length || PackageManager.PERMISSION_GRANTED != grantResults[0]) {
            return;
        }

        // Both codes resume the same capture flow, this time checking storage before camera. For
        // example, camera is granted under code 1, storage is then requested under code 3, and on
        // that grant both checks pass and the capture starts.
        if (requestCode == 1 || requestCode == 3) {
            boolean hasWritePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!hasWritePermission) {
                requestPermissions(PermissionRequest.STORAGE_PERMISSIONS, 3);
            }

            if (!hasWritePermission) {
                return;
            }

            boolean hasCameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (!hasCameraPermission) {
                requestPermissions(PermissionRequest.CAMERA_PERMISSIONS, 1);
            }

            if (!hasCameraPermission) {
                return;
            }

            try {
                // Uses request code 1, which onActivityResult accepts only together with
                // RESULT_OK.
                startActivityForResult(captureHelper.createCaptureIntent(), 1);
            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed captures return another result code and are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (captureHelper == null) {
                captureHelper = new CameraFileHelper(getActivity());
            }

            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file. It is
            // sent only when a capture path is recorded.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            if (!TextUtils.isEmpty(captureHelper.currentPhotoPath)) {
                scanIntent.setData(Uri.fromFile(new File(captureHelper.currentPhotoPath)));
                captureHelper.context.sendBroadcast(scanIntent);
            }

            // With no loaded directories the new photo is not added to the grid. Otherwise it goes
            // to index 0 of the first directory, with path.hashCode() as its id, and becomes that
            // directory's cover.
            if (directories.size() > 0) {
                String path = captureHelper.currentPhotoPath;
                PhotoDirectory directory = ((PhotoDirectory) directories.get(0));
                directory.photos.add(0, new PhotoItem(path, path.hashCode()));
                directory.coverPath = path;
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // Restores the pending capture path under the same key onSaveInstanceState writes. This must
        // match for onActivityResult to find the file after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentPhotoPath")) {
            captureHelper.currentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key is written only when a path exists, which is why onViewStateRestored checks
        // containsKey.
        if (captureHelper.currentPhotoPath != null) {
            outState.putString("mCurrentPhotoPath", captureHelper.currentPhotoPath);
        }
    }

}
