/*
 * Drives the barcode scanner without a camera: each test opens FullScreenScannerActivity from a
 * screen, feeds it a decoded EAN_13 result through handleResult, then returns its result to the
 * calling screen through the DocumentsTest helpers. setUp accepts the terms, grants camera
 * permission, builds the dashboard and seeds three items, two of which share the barcode 222, so
 * both the single-match and the multi-match paths can be reached. A scan only idles the main
 * looper once, so each step that waits on background work (the quantity dialog, the item sheet)
 * polls with Settle.until before touching the views. AppReset.reset after each test clears what
 * the test left behind.
 */
package com.zalremex.stockinventory;

import static com.zalremex.stockinventory.DocumentsTest.db;
import static com.zalremex.stockinventory.DocumentsTest.deliver;
import static com.zalremex.stockinventory.DocumentsTest.loaded;
import static com.zalremex.stockinventory.DocumentsTest.query;
import static com.zalremex.stockinventory.DocumentsTest.rows;
import static com.zalremex.stockinventory.DocumentsTest.started;
import static com.zalremex.stockinventory.DocumentsTest.text;
import static com.zalremex.stockinventory.DocumentsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalremex.stockinventory.Activity.AddGroupActivity;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.DocumentActivity;
import com.zalremex.stockinventory.Activity.FullScreenScannerActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Barcode: the camera is fed through handleResult; scan into a field, batch scan into a document. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    /**
     * Dashboard built fresh in setUp; every test starts its clicks from here.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Set before MainActivity is built, so the dashboard comes up with the terms already
        // accepted.
        AppPref.setIsTermOfService(true);
        // Granted on the application shadow up front, so FullScreenScannerActivity opens with the
        // camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirteen seconds of main-looper time let delayed work posted during the dashboard's
        // start run before any test clicks.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        // Barcode 111 matches only apple, 222 matches both pear and plum, and no item has 999; the
        // batch test depends on exactly these counts.
        db().itemMasterDao().insert(new ItemMaster("apple", null, "Apple", "111", "", 2, 3, 0));
        db().itemMasterDao().insert(new ItemMaster("pear", null, "Pear", "222", "", 5, 8, 0));
        db().itemMasterDao().insert(new ItemMaster("plum", null, "Plum", "222", "", 4, 6, 0));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the app state this test left behind so the next test starts clean.
        AppReset.reset();
    }

    /**
     * Stands in for a camera read: the barcode text is wrapped as an EAN_13 result whatever its
     * length, and one looper idle runs what handleResult posted, without waiting for background
     * lookups.
     */
    static void scan(FullScreenScannerActivity scanner, String barcode) {
        scanner.handleResult(new Result(barcode, null, null, BarcodeFormat.EAN_13));
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the quantity/price dialog the scan opens, fills it and saves. */
    static void quantity(String qty, String price) {
        // The dialog appears only after the scanned barcode has been looked up off the main
        // thread, so this polls for a showing dialog that actually holds the quantity field.
        Settle.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.etQuantity) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the quantity is prefilled with 1 before it is overwritten.
        assertEquals("1", ((EditText) dialog.findViewById(R.id.etQuantity)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText(qty);
        ((EditText) dialog.findViewById(R.id.etPrice)).setText(price);
        // Saving closes the dialog and adds the line with the typed quantity and price.
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Single scan path: Goods, the group FAB, AddGroupActivity's barcode icon, then the scanner;
     * the scanned text must land verbatim in the group's barcode field.
     */
    @Test
    public void singleScanFillsTheGroupBarcodeField() {
        main.findViewById(R.id.mcvGoods).performClick();
        GoodsActivity goods = started(main, GoodsActivity.class);
        // Takes main's next started intent off its queue so it is not left over once the test has
        // moved on to GoodsActivity.
        shadowOf(main).getNextStartedActivity();
        goods.findViewById(R.id.fab_Group).performClick();
        AddGroupActivity add = started(goods, AddGroupActivity.class);

        add.findViewById(R.id.imgBarcode).performClick();
        FullScreenScannerActivity scanner = started(add, FullScreenScannerActivity.class);
        scan(scanner, "4006381333931");
        // Hands the scanner's finished result back to AddGroupActivity, which writes it into its
        // field.
        deliver(add, scanner);
        assertEquals("4006381333931", text(add, R.id.InputEditGroupBarcode));
    }

    @Test
    public void batchScanAddsLinesAndSearchScanFindsThem() {
        main.findViewById(R.id.mcvDocument).performClick();
        DocumentActivity docs = started(main, DocumentActivity.class);
        // Creates a new incoming document through the documents screen's incoming FAB and opens
        // its line list.
        CommonTransactionListActivity doc = DocumentsTest.newDocument(docs, R.id.fabIncoming, -1);

        shadowOf(doc).clickMenuItem(R.id.menu_barcode_scan);
        // Peeked, not taken, so started() can still pick up the same intent; BatchOption 2 is what
        // the batch-scan menu item sends.
        Intent request = shadowOf(doc).peekNextStartedActivity();
        assertEquals(2, request.getIntExtra("BatchOption", 0));
        FullScreenScannerActivity scanner = started(doc, FullScreenScannerActivity.class);

        // One match: straight to the quantity dialog.
        scan(scanner, "111");
        // Apple ends with quantity 4, the apple|4 row checked below.
        quantity("4", "2");
        // Two items share 222: the sheet lists both and the picked one is added.
        scan(scanner, "222");
        // Barcode 222 has two matches, so instead of a dialog the scanner shows a fragment tagged
        // BottomSheet listing them.
        Settle.until(() -> scanner.getSupportFragmentManager().findFragmentByTag("BottomSheet") != null);
        DialogFragment sheet = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getView().findViewById(R.id.rvBatchScanItem);
        // Without a measure and layout pass the RecyclerView binds no children and getChildCount
        // would be 0; the 1000x2000 box fits both rows, pear and plum.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        View plum = null;
        // Plum's row is found by its texts, not by position, since the test does not fix the order
        // of the two matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", texts(list.getChildAt(i))).contains("Plum")) {
                plum = list.getChildAt(i);
            }
        }
        assertNotNull("no Plum row", plum);
        // Selecting the row and then ivDone confirms the choice, which opens the same quantity
        // dialog as a single match.
        plum.findViewById(R.id.mcvBatchGoodsItem).performClick();
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        // Plum ends with quantity 3; pear is never added.
        quantity("3", "4");
        // An unknown barcode adds nothing; cancelling the sheet adds nothing.
        scan(scanner, "999");
        // The unknown barcode opens no quantity dialog; this only waits until the latest dialog is
        // gone before scanning again.
        Settle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        scan(scanner, "222");
        Settle.until(() -> scanner.getSupportFragmentManager().findFragmentByTag("BottomSheet") != null);
        ((DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("BottomSheet"))
                .getView().findViewById(R.id.ivBack).performClick();
        ShadowLooper.idleMainLooper();

        // Closing the scanner returns the batch to the document; the lines were already saved, as
        // the queries below show.
        scanner.onBackPressed();
        deliver(doc, scanner);
        // Two entries: apple 4 and plum 3, from three scans that matched and two that added
        // nothing; all lines sit in the one document.
        assertEquals("TOTAL ENTRIES: 2", text(doc, R.id.txtNumberOfLine));
        assertEquals(List.of("apple|4", "plum|3"), query("select ItemId, ItemQuantity from Transactions order by ItemId"));
        assertEquals(List.of("1"), query("select count(*) from Document"));

        // The search bar's scan only fills the search text; search then finds the line.
        shadowOf(doc).clickMenuItem(R.id.menu_search);
        // The search bar's barcode icon opens the scanner in single mode, whose result only fills
        // the search text.
        doc.findViewById(R.id.search_barcode).performClick();
        FullScreenScannerActivity single = started(doc, FullScreenScannerActivity.class);
        scan(single, "222");
        deliver(doc, single);
        assertEquals("222", text(doc, R.id.et_search));
        doc.findViewById(R.id.search).performClick();
        // Waits for the search results to load before reading the rows.
        loaded();
        List<View> found = rows(doc, R.id.rvItemList);
        // Barcode 222 matches pear and plum, but only plum has a line in this document, so exactly
        // one row is found.
        assertEquals(1, found.size());
        assertTrue(texts(found.get(0)).contains("txtItemName: Plum"));
        // The search keeps the document screen open.
        assertFalse(doc.isFinishing());
    }
}
