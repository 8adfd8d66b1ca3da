/*
 * Drives the report screens as a user would. The path runs from MainActivity's reports tile to
 * ReportActivity's tile list, then through the range dialog or the date-range picker, and into the
 * report activity that the menu starts. setUp seeds one store's stock movements and expenses, plus
 * another store's expenses that must stay out of every report. The WebView's HTML is cut down to
 * its table and flattened into tab-joined rows. The Excel export is read back with jxl into the
 * same form, so expected rows can be written as plain strings. money rewrites each ~amount with
 * the app's own currency formatting, so the expectations follow whatever that formatting produces.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.ReportActivity;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.reports.Headers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The nine reports, each opened from the dashboard's reports tile through ReportActivity's range
 * dialog, on documents, items, users and expenses written through the DAOs: the HTML the WebView
 * loads and the rows of the Excel export.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Taken once per test, so the seeded rows and the expected date strings all share the same
     * instant.
     */
    private final long now = System.currentTimeMillis();

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    /**
     * Main Store: supplier Acme sells in 10 Hammer (cost 4, sale 10) and 5 Saw (cost 6, sale 15);
     * customer Bob buys 3 Hammer and 2 Saw; expenses Rent 100.50 and Power 20.25. Store 2 has
     * an expense of 999 that the Main Store reports must not show.
     */
    @Before
    public void setUp() throws Exception {
        AppPref.setIsTermOfService(true);
        AppConstants.setDefaultEntary();
        AppDatabase db = AppDatabase.getAppDatabase(App.getContext());
        db.groupDao().insert(new GoodsGroup("g1", "0", "Tools", "", "", 0, 0));
        db.itemMasterDao().insert(new ItemMaster("i1", "g1", "Hammer", "111", "", 4, 10, 0));
        db.itemMasterDao().insert(new ItemMaster("i2", "g1", "Saw", "222", "", 6, 15, 0));
        User supplier = new User("s1", "Acme");
        supplier.type = 2;
        User customer = new User("c1", "Bob");
        customer.type = 1;
        db.userDao().insert(supplier);
        db.userDao().insert(customer);
        db.documentDao().insert(new Document("d1", "s1", 1, "in", now, "1", "1", "", false));
        db.documentDao().insert(new Document("d2", "c1", 2, "out", now, "2", "1", "", false));
        // Each line repeats the item's cost and sale, and the reports price from these line
        // values: d1 costs 10 * 4 + 5 * 6 = 70.
        db.transactionsDao().insert(new Transactions("t1", "d1", "i1", 10, 0, now, "1", "", 4, 10));
        db.transactionsDao().insert(new Transactions("t2", "d1", "i2", 5, 0, now, "1", "", 6, 15));
        db.transactionsDao().insert(new Transactions("t3", "d2", "i1", 3, 0, now, "1", "", 4, 10));
        db.transactionsDao().insert(new Transactions("t4", "d2", "i2", 2, 0, now, "1", "", 6, 15));
        db.expensDao().insert(new Expenses("e1", "1", "Rent", 100.5, now));
        db.expensDao().insert(new Expenses("e2", "1", "Power", 20.25, now));
        db.expensDao().insert(new Expenses("e3", "2", "Other store", 999, now));
    }

    // ---- driving the screens ----

    private static void await(BooleanSupplier done) {
        // Up to 300 rounds, each running the main looper and then sleeping 10 ms so work on other
        // threads can post its results; after about three seconds the wait gives up.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Dashboard -> reports tile -> the menu, with its report tiles laid out. */
    private static ReportActivity openMenu() {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // take clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mcvReports).performClick();
        // Robolectric only records the intent the click started, so the next screen is built by
        // hand from that intent and gets the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity menu = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView tiles = menu.findViewById(R.id.rvReport);
        // Waits until the tile list has an adapter, then lays it out, because a RecyclerView that
        // has not been laid out has no child views for clickTile to search.
        await(() -> tiles.getAdapter() != null);
        layout(tiles);
        return menu;
    }

    private static void clickTile(ReportActivity menu, String name) {
        RecyclerView tiles = menu.findViewById(R.id.rvReport);
        // Only bound children are searched; the tall size given in layout keeps every tile bound.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (hasText(tile, name)) {
                // The mcvReports card inside the matched tile takes the click; idling the looper
                // lets the dialog it opens show before the caller looks for it.
                tile.findViewById(R.id.mcvReports).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView) {
            // contentEquals compares the whole text, so a tile is found only by its full title.
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** In the range dialog: pick spinner row spinnerRow (or none), then press OK. */
    private static void rangeDialogOk(int spinnerRow) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Row 0 keeps the spinner's default. For any other row, its drop-down view is built and
        // its textView clicked, as a user would pick it: row 1 is Acme in the purchases report and
        // Tools in item sales.
        if (spinnerRow > 0) {
            Spinner spinner = dialog.findViewById(R.id.spinner);
            View row = spinner.getAdapter().getDropDownView(spinnerRow, null, spinner);
            row.findViewById(R.id.textView).performClick();
        }
        dialog.findViewById(R.id.btnOk).performClick();
        // Idling lets the OK handler start the report, whose intent startReport then reads.
        ShadowLooper.idleMainLooper();
    }

    /** The report screen the menu started, set up. */
    private static Activity startReport(ReportActivity menu) {
        // The report class comes from the intent's component, so the test builds whichever
        // activity the menu chose, with the intent's extras.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNotNull("no report started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a report from the dashboard for the current month, spinner row as given. */
    private static Activity run(String tile, int spinnerRow) {
        ReportActivity menu = openMenu();
        clickTile(menu, tile);
        // This tile starts its report without the range dialog, so there is no OK to press.
        if (!tile.equals("Store Wise Quantity")) {
            rangeDialogOk(spinnerRow);
        }
        return startReport(menu);
    }

    /** Opens a report from the dashboard for a range picked in the date-range picker. */
    private static Activity runPicked(String tile, Calendar from, Calendar to) {
        ReportActivity menu = openMenu();
        clickTile(menu, tile);
        RecyclerView ranges = ShadowDialog.getLatestDialog().findViewById(R.id.rvReportTypeRange);
        layout(ranges);
        ranges.getChildAt(4).findViewById(R.id.mcvReports).performClick(); // "set date range"
        // With the date-range row picked, OK opens the fragment tagged Date Picker instead of a
        // report.
        rangeDialogOk(0);
        DialogFragment picker = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("Date Picker");
        android.app.AlertDialog dialog = (android.app.AlertDialog) picker.getDialog();
        View root = dialog.getWindow().getDecorView();
        ((DatePicker) root.findViewWithTag("from")).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) root.findViewWithTag("to")).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based like those taken by DatePicker.updateDate, so the fields
        // pass straight through; the positive button confirms both dates and starts the report.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return startReport(menu);
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 10000 pixel size is tall enough for every row to be laid out and bound
        // at once, so getChildAt can reach rows by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    /** Column chooser from the report's menu: toggle the column at position, then Save. */
    private static void toggleColumn(Activity report, int position) {
        WebView webView = report.findViewById(R.id.webView);
        // The last loaded object is kept so the wait below can spot a new load by reference, even
        // if its HTML came out equal.
        Object shown = shadowOf(webView).getLastLoadDataWithBaseURL();
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView columns = dialog.findViewById(R.id.recyclerList);
        layout(columns);
        // Clicking a row's mcvImg flips that column's selection; Save stores the change, and the
        // report loads again, which the wait detects.
        columns.getChildAt(position).findViewById(R.id.mcvImg).performClick();
        dialog.findViewById(R.id.btnSave).performClick();
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != shown);
    }

    private static List<String> titles(List<Headers> headers) {
        List<String> selected = new ArrayList<>();
        for (Headers header : headers) {
            // Only selected headers are kept, in their stored order, so the list reads as the
            // columns shown.
            if (header.isSelected()) {
                selected.add(header.getTitle());
            }
        }
        return selected;
    }

    /** The table of the last page the WebView loaded, from its head row to its footer. */
    private static String html(Activity report) {
        WebView webView = report.findViewById(R.id.webView);
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // Cuts from the first thead to the last tfoot, dropping everything the page holds outside
        // the table; a page missing either tag makes substring throw.
        return page.substring(page.indexOf("<thead>"), page.lastIndexOf("</tfoot>"));
    }

    /** The text of each cell of each row of an HTML table, tab-joined, one string per row. */
    private static List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        for (String row : table.split("<tr>")) {
            // Each boundary between two cells turns into a tab and the remaining tags are
            // stripped. Empty cells therefore stay as tabs, so TOTAL:\t\t~120.75 keeps its blank
            // Name column.
            String cells = row.replaceAll("</t[dh]>\\s*<t[dh][^>]*>", "\t").replaceAll("<[^>]+>", "").trim();
            // Rows holding only tabs or spaces, such as the text before the first row, are
            // dropped, and trailing empty cells are cut.
            if (!cells.replace("\t", "").isEmpty()) {
                rows.add(cells.replaceAll("\t+$", ""));
            }
        }
        return rows;
    }

    /** Excel menu entry: the file's name, then the sheet's rows as tab-joined cell texts. */
    private static List<String> excel(Activity report) throws Exception {
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_excel));
        Intent[] open = new Intent[1];
        // The started intent wraps the one that opens the file, as a chooser does, so the file
        // type is read from its EXTRA_INTENT.
        await(() -> (open[0] = shadowOf(report).getNextStartedActivity()) != null);
        assertEquals("application/vnd.ms-excel", ((Intent) open[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File[] files = new File(AppConstants.getRootFile(report)).listFiles();
        // Exactly one file may sit in the export folder: the one just written.
        assertEquals(1, files.length);
        Workbook workbook = Workbook.getWorkbook(files[0]);
        Sheet sheet = workbook.getSheet(0);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < sheet.getRows(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < sheet.getColumns(); c++) {
                // Cells are tab-joined as in rows, so HTML and sheet expectations take the same
                // form.
                row.append(c == 0 ? "" : "\t").append(sheet.getCell(c, r).getContents());
            }
            rows.add(row.toString().replaceAll("\t+$", ""));
        }
        workbook.close();
        // The file name goes first, so sheet row r is at index r + 1; subList(5, 9) in the
        // expenses test is sheet rows 4 to 7.
        rows.add(0, files[0].getName());
        return rows;
    }

    // ---- the nine reports ----

    /** The rows with each ~ amount written the way the app writes amounts (currency and digits). */
    private static List<String> money(String... rows) {
        List<String> list = new ArrayList<>();
        for (String row : rows) {
            // Amounts need a decimal point and may carry a minus sign and thousands commas, as in
            // ~-84.75 or ~1,234.50.
            java.util.regex.Matcher amount = java.util.regex.Pattern.compile("~(-?[0-9,]+\\.[0-9]+)").matcher(row);
            StringBuffer text = new StringBuffer();
            while (amount.find()) {
                // Commas are removed before parsing; quoteReplacement stops a $ or backslash in
                // the formatted currency from being read as a group reference.
                amount.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(
                        AppConstants.getAmountWithCurrencyFormat(Double.parseDouble(amount.group(1).replace(",", "")))));
            }
            // appendTail adds the text after the last amount, so a row without ~ passes through
            // unchanged.
            amount.appendTail(text);
            list.add(text.toString());
        }
        return list;
    }

    private String day(long millis, String pattern) {
        // Formats in the default locale, so expected dates line up with the report's date cells.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** A report tile's sharing options report Excel as onOk and PDF as onCancel. */
    @Test
    public void sharingOptionsTellExcelFromPdf() {
        ReportActivity menu = openMenu();
        List<String> picked = new ArrayList<>();
        OnTwoButtonDialogClick choice = new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                picked.add("Excel");
            }

            @Override
            public void onCancel() {
                picked.add("PDF");
            }
        };
        AllDialog.reportSharingOptionDialog(menu, choice);
        // PDF is pressed first and Excel second, so the recorded order PDF, Excel shows which
        // callback each button fires.
        ShadowDialog.getLatestDialog().findViewById(R.id.mcvExportToPDF).performClick();
        AllDialog.reportSharingOptionDialog(menu, choice);
        ShadowDialog.getLatestDialog().findViewById(R.id.mcvExportToExcel).performClick();
        assertEquals(Arrays.asList("PDF", "Excel"), picked);
    }

    @Test
    public void expensesSummaryShowsTheCurrentStoresExpensesAndTotal() throws Exception {
        Activity report = run("Expenses Summary", 0);
        String today = day(now, "dd/MM/yyyy");
        // Store 2's 999 is absent; with a single store, Sub Total and TOTAL are both 100.50 +
        // 20.25 = 120.75.
        assertEquals(money("Date\tName\tAmount", "Main Store", today + "\tRent\t~100.50",
                today + "\tPower\t~20.25", "Sub Total:\t\t~120.75", "TOTAL:\t\t~120.75"), rows(html(report)));
        List<String> excel = excel(report);
        assertTrue(excel.get(0).endsWith("_Expenses.xls"));
        String shortDay = day(now, "dd/MM/yy");
        // In the sheet, dates shrink to dd/MM/yy and the total row loses its colon.
        assertEquals(money("Date\tName\tAmount", shortDay + "\tRent\t~100.50",
                shortDay + "\tPower\t~20.25", "TOTAL\t\t~120.75"), excel.subList(5, 9));
    }

    @Test
    public void documentListSumsEachDocumentsLines() throws Exception {
        Activity report = run("Document List", 0);
        String today = day(now, "dd/MM/yyyy");
        // d1 has qty 10 + 5 = 15, cost 40 + 30 = 70 and sale 100 + 75 = 175; d2 has 5, 12 + 12 =
        // 24 and 30 + 30 = 60; the totals are 20, 94 and 235.
        assertEquals(money("Date\tNo.\tComment\tType\tCustomer/Supplier\tQty\tCost\tSale",
                today + "\t1\tin\tIncoming\tAcme\t15.00\t~70.00\t~175.00",
                today + "\t2\tout\tOutgoing\tBob\t5.00\t~24.00\t~60.00",
                "TOTAL:\t\t\t\t\t20.00\t~94.00\t~235.00"), rows(html(report)));
        List<String> excel = excel(report);
        assertEquals(money("TOTAL\t\t\t\t\t20.00\t~94.00\t~235.00").get(0), excel.get(excel.size() - 1));
    }

    @Test
    public void transactionsHistoryAddsTheItemAndGroupColumns() throws Exception {
        Activity report = run("Transactions History Report", 0);
        List<String> rows = rows(html(report));
        // Row 2 is Bob's sale: the document's 5, 24 and 60 as in the Document List, plus the added
        // columns for group Tools, item Hammer and code 111.
        assertEquals(money(day(now, "dd/MM/yyyy") + "\t2\tout\tOutgoing\tBob\t\t\tTools\tHammer\t\t111\t5.00\t~24.00\t~60.00").get(0), rows.get(2));
        assertEquals(money("TOTAL:\t\t\t\t\t\t\t\t\t\t\t20.00\t~94.00\t~235.00").get(0), rows.get(3));
        List<String> excel = excel(report);
        assertEquals(money("TOTAL\t\t\t\t\t\t\t\t\t\t\t20.00\t~94.00\t~235.00").get(0), excel.get(excel.size() - 1));
    }

    @Test
    public void storeWiseQuantityUsesQuantityDigitsAndItsOwnColumnKey() throws Exception {
        // With zero quantity digits the stock shows as 10, which is 15 bought in less 5 sold.
        AppPref.setNumberOfDigitsAfterPointQty(0);
        // Read before the toggle, to show that the store-wise columns live under a key of their
        // own.
        List<Headers> expensesColumns = AppPref.getExpenseHeaders();
        Activity report = run("Store Wise Quantity", 0);
        assertEquals(Arrays.asList("Store Name\tQty", "Main Store\t10", "TOTAL:\t10"), rows(html(report)));
        List<String> excel = excel(report);
        assertTrue(excel.get(0), excel.get(0).endsWith("_Store Wise Quantity.xls"));
        assertEquals(Arrays.asList("Store Name\tQty", "Main Store\t10", "TOTAL\t10"), excel.subList(3, 6));

        // Position 1 is Qty; after Save only Store Name stays selected, and the table loses its
        // Qty column.
        toggleColumn(report, 1);
        assertEquals(Arrays.asList("Store Name"), titles(AppPref.getStoreWiseQty()));
        assertEquals(titles(expensesColumns), titles(AppPref.getExpenseHeaders()));
        assertEquals(Arrays.asList("Store Name", "Main Store", "TOTAL:"), rows(html(report)));
    }

    @Test
    public void purchasesBySupplierForTheSupplierPicked() throws Exception {
        Activity report = run("Purchases by Supplier Report", 1); // Acme
        // Amount is quantity times cost: 10 * 4 = 40 and 5 * 6 = 30, 70 in all; the Acme row is
        // the supplier heading.
        assertEquals(money("Item Name\tQty\tPaid\tAmount", "Acme", "Hammer\t10.00\t~0.00\t~40.00",
                "Saw\t5.00\t~0.00\t~30.00", "Sub Total:\t15.00\t~0.00\t~70.00", "TOTAL:\t15.00\t~0.00\t~70.00"),
                rows(html(report)));
        List<String> excel = excel(report);
        // The sheet's second row, after the file name, ends with the supplier picked.
        assertTrue(excel.get(2).endsWith(" - Acme"));
        assertEquals(money("TOTAL\t15.00\t~0.00\t~70.00").get(0), excel.get(excel.size() - 1));
    }

    @Test
    public void salesByCustomerExcelTotalCoversEveryCustomer() throws Exception {
        // A second customer, Cid, buys one Drill (cost 20, sale 25): a group of its own.
        AppDatabase db = AppDatabase.getAppDatabase(App.getContext());
        User second = new User("c2", "Cid");
        second.type = 1;
        db.userDao().insert(second);
        db.itemMasterDao().insert(new ItemMaster("i3", "g1", "Drill", "333", "", 20, 25, 0));
        db.documentDao().insert(new Document("d3", "c2", 2, "", now, "3", "1", "", false));
        db.transactionsDao().insert(new Transactions("t5", "d3", "i3", 1, 0, now, "1", "", 20, 25));

        Activity report = run("Sales by Customer Report", 0); // All
        List<String> rows = rows(html(report));
        assertTrue(rows.contains("Cid"));
        // TOTAL recomputes its percentages from the sums: profit 85 - 44 = 41, markup 41 / 44 =
        // 93.18 and margin 41 / 85 = 48.24.
        assertEquals(money("TOTAL:\t6.00\t~85.00\t~44.00\t~0.00\t~41.00\t93.18\t48.24").get(0), rows.get(rows.size() - 1));
        List<String> excel = excel(report);
        // The margin and markup totals add the rows of both customers: 60 + 60 + 20, 150 + 150 + 25.
        assertEquals(money("TOTAL\t6.00\t~85.00\t~44.00\t~0.00\t~41.00\t140.00\t325.00").get(0), excel.get(excel.size() - 1));
    }

    @Test
    public void dateWiseSalesListsEachDayOfThePickedRangeOnly() throws Exception {
        Calendar sold = Calendar.getInstance();
        // Two days back falls inside the picked range of three days back to one day back; today's
        // seeded sales fall outside it.
        sold.add(Calendar.DATE, -2);
        AppDatabase db = AppDatabase.getAppDatabase(App.getContext());
        // One paid sale of two lines at different prices, and two expenses of this store (and one
        // of Store 2), on the same day.
        db.documentDao().insert(new Document("d3", "c1", 2, "", sold.getTimeInMillis(), "3", "1", "", true));
        // The Saw line sells at 12, not the item's 15, and the expected 34 = 10 + 2 * 12 shows
        // that the line's price is used.
        db.transactionsDao().insert(new Transactions("t5", "d3", "i1", 1, 0, sold.getTimeInMillis(), "1", "", 4, 10));
        db.transactionsDao().insert(new Transactions("t6", "d3", "i2", 2, 0, sold.getTimeInMillis(), "1", "", 6, 12));
        db.expensDao().insert(new Expenses("e4", "1", "Fuel", 5, sold.getTimeInMillis()));
        db.expensDao().insert(new Expenses("e5", "1", "Tape", 2, sold.getTimeInMillis()));
        // Store 2's expense stays out, so the day's expenses are 5 + 2 = 7.
        db.expensDao().insert(new Expenses("e6", "2", "Branch fuel", 50, sold.getTimeInMillis()));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -3);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DATE, -1);

        Activity report = runPicked("Date Wise Sales Report", from, to);
        List<String> rows = rows(html(report));
        // Each day of the range gets a row, three here, and days without sales show all zeros.
        String zero = "\t0.00\t~0.00\t~0.00\t~0.00\t~0.00\t0.00\t0.00\t~0.00\t~0.00";
        // Sold day: amount 34, cost 4 + 12 = 16, profit 18, markup 18 / 16 = 112.50, margin 18 /
        // 34 = 52.94 and net 18 - 7 = 11.
        assertEquals(money(
                "Date\tQty\tAmount\tCost\tPaid\tProfit\tMarkup\tMargin %\tExpenses\tNet Profit",
                day(from.getTimeInMillis(), "dd/MM/yyyy") + zero,
                day(sold.getTimeInMillis(), "dd/MM/yyyy") + "\t3.00\t~34.00\t~16.00\t~16.00\t~18.00\t112.50\t52.94\t~7.00\t~11.00",
                day(to.getTimeInMillis(), "dd/MM/yyyy") + zero,
                "TOTAL:\t3.00\t~34.00\t~16.00\t~16.00\t~18.00\t112.50\t52.94\t~7.00\t~11.00"), rows);
        List<String> excel = excel(report);
        // The sheet puts margin before markup, the reverse of the HTML; the row after these two is
        // not checked.
        assertEquals(money(day(sold.getTimeInMillis(), "dd/MM/yyyy") + "\t3.00\t~34.00\t~16.00\t~16.00\t~18.00\t52.94\t112.50\t~7.00\t~11.00").get(0),
                excel.get(excel.size() - 3));
        assertEquals(money(day(to.getTimeInMillis(), "dd/MM/yyyy") + "\t0.00\t~0.00\t~0.00\t~0.00\t~0.00\t0.00\t0.00\t~0.00\t~0.00").get(0),
                excel.get(excel.size() - 2));

        // Sales by item is read before and after the toggle, to show that the date-wise columns
        // are stored under their own key.
        List<Headers> itemColumns = AppPref.getSalesByItems();
        toggleColumn(report, 3); // Cost
        assertTrue(!titles(AppPref.getSalesByDate()).contains("Cost"));
        assertEquals(titles(itemColumns), titles(AppPref.getSalesByItems()));
    }

    @Test
    public void itemWiseSalesForTheGroupPicked() throws Exception {
        Activity report = run("Item Wise Sales Report", 1); // Tools
        // Hammer sells 3 at 10 = 30, costs 12, profits 18, with markup 150 and margin 60, and Saw
        // matches. Sub Total adds the percentages (300 and 120), while TOTAL recomputes them as 36
        // / 24 and 36 / 60.
        assertEquals(money("Item Name\tQty\tAmount\tCost\tPaid\tProfit\tMarkup\tMargin %", "Tools",
                "Hammer\t3.00\t~30.00\t~12.00\t~0.00\t~18.00\t150.00\t60.00",
                "Saw\t2.00\t~30.00\t~12.00\t~0.00\t~18.00\t150.00\t60.00",
                "Sub Total:\t5.00\t~60.00\t~24.00\t~0.00\t~36.00\t300.00\t120.00",
                "TOTAL:\t5.00\t~60.00\t~24.00\t~0.00\t~36.00\t150.00\t60.00"), rows(html(report)));
        List<String> excel = excel(report);
        assertTrue(excel.get(2).endsWith(" - Tools"));
        // Sheet row 5 is Hammer, with margin before markup as in the other exports.
        assertEquals(money("Hammer\t3.00\t~30.00\t~12.00\t~0.00\t~18.00\t60.00\t150.00").get(0), excel.get(6));
    }

    @Test
    public void monthWiseSalesForTheYearSetAndItsOwnColumnKey() throws Exception {
        ReportActivity menu = openMenu();
        clickTile(menu, "Month Wise Sales Report");
        // buttonSet accepts the year as the dialog shows it, which the sheet's period line below
        // shows to be the current year.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSet).performClick();
        Activity report = startReport(menu);
        // One row per month of the year; this month's sales: 5 items, 60 sold, 24 cost, 36 profit,
        // less this store's expenses of 120.75 (not Store 2's 999): net profit -84.75.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<String> rows = rows(html(report));
        // The header, twelve months and TOTAL; with the header at index 0, month m sits at index
        // m.
        assertEquals(14, rows.size());
        assertTrue(rows.get(month), rows.get(month).startsWith(
                money(month + "\t5.00\t~60.00\t~24.00\t~0.00\t~36.00\t150.00\t60.00\t~120.75\t~-84.75").get(0)));
        List<String> excel = excel(report);
        assertEquals("Period from 01/01/" + day(now, "yy") + " to 31/12/" + day(now, "yy"), excel.get(2));
        // The sheet's month rows sit at index 5 + month because of the file name and heading rows,
        // and margin again comes before markup.
        assertTrue(excel.get(5 + month), excel.get(5 + month).startsWith(
                money(month + "\t5.00\t~60.00\t~24.00\t~0.00\t~36.00\t60.00\t150.00\t~120.75\t~-84.75").get(0)));

        List<Headers> itemColumns = AppPref.getSalesByItems();
        // Removing Cost here must leave the sales-by-item columns read above unchanged.
        toggleColumn(report, 3); // Cost
        assertTrue(!titles(AppPref.getSalesByMonth()).contains("Cost"));
        assertEquals(titles(itemColumns), titles(AppPref.getSalesByItems()));
    }
}
