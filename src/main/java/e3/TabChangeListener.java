/*
 * A tab listener whose three callbacks are all empty, so registering it leaves tab behaviour
 * unchanged.
 */
package e3;

import com.google.android.material.tabs.TabLayout;

/**
 * Listens to the editor's tabs. The pager follows the tabs on its own and each tab's view is
 * marked selected by the TabLayout, so a change needs nothing more here.
 */
public class TabChangeListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
