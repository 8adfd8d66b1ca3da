/*
 * Starts the app's push service the way the system would, with an intent carrying an action and
 * extras, then reads the results from AppPref or from the FirebaseMessaging instance.
 * AppReset.reset runs after every test, and otherMessagesChangeNothing relies on starting with no
 * ad structure stored.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalremex.stockinventory.Utility.AdStructure;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push service as the system starts it, with a data message and with a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    private static void deliver(Intent intent) {
        // create() has to come before startCommand, as with a real service; start id 1 is that of
        // a first start, and the Firebase base class picks the callback from the intent's action.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void adStructureMessageIsStored() {
        // The extras become the message's data, and with this type the service stores them as the
        // AdStructure whose getters are checked below.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("type", "111")
                .putExtra("ad_type", "admob")
                .putExtra("banner", "1")
                .putExtra("interstitial_type", "admob")
                .putExtra("app_id", "local-app"));

        AdStructure stored = AppPref.getAdStructure();
        assertEquals("admob", stored.getMainAdType());
        assertEquals("1", stored.getBanner());
        assertEquals("admob", stored.getInterstitialType());
        assertEquals("local-app", stored.getAppId());
        // No extra for the native ad was sent, so that field stays null.
        assertNull(stored.getNativeAd());
    }

    @Test
    public void otherMessagesChangeNothing() {
        // Two messages, one with another type and one with no type at all; neither may leave an ad
        // structure behind.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "222").putExtra("banner", "1"));
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("banner", "1"));

        assertNull(AppPref.getAdStructure());
    }

    @Test
    public void newTokenSubscribesToTheTopic() {
        // The token value is not checked; what has to follow from the new token is the
        // subscription to the AllBest topic.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "t1"));

        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("AllBest"));
    }
}
