/*
 * Robolectric tests that build MainActivity, tap its tiles, drawer rows and menu entries, and
 * check which screen each one starts and what extras it carries. While a started screen is
 * notionally open, the tests write database rows and set static refresh flags. They then hand a
 * result back and check the dashboard's figures once it has refreshed. Every helper follows one
 * pattern: click, idle the main looper, then read the next started intent from the activity's
 * shadow. AppReset.reset runs after each test.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.DocumentActivity;
import com.zalremex.stockinventory.Activity.ExpensesActivity;
import com.zalremex.stockinventory.Activity.GeneratedReportsActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.HelpActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Activity.ReportActivity;
import com.zalremex.stockinventory.Activity.SettingsListActivity;
import com.zalremex.stockinventory.Activity.StoresManageActivity;
import com.zalremex.stockinventory.Activity.StoresSelectionActivity;
import com.zalremex.stockinventory.Activity.UserActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.model.DocumentCombine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The dashboard (MainActivity) from the app's start: tiles, drawer, menu, back, ads. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs after each test, whether it passed or failed, so the next test builds its dashboard
     * after the reset.
     */
    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    /**
     * Builds and resumes the dashboard through setup(), then runs queued main-looper work for one
     * simulated second so posted loading has finished before any view is read. The
     * terms-of-service flag is set first so it is already in place when setup() runs onCreate.
     */
    private static MainActivity dashboard() {
        AppPref.setIsTermOfService(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Taps the view and returns the screen it started (the drawer rows start theirs after 300 ms). */
    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent from the shadow's queue, so the next tap reads
        // its own intent rather than this one.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The failure message names the view by its resource entry name, e.g. "mcvGoods started
        // nothing".
        assertNotNull(main.getResources().getResourceEntryName(id) + " started nothing", next);
        return next;
    }

    /**
     * The cast fails with ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Delivers a result for the given intent with no data intent. It then drains the main looper
     * so the dashboard's onActivityResult and any work it posts have run before the assertions.
     */
    private static void returnTo(MainActivity main, Intent started, int resultCode) {
        shadowOf(main).receiveResult(started, resultCode, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tilesOpenTheirScreensAndTheFiguresRefreshOnReturn() {
        MainActivity main = dashboard();
        assertEquals("Main Store", text(main, R.id.txtStoreName));
        assertEquals("0", text(main, R.id.customerCount));

        Intent goods = tap(main, R.id.mcvGoods);
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        // The default of true means this passes only when the extra is present and explicitly
        // false.
        assertFalse(goods.getBooleanExtra("isFromDocument", true));
        // Five items at 2.00 received into Main Store while the goods screen was open.
        AppDatabase database = AppDatabase.getAppDatabase(App.getContext());
        // The line points at document d1 and item i1, so the dashboard's totals can join the three
        // rows.
        database.itemMasterDao().insert(new ItemMaster("i1", "0", "Bolt", "", "", 2.0, 3.0, 0));
        database.documentDao().insert(new Document("d1", "", 1, "", 1000L, "1", "1", "", false));
        database.transactionsDao().insert(new Transactions("t1", "d1", "i1", 5, 0, 1000L, "1", "", 2, 3));
        // The refresh flag is set before the result is delivered, and the totals are read
        // afterwards: the value is 5 × 2.00 = 10.00.
        Constant.REFRESH_GOODS_AMOUNT = true;
        returnTo(main, goods, Activity.RESULT_CANCELED);
        assertEquals("5.00", text(main, R.id.txtTotalQty));
        // contains is used because the value text may carry a currency sign around 10.00.
        assertTrue(text(main, R.id.txtTotalValue).contains("10.00"));
        assertEquals(StoresManageActivity.class.getName(), tap(main, R.id.mcvStoresManage).getComponent().getClassName());
        assertEquals(DocumentActivity.class.getName(), tap(main, R.id.mcvDocument).getComponent().getClassName());
        assertEquals(ReportActivity.class.getName(), tap(main, R.id.mcvReports).getComponent().getClassName());
        assertEquals(GeneratedReportsActivity.class.getName(), tap(main, R.id.mcvGeneratedReports).getComponent().getClassName());
        Intent suppliers = tap(main, R.id.mcvSupplier);
        assertEquals(UserActivity.class.getName(), suppliers.getComponent().getClassName());
        // Suppliers open UserActivity with type 2 and customers with type 1, the same numbers the
        // User rows carry in their type field.
        assertEquals(2, suppliers.getIntExtra("type", 0));

        // A customer added while the customer screen was open shows on return.
        Intent customers = tap(main, R.id.mcvCustomer);
        assertEquals(UserActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals(1, customers.getIntExtra("type", 0));
        User customer = new User("c1", "Ann");
        // Type 1 makes this row a customer, matching the customer tile's extra.
        customer.type = 1;
        database.userDao().insert(customer);
        Constant.REFRESH_USER_COUNT = true;
        returnTo(main, customers, Activity.RESULT_CANCELED);
        assertEquals("1", text(main, R.id.customerCount));

        Intent expenses = tap(main, R.id.mcvExpenses);
        assertEquals(ExpensesActivity.class.getName(), expenses.getComponent().getClassName());
        // An expense of 12.5 in store "1". With REFRESH_EXPENSES set, the return shows it with two
        // decimals and a dollar sign.
        database.expensDao().insert(new Expenses("e1", "1", "Rent", 12.5, 1000L));
        Constant.REFRESH_EXPENSES = true;
        returnTo(main, expenses, Activity.RESULT_CANCELED);
        assertEquals("$12.50", text(main, R.id.expensesTotal));

        // A store chosen in the selection screen becomes the dashboard's store, from either tile.
        Intent select = tap(main, R.id.txtStoreName);
        assertEquals(StoresSelectionActivity.class.getName(), select.getComponent().getClassName());
        // Both the store name and the store tile start the selection screen. Only the tile's
        // intent is answered here; the first one stays unanswered.
        Intent selectTile = tap(main, R.id.mcvStoreSelect);
        assertEquals(StoresSelectionActivity.class.getName(), selectTile.getComponent().getClassName());
        // Row 0 of getAllStoresList is ALL Stores, as DatabaseTest checks, so the combined view is
        // already current when RESULT_OK arrives.
        AppPref.setCurrentStore(database.storesDao().getAllStoresList().get(0));
        returnTo(main, selectTile, Activity.RESULT_OK);
        assertEquals("ALL Stores", text(main, R.id.txtStoreName));
        // ALL Stores sums the expenses of every store.
        assertEquals("$12.50", text(main, R.id.expensesTotal));
    }

    @Test
    public void newDocumentTilesOpenADocumentOfTheirTypeAndAskTheStoreUnderAllStores() {
        MainActivity main = dashboard();
        // With Main Store current, the incoming tile starts the document screen at once, carrying
        // type 1 and store "1" in the parcelled DocumentCombine.
        Intent incoming = tap(main, R.id.mcvIncoming_new);
        assertEquals(CommonTransactionListActivity.class.getName(), incoming.getComponent().getClassName());
        assertTrue(incoming.getBooleanExtra("isNewDocument", false));
        DocumentCombine in = incoming.getParcelableExtra("DocumentCombine");
        assertEquals(1, in.getDocumentType());
        assertEquals("1", in.getStoreId());

        // Under ALL Stores the store picker asks first; the chosen store goes into the document.
        AppPref.setCurrentStore(AppDatabase.getAppDatabase(App.getContext()).storesDao().getAllStoresList().get(0));
        main.findViewById(R.id.mcvOutgoing_new).performClick();
        ShadowLooper.idleMainLooper();
        // Nothing is started yet: a store must be picked first.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        assertNotNull(sheet);
        RecyclerView list = sheet.getView().findViewById(R.id.rvSelectStore);
        // Under Robolectric the sheet's RecyclerView has no real layout; measure and layout force
        // it to bind rows so position 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 0 of the picker is Main Store, as the assertions below show.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        // The document starts only after ivDone, with type 2 and the picked store's id and name.
        Intent outgoing = shadowOf(main).getNextStartedActivity();
        DocumentCombine out = outgoing.getParcelableExtra("DocumentCombine");
        assertEquals(2, out.getDocumentType());
        assertEquals("1", out.getStoreId());
        assertEquals("Main Store", out.getStoreName());
    }

    @Test
    public void drawerRowsMenuAndBack() {
        User supplier = new User("s1", "Bob");
        supplier.type = 2;
        AppDatabase.getAppDatabase(App.getContext()).userDao().insert(supplier);
        // The supplier is inserted before the dashboard is built, so the first load already counts
        // one supplier.
        MainActivity main = dashboard();
        assertEquals("1", text(main, R.id.supplierCount));

        Intent pro = tap(main, R.id.rl_pro);
        assertEquals(PremiumActivity.class.getName(), pro.getComponent().getClassName());
        // Backup and restore is for pro users only: unpaid goes to the premium screen.
        assertEquals(PremiumActivity.class.getName(), tap(main, R.id.ll_backup_restore).getComponent().getClassName());

        // Settings: on return the dashboard follows the flags the settings screens set.
        Intent settings = tap(main, R.id.ll_Settings);
        assertEquals(SettingsListActivity.class.getName(), settings.getComponent().getClassName());
        // CLEAR_DATA and the app-lock preference are set before the settings result is delivered.
        // After the return, the supplier count reads 0 even though the test deleted no row, and
        // the lock switch reads checked.
        Constant.CLEAR_DATA = true;
        AppPref.setAppLock(true);
        returnTo(main, settings, Activity.RESULT_CANCELED);
        assertEquals("0", text(main, R.id.supplierCount));
        assertTrue(((android.widget.CompoundButton) main.findViewById(R.id.swSystemAppLock)).isChecked());
        ((android.widget.CompoundButton) main.findViewById(R.id.swSystemAppLock)).setChecked(false);
        // The switch was turned off just above; the preference now reads false, so the switch
        // writes its state back.
        assertFalse(AppPref.isAppLock());

        Intent share = tap(main, R.id.ll_Share);
        // Share wraps an ACTION_SEND intent in a chooser. The inner intent is read from
        // EXTRA_INTENT, and its text must end with the app's package id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.zalremex.stockinventory"));
        // The privacy and terms rows each start a view intent whose data string is a fixed page
        // address.
        assertEquals("https://docs.example/privacy-policy/", tap(main, R.id.ll_privacy).getDataString());
        assertEquals("https://docs.example/terms-of-service/", tap(main, R.id.ll_Term_of_service).getDataString());

        // clickMenuItem drives the options menu through the shadow, so no toolbar view is tapped.
        shadowOf(main).clickMenuItem(R.id.menu_generated_reports);
        assertEquals(GeneratedReportsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.menu_help);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // HelpActivity receives the dashboard's hint image name as its HelpHint extra.
        assertEquals("dashboard_help.jpg", help.getStringExtra("HelpHint"));

        // The rate row opens a RatingDialog once the looper idles. It is dismissed so that the
        // back-press checks below look at a dialog shown later.
        main.findViewById(R.id.ll_Rate).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Back shows the rating dialog once, then leaves the app.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsStayOutOfTheWay() {
        MainActivity main = dashboard();
        // StartApp.StartPath.start turns the store tile's intent into a running Activity; one
        // idled second lets the banner's load settle.
        Activity stores = StartApp.StartPath.start(tap(main, R.id.mcvStoreSelect));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The banner gets no fill, so its container hides.
        assertEquals(View.GONE, stores.findViewById(R.id.frmMainBannerView).getVisibility());

        // The interstitial on back has no ad to show and moves straight on.
        boolean[] movedOn = {false, false};
        // BackPressedAd takes the screen and a callback. Both calls must run their callbacks, the
        // second as well as the first.
        MainActivity.BackPressedAd(stores, () -> movedOn[0] = true);
        MainActivity.BackPressedAd(stores, () -> movedOn[1] = true);
        assertTrue(movedOn[0]);
        assertTrue(movedOn[1]);
    }
}
