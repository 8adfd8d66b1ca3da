/*
 * Exercises the goods screen's per-item row menu (history, all-store quantities, share), its Excel
 * export, and the goods picker opened from inside a document. It relies on GoodsTest's static
 * helpers for building groups and items and for reading the database, and on DocumentsTest for
 * popups and list rows. Each test starts MainActivity with the terms accepted, builds the Tools /
 * Hand / Hammer fixture with hammer, then checks started intents, dialogs and written workbook
 * files. tearDown clears GoodsTest.CONTROLLERS and calls AppReset.reset. The export and next
 * helpers wait on background writing through Settle.until.
 */
package com.zalremex.stockinventory;

import static com.zalremex.stockinventory.GoodsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AllStoresQuantitiesActivity;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.DocumentActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.ItemHistoryActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jxl.Workbook;

/** Goods: an item's row menu (history, all-store quantities, share), Excel export, document mode. */
@RunWith(RobolectricTestRunner.class)
public class GoodsExportTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper tasks scheduled within the next 13 seconds of virtual time before
        // any test begins.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        GoodsTest.CONTROLLERS.clear();
        // Controllers are cleared before the app state is reset.
        AppReset.reset();
    }

    /** Tools / Hand / Hammer, with 5 received at 4 in the current store; left inside Hand. */
    static void hammer(GoodsActivity goods) {
        // Each group is opened before the next one is added, so Hand is created inside Tools.
        addGroup(goods, "Tools");
        openGroup(goods, "Tools");
        addGroup(goods, "Hand");
        openGroup(goods, "Hand");
        // The item gets barcode "111" and description "steel", which later checks read back.
        save(goods, newItem(goods, "Hammer", "111", "steel"));
        // Receiving 5 at a price of 4 gives a stock of 5.00 and an invoiced value of 5 × 4 = 20.
        receive(goods, "Hammer", "5", "4");
    }

    static void rowMenu(GoodsActivity goods, int entry) {
        // The Hammer row must be on screen, so the list has to be showing Hand when this is
        // called.
        row(goods, "Hammer").findViewById(R.id.imgItemMore).performClick();
        DocumentsTest.popup(entry);
    }

    static List<String> lines(android.app.Activity screen, int listId) {
        List<String> out = new ArrayList<>();
        for (View row : DocumentsTest.rows(screen, listId)) {
            // Each row's visible texts are joined with single spaces; for example, "Main Store
            // 5.00".
            out.add(String.join(" ", DocumentsTest.texts(row)));
        }
        return out;
    }

    @Test
    public void historyAndAllStoreQuantitiesOfAnItemStockedInTwoStores() throws Exception {
        GoodsActivity goods = openGoods(main);
        hammer(goods);
        // A second store holds 3 more through its own incoming document.
        String id = stored("Hammer")[0];
        // Store "2" is inserted straight into the database, bypassing the UI.
        db().storesDao().insert(new Stores("2", "Branch", false, false, 1L));
        db().documentDao().insert(new Document("d2", null, 1, "branch", 1000L, "B-1", "2", "", false));
        // Transaction t2 books 3 Hammers under document d2 in store "2".
        db().transactionsDao().insert(new Transactions("t2", "d2", id, 3, 0, 1000L, "2", "", 4, 6));

        rowMenu(goods, R.id.txtItemHistory);
        ItemHistoryActivity history = started(goods, ItemHistoryActivity.class);
        loaded();
        List<String> docs = lines(history, R.id.rvItemHistory);
        // Only this store's document is listed; the Branch one is not.
        assertEquals(docs.toString(), 1, docs.size());
        // Only the prefix is compared, so the rest of the row text is not pinned.
        assertTrue(docs.get(0), docs.get(0).startsWith("Incoming No(000001) docQuantity: +5.00 "));
        // The invoiced total is 5 received × 4 = 20.00.
        assertEquals("20.00$", ((TextView) history.findViewById(R.id.txtInvoiced)).getText().toString());
        // The listed document, touched and left, hands back the stock of this store only.
        DocumentsTest.rows(history, R.id.rvItemHistory).get(0).findViewById(R.id.mcvDocument).performClick();
        // Touching the document row opens its transaction list.
        CommonTransactionListActivity doc = started(history, CommonTransactionListActivity.class);
        loaded();
        ((EditText) doc.findViewById(R.id.editComment)).setText("checked");
        // The comment is edited before leaving, so leaving goes through the document's back
        // handling.
        doc.onBackPressed();
        loaded();
        // The document's result is handed back to the history screen.
        deliver(history, doc);
        // Its Excel export opens the written history as an .xls.
        shadowOf(history).clickMenuItem(R.id.menu_excel);
        // A hidden progress bar marks the end of the export.
        Settle.until(() -> history.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        Intent open = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", open.getType());
        // The workbook is looked up in the app's root folder by the Uri's last segment. More than
        // one row means the sheet has at least one row after the first.
        assertTrue(Workbook.getWorkbook(new File(AppConstants.getRootFile(history), open.getData().getLastPathSegment())).getSheet(0).getRows() > 1);
        history.onBackPressed();
        deliver(goods, history);
        // The goods list still shows 5.00, because the 3 held in Branch do not count toward the
        // current store.
        assertEquals(List.of("Hammer 5.00"), rows(goods));

        rowMenu(goods, R.id.txtAllStoreQuantity);
        AllStoresQuantitiesActivity all = started(goods, AllStoresQuantitiesActivity.class);
        loaded();
        // The 5 units in Main Store and the 3 in Branch are listed per store.
        assertEquals(List.of("Main Store 5.00", "Branch 3.00"), lines(all, R.id.rvAllStoresQty));
        // The total is 5 + 3 = 8.00.
        assertEquals("8.00", ((TextView) all.findViewById(R.id.txtStoreTotal)).getText().toString());
    }

    @Test
    public void shareSendsTheChosenItemDetails() {
        GoodsActivity goods = openGoods(main);
        hammer(goods);
        rowMenu(goods, R.id.txtItemShare);
        Dialog share = ShadowDialog.getLatestDialog();
        // Three switches are toggled, selecting name, description and quantity for the shared
        // text.
        share.findViewById(R.id.sw_Name).performClick();
        share.findViewById(R.id.sw_Description).performClick();
        share.findViewById(R.id.sw_Quantity).performClick();
        share.findViewById(R.id.btnOk).performClick();
        loaded();
        Intent chooser = shadowOf(goods).getNextStartedActivity();
        // The send Intent is wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // SEND_MULTIPLE is used even when no image is attached.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Each selected field is on its own line, with the quantity written unformatted as 5.0.
        assertEquals("Hammer\nsteel\n5.0\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** An image ticked and shared is shown unticked, and not shared, the next time. */
    @Test
    public void aSharedImageIsNotLeftTickedForTheNextShare() throws Exception {
        GoodsActivity goods = openGoods(main);
        hammer(goods);
        // The image row is inserted straight into the database for the Hammer's id.
        db().itemImagesDao().insert(new ItemImages(stored("Hammer")[0], "hammer.jpg"));
        // An empty file is created in the Images folder so the row has a file on disk.
        new File(AppConstants.getFolder("Images"), "hammer.jpg").createNewFile();
        back(goods);
        openGroup(goods, "Hand");
        List<Integer> shared = new ArrayList<>();
        // Two rounds are run: the first ticks the image and the second ticks nothing.
        for (int time = 0; time < 2; time++) {
            rowMenu(goods, R.id.txtItemShare);
            Dialog share = ShadowDialog.getLatestDialog();
            RecyclerView images = GoodsItemTest.laidOut(share.findViewById(R.id.rvItemImages));
            // The tick overlay must be hidden on both openings; on the second opening this shows
            // the earlier tick was not kept.
            assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.llTransLayer).getVisibility());
            if (time == 0) {
                images.getChildAt(0).findViewById(R.id.mcvImage).performClick();
            }
            share.findViewById(R.id.btnOk).performClick();
            loaded();
            Intent send = shadowOf(goods).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // The size of the EXTRA_STREAM list counts the images shared in each round, so the
            // expected counts are 1 then 0.
            shared.add(send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }
        assertEquals(List.of(1, 0), shared);
    }

    /** Runs the goods menu's Excel export with one of the dialog's options. */
    static void export(GoodsActivity goods, int option) {
        shadowOf(goods).clickMenuItem(R.id.menu_goods_more);
        // Idling lets the overflow popup attach before its entry is searched for.
        ShadowLooper.idleMainLooper();
        // The export entry lives in the popup's window, so it is found across all shown windows.
        findInWindows(R.id.menu_export_to_excel).performClick();
        loaded();
        // The option is one of llOpen, llShare or llSave on the export dialog.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // Nothing is started before the workbook is written on the io thread.
        assertNull(shadowOf(goods).getNextStartedActivity());
    }

    static Intent next(GoodsActivity goods, String action) {
        Intent[] found = new Intent[1];
        Settle.until(() -> {
            Intent next = shadowOf(goods).getNextStartedActivity();
            // Started intents are drained until one has the wanted action. Any other intents on
            // the way are discarded, and polling repeats until a match appears.
            while (next != null && !action.equals(next.getAction())) {
                next = shadowOf(goods).getNextStartedActivity();
            }
            return (found[0] = next) != null;
        });
        return found[0];
    }

    static void assertSheet(File file) throws Exception {
        assertTrue(file + " written", file.length() > 0);
        Workbook book = Workbook.getWorkbook(file);
        // jxl's getCell takes a column then a row, so (0,1) is the first column of the second row
        // and holds the item name.
        assertEquals("Hammer", book.getSheet(0).getCell(0, 1).getContents());
        // The quantity in the third column is written as "5.00".
        assertEquals("5.00", book.getSheet(0).getCell(2, 1).getContents());
        // The workbook is closed after reading.
        book.close();
    }

    @Test
    public void excelExportOpensSharesAndSavesTheWrittenSheet() throws Exception {
        // The Save option writes through MediaStore, so a fake provider is registered for "media".
        Robolectric.setupContentProvider(UsersTest.MediaStoreFake.class, "media");
        GoodsActivity goods = openGoods(main);
        hammer(goods);

        export(goods, R.id.llOpen);
        // The viewer Intent arrives wrapped in a chooser.
        Intent open = next(goods, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
        // The sheet is read from the root folder under the file name taken from the Uri.
        assertSheet(new File(AppConstants.getRootFile(goods), open.getData().getLastPathSegment()));

        export(goods, R.id.llShare);
        // The send Intent is matched by its own action, so it is started without a chooser around
        // it.
        Intent send = next(goods, Intent.ACTION_SEND);
        assertEquals("application/vnd.ms-excel", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zalremex.stockinventory.provider", stream.getAuthority());
        // The FileProvider Uri's last segment names the file written in the root folder.
        assertSheet(new File(AppConstants.getRootFile(goods), stream.getLastPathSegment()));

        // Save goes through MediaStore into Documents/Stock Inventory; nothing is started.
        export(goods, R.id.llSave);
        // The test waits for exactly one non-empty file in the public documents folder.
        File folder = new File(AppConstants.getPublicPDFRootPath());
        Settle.until(() -> {
            File[] files = folder.listFiles();
            return files != null && files.length == 1 && files[0].length() > 0;
        });
        assertSheet(folder.listFiles()[0]);
        // Saving leaves nothing started.
        assertNull(shadowOf(goods).getNextStartedActivity());
    }

    @Test
    public void backInDocumentModeReturnsTheAddedLineAtOnce() {
        // The first goods screen only builds the Hammer fixture.
        GoodsActivity setup = openGoods(main);
        hammer(setup);
        main.findViewById(R.id.mcvDocument).performClick();
        DocumentActivity docs = DocumentsTest.started(main, DocumentActivity.class);
        // The document is created as an Incoming one.
        CommonTransactionListActivity in = DocumentsTest.newDocument(docs, R.id.fabIncoming, -1);
        in.findViewById(R.id.fab_add_item).performClick();
        // The goods list opened from the document serves as a picker.
        GoodsActivity goods = DocumentsTest.started(in, GoodsActivity.class);
        openGroup(goods, "Tools");
        openGroup(goods, "Hand");
        // In this mode, tapping the row opens a quantity-and-price dialog rather than the editor.
        row(goods, "Hammer").findViewById(R.id.mcvGoodsItem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText("2");
        ((EditText) dialog.findViewById(R.id.etPrice)).setText("4");
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        goods.onBackPressed();
        // Back leaves from the inner group at once, without climbing a level first.
        assertTrue(goods.isFinishing());
        // The navigation path still shows the inner group, which confirms the screen did not climb
        // a level.
        assertEquals("/ Tools/ Hand", ((TextView) goods.findViewById(R.id.txtNavigatePath)).getText().toString());
        // The picker's result is handed to the document, which then lists the line.
        DocumentsTest.deliver(in, goods);
        assertEquals(List.of("Hammer"), DocumentsTest.lineNames(in));
    }

    private static View findInWindows(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            // Windows are searched newest first, so a freshly shown popup wins over older windows
            // that share the id.
            for (int r = roots.size() - 1; r >= 0; r--) {
                View found = roots.get(r).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as test failures.
            throw new AssertionError(e);
        }
        throw new AssertionError("no shown view " + id);
    }
}
