/*
 * Shared Robolectric helpers for the goods screen, plus a test of nested groups and stock.
 * openGoods starts GoodsActivity from the main screen; started builds whatever activity was
 * launched last and keeps its controller; deliver passes that screen's result back to its starter
 * and destroys it. addGroup, newItem, save and receive chain these calls to drive the editor
 * screens. rows, row and name read the rendered list after forcing a layout, and stored reads the
 * item table directly. deliver must follow the matching started on the same starting screen,
 * because it takes the next started intent as the request.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AddGroupActivity;
import com.zalremex.stockinventory.Activity.AddGroupItemActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.TransactionsActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Goods: groups level by level, items added, edited and copied, stock, search, delete, move. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // Clears controllers of screens that were started but never delivered.
        CONTROLLERS.clear();
        AppReset.reset();
    }

    static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    /** Waits for the progress dialog the last action showed to close. */
    static void loaded() {
        // Takes whatever dialog is latest when called. If the action showed none, an older dialog
        // is checked, and with no dialog at all the wait ends at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        Settle.until(() -> progress == null || !progress.isShowing());
    }

    static GoodsActivity openGoods(MainActivity main) {
        main.findViewById(R.id.mcvGoods).performClick();
        // This call consumes the recorded intent, unlike the peek used by started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, next).setup().get();
        loaded();
        return goods;
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        // Peeking leaves the intent in place so deliver can later take it as the request to pair
        // with the result.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        // Kept so deliver can pause, stop and destroy this screen once its result is handed back.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Keyed by activity instance. Screens not built by started, such as the goods screen itself,
     * have no entry.
     */
    static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** Hands the finished screen's result to the screen that started it. */
    static void deliver(Activity from, Activity finished) {
        Intent request = shadowOf(from).getNextStartedActivity();
        // The finished screen must already have called finish, for example through its save menu
        // or a back press.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // A finished screen is destroyed, as Android does, so its window takes no more frames.
        ActivityController<?> controller = CONTROLLERS.remove(finished);
        // No controller means the screen was not built by started, and it is left running.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void addGroup(GoodsActivity goods, String name) {
        goods.findViewById(R.id.fab_Group).performClick();
        AddGroupActivity add = started(goods, AddGroupActivity.class);
        type(add, R.id.InputEditGroupName, name);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        deliver(goods, add);
    }

    static AddGroupItemActivity newItem(GoodsActivity goods, String name, String barcode, String description) {
        goods.findViewById(R.id.fabGroupItem).performClick();
        AddGroupItemActivity add = started(goods, AddGroupItemActivity.class);
        type(add, R.id.InputEditItemName, name);
        type(add, R.id.InputEditItemBarcode, barcode);
        type(add, R.id.InputEditDescription, description);
        return add;
    }

    static void save(GoodsActivity goods, AddGroupItemActivity add) {
        shadowOf(add).clickMenuItem(R.id.menu_save);
        deliver(goods, add);
    }

    static RecyclerView list(GoodsActivity goods) {
        RecyclerView list = goods.findViewById(R.id.rvGroup);
        // Measuring unbounded and laying out at 1000 by 6000 makes the RecyclerView bind its
        // children. Only rows that fit in that height are returned by the readers below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        return list;
    }

    /** Each row as "name qty": groups and items alike. */
    static List<String> rows(GoodsActivity goods) {
        // Runs pending UI work first, so adapter updates from the last action are laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = list(goods);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group rows carry groupItemQuantity and item rows carry itemQuantity, so one loop
            // reads both kinds.
            TextView qty = row.findViewById(R.id.groupItemQuantity);
            if (qty == null) {
                qty = row.findViewById(R.id.itemQuantity);
            }
            rows.add(name(row) + " " + qty.getText());
        }
        return rows;
    }

    static String name(View row) {
        TextView name = row.findViewById(R.id.txtGroupName);
        if (name == null) {
            name = row.findViewById(R.id.txtItemName);
        }
        // A row with neither a group name nor an item name would fail here with a null pointer.
        return name.getText().toString();
    }

    static View row(GoodsActivity goods, String name) {
        RecyclerView list = list(goods);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists the rows that are shown, to make a missing name easy to spot.
        throw new AssertionError("no row " + name + " in " + rows(goods));
    }

    static void openGroup(GoodsActivity goods, String name) {
        row(goods, name).findViewById(R.id.mcvGoodsFolder).performClick();
        loaded();
    }

    static void back(GoodsActivity goods) {
        // Back climbs one group level, and finishes the screen when pressed at the root.
        goods.onBackPressed();
        loaded();
    }

    static AddGroupItemActivity openItem(GoodsActivity goods, String name) {
        row(goods, name).findViewById(R.id.mcvGoodsItem).performClick();
        return started(goods, AddGroupItemActivity.class);
    }

    /** Receives stock for an item through its editor and TransactionsActivity. */
    static void receive(GoodsActivity goods, String name, String qty, String price) {
        // Receiving happens in two steps. The transaction result goes back to the item editor
        // first, then the editor is closed by back and its own result goes to the goods screen.
        AddGroupItemActivity item = openItem(goods, name);
        item.findViewById(R.id.imgReceive).performClick();
        TransactionsActivity transaction = started(item, TransactionsActivity.class);
        type(transaction, R.id.InputEditQuantity, qty);
        type(transaction, R.id.InputEditPurchasePrice, price);
        shadowOf(transaction).clickMenuItem(R.id.menu_save);
        deliver(item, transaction);
        item.onBackPressed();
        deliver(goods, item);
    }

    /** The stored row of an item, as {ItemId, GroupId}, or null. */
    static String[] stored(String name) {
        // Only the first row with that name is returned, so the tests give every item a distinct
        // name.
        try (android.database.Cursor cursor = db().getOpenHelper().getReadableDatabase()
                .query("SELECT ItemId, GroupId FROM ItemMaster WHERE ItemName = ?", new Object[]{name})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        }
    }

    @Test
    public void groupsNestTwoLevelsAndAnItemIsAddedInTheInnerOne() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Tools");
        assertEquals(List.of("Tools 0.00"), rows(goods));

        openGroup(goods, "Tools");
        // The path line shows the opened group after a slash.
        assertEquals("/ Tools", ((TextView) goods.findViewById(R.id.txtNavigatePath)).getText().toString());
        addGroup(goods, "Hand");
        addGroup(goods, "Power");

        openGroup(goods, "Hand");
        AddGroupItemActivity hammer = newItem(goods, "Hammer", "111", "steel");
        type(hammer, R.id.InputEditItemPurchase_price, "4");
        save(goods, hammer);
        assertEquals("Hand", db().groupDao().getGroupName(stored("Hammer")[1]));
        assertEquals(List.of("Hammer 0.00"), rows(goods));

        // Stock received through the item editor shows in the list; back up a level, each
        // subgroup shows its own quantity.
        receive(goods, "Hammer", "5", "4");
        assertEquals(List.of("Hammer 5.00"), rows(goods));
        back(goods);
        // Back at the upper level, Hand shows the 5 received for Hammer inside it, and Power stays
        // at 0.
        assertEquals(List.of("Hand 5.00", "Power 0.00"), rows(goods));
    }
}
