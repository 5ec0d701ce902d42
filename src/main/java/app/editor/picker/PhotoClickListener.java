package app.editor.picker;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

import callbacks.SelectedPhotoCallback;
import listeners.OnPhotoClickListener;

/**
 * Tap handler for a photo row. It records the tapped photo in the activity and loads it into the
 * preview image.
 */
public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoAdapter photoAdapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final void onClick(View v) {
        OnPhotoClickListener mListener = this.photoAdapter.listener;
        // This position indexes activity.photos, so it picks the tapped photo only while that list
        // has the same order as the adapter's list.
        int position = this.holder.f();

        SelectedPhotoActivity activity = ((SelectedPhotoCallback) mListener).activity;


        activity.selectedPosition = position;
        activity.selectedPhoto = activity.photos.get(position);

        String selectedImagePath = activity.selectedPhoto.path;
        p4.c_2 options = new p4.c_2();
        options.b().o().h();

        t3.g_2<Drawable> request = t3.c_2.c(activity).b(activity).l(activity.selectedPhoto.path);
        request.a(options);
        request.f(0.1F);
        request.c(activity.previewImage);
    }

    public PhotoClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder holder) {
        this.photoAdapter = photoAdapter;
        this.holder = holder;
    }
}
