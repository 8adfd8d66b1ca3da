/*
 * Covers the customer and supplier screens opened from the dashboard tiles. It tests the list, the
 * add and edit form, the delete refusal while a document uses the user, search and sort, and the
 * user limit without pro. It also tests spreadsheet export (open, share, save) and the contact
 * actions on the more sheet. Users and documents are seeded through the DAOs, lists are read by
 * laying the RecyclerView out by hand, and popup entries are found by searching every window's
 * root. Two ContentProvider subclasses, registered for the media and contacts authorities, answer
 * the app's calls, so that saving to Documents and picking a contact run end to end.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jxl.Sheet;
import jxl.Workbook;

/** Customers and suppliers, from the dashboard: list, add/edit, delete rule, search, sort, export, more sheet, limit. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * Built in setUp. Both tiles live on it, and it receives the result when a list screen closes.
     */
    private MainActivity main;
    /** The intent the dashboard started for the list now open. */
    private Intent opened;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 13 s of looper time, so what the dashboard queued at start is done before any tile
        // is clicked.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed or not.
        AppReset.reset();
    }

    private static AppDatabase db() {
        return AppDatabase.getAppDatabase(App.getContext());
    }

    private static User user(String id, String name, int type) {
        // Type 1 lists the user as a customer and type 2 as a supplier, as the getAllUser(1) and
        // getAllUser(2) checks below show. A fixed creation time keeps the seeded users the same
        // on every run.
        User user = new User(id, name);
        user.type = type;
        user.Created_date = 1000L;
        return user;
    }

    /** Opens the customers (R.id.mcvCustomer) or suppliers (R.id.mcvSupplier) list from the dashboard. */
    private UserActivity open(int tile) {
        // The same UserActivity class opens for both tiles, so the intent this click starts is
        // what tells the screen which kind of user to show.
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        // Kept so that later receiveResult calls answer the dashboard's own request for this
        // screen.
        opened = next;
        UserActivity users = Robolectric.buildActivity(UserActivity.class, next).setup().get();
        RecyclerView list = users.findViewById(R.id.rvUser);
        // Only the adapter is awaited here; callers that need rows lay the list out themselves.
        Settle.until(() -> list.getAdapter() != null);
        return users;
    }

    private static List<String> rowNames(UserActivity users) {
        RecyclerView list = users.findViewById(R.id.rvUser);
        // Idling, measuring and laying out make the rows reflect the latest adapter change and
        // exist as children.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            StartApp.StartPath.texts(list.getChildAt(i), texts);
            // The first text in each row is taken as the user's name.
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
        // rowNames reads the children in order, so the name's position in that list is the row's
        // child index.
        return list.getChildAt(at);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the add/edit screen started by the list, saves it and hands the result back. */
    private static void saveUser(UserActivity users, String name, String phone) {
        // A FAB or row click must already have started the AddUserActivity intent; this call takes
        // that intent.
        Intent started = shadowOf(users).getNextStartedActivity();
        assertEquals(AddUserActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the list started, so the same form serves both adding and editing.
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.InputEditName)).setText(name);
        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText(phone);
        // Save is an options-menu item, not a button, hence clickMenuItem.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        // The form's result intent is handed back to the list as its activity result, and that is
        // when the list adds or updates the row.
        shadowOf(users).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void moreSheet(UserActivity users, String name, int option) {
        // The more button opens a sheet in a dialog, so the latest dialog is that sheet.
        row(users, name).findViewById(R.id.mcvUserMore).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customerMadeFromTheDashboardIsListedEditedAndCounted() {
        UserActivity users = open(R.id.mcvCustomer);
        // nodata is shown while no customer exists.
        assertEquals(View.VISIBLE, users.findViewById(R.id.nodata).getVisibility());

        users.findViewById(R.id.fabUser).performClick();
        saveUser(users, "Anna Berg", "+1 555 0100");
        assertEquals(List.of("Anna Berg"), rowNames(users));
        assertEquals(View.GONE, users.findViewById(R.id.nodata).getVisibility());
        // The line count is shown as a label, then " : ", then the number.
        assertTrue(text(users, R.id.txtNumberOfLine).endsWith(" : 1"));

        // Tapping a row opens the same form for editing. Saving changes the name in place instead
        // of adding a second row.
        row(users, "Anna Berg").findViewById(R.id.mcvUser).performClick();
        saveUser(users, "Anna Nilsson", "+1 555 0100");
        assertEquals(List.of("Anna Nilsson"), rowNames(users));
        assertEquals("Anna Nilsson", db().userDao().getAllUser(1).get(0).getName());
        // No supplier was created, so the customer tile wrote only type 1.
        assertEquals(0, db().userDao().getAllUser(2).size());

        users.finish();
        // Even a cancelled result makes the dashboard count the users again: 1 customer, 0
        // suppliers.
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
        // Opened from the supplier tile, the form is titled for a supplier.
        assertEquals("Add supplier", text(add, R.id.toolbarTitle));

        shadowOf(add).clickMenuItem(R.id.menu_save);
        // An empty name blocks saving, so the form stays open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.InputEditName)).setText("Nordic Parts");
        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText("call me");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // Free text that is not a phone number also blocks saving, and nothing is written.
        assertFalse(add.isFinishing());
        assertEquals(0, db().userDao().getAllUser(2).size());

        ((EditText) add.findViewById(R.id.InputEditPhoneNumber)).setText("");
        // With the phone cleared, the name alone is enough: the phone is optional but must be
        // valid when given.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        assertEquals(2, db().userDao().getAllUser(2).get(0).getType());
    }

    @Test
    public void deleteIsRefusedWhileADocumentUsesTheSupplier() {
        db().userDao().insert(user("s1", "Used Supplier", 2));
        db().userDao().insert(user("s2", "Spare Supplier", 2));
        // The document's second field links it to s1, so that supplier is in use.
        db().documentDao().insert(new Document("d1", "s1", 1, "", 1000L, "1", "1", "", false));
        UserActivity users = open(R.id.mcvSupplier);

        moreSheet(users, "Used Supplier", R.id.userDelete);
        // The refusal dialog has no delete button, and the database still holds both suppliers.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        assertEquals(2, db().userDao().getAllUser(2).size());

        moreSheet(users, "Spare Supplier", R.id.userDelete);
        // The unused supplier gets a confirmation dialog whose btnDelete removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Used Supplier"), rowNames(users));
        assertEquals(1, db().userDao().getAllUser(2).size());
        assertTrue(text(users, R.id.txtNumberOfLine).endsWith(" : 1"));

        users.finish();
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        // After its refresh, the dashboard's supplier count reflects the deletion.
        assertEquals("1", text(main, R.id.supplierCount));
    }

    @Test
    public void searchAndSortWorkOnTheShownRows() {
        db().userDao().insert(user("c1", "Bert", 1));
        db().userDao().insert(user("c2", "alma", 1));
        db().userDao().insert(user("c3", "Cora Berg", 1));
        // With this sort preference the list comes up as alma, Bert, Cora Berg: ascending and
        // ignoring case, so the lowercase name still comes first.
        AppPref.setSortingUserList(1);
        UserActivity users = open(R.id.mcvCustomer);
        assertEquals(List.of("alma", "Bert", "Cora Berg"), rowNames(users));

        ((EditText) users.findViewById(R.id.etSearch)).setText("ber");
        // "ber" matches anywhere in a name, ignoring case, so Bert and Cora Berg stay and alma
        // drops out.
        assertEquals(List.of("Bert", "Cora Berg"), rowNames(users));

        shadowOf(users).clickMenuItem(R.id.menu_sort);
        ShadowLooper.idleMainLooper();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_Z_TO_A)).setChecked(true);
        assertEquals(List.of("Cora Berg", "Bert"), rowNames(users));

        // A user added while searching joins the shown rows when it matches.
        users.findViewById(R.id.fabUser).performClick();
        // Albert contains "ber", so it joins the filtered rows, and in Z to A order it comes last.
        saveUser(users, "Albert", "");
        assertEquals(List.of("Cora Berg", "Bert", "Albert"), rowNames(users));
        // The count covers all four customers, not just the three rows shown.
        assertTrue(text(users, R.id.txtNumberOfLine).endsWith(" : 4"));

        users.findViewById(R.id.imgClose).performClick();
        // Closing the search shows every customer again.
        assertEquals(4, rowNames(users).size());
    }

    @Test
    public void exportOpensTheWrittenSheetNumberedFromOne() throws Exception {
        db().userDao().insert(user("c1", "Bert", 1));
        db().userDao().insert(user("c2", "Alma", 1));
        AppPref.setSortingUserList(1);
        UserActivity users = open(R.id.mcvCustomer);

        // The option menu opens a popup in its own window, so the export entry is found with
        // findInWindows rather than on the activity.
        shadowOf(users).clickMenuItem(R.id.menu_user_option);
        ShadowLooper.idleMainLooper();
        View export = findInWindows(R.id.menu_export_to_excel);
        export.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();

        List<Intent> started = new ArrayList<>();
        // The export completes some time after the click, so started intents are polled until one
        // appears.
        Settle.until(() -> {
            Intent next = shadowOf(users).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        // The started intent carries the viewing intent in EXTRA_INTENT, and that inner intent
        // opens the sheet as application/vnd.ms-excel.
        Intent view = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());

        // The sheet is written to the app's export folder, which must hold exactly this one file.
        File[] files = new File(AppConstants.getRootFile(users)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".xls"));
        Workbook book = Workbook.getWorkbook(files[0]);
        Sheet sheet = book.getSheet(0);
        // Row 0 is the header and data starts at row 1 with the number 1. Alma comes first because
        // of the ascending sort, even though it was inserted second.
        assertEquals("Sr No.", sheet.getCell(0, 0).getContents());
        assertEquals("1", sheet.getCell(0, 1).getContents());
        assertEquals("Alma", sheet.getCell(1, 1).getContents());
        assertEquals("2", sheet.getCell(0, 2).getContents());
        book.close();
    }

    @Test
    public void theEleventhUserNeedsPro() {
        for (int i = 0; i < 10; i++) {
            // Ten customers use up the free allowance, so the next add opens the premium screen.
            db().userDao().insert(user("c" + i, "Customer " + i, 1));
        }
        UserActivity users = open(R.id.mcvCustomer);
        users.findViewById(R.id.fabUser).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(users).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreSheetDialsAndShowsTheTransactionsWithTheirTotals() {
        User anna = user("c1", "Anna", 1);
        // Only this user has a phone number, so only this user can be dialled.
        anna.PhoneNumber = "5550100";
        db().userDao().insert(anna);
        db().userDao().insert(user("c2", "Bo", 1));
        // d1 and d2 both belong to c1 and differ in their last flag. The screen below splits their
        // total into paid and due.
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
        // With no phone number, the dial option starts nothing.
        assertNull(shadowOf(users).getNextStartedActivity());

        moreSheet(users, "Anna", R.id.viewTransaction);
        Intent next = shadowOf(users).getNextStartedActivity();
        assertEquals(UserTransactionsActivity.class.getName(), next.getComponent().getClassName());
        UserTransactionsActivity trx = Robolectric.buildActivity(UserTransactionsActivity.class, next).setup().get();
        RecyclerView list = trx.findViewById(R.id.rvUserTransactions);
        Settle.until(() -> list.getAdapter() != null);
        // One row per document.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(AppConstants.getAmountWithCurrencyFormat(30.0), text(trx, R.id.txtInvoiced));
        assertEquals(AppConstants.getAmountWithCurrencyFormat(20.0), text(trx, R.id.txtPaid));
        // Invoiced 30 is paid 20 plus due 10. The expected strings come from the app's own
        // currency formatter, so the check matches whatever it produces.
        assertEquals(AppConstants.getAmountWithCurrencyFormat(10.0), text(trx, R.id.txtDuePending));

        // Laid out by hand so that the first row exists as a child to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.mcvDocument).performClick();
        Intent doc = shadowOf(trx).getNextStartedActivity();
        assertEquals(CommonTransactionListActivity.class.getName(), doc.getComponent().getClassName());
        // The document screen receives the combined document as a parcelable extra.
        assertNotNull(doc.getParcelableExtra("DocumentCombine"));
    }

    /** Runs the list menu's Excel export with one of the dialog's options (llOpen, llShare, llSave). */
    private static void export(UserActivity users, int option) {
        shadowOf(users).clickMenuItem(R.id.menu_user_option);
        ShadowLooper.idleMainLooper();
        findInWindows(R.id.menu_export_to_excel).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void exportSharesTheWrittenSheetAndSavesItToDocuments() throws Exception {
        // Registers MediaStoreFake under the "media" authority for this test, so the save has a
        // provider to insert into.
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        db().userDao().insert(user("s1", "Nordic Parts", 2));
        UserActivity users = open(R.id.mcvSupplier);

        export(users, R.id.llShare);
        Intent[] sent = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait; polling again
        // would not return it.
        Settle.until(() -> (sent[0] = shadowOf(users).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("application/vnd.ms-excel", sent[0].getType());
        Uri stream = sent[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared uri goes through the app's file provider authority rather than a file: path.
        assertEquals("com.zalremex.stockinventory.provider", stream.getAuthority());
        // The provider's "excel" root is filesDir/CreateExcelSheet, where the sheet was written.
        assertEquals("excel", stream.getPathSegments().get(0));
        // The uri's last segment is the file name in the export folder, so the shared sheet can be
        // opened from disk.
        Workbook shared = Workbook.getWorkbook(new File(AppConstants.getRootFile(users), stream.getLastPathSegment()));
        assertEquals("Nordic Parts", shared.getSheet(0).getCell(1, 1).getContents());
        shared.close();

        // Save goes through MediaStore into Documents/Stock Inventory; nothing is started.
        export(users, R.id.llSave);
        // The public folder that MediaStoreFake writes into. Polling until it holds one non-empty
        // file waits for the write to finish.
        File folder = new File(AppConstants.getPublicPDFRootPath());
        Settle.until(() -> {
            File[] files = folder.listFiles();
            return files != null && files.length == 1 && files[0].length() > 0;
        });
        File saved = folder.listFiles()[0];
        // The saved name ends with the localized word for supplier followed by .xls.
        assertTrue(saved.getName().endsWith(users.getString(R.string.supplier) + ".xls"));
        assertEquals(Environment.DIRECTORY_DOCUMENTS + "/Stock Inventory", MediaStoreFake.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(saved.getName(), MediaStoreFake.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        Workbook book = Workbook.getWorkbook(saved);
        assertEquals("Nordic Parts", book.getSheet(0).getCell(1, 1).getContents());
        book.close();
        // Saving starts no activity.
        assertNull(shadowOf(users).getNextStartedActivity());
    }

    @Test
    public void moreSheetMailsTextsAndWhatsAppsTheUser() {
        User anna = user("c1", "Anna", 1);
        anna.PhoneNumber = "5550100";
        anna.Email = "anna@example.com";
        db().userDao().insert(anna);
        UserActivity users = open(R.id.mcvCustomer);

        // Mail uses SENDTO with a mailto: selector and carries the address in EXTRA_EMAIL.
        moreSheet(users, "Anna", R.id.sendMail);
        Intent mail = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertArrayEquals(new String[]{"anna@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // SMS starts only when some app handles smsto:.
        moreSheet(users, "Anna", R.id.sendSms);
        // No app resolves smsto: yet, so nothing starts.
        assertNull(shadowOf(users).getNextStartedActivity());
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "com.example.sms";
        smsApp.activityInfo.name = "com.example.sms.Compose";
        // Registering a resolver for VIEW smsto:5550100 is enough for the SMS option to start.
        shadowOf(users.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:5550100")), smsApp);
        moreSheet(users, "Anna", R.id.sendSms);
        Intent sms = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("smsto:5550100", sms.getDataString());

        // WhatsApp: a toast while it is missing, a SENDTO bound to it once installed.
        moreSheet(users, "Anna", R.id.whatsapp);
        assertNull(shadowOf(users).getNextStartedActivity());
        // While the chat package is missing, the option only shows a toast.
        assertEquals("Application is not currently installed.", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once that package is installed, the option binds a SENDTO smsto: intent to it.
        shadowOf(users.getPackageManager()).installPackage(whatsApp);
        moreSheet(users, "Anna", R.id.whatsapp);
        Intent chat = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("smsto:5550100", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    @Test
    public void pickFromContactsFillsTheForm() {
        // Contacts queries from the app now reach ContactsFake.
        Robolectric.setupContentProvider(ContactsFake.class, ContactsContract.AUTHORITY);
        // Granted in advance so the contact button can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        UserActivity users = open(R.id.mcvCustomer);
        users.findViewById(R.id.fabUser).performClick();
        Intent started = shadowOf(users).getNextStartedActivity();
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, started).setup().get();

        add.findViewById(R.id.imgContact).performClick();
        // The picker is started for a result, so it is read with getNextStartedActivityForResult.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        Uri carl = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 42);
        // Returning contact 42's uri makes the form query that contact's name, phone, email and
        // address.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(carl));
        ShadowLooper.idleMainLooper();
        assertEquals("Carl Lund", text(add, R.id.InputEditName));
        assertEquals("5550142", text(add, R.id.InputEditPhoneNumber));
        assertEquals("carl@example.com", text(add, R.id.InputEditEmail));
        // The address is the street, city and postcode joined by single spaces.
        assertEquals("Main St 1 Lund 22100", text(add, R.id.InputEditAddress));

        shadowOf(add).clickMenuItem(R.id.menu_save);
        // The picked details are what gets saved.
        User saved = db().userDao().getAllUser(1).get(0);
        assertEquals("Carl Lund", saved.getName());
        assertEquals("5550142", saved.getPhoneNumber());
    }

    /** The device's MediaStore for "media": an inserted row is a real file at its relative path. */
    public static class MediaStoreFake extends ContentProvider {
        /**
         * Holds the values of the last insert and is static so the test can read them after the
         * app's call. Each later insert overwrites it, in this test or the next.
         */
        static ContentValues values;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            MediaStoreFake.values = values;
            // The row's relative path and display name pick the file: the relative folder under
            // the public storage root, plus the sheet's name.
            File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Every insert returns row id 1 under the given uri; the save test writes only one
            // file.
            Uri row = ContentUris.withAppendedId(uri, 1);
            // Streams, not file descriptors: closing a Robolectric ParcelFileDescriptor needs java.io opened.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    // The folder is created when the app opens the stream, not at insert time.
                    file.getParentFile().mkdirs();
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // A file that cannot be opened fails the test at once instead of leaving the
                    // save waiting.
                    throw new AssertionError(e);
                }
            });
            return row;
        }


        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // This provider keeps no rows, so queries return null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's contacts: one contact, id 42, with a phone, an email and a postal address. */
    public static class ContactsFake extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The contact row itself holds the display name and a has-phone value of "1".
            if (uri.equals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 42))) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contact.addRow(new Object[]{42, "Carl Lund", "1"});
                return contact;
            }
            // Data tables are filtered by the contact id in selectionArgs[0]. Any id other than
            // 42, or null args, yields an empty cursor.
            boolean carl = selectionArgs != null && "42".equals(selectionArgs[0]);
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                return rows(carl, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, "5550142");
            } else if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
                return rows(carl, new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS}, "carl@example.com");
            } else if (uri.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI)) {
                return rows(carl, new String[]{ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE}, "Main St 1", "Lund", "22100");
            }
            // Any other uri gets null.
            return null;
        }

        /**
         * Builds a cursor with the given columns that holds the row only for the matching contact,
         * and is empty otherwise.
         */
        private static Cursor rows(boolean carl, String[] columns, Object... row) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (carl) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Finds a view with this id in any shown window (popup windows have their own). */
    private static View findInWindows(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied, so the walk reads a fixed snapshot of the window roots.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            // Searched from the most recently added window backwards; the first root holding the
            // id wins.
            for (int r = roots.size() - 1; r >= 0; r--) {
                View found = roots.get(r).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Thrown when no shown window has the id, e.g. when the popup never opened.
        throw new AssertionError("no shown view " + id);
    }
}
