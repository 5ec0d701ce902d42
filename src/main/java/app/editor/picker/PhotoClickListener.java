/*
 * Handles a tap on a photo row. It reads the holder's layout position and stores both that
 * position and the photo at that index in photoItems on the selected-photo activity. It then loads
 * that photo into the activity's large image view with Glide, using the same crop, no-animation
 * and software-bitmap options and the tenth-size thumbnail as the grid.
 */
package app.editor.picker;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import callbacks.SelectedPhotoCallback;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoAdapter photoAdapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The callback is used only to reach its activity.
        SelectedPhotoCallback callback = this.photoAdapter.listener;
        // This position indexes activity.photoItems, so it picks the tapped photo only while that list
        // has the same order as the adapter's list.
        int position = this.holder.getLayoutPosition();

        SelectedPhotoActivity activity = callback.activity;


        activity.position = position;
        // currentPhoto is set before the load below reads its path.
        activity.currentPhoto = activity.photoItems.get(position);

        RequestOptions options = new RequestOptions();
        options.centerCrop().dontAnimate().disallowHardwareConfig();

        // Loads from the path string directly, whereas the grid wraps the path in a file Uri.
        RequestBuilder<Drawable> request = Glide.with(activity).load(activity.currentPhoto.path);
        request.apply(options);
        request.thumbnail(0.1F);
        request.into(activity.photoImage);
    }

    public PhotoClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder holder) {
        this.photoAdapter = photoAdapter;
        this.holder = holder;
    }
}
