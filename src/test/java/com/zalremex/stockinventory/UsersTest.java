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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AddUserActivity;
import com.zalremex.stockinventory.Activity.CommonTransactionListActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.PremiumActivity;
import com.zalremex.stockinventory.Activity.UserActivity;
import com.zalremex.stockinventory.Activity.UserTransactionsActivity;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.database.roomDatabase.User;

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
import java.util.function.BooleanSupplier;

import jxl.Sheet;
import jxl.Workbook;

/** J8 customers and suppliers, from the dashboard: list, add/edit, delete rule, search, sort, export, more sheet, limit. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    private MainActivity main;
    /** The intent the dashboard started for the list now open. */
    private Intent opened;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    private static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    private static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen did not finish its work");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static User user(String id, String name, int type) {
        User user = new User(id, name);
        user.type = type;
        user.Created_date = 1000L;
        return user;
    }

    /** Opens the customers (R.id.mcvCustomer) or suppliers (R.id.mcvSupplier) list from the dashboard. */
    private UserActivity open(int tile) {
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        opened = next;
        UserActivity users = Robolectric.buildActivity(UserActivity.class, next).setup().get();
        RecyclerView list = users.findViewById(R.id.rvUser);
        settle(() -> list.getAdapter() != null);
        return users;
    }

    private static List<String> rowNames(UserActivity users) {
        RecyclerView list = users.findViewById(R.id.rvUser);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            StartApp.StartPath.texts(list.getChildAt(i), texts);
            names.add(texts.get(0));
        }
        return names;
    }

    private static View row(UserActivity users, String name) {
        List<String> names = rowNames(users);
        RecyclerView list = users.findViewById(R.id.rvUser);
        int at = names.indexOf(name);
        if (at < 0) {
            throw new AssertionError("no row " + name + " in " + names);
        }
        return list.getChildAt(at);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the add/edit screen started by the list, saves it and hands the result back. */
    private static void saveUser(UserActivity users, String name, String phone) {
        Intent started = shadowOf(users).getNextStartedActivity();
        assertEquals(AddUserActivity.class.getName(), started.getComponent().getClassName());
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.InputEditName)).setText(name);
        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText(phone);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        shadowOf(users).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void moreSheet(UserActivity users, String name, int option) {
        row(users, name).findViewById(R.id.mcvUserMore).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customerMadeFromTheDashboardIsListedEditedAndCounted() {
        UserActivity users = open(R.id.mcvCustomer);
        assertEquals(View.VISIBLE, users.findViewById(R.id.nodata).getVisibility());

        users.findViewById(R.id.fabUser).performClick();
        saveUser(users, "Anna Berg", "+1 555 0100");
        assertEquals(List.of("Anna Berg"), rowNames(users));
        assertEquals(View.GONE, users.findViewById(R.id.nodata).getVisibility());
        assertTrue(text(users, R.id.txtNumberOfLine).endsWith(" : 1"));

        row(users, "Anna Berg").findViewById(R.id.mcvUser).performClick();
        saveUser(users, "Anna Nilsson", "+1 555 0100");
        assertEquals(List.of("Anna Nilsson"), rowNames(users));
        assertEquals("Anna Nilsson", db().userDao().getAllUser(1).get(0).getName());
        assertEquals(0, db().userDao().getAllUser(2).size());

        users.finish();
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals("1", text(main, R.id.customerCount));
        assertEquals("0", text(main, R.id.supplierCount));
    }

    @Test
    public void addScreenRequiresANameAndAValidPhone() {
        UserActivity users = open(R.id.mcvSupplier);
        users.findViewById(R.id.fabUser).performClick();
        Intent started = shadowOf(users).getNextStartedActivity();
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, started).setup().get();

        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.InputEditName)).setText("Nordic Parts");
        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText("call me");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertFalse(add.isFinishing());
        assertEquals(0, db().userDao().getAllUser(2).size());

        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText("");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        assertEquals(2, db().userDao().getAllUser(2).get(0).getType());
    }

    @Test
    public void deleteIsRefusedWhileADocumentUsesTheSupplier() {
        db().userDao().insert(user("s1", "Used Supplier", 2));
        db().userDao().insert(user("s2", "Spare Supplier", 2));
        db().documentDao().insert(new Document("d1", "s1", 1, "", 1000L, "1", "1", "", false));
        UserActivity users = open(R.id.mcvSupplier);

        moreSheet(users, "Used Supplier", R.id.userDelete);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        assertEquals(2, db().userDao().getAllUser(2).size());

        moreSheet(users, "Spare Supplier", R.id.userDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Used Supplier"), rowNames(users));
        assertEquals(1, db().userDao().getAllUser(2).size());

        users.finish();
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals("1", text(main, R.id.supplierCount));
    }

    @Test
    public void searchAndSortWorkOnTheShownRows() {
        db().userDao().insert(user("c1", "Bert", 1));
        db().userDao().insert(user("c2", "alma", 1));
        db().userDao().insert(user("c3", "Cora Berg", 1));
        AppPref.setSortingUserList(1);
        UserActivity users = open(R.id.mcvCustomer);
        assertEquals(List.of("alma", "Bert", "Cora Berg"), rowNames(users));

        ((EditText) users.findViewById(R.id.etSearch)).setText("ber");
        assertEquals(List.of("Bert", "Cora Berg"), rowNames(users));

        shadowOf(users).clickMenuItem(R.id.menu_sort);
        ShadowLooper.idleMainLooper();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_Z_TO_A)).setChecked(true);
        assertEquals(List.of("Cora Berg", "Bert"), rowNames(users));

        // A user added while searching joins the shown rows when it matches.
        users.findViewById(R.id.fabUser).performClick();
        saveUser(users, "Albert", "");
        assertEquals(List.of("Cora Berg", "Bert", "Albert"), rowNames(users));
        assertTrue(text(users, R.id.txtNumberOfLine).endsWith(" : 4"));

        users.findViewById(R.id.imgClose).performClick();
        assertEquals(4, rowNames(users).size());
    }

    @Test
    public void exportOpensTheWrittenSheetNumberedFromOne() throws Exception {
        db().userDao().insert(user("c1", "Bert", 1));
        db().userDao().insert(user("c2", "Alma", 1));
        AppPref.setSortingUserList(1);
        UserActivity users = open(R.id.mcvCustomer);

        shadowOf(users).clickMenuItem(R.id.menu_user_option);
        ShadowLooper.idleMainLooper();
        View export = findInWindows(R.id.menu_export_to_excel);
        export.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();

        List<Intent> started = new ArrayList<>();
        settle(() -> {
            Intent next = shadowOf(users).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        Intent view = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());

        File[] files = new File(AppConstants.getRootFile(users)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".xls"));
        Workbook book = Workbook.getWorkbook(files[0]);
        Sheet sheet = book.getSheet(0);
        assertEquals("Sr No.", sheet.getCell(0, 0).getContents());
        assertEquals("1", sheet.getCell(0, 1).getContents());
        assertEquals("Alma", sheet.getCell(1, 1).getContents());
        assertEquals("2", sheet.getCell(0, 2).getContents());
        book.close();
    }

    @Test
    public void theEleventhUserNeedsPro() {
        for (int i = 0; i < 10; i++) {
            db().userDao().insert(user("c" + i, "Customer " + i, 1));
        }
        UserActivity users = open(R.id.mcvCustomer);
        users.findViewById(R.id.fabUser).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(users).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreSheetDialsAndShowsTheTransactionsWithTheirTotals() {
        User anna = user("c1", "Anna", 1);
        anna.PhoneNumber = "5550100";
        db().userDao().insert(anna);
        db().userDao().insert(user("c2", "Bo", 1));
        db().documentDao().insert(new Document("d1", "c1", 2, "paid", 1000L, "1", "1", "", true));
        db().documentDao().insert(new Document("d2", "c1", 2, "open", 2000L, "2", "1", "", false));
        db().transactionsDao().insert(new Transactions("t1", "d1", "i1", 2, 0, 1000L, "1", "", 3, 10));
        db().transactionsDao().insert(new Transactions("t2", "d2", "i1", 1, 0, 2000L, "1", "", 3, 10));
        AppPref.setSortingUserList(1);
        UserActivity users = open(R.id.mcvCustomer);

        moreSheet(users, "Anna", R.id.phoneCall);
        Intent dial = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        moreSheet(users, "Bo", R.id.phoneCall);
        assertNull(shadowOf(users).getNextStartedActivity());

        moreSheet(users, "Anna", R.id.viewTransaction);
        Intent next = shadowOf(users).getNextStartedActivity();
        assertEquals(UserTransactionsActivity.class.getName(), next.getComponent().getClassName());
        UserTransactionsActivity trx = Robolectric.buildActivity(UserTransactionsActivity.class, next).setup().get();
        RecyclerView list = trx.findViewById(R.id.rvUserTransactions);
        settle(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(AppConstants.getAmountWithCurrencyFormat(30.0), text(trx, R.id.txtInvoiced));
        assertEquals(AppConstants.getAmountWithCurrencyFormat(20.0), text(trx, R.id.txtPaid));
        assertEquals(AppConstants.getAmountWithCurrencyFormat(10.0), text(trx, R.id.txtDuePending));

        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.mcvDocument).performClick();
        Intent doc = shadowOf(trx).getNextStartedActivity();
        assertEquals(CommonTransactionListActivity.class.getName(), doc.getComponent().getClassName());
        assertNotNull(doc.getParcelableExtra("DocumentCombine"));
    }

    /** Finds a view with this id in any shown window (popup windows have their own). */
    private static View findInWindows(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int r = roots.size() - 1; r >= 0; r--) {
                View found = roots.get(r).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no shown view " + id);
    }
}
