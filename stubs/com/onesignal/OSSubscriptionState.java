package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for OneSignal's push subscription state (no push service here): a user id and whether
 * the user is subscribed; toJSONObject() gives them as JSON.
 */
public class OSSubscriptionState {
    private final String userId;
    private final boolean subscribed;

    public OSSubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    public JSONObject toJSONObject() throws JSONException {
        // Only two keys are written; OneSignal's own object also writes pushToken and
        // isPushDisabled.
        return new JSONObject().put("userId", userId == null ? JSONObject.NULL : userId).put("isSubscribed", subscribed);
    }
}
