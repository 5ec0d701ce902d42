/*
 * Shows a list of filter choices, each with a thumbnail and a name, and applies the tapped one to
 * the movie preview. onBindViewHolder draws each row as selected or not by comparing its index
 * with selectedPosition. Each holder's click handler reaches the activity's renderer through the
 * bridge, its fragment and that fragment's listener, and stores a new filter on the renderer. It
 * then records the tapped row and rebinds the whole list. The click path casts the listener to
 * FragmentCallbackBridge and the panel listener to MovieActivity, so the adapter works only when
 * given those types.
 */
package app.editor.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.RoundRectView;

import java.util.ArrayList;

import f9.CoolFilter;
import f9.GrayFilter;
import f9.MovieFilter;
import f9.NegativeFilter;
import f9.SepiaFilter;
import f9.WarmFilter;
import k9.MovieRenderer;
import model.FilterItem;
import movie.fragments.FragmentCallbackBridge;
import movie.fragments.PanelFragment;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show. The reference comes from the caller and is not copied, and the shown code only
     * reads it by index.
     */
    public ArrayList<FilterItem> items;
    /**
     * Stored as the empty interface type but cast back to FragmentCallbackBridge on each tap,
     * which the constructor's parameter type allows.
     */
    public FilterAdapter.FilterListener listener;
    public Context context;
    /**
     * Index of the highlighted row. With -1, no index matches in onBindViewHolder, so no row is
     * highlighted until the first tap.
     */
    public int selectedPosition = -1;

    /**
     * The list is stored by reference, so changes the caller makes to it show up on the next count
     * or bind.
     */
    public FilterAdapter(ArrayList items, FragmentActivity context, FragmentCallbackBridge listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);

        return new FilterAdapter.FilterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) viewHolder;

        // Both branches load the same image and name; only the border and the text color differ.
        // For example, with selectedPosition 2, only the row bound at index 2 gets the
        // border_width border and white text.
        if (this.selectedPosition == i) {

            RequestBuilder<Drawable> request = Glide.with(this.context).load(items.get(i).image);
            // thumbnail(0.1F) has Glide show the image at a tenth of its size while the full image
            // loads.
            request.thumbnail(0.1F);
            request.into(holder.image);

            holder.container.setBorderWidth(this.context.getResources().getDimension(R.dimen.border_width));
            holder.label.setText(items.get(i).name);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.white));

        } else {
            RequestBuilder<Drawable> request = Glide.with(this.context).load(items.get(i).image);
            request.thumbnail(0.1F);
            request.into(holder.image);

            // The width is reset to 0 because holders are reused, so a row recycled from the
            // selected one would otherwise keep its border.
            holder.container.setBorderWidth(0);
            holder.label.setText(items.get(i).name);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.un_selected_white));
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public RoundRectView container;
        public ImageView image;
        public TextView label;

        public FilterViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.filterContainer);
            image = view.findViewById(R.id.filter_img);
            label = view.findViewById(R.id.filter_txt);
            // One listener is set per holder when it is created. It reads the holder's adapter
            // position at tap time, so it acts on whatever row the holder currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    FilterListener listener = getOuter().listener;
                    FilterAdapter.FilterViewHolder vh = FilterViewHolder.this;
                    final FilterItem item = getOuter().items.get(vh.getAdapterPosition());

                    final FragmentCallbackBridge bridge = (FragmentCallbackBridge) listener;

                    PanelFragment fragment = bridge.fragment;
                    PanelFragment.PanelListener panelListener = fragment.listener;
                    // When the panel listener is null, only a retry toast shows, but the row is
                    // still marked selected below.
                    if (panelListener != null) {
                        // The renderer is taken from the panel listener after casting it to
                        // MovieActivity.
                        MovieRenderer renderer = ((MovieActivity) panelListener).movieRenderer;

                        MovieFilter filter;
                        // Maps the item type to a filter. Cases 5 to 9 share one class, built with
                        // arguments 1 to 5. Any other result leaves filter null, and the null is
                        // still stored below.
                        switch (x.EnumCodes.toOrdinal(item.type)) {
                            case 1:
                                filter = new GrayFilter();
                                break;
                            case 2:
                                filter = new SepiaFilter();
                                break;
                            case 3:
                                filter = new NegativeFilter();
                                break;
                            case 4:
                                filter = new CoolFilter();
                                break;
                            case 5:
                                filter = new WarmFilter(1);
                                break;
                            case 6:
                                filter = new WarmFilter(2);
                                break;
                            case 7:
                                filter = new WarmFilter(3);
                                break;
                            case 8:
                                filter = new WarmFilter(4);
                                break;
                            case 9:
                                filter = new WarmFilter(5);
                                break;
                            default:
                                filter = null;
                                break;
                        }

                        // The filter is written while holding the lock on renderer.filterLock, so the
                        // write is ordered with any other code that synchronizes on that same
                        // object.
                        synchronized (renderer.filterLock) {
                            renderer.filter = filter;
                        }

                    } else {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }

                    // The selection is recorded after the filter is handed over.
                    // notifyDataSetChanged rebinds every row, so the old highlight clears and the
                    // new one appears in one pass.
                    vh.getOuter().selectedPosition = vh.getAdapterPosition();
                    getOuter().notifyDataSetChanged();

                }
            });
        }

        /**
         * Gives the anonymous click listener access to the enclosing adapter's fields.
         */
        final FilterAdapter getOuter() {
            return FilterAdapter.this;
        }
    }

    /**
     * Has no methods; it only types the listener field, and the click code casts that field to the
     * concrete bridge.
     */
    public interface FilterListener {

    }
}
