// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (no Firebase in this build).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message's data payload, made from the extras of the MESSAGING_EVENT intent that
 * FirebaseMessagingService receives: every entry whose key does not start with "google." or
 * "gcm." is data.
 */
public final class RemoteMessage {
    private final Map<String, String> data = new LinkedHashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                    data.put(key, String.valueOf(value));
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
