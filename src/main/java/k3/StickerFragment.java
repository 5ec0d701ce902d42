/*
 * Shows a four-column grid of fixed sticker drawables, and a tap builds a movable sticker view
 * inside the activity's PhotoEditor. The adapter maps each row position to STICKERS by index, and
 * the click reads the holder's position at the moment of the tap. addSticker reaches the editor
 * through listener, checks the activity's added-view count and then wires the view's image,
 * border, close button, delayed task and touch gestures before adding it to the editor's parent
 * view.
 */
package k3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;

import q3.GestureCallback;
import q3.HideBorderTask;
import q3.MultiTouchListener;
import q3.PhotoEditor;
import q3.ViewTag;

/**
 * The sticker page: a grid of stickers; a tap adds that sticker to the photo, as the emoji page
 * does, while fewer than 6 views are added.
 */
public class StickerFragment extends Fragment {
    /**
     * The grid shows the stickers in this order, and both the item count and the click lookup
     * index into this array.
     */
    public static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};

    /** Sticker clicks cast listener to EditPhotoActivity, so it must be that activity. */
    public StickerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView stickerList = (RecyclerView) inflater.inflate(R.layout.fragment_image_sticker, container, false);
        stickerList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        stickerList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder is final so the click listener can read its adapter position when
                // tapped rather than when created, which keeps recycled item views mapped to the
                // right sticker.
                final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
                };
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addSticker(STICKERS[holder.getAdapterPosition()]);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(STICKERS[position]);
            }

            @Override
            public int getItemCount() {
                return STICKERS.length;
            }
        });
        return stickerList;
    }

    /**
     * Adds a sticker only while the activity counts fewer than 6 added views. At 6 or more it only
     * shows a toast.
     */
    public void addSticker(int sticker) {
        EditPhotoActivity activity = (EditPhotoActivity) listener;
        if (activity.addedViewCount < 6) {
            PhotoEditor photoEditor = activity.photoEditor;
            // Leaves brush drawing mode before the sticker view is placed.
            photoEditor.brushView.setBrushDrawingMode(false);
            // Gets a new layout for the IMAGE tag from the editor. Its image, border frame and
            // close button are filled in below.
            View rootView = photoEditor.getLayout(ViewTag.IMAGE);
            ((ImageView) rootView.findViewById(R.id.imgPhotoEditorImage)).setImageResource(sticker);
            FrameLayout frmBorder = rootView.findViewById(R.id.frmBorder);
            ImageView imgPhotoEditorClose = rootView.findViewById(R.id.imgPhotoEditorClose);
            // The close button and the rounded border are shown at first. Both views are handed to
            // HideBorderTask, which runs on parentView 2500 ms later.
            imgPhotoEditorClose.setVisibility(View.VISIBLE);
            frmBorder.setBackgroundResource(R.drawable.rounded_border_tv);
            photoEditor.parentView.postDelayed(new HideBorderTask(imgPhotoEditorClose, frmBorder), 2500);
            // Each sticker gets its own touch listener, built from the editor's context and its
            // pinchTextScalable setting. Its gestureCallback gets the editor and this sticker's
            // close button and border.
            MultiTouchListener touchListener = new MultiTouchListener(photoEditor.context, photoEditor.pinchTextScalable);
            touchListener.gestureCallback = new GestureCallback(photoEditor, imgPhotoEditorClose, frmBorder);
            rootView.setOnTouchListener(touchListener);
            // Added last, so the view goes in with its image, border and touch handling already
            // set up.
            photoEditor.addViewToParent(rootView);
        } else {
            Toast.makeText(activity, R.string.max_sticker, Toast.LENGTH_SHORT).show();
        }
    }

    public interface StickerListener {
    }
}
