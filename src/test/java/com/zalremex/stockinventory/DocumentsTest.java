/*
 * Robolectric tests that drive the document screens end to end: dashboard, document list, new
 * document, the goods screen for adding lines, and back again. Each test then checks the database
 * rows, the list and the dashboard totals. setUp builds the dashboard, inserts two goods and a
 * second store named Branch, and each test starts from that state. Screens are chained by hand:
 * started() only peeks the next intent and builds that activity. deliver() or backToDashboard()
 * later take that intent off the queue and answer it with the finished screen's result. The static
 * helpers are shared; DatabaseTest calls query.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.DocumentActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.ItemMissingActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.model.ItemCombine;
import com.zalremex.stockinventory.database.roomDatabase.Stores;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Documents: the four types with lines from the dashboard, header, lines, missing items, list. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * The dashboard built in setUp. openDocuments and backToDashboard start from it and return to
     * it, and dashboard() reads its figures.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The looper is idled for simulated time so queued startup work runs before any rows are
        // added.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        // Goods and a second store are put in place directly.
        db().itemMasterDao().insert(new ItemMaster("apple", null, "Apple", "111", "", 2, 3, 0));
        db().itemMasterDao().insert(new ItemMaster("pear", null, "Pear", "222", "", 5, 8, 0));
        // Branch has id "2" and is the only other store, so it is destination row 0 in the
        // transfer sheet.
        db().storesDao().insert(new Stores("2", "Branch", false, false, 1L));
    }

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    /**
     * The same database instance the app uses, reached through the application context.
     */
    static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    /** Waits for the latest progress dialog to close. */
    static void loaded() {
        // The dialog is captured once, so a dialog opened later is not waited for; a null dialog
        // passes at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        Settle.until(() -> progress == null || !progress.isShowing());
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        // peek leaves the intent queued. deliver or backToDashboard takes it off later and uses it
        // as the request the result answers.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the exact started intent, so its extras reach onCreate.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Waits for a loading dialog the new screen may have opened.
        loaded();
        return activity;
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void deliver(Activity from, Activity finished) {
        // The request must still be the next queued intent, so nothing else may be started from
        // this screen between started() and this call.
        Intent request = shadowOf(from).getNextStartedActivity();
        // Fails unless the finished screen has called finish().
        assertTrue(finished.isFinishing());
        // The result code and data intent are read from the finished screen's shadow and passed on
        // as they are.
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so adapter updates are applied. measure and a 1000 × 6000 layout then make the
     * RecyclerView bind rows, and only the children laid out in that area are returned.
     */
    static List<View> rows(Activity activity, int listId) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The texts come back as a flat list; callers match entries such as "txtItemName: Apple" in
     * it.
     */
    static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        StartApp.StartPath.texts(view, into);
        return into;
    }

    DocumentActivity openDocuments() {
        main.findViewById(R.id.mcvDocument).performClick();
        return started(main, DocumentActivity.class);
    }

    /**
     * Joins quantity total, value total and document count with " | ". Callers strip "$" so the
     * comparison does not depend on the currency sign.
     */
    String dashboard() {
        return text(main, R.id.txtTotalQty) + " | " + text(main, R.id.txtTotalValue) + " | " + text(main, R.id.documentCount);
    }

    /** Presses one of the new-document buttons; for a transfer, picks the destination row given. */
    static CommonTransactionListActivity newDocument(DocumentActivity docs, int fab, int destinationRow) {
        docs.findViewById(fab).performClick();
        ShadowLooper.idleMainLooper();
        // Only a transfer asks for a destination first. The sheet is the shown dialog that holds
        // rvStoreDestination, and AssertionError is thrown if none is showing.
        if (fab == R.id.fabTransfer) {
            loaded();
            Dialog sheet = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.rvStoreDestination) != null)
                    .findFirst().orElseThrow(AssertionError::new);
            RecyclerView destinations = sheet.findViewById(R.id.rvStoreDestination);
            destinations.measure(0, 0);
            destinations.layout(0, 0, 1000, 2000);
            // Other types ignore destinationRow; callers pass -1 for them.
            destinations.getChildAt(destinationRow).performClick();
            // btnSave confirms the destination, and the document screen starts once the looper
            // idles.
            sheet.findViewById(R.id.btnSave).performClick();
            ShadowLooper.idleMainLooper();
        }
        return started(docs, CommonTransactionListActivity.class);
    }

    /** Adds lines from goods: name, quantity, price, ...; comes back to the document. */
    static void addLines(CommonTransactionListActivity doc, String... lines) {
        doc.findViewById(R.id.fab_add_item).performClick();
        GoodsActivity goods = started(doc, GoodsActivity.class);
        // lines is read in triples of name, quantity and price, so "Apple", "10", "2" adds 10
        // Apple at 2.
        for (int i = 0; i < lines.length; i += 3) {
            String name = lines[i];
            // The failure message lists every goods row's texts so a run can show what was on
            // screen.
            View row = rows(goods, R.id.rvGroup).stream().filter(r -> texts(r).contains("txtItemName: " + name))
                    .findFirst().orElseThrow(() -> new AssertionError("no goods row " + name + " in "
                            + rows(goods, R.id.rvGroup).stream().map(DocumentsTest::texts).collect(java.util.stream.Collectors.toList())));
            row.findViewById(R.id.mcvGoodsItem).performClick();
            // Tapping a goods row opens the quantity and price dialog, and btnSave in it adds the
            // line.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etQuantity)).setText(lines[i + 1]);
            ((EditText) dialog.findViewById(R.id.etPrice)).setText(lines[i + 2]);
            dialog.findViewById(R.id.btnSave).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Back from goods must finish it; deliver then hands its result to the document.
        goods.onBackPressed();
        deliver(doc, goods);
    }

    /** Leaves the document with back; the list screen receives whatever it returns. */
    static void close(DocumentActivity docs, CommonTransactionListActivity doc) {
        // Back saves and finishes the document. loaded waits for its progress dialog before the
        // result goes to the list.
        doc.onBackPressed();
        loaded();
        deliver(docs, doc);
    }

    void backToDashboard(DocumentActivity docs) {
        // The list screen is left with back. Its request on the dashboard is answered with
        // RESULT_CANCELED, and idling lets the dashboard refresh its figures.
        docs.onBackPressed();
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * One string per visible row, with the row's texts joined by spaces so a document number can
     * be found with contains.
     */
    static List<String> documentRows(DocumentActivity docs) {
        List<String> out = new ArrayList<>();
        for (View row : rows(docs, R.id.rvDocument)) {
            out.add(String.join(" ", texts(row)));
        }
        return out;
    }

    @Test
    public void fourDocumentTypesFromTheDashboardMoveStock() {
        assertEquals("0.00 | 0.00 | 0", dashboard().replace("$", ""));
        DocumentActivity docs = openDocuments();

        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        // Adds 10 Apple at 2 and 4 Pear at 5.
        addLines(in, "Apple", "10", "2", "Pear", "4", "5");
        assertEquals("TOTAL ENTRIES: 2", text(in, R.id.txtNumberOfLine));
        close(docs, in);

        CommonTransactionListActivity out = newDocument(docs, R.id.fabOutgoing, -1);
        addLines(out, "Apple", "3", "3");
        close(docs, out);

        CommonTransactionListActivity transfer = newDocument(docs, R.id.fabTransfer, 0);
        addLines(transfer, "Apple", "2", "2", "Pear", "1", "5");
        close(docs, transfer);

        CommonTransactionListActivity stock = newDocument(docs, R.id.fabStockTaking, -1);
        addLines(stock, "Pear", "1", "5");
        close(docs, stock);

        // Four documents, one of each type, all in Main Store.
        assertEquals("TOTAL ENTRIES: 4", text(docs, R.id.txtNumberOfLine));
        backToDashboard(docs);
        // Main Store: Apple 10 - 3 - 2 = 5 at 2, Pear 4 - 1 transferred, then counted 1, at 5.
        System.out.println("dashboard after: " + dashboard());
        // The value is 5 Apple × 2 + 1 Pear × 5 = 15.00.
        assertEquals("6.00 | 15.00 | 4", dashboard().replace("$", ""));
    }

    /** One row of a query as text, values joined with "|". */
    static List<String> query(String sql, Object... args) {
        // Returns one string per result row, with the columns read through getString and joined
        // with "|", e.g. "apple|2". args bind to ? placeholders, and try-with-resources closes the
        // cursor.
        List<String> out = new ArrayList<>();
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getString(i));
                }
                out.add(String.join("|", row));
            }
        }
        return out;
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null.
     */
    static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an entry of the (AppCompat) popup menu the last click opened. */
    static void popup(int itemId) {
        // Idles first so the popup is shown; the window is the latest one the application shadow
        // recorded.
        ShadowLooper.idleMainLooper();
        PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView menuList = findList(window.getContentView());
        // Entries are matched on MenuItem id rather than position, so menu order does not matter.
        // performItemClick passes the adapter's item id as a tap would.
        for (int i = 0; i < menuList.getAdapter().getCount(); i++) {
            Object item = menuList.getAdapter().getItem(i);
            if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == itemId) {
                menuList.performItemClick(null, i, menuList.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    /**
     * The latest dialog must be a confirm dialog with btnDelete; any progress dialog the delete
     * opens is waited for.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        loaded();
    }

    static View line(CommonTransactionListActivity doc, String name) {
        return rows(doc, R.id.rvItemList).stream().filter(r -> texts(r).contains("txtItemName: " + name))
                .findFirst().orElseThrow(() -> new AssertionError("no line " + name));
    }

    @Test
    public void headerTypedAfterLinesIsSavedAndTotalsFollowLineDeletes() {
        DocumentActivity docs = openDocuments();
        // A new document left with only a header typed has no Document row: nothing comes back.
        CommonTransactionListActivity draft = newDocument(docs, R.id.fabIncoming, -1);
        ((EditText) draft.findViewById(R.id.editComment)).setText("draft");
        close(docs, draft);
        // close went through deliver, so the list received this cancelled result and lists
        // nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(draft).getResultCode());
        assertEquals("TOTAL ENTRIES: 0", text(docs, R.id.txtNumberOfLine));

        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        // 2 Apple + 3 Pear give the QTY 5.00 checked below.
        addLines(in, "Apple", "2", "2", "Pear", "3", "5");
        ((EditText) in.findViewById(R.id.editComment)).setText("late note");
        ((EditText) in.findViewById(R.id.documentNumber)).setText("IN-77");
        // The comment and number were typed after the lines existed; the query after closing shows
        // both were stored.
        assertEquals("QTY: 5.00", text(in, R.id.txtDocQtyTotal));
        // imgItemMore opens the line's popup. Its delete entry asks for confirmation, and after
        // confirm only Apple's 2 remain.
        line(in, "Pear").findViewById(R.id.imgItemMore).performClick();
        popup(R.id.txtDeleteDocumentInSide);
        confirm();
        assertEquals("TOTAL ENTRIES: 1", text(in, R.id.txtNumberOfLine));
        assertEquals("QTY: 2.00", text(in, R.id.txtDocQtyTotal));
        close(docs, in);

        assertEquals(List.of("late note|IN-77"), query("select Comments, DocumentNumber from Document"));
        // Pear's line is gone from the database as well as from the screen.
        assertEquals(List.of("apple|2"), query("select ItemId, ItemQuantity from Transactions"));
        List<String> listed = documentRows(docs);
        assertEquals(1, listed.size());
        assertTrue(listed.get(0), listed.get(0).contains("IN-77"));
    }

    @Test
    public void stockTakingOfMissingItemsJoinsTheOpenDocument() {
        // Seeded history for Main Store: d0 receives Apple 10 and Pear 4.
        db().documentDao().insert(new Document("d0", null, 1, "", 1000L, "000001", "1", "", false));
        db().transactionsDao().insert(new Transactions("t1", "d0", "apple", 10, 0, 1000L, "1", "", 2, 3));
        db().transactionsDao().insert(new Transactions("t2", "d0", "pear", 4, 0, 1000L, "1", "", 5, 8));
        // 2 Pear go to Branch, which sends 1 back: 3 are left here.
        db().documentDao().insert(new Document("d1", null, 3, "", 1000L, "000001", "1", "2", false));
        db().transactionsDao().insert(new Transactions("t3", "d1", "pear", 2, 0, 1000L, "1", "2", 5, 8));
        db().documentDao().insert(new Document("d2", null, 3, "", 1000L, "000002", "2", "1", false));
        // d2 goes from Branch ("2") to Main Store ("1"), so Pear here is 4 − 2 + 1 = 3.
        db().transactionsDao().insert(new Transactions("t4", "d2", "pear", 1, 0, 1000L, "2", "1", 5, 8));
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity stock = newDocument(docs, R.id.fabStockTaking, -1);
        // Apple is counted by hand at 8; Pear is left for the missing-items screen.
        addLines(stock, "Apple", "8", "2");

        // The missing-items entry sits in the overflow popup and is clicked by its view id inside
        // the popup content.
        shadowOf(stock).clickMenuItem(R.id.menu_inside_doc_more);
        PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.menuItemMissing).performClick();
        ShadowLooper.idleMainLooper();
        Dialog rules = ShadowDialog.getLatestDialog();
        // A rules dialog with an OK button is dismissed only when one is showing, so the test
        // passes whether it appears or not.
        if (rules != null && rules.isShowing() && rules.findViewById(R.id.btnOk) != null) {
            rules.findViewById(R.id.btnOk).performClick();
        }
        ItemMissingActivity missing = started(stock, ItemMissingActivity.class);
        // Pear was not counted, so it is listed as missing. Tapping it selects it, and llTakeStock
        // returns the selection.
        rows(missing, R.id.rvItemMissing).stream().filter(r -> texts(r).contains("txtItemName: Pear"))
                .findFirst().orElseThrow(AssertionError::new).findViewById(R.id.mcvGoodsItem).performClick();
        missing.findViewById(R.id.llTakeStock).performClick();
        // The result carries the chosen items in a Bundle, and Pear's old quantity must be the 3
        // computed from the seeded transfers.
        Bundle bundle = shadowOf(missing).getResultIntent().getBundleExtra("Bundle");
        ItemCombine pear = (ItemCombine) ((List<?>) bundle.getSerializable("itemDocTypeList")).get(0);
        assertEquals(3, pear.getOldQty(), 0);
        deliver(stock, missing);
        // Two lines now: the hand-counted Apple and the missing Pear.
        assertEquals("TOTAL ENTRIES: 2", text(stock, R.id.txtNumberOfLine));
        close(docs, stock);

        // One stock-taking document holds both counts: Apple 10 counted 8, Pear 3 counted 0.
        assertEquals(List.of("1"), query("select count(*) from Document where DocumentType = 4"));
        assertEquals(List.of("apple|8|10", "pear|0|3"),
                query("select ItemId, ItemQuantity, oldQty from Transactions t join Document d on d.DocumentId = t.Doc_Id"
                        + " where DocumentType = 4 order by ItemId"));
        backToDashboard(docs);
        // Apple 8 × 2 = 16.00 and Pear 0. The count of 4 is the three seeded documents, including
        // the transfer from Branch, plus the stock-taking one.
        assertEquals("8.00 | 16.00 | 4", dashboard().replace("$", ""));
    }

    /**
     * Returns the first list row whose joined text contains the given text, e.g. a number or
     * "Transfer".
     */
    static View documentRow(DocumentActivity docs, String number) {
        return rows(docs, R.id.rvDocument).stream().filter(r -> String.join(" ", texts(r)).contains(number))
                .findFirst().orElseThrow(() -> new AssertionError("no document " + number + " in " + documentRows(docs)));
    }

    @Test
    public void listFollowsTheStoreSearchesAndDeletesKeepTheCount() {
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        // Main Store receives Apple 5 and Pear 2, then sends 2 Apple to Branch through destination
        // row 0.
        addLines(in, "Apple", "5", "2", "Pear", "2", "5");
        close(docs, in);
        CommonTransactionListActivity transfer = newDocument(docs, R.id.fabTransfer, 0);
        addLines(transfer, "Apple", "2", "2");
        close(docs, transfer);
        backToDashboard(docs);

        // At the destination the transfer is listed, locked and cannot be deleted.
        AppPref.setCurrentStore(new Stores("2", "Branch", false, true, 1L));
        docs = openDocuments();
        CommonTransactionListActivity branchIn = newDocument(docs, R.id.fabIncoming, -1);
        addLines(branchIn, "Pear", "1", "5");
        close(docs, branchIn);
        // Branch lists two documents: its own IN and the incoming transfer.
        assertEquals("TOTAL ENTRIES: 2", text(docs, R.id.txtNumberOfLine));
        assertEquals(View.VISIBLE, documentRow(docs, "Transfer").findViewById(R.id.imgLock).getVisibility());
        documentRow(docs, "Transfer").findViewById(R.id.mcvMore).performClick();
        // No confirm follows the delete entry, and the row count stays 2.
        popup(R.id.txtDeleteDocument);
        assertEquals(2, documentRows(docs).size());
        // Only IN documents: the recycled row loses the lock.
        ((android.widget.Spinner) docs.findViewById(R.id.spinnerDocumentType)).setSelection(1);
        // The selection is handled on the main looper: let it open its loading dialog first.
        ShadowLooper.idleMainLooper();
        loaded();
        for (View row : rows(docs, R.id.rvDocument)) {
            assertEquals(View.GONE, row.findViewById(R.id.imgLock).getVisibility());
        }
        backToDashboard(docs);

        // Main Store: search by number, then delete a row and a selection.
        AppPref.setCurrentStore(new Stores("1", "Main Store", true, true, 1L));
        docs = openDocuments();
        assertEquals("TOTAL ENTRIES: 2", text(docs, R.id.txtNumberOfLine));
        shadowOf(docs).clickMenuItem(R.id.menu_search);
        docs.findViewById(R.id.imgMore).performClick();
        // The search mode is switched to document number through the imgMore popup before typing.
        popup(R.id.menu_by_document_number);
        ((EditText) docs.findViewById(R.id.etSearch)).setText("000001");
        docs.findViewById(R.id.search).performClick();
        loaded();
        assertEquals(2, documentRows(docs).size()); // IN 000001 and transfer 000001
        ((EditText) docs.findViewById(R.id.etSearch)).setText("");
        documentRow(docs, "Transfer").findViewById(R.id.mcvMore).performClick();
        popup(R.id.txtDeleteDocument);
        // In the sender store the delete goes through after confirm, leaving one document.
        confirm();
        assertEquals("TOTAL ENTRIES: 1", text(docs, R.id.txtNumberOfLine));

        shadowOf(docs).clickMenuItem(R.id.menu_doc_more);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Select mode lets rows be marked. The first row is marked, and mcvDeleteDoc deletes the
        // selection after confirm.
        menu.getContentView().findViewById(R.id.menu_select_document).performClick();
        rows(docs, R.id.rvDocument).get(0).findViewById(R.id.mcvDocument).performClick();
        docs.findViewById(R.id.mcvDeleteDoc).performClick();
        confirm();
        assertEquals("TOTAL ENTRIES: 0", text(docs, R.id.txtNumberOfLine));
        // Only Branch's IN with its 1 Pear is left; deleting the two Main Store documents removed
        // their lines too.
        assertEquals(List.of("1"), query("select count(*) from Document"));
        assertEquals(List.of("pear|1"), query("select ItemId, ItemQuantity from Transactions"));
    }

    @Test
    public void rowExcelOpensTheWrittenXlsFile() {
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        addLines(in, "Apple", "5", "2", "Pear", "2", "5");
        close(docs, in);
        // The first document created here carries number 000001.
        documentRow(docs, "000001").findViewById(R.id.mcvMore).performClick();
        popup(R.id.txtExport_to_excel);
        // llOpen asks for the workbook to be opened once it is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();
        // Nothing is opened before the workbook is written. The started-activity queue is shared:
        // the dashboard's own request is still in it.
        for (Intent next = shadowOf(docs).getNextStartedActivity(); next != null; next = shadowOf(docs).getNextStartedActivity()) {
            assertFalse(Intent.ACTION_CHOOSER.equals(next.getAction()));
        }
        // A one-element array lets the lambda hand out the chooser it finds.
        Intent[] found = new Intent[1];
        Settle.until(() -> {
            Intent next = shadowOf(docs).getNextStartedActivity();
            // Intents that are not choosers are skipped, and the condition turns true once a
            // chooser arrives.
            while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
                next = shadowOf(docs).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        Intent chooser = found[0];
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(chooser + " " + chooser.getExtras(), open);
        // The inner intent carries the Excel MIME type and a data URI whose last path segment is
        // the file name under CreateExcelSheet in the files directory.
        assertEquals("application/vnd.ms-excel", open.getType());
        java.io.File file = new java.io.File(new java.io.File(docs.getFilesDir(), "CreateExcelSheet"),
                open.getData().getLastPathSegment());
        // A non-empty file shows the workbook was written before the open request.
        assertTrue(file + " written", file.length() > 0);
    }

    @Test
    public void transferDestinationPreselectedIsAcceptedOnDone() {
        // Apple 10 is received in Main Store before the transfer.
        db().documentDao().insert(new Document("d0", null, 1, "", 1000L, "000001", "1", "", false));
        db().transactionsDao().insert(new Transactions("t1", "d0", "apple", 10, 0, 1000L, "1", "", 2, 3));
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity transfer = newDocument(docs, R.id.fabTransfer, 0);
        addLines(transfer, "Apple", "1", "2");
        // Reopening the destination field shows the sheet with Branch already chosen. ivDone
        // without any tap must keep Branch and dismiss the sheet.
        transfer.findViewById(R.id.editDestinationStore).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                transfer.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(transfer.getSupportFragmentManager().findFragmentByTag("BottomSheet"));
        assertEquals("Branch", text(transfer, R.id.editDestinationStore));
        // After closing, the header and line destinations must both read Branch ("2"), and both
        // stores Main Store ("1").
        close(docs, transfer);
        // The saved lines follow the header's destination and keep the sender store.
        assertEquals(List.of("2|2|1|1"), query("select d.DestinationStoreId, t.DestinationStoreId, d.StoreId, t.StoreId from Document d"
                + " join Transactions t on t.Doc_Id = d.DocumentId where DocumentType = 3"));
    }

    /** Picks an entry of a sort dialog field as a tap on that dropdown row would. */
    static void pick(Dialog dialog, int fieldId, String entry) {
        android.widget.AutoCompleteTextView field = dialog.findViewById(fieldId);
        // A ListView holding the field's adapter is passed as the parent argument, and the
        // position doubles as the id.
        android.widget.ListView list = new android.widget.ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (entry.equals(field.getAdapter().getItem(i))) {
                // The listener is called directly, so the dropdown itself is never shown.
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /**
     * The month is 1-based here and converted to Calendar's 0-based month. clear() zeroes seconds
     * and milliseconds, and the default time zone applies, so day(2024, 1, 5, 23, 30) is 5 January
     * at 23:30 local time.
     */
    static long day(int year, int month, int dayOfMonth, int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * Keeps the first match of "00000" plus one digit, or the whole row when none matches, so a
     * failing assertion shows it.
     */
    static List<String> numbers(DocumentActivity docs) {
        List<String> out = new ArrayList<>();
        for (String row : documentRows(docs)) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("00000\\d").matcher(row);
            out.add(m.find() ? m.group() : row);
        }
        return out;
    }

    /**
     * Opens the list's overflow menu and taps an entry by its view id in the popup content.
     */
    static void docMenu(DocumentActivity docs, int entry) {
        shadowOf(docs).clickMenuItem(R.id.menu_doc_more);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listSortListSettingsAndDateRangeSearch() {
        // d0 is numbered 000001 and falls on the 5th at 23:30, d1 is 000002 on the 3rd, and d2 is
        // 000003 on the 10th.
        long[] dates = {day(2024, 1, 5, 23, 30), day(2024, 1, 3, 10, 0), day(2024, 1, 10, 9, 0)};
        for (int i = 0; i < 3; i++) {
            db().documentDao().insert(new Document("d" + i, null, 1, "", dates[i], "00000" + (i + 1), "1", "", false));
            db().transactionsDao().insert(new Transactions("t" + i, "d" + i, "apple", 1, 0, dates[i], "1", "", 2, 3));
        }
        DocumentActivity docs = openDocuments();

        docMenu(docs, R.id.menu_sort_by);
        Dialog sort = ShadowDialog.getLatestDialog();
        pick(sort, R.id.autoSortByOption, docs.getString(R.string.date));
        pick(sort, R.id.autoSortByValue, docs.getString(R.string.descending));
        // The dialog closes once both fields are picked.
        assertFalse(sort.isShowing());
        // Date descending gives the 10th, the 5th, then the 3rd.
        assertEquals(List.of("000003", "000001", "000002"), numbers(docs));
        docMenu(docs, R.id.menu_sort_by);
        sort = ShadowDialog.getLatestDialog();
        // Document ID ascending follows number order.
        pick(sort, R.id.autoSortByOption, docs.getString(R.string.document_id));
        pick(sort, R.id.autoSortByValue, docs.getString(R.string.ascending));
        assertEquals(List.of("000001", "000002", "000003"), numbers(docs));

        // List settings: amounts and timestamps follow the switches after OK.
        View first = rows(docs, R.id.rvDocument).get(0);
        // The visibility and time text are recorded first, so the test does not depend on the
        // switches' starting state.
        int amount = first.findViewById(R.id.txtAmount).getVisibility();
        String time = ((TextView) first.findViewById(R.id.txtDocTime)).getText().toString();
        docMenu(docs, R.id.menu_list_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        android.widget.CompoundButton showAmounts = settings.findViewById(R.id.swShowAmounts);
        showAmounts.setChecked(!showAmounts.isChecked());
        android.widget.CompoundButton showTimes = settings.findViewById(R.id.swShowTimestamps);
        showTimes.setChecked(!showTimes.isChecked());
        settings.findViewById(R.id.btnOK).performClick();
        first = rows(docs, R.id.rvDocument).get(0);
        // Each switch was flipped, so the expected visibility is the opposite of the recorded one.
        assertEquals(amount == View.VISIBLE ? View.GONE : View.VISIBLE, first.findViewById(R.id.txtAmount).getVisibility());
        assertFalse(time.equals(((TextView) first.findViewById(R.id.txtDocTime)).getText().toString()));

        // Date range 3 to 5 January, inclusive: the 23:30 document of the 5th is in.
        shadowOf(docs).clickMenuItem(R.id.menu_search);
        docs.findViewById(R.id.imgMore).performClick();
        popup(R.id.menu_by_date);
        docs.findViewById(R.id.etSearchByRange).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                docs.getSupportFragmentManager().findFragmentByTag("Date Picker");
        // updateDate months are 0-based, so 0 is January. The from picker gets the 5th and the to
        // picker the 3rd, later date first, yet the result below still spans 3 to 5 January.
        View window = picker.getDialog().getWindow().getDecorView();
        ((android.widget.DatePicker) window.findViewWithTag("from")).updateDate(2024, 0, 5);
        ((android.widget.DatePicker) window.findViewWithTag("to")).updateDate(2024, 0, 3);
        ((android.app.AlertDialog) picker.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        loaded();
        // 000003, dated the 10th, falls outside the range.
        assertEquals(List.of("000001", "000002"), numbers(docs));
        // imgClose ends the search, and all three rows return.
        docs.findViewById(R.id.imgClose).performClick();
        assertEquals(3, numbers(docs).size());
    }

    /** A new document while "ALL Stores" is current: the store is picked in the sheet first. */
    static CommonTransactionListActivity newDocumentIn(DocumentActivity docs, int fab, String store) {
        // Every sheet row whose text contains the store name is clicked, then ivDone starts the
        // document.
        docs.findViewById(fab).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                docs.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        RecyclerView stores = sheet.getView().findViewById(R.id.rvSelectStore);
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 2000);
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (String.join(" ", texts(stores.getChildAt(i))).contains(store)) {
                stores.getChildAt(i).performClick();
            }
        }
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        return started(docs, CommonTransactionListActivity.class);
    }

    /** Opens the customer/supplier field's list in pick mode and taps the named user. */
    static void pickUser(CommonTransactionListActivity doc, int field, String name) {
        // The field opens UserActivity. Tapping a user must finish it, and deliver hands the
        // choice back to the document.
        doc.findViewById(field).performClick();
        com.zalremex.stockinventory.Activity.UserActivity users = started(doc, com.zalremex.stockinventory.Activity.UserActivity.class);
        rows(users, R.id.rvUser).stream().filter(r -> String.join(" ", texts(r)).contains(name))
                .findFirst().orElseThrow(() -> new AssertionError("no user " + name)).findViewById(R.id.mcvUser).performClick();
        deliver(doc, users);
    }

    @Test
    public void allStoresPicksTheStoreAndHeaderUserDiscountPaidAreSaved() {
        com.zalremex.stockinventory.database.roomDatabase.User supplier = new com.zalremex.stockinventory.database.roomDatabase.User("s1", "Sam Supplier");
        supplier.type = 2;
        db().userDao().insert(supplier);
        com.zalremex.stockinventory.database.roomDatabase.User customer = new com.zalremex.stockinventory.database.roomDatabase.User("c1", "Cat Customer");
        customer.type = 1;
        // The customer carries a discount of 3, which the outgoing document shows once the
        // customer is chosen.
        customer.Discount = 3;
        db().userDao().insert(customer);
        // ALL Stores (id "0") is current, so each new document asks for a store first.
        AppPref.setCurrentStore(new Stores("0", "ALL Stores", true, false, 1L));
        DocumentActivity docs = openDocuments();

        CommonTransactionListActivity in = newDocumentIn(docs, R.id.fabIncoming, "Branch");
        addLines(in, "Apple", "5", "2");
        pickUser(in, R.id.editSupplier, "Sam Supplier");
        assertEquals("Sam Supplier", text(in, R.id.editSupplier));
        // New documents start paid (the default setting); this one is marked unpaid.
        ((android.widget.CompoundButton) in.findViewById(R.id.swPaid)).setChecked(false);
        close(docs, in);

        CommonTransactionListActivity out = newDocumentIn(docs, R.id.fabOutgoing, "Branch");
        addLines(out, "Apple", "2", "3");
        pickUser(out, R.id.editCustomer, "Cat Customer");
        // The discount field takes its 3 from the customer.
        assertEquals(3, Double.parseDouble(text(out, R.id.editDiscount)), 0);
        ((EditText) out.findViewById(R.id.editDiscount)).setText("7");
        close(docs, out);

        // The incoming document is in Branch ("2") from s1 and unpaid; the outgoing one is in
        // Branch to c1 and paid.
        assertEquals(List.of("1|2|s1|0", "2|2|c1|1"), query("select DocumentType, StoreId, UserId, isPaid from Document order by DocumentType"));
        // Editing the document's discount to 7 also wrote 7 to the customer's User row; the
        // comparison returns 1 for true.
        assertEquals(List.of("1"), query("select Discount = 7 from User where UserId = 'c1'"));
        // Both lines are in Branch: 5 Apple in and 2 out.
        assertEquals(List.of("apple|5|2", "apple|2|2"), query("select ItemId, ItemQuantity, StoreId from Transactions order by ItemQuantity desc"));
    }

    static void insideMenu(CommonTransactionListActivity doc, int entry) {
        shadowOf(doc).clickMenuItem(R.id.menu_inside_doc_more);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<String> lineNames(CommonTransactionListActivity doc) {
        List<String> out = new ArrayList<>();
        for (View row : rows(doc, R.id.rvItemList)) {
            out.add(((TextView) row.findViewById(R.id.txtItemName)).getText().toString());
        }
        return out;
    }

    @Test
    public void lineEditedInItsEditorWhileSearchedUpdatesTotalsAndStock() {
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        addLines(in, "Apple", "2", "2", "Pear", "3", "5");
        shadowOf(in).clickMenuItem(R.id.menu_search);
        ((EditText) in.findViewById(R.id.et_search)).setText("pe");
        in.findViewById(R.id.search).performClick();
        loaded();
        // The search "pe" leaves only Pear listed.
        assertEquals(List.of("Pear"), lineNames(in));
        line(in, "Pear").findViewById(R.id.mcvGoodsItem).performClick();
        // Tapping a line opens its editor, AddGroupItemActivity.
        com.zalremex.stockinventory.Activity.AddGroupItemActivity edit =
                started(in, com.zalremex.stockinventory.Activity.AddGroupItemActivity.class);
        // Only the quantity changes: the line keeps its prices.
        assertEquals("5.00", text(edit, R.id.InputEditDocPurchasePrice));
        ((EditText) edit.findViewById(R.id.InputEditItemQuantity)).setText("7");
        // menu_save finishes the editor, and deliver hands the edited line back.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        deliver(in, edit);
        assertEquals("7.00", ((TextView) line(in, "Pear").findViewById(R.id.itemQuantity)).getText().toString());
        // QTY is 2 + 7 = 9, and TOTAL is 2 × 2 + 7 × 5 = 39.
        assertEquals("QTY: 9.00", text(in, R.id.txtDocQtyTotal));
        assertEquals("TOTAL: 39.00", text(in, R.id.txtDocAmount).replace("$", ""));
        close(docs, in);

        assertEquals(List.of("apple|2|2", "pear|7|5"), query("select ItemId, ItemQuantity, PurchasePrice from Transactions order by ItemId"));
        backToDashboard(docs);
        // The dashboard shows the same figures for its one document.
        assertEquals("9.00 | 39.00 | 1", dashboard().replace("$", ""));
    }

    @Test
    public void linesSortListSettingsAndExcelFromInsideTheDocument() {
        DocumentActivity docs = openDocuments();
        CommonTransactionListActivity in = newDocument(docs, R.id.fabIncoming, -1);
        // Pear 4 at 5 is added before Apple 9 at 2, so the unsorted order has Pear first.
        addLines(in, "Pear", "4", "5", "Apple", "9", "2");
        insideMenu(in, R.id.menuSortBy);
        Dialog sort = ShadowDialog.getLatestDialog();
        pick(sort, R.id.autoSortByOption, in.getString(R.string.quantity));
        pick(sort, R.id.autoSortByValue, in.getString(R.string.descending));
        // Quantity descending puts Apple's 9 before Pear's 4.
        assertEquals(List.of("Apple", "Pear"), lineNames(in));
        insideMenu(in, R.id.menuSortBy);
        sort = ShadowDialog.getLatestDialog();
        pick(sort, R.id.autoSortByOption, in.getString(R.string.name));
        pick(sort, R.id.autoSortByValue, in.getString(R.string.zToa));
        // Name Z to A puts Pear before Apple.
        assertEquals(List.of("Pear", "Apple"), lineNames(in));

        // The first row's amount visibility is recorded and then flipped through the list
        // settings.
        int amount = rows(in, R.id.rvItemList).get(0).findViewById(R.id.itemAmount).getVisibility();
        insideMenu(in, R.id.menuListSetting);
        Dialog settings = ShadowDialog.getLatestDialog();
        android.widget.CompoundButton showAmounts = settings.findViewById(R.id.swShowAmountsItem);
        showAmounts.setChecked(!showAmounts.isChecked());
        settings.findViewById(R.id.btnOK).performClick();
        assertEquals(amount == View.VISIBLE ? View.GONE : View.VISIBLE,
                rows(in, R.id.rvItemList).get(0).findViewById(R.id.itemAmount).getVisibility());

        insideMenu(in, R.id.menuExportToExcel);
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();
        // The same chooser wait as for a list row, but on the document screen's queue.
        Intent[] found = new Intent[1];
        Settle.until(() -> {
            Intent next = shadowOf(in).getNextStartedActivity();
            while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
                next = shadowOf(in).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        Intent open = found[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", open.getType());
        java.io.File file = new java.io.File(new java.io.File(in.getFilesDir(), "CreateExcelSheet"),
                open.getData().getLastPathSegment());
        // The written file must carry the .xls extension and must not be empty.
        assertTrue(file + " written", file.getName().endsWith(".xls") && file.length() > 0);
    }
}
