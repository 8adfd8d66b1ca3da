// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (no Firebase in this build).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message: its data payload and a few headers. Tests make one with {@link Builder};
 * FirebaseMessagingService makes one from a MESSAGING_EVENT intent's extras.
 */
public final class RemoteMessage {
    private final String from;
    private final String to;
    private final String messageId;
    private final String messageType;
    private final String collapseKey;
    private final Map<String, String> data;

    /**
     * From a message bundle as the messaging service receives it: "from", "google.to",
     * "google.message_id" (or "message_id"), "message_type" and "collapse_key" are headers; any
     * other key not starting with "google." or "gcm." is a data entry.
     */
    public RemoteMessage(Bundle bundle) {
        Map<String, String> d = new LinkedHashMap<>();
        String f = null, t = null, id = null, type = null, ck = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object v = bundle.get(key);
                String value = v == null ? null : String.valueOf(v);
                switch (key) {
                    case "from":
                        f = value;
                        break;
                    case "google.to":
                        t = value;
                        break;
                    case "google.message_id":
                    case "message_id":
                        id = value;
                        break;
                    case "message_type":
                        type = value;
                        break;
                    case "collapse_key":
                        ck = value;
                        break;
                    default:
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && value != null) {
                            d.put(key, value);
                        }
                }
            }
        }
        this.from = f;
        this.to = t;
        this.messageId = id;
        this.messageType = type;
        this.collapseKey = ck;
        this.data = Collections.unmodifiableMap(d);
    }

    private RemoteMessage(Builder b) {
        this.from = null;
        this.to = b.to;
        this.messageId = b.messageId;
        this.messageType = b.messageType;
        this.collapseKey = b.collapseKey;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(b.data));
    }

    /** The data payload; empty, never null, when the message has none. */
    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    @Override
    public String toString() {
        return "RemoteMessage{id=" + messageId + ", from=" + from + ", data=" + data + "}";
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new LinkedHashMap<>();
        private String messageId;
        private String messageType;
        private String collapseKey;

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setMessageType(String messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setCollapseKey(String collapseKey) {
            this.collapseKey = collapseKey;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
