/*
 * Binds each path in items to a card showing a Glide thumbnail, the file name, and share and
 * delete buttons. On every bind the thumbnail, share and delete views get new listeners that carry
 * this adapter and the bound position. Those listeners reach the hosting activity by casting
 * callback to AD_CreationACtivity, so the callback must be that activity.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class CreationAdapter extends RecyclerView.Adapter {
    public Context context;
    public CreationCallback callback;
    /**
     * Held by reference. AD_CreationACtivity passes its static creationPaths, so the adapter and
     * the activity see the same entries.
     */
    public ArrayList<String> items;

    /**
     * Has no methods; it only marks the object the listeners cast back to the activity.
     */
    public interface CreationCallback {
    }

    public final class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView shareButton;
        public ImageView deleteButton;
        public TextView titleText;

        public CreationViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_creationimage);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_creationimage);
            this.shareButton = (ImageView) itemView.findViewById(R.id.ll_share);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.ll_delete);
            this.titleText = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }

    public CreationAdapter(Context context, CreationCallback callback, ArrayList<String> items)  {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        CreationViewHolder itemHolder = (CreationViewHolder) holder;
        Glide.with(this.context).load(this.items.get(pos)).into(itemHolder.thumbnail);
        // The position is captured at bind time and stays correct only while the list is unchanged
        // since the last bind.
        itemHolder.thumbnail.setOnClickListener(new OpenCreationListener(this, pos));
        itemHolder.shareButton.setOnClickListener(new ShareCreationListener(this, pos));
        itemHolder.deleteButton.setOnClickListener(new DeleteCreationListener(this, pos));
        itemHolder.titleText.setText(new File(this.items.get(pos)).getName());
        // The selected state is what lets a TextView set to marquee ellipsizing scroll a long file
        // name.
        itemHolder.titleText.setSelected(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
    }
}
