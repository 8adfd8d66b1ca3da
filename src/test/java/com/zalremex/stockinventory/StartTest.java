/*
 * Drives the app's launch and checks where it lands. The first launch passes through the terms
 * screen, and a later one goes from the splash straight to the dashboard. With the app lock on,
 * the device credential is asked for only when the lock screen is secure, and the splash waits for
 * the ad before it moves on. Each test sets preferences and keyguard state before launching, and
 * every test ends with AppReset.reset().
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.AppPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start from the launcher activity to the dashboard, with terms and app lock. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods whether the test passed or failed, so this call follows every
        // test in the class.
        AppReset.reset();
    }

    private static ShadowKeyguardManager keyguard() {
        // Shadow of the application's keyguard service. In the lock test, the flags set through it
        // decide whether the splash starts a credential prompt.
        return shadowOf((KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE));
    }

    @Test
    public void firstRunShowsTermsThenDashboardAndSecondRunGoesStraightToDashboard() {
        // Two full launches in one test. The first one accepts the terms on the way, and that is
        // what lets the second skip that screen.
        List<Activity> screens = StartApp.StartPath.run(System.out);
        assertEquals(Arrays.asList("SplashActivity", "TermsServicesActivity", "MainActivity"), names(screens));
        assertTrue(AppPref.isIsTermOfService());
        Activity main = screens.get(2);
        // A fresh dashboard shows the default store, no documents and a zero expense total.
        assertEquals("Main Store", text(main, R.id.txtStoreName));
        assertEquals("0", text(main, R.id.documentCount));
        assertEquals("$0.00", text(main, R.id.expensesTotal));

        // The terms flag saved by the first run is still set, so this launch takes two screens:
        // splash, then dashboard.
        List<Activity> again = StartApp.StartPath.run(System.out);
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), names(again));
        assertEquals("Main Store", text(again.get(1), R.id.txtStoreName));
    }

    /**
     * Simple class names keep the expected path readable, e.g. [SplashActivity, MainActivity].
     */
    private static List<String> names(List<Activity> screens) {
        List<String> names = new ArrayList<>();
        for (Activity screen : screens) {
            names.add(screen.getClass().getSimpleName());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        // Assumes the view with this id is a TextView; any other view fails with a
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appLockOnSecureDeviceAsksForCredentialThenOpensDashboardOnlyOnOk() {
        // The terms are accepted in advance, so the launch reaches the lock check instead of the
        // terms screen.
        AppPref.setIsTermOfService(true);
        AppPref.setAppLock(true);
        // Both the device and the keyguard are reported secure. The third part turns both off to
        // show that the prompt is then skipped.
        keyguard().setIsDeviceSecure(true);
        keyguard().setIsKeyguardSecure(true);

        // Confirmed: the dashboard follows.
        Activity splash = StartApp.StartPath.start(StartApp.StartPath.launcherIntent());
        // Thirteen seconds outlast both the 3 s wait and the 12 s timeout described in the last
        // test, so the splash has made its choice by now.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        Intent prompt = shadowOf(splash).getNextStartedActivity();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.getAction());
        // The splash stays alive while the prompt is open, so it can receive the prompt's result.
        assertFalse(splash.isFinishing());
        // RESULT_OK from the credential screen is what makes the splash start the dashboard and
        // finish.
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_OK, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The dashboard is built from the very intent the splash started, so it gets the extras
        // the app sent.
        Activity main = StartApp.StartPath.start(next);
        assertEquals("Main Store", text(main, R.id.txtStoreName));

        // Cancelled: the splash closes without entering the app.
        Activity second = StartApp.StartPath.start(StartApp.StartPath.launcherIntent());
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        Intent secondPrompt = shadowOf(second).getNextStartedActivity();
        shadowOf(second).receiveResult(secondPrompt, Activity.RESULT_CANCELED, null);
        // On cancel nothing is started: the splash only finishes, and the user stays outside the
        // app.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());

        // Lock on but no secure lock screen: no prompt, straight to the dashboard.
        keyguard().setIsKeyguardSecure(false);
        keyguard().setIsDeviceSecure(false);
        // Same launch with the lock still on; only the keyguard flags have changed.
        Activity third = StartApp.StartPath.start(StartApp.StartPath.launcherIntent());
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // No second start follows, which also shows that no credential prompt was queued.
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void splashWaitsForTheAdOrItsTimeoutBeforeMovingOn() {
        AppPref.setIsTermOfService(true);
        Activity splash = StartApp.StartPath.start(StartApp.StartPath.launcherIntent());
        // The stand-in's load fails at once; the splash then waits 3 s before moving on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // At 2 s, the splash's 3 s wait after the failed load has not yet elapsed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 2 + 2 = 4 s passes the 3 s mark, so the dashboard is started now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The 12 s timeout that follows does not start the dashboard a second time.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
