package com.zalremex.stockinventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does (the manifest's Application, then the launcher activity), follows
 * each screen it opens, and prints each screen's class and the texts it shows. On the terms screen
 * it presses "Accept and continue". Run it with
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Its name does not end in Test, so a plain {@code mvn test} does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        List<String> screens = new ArrayList<>();
        for (Activity activity : StartPath.run(System.out)) {
            screens.add(activity.getClass().getSimpleName());
        }
        System.out.println("Screens: " + screens);
    }

    /** The walk itself, shared with StartTest. */
    static final class StartPath {
        private StartPath() {
        }

        /** The launcher intent, resolved through the package manager from the manifest. */
        static Intent launcherIntent() {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new AssertionError("no launcher activity in the manifest");
            }
            return new Intent(main).setClassName(found.get(0).activityInfo.packageName,
                    found.get(0).activityInfo.name);
        }

        /**
         * Starts the launcher activity and follows started activities until one starts none or
         * starts one outside the app; returns the app's screens reached, in order.
         */
        static List<Activity> run(java.io.PrintStream out) {
            List<Activity> screens = new ArrayList<>();
            Activity activity = start(launcherIntent());
            for (int step = 0; step < 10 && activity != null; step++) {
                ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
                screens.add(activity);
                print(out, activity);
                if (activity.getClass().getSimpleName().equals("TermsServicesActivity")) {
                    View accept = activity.findViewById(R.id.addeptContinue);
                    out.println("  [press] Accept and continue");
                    accept.performClick();
                    ShadowLooper.idleMainLooper();
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    if (next != null) {
                        out.println("== " + next.getAction() + " (outside the app)");
                    }
                    break;
                }
                activity = start(next);
            }
            return screens;
        }

        static Activity start(Intent intent) {
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                return controller.setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        static void print(java.io.PrintStream out, Activity activity) {
            out.println("== " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finished)" : ""));
            List<String> texts = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), texts);
            for (String text : texts) {
                out.println("  " + text);
            }
        }

        /** The non-empty texts of the shown TextViews (Buttons included), in tree order. */
        static void texts(View view, List<String> into) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    String id = view.getId() == View.NO_ID ? "" : idName(view) + ": ";
                    into.add(id + text.toString().trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts(group.getChildAt(i), into);
                }
            }
        }

        private static String idName(View view) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "#" + view.getId();
            }
        }
    }
}
