/*
 * Exercises the store screens reached from the dashboard: the manage list (add, rename, delete
 * refusals, search, sort and the store limit without pro), store selection, one item's quantities
 * across all stores, and the bottom-sheet store picker. Each test starts from a set-up dashboard
 * with the terms accepted and opens a screen through its tile. Rows are read back by laying the
 * RecyclerView out by hand. Data the screens should show is often written straight into the
 * database through the DAOs. Results are handed back to the dashboard with receiveResult so its
 * refresh can be checked.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AllStoresQuantitiesActivity;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Activity.StoresManageActivity;
import com.zalremex.stockinventory.Activity.StoresSelectionActivity;
import com.zalremex.stockinventory.CustomClass.StoresDialogFragment;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.model.DocumentCombine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stores: manage (add, rename, delete rules, search, sort), select, all-store quantities, picker. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * The dashboard built in setUp. Every screen is opened by clicking one of its tiles, so this
     * is the activity whose started intents are read.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 13 s of main-looper time, so work the dashboard queued on start has run before any
        // tile is clicked.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    private static AppDatabase db() {
        // Rows written through this database are the ones the screens under test read back.
        return AppDatabase.getAppDatabase(App.getContext());
    }

    /**
     * Clicks a dashboard tile, checks that the started intent names the expected class, and builds
     * that activity from the intent so its extras arrive. Every screen opened this way keeps its
     * list in R.id.rvStores. The method waits for the adapter, then measures and lays the list out
     * so that child rows exist and can be read.
     */
    private <T extends Activity> T open(int tile, Class<T> type) {
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvStores);
        Settle.until(() -> list.getAdapter() != null);
        list.measure(0, 0);
        // The tall 1000 by 4000 area lets all of the few rows these tests create get child views.
        list.layout(0, 0, 1000, 4000);
        return activity;
    }

    private static void relayout(RecyclerView list) {
        // Idling first applies adapter updates posted by a click before the new layout pass.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        StartApp.StartPath.texts(view, into);
        return into;
    }

    /** The shown store names, in list order (each row's first text). */
    private static List<String> rowNames(RecyclerView list) {
        // Only laid-out children are read, so a row falling outside the layout area would not be
        // listed.
        relayout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(name(list.getChildAt(i)));
        }
        return names;
    }

    private static String name(View row) {
        String first = texts(row).get(0);
        // Rows that put a label before the name are cut after the first ": ", e.g. "X: North"
        // gives "North". Text without that separator is returned whole.
        return first.contains(": ") ? first.substring(first.indexOf(": ") + 2) : first;
    }

    private static View row(RecyclerView list, String name) {
        relayout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the rows that were shown, so a missing row can be told apart
        // from a renamed one.
        throw new AssertionError("no row " + name + " in " + rowNames(list));
    }

    private static void typeAndSave(String text) {
        // The add and rename dialogs share etName and btnSave, so one helper fills either. It acts
        // on whichever dialog was created last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etName);
        name.setText(text);
        dialog.findViewById(R.id.btnSave).performClick();
        // Runs what the save posted to the main looper before the caller reads rows.
        ShadowLooper.idleMainLooper();
    }

    private static void addStore(StoresManageActivity manage, String name) {
        // Used only while the add button still opens the name dialog. The limit case clicks the
        // button directly and checks for the premium screen instead.
        manage.findViewById(R.id.fab_store).performClick();
        typeAndSave(name);
    }

    /** Clicks the item with this id in the shown popup menu (AppCompat's, in its own window). */
    private static void pickMenuItem(int id) {
        // Idles first so the popup opened by the preceding click is attached.
        ShadowLooper.idleMainLooper();
        try {
            // The popup lives in its own window, not in the activity's view tree. The window roots
            // are therefore read from WindowManagerGlobal's mViews list by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied, so the loop walks a fixed snapshot of the roots as they are at this moment.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            // Walked from the end, where the most recently added window sits, so the newest popup
            // is searched first.
            for (int r = roots.size() - 1; r >= 0; r--) {
                android.widget.ListView menuList = findList(roots.get(r));
                if (menuList == null) {
                    continue;
                }
                for (int i = 0; i < menuList.getAdapter().getCount(); i++) {
                    Object item = menuList.getAdapter().getItem(i);
                    // The menu adapter's entries are MenuItem objects, so matching on the id finds
                    // the entry whatever its position or label.
                    if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == id) {
                        // performItemClick with a null view goes through the list's item-click
                        // listener, which is how the popup delivers the menu choice.
                        menuList.performItemClick(null, i, menuList.getAdapter().getItemId(i));
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached when no window holds a menu entry with that id, e.g. when the click opened no
        // menu.
        throw new AssertionError("no shown menu item " + id);
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the row's overflow menu, chooses delete, and confirms only if a dialog with btnDelete
     * is showing. A refused delete shows a dialog without that button, and the latest dialog may
     * be an old dismissed one; both checks guard against these cases.
     */
    private static void delete(RecyclerView list, String name) {
        row(list, name).findViewById(R.id.imgStoreMore).performClick();
        pickMenuItem(R.id.txtDeleteDocumentInSide);
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm.isShowing() && confirm.findViewById(R.id.btnDelete) != null) {
            confirm.findViewById(R.id.btnDelete).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Looks the store up by name in the database rather than in the list. A null result means no
     * such row, and that is how deletions are verified.
     */
    private static Stores stored(String name) {
        for (Stores stores : db().storesDao().getAllStoresList()) {
            if (name.equals(stores.getStoreName())) {
                return stores;
            }
        }
        return null;
    }

    private static void receive(Stores store, String itemId, double qty) {
        // Ids are built from the item and the store, e.g. item i1 in store 1 gives doc-i1-1 and
        // t-doc-i1-1. Each item and store pair is therefore received at most once per test.
        String docId = "doc-" + itemId + "-" + store.getStoreId();
        db().documentDao().insert(new Document(docId, null, 1, "", 1000L, "1", store.getStoreId(), null, false));
        // The transaction carries the same store id as its document, and its quantity is what the
        // store screens add up.
        db().transactionsDao().insert(new Transactions("t-" + docId, docId, itemId, qty, 0, 1000L,
                store.getStoreId(), null, 2, 3));
    }

    @Test
    public void manageListsAddsRenamesAndAThirdStoreNeedsPro() {
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rvStores);
        // Only the default store exists at first.
        assertEquals(List.of("Main Store"), rowNames(list));

        addStore(manage, "North");
        assertNotNull(stored("North"));
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first (the default sort)
        assertEquals(List.of("North", "Main Store"), rowNames(list));

        // a stock receipt shows as the store's quantity
        receive(stored("North"), "i1", 7);
        manage.finish();
        // The manage screen is closed and reopened so that its list is loaded again with the new
        // receipt.
        manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        list = manage.findViewById(R.id.rvStores);
        // A row's second text is the store's quantity, where the 7 received above must appear.
        assertTrue(texts(row(list, "North")).toString(), texts(row(list, "North")).get(1).contains("7"));

        // unpaid: the third store opens the premium screen and adds nothing
        manage.findViewById(R.id.fab_store).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        // The database holds three store rows: the two shown in the list plus one that the manage
        // list does not show.
        assertEquals(3, db().storesDao().getAllStoresList().size());

        // renaming the current store renames it on the dashboard too
        row(list, "Main Store").findViewById(R.id.mcvStore).performClick();
        // Tapping the current store's card opens the same name dialog used for adding, here to
        // rename.
        typeAndSave("Head Office");
        assertEquals("Head Office", db().storesDao().getCurrentStores().getStoreName());
        assertEquals(List.of("North", "Head Office"), rowNames(list));
        // RESULT_OK tells the dashboard that something changed, and that is what makes it reload.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        manage.finish();
        // receiveResult answers the request the dashboard made when its tile opened this screen.
        shadowOf(main).receiveResult(new Intent(main, StoresManageActivity.class), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Head Office", ((TextView) main.findViewById(R.id.txtStoreName)).getText().toString());
    }

    @Test
    public void deleteRules() {
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rvStores);
        addStore(manage, "North");
        manage.finish();

        // the default store "1" is refused
        manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        list = manage.findViewById(R.id.rvStores);
        delete(list, "Main Store");
        assertNotNull(stored("Main Store"));

        // a store with transactions is refused
        Stores north = stored("North");
        receive(north, "i1", 3);
        delete(list, "North");
        assertNotNull(stored("North"));
        assertEquals(List.of("North", "Main Store"), rowNames(list));

        // a free store that is current: deleted, "1" becomes current, its expenses go to store "0"
        db().transactionsDao().deleteTransactionsByItem("i1");
        manage.finish();
        // Both the database's default flag and the preference are moved to North, matching the two
        // places checked after the delete.
        db().storesDao().setDefaultStoreFalse();
        db().storesDao().setDefaultStoreTrue(north.getStoreId());
        AppPref.setCurrentStore(north);
        db().expensDao().insert(new Expenses("e1", north.getStoreId(), "Rent", 50, 1000L));
        // Main Store holds 12 Bolt at 2; the dashboard shows North, selected, with its expense
        db().itemMasterDao().insert(new ItemMaster("i1", null, "Bolt", "", "", 2, 3, 0));
        receive(stored("Main Store"), "i1", 12);
        // The click starts the selection screen, so the dashboard has a pending request for the OK
        // result passed next. That screen itself is never built.
        main.findViewById(R.id.mcvStoreSelect).performClick();
        shadowOf(main).receiveResult(new Intent(main, StoresSelectionActivity.class), Activity.RESULT_OK, null);
        manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        list = manage.findViewById(R.id.rvStores);
        delete(list, "North");
        assertNull(stored("North"));
        assertEquals(List.of("Main Store"), rowNames(list));
        assertEquals("1", AppPref.getCurrentStore().getStoreId());
        assertEquals("1", db().storesDao().getCurrentStores().getStoreId());
        // Raw SQL on the Expenses table reads the store id actually stored on row e1.
        try (android.database.Cursor expense = db().getOpenHelper().getReadableDatabase()
                .query("select StoreId from Expenses where ExpensesId = ?", new Object[]{"e1"})) {
            assertTrue(expense.moveToFirst());
            assertEquals("0", expense.getString(0));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        // back on the dashboard: Main Store's name and figures
        manage.finish();
        shadowOf(main).receiveResult(new Intent(main, StoresManageActivity.class), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // Main Store's figures: 12 units at 2 give 24.00. Its expenses are zero because North's
        // expense moved to store 0. It has one document, the receipt.
        assertEquals(List.of("Main Store", "12.00", "24.00$", "$0.00", "1"), java.util.stream.Stream.of(R.id.txtStoreName,
                R.id.txtTotalQty, R.id.txtTotalValue, R.id.expensesTotal, R.id.documentCount)
                .map(id -> ((TextView) main.findViewById(id)).getText().toString()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void searchSortAndAddWhileSearching() {
        // Pro is turned on so the store limit does not stop the adds below.
        AppPref.setProVersion(true);
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rvStores);
        addStore(manage, "North");
        addStore(manage, "Annex");

        shadowOf(manage).clickMenuItem(R.id.menu_sort);
        // Z to A orders the names descending: North, Main Store, Annex.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_Z_TO_A).performClick();
        assertEquals(List.of("North", "Main Store", "Annex"), rowNames(list));

        EditText search = manage.findViewById(R.id.et_search);
        // Ignoring case, every name contains an n (North, Main, Annex), so nothing is filtered
        // out.
        search.setText("n");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("North", "Main Store", "Annex"), rowNames(list));
        search.setText("nor");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("North"), rowNames(list));
        // Both are added while "nor" is typed. Northgate matches and joins the shown rows ahead of
        // North in Z to A order; West is stored but hidden.
        addStore(manage, "Northgate");
        addStore(manage, "West");
        assertEquals(List.of("Northgate", "North"), rowNames(list));

        search.setText("");
        ShadowLooper.idleMainLooper();
        // With the search cleared, all five show: Main Store, North, Annex, Northgate and West.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void selectingAStoreMakesItCurrentOnTheDashboard() {
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        addStore(manage, "North");
        manage.finish();
        Stores north = stored("North");
        db().expensDao().insert(new Expenses("e1", north.getStoreId(), "Rent", 42, 1000L));
        // One expense for each store; only the current store's 42 should reach the dashboard.
        db().expensDao().insert(new Expenses("e2", "1", "Power", 5, 1000L));

        StoresSelectionActivity select = open(R.id.mcvStoreSelect, StoresSelectionActivity.class);
        RecyclerView list = select.findViewById(R.id.rvStores);
        // nodata is hidden because there are stores to choose from.
        assertEquals(View.GONE, select.findViewById(R.id.nodata).getVisibility());
        // A tap on a row makes that store current in both the database and the preferences, and
        // sets RESULT_OK, before the screen is closed.
        row(list, "North").findViewById(R.id.mcvStore).performClick();
        assertEquals("North", db().storesDao().getCurrentStores().getStoreName());
        assertEquals(north.getStoreId(), AppPref.getCurrentStore().getStoreId());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        select.finish();
        shadowOf(main).receiveResult(new Intent(main, StoresSelectionActivity.class), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("North", ((TextView) main.findViewById(R.id.txtStoreName)).getText().toString());
        String expenses = ((TextView) main.findViewById(R.id.expensesTotal)).getText().toString();
        // After the refresh, the dashboard's total shows North's 42 rather than store 1's 5.
        assertTrue(expenses, expenses.contains("42"));
    }

    @Test
    public void allStoresQuantitiesOfOneItem() {
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        addStore(manage, "North");
        manage.finish();
        db().itemMasterDao().insert(new ItemMaster("i1", null, "Bolt", "", "", 2, 3, 0));
        // Bolt has 5 in Main Store and 2.5 in North. The 100 of item "other" in North must not be
        // counted.
        receive(stored("Main Store"), "i1", 5);
        receive(stored("North"), "i1", 2.5);
        receive(stored("North"), "other", 100);

        main.findViewById(R.id.mcvGoods).performClick();
        Intent goodsIntent = shadowOf(main).getNextStartedActivity();
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, goodsIntent).setup().get();
        RecyclerView goodsList = goods.findViewById(R.id.rvGroup);
        // Waits for at least one row, not only for an adapter, so the Bolt row can be found.
        Settle.until(() -> goodsList.getAdapter() != null && goodsList.getAdapter().getItemCount() > 0);
        View bolt = row(goodsList, "Bolt");
        bolt.findViewById(R.id.imgItemMore).performClick();
        // The item menu is a popup in its own window, hence pickMenuItem.
        pickMenuItem(R.id.txtAllStoreQuantity);
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(AllStoresQuantitiesActivity.class.getName(), next.getComponent().getClassName());

        AllStoresQuantitiesActivity quantities = Robolectric.buildActivity(AllStoresQuantitiesActivity.class, next).setup().get();
        RecyclerView list = quantities.findViewById(R.id.rvAllStoresQty);
        Settle.until(() -> list.getAdapter() != null);
        relayout(list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.toString().contains("Main Store") && shown.toString().contains("North"));
        // The total across stores is 5 + 2.5 = 7.5. It is compared as a number, so formatting such
        // as 7.50 still passes.
        assertEquals(7.5, Double.parseDouble(((TextView) quantities.findViewById(R.id.txtStoreTotal)).getText().toString()), 1e-9);
    }

    private static RecyclerView sheetList(StoresDialogFragment sheet) {
        // The sheet is a fragment, so its list is found through the fragment's view rather than an
        // activity's.
        RecyclerView list = sheet.getView().findViewById(R.id.rvSelectStore);
        relayout(list);
        return list;
    }

    @Test
    public void storePickerWithAndWithoutAPreselectedStore() {
        StoresManageActivity manage = open(R.id.mcvStoresManage, StoresManageActivity.class);
        addStore(manage, "North");
        manage.finish();
        Stores north = stored("North");

        // current store "ALL Stores": a new receipt asks which store; Done needs a pick
        AppPref.setCurrentStore(new Stores("0", "ALL Stores", true, false, 0));
        main.findViewById(R.id.mcvIncoming_new).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is found by the tag the dashboard shows it under.
        StoresDialogFragment sheet = (StoresDialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        RecyclerView list = sheetList(sheet);
        // The picker lists the real stores in this order, without the all-stores entry.
        assertEquals(List.of("Main Store", "North"), rowNames(list));
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        Intent none = shadowOf(main).getNextStartedActivity();
        assertNull(none == null ? null : none.toString(), none);
        row(list, "North").performClick();
        sheet.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonTransactionListActivity.class.getName(), next.getComponent().getClassName());
        // The new document carries the picked store, North, instead of the all-stores id.
        DocumentCombine document = next.getParcelableExtra("DocumentCombine");
        assertEquals(north.getStoreId(), document.getStoreId());

        // preselected: Done hands back the preselected store without a tap
        Stores[] picked = new Stores[1];
        // Passing North's id preselects it, so Done can hand back a store without any row being
        // tapped.
        StoresDialogFragment preselected = StoresDialogFragment.newInstance("Store", true, north.getStoreId(),
                obj -> picked[0] = (Stores) obj);
        preselected.show(main.getSupportFragmentManager(), "Preselected");
        ShadowLooper.idleMainLooper();
        preselected.getView().findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(picked[0]);
        assertEquals(north.getStoreId(), picked[0].getStoreId());
    }
}
