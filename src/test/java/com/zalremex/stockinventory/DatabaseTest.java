/*
 * Robolectric tests that work on the app's Room database directly, without any screen. The first
 * checks the default stores and the current store that setDefaultEntary sets up. The second writes
 * users, documents, lines and expenses, then checks the dashboard's count and sum queries. The
 * third checks how item purchase prices are recomputed from lines. AppReset.reset runs after each
 * test.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.dao.StoresDao;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.database.roomDatabase.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The data layer on the app's own schema: default stores and the dashboard figures. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    /**
     * Builds a User whose name is derived from its id. Type 1 means customer and 2 means supplier,
     * as the count queries below read them.
     */
    private static User user(String id, int type) {
        User user = new User(id, "User " + id);
        user.type = type;
        return user;
    }

    @Test
    public void freshInstallCreatesAllStoresAndMainStore() {
        // The test application must be the app's App class, since the database and preferences are
        // reached through App.getContext().
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        AppConstants.setDefaultEntary();
        // Called twice on purpose: the store count of 2 below shows that the second call adds no
        // duplicates.
        AppConstants.setDefaultEntary();

        List<Stores> stores = AppDatabase.getAppDatabase(App.getContext()).storesDao().getAllStoresList();
        assertEquals(2, stores.size());
        // Store "0" is ALL Stores and comes first, and Main Store with id "1" becomes the current
        // store.
        assertEquals("0", stores.get(0).getStoreId());
        assertEquals("ALL Stores", stores.get(0).getStoreName());
        assertEquals("Main Store", stores.get(1).getStoreName());
        assertEquals("1", AppPref.getCurrentStore().getStoreId());
        assertTrue(AppPref.isDefaultInserted());
    }

    @Test
    public void dashboardFiguresCountAndSumTheRowsWritten() {
        AppConstants.setDefaultEntary();
        AppDatabase database = AppDatabase.getAppDatabase(App.getContext());
        database.userDao().insert(user("c1", 1));
        database.userDao().insert(user("s1", 2));
        database.userDao().insert(user("s2", 2));
        // The seventh argument is the store: d1 belongs to store "1" and d2 to store "2", so store
        // "1" counts one document.
        database.documentDao().insert(new Document("d1", "s1", 1, "", 1000L, "1", "1", "", false));
        database.documentDao().insert(new Document("d2", "c1", 2, "", 2000L, "1", "2", "", false));
        database.transactionsDao().insert(new Transactions("t1", "d1", "i1", 5, 0, 1000L, "1", "", 2, 3));
        database.transactionsDao().insert(new Transactions("t2", "d1", "i2", 7, 0, 1000L, "1", "", 2, 3));
        // Store "1" expenses sum to 100.5 + 20.25 = 120.75. Expense e3 belongs to store "2" and is
        // left out.
        database.expensDao().insert(new Expenses("e1", "1", "Rent", 100.5, 1000L));
        database.expensDao().insert(new Expenses("e2", "1", "Power", 20.25, 2000L));
        database.expensDao().insert(new Expenses("e3", "2", "Other store", 999, 2000L));

        StoresDao storesDao = database.storesDao();
        assertEquals(1, storesDao.getDashboardUserCount(1));
        assertEquals(2, storesDao.getDashboardUserCount(2));
        assertEquals(1, storesDao.getDashboardDocumentCount("1"));
        // Compared with a tolerance of 1e-9 because the sum is a double.
        assertEquals(120.75, storesDao.getDashboardStoreExpense("1"), 1e-9);
    }

    @Test
    public void purchasePriceIsAveragedOverIncomingLinesOnly() {
        AppDatabase database = AppDatabase.getAppDatabase(App.getContext());
        ItemMaster item = new ItemMaster();
        item.setItemId("i1");
        item.setItemName("Bolt");
        database.itemMasterDao().insert(item);
        // d1 has type 1 (incoming), and d2 type 3, a transfer from store "1" to store "2".
        database.documentDao().insert(new Document("d1", "", 1, "", 1000L, "1", "1", "", false));
        database.documentDao().insert(new Document("d2", "", 3, "", 2000L, "1", "1", "2", false));
        database.transactionsDao().insert(new Transactions("t1", "d1", "i1", 10, 0, 1000L, "1", "", 2, 3));
        // The transfer line carries price 10 against 2 on the incoming line, so if it counted, the
        // recomputed price could not stay at 2.
        database.transactionsDao().insert(new Transactions("t2", "d2", "i1", 5, 0, 2000L, "1", "2", 10, 0));

        // The pass a document delete runs: the transfer's price does not count.
        database.itemMasterDao().replacePurchaseAmount();
        // query is DocumentsTest's helper, which returns each row's columns as strings.
        assertEquals(List.of("2"), DocumentsTest.query("select ItemPurchasePrise from ItemMaster"));
    }
}
