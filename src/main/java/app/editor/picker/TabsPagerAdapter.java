/*
 * Supplies a view pager with fragments and tab titles, kept in two parallel lists that addFragment
 * fills together. The page count comes from the fragment list, and each title is looked up at the
 * same index.
 */
package app.editor.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // rebuild all pages instead of keeping the current ones.
        return POSITION_NONE;
    }

    @Override
    public final int getCount() {
        // Counts fragments only, so the titles list must be at least as long.
        return this.fragments.size();
    }


    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    /**
     * Always add a fragment and its title together. If the lists drift apart, getPageTitle(position) returns
     * the wrong title or throws.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
