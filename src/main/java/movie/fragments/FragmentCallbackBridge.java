/*
 * Holds a PanelFragment so it can be handed where a FilterAdapter.FilterListener is expected.
 */
package movie.fragments;

import app.editor.picker.FilterAdapter;

public final class FragmentCallbackBridge implements FilterAdapter.FilterListener {

    public final PanelFragment fragment;

    public FragmentCallbackBridge(PanelFragment fragment) {
        this.fragment = fragment;
    }
}
