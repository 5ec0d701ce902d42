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
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_list, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.movieList);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        // Each type is the filter's 1-based code; x.EnumCodes.toOrdinal turns it into FilterAdapter's case, and
        // Original (case 0) clears the filter.
        ArrayList<FilterItem> arrayList = new ArrayList<>();
        arrayList.add(new FilterItem(R.drawable.filter_original, "Original", 1));
        arrayList.add(new FilterItem(R.drawable.filter_gray, "Gray", 2));
        arrayList.add(new FilterItem(R.drawable.filter_sepia, "Sepia", 3));
        arrayList.add(new FilterItem(R.drawable.filter_negative, "Negative", 4));
        arrayList.add(new FilterItem(R.drawable.filter_cool, "Cool", 5));
        arrayList.add(new FilterItem(R.drawable.filter_warm1, "Warm 1", 6));
        arrayList.add(new FilterItem(R.drawable.filter_warm2, "Warm 2", 7));
        arrayList.add(new FilterItem(R.drawable.filter_warm3, "Warm 3", 8));
        arrayList.add(new FilterItem(R.drawable.filter_warm4, "Warm 4", 9));
        arrayList.add(new FilterItem(R.drawable.filter_warm5, "Warm 5", 10));
        this.recyclerView.setAdapter(new FilterAdapter(arrayList, getActivity(), new FragmentCallbackBridge(this)));
        return inflate;
    }

    public interface PanelListener {}
}
