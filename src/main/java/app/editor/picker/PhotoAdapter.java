/*
 * Shows the chosen photos as square images that can be reordered by dragging, and opens a photo in
 * the activity when it is tapped. getItemId returns each Photo's id, and onMoveItem keeps the list
 * in dragged order. The click listener attached in onCreateViewHolder hands taps to
 * PhotoClickListener. Images load with Glide from each photo's file path, and the load is skipped
 * while the hosting activity is finishing or destroyed.
 */
package app.editor.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.SquareImageView;

import callbacks.SelectedPhotoCallback;
import model.Photo;

import java.io.File;
import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter implements DraggableItemAdapter<PhotoAdapter.PhotoViewHolder> {

    public ArrayList<Photo> photos;
    public SelectedPhotoCallback listener;
    public final Context context;

    public PhotoAdapter(ArrayList photos, Context context, SelectedPhotoCallback listener) {
        this.photos = photos;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public final long getItemId(int position) {
        // Returns the photo's own id, so a row keeps the same id when its position changes during
        // a drag.
        return this.photos.get(position).id;
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);

        PhotoAdapter.PhotoViewHolder holder = new PhotoAdapter.PhotoViewHolder(view);
        // The listener is created once per holder and keeps that holder, reading its position only
        // when tapped.
        view.setOnClickListener(new PhotoClickListener(this, holder));

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoAdapter.PhotoViewHolder holder = (PhotoAdapter.PhotoViewHolder) viewHolder;

        // The stored path is turned into a file Uri for Glide to load.
        Uri photoUri = Uri.fromFile(new File(this.photos.get(i).path));

        // Skip loading when the hosting activity is already going away
        boolean canLoad = true;
        Context context = holder.image.getContext();
        // The empty statement leaves canLoad true when the context is null, is not an Activity, or
        // is an Activity that is neither destroyed nor finishing. Only a destroyed or finishing
        // Activity reaches the else branch and sets canLoad to false.
        if (context == null || !(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing()))
            ;
        else canLoad = false;
        if (canLoad) {
            RequestOptions options = new RequestOptions();
            // centerCrop fills the square view, dontAnimate drops the fade-in, and
            // disallowHardwareConfig keeps the bitmaps in software memory.
            options.centerCrop().dontAnimate().disallowHardwareConfig();
            RequestBuilder<Drawable> request = Glide.with(this.context).load(photoUri);
            request.apply(options);
            request.thumbnail(0.1F);
            request.into(holder.image);
        }
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        ArrayList<Photo> list = this.photos;
        // Removes the item first and then inserts it at toPosition. For example, moving 0 to 2 in
        // [A,B,C,D] gives [B,C,D] and then [B,C,A,D], so A ends up at index 2.
        list.add(toPosition, list.remove(fromPosition));
    }

    @Override
    public final void onItemDragStarted(int position) {
    }

    @Override
    public final boolean onCheckCanStartDrag(PhotoAdapter.PhotoViewHolder holder, int position, int x, int y) {
        // Any row can start a drag from any touch point, and onCheckCanDrop accepts every target.
        // Returning null from onGetItemDraggableRange sets no range limit.
        return true;
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(PhotoAdapter.PhotoViewHolder holder, int position) {
        return null;
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public final class PhotoViewHolder extends AbstractDraggableItemViewHolder {

        public SquareImageView image;

        public PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgViewPhoto);
        }
    }

}
