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
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_transfer, viewGroup, false);
        RecyclerView recyclerTransfer = (RecyclerView) inflate.findViewById(R.id.recyclerTransfer);
        this.recyclerView = recyclerTransfer;
        recyclerTransfer.setHasFixedSize(true);
        // 0 is HORIZONTAL, so the items scroll sideways in list order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        ArrayList arrayList = new ArrayList();
        // The list order sets the display order. The integer codes do not follow it, e.g. the
        // second item has 6 and the last has 3. Each code stays attached to its own icon and
        // label.
        arrayList.add(new TransferItem(R.drawable.random_transfer, "Random", 1));
        arrayList.add(new TransferItem(R.drawable.leftright_transfer, "LeftRight", 6));
        arrayList.add(new TransferItem(R.drawable.up_down_transfer, "UpDown", 7));
        arrayList.add(new TransferItem(R.drawable.window_transfer, "Window", 5));
        arrayList.add(new TransferItem(R.drawable.gradient_transfer, "Gradient", 8));
        arrayList.add(new TransferItem(R.drawable.tranlastion_transfer, "Tranlation", 4));
        arrayList.add(new TransferItem(R.drawable.thaw_transfer, "Thaw", 2));
        arrayList.add(new TransferItem(R.drawable.scale_transfer, "Scale", 3));
        // The adapter gets a bridge that holds this fragment.
        this.recyclerView.setAdapter(new TransferAdapter(arrayList, getActivity(), new TransferCallbackBridge(this)));
        return inflate;
    }

    public interface TransferChoiceListener {}
}
