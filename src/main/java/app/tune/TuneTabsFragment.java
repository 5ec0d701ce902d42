/*
 * Shows the tune screen as tabs over a pager of brightness, contrast, hue and saturation pages. It
 * hands the adapter a TuneHost wrapping this fragment, which is how the pages reach this
 * fragment's listener when a bar moves.
 */
package app.tune;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.google.android.material.tabs.TabLayout;

import callbacks.PagerCallback;

public class TuneTabsFragment extends Fragment {

    public TuneTabsListener listener;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public interface TuneTabsListener {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_tune, container, false);

        tabLayout = view.findViewById(R.id.tablayoutTune);
        viewPager = view.findViewById(R.id.viewpagerTune);

        // The child manager is used because the pages live inside this fragment rather than the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        TunePagerAdapter adapter = new TunePagerAdapter(fragmentManager, new TuneHost(this));
        viewPager.setAdapter(adapter);
        // A limit of 4 covers the other three pages of the four, so none of them is destroyed when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // This comes after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /** Callback handed to the pager so the tune pages can reach this fragment's listener. */
    public static final class TuneHost implements PagerCallback {
        public final TuneTabsFragment outer;

        /**
         * Package-private, so only code in app.tune creates hosts.
         */
        TuneHost(TuneTabsFragment outer) {
            this.outer = outer;
        }
    }
}
