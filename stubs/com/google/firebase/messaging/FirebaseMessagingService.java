// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (no Firebase in this build).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives push messages. Started with an intent of action {@link #ACTION_MESSAGING_EVENT}
 * (extras = the message bundle, see RemoteMessage(Bundle)) it calls onMessageReceived; with
 * {@link #ACTION_NEW_TOKEN} and a "token" extra it calls onNewToken. Then it stops that start.
 * Tests may also call onMessageReceived / onNewToken directly on a built service.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                if (ACTION_MESSAGING_EVENT.equals(action)) {
                    String type = intent.getStringExtra("message_type");
                    if ("deleted_messages".equals(type)) {
                        onDeletedMessages();
                    } else {
                        onMessageReceived(new RemoteMessage(intent.getExtras()));
                    }
                } else if (ACTION_NEW_TOKEN.equals(action)) {
                    onNewToken(intent.getStringExtra(EXTRA_TOKEN));
                }
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
