package app.editor.picker;

import d1.l_2;
import d1.o_2;

import java.util.ArrayList;

/**
 * Pager adapter backed by two parallel lists. The fragment and title at the same index belong
 * together.
 */
public final class TabsPagerAdapter extends o_2 {

    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final CharSequence e(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final int d() {
        return -2;
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }


    @Override
    public final d1.c_2 m(int position) {
        return (d1.c_2) this.fragments.get(position);
    }

    /**
     * Always add a fragment and its title together. If the lists drift apart, e(position) returns
     * the wrong title or throws.
     */
    public final void addFragment(d1.c_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public TabsPagerAdapter(l_2 fm) {
        super(fm);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
