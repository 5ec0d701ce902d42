/*
 * Holds a ToolFragment so it can be handed where a MusicAdapter.MusicListener is expected.
 */
package movie.fragments;

import app.editor.picker.MusicAdapter;

public final class FragmentCallbackBridgeTwo implements MusicAdapter.MusicListener {

    public final ToolFragment fragment;

    public FragmentCallbackBridgeTwo(ToolFragment fragment) {
        this.fragment = fragment;
    }
}
