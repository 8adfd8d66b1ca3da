/*
 * Drives the generated-reports screen end to end against FakeMediaStore, registered for the
 * "media" authority. setUp seeds two real files: an .xls added at 1000 and a .pdf added at 2000.
 * The test opens the screen from MainActivity's tile, then checks open, share and delete.
 * Background work is awaited by polling the main looper, and popup menus are reached through the
 * window manager's root views by reflection.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.GeneratedReportsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.AppPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * GeneratedReportsActivity from the dashboard tile: the report files saved in Documents/Stock
 * Inventory (MediaStore, from Android Q on) listed newest first, opened, shared and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedReportsTest {
    /**
     * This is the base that item ids are appended to when checking the Uri handed to a viewer.
     */
    private static final Uri FILES = MediaStore.Files.getContentUri("external");

    @Before
    public void setUp() throws Exception {
        // The provider's table is static, so it is emptied before the provider is registered and
        // seeded.
        FakeMediaStore.FILES.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        AppPref.setIsTermOfService(true);
        // The added times 1000 and 2000 make the PDF the newer file, so it should be listed first.
        FakeMediaStore.add(7, "Goods.xls", "Documents/Stock Inventory/", 1000, file("Goods.xls", "xls"));
        FakeMediaStore.add(8, "Report.pdf", "Documents/Stock Inventory/", 2000, file("Report.pdf", "%PDF-1.4"));
    }

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
        FakeMediaStore.FILES.clear();
    }

    private static File file(String name, String text) throws Exception {
        // Real files are written to the cache directory so that the size column and openFile have
        // content behind them.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, 10 ms apart, gives roughly three seconds of wall time. Each round
        // first runs the main looper so posted results land. The condition is checked before any
        // sleep, so an already-true condition returns after one idle.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Thrown only when the condition never became true within the 300 rounds.
        throw new AssertionError("timed out");
    }

    /** Clicks the item with this id in the popup menu shown last (its list is the newest window). */
    private static void clickPopupItem(int id) throws Exception {
        // Idling first lets the popup be attached before its window is looked up.
        ShadowLooper.idleMainLooper();
        // WindowManagerGlobal's mViews field holds the root view of every attached window. Its
        // last entry is the newest window, which is the popup that was just shown.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        java.util.List<?> windows = (java.util.List<?>) field.get(global);
        // If the newest window holds no ListView, findList returns null and the next line fails.
        ListView items = findList((View) windows.get(windows.size() - 1));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched by menu id rather than position, so the order of the menu does
            // not matter.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                // A null view is passed and the position doubles as the row id; the click is
                // routed by the ListView's item-click handling.
                items.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    private static ListView findList(View view) {
        // The search is depth first and returns the first ListView found in child order.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsOpensSharesAndDeletesTheSavedReports() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mcvGeneratedReports).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The screen is built from the Intent that MainActivity started, so it receives the same
        // extras the tile sent.
        GeneratedReportsActivity screen = Robolectric.buildActivity(GeneratedReportsActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvGeneratedReports);
        // The adapter is attached after a background load, so the test polls for it.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080×4000 makes the RecyclerView create child views. The
        // height fits both rows, so getChildAt(0) and getChildAt(1) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // Open: the newest file (the PDF) is first, handed to a viewer as a PDF.
        list.getChildAt(0).findViewById(R.id.mcvFileReport).performClick();
        // The started Intent wraps the viewer Intent in EXTRA_INTENT.
        Intent open = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Id 8 is the seeded PDF, which confirms the newest-first order.
        assertEquals(ContentUris.withAppendedId(FILES, 8), open.getData());
        assertEquals("application/pdf", open.getType());
        // The second row is the older .xls, with id 7.
        list.getChildAt(1).findViewById(R.id.mcvFileReport).performClick();
        open = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", open.getType());

        // Share: the file is copied into filesDir/temp and sent through the app's FileProvider.
        list.getChildAt(0).findViewById(R.id.mcvMore).performClick();
        // The share entry sits in the row's overflow popup.
        clickPopupItem(R.id.txtReportShare);
        // A one-slot array lets the lambda store the Intent it found.
        Intent[] share = new Intent[1];
        // Sharing copies the file before anything is started, so the test polls for the start.
        await(() -> (share[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri comes from the app's FileProvider, not MediaStore.
        assertEquals("com.zalremex.stockinventory.provider", stream.getAuthority());
        File copy = new File(screen.getFilesDir(), "temp/Report.pdf");
        // The copied bytes must equal the seeded "%PDF-1.4".
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));

        // Delete, after the confirmation: the MediaStore entry and the list row go.
        list.getChildAt(1).findViewById(R.id.mcvMore).performClick();
        clickPopupItem(R.id.txtReportDelete);
        // The latest dialog is the delete confirmation opened by the popup entry.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDelete).performClick();
        // The removal is asynchronous; the list drops from two rows to one.
        await(() -> list.getAdapter().getItemCount() == 1);
        // Only the .xls row was removed from the provider's table, and the PDF remains.
        assertEquals(1, FakeMediaStore.FILES.size());
        assertEquals("Report.pdf", FakeMediaStore.FILES.get(0)[1]);
        // One report remains, so the empty-state view stays hidden.
        assertTrue(screen.findViewById(R.id.nodata).getVisibility() != View.VISIBLE);
    }
}
