// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (no Firebase in this build).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives push messages. Started with an intent of action {@link #ACTION_MESSAGING_EVENT}
 * (extras = the message's data) it calls onMessageReceived; with {@link #ACTION_NEW_TOKEN} and a
 * "token" extra it calls onNewToken. Then it stops that start.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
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
            if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
