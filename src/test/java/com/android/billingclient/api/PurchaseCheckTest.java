/*
 * Drives the premium screen and MainActivity's start-up purchase check under Robolectric, with
 * LocalPlayStore deciding what is owned and whether a purchase flow completes. Each test builds
 * the dashboard with the terms accepted and idles the main looper so billing callbacks land;
 * tearDown clears LocalPlayStore and the app's static state between tests.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Adapter.PremiumAdapter;
import com.zalremex.stockinventory.AppReset;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.model.PremiumModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Premium and the dashboard's purchase check against the billing stand-in. It sits in the
 * stand-in's package because only test code here may make the stand-in report a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {

    @After
    public void tearDown() throws Exception {
        // Clears LocalPlayStore so the next test starts with no owned purchase, then drops the
        // app's static state through AppReset.
        LocalPlayStore.reset();
        AppReset.reset();
    }

    private static MainActivity dashboard() {
        // The terms are accepted first so the dashboard opens normally; the one-second idle then
        // runs the work MainActivity posted at start-up, which includes the purchase check that
        // sets the pro flag.
        AppPref.setIsTermOfService(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    private static void tapPlan(RecyclerView plans, int position) {
        // Measuring and laying out the list gives it a size, so it binds view holders; without
        // this findViewHolderForAdapterPosition finds none and the cast target is null.
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 4000);
        ((PremiumAdapter.ViewHolder) plans.findViewHolderForAdapterPosition(position)).binding.cardView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void premiumListsThePlansAndBuysTheOneTapped() {
        MainActivity main = dashboard();
        main.findViewById(R.id.rl_pro).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView plans = premium.findViewById(R.id.rvPlans);
        List<PremiumModel> list = ((PremiumAdapter) plans.getAdapter()).getItemList();
        assertEquals(3, list.size());
        assertEquals("$2.99", list.get(0).getAmount());
        assertEquals("$19.99", list.get(1).getAmount());
        assertEquals("$29.99", list.get(2).getAmount());
        assertEquals("Pro Lifetime", list.get(2).getPlaneType());

        // Unpaid: the store cancels the flow and nothing changes.
        tapPlan(plans, 0);
        assertFalse(AppPref.getProversion());
        assertFalse(premium.isFinishing());

        // A completed flow turns pro on and closes the screen; the purchase is acknowledged.
        LocalPlayStore.approveNextPurchaseFlow();
        // Plan 2 is the lifetime plan, an in-app product, which is why the owned purchase is then
        // looked up under INAPP rather than SUBS.
        tapPlan(plans, 2);
        ShadowLooper.idleMainLooper();
        assertTrue(AppPref.getProversion());
        assertTrue(premium.isFinishing());
        assertTrue(LocalPlayStore.ownedPurchases(BillingClient.ProductType.INAPP).get(0).isAcknowledged());
    }

    @Test
    public void purchaseCheckTurnsProOnForAnOwnedPlanAndOffWithout() {
        // The purchase is granted before the dashboard is built, so the start-up check finds it
        // already owned.
        Purchase owned = grantPurchase();
        MainActivity main = dashboard();
        assertTrue(AppPref.getProversion());
        assertTrue(LocalPlayStore.ownedPurchases(BillingClient.ProductType.SUBS).get(0).isAcknowledged());
        assertEquals(owned.getPurchaseToken(), LocalPlayStore.ownedPurchases(BillingClient.ProductType.SUBS).get(0).getPurchaseToken());

        // Pro opens the backup and restore choice instead of the premium screen.
        main.findViewById(R.id.ll_backup_restore).performClick();
        ShadowLooper.idleMainLooper();
        // A null here proves the click started no activity; finding the backup row then identifies
        // the shown dialog as the backup and restore choice.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        assertTrue(options.findViewById(R.id.rlBackupNext) != null);

        // The purchase is gone (refunded or expired): the next check turns pro off.
        LocalPlayStore.reset();
        // A fresh dashboard reruns the start-up check against the now empty store.
        dashboard();
        assertFalse(AppPref.getProversion());
    }

    private static Purchase grantPurchase() {
        return LocalPlayStore.grantPurchase(PremiumActivity.SKU_YEARLY, BillingClient.ProductType.SUBS);
    }
}
