/*
 * Offers five aspect-ratio buttons. A click maps the button to a ratio code and a border index,
 * passes the code to the listener's changeRatio (cast to MovieActivity), then shows only that
 * button's border. onCreateView must run first, because it wires this click handler and fills the
 * five border fields that selectBorder reads. A click with no listener set shows a retry toast and
 * leaves the ratio and the borders as they were.
 */
package movie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;

import androidx.fragment.app.Fragment;

public class MovieRatioFragment extends Fragment implements View.OnClickListener {
    /**
     * Selection frames for indexes 0 to 4 in selectBorder; null until onCreateView runs.
     */
    public FrameLayout border1;
    public FrameLayout border2;
    public FrameLayout border3;
    public FrameLayout border4;
    public FrameLayout border5;
    public RatioListener listener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_movie_ratio, viewGroup, false);
        view.findViewById(R.id.btn_square).setOnClickListener(this);
        view.findViewById(R.id.btn34).setOnClickListener(this);
        view.findViewById(R.id.btn43).setOnClickListener(this);
        view.findViewById(R.id.btn169).setOnClickListener(this);
        view.findViewById(R.id.btn916).setOnClickListener(this);
        this.border1 = view.findViewById(R.id.border_1);
        this.border2 = view.findViewById(R.id.border_2);
        this.border3 = view.findViewById(R.id.border_3);
        this.border4 = view.findViewById(R.id.border_4);
        this.border5 = view.findViewById(R.id.border_5);
        return view;
    }

    // Shows only the border at the given index and hides the others.
    public final void selectBorder(int index) {
        // Array order fixes which border each index shows; index 2, for example, shows border3.
        FrameLayout[] borders = {this.border1, this.border2, this.border3, this.border4, this.border5};
        // The index must be 0 to 4. Any other value hides all five borders.
        for (int i = 0; i < 5; i++) {
            FrameLayout border = borders[i];
            if (i == index) {
                border.setVisibility(View.VISIBLE);
            } else {
                border.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        RatioListener ratioListener = this.listener;
        // These defaults are the square button's values (ratio 11, border 0), so its case only
        // breaks.
        int ratio = 11;
        int borderIndex = 0;
        if (ratioListener == null) {
            Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_square:
                break;
            // Ratio codes follow the button names, but border indexes come from this switch rather
            // than from button order; btn916, for example, uses border 1.
            case R.id.btn169:
                ratio = 169;
                borderIndex = 2;
                break;
            case R.id.btn34:
                ratio = 34;
                borderIndex = 3;
                break;
            case R.id.btn43:
                ratio = 43;
                borderIndex = 4;
                break;
            case R.id.btn916:
                ratio = 916;
                borderIndex = 1;
                break;
            default:
                // Unknown ids return before changeRatio, so neither the ratio nor the borders
                // change.
                return;
        }
        ((MovieActivity) ratioListener).changeRatio(ratio);
        selectBorder(borderIndex);
    }

    public interface RatioListener {}
}
