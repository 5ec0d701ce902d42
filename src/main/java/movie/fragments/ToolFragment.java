/*
 * Builds the music page's horizontal list of four bundled tracks. The items list is filled once in
 * the constructor and reused for every view the fragment creates, so rows keep their order and
 * indices when the view is recreated. Taps reach the host through a FragmentCallbackBridgeTwo
 * built on this fragment.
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

import app.editor.picker.MusicAdapter;

import model.MusicItem;

import java.util.ArrayList;

/** The movie's music page: a sideways list of tracks. */
public class ToolFragment extends Fragment {
    public ToolListener listener;
    public RecyclerView recyclerView;
    public final ArrayList<MusicItem> items = new ArrayList<>();

    /**
     * Filled in the constructor rather than in onCreateView, so recreating the view does not
     * append the same tracks again.
     */
    public ToolFragment() {
        // Each item pairs a thumbnail drawable with the raw audio resource of the same name. The
        // order of the adds here sets the row indices.
        items.add(new MusicItem("Morning", R.drawable.music_morning, R.raw.music_morning));
        items.add(new MusicItem("Breeze", R.drawable.music_breeze, R.raw.music_breeze));
        items.add(new MusicItem("Sunset", R.drawable.music_sunset, R.raw.music_sunset));
        items.add(new MusicItem("Night", R.drawable.music_night, R.raw.music_night));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_movie_list, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.movieList);
        // setHasFixedSize tells the RecyclerView that adapter changes will not change its own
        // size. The four rows never change after the constructor.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // MusicAdapter hands MovieActivity.selectMusic the row index into this list.
        this.recyclerView.setAdapter(new MusicAdapter(items, getActivity(), new FragmentCallbackBridgeTwo(this)));
        return view;
    }

    public interface ToolListener {}
}
