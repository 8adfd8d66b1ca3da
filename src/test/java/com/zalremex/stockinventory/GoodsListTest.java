/*
 * Robolectric tests that drive the goods screen the way a user would and check the list it shows,
 * for search modes, sorting, list settings, multi-select delete, moving items and group edit,
 * delete and home. Each test opens GoodsActivity from a fresh MainActivity and builds its groups
 * and items through the real editor screens, using the shared helpers in GoodsTest, such as
 * started, deliver, rows and stored. Results are read two ways: as the "name qty" strings of the
 * rendered rows, and as rows queried straight from the database. The static map of activity
 * controllers is shared with GoodsTest, so it is cleared after every test along with the app
 * state.
 */
package com.zalremex.stockinventory;

import static com.zalremex.stockinventory.GoodsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AddGroupActivity;
import com.zalremex.stockinventory.Activity.AddGroupItemActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.MoveToGroupActivity;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;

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

/** Goods list: search modes, sort and list settings, multi-select, move, group edit/delete/home. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock by 13 seconds and runs whatever falls due, so delayed
        // startup work has finished before a test clicks anything.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The controller map is static and shared by both test classes, so entries left by a
        // failing test would otherwise leak into the next one.
        GoodsTest.CONTROLLERS.clear();
        AppReset.reset();
    }

    /**
     * The item is saved into whichever level the goods screen is showing, because the editor is
     * started from that screen and its result is delivered back to it.
     */
    static void item(GoodsActivity goods, String name, String barcode, String description) {
        save(goods, newItem(goods, name, barcode, description));
    }

    static void click(GoodsActivity goods, int id) {
        goods.findViewById(id).performClick();
        // Runs work the click posted, so callers can read the views straight after.
        ShadowLooper.idleMainLooper();
    }

    /** Picks an entry of the toolbar's "more" popup. */
    static void more(GoodsActivity goods, int entry) {
        // Clicking the toolbar item shows the popup. The application shadow's latest popup window
        // is that popup, so the entry is looked up in its content view.
        shadowOf(goods).clickMenuItem(R.id.menu_goods_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<String> search(GoodsActivity goods, int mode, String text) {
        // Reopens the mode popup on every call, so one open search bar can switch modes between
        // calls without being closed.
        click(goods, R.id.imgMore);
        DocumentsTest.popup(mode);
        type(goods, R.id.etSearch, text);
        click(goods, R.id.search);
        loaded();
        return rows(goods);
    }

    static void tick(GoodsActivity goods, String name) {
        // Once select mode is on, a second tick on the same row unticks it, as the multi-select
        // test relies on.
        row(goods, name).findViewById(R.id.mcvGoodsItem).performClick();
    }

    static boolean confirmShowing() {
        // Only dialogs still showing count, and only those holding a delete button. An empty
        // selection can then be shown to raise no confirm, even though earlier confirm dialogs
        // stay in the shadow's list.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btnDelete) != null);
    }

    static void groupMenu(GoodsActivity goods, String group, int entry) {
        row(goods, group).findViewById(R.id.imgGroupMore).performClick();
        DocumentsTest.popup(entry);
    }

    static int shown(View row, int id) {
        // Reads the visibility of the view's parent rather than the view itself, so the check
        // follows the container that wraps the field.
        return ((View) row.findViewById(id).getParent()).getVisibility();
    }

    @Test
    public void eachSearchModeFindsOnlyItsField() {
        GoodsActivity goods = openGoods(main);
        item(goods, "Crate 42", "100", "wood");
        item(goods, "Bolt", "9420", "steel");
        item(goods, "Nut", "300", "size 42");
        item(goods, "Washer", "500", "flat");
        shadowOf(goods).clickMenuItem(R.id.menu_goods_search);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.llSearch).getVisibility());

        // With "42", searching everywhere matches three fields on three items: Bolt through
        // barcode 9420, Crate 42 through its name and Nut through description "size 42". Washer
        // matches nothing. Each single-field mode then keeps just one of them.
        assertEquals(List.of("Bolt 0.00", "Crate 42 0.00", "Nut 0.00"), search(goods, R.id.menu_everywhere, "42"));
        assertEquals(List.of("Crate 42 0.00"), search(goods, R.id.menu_by_name, "42"));
        assertEquals(List.of("Bolt 0.00"), search(goods, R.id.menu_by_barcode, "42"));
        assertEquals(List.of("Nut 0.00"), search(goods, R.id.menu_by_description, "42"));
        // Closing the search brings the whole level back.
        click(goods, R.id.imgClose);
        assertEquals(List.of("Bolt 0.00", "Crate 42 0.00", "Nut 0.00", "Washer 0.00"), rows(goods));
    }

    @Test
    public void sortGroupsMinQuantityAndListSettingsChangeTheList() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Hall");
        addGroup(goods, "Yard");
        openGroup(goods, "Hall");
        addGroup(goods, "Box");
        openGroup(goods, "Box");
        item(goods, "Nail", "400", "");
        back(goods);
        back(goods);
        item(goods, "Apple", "200", "");
        item(goods, "Fig", "300", "");
        item(goods, "Pear", "100", "");
        receive(goods, "Pear", "5", "1");
        // Default order puts groups first, then items, each by name. Pear shows 5.00 from the
        // stock just received.
        assertEquals(List.of("Hall 0.00", "Yard 0.00", "Apple 0.00", "Fig 0.00", "Pear 5.00"), rows(goods));

        click(goods, R.id.fabSort);
        Dialog sort = ShadowDialog.getLatestDialog();
        DocumentsTest.pick(sort, R.id.autoSortByOption, goods.getString(R.string.name));
        DocumentsTest.pick(sort, R.id.autoSortByValue, goods.getString(R.string.zToa));
        assertFalse(sort.isShowing());
        // Name Z to A reverses groups and items separately, and groups still come first.
        assertEquals(List.of("Yard 0.00", "Hall 0.00", "Pear 5.00", "Fig 0.00", "Apple 0.00"), rows(goods));
        click(goods, R.id.fabSort);
        sort = ShadowDialog.getLatestDialog();
        DocumentsTest.pick(sort, R.id.autoSortByOption, goods.getString(R.string.barcode));
        DocumentsTest.pick(sort, R.id.autoSortByValue, goods.getString(R.string.ascending));
        // Barcode ascending orders the items 100, 200, 300 (Pear, Apple, Fig). The groups keep the
        // Yard, Hall order left by the previous sort.
        assertEquals(List.of("Yard 0.00", "Hall 0.00", "Pear 5.00", "Apple 0.00", "Fig 0.00"), rows(goods));

        // Groups hidden: every item of every level, flat, in the chosen order.
        more(goods, R.id.menu_show_group);
        loaded();
        // Nail, two levels down in Hall then Box, shows up here, last because its barcode 400 is
        // the highest.
        assertEquals(List.of("Pear 5.00", "Apple 0.00", "Fig 0.00", "Nail 0.00"), rows(goods));
        // Reloaded: groups have no barcode, so they keep the query's name order.
        more(goods, R.id.menu_show_group);
        loaded();
        assertEquals(List.of("Hall 0.00", "Yard 0.00", "Pear 5.00", "Apple 0.00", "Fig 0.00"), rows(goods));

        // The mini quantity starts hidden and is switched on from the same menu for both item and
        // group rows.
        assertEquals(View.GONE, shown(row(goods, "Apple"), R.id.itemMiniQuantity));
        more(goods, R.id.menu_show_mini_quantity);
        assertEquals(View.VISIBLE, shown(row(goods, "Apple"), R.id.itemMiniQuantity));
        assertEquals(View.VISIBLE, row(goods, "Hall").findViewById(R.id.groupMiniQuantity).getVisibility());

        // List settings: barcodes off and zero entries hidden, applied on OK. Fig, received 2 and
        // sold 2, has no stock left and is hidden too, in the list and in a search.
        String fig = stored("Fig")[0];
        db().documentDao().insert(new Document("dIn", null, 1, "", 1000L, "IN-9", "1", "", false));
        db().transactionsDao().insert(new Transactions("tIn", "dIn", fig, 2, 0, 1000L, "1", ""));
        db().documentDao().insert(new Document("dOut", null, 2, "", 2000L, "OUT-9", "1", "", false));
        db().transactionsDao().insert(new Transactions("tOut", "dOut", fig, 2, 0, 2000L, "1", ""));
        assertEquals(View.VISIBLE, shown(row(goods, "Pear"), R.id.itemBarcode));
        more(goods, R.id.menu_list_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CompoundButton) settings.findViewById(R.id.swShowBarcode)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.swHideZeroEntries)).setChecked(true);
        settings.findViewById(R.id.btnOK).performClick();
        loaded();
        // Hiding zero entries drops Apple (0.00) and Fig (2 in, 2 out). Hall and Yard stay even
        // though they show 0.00.
        assertEquals(List.of("Hall 0.00", "Yard 0.00", "Pear 5.00"), rows(goods));
        assertEquals(View.GONE, shown(row(goods, "Pear"), R.id.itemBarcode));
        // The zero-entry setting also filters search results, so Fig is not found by name.
        assertEquals(List.of(), search(goods, R.id.menu_everywhere, "Fig"));
    }

    @Test
    public void anItemFoundAtAnotherLevelIsEditedAndDeletedFromTheResults() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Shed");
        openGroup(goods, "Shed");
        item(goods, "Rake", "700", "");
        item(goods, "Hoe", "701", "");
        back(goods);
        item(goods, "Bucket", "702", "");

        // Rake lives inside Shed but is found from the root by a name search.
        assertEquals(List.of("Rake 0.00"), search(goods, R.id.menu_by_name, "Rake"));
        AddGroupItemActivity rake = openItem(goods, "Rake");
        type(rake, R.id.InputEditDescription, "garden");
        save(goods, rake);
        // After the edit is saved, the list still shows the search result rather than the root
        // level.
        assertEquals(List.of("Rake 0.00"), rows(goods));

        row(goods, "Rake").findViewById(R.id.imgItemMore).performClick();
        DocumentsTest.popup(R.id.txtItemDelete);
        DocumentsTest.confirm();
        assertEquals(List.of(), rows(goods));
        assertNull(stored("Rake"));

        // Hoe is reached through a second search and deleted through select mode, while Bucket at
        // the root is left alone.
        search(goods, R.id.menu_by_name, "Hoe");
        click(goods, R.id.fabSelect);
        tick(goods, "Hoe");
        click(goods, R.id.mcvDeleteItem);
        DocumentsTest.confirm();
        assertNull(stored("Hoe"));
        assertNotNull(stored("Bucket"));
    }

    @Test
    public void multiSelectDeletesExactlyTheTickedItems() {
        GoodsActivity goods = openGoods(main);
        item(goods, "Apple", "1", "");
        item(goods, "Fig", "2", "");
        item(goods, "Pear", "3", "");
        click(goods, R.id.fabSelect);
        // Apple is ticked, then unticked by the second tick, so Pear alone is deleted.
        tick(goods, "Apple");
        tick(goods, "Pear");
        tick(goods, "Apple");
        click(goods, R.id.mcvDeleteItem);
        DocumentsTest.confirm();
        assertEquals(List.of("Apple 0.00", "Fig 0.00"), rows(goods));
        assertNull(stored("Pear"));

        // Select all, then unselect all: nothing is left to delete.
        click(goods, R.id.mcvUnSelect);
        click(goods, R.id.mcvUnSelect);
        // With nothing selected, delete raises no confirm and the list is unchanged.
        click(goods, R.id.mcvDeleteItem);
        assertFalse(confirmShowing());
        assertEquals(List.of("Apple 0.00", "Fig 0.00"), rows(goods));

        // A ticked row is not added twice by select all: unticking it once drops it.
        tick(goods, "Apple");
        click(goods, R.id.mcvUnSelect);
        // Select all then unticking Apple leaves Fig alone selected. Apple therefore survives and
        // Fig is deleted.
        tick(goods, "Apple");
        click(goods, R.id.mcvDeleteItem);
        DocumentsTest.confirm();
        assertEquals(List.of("Apple 0.00"), rows(goods));
        assertNull(stored("Fig"));
        assertNotNull(stored("Apple"));
    }

    @Test
    public void moveSendsTheTickedItemToTheGroupPicked() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Store");
        // The tree built here is Store containing Shelf (Rope, Tape), and Depot containing Bin.
        // Rope is moved across branches into Bin.
        addGroup(goods, "Depot");
        openGroup(goods, "Depot");
        addGroup(goods, "Bin");
        back(goods);
        openGroup(goods, "Store");
        addGroup(goods, "Shelf");
        openGroup(goods, "Shelf");
        item(goods, "Rope", "1", "");
        item(goods, "Tape", "2", "");

        click(goods, R.id.fabSelect);
        tick(goods, "Rope");
        click(goods, R.id.mcvMoveItem);
        MoveToGroupActivity move = started(goods, MoveToGroupActivity.class);
        RecyclerView groups = move.findViewById(R.id.rvGroup);
        // The picker fills its group list after it starts, so rows are read only once the list has
        // an adapter.
        Settle.until(() -> groups.getAdapter() != null);
        DocumentsTest.rows(move, R.id.rvGroup).stream()
                .filter(r -> DocumentsTest.texts(r).contains("txtGroupName: Bin"))
                .findFirst().orElseThrow(AssertionError::new).performClick();
        deliver(goods, move);
        loaded();

        // The group id now stored for Rope names Bin, while Tape stays behind in Shelf.
        assertEquals("Bin", db().groupDao().getGroupName(stored("Rope")[1]));
        assertEquals(List.of("Tape 0.00"), rows(goods));
        // Two backs climb from Shelf to Store and then to the root before descending into Depot
        // and Bin.
        back(goods);
        back(goods);
        openGroup(goods, "Depot");
        openGroup(goods, "Bin");
        assertEquals(List.of("Rope 0.00"), rows(goods));
    }

    @Test
    public void groupIsRenamedDeletedAndHomeReturnsToTheRoot() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Tools");
        openGroup(goods, "Tools");
        addGroup(goods, "Hand");
        addGroup(goods, "Power");

        groupMenu(goods, "Hand", R.id.txtEditGroup);
        AddGroupActivity edit = started(goods, AddGroupActivity.class);
        type(edit, R.id.InputEditGroupName, "Manual");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        deliver(goods, edit);
        assertEquals(List.of("Manual 0.00", "Power 0.00"), rows(goods));
        // The rename reaches the database. The query shows every group name, including the parent
        // Tools.
        assertEquals(List.of("Manual", "Power", "Tools"), DocumentsTest.query("select GroupName from GoodsGroup order by GroupName"));

        // No confirm step is driven for this empty group, yet it is already gone from the list and
        // the table right after the menu pick.
        groupMenu(goods, "Power", R.id.txtDeleteGroup);
        assertEquals(List.of("Manual 0.00"), rows(goods));
        assertEquals(List.of("Manual", "Tools"), DocumentsTest.query("select GroupName from GoodsGroup order by GroupName"));

        // Home from two levels down: the root, with no path left for back to walk.
        openGroup(goods, "Manual");
        item(goods, "Saw", "1", "");
        // Home is pressed inside Manual, two levels below the root.
        click(goods, R.id.imgHome);
        loaded();
        assertEquals(View.GONE, goods.findViewById(R.id.hsLayout).getVisibility());
        assertEquals(List.of("Tools 0.00"), rows(goods));
        // A group that is not empty stays.
        groupMenu(goods, "Tools", R.id.txtDeleteGroup);
        assertEquals(List.of("Tools 0.00"), rows(goods));
        // Back at the root finishes the goods screen.
        goods.onBackPressed();
        assertTrue(goods.isFinishing());
    }
}
