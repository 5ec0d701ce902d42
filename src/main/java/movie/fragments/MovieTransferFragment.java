/*
 * Builds a horizontal list of eight transition choices, each with an icon, a label and a number.
 * It shows them through a TransferAdapter whose listener is a TransferCallbackBridge holding this
 * fragment.
 */
package movie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import app.editor.picker.TransferAdapter;

import androidx.fragment.app.Fragment;

import model.TransferItem;

import java.util.ArrayList;

public class MovieTransferFragment extends Fragment {
    public TransferChoiceListener listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_movie_transfer, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.recyclerTransfer);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        this.recyclerView.setHasFixedSize(true);
        // The items scroll sideways in list order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // List order sets display order, and it differs from each item's third argument; Window,
        // for example, is fourth but carries 5.
        ArrayList items = new ArrayList();
        items.add(new TransferItem(R.drawable.random_transfer, "Random", 1));
        items.add(new TransferItem(R.drawable.leftright_transfer, "LeftRight", 6));
        items.add(new TransferItem(R.drawable.up_down_transfer, "UpDown", 7));
        items.add(new TransferItem(R.drawable.window_transfer, "Window", 5));
        items.add(new TransferItem(R.drawable.gradient_transfer, "Gradient", 8));
        items.add(new TransferItem(R.drawable.tranlastion_transfer, "Tranlation", 4));
        items.add(new TransferItem(R.drawable.thaw_transfer, "Thaw", 2));
        items.add(new TransferItem(R.drawable.scale_transfer, "Scale", 3));
        // A new list and a new adapter are made each time the view is created, so the choices are
        // rebuilt whenever the view is recreated.
        this.recyclerView.setAdapter(new TransferAdapter(items, getActivity(), new TransferCallbackBridge(this)));
        return view;
    }

    public interface TransferChoiceListener {}
}
