/*
 * Checks the settings sections reached from the dashboard's drawer: each test opens a section,
 * changes switches, dialogs or rows, returns to the dashboard, and then checks the dashboard or
 * the screens that read those settings. Data is seeded straight through the Room DAOs before
 * dashboard() is called. Screens opened with start() are collected in open, and backToDashboard
 * destroys them and answers the drawer's settings intent with a cancelled result so the dashboard
 * refreshes. The calls must come in the order dashboard, section or settings, then
 * backToDashboard, because section clicks on main and reads main's next started intent. tearDown
 * resets the billing state, GoodsTest's controller list and the app.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SettingsPlayStore;
import com.zalremex.stockinventory.Activity.AddGroupActivity;
import com.zalremex.stockinventory.Activity.AddGroupItemActivity;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.DocumentActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Activity.SettingsActivity;
import com.zalremex.stockinventory.Activity.SettingsListActivity;
import com.zalremex.stockinventory.Activity.TransactionsActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Currency;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.model.CurrencyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Settings from the dashboard's drawer: each section, and the screens that read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Adapter positions of the section rows in SettingsListActivity's list, passed to section().
     */
    private static final int GENERAL = 0, DOCUMENT = 1, GOODS = 2, PRICE = 3;

    /**
     * Rebuilt by each dashboard() call; the price test builds it twice.
     */
    private MainActivity main;
    /**
     * The intent the drawer's Settings row started; backToDashboard answers it so main handles the
     * return as from a real settings screen.
     */
    private Intent settingsList;
    /**
     * Controllers of every screen start() built, kept so backToDashboard can take them through
     * their lifecycle end.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        SettingsPlayStore.reset();
        GoodsTest.CONTROLLERS.clear();
        AppReset.reset();
    }

    private static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    /**
     * Advances the looper one second of clock per round until the condition holds, failing after
     * 30 s of wall time; the condition is checked before the first idle, so one that already holds
     * returns at once.
     */
    private static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    private void dashboard() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    /**
     * The class check fails the test at the point where navigation went elsewhere, instead of
     * later on a missing view; setup() runs the whole lifecycle to a visible screen.
     */
    private <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        T activity = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Drawer row "Settings", then the section row at the position given. */
    private Intent section(int position) {
        // The row click starts SettingsListActivity on main's queue; it is saved in settingsList
        // and then started here.
        main.findViewById(R.id.ll_Settings).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settingsList = shadowOf(main).getNextStartedActivity();
        SettingsListActivity list = start(settingsList, SettingsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvSettingsList);
        // findViewHolderForAdapterPosition gives null for rows not yet bound, so the list is
        // measured and laid out in a box tall enough for every section row first.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the section's intent without starting it; callers start it as SettingsActivity,
        // or as PremiumActivity when the section is locked.
        return shadowOf(list).getNextStartedActivity();
    }

    private SettingsActivity settings(int position) {
        return start(section(position), SettingsActivity.class);
    }

    /** Back from the settings screens to the dashboard. */
    private void backToDashboard() {
        // Takes each recorded screen through pause, stop and destroy, as leaving it would, and
        // then forgets it.
        for (ActivityController<?> screen : open) {
            screen.pause().stop().destroy();
        }
        open.clear();
        // The idle after the cancelled result lets main run its return handling, which the
        // dashboard assertions after each backToDashboard depend on.
        shadowOf(main).receiveResult(settingsList, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The row opens a confirmation dialog; btnDelete in the latest dialog confirms it.
     */
    private static void confirm(Activity screen, int row) {
        screen.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setChecked runs the button's change listener, so the setting is stored as if the user had
     * flipped it.
     */
    private static void check(Activity screen, int id, boolean on) {
        ((CompoundButton) screen.findViewById(id)).setChecked(on);
    }

    /** A new group from AddGroupActivity's save; true when the screen took it and closed. */
    private boolean saveGroup(String name) {
        // Opened with a plain intent from main rather than through the goods screen; isFinishing
        // is false when the save was refused, for example on a duplicate name.
        AddGroupActivity add = start(new Intent(main, AddGroupActivity.class), AddGroupActivity.class);
        ((EditText) add.findViewById(R.id.InputEditGroupName)).setText(name);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        return add.isFinishing();
    }

    /**
     * A new item's screen, resumed but not made visible: its layout passes do not settle yet
     * (main-looper spin, being fixed), so fields are judged by their own and their parents' visibility.
     */
    private static AddGroupItemActivity newItem() {
        // Not recorded in open, so backToDashboard leaves it alone.
        return Robolectric.buildActivity(AddGroupItemActivity.class).create().start().resume().get();
    }

    /**
     * Returns true only when the item screen accepted the save and closed.
     */
    private static boolean saveItem(String name, String barcode) {
        AddGroupItemActivity add = newItem();
        ((EditText) add.findViewById(R.id.InputEditItemName)).setText(name);
        ((EditText) add.findViewById(R.id.InputEditItemBarcode)).setText(barcode);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        return add.isFinishing();
    }

    /**
     * Walks up through parents until one is not a View; any ancestor that is GONE or INVISIBLE
     * hides the field, so a VISIBLE field inside a GONE layout counts as hidden.
     */
    private static boolean visible(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Measures and lays out first so the holder at that position is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void generalResetsNumberingAndClearDatabaseRecreatesTheDefaults() {
        // One seeded document makes the dashboard count start at 1.
        db().documentDao().insert(new Document("d1", null, 1, "", 1000L, "000001", "1", "", false));
        dashboard();
        assertEquals("1", text(R.id.documentCount));
        SettingsActivity documents = settings(GENERAL);
        confirm(documents, R.id.llDeleteAllDocuments);
        // The app-lock switch flipped in settings must show as checked on the dashboard's own
        // switch after the return.
        check(documents, R.id.swSystemAppLock, true);
        backToDashboard();
        assertEquals("0", text(R.id.documentCount));
        // Deleting all documents zeroes both the shown count and the store's count in the
        // database.
        assertEquals(0, db().storesDao().getDashboardDocumentCount("1"));
        assertTrue(((CompoundButton) main.findViewById(R.id.swSystemAppLock)).isChecked());

        // Seeds an expense, a second store, document number 7 for type 1 and the euro, all of
        // which clearing the database must undo.
        db().expensDao().insert(new Expenses("e1", "1", "Rent", 12.5, 1000L));
        db().storesDao().insert(new Stores("2", "Branch", false, false, 1L));
        db().documentNumberDao().insert(new DocumentNumber(7, 1));
        AppPref.setCurrency(new CurrencyModel("EUR", "€", "Euro", false));
        AppPref.setCurrencySymbol("€");

        SettingsActivity general = settings(GENERAL);
        // With 7 stored the next number is 8; after the numbering reset it is 1.
        assertEquals(8, db().documentNumberDao().createMaxDocumentNumber(1));
        confirm(general, R.id.llRestDocNumber);
        assertEquals(1, db().documentNumberDao().createMaxDocumentNumber(1));

        // Clearing the database recreates only the default stores (Branch is gone), puts the
        // currency back to US Dollar with $, and leaves no expenses, so the dashboard shows $0.00
        // and Main Store.
        confirm(general, R.id.llClearDatabase);
        List<String> stores = new ArrayList<>();
        for (Stores store : db().storesDao().getAllStoresList()) {
            stores.add(store.getStoreName());
        }
        assertEquals(List.of("ALL Stores", "Main Store"), stores);
        assertEquals("US Dollar", AppPref.getCurrency().getCurrencyName());
        assertEquals("$", AppPref.getCurrencySymbol());
        backToDashboard();
        assertEquals("$0.00", text(R.id.expensesTotal));
        assertEquals("Main Store", text(R.id.txtStoreName));
    }

    @Test
    public void documentPropertiesShapeTheListAndANewIssue() {
        // The seeded document is type 2, the type expected to take the outgoing colour picked
        // below.
        db().documentDao().insert(new Document("d1", null, 2, "", 1000L, "000001", "1", "", false));
        dashboard();
        SettingsActivity document = settings(DOCUMENT);
        check(document, R.id.swAlwaysShowDocumentHeader, true);
        check(document, R.id.rb_unpaid, true);
        check(document, R.id.swShowTimestamps, true);
        check(document, R.id.swShowTotalDocument, false);
        document.findViewById(R.id.llOutgoing).performClick();
        // The colour dialog's third row is chosen; the seeded document's circle is then expected
        // to be tinted #E53935.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvColor), 2).performClick();
        backToDashboard();

        main.findViewById(R.id.mcvDocument).performClick();
        DocumentActivity docs = start(shadowOf(main).getNextStartedActivity(), DocumentActivity.class);
        // The loading dialog is caught before waiting, so the wait ends when that dialog closes
        // and the list rows are ready.
        Dialog loading = ShadowDialog.getLatestDialog();
        settle(() -> !loading.isShowing());
        View issue = row(docs.findViewById(R.id.rvDocument), 0);
        assertEquals(Color.parseColor("#E53935"), ((ImageView) issue.findViewById(R.id.imgCircale)).getImageTintList().getDefaultColor());
        // With timestamps on, the row shows a date of two, two and four digits, then a 12-hour
        // time with AM or PM.
        assertTrue(((TextView) issue.findViewById(R.id.txtDocTime)).getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M"));
        docs.findViewById(R.id.fabOutgoing).performClick();
        ShadowLooper.idleMainLooper();
        CommonTransactionListActivity doc = start(shadowOf(docs).getNextStartedActivity(), CommonTransactionListActivity.class);
        // A new outgoing document shows its header, starts unpaid as set, and hides the document
        // total.
        assertTrue(doc.findViewById(R.id.llProperties).isShown());
        assertFalse(((CompoundButton) doc.findViewById(R.id.swPaid)).isChecked());
        assertFalse(doc.findViewById(R.id.llDocumentTotal).isShown());
    }

    @Test
    public void goodsPropertiesChangeTheDashboardAndTheGoodsScreens() {
        db().groupDao().insert(new GoodsGroup("g1", null, "Tools", "", "", 0, 0));
        db().itemMasterDao().insert(new ItemMaster("i1", null, "Bolt", "AB1", "", 2, 3, 0));
        dashboard();
        // Before any change the duplicate group name and the reused barcode AB1 are both refused.
        assertFalse(saveGroup("Tools"));
        assertFalse(saveItem("Nut", "AB1"));
        SettingsActivity barcodes = settings(GOODS);
        check(barcodes, R.id.swLettersInBarcode, true);
        check(barcodes, R.id.swUniqueBarcodeItem, false);
        backToDashboard();
        // With letters allowed in barcodes and uniqueness off, the same AB1 is accepted for a
        // second item.
        assertTrue(saveItem("Nut", "AB1"));
        // The dashboard total quantity shows two decimals until the decimal count is set to 0,
        // then shows 0.
        assertEquals("0.00", text(R.id.txtTotalQty));
        SettingsActivity goods = settings(GOODS);
        goods.findViewById(R.id.llNumber_of_decimal_point).performClick();
        Dialog digits = ShadowDialog.getLatestDialog();
        ((EditText) digits.findViewById(R.id.etName)).setText("0");
        digits.findViewById(R.id.btnSave).performClick();
        check(goods, R.id.swUniqueGroupName, false);
        check(goods, R.id.swBarcodeDisable, false);
        check(goods, R.id.swDescriptionDisable, false);
        check(goods, R.id.swMiniQuantityDisable, true);
        backToDashboard();
        assertEquals("0", text(R.id.txtTotalQty));
        // Unique group names off lets a second Tools group be saved.
        assertTrue(saveGroup("Tools"));
        AddGroupItemActivity item = newItem();
        // Turning off swBarcodeDisable and swDescriptionDisable hides those two fields; turning on
        // swMiniQuantityDisable shows the minimum quantity field.
        assertFalse(visible(item.findViewById(R.id.InputEditItemBarcode)));
        assertFalse(visible(item.findViewById(R.id.InputEditDescription)));
        assertTrue(visible(item.findViewById(R.id.InputEditItemMiniQuantity)));
    }

    /** Goods, the item's editor, its issue button and TransactionsActivity; back to the dashboard. */
    private String issue(String name, String quantity) {
        // Issues a quantity of the named item through the goods screens and returns to the
        // dashboard; the result is the snack text, or null when the item screen has no tvsnack
        // view.
        main.findViewById(R.id.mcvGoods).performClick();
        // The request is kept so main can be sent a cancelled result for it at the end.
        Intent request = shadowOf(main).getNextStartedActivity();
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, request).setup().get();
        DocumentsTest.loaded();
        AddGroupItemActivity item = GoodsTest.openItem(goods, name);
        item.findViewById(R.id.imgIssue).performClick();
        TransactionsActivity transaction = GoodsTest.started(item, TransactionsActivity.class);
        GoodsTest.type(transaction, R.id.InputEditQuantity, quantity);
        shadowOf(transaction).clickMenuItem(R.id.menu_save);
        GoodsTest.deliver(item, transaction);
        // Read before the back press, since the item screen is closed right after.
        TextView snack = item.findViewById(R.id.tvsnack);
        item.onBackPressed();
        GoodsTest.deliver(goods, item);
        goods.onBackPressed();
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        return snack == null ? null : snack.getText().toString();
    }

    @Test
    public void negativeQuantityRefusesAnIssueAboveTheStockUntilSwitchedOn() {
        // One incoming line of 2 for Bolt gives a dashboard total of 2.00.
        db().itemMasterDao().insert(new ItemMaster("i1", null, "Bolt", "AB1", "", 2, 3, 0));
        db().documentDao().insert(new Document("d1", null, 1, "", 1000L, "000001", "1", "", false));
        db().transactionsDao().insert(new Transactions("t1", "d1", "i1", 2, 0, 1000L, "1", "", 2, 3));
        dashboard();
        // Issuing 5 from a stock of 2 is refused with a message, and no second document is
        // created.
        assertEquals("The quantity of Bolt would become negative.", issue("Bolt", "5"));
        assertEquals(List.of("1"), DocumentsTest.query("select count(*) from Document"));
        assertEquals("2.00", text(R.id.txtTotalQty));

        SettingsActivity goods = settings(GOODS);
        assertFalse(((CompoundButton) goods.findViewById(R.id.swAllowNegativeQuantity)).isChecked());
        check(goods, R.id.swAllowNegativeQuantity, true);
        backToDashboard();
        // With negative quantities allowed the issue goes through: one type-2 document with a line
        // of 5, and the total drops from 2 to -3.00.
        assertNull(issue("Bolt", "5"));
        assertEquals(List.of("2|5"), DocumentsTest.query("select DocumentType, ItemQuantity from Document d"
                + " join Transactions t on t.Doc_Id = d.DocumentId where DocumentType = 2"));
        assertEquals("-3.00", text(R.id.txtTotalQty));
    }

    @Test
    public void priceNeedsProAndSetsTheCurrencyAndItsPosition() {
        dashboard();
        // Without the pro version the price section opens PremiumActivity; start() asserts that
        // class.
        start(section(PRICE), PremiumActivity.class);

        SettingsPlayStore.ownLifetime();
        // The dashboard is rebuilt after the purchase, and the test waits until the pro flag is
        // set before opening the price section.
        dashboard();
        settle(AppPref::getProversion);
        SettingsActivity price = settings(PRICE);
        price.findViewById(R.id.llCurrency).performClick();
        Dialog currencies = ShadowDialog.getLatestDialog();
        RecyclerView list = currencies.findViewById(R.id.recyclerList);
        int euro = Currency.CurrencyList().indexOf(new CurrencyModel("EUR", "€", "Euro", false));
        // The euro's index can lie beyond the first screenful, so it is scrolled to before layout,
        // otherwise no holder would be bound at that position.
        list.scrollToPosition(euro);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(euro).itemView.performClick();
        currencies.findViewById(R.id.btnSave).performClick();
        assertEquals("€", ((TextView) price.findViewById(R.id.txtCurrencySymbol)).getText().toString());
        // Format 1 puts the symbol before the amount, as in €0.00.
        check(price, R.id.rb_format1, true);
        price.findViewById(R.id.llPrice_sale).performClick();
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_calculate_from_purchase_prise)).setChecked(true);
        // Sale price computed from purchase price with coefficient 1.5: a purchase price of 10
        // gives a sale price of 15.00.
        price.findViewById(R.id.llCoefficient_Sale_price).performClick();
        Dialog coefficient = ShadowDialog.getLatestDialog();
        ((EditText) coefficient.findViewById(R.id.etName)).setText("1.5");
        coefficient.findViewById(R.id.btnSave).performClick();
        backToDashboard();
        AddGroupItemActivity item = newItem();
        ((EditText) item.findViewById(R.id.InputEditItemPurchase_price)).setText("10");
        assertEquals("15.00", ((TextView) item.findViewById(R.id.InputEditItemSale_price)).getText().toString());
        assertEquals("€0.00", text(R.id.txtTotalValue));
        assertEquals("€0.00", text(R.id.expensesTotal));

        // Format 2 moves the symbol after the amount, so the same zero total reads 0.00€.
        check(settings(PRICE), R.id.rb_format2, true);
        backToDashboard();
        assertEquals("0.00€", text(R.id.txtTotalValue));
    }
}
