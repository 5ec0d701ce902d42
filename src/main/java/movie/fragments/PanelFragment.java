/*
 * Builds the filter page's horizontal list. It inflates the shared movie list layout, creates ten
 * filter items with types 1 to 10 in display order, and hands them to FilterAdapter together with
 * the activity and a FragmentCallbackBridge built on this fragment. The items and the adapter are
 * made anew each time the view is created.
 */
package movie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import app.editor.picker.FilterAdapter;

import model.FilterItem;

import java.util.ArrayList;

/** The movie's filter page: a sideways list of filters. */
public class PanelFragment extends Fragment {
    public PanelListener listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_movie_list, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.movieList);
        // setHasFixedSize tells the RecyclerView that adapter changes will not change its own
        // size, so it can skip relayout. The list is filled once here.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Each type is the filter's 1-based code; x.EnumCodes.toOrdinal turns it into FilterAdapter's
        // case, and Original (case 0) clears the filter.
        ArrayList<FilterItem> items = new ArrayList<>();
        // Types follow display order, so the row index plus one equals the type.
        items.add(new FilterItem(R.drawable.filter_original, "Original", 1));
        items.add(new FilterItem(R.drawable.filter_gray, "Gray", 2));
        items.add(new FilterItem(R.drawable.filter_sepia, "Sepia", 3));
        items.add(new FilterItem(R.drawable.filter_negative, "Negative", 4));
        items.add(new FilterItem(R.drawable.filter_cool, "Cool", 5));
        items.add(new FilterItem(R.drawable.filter_warm1, "Warm 1", 6));
        items.add(new FilterItem(R.drawable.filter_warm2, "Warm 2", 7));
        items.add(new FilterItem(R.drawable.filter_warm3, "Warm 3", 8));
        items.add(new FilterItem(R.drawable.filter_warm4, "Warm 4", 9));
        items.add(new FilterItem(R.drawable.filter_warm5, "Warm 5", 10));
        // FilterAdapter gets the activity and a bridge built on this fragment, through which it
        // reports choices.
        this.recyclerView.setAdapter(new FilterAdapter(items, getActivity(), new FragmentCallbackBridge(this)));
        return view;
    }

    public interface PanelListener {}
}
