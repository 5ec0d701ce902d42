/*
 * Supplies the four tune pages to a ViewPager, creating them once in the constructor and naming
 * each tab. Every page gets this adapter as its listener. The host field lets a page walk from the
 * adapter to the tabs fragment and on to the editing activity, so pages depend on both links being
 * set here.
 */
package app.tune;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import callbacks.PagerCallback;

public final class TunePagerAdapter extends FragmentPagerAdapter implements BrightnessFragment.TunePageListener, ContrastFragment.TunePageListener, HueFragment.TunePageListener, SaturationFragment.TunePageListener {
    public final Fragment[] fragments;
    public PagerCallback host;

    public TunePagerAdapter(FragmentManager fragmentManager, TuneTabsFragment.TuneHost host) {
        super(fragmentManager);
        BrightnessFragment brightnessFragment = new BrightnessFragment();
        // The pages read listener whenever their bar moves, so it is set before the adapter can
        // hand any page out.
        brightnessFragment.listener = this;
        ContrastFragment contrastFragment = new ContrastFragment();
        contrastFragment.listener = this;
        HueFragment hueFragment = new HueFragment();
        hueFragment.listener = this;
        SaturationFragment saturationFragment = new SaturationFragment();
        saturationFragment.listener = this;
        // Array order fixes page order and must match the titles returned by getPageTitle.
        fragments = new Fragment[]{brightnessFragment, contrastFragment, hueFragment, saturationFragment};
        this.host = host;
    }

    @Override
    public final Fragment getItem(int position) {
        // The same instances are returned on every call; a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public final int getCount() {
        return fragments.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = "";
        // Positions other than 0 to 3 match no case and keep the empty title.
        switch (position) {
            case 0:
                title = "Brightness";
                break;
            case 1:
                title = "Contrast";
                break;
            case 2:
                title = "Hue";
                break;
            case 3:
                title = "Saturation";
                break;
        }
        return title;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
