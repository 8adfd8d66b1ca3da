/*
 * Receives Firebase Cloud Messaging callbacks. A data message whose "type" value is "111" is
 * copied key by key into an AdStructure, which is then handed to AppPref.setAdStructure. A new
 * registration token leads to a topic subscription.
 */
package com.zalremex.stockinventory.Utility;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived");

        // Messages with an empty data map, such as notification-only messages, are only logged.
        if(remoteMessage.getData().size()>0){

            try {

                // If the message has no "type" key, get returns null and equals throws a
                // NullPointerException, which the catch below prints. Any type value other than
                // "111" is ignored.
                if(remoteMessage.getData().get("type").equals("111")){

                    // A missing key passes null to its setter, since Map.get returns null for
                    // absent keys.
                    AdStructure adStructure = new AdStructure();
                    adStructure.setAppOpen(remoteMessage.getData().get("app_open"));
                    adStructure.setAppOpenType(remoteMessage.getData().get("app_open_type"));
                    adStructure.setInterstitial(remoteMessage.getData().get("interstitial"));
                    adStructure.setInterstitialType(remoteMessage.getData().get("interstitial_type"));
                    adStructure.setSplashFull(remoteMessage.getData().get("splash_full"));
                    adStructure.setSplashFullType(remoteMessage.getData().get("splash_full_type"));
                    adStructure.setBanner(remoteMessage.getData().get("banner"));
                    adStructure.setBannerType(remoteMessage.getData().get("banner_type"));
                    adStructure.setNativeAd(remoteMessage.getData().get("native_ad"));
                    adStructure.setNativeType(remoteMessage.getData().get("native_type"));
                    adStructure.setRewarded(remoteMessage.getData().get("rewarded"));
                    adStructure.setRewardedType(remoteMessage.getData().get("rewarded_type"));
                    adStructure.setPublisherId(remoteMessage.getData().get("publisher_id"));
                    adStructure.setAppId(remoteMessage.getData().get("app_id"));
                    adStructure.setMainAdType(remoteMessage.getData().get("ad_type"));

                    AppPref.setAdStructure(adStructure);

                    Log.e(TAG,"type:"+remoteMessage.getData().get("type")+" => "+remoteMessage.getData().get("ad_type"));

                }


            } catch (Exception e) {
                // An Exception thrown while reading or storing the fields is printed and dropped,
                // so it does not propagate out of onMessageReceived.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onNewToken(String token) {

        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);

    }

    public void sendRegistrationToServer(String token){

        // subscribeToTopic runs asynchronously: this method returns at once, and the listener
        // later logs whether the subscription succeeded, with no retry on failure.
        FirebaseMessaging.getInstance().subscribeToTopic("AllBest")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.d(TAG, "subscribeToTopic onComplete"+task.isSuccessful());
                    }
                });

    }

}
