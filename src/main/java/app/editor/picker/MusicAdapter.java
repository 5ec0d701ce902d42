/*
 * Lists music tracks with artwork and a check mark, and on tap asks the movie activity to switch
 * to that track and rebuild the movie. onBindViewHolder shows the checked or unchecked icon by
 * comparing the row index with selectedPosition. The click handler reaches MovieActivity through
 * the bridge's fragment listener, calls selectMusic with the row position and then calls
 * refreshMovie. Only after that does it mark the row and rebind the list.
 */
package app.editor.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.SquareImageView;

import java.util.ArrayList;

import model.MusicItem;
import movie.fragments.FragmentCallbackBridgeTwo;
import movie.fragments.ToolFragment;

public final class MusicAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, held by reference from the caller and only read here.
     */
    public ArrayList<MusicItem> items;
    public Context context;
    public MusicAdapter.MusicListener listener;
    /**
     * Starts at -1, so every row shows the unchecked icon until a tap succeeds.
     */
    public int selectedPosition = -1;

    public MusicAdapter(ArrayList items, FragmentActivity context, FragmentCallbackBridgeTwo listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music, viewGroup, false);

        return new MusicAdapter.MusicViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder) viewHolder;
        // Only the check icon differs between the branches; the name and artwork load the same
        // way. The else branch is needed because holders are reused, so a recycled checked row
        // goes back to unchecked.
        if (this.selectedPosition == i) {
            holder.nameText.setText(items.get(i).name);
            Glide.with(this.context).load(items.get(i).image).into(holder.musicImage);
            holder.uncheckedImage.setImageResource(R.drawable.ic_music_check_shape);

        } else {
            holder.nameText.setText(items.get(i).name);
            Glide.with(this.context).load(items.get(i).image).into(holder.musicImage);
            holder.uncheckedImage.setImageResource(R.drawable.ic_music_uncheck_shape);
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    public final class MusicViewHolder extends RecyclerView.ViewHolder {

        public SquareImageView musicImage;
        public SquareImageView uncheckedImage;
        public TextView nameText;

        public MusicViewHolder(View view) {
            super(view);
            musicImage = view.findViewById(R.id.imgMusic);
            uncheckedImage = view.findViewById(R.id.imgUnChecked);
            nameText = view.findViewById(R.id.nameMusic);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MusicAdapter.MusicListener listener = getOuter().listener;
                    MusicAdapter.MusicViewHolder vh = MusicViewHolder.this;
                    // The adapter position is passed to selectMusic as the track index, so it
                    // picks the right track only if the activity's track order matches items.
                    int position = vh.getAdapterPosition();

                    FragmentCallbackBridgeTwo bridge = (FragmentCallbackBridgeTwo) listener;

                    ToolFragment fragment = bridge.fragment;
                    ToolFragment.ToolListener toolListener = fragment.listener;

                    if (toolListener != null) {
                        MovieActivity activity = (MovieActivity) toolListener;

                        activity.selectMusic(position);

                        activity.refreshMovie();
                    } else {
                        // With no tool listener only a short message shows, and the row is not
                        // marked selected.
                        Toast.makeText(bridge.fragment.getActivity(), bridge.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reached only after the activity handled the tap. For example, with
                    // selectedPosition 3 and a tap on row 5, the full rebind moves the check mark
                    // from row 3 to row 5.
                    vh.getOuter().selectedPosition = vh.getAdapterPosition();
                    getOuter().notifyDataSetChanged();

                }
            });
        }

        final MusicAdapter getOuter() {
            return MusicAdapter.this;
        }
    }

    /**
     * Has no methods; the click code casts the stored listener to FragmentCallbackBridgeTwo.
     */
    public interface MusicListener {

    }
}
