/*
 * Holds a MovieTransferFragment so it can be passed to TransferAdapter as its TransferListener.
 */
package movie.fragments;

import app.editor.picker.TransferAdapter;

public final class TransferCallbackBridge implements TransferAdapter.TransferListener {

    public final MovieTransferFragment fragment;

    public TransferCallbackBridge(MovieTransferFragment fragment) {
        this.fragment = fragment;
    }
}
