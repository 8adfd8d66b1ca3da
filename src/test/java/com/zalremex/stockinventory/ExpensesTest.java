/*
 * Robolectric tests that drive the expense list reached from the dashboard, checking what it shows
 * after adds, edits, deletes, a date range and a sort. Each test starts from a freshly built
 * MainActivity. open() clicks the dashboard card, builds ExpensesActivity from the captured intent
 * and waits for its loading dialog to close. The row helpers lay the RecyclerView out by hand so
 * its children exist to read. Screens these steps start are built from their captured intents, and
 * their results are passed back by hand. The popup menu is reached by reflection because it lives
 * in a window of its own.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Activity.AddExpensesActivity;
import com.zalremex.stockinventory.Activity.ExpensesActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.Stores;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Expenses, from the dashboard: list with total and count, add/edit, delete, date range, sort. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * Dashboard built fresh for each test; the first test also hands it a result and reads its
     * expense total.
     */
    private MainActivity main;
    /**
     * Intent captured by open(), kept so the same intent can later deliver a result back to the
     * dashboard.
     */
    private Intent opened;

    @Before
    public void setUp() {
        // Set before the activity is built, because setup() runs the activity's creation straight
        // away.
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock so that work posted with delays up to that time runs
        // before any test clicks.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, passed or failed; the tests change preferences and
        // insert rows.
        AppReset.reset();
    }

    private static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    /**
     * clear() zeroes every field and Calendar months are 0-based, so day(2026, 4, 5) is 5 April
     * 2026 at 12:00 in the default time zone.
     */
    private static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTimeInMillis();
    }

    private ExpensesActivity open() {
        main.findViewById(R.id.mcvExpenses).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpensesActivity.class.getName(), opened.getComponent().getClassName());
        ExpensesActivity expenses = Robolectric.buildActivity(ExpensesActivity.class, opened).setup().get();
        // The progress dialog is dismissed when the io load has come back.
        Settle.until(() -> !AllDialog.dialog.isShowing());
        return expenses;
    }

    /**
     * Robolectric does not lay views out by itself, so measure and layout are forced. Only
     * children that fit in the 1000 by 4000 area exist, so the helpers see just those rows.
     */
    private static RecyclerView list(ExpensesActivity expenses) {
        RecyclerView list = expenses.findViewById(R.id.rvExpenses);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Names come back in child order, which is the on-screen order the tests assert.
     */
    private static List<String> rowNames(ExpensesActivity expenses) {
        RecyclerView list = list(expenses);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtExpenseName)).getText().toString());
        }
        return names;
    }

    private static View row(ExpensesActivity expenses, String name) {
        // The index matches list(expenses).getChildAt(at) because both come from the same forced
        // layout of the same data.
        int at = rowNames(expenses).indexOf(name);
        if (at < 0) {
            throw new AssertionError("no row " + name + " in " + rowNames(expenses));
        }
        return list(expenses).getChildAt(at);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Built with the app's own formatter, so expected strings follow whatever currency symbol and
     * decimals the preferences hold.
     */
    private static String total(double amount) {
        return AppConstants.getAmountWithCurrencyFormat(amount);
    }

    /** Fills the add/edit screen the list started, saves it and hands the result back. */
    private static void saveExpense(ExpensesActivity expenses, String name, String amount) {
        // Precondition: the last click must have started AddExpensesActivity;
        // getNextStartedActivity removes that intent from the queue.
        Intent started = shadowOf(expenses).getNextStartedActivity();
        assertEquals(AddExpensesActivity.class.getName(), started.getComponent().getClassName());
        AddExpensesActivity add = Robolectric.buildActivity(AddExpensesActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.InputEditName)).setText(name);
        ((EditText) add.findViewById(R.id.InputEditAmount)).setText(amount);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        // Robolectric does not pass results between separately built activities, so the add
        // screen's result intent is delivered to the list by hand.
        shadowOf(expenses).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the row's more button, chooses delete in the popup, then confirms in the dialog.
     */
    private static void delete(ExpensesActivity expenses, String name) {
        row(expenses, name).findViewById(R.id.mcvExpensesMore).performClick();
        pickMenuItem(R.id.txtDeleteExpenses);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pickRange(ExpensesActivity expenses, long from, long to) {
        expenses.findViewById(R.id.etSearchByRange).performClick();
        ShadowLooper.idleMainLooper();
        // The range picker is a DialogFragment under this tag; its two DatePickers are found by
        // their view tags.
        DialogFragment picker = (DialogFragment) expenses.getSupportFragmentManager().findFragmentByTag("Date Picker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        set(dialog.getWindow().getDecorView().findViewWithTag("from"), from);
        set(dialog.getWindow().getDecorView().findViewWithTag("to"), to);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void set(DatePicker picker, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH is 0-based, the same base DatePicker.updateDate expects, so no conversion
        // is needed.
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void expenseMadeFromTheDashboardIsTotalledEditedDeletedAndShownThere() {
        ExpensesActivity expenses = open();
        assertEquals("TOTAL ENTRIES: 0", text(expenses, R.id.txtNumberOfLine));

        expenses.findViewById(R.id.fabExpens).performClick();
        saveExpense(expenses, "Rent", "100.5");
        expenses.findViewById(R.id.fabExpens).performClick();
        saveExpense(expenses, "Power", "20");
        // 100.5 + 20 = 120.5.
        assertEquals(total(120.5), text(expenses, R.id.txtTotalAmount));
        assertEquals("TOTAL ENTRIES: 2", text(expenses, R.id.txtNumberOfLine));
        assertEquals(View.GONE, expenses.findViewById(R.id.nodata).getVisibility());

        row(expenses, "Rent").performClick();
        saveExpense(expenses, "Rent", "80");
        // Editing Rent from 100.5 to 80 leaves 80 + 20 = 100.
        assertEquals(total(100.0), text(expenses, R.id.txtTotalAmount));

        delete(expenses, "Power");
        assertEquals(List.of("Rent"), rowNames(expenses));
        assertEquals(total(80.0), text(expenses, R.id.txtTotalAmount));
        assertEquals("TOTAL ENTRIES: 1", text(expenses, R.id.txtNumberOfLine));
        // After deleting Power only Rent, at 80, remains under store "1".
        assertEquals(1, db().expensDao().getAllExpenses("1").size());

        expenses.finish();
        // Finishing the list alone does not reach the dashboard, so a cancelled result is
        // delivered with the saved intent.
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(AppPref.getCurrencySymbol() + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), 80.0),
                text(main, R.id.expensesTotal));
    }

    @Test
    public void addScreenRequiresANameAndUnderAllStoresAStore() {
        Stores all = db().storesDao().getAllStoresList().get(0);
        // The first store in the list has id "0", and choosing it makes the list work across all
        // stores.
        assertEquals("0", all.getStoreId());
        AppPref.setCurrentStore(all);
        ExpensesActivity expenses = open();
        expenses.findViewById(R.id.fabExpens).performClick();
        AddExpensesActivity add = Robolectric.buildActivity(AddExpensesActivity.class,
                shadowOf(expenses).getNextStartedActivity()).setup().get();

        ((EditText) add.findViewById(R.id.InputEditAmount)).setText("5");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // An amount without a name is rejected and the screen stays open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.InputEditName)).setText("Taxi");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertFalse(add.isFinishing());
        assertEquals(0, db().expensDao().getAllExpenses("0").size());
    }

    @Test
    public void rangeFilterTotalsSortsAndDeletesOnlyTheShownRows() {
        db().expensDao().insert(new Expenses("e1", "1", "March", 10, day(2026, 3, 5)));
        db().expensDao().insert(new Expenses("e2", "1", "April", 20, day(2026, 4, 5)));
        db().expensDao().insert(new Expenses("e3", "1", "May", 40, day(2026, 5, 5)));
        // Row e4 belongs to store "2", so it never appears; the total is 10 + 20 + 40 = 70.
        db().expensDao().insert(new Expenses("e4", "2", "Other store", 1000, day(2026, 4, 6)));
        AppPref.setSortingExpensesList(4);
        ExpensesActivity expenses = open();
        assertEquals(List.of("March", "April", "May"), rowNames(expenses));
        assertEquals(total(70.0), text(expenses, R.id.txtTotalAmount));

        shadowOf(expenses).clickMenuItem(R.id.menu_search);
        // 1 April to 31 May keeps April and May, 20 + 40 = 60; March on 5 March falls outside.
        pickRange(expenses, day(2026, 4, 1), day(2026, 5, 31));
        assertEquals(List.of("April", "May"), rowNames(expenses));
        assertEquals(total(60.0), text(expenses, R.id.txtTotalAmount));
        assertEquals("TOTAL ENTRIES: 2", text(expenses, R.id.txtNumberOfLine));

        shadowOf(expenses).clickMenuItem(R.id.menu_sort);
        ShadowLooper.idleMainLooper();
        // Clicking the descending option re-sorts at once, with no confirm step.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_descending).performClick();
        assertEquals(List.of("May", "April"), rowNames(expenses));

        // Deleting under the filter leaves April alone, total 20.
        delete(expenses, "May");
        assertEquals(List.of("April"), rowNames(expenses));
        assertEquals(total(20.0), text(expenses, R.id.txtTotalAmount));
        assertEquals("TOTAL ENTRIES: 1", text(expenses, R.id.txtNumberOfLine));

        // Closing the range brings March back, giving 20 + 10 = 30. The descending order chosen
        // earlier still holds.
        expenses.findViewById(R.id.imgClose).performClick();
        assertEquals(List.of("April", "March"), rowNames(expenses));
        assertEquals(total(30.0), text(expenses, R.id.txtTotalAmount));
        assertEquals("TOTAL ENTRIES: 2", text(expenses, R.id.txtNumberOfLine));
    }

    /** Clicks the item with this id in the shown popup menu (AppCompat's, in its own window). */
    private static void pickMenuItem(int id) {
        ShadowLooper.idleMainLooper();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int r = roots.size() - 1; r >= 0; r--) {
                android.widget.ListView menuList = findList(roots.get(r));
                if (menuList == null) {
                    continue;
                }
                for (int i = 0; i < menuList.getAdapter().getCount(); i++) {
                    Object item = menuList.getAdapter().getItem(i);
                    if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == id) {
                        // A null view is passed because the click listener here only needs the
                        // position and id.
                        menuList.performItemClick(null, i, menuList.getAdapter().getItemId(i));
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
        // Reached when no window holds a list with that item, such as when the popup never opened.
        throw new AssertionError("no shown menu item " + id);
    }

    /**
     * Depth-first search that returns the first ListView found under the view, or null when there
     * is none.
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
}
