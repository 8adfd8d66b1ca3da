/*
 * Drives the dashboard's backup, restore list, restore and delete flows under Robolectric against
 * LocalDriveServer, a local HTTP server whose stored files and request log the tests inspect.
 * setUp points the Drive client at it through a system property and tearDown undoes that along
 * with purchase and static app state. Helpers open the backup and restore dialog, idle the main
 * looper until a condition holds, and read rows of the restore list.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SettingsPlayStore;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Activity.SettingsListActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.backupRestore.BackupRestore;
import com.zalremex.stockinventory.backupRestore.RestoreDriveListActivity;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.User;

import localdrive.LocalDriveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Backup and restore to Drive, from the dashboard, against the local Drive stand-in server
 * (stubs/localdrive/LocalDriveServer) that the Drive client is pointed at by the root URL property.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private LocalDriveServer server;
    private MainActivity main;
    /**
     * Kept by openList so the restore test can hand the list's result back to the dashboard with
     * the matching intent.
     */
    private Intent listIntent;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one; rootUrl
        // reports the one chosen.
        server = LocalDriveServer.start(0);
        // Set before any activity is built, so the Drive client created during the test uses the
        // local server's root URL.
        System.setProperty(BackupRestore.DRIVE_ROOT_URL_PROPERTY, server.rootUrl());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared first so no later test reaches a stopped server; then unpaid state and the
        // static database and file-provider caches are reset.
        System.clearProperty(BackupRestore.DRIVE_ROOT_URL_PROPERTY);
        server.stop();
        SettingsPlayStore.reset();
        AppReset.reset();
    }

    private static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    private static void settle(BooleanSupplier done) {
        // A 20000 ms wall-clock limit: each pass moves the main looper clock by one second so
        // callbacks posted from background work can run, and a condition still false after 20 s
        // fails the test with "timed out" rather than hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    private void dashboard(boolean pro) {
        if (pro) {
            // Lifetime is granted before the activity is built so its start-up check sees it;
            // settle then waits until that check has switched the pro flag on.
            SettingsPlayStore.ownLifetime();
        }
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (pro) {
            settle(AppPref::getProversion);
        }
    }

    private static User customer(String id) {
        User user = new User(id, "Customer " + id);
        // Type 1 is the same value the tests pass to getDashboardUserCount, so these customers are
        // the ones counted there.
        user.type = 1;
        return user;
    }

    private static File image(String name) {
        return new File(AppConstants.getFolder("Images"), name);
    }

    /** Drawer row "Backup & Restore", then the option row given. */
    private void option(int row) {
        // Pro users get a dialog from this row; the row id given is clicked inside the latest
        // dialog, so the caller must have made the dashboard pro first.
        main.findViewById(R.id.ll_backup_restore).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void backup() {
        // Counting first lets the check below prove exactly one new file, and resetting toasts
        // lets settle wait for this backup's toast rather than an old one.
        int before = server.files().size();
        ShadowToast.reset();
        option(R.id.rlBackupNext);
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Exported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.files().size());
    }

    private RestoreDriveListActivity openList(int expectedRows) {
        option(R.id.rlRestoreNext);
        // The list opens through an intent that Robolectric records but does not launch, so the
        // test builds the activity itself from that intent.
        listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(RestoreDriveListActivity.class.getName(), listIntent.getComponent().getClassName());
        RestoreDriveListActivity list = Robolectric.buildActivity(RestoreDriveListActivity.class, listIntent).setup().get();
        // The list loads from the server in the background; settle waits until the adapter holds
        // the expected number of rows.
        settle(() -> rows(list).getAdapter().getItemCount() == expectedRows);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Measuring and laying out at 1000 x 3000 makes the list bind its rows so view holders can
        // be looked up by position.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    private static String rowText(Activity list, int position, int id) {
        View row = rows(list).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row's icon and confirms the dialog it opens. */
    private static void tapRow(Activity list, int position, int icon) {
        rows(list).findViewHolderForAdapterPosition(position).itemView.findViewById(icon).performClick();
        // The icon opens a confirmation dialog for both restore and delete; its confirm button is
        // clicked by the btnDelete id in either case.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> zipEntries(byte[] zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // getNextEntry returns null after the last entry, ending the loop.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        return names;
    }

    @Test
    public void unpaidDrawerAndSettingsRowsOpenPremium() {
        dashboard(false);
        main.findViewById(R.id.ll_backup_restore).performClick();
        ShadowLooper.idleMainLooper();
        // Unpaid, the drawer row starts the premium screen instead of opening the backup dialog.
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_Settings).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SettingsListActivity settings = Robolectric.buildActivity(SettingsListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = settings.findViewById(R.id.rvSettingsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 4 is the settings row whose click starts premium for unpaid users; the server
        // staying empty shows no backup ran.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.files().isEmpty());
    }

    @Test
    public void backupZipsDatabaseAndImagesIntoAppDataFolder() throws Exception {
        dashboard(true);
        db().userDao().insert(customer("c1"));
        Files.write(image("item1.jpg").toPath(), new byte[]{1, 2, 3});

        backup();
        LocalDriveServer.StoredFile file = server.files().get(0);
        assertTrue(file.name, file.name.startsWith("Backup_") && file.name.endsWith(".zip"));
        assertEquals("application/zip", file.mimeType);
        assertEquals(List.of("appDataFolder"), file.parents);
        List<String> entries = zipEntries(file.content);
        assertTrue(entries.toString(), entries.contains("StockInventory.db"));
        // Counting the entry, not just finding it, shows the image was added only once.
        assertEquals(entries.toString(), 1, entries.stream().filter("Images/item1.jpg"::equals).count());
        // The request log shows a resumable upload was used.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("uploadType=resumable")));
        // The upload reported its progress in the progress dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .map(d -> d.findViewById(R.id.txtExecuteTime))
                .anyMatch(v -> v != null && ((TextView) v).getText().toString().equals("Uploading to drive... 100%")));
    }

    @Test
    public void listShowsBackupsWithNameDateSizeAndSorts() throws Exception {
        dashboard(true);
        backup();
        // Keeps the two backups' times apart so sorting by time has a defined order.
        Thread.sleep(5);
        backup();
        RestoreDriveListActivity list = openList(2);
        List<LocalDriveServer.StoredFile> files = server.files();
        String first = rowText(list, 0, R.id.txtName);
        assertEquals(files.get(0).name, first);
        // Sizes are whole kilobytes by integer division: 2500 bytes shows as 2KB and anything
        // under 1024 bytes as 0KB.
        assertEquals(files.get(0).content.length / 1024 + "KB", rowText(list, 0, R.id.txtSize));
        assertFalse(rowText(list, 0, R.id.txtDate).isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /drive/v3/files?") && r.contains("spaces=appDataFolder")));

        // The first tap sorts oldest first, the second newest first.
        shadowOf(list).clickMenuItem(R.id.sort);
        assertEquals(files.get(0).name, rowText(list, 0, R.id.txtName));
        shadowOf(list).clickMenuItem(R.id.sort);
        assertEquals(files.get(1).name, rowText(list, 0, R.id.txtName));
    }

    @Test
    public void restoreBringsBackTheBackedUpDataAndRefreshesTheDashboard() throws Exception {
        dashboard(true);
        db().userDao().insert(customer("c1"));
        Files.write(image("item1.jpg").toPath(), new byte[]{1, 2, 3});
        backup();

        // Two more customers and a deleted image make the current state differ from the backup, so
        // the restore's effect is visible.
        db().userDao().insert(customer("c2"));
        db().userDao().insert(customer("c3"));
        assertTrue(image("item1.jpg").delete());
        // setData recounts customers so the dashboard shows 3 before the restore.
        main.setData();
        assertEquals("3", ((TextView) main.findViewById(R.id.customerCount)).getText().toString());

        RestoreDriveListActivity list = openList(1);
        ShadowToast.reset();
        tapRow(list, 0, R.id.imgRestore);
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Imported successfully", ShadowToast.getTextOfLatestToast());
        // After restore the database holds only the backed-up customer and the image file is back
        // on disk.
        assertEquals(1, db().storesDao().getDashboardUserCount(1));
        assertTrue(image("item1.jpg").exists());

        list.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list's result reaches the dashboard only through receiveResult here; once delivered
        // the dashboard refreshes, and settle waits for the count to read 1.
        shadowOf(main).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        TextView count = main.findViewById(R.id.customerCount);
        settle(() -> count.getText().toString().equals("1"));
    }

    /** Stores a file in appDataFolder through the stand-in's resumable upload, as a backup would. */
    private void upload(String name, byte[] content) throws Exception {
        // The first request sends only metadata; its Location header names the session URL that
        // the second request fills with the bytes.
        HttpURLConnection open = (HttpURLConnection) new URL(server.rootUrl() + "upload/drive/v3/files?uploadType=resumable").openConnection();
        open.setRequestMethod("POST");
        open.setRequestProperty("Authorization", "Bearer " + LocalDriveServer.TOKEN);
        open.setDoOutput(true);
        open.getOutputStream().write(("{\"name\":\"" + name + "\",\"mimeType\":\"application/zip\",\"parents\":[\"appDataFolder\"]}")
                .getBytes(StandardCharsets.UTF_8));
        HttpURLConnection put = (HttpURLConnection) new URL(open.getHeaderField("Location")).openConnection();
        put.setRequestMethod("PUT");
        put.setRequestProperty("Authorization", "Bearer " + LocalDriveServer.TOKEN);
        put.setDoOutput(true);
        put.getOutputStream().write(content);
        assertEquals(200, put.getResponseCode());
    }

    @Test
    public void restoreOfABackupThatIsNoZipFailsAndKeepsTheData() throws Exception {
        dashboard(true);
        db().userDao().insert(customer("c1"));
        // Content that is not a zip is stored under a backup-style name so it appears in the list
        // like a real backup.
        upload("Backup_broken.zip", "not a zip".getBytes(StandardCharsets.UTF_8));

        RestoreDriveListActivity list = openList(1);
        ShadowToast.reset();
        tapRow(list, 0, R.id.imgRestore);
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to import", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().storesDao().getDashboardUserCount(1));
    }

    @Test
    public void deleteRemovesTheBackupFromDriveAndTheList() {
        dashboard(true);
        backup();
        RestoreDriveListActivity list = openList(1);
        ShadowToast.reset();
        tapRow(list, 0, R.id.imgDelete);
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("File delete", ShadowToast.getTextOfLatestToast());
        // The file is gone from the server and the adapter; the empty-state view shows when no
        // rows remain.
        assertTrue(server.files().isEmpty());
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linNoData).getVisibility());
    }
}
