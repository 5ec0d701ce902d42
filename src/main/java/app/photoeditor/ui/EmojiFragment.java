/*
 * Shows a six-column grid of emoji and, when one is tapped, places it on the photo as a movable,
 * scalable text view. The adapter builds its whole list once, in its constructor, from a string
 * array resource: it reads each entry from its third character on as a hexadecimal code point. A
 * tap reads the emoji at the holder's current position and casts host to EditPhotoActivity. It
 * then uses that activity's photoEditor to inflate an emoji layout, attach a MultiTouchListener
 * with a GestureCallback, and add the view to the editor's parent.
 */
package app.photoeditor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;

import java.util.ArrayList;

import q3.GestureCallback;
import q3.HideBorderTask;
import q3.MultiTouchListener;
import q3.PhotoEditor;
import q3.ViewTag;

public class EmojiFragment extends Fragment {
    /**
     * Assigned from outside this class; the tap handler casts it to EditPhotoActivity, so any
     * other EditorHost implementation throws ClassCastException on the first tap.
     */
    public EditorHost host;

    public RecyclerView emojiList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_emoji, container, false);

        emojiList = rootView.findViewById(R.id.recyclerEmoji);

        emojiList.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        // The adapter is built here because its constructor reads resources through the fragment's
        // activity, which is available once onCreateView runs.
        emojiList.setAdapter(new EmojiAdapter());

        return rootView;
    }



    public final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        /**
         * One string per entry of photo_editor_emoji, in resource order; an entry that fails to
         * parse becomes an empty string, so list positions stay aligned with the array.
         */
        public ArrayList<String> emojis;

        public final class EmojiViewHolder extends RecyclerView.ViewHolder {

            public TextView emojiText;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                emojiText = itemView.findViewById(R.id.txtEmoji);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so the emoji matches whatever item
                        // this recycled holder is bound to at that moment.
                        String emoji = emojis.get(getAdapterPosition());
                        EditPhotoActivity activity = (EditPhotoActivity) host;

                        // Adds a view only while activity.addedViewCount is below 6. At 6 or more it shows the
                        // max_sticker toast and adds nothing.
                        if (activity.addedViewCount < 6) {
                            PhotoEditor photoEditor = activity.photoEditor;
                            View rootView;

                            photoEditor.brushView.setBrushDrawingMode(false);

                            // The EMOJI layout supplies the three views looked up below, and they
                            // share one rootView, which becomes the placed sticker.
                            rootView = photoEditor.getLayout(ViewTag.EMOJI);
                            TextView txtText = rootView.findViewById(R.id.tvPhotoEditorText);
                            FrameLayout frmBorder = rootView.findViewById(R.id.frmBorder);
                            ImageView imgPhotoEditorClose = rootView.findViewById(R.id.imgPhotoEditorClose);
                            // The close icon and border are shown at once. HideBorderTask is posted with both
                            // views and runs 2500 ms later.
                            imgPhotoEditorClose.setVisibility(View.VISIBLE);
                            frmBorder.setBackgroundResource(R.drawable.rounded_border_tv);
                            photoEditor.parentView.postDelayed(new HideBorderTask(imgPhotoEditorClose, frmBorder), 2500);

                            // TextView.setTextSize(float) uses scaled pixels, so 56 is 56sp.
                            txtText.setTextSize(56);
                            txtText.setText(emoji);
                            // The gesture callback gets the same close icon and border that
                            // HideBorderTask hides, so gestures on the sticker work with those two
                            // views.
                            MultiTouchListener photoTouchListener = new MultiTouchListener(photoEditor.context, photoEditor.pinchTextScalable);
                            photoTouchListener.gestureCallback = new GestureCallback(photoEditor, imgPhotoEditorClose, frmBorder);

                            rootView.setOnTouchListener(photoTouchListener);
                            // The view is added only after its touch listener is set, so it
                            // responds to gestures as soon as it appears.
                            photoEditor.addViewToParent(rootView);
                        } else {
                            Toast.makeText(activity, R.string.max_sticker, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        /**
         * Example: an entry "0x1F600" becomes "1F600" after substring(2), which parses to 128512;
         * Character.toChars returns two chars, a surrogate pair, because the value is above
         * 0xFFFF.
         */
        public EmojiAdapter() {
            ArrayList<String> texts = new ArrayList<>();

            // Needs the fragment to be attached, because getActivity() supplies the resources.
            for (String emoji : EmojiFragment.this.getActivity().getResources().getStringArray(R.array.photo_editor_emoji)) {
                String emojiText = "";

                try {
                    // An entry of exactly two characters leaves an empty string, and bad hex
                    // digits also throw NumberFormatException; both cases end with the empty
                    // default. A value above 0x10FFFF makes toChars throw
                    // IllegalArgumentException, which this catch does not handle.
                    emojiText = new String(Character.toChars(Integer.parseInt(emoji.substring(2), 16)));
                } catch (NumberFormatException ignored) {
                }

                texts.add(emojiText);
            }
            emojis = texts;
        }

        @Override
        public int getItemCount() {
            // Equals the length of the resource array, since every entry adds one item.
            return this.emojis.size();
        }

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            // Binding only sets the text; the placement logic lives in the holder's click
            // listener.
            holder.emojiText.setText(emojis.get(position));
        }

    }

    /**
     * Declares no methods; it serves only as the type of host.
     */
    public interface EditorHost {
    }
}
