/*
 * Shows the photos of one directory at a time in a RecyclerView grid and tracks which file paths
 * are chosen across all directories. A position maps to a photo by subtracting one when the camera
 * cell is shown, and getItemViewType, getItemCount, onBindViewHolder and toggle must all share
 * that rule. Taps go through toggle, which edits selectedPaths, rebinds the cell and runs
 * selectionListener. The adapter never notifies itself when currentDirectoryIndex or the flags
 * change, so the caller has to refresh the grid.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import entity.PhotoDirectory;
import entity.PhotoItem;

import event.ItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: a camera cell first (in the first directory, when enabled), then the photos
 * of the current directory. Up to maxCount photos can be chosen; the original ones start chosen.
 */
public final class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CAMERA = 100;
    public static final int TYPE_PHOTO = 101;

    public final Context context;
    public final RequestManager requestManager;
    public final List<PhotoDirectory> directories;
    /** The chosen paths, in the order they were chosen. */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final int imageSize;
    public boolean cameraEnabled = true;
    public boolean previewEnabled = true;
    public int currentDirectoryIndex = 0;
    public int maxCount = Integer.MAX_VALUE;
    public ItemClickListener photoClickListener;
    public View.OnClickListener cameraClickListener;
    /** Run after each change of the chosen photos. */
    public Runnable selectionListener;

    public PhotoGridAdapter(Context context, RequestManager requestManager, List<PhotoDirectory> directories,
                            List<String> originalPaths, int columnCount) {
        this.context = context;
        this.requestManager = requestManager;
        this.directories = directories;
        if (originalPaths != null) {
            selectedPaths.addAll(originalPaths);
        }
        // Each cell is a square of screen width divided by columnCount, e.g. 1080 / 3 = 360
        // pixels, and integer division drops any remainder.
        imageSize = context.getResources().getDisplayMetrics().widthPixels / columnCount;
    }

    public List<PhotoItem> getCurrentPhotos() {
        // An index past the end, which includes every index when the directory list is empty,
        // yields an empty grid rather than throwing.
        if (currentDirectoryIndex >= directories.size()) {
            return new ArrayList<>();
        }
        return directories.get(currentDirectoryIndex).photos;
    }

    public boolean showCamera() {
        return cameraEnabled && currentDirectoryIndex == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // With the camera shown and 10 photos, the grid has 11 items.
        return getCurrentPhotos().size() + (showCamera() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CAMERA) {
            View view = inflater.inflate(R.layout.__picker_item_camera, parent, false);
            // The listener field is read at click time, so it may be set after the cell is
            // created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cameraClickListener != null) {
                        cameraClickListener.onClick(v);
                    }
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }
        final PhotoViewHolder holder = new PhotoViewHolder(inflater.inflate(R.layout.__picker_item_photo, parent, false));
        // Click handlers are bound once per holder and look up the position at click time, so a
        // recycled holder toggles the photo it now shows.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(holder);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With preview on, a tap on the photo is photoClickListener's; the check mark selects.
                if (!previewEnabled) {
                    toggle(holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof PhotoViewHolder)) {
            return;
        }
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        // With the camera cell at position 0, position 3 shows photo index 2.
        PhotoItem photo = getCurrentPhotos().get(showCamera() ? position - 1 : position);
        requestManager.load(new File(photo.path))
                .apply(new RequestOptions().centerCrop().dontAnimate().override(imageSize, imageSize))
                .thumbnail(0.5f)
                .into(holder.photo);
        // Selection is by path, so a chosen photo stays marked wherever the same path appears
        // again.
        boolean selected = selectedPaths.contains(photo.path);
        holder.check.setSelected(selected);
        holder.photo.setSelected(selected);
    }

    final void toggle(PhotoViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is not bound to a current item, as during a layout change,
        // so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String path = getCurrentPhotos().get(showCamera() ? position - 1 : position).path;
        // Removing always works. Adding is refused with a toast once maxCount paths are chosen,
        // and that count includes paths from every directory and the original ones. With maxCount
        // 3 and 3 chosen, a fourth tap only shows the toast and does not run selectionListener.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxCount) {
            Toast.makeText(context, context.getString(R.string.__picker_over_max_count_tips, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedPaths.add(path);
        }
        // Rebinding only this cell updates its check mark and the photo's selected state.
        notifyItemChanged(position);
        if (selectionListener != null) {
            selectionListener.run();
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final View check;

        public PhotoViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_photo);
            check = view.findViewById(R.id.v_selected);
        }
    }
}
