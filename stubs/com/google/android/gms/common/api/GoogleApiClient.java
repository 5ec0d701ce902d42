package com.google.android.gms.common.api;

import api.ConnectableClient;

/**
 * Stand-in for Google's sign-in API client (no Google services here): connect() connects at once.
 */
public class GoogleApiClient implements ConnectableClient {
    private boolean connected;

    @Override
    public void connect() {
        // Connects at once with no callbacks; the real client connects asynchronously.
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }
}
