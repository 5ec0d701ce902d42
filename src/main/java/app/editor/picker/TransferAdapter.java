/*
 * Lists transfer choices as round icons with names and, on tap, stores the chosen type on the
 * movie activity and refreshes the movie. onBindViewHolder draws a border and a highlight color on
 * the row whose index equals selectedPosition. The click handler reaches MovieActivity through the
 * bridge's fragment listener. The tapped row is marked selected even when no listener exists and
 * only a retry toast shows.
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

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import model.TransferItem;
import movie.fragments.MovieTransferFragment;
import movie.fragments.TransferCallbackBridge;

public final class TransferAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, held by reference from the caller and only read here.
     */
    public ArrayList<TransferItem> items;
    public TransferAdapter.TransferListener listener;
    public Context context;
    /**
     * Starts at -1, so no row has a border until the first tap.
     */
    public int selectedPosition = -1;

    public TransferAdapter(ArrayList items, FragmentActivity context, TransferCallbackBridge listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transfer, viewGroup, false);

        return new TransferAdapter.TransferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransferAdapter.TransferViewHolder holder = (TransferAdapter.TransferViewHolder) viewHolder;

        // The selected row gets a width-4 border and a label in selected_border color. Other rows
        // get width 0, a transparent border and the dimmer label color, which resets holders
        // recycled from the selected row.
        if (selectedPosition == i) {

            // The image field is used as a drawable resource id and set directly, without Glide.
            holder.circleImage.setImageResource(items.get(i).image);
            holder.circleImage.setBorderWidth(4);
            holder.circleImage.setBorderColor(this.context.getResources().getColor(R.color.selected_border));
            holder.label.setText(items.get(i).name);
            holder.label.setTextColor(context.getResources().getColor(R.color.selected_border));

        } else {
            holder.circleImage.setImageResource(items.get(i).image);
            holder.circleImage.setBorderWidth(0);
            holder.circleImage.setBorderColor(this.context.getResources().getColor(android.R.color.transparent));
            holder.label.setText(items.get(i).name);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.un_selected_white));
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class TransferViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView circleImage;
        public TextView label;

        public TransferViewHolder(View view) {
            super(view);
            circleImage = view.findViewById(R.id.transfer_img);
            label = view.findViewById(R.id.transfer_txt);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TransferAdapter.TransferListener listener = getOuter().listener;
                    TransferAdapter.TransferViewHolder vh = TransferViewHolder.this;
                    // The item is looked up by the holder's adapter position at tap time.
                    final TransferItem item = getOuter().items.get(vh.getAdapterPosition());

                    final TransferCallbackBridge bridge = (TransferCallbackBridge) listener;

                    MovieTransferFragment fragment = bridge.fragment;
                    MovieTransferFragment.TransferChoiceListener choiceListener = fragment.listener;
                    if (choiceListener != null) {
                        MovieActivity activity = (MovieActivity) choiceListener;

                        // Stores the item's type, not its row index, so the activity depends on
                        // the type values and not on the list order.
                        activity.transferType = item.type;
                        activity.refreshMovie();

                    } else {
                        Toast.makeText(fragment.getActivity(), bridge.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }

                    // notifyDataSetChanged rebinds all rows, moving the border from the old
                    // selection to the tapped row.
                    vh.getOuter().selectedPosition = vh.getAdapterPosition();
                    getOuter().notifyDataSetChanged();
                }
            });
        }

        final TransferAdapter getOuter() {
            return TransferAdapter.this;
        }
    }

    /**
     * Has no methods; the click code casts the stored listener to TransferCallbackBridge.
     */
    public interface TransferListener {

    }
}
