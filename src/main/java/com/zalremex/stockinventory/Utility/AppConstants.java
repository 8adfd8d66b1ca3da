/*
 * Static helpers used across the inventory app: user messages (toasts, snackbars, rating dialogs,
 * email and share intents), first-run seeding of stores, currency and report column layouts,
 * number, date and size formatting, and file handling for item images, temp folders, backups,
 * Excel exports and PDF printing. Apart from a few public static strings it keeps no state of its
 * own; settings come from AppPref, rows go to AppDatabase, and methods without a Context parameter
 * use App.getContext(). Files go to two kinds of places: app-private folders beside the database
 * or under getFilesDir(), and public Documents or backup folders on external storage. Most folder
 * getters create their directory on demand, so callers can write straight into the returned path.
 * setDefaultEntary is guarded by a preference flag and does its work only once, until that flag is
 * cleared.
 */
package com.zalremex.stockinventory.Utility;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.model.CurrencyModel;
import com.zalremex.stockinventory.model.ReportModel;
import com.zalremex.stockinventory.reports.Headers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class AppConstants {
    /**
     * Title shown at the top of both rating dialogs built below.
     */
    public static final String RATTING_BAR_TITLE = "Support us by giving rate and your precious review !!\n" +
            "It will take few seconds only.";
    /**
     * These three strings are public and not final, so any class can reassign them at runtime.
     */
    public static String PRIVACY_POLICY_URL="https://docs.example/privacy-policy/";
    public static String TERMS_OF_SERVICE_URL="https://docs.example/terms-of-service/";
    public static String DISCLOSURE_DIALOG_DESC="We would like to inform you regarding the 'Consent to Collection and Use Of PostFeed'\n\nTo store excel files into your phone, allow Storage Permission.\n\nWe store your data on your device only, we don’t store them on our server.";


    /**
     * Each call returns a new random UUID as its 36-character text form, e.g. for use as a row or
     * file id.
     */
    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Uses the application context rather than an Activity, so it works from places with no
     * Activity reference; like any Toast it must be called on a thread with a Looper, normally the
     * main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Styles the stock Material snackbar in place: its built-in text view, looked up by
     * R.id.snackbar_text, gets up to five lines, the bold app font and a background using the
     * toolbar color.
     */
    public static void showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.font_bold));
        snackBarView.setBackgroundColor(App.getContext().getResources().getColor(R.color.toolbar));
        // Centres the message with text alignment on API 23 and above, and with horizontal gravity
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }

    /**
     * Shows a custom snackbar over the Activity's content view instead of a styled stock one.
     */
    public static void showSnackBar(Activity context, String text) {
        // The soft keyboard is hidden first so that it does not cover the snackbar at the bottom
        // of the screen.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(context.findViewById(android.R.id.content).getWindowToken(), 0);

        // The snackbar itself is made with empty text; the visible message comes from the inflated
        // layout_snackbar view added below.
        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = View.inflate(context, R.layout.layout_snackbar, null);
        // A transparent background and zero padding let the custom layout's own background and
        // margins show instead of the default snackbar frame.
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setPadding(0, 0, 0, 0);
        // Inserting at index 0 places the custom view before the snackbar's built-in children,
        // whose text is empty.
        layout.addView(snackView, 0);
        TextView tv_message = snackView.findViewById(R.id.tvsnack);
        tv_message.setText(text);
        snackbar.show();
    }

    /**
     * Builds a new list on every call, so callers may change it freely. Ids run 1 to 5 and then 7
     * to 10, with no entry for 6; each entry passes 1 as its third argument.
     */
    public static List<ReportModel> getList() {
        List<ReportModel> reportList = new ArrayList<>();
        reportList.add(new ReportModel(1, "Expenses Summary", 1));
        reportList.add(new ReportModel(2, "Document List", 1));
        reportList.add(new ReportModel(3, "Transactions History Report", 1));
        reportList.add(new ReportModel(4, "Store Wise Quantity", 1));
        reportList.add(new ReportModel(5, "Purchases by Supplier Report", 1));
        reportList.add(new ReportModel(7, "Sales by Customer Report", 1));
        reportList.add(new ReportModel(8, "Date Wise Sales Report", 1));
        reportList.add(new ReportModel(9, "Item Wise Sales Report", 1));
        reportList.add(new ReportModel(10, "Month Wise Sales Report", 1));
        return reportList;
    }

    /**
     * All debug output from showLog shares the same tag, so it can be filtered in logcat with one
     * filter.
     */
    public static void showLog(String msg) {
        Log.d("AppLog: ", msg);
    }

    /**
     * First-run setup: inserts the "0" and "1" store rows, makes store "1" current, sets US dollar
     * with "$", and stores the default column layout of each report through AppPref.
     */
    public static void setDefaultEntary() {
        // Returns at once once the flag is set, so repeat calls do not insert the store rows
        // again.
        if (AppPref.isDefaultInserted()) {
            return;
        }
        AppDatabase appDatabase = AppDatabase.getAppDatabase(App.getContext());
        // Store "0" is the catch-all "ALL Stores" entry; store "1" is the real default store that
        // becomes the current store below.
        appDatabase.storesDao().insert(new Stores("0", "ALL Stores", true, false, System.currentTimeMillis()));
        Stores firstStore = new Stores("1", "Main Store", true, true, System.currentTimeMillis());
        appDatabase.storesDao().insert(firstStore);
        // The flag is written only after both inserts, so an exception in an insert leaves it
        // unset and the whole setup is attempted again on the next call.
        AppPref.setDefaultInserted(true);
        AppPref.setCurrentStore(firstStore);
        AppPref.setCurrency(new CurrencyModel("USD", "$", "US Dollar", false));
        AppPref.setCurrencySymbol("$");

        // One list instance is refilled for every report: it is cleared before each group and
        // passed to a different AppPref setter, so a setter must not hold on to the instance
        // itself. In every group, money and quantity columns pass true as the fourth argument, and
        // most of them use right gravity.
        List<Headers> list = new ArrayList<>();
        list.clear();
        list.add(new Headers("Date", "Date", true, false, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, true));
        list.add(new Headers("ExpenseId", "ExpenseId", false, false, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, false));
        list.add(new Headers("StoreId", "StoreId", false, false, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, false));
        list.add(new Headers("Name", "Name", true, false, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, true));
        list.add(new Headers("Amount", "Amount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("storeName", "storeName", false, false, Gravity.RIGHT, false));
        // Column layout for the expenses summary export; the id and store-name columns pass false
        // in the visibility-style flags, while Date, Name and Amount pass true.
        AppPref.setExportHeaders(list);

        list.clear();
        list.add(new Headers("Date", "DocumentDateTime", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("No.", "DocumentNumber", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Comment", "Comments", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Type", "DocumentType", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Customer/Supplier", "userName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "ItemQuantity", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "purchaseAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Sale", "salesAmount", true, true, Gravity.RIGHT, true));
        // Layout for the document list: one row per document, with totals for quantity, cost and
        // sale.
        AppPref.setListOfDocument(list);

        // The transaction-history layout repeats the document columns and adds party contact
        // details (Address, Phone) and per-item fields (group, name, description, barcode).
        list.clear();
        list.add(new Headers("Date", "DocumentDateTime", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("No.", "DocumentNumber", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Comment", "Comments", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Type", "DocumentType", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Customer/Supplier", "userName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Address", "Address", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Phone", "PhoneNumber", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));

        list.add(new Headers("Group", "GroupName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Item name", "ItemName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Description", "ItemDescription", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Barcode", "ItemBarcode", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "ItemQuantity", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "purchaseAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Sale", "salesAmount", true, true, Gravity.RIGHT, true));
        AppPref.setListOfDocumentTransaction(list);

        list.clear();
        list.add(new Headers("Item Name", "ItemName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "totalQty", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Paid", "Paid", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Amount", "Amount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("UserId", "UserId", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        list.add(new Headers("UserName", "UserName", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        // Purchases by supplier: item totals, with the supplier id and name columns included but
        // flagged false.
        AppPref.setPurchaseBySupplier(list);

        list.clear();
        list.add(new Headers("Item Name", "ItemName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "totalQty", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Amount", "totalAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "totalCost", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Paid", "Paid", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Profit", "Profit", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Markup", "markup", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Margin % ", "margin", true, true, Gravity.RIGHT, true));
        list.add(new Headers("UserId", "UserId", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        list.add(new Headers("UserName", "UserName", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        // Sales by customer adds Cost, Profit, Markup and Margin to the purchase layout; the
        // header text "Margin % " here ends with a space, unlike the other margin headers.
        AppPref.setSalesByCustomer(list);

        list.clear();
        list.add(new Headers("Item Name", "ItemName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "totalQty", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Amount", "totalAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "totalCost", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Paid", "Paid", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Profit", "Profit", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Markup", "markup", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Margin %", "margin", true, true, Gravity.RIGHT, true));
        list.add(new Headers("GroupId", "GroupId", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        list.add(new Headers("GroupName", "GroupName", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        // Item-wise sales uses the same money columns as customer sales but carries group id and
        // name as its hidden key columns.
        AppPref.setSalesByItems(list);

        list.clear();
        list.add(new Headers("Month", "Month", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "totalQty", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Amount", "totalAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "totalCost", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Paid", "Paid", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Profit", "Profit", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Markup", "markup", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Margin %", "margin", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Expenses", "ExpenseAmount", true, true, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Net Profit", "netProfit", true, true, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        // The month and date layouts also carry ExpenseAmount and netProfit; these two columns use
        // centred gravity rather than the right gravity of the other money columns.
        AppPref.setSalesByMonth(list);

        list.clear();
        list.add(new Headers("Date", "Date", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "totalQty", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Amount", "totalAmount", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Cost", "totalCost", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Paid", "Paid", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Profit", "Profit", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Markup", "markup", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Margin %", "margin", true, true, Gravity.RIGHT, true));
        list.add(new Headers("Expenses", "ExpenseAmount", true, true, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Net Profit", "netProfit", true, true, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Day", "Day", false, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false));
        AppPref.setSalesByDate(list);

        list.clear();
        list.add(new Headers("Store Name", "StoreName", true, false, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true));
        list.add(new Headers("Qty", "ItemQuantity", true, true, Gravity.RIGHT, true));
        // The store-wise quantity report has just two columns: store name and item quantity.
        AppPref.setStoreWiseQty(list);
    }

    /**
     * Treats 0 as "no date" and returns an empty string instead of formatting the epoch; any other
     * value is formatted with the caller's DateFormat, in that format's own time zone.
     */
    public static String getFormattedDate(long millisecond, DateFormat dateFormat) {
        if (millisecond == 0) {
            return "";
        }
        Date date = new Date(millisecond);
        return dateFormat.format(date);
    }

    /**
     * Unlike getFormattedDate, a 0 input is replaced by the current time, so the result is never
     * the epoch.
     */
    public static Date getDate(long millisecond) {
        if (millisecond == 0) {
            millisecond = System.currentTimeMillis();
        }

        Date date = new Date(millisecond);
        return date;
    }

    /**
     * App files are kept in the folder that holds the database file, in app-private storage;
     * getImageFolder and getFolder build their subfolders here.
     */
    public static String getRootPath() {
        File databaseFile = App.getContext().getDatabasePath(Constant.APP_DB_NAME);
        String databaseRoot = databaseFile.getParent();
        return databaseRoot;
    }

    /**
     * Same result as getFolder("Images"): creates the folder on first use and returns its absolute
     * path.
     */
    public static String getImageFolder() {
        File file = new File(getRootPath(), "Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Runs the delete on the RxJava io scheduler and returns at once, so the files may still exist
     * when the caller continues. It clears the "Temp" folder beside the database, not the
     * getFilesDir()/temp folder used by the Context overload further down.
     */
    public static void DeleteTempFile() {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Observable.fromCallable(() -> {
            // listFiles returns null when the folder cannot be read; getFolder has just created it
            // if it was missing, so this check mostly covers I/O errors. Only plain files and
            // empty subfolders are removed, because File.delete does not recurse.
            File[] files = new File(getFolder("Temp")).listFiles();
            if (files != null) {
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
        }));
    }

    /**
     * Same background pattern as DeleteTempFile, applied to the item image folder; it empties
     * every stored item image, and the result of each delete is ignored.
     */
    public static void DeleteImageFolder() {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Observable.fromCallable(() -> {
            File[] files = new File(getFolder("Images")).listFiles();
            if (files != null) {
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
        }));
    }

    /**
     * Deletes one image from the item image folder; a null or empty name or a missing file is a
     * no-op.
     */
    public static void DeleteImageFile(String ImageName) {
        if (TextUtils.isEmpty(ImageName)) {
            return;
        }
        File path = new File(getImageFolder() + "/" + ImageName);
        if (!path.exists()) {
            return;
        }
        path.delete();
    }

    /**
     * Returns true as soon as the list has at least one entry, whether or not each File.delete
     * succeeded; an empty list returns false.
     */
    public static boolean DeleteMultiImageFile(List<ItemImages> list) {
        boolean delete = false;
        for (ItemImages itemImages : list) {
            File path = new File(getImageFolder() + "/" + itemImages.getImageName());
            path.delete();
            delete = true;
        }
        return delete;
    }

    /**
     * Copies the image behind uri into the item image folder under the name imagePath, re-encoded
     * as JPEG at quality 85 whatever the source format was.
     */
    public static void saveImageFile(Uri uri, String imagePath) {
        try {
            // A null uri makes toString() throw; the outer catch absorbs it, so the method just
            // returns.
            if (TextUtils.isEmpty(uri.toString())) {
                return;
            }
            try {
                File file = new File(getImageFolder(), imagePath);
                Bitmap bitmap1 = getBitmapFromUri(uri);
                // getBitmapFromUri returns null when the uri cannot be opened or decoded; the user
                // then sees a toast and no file is created.
                if (bitmap1 == null) {
                    showToast("Image are not save, please try again.");
                    return;
                }
                OutputStream outStream = new FileOutputStream(file);
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 85, outStream);
                outStream.flush();
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic form of getImageFolder: a named subfolder beside the database, created with all its
     * parents if missing.
     */
    public static String getFolder(String Folder) {
        File file = new File(getRootPath(), Folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Same behaviour as the two-argument saveImageFile, but the caller chooses the subfolder
     * beside the database as well as the file name.
     */
    public static void saveImageFile(String folder, String ItemImgName, Uri uri) {
        try {
            if (TextUtils.isEmpty(uri.toString())) {
                return;
            }
            try {
                //create path
                File file = new File(getFolder(folder), ItemImgName);
                //selected image bitmap
                Bitmap bitmap1 = getBitmapFromUri(uri);
                if (bitmap1 == null) {
                    showToast("Image are not save, please try again.");
                    return;
                }
                //file output stream
                OutputStream outStream = new FileOutputStream(file);
                //compress bitmap
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 85, outStream);
                outStream.flush();
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole image at full resolution through a read-only file descriptor from the
     * ContentResolver, with no sampling options. An IOException is logged and null is returned.
     */
    public static Bitmap getBitmapFromUri(Uri selectedFileUri) {
        Bitmap image = null;
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = App.getContext().getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Pads with zeros on the left up to six characters: "42" becomes "000042". Longer input is
     * returned unchanged, and a null input returns null, as StringUtils.leftPad does.
     */
    public static String getDocNumberFormat(String newDoc) {
        return StringUtils.leftPad(newDoc, 6, "0");
    }

    /**
     * Builds a DecimalFormat pattern with thousands grouping and exactly value decimal places:
     * value 2 gives "###,###,##0.00". For 0 it returns "0", which has no grouping, so whole
     * numbers are printed without separators.
     */
    public static String getDecimalPointPattern(int value) {
        StringBuilder pattern = new StringBuilder("###,###,##0.");
        if (value == 0) {
            return "0";
        }
        for (int i = 0; i < value; i++) {
            pattern.append("0");
        }
        return pattern.toString();
    }

    /**
     * Always formats with US symbols: with 2 digits, 1234.5 becomes "1,234.50". With 0 digits the
     * "0" pattern applies and DecimalFormat's default half-even rounding gives 1234.6 as "1235".
     */
    public static String getPointAfterDigitFormat(int maximumRequired, double value) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern(getDecimalPointPattern(maximumRequired));
        return formatter.format(value);
    }

    /**
     * Edit-field variant of getDecimalPointPattern without grouping, so the text can be parsed
     * back as a number: 2 gives "########0.00".
     */
    public static String getDecimalEditPointPattern(int maximumRequired) {
        StringBuilder pattern = new StringBuilder("########0.");
        if (maximumRequired == 0) {
            return "0";
        }
        for (int i = 0; i < maximumRequired; i++) {
            pattern.append("0");
        }
        return pattern.toString();
    }

    /**
     * With 2 digits, 1234.5 becomes "1234.50"; Locale.US keeps the decimal point as "." on every
     * device.
     */
    public static String getPointAfterEditDigitFormat(int maximumRequired, double value) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern(getDecimalEditPointPattern(maximumRequired));
        return formatter.format(value);
    }

    /**
     * Truncates to local midnight in the device's default time zone, so two timestamps on the same
     * local day give the same value, which is useful for grouping by day.
     */
    public static long getDateWithoutTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        calendar.set(Calendar.MINUTE, 0); // set minutes to zero
        calendar.set(Calendar.SECOND, 0); //set seconds to zero
        calendar.set(Calendar.MILLISECOND, 0); //set millis to zero
        return calendar.getTimeInMillis();
    }

    public static String getAmountWithCurrencyFormat(double value) {
        // The number part always comes from getPointAfterDigitFormat, so it uses US grouping and a
        // decimal point whatever the device locale; only the symbol and its position come from
        // preferences.
        StringBuilder pattern = new StringBuilder();
        // When getCurrencyFormatPrefix() is true (settings' "Symbol before") the symbol goes in
        // front of the number, otherwise after it. With 2 digits, 1234.5 and "$" this gives
        // "$1,234.50" or "1,234.50$".
        if (AppPref.getCurrencyFormatPrefix()) {
            pattern.append(AppPref.getCurrencySymbol());
            String field = getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), value);
            pattern.append(field);
        } else {
            String field = getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), value);
            pattern.append(field);
            pattern.append(AppPref.getCurrencySymbol());
        }
        return pattern.toString();
    }

    /**
     * Null or empty input gives false; anything Double.parseDouble accepts gives true, which
     * includes forms such as "1e3", "NaN", "Infinity" and text with leading or trailing
     * whitespace.
     */
    public static boolean isNumeric(String strNum) {
        if (TextUtils.isEmpty(strNum)) {
            return false;
        }
        try {
            Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Matches the whole string against Android's loose PHONE pattern; phone must not be null,
     * since Matcher creation rejects null input.
     */
    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The second argument is passed to getPackageInfo as a package name; NameNotFoundException is
     * the only signal used to report false.
     */
    public static boolean appInstalledOrNot(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            String exceptiopn = e.getMessage();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The outer intent carries the addresses and subject, and the mailto: selector limits the
     * resolvers to apps that handle mailto links. If no such app exists, the exception is logged
     * and nothing is shown.
     */
    public static void composeEmail(Context context, String[] address, String subject) {
        try {
            Intent mailtoIntent = new Intent(Intent.ACTION_SENDTO);
            mailtoIntent.setData(Uri.parse("mailto:"));
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, address);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.setSelector(mailtoIntent);
            context.startActivity(emailIntent);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    /**
     * resolveActivity is checked first, so on a device with no SMS handler the call does nothing
     * instead of throwing ActivityNotFoundException.
     */
    public static void sendMessage(Context context, String phoneNumber) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("smsto:" + phoneNumber);
        sendIntent.setData(data);
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    /**
     * The smsto: intent is pinned to one fixed package with setPackage; when that package is not
     * installed, a short toast is shown instead of starting anything.
     */
    public static void openWhatsApp(Context context, String smsNumber) {
        if (AppConstants.appInstalledOrNot(context, "com.whatsapp")) {
            Uri uri = Uri.parse("smsto:" + smsNumber);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(sendIntent);
        } else {
            Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only on API 16 or above when the keyguard is secured by a PIN, pattern or password;
     * older API levels always give false.
     */
    public static boolean isDeviceSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return !(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || !keyguardManager.isKeyguardSecure());
    }

    /**
     * These flags open the link in its own new task that is not kept in the back stack. When no
     * app can handle the link, the ActivityNotFoundException is caught and a toast is shown.
     */
    public static void openUrl(Context context, String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("");
        }
    }

    /**
     * Shares a plain-text description of the app plus its store listing link built from the
     * package name, through the system chooser; failures are only logged.
     */
    public static void shareApp(Context context) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Stock Control and Inventory" +
                    "\nStock and inventory management solution for shop, storehouse, or small business" +
                    "\n- Manage Inventory Across Multiple Store" +
                    "\n- View customer reports and transaction history" +
                    "\n- Add goods items and multiple groups" +
                    "\n- Track daily purchase, sales by items or customers " +
                    "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName()
            );
            context.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is built on every call, but it is shown only when the never-show preference is
     * unset; otherwise a toast is shown when showTostWhenAlreadyGiven is true.
     */
    public static void showRattingDialog(final Context context, boolean showTostWhenAlreadyGiven) {
        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1)
                .title(RATTING_BAR_TITLE)
                .threshold(4)
                .icon(context.getResources().getDrawable(R.mipmap.ic_launcher_round))
                .titleTextColor(R.color.textColor1)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.textColor2)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .ratingBarColor(R.color.ratingBarColor)
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    // A rating of 4 or 5 records the rate-us action; lower ratings leave the
                    // preference unchanged.
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        if (rating == 4 || rating == 5) {
                            AppPref.setRateUsAction(true);
                        }
                    }
                })
                .onRatingBarFormSumbit(feedback -> {
                    // Submitting the feedback form records the rate-us action, opens an email with
                    // the feedback, and sets the flag that suppresses this dialog in later calls.
                    AppPref.setRateUsAction(true);
                    AppConstants.emailUsFeedback(context,feedback);
                    AppPref.setNeverShowRatting(true);
                })
                .build();
        if (AppPref.isNeverShowRatting()) {
            if (showTostWhenAlreadyGiven) {
                showToast("Already Submitted");
            }
        } else {
            ratingDialog.show();
        }
    }
    /**
     * Unlike showRattingDialog, this always shows the dialog without checking the never-show flag,
     * uses threshold 5, and only a 5-star rating records the rate-us action.
     */
    public static void showDialogRateAction(final Context context, boolean showToastWhenAlreadyGiven) {

        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1)
                .title(RATTING_BAR_TITLE)
                .threshold(5)
                .icon(context.getResources().getDrawable(R.mipmap.ic_launcher_round))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        if (rating == 5) {
                            AppPref.setRateUsAction(true);
                        }
                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        AppPref.setRateUsAction(true);
                        emailUsFeedback(context,feedback);
                        AppPref.setNeverShowRatting(true);
                    }
                })
                .build();
        ratingDialog.show();
    }

    /**
     * Appends the device manufacturer, model, Android release and a fixed app version string to
     * the user's text, then sends it through the same mailto-selector pattern as composeEmail.
     */
    public static void emailUsFeedback(Context context, String feedback) {
        try {
            String deviceModel = Build.MODEL;
            String deviceMan = Build.MANUFACTURER;
            Intent mailtoIntent = new Intent(Intent.ACTION_SENDTO);
            mailtoIntent.setData(Uri.parse("mailto:"));//only email app.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            String versionName = "1.8";
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@stockapp.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - Stock Control and Inventory(" + context.getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\nDevice Manufacturer : " + deviceMan + "\nDevice Model : " + deviceModel + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nAPP Version : " + versionName);
            emailIntent.setSelector(mailtoIntent);//only email app.
            context.startActivity(emailIntent);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    /**
     * Removes getFilesDir()/temp together with the folder itself; DeleteTempFile(Context) instead
     * empties that folder and keeps it.
     */
    public static void deleteTempFile(Context context) {
        try {
            File file = new File(context.getFilesDir() + "/temp");
            deleteFolder(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first so that each directory is empty before its own delete. When listFiles
     * returns null (not a directory, missing, or unreadable), it returns without deleting
     * parentFile.
     */
    public static void deleteFolder(File parentFile) {
        if (parentFile.listFiles() == null) {
            return;
        }
        for (File childFile : parentFile.listFiles()) {
            if (childFile.isDirectory()) {
                deleteFolder(childFile);
            } else {
                childFile.delete();
            }
        }
        parentFile.delete();
    }

    /**
     * Each call gets a new timestamped name from getBackupName, so a caller that needs the same
     * path twice must keep the first result.
     */
    public static String getLocalZipFilePath() {
        return getLocalFileDir() + File.separator + getBackupName();
    }

    /**
     * Uses a folder named MyStockBkp at the root of shared external storage; mkdir creates only
     * that last level, so the storage root must already exist.
     */
    public static String getLocalFileDir() {
        File localFile = new File(Environment.getExternalStorageDirectory() + "/MyStockBkp");
        if (!localFile.exists())
            localFile.mkdir();
        return localFile.getAbsolutePath();
    }

    /**
     * Private temp folder under getFilesDir(); PDFs from createWebPrintJobfile and remote backup
     * archives are written here.
     */
    public static String getTempDirectory(Context context) {
        File localFile = new File(context.getFilesDir(), "temp");
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return localFile.getAbsolutePath();
    }

    /**
     * The archive gets the same "Backup_<time>.zip" name as the local one, but is placed in the
     * private temp folder.
     */
    public static String getRemoteZipFilePath(Context context) {
        return getTempDirectory(context) + File.separator + getBackupName();
    }

    public static String getBackupName() {
        return "Backup_" + getFileNameCurrentDateTime() + ".zip";
    }

    /**
     * Uses day, month, year, 12-hour clock, minutes, seconds, milliseconds and the AM/PM marker,
     * separated by underscores, in the default locale; the milliseconds keep names apart when
     * calls come less than a second apart.
     */
    public static String getFileNameCurrentDateTime() {
        String fileName;
        Date gDate = new Date(Calendar.getInstance().getTimeInMillis());
        fileName = new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss_SSS_a").format(gDate);
        return fileName;
    }

    /**
     * Same folder as getRootPath, but resolved through the caller's Context.
     */
    public static String getDatabsePath(Context context) {
        File databaseFile = context.getDatabasePath(Constant.APP_DB_NAME);
        return new File(databaseFile.getParent()).getAbsolutePath();
    }

    /**
     * Picks the unit from the base-1024 exponent: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06,
     * so index 1, and prints "1.5 kB"; 1023 bytes gives index 0 and "1,023 B". Zero or negative
     * input returns "0" without a unit.
     */
    public static String getFileSize(long bytes) {
        if (bytes <= 0) return "0";
        String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10((double) bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Creates an empty file for an Excel export and returns a Uri that can be shared, or null on
     * failure. API 29 and above register it in MediaStore under Documents/SM_DIRECTORY; older
     * versions create it in the public Documents folder and wrap it with FileProvider.
     */
    public static Uri getFileUriforexcel(Context context, String fileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Uri uri = saveXLS28Above(App.getContext(), fileName, Environment.DIRECTORY_DOCUMENTS + "/" + Constant.SM_DIRECTORY);
                return uri;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            File rootFile = new File(AppConstants.getPublicPDFRootPath());
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            try {
                File file = new File(rootFile, fileName);
                // createNewFile returns false when the file already exists, and that result is
                // ignored, so an existing file with the same name is reused.
                file.createNewFile();
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws IllegalArgumentException.
                return FileProvider.getUriForFile(context, "com.zalremex.stockinventory.provider", file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Inserts a MediaStore row with the display name, Excel MIME type and relative folder, then
     * opens and closes an output stream once to check that the entry can be written. Content is
     * written later by whoever holds the returned Uri.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private static Uri saveXLS28Above(Context context, String fileName, String folderName) throws IOException {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderName);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;

        try {
            final Uri contentUri = MediaStore.Files.getContentUri("external");
            uri = resolver.insert(contentUri, values);
            if (uri == null)
                throw new IOException("Failed to create new MediaStore record.");

            final OutputStream stream = resolver.openOutputStream(uri);
            if (stream == null)
                throw new IOException("Failed to get output stream.");

            if (stream != null) {
                stream.close();
            }

        } catch (IOException e) {
            // On any IOException, the half-created MediaStore row is removed before rethrowing, so
            // no empty placeholder entry is left behind.
            if (uri != null)
                resolver.delete(uri, null, null);
            throw e;
        }

        return uri;
    }

    /**
     * Both branches resolve to the same Documents/SM_DIRECTORY path; mkdir creates only the last
     * level, so the Documents folder must already exist.
     */
    public static String getPublicPDFRootPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            File archiveFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS + File.separator + Constant.SM_DIRECTORY);
            if (!archiveFile.exists()) {
                archiveFile.mkdir();
            }

            return archiveFile.getPath();
        } else {
            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), Constant.SM_DIRECTORY);
            if (!pdfFile.exists()) {
                pdfFile.mkdir();
            }
            return pdfFile.getPath();
        }
    }

    /**
     * Private working folder for building Excel sheets, created on demand; deleteRootFolder
     * removes it again.
     */
    public static String getRootFile(Context context) {
        File file = new File(context.getFilesDir(), "CreateExcelSheet");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();// returns the absolute path of this abstract pathname
    }

    /**
     * Same depth-first delete as deleteFolder, but with no null check on listFiles, so parentFile
     * must be an existing, readable directory.
     */
    public static void deleteTempFolder(File parentFile) {
        for (File childFile : parentFile.listFiles()) {
            if (childFile.isDirectory()) {
                deleteTempFolder(childFile);
            } else {
                childFile.delete();
            }
        }
        parentFile.delete();
    }

    /**
     * getRootFile recreates the folder before it is deleted, so the delete runs on an existing
     * directory; any exception is caught and printed.
     */
    public static void deleteRootFolder(Context context) {
        try {
            File file = new File(AppConstants.getRootFile(context));
            deleteTempFolder(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every Uri in the list as an Excel attachment to one fixed package, granting it read
     * access to the Uris. If that package is missing, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public static void shareMultipleImage(Context context, ArrayList<Uri> uriList) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/vnd.ms-excel");
        shareIntent.setPackage("com.google.android.gm"); // Gmail app package name
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        context.startActivity(shareIntent);
    }

    public static void refreshGallery(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Three name layouts, all ending in ".xls": date first with no separator (here), date in the
     * second format plus "_" before the name (getExcelFileName), and name first
     * (getDocumentExcelFileName).
     */
    public static String getUserExcelFileName(String file) {
        return getFormattedDate(System.currentTimeMillis(), Constant.EXCEL_DATE_FORMAT) + file + ".xls";
    }

    public static String getExcelFileName(String file) {
        return getFormattedDate(System.currentTimeMillis(), Constant.EXCEL_DATE_FORMAT1) + "_" + file + ".xls";
    }

    public static String getDocumentExcelFileName(String file) {
        return file + getFormattedDate(System.currentTimeMillis(), Constant.EXCEL_DATE_FORMAT) + ".xls";
    }

    /**
     * Renders the WebView to an A4 PDF at 600 dpi with no margins through PdfPrint, writing to the
     * Uri from PdfPrint.getFileUri and passing true as the last argument; all failures are only
     * printed.
     */
    public static void createWebPrintJob(Activity activity, WebView webView, View view, String fileName) {
        try {
            String jobName = activity.getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            PdfPrint pdfPrint = new PdfPrint(attributes);
            Uri uri = PdfPrint.getFileUri(activity, fileName);
            pdfPrint.print(activity, webView.createPrintDocumentAdapter(jobName), uri, view, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Uri createWebPrintJobfile(Activity activity, WebView webView, View view, String fileName, boolean startShareIntent) {
        Uri uri = null;
        try {
            String jobName = activity.getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            PdfPrint pdfPrint = new PdfPrint(attributes);

            File rootFile = new File(getTempDirectory(activity));
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            try {
                File file = new File(rootFile, fileName + ".pdf");
                file.createNewFile();
                uri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            pdfPrint.print(activity, webView.createPrintDocumentAdapter(jobName), uri, view, startShareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Uses base-1000 scaling: 1500 gives exp = 1 and prints "1.50k", 2,500,000 gives exp = 2 and
     * "2.50M". Values below 1000, including negatives, are returned as plain digits. String.format
     * uses the default locale, so the decimal separator can vary by device.
     */
    public static String getCountFormatter(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.2f%c", count / Math.pow(1000, exp), "kMBTPE".charAt(exp - 1));
    }

    /**
     * Maps sort ids 101 to 108 to their localized labels; any other id falls back to the name
     * label, as does 101.
     */
    public static String getGoodsSortingOptionName(int id) {
        String sortingType = App.getContext().getString(R.string.name);
        if (id == 101) {
            sortingType = App.getContext().getString(R.string.name);
        } else if (id == 102) {
            sortingType = App.getContext().getString(R.string.barcode);
        } else if (id == 103) {
            sortingType = App.getContext().getString(R.string.quantity);
        } else if (id == 104) {
            sortingType = App.getContext().getString(R.string.description_);
        } else if (id == 105) {
            sortingType = App.getContext().getString(R.string.purchase_price);
        } else if (id == 106) {
            sortingType = App.getContext().getString(R.string.sale_price);
        } else if (id == 107) {
            sortingType = App.getContext().getString(R.string.date);
        } else if (id == 108) {
            sortingType = App.getContext().getString(R.string.document_id);
        }

        return sortingType;
    }

    /**
     * Inverse of getGoodsSortingOptionName: compares value with each localized label and returns
     * 101 when nothing matches. value must not be null.
     */
    public static int getGoodsSortingOption(String value) {
        int sortingType = 101;
        if (value.equals(App.getContext().getString(R.string.name))) {
            sortingType = 101;
        } else if (value.equals(App.getContext().getString(R.string.barcode))) {
            sortingType = 102;
        } else if (value.equals(App.getContext().getString(R.string.quantity))) {
            sortingType = 103;
        } else if (value.equals(App.getContext().getString(R.string.description_))) {
            sortingType = 104;
        } else if (value.equals(App.getContext().getString(R.string.purchase_price))) {
            sortingType = 105;
        } else if (value.equals(App.getContext().getString(R.string.sale_price))) {
            sortingType = 106;
        } else if (value.equals(App.getContext().getString(R.string.date))) {
            sortingType = 107;
        } else if (value.equals(App.getContext().getString(R.string.document_id))) {
            sortingType = 108;
        }
        return sortingType;
    }

    /**
     * Sort direction ids 0 to 4 map to labels; any other id falls back to the A-to-Z label, as
     * does 1.
     */
    public static String getGoodsSortingValueName(int id) {
        String sortingValue = App.getContext().getString(R.string.aToz);
        if (id == 0) {
            sortingValue = App.getContext().getString(R.string.no_sort);
        } else if (id == 1) {
            sortingValue = App.getContext().getString(R.string.aToz);
        } else if (id == 2) {
            sortingValue = App.getContext().getString(R.string.zToa);
        } else if (id == 3) {
            sortingValue = App.getContext().getString(R.string.ascending);
        } else if (id == 4) {
            sortingValue = App.getContext().getString(R.string.descending);
        }

        return sortingValue;
    }

    /**
     * Inverse of getGoodsSortingValueName; an unmatched label gives 1 (A to Z). value must not be
     * null.
     */
    public static int getGoodsSortingValue(String value) {
        int sortingValue = 1;
        if (value.equals(App.getContext().getString(R.string.no_sort))) {
            sortingValue = 0;
        } else if (value.equals(App.getContext().getString(R.string.aToz))) {
            sortingValue = 1;
        } else if (value.equals(App.getContext().getString(R.string.zToa))) {
            sortingValue = 2;
        } else if (value.equals(App.getContext().getString(R.string.ascending))) {
            sortingValue = 3;
        } else if (value.equals(App.getContext().getString(R.string.descending))) {
            sortingValue = 4;
        }
        return sortingValue;
    }

    /**
     * Copies the content behind uri into app-private storage, under getFilesDir()/newDirName or
     * directly in getFilesDir() when newDirName is "", keeping the source display name. Returns
     * the target path.
     */
    public static String copyFileToInternalStorage(Context context, Uri uri, String newDirName) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, new String[]{
                        OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);

        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        if (name != null) {
            // Only the last path segment of the display name is kept, so the copy lands directly
            // in the chosen folder.
            name = new File(name).getName();
        }
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        returnCursor.close();

        File output;
        if (!newDirName.equals("")) {
            File dir = new File(context.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(context.getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(context.getFilesDir() + "/" + name);
        }
        // Streams the content in 1 KB chunks; any exception is only logged, and the target path is
        // still returned even if the copy did not finish.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(output)) {
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {

            Log.e("Exception", e.getMessage());
        }
        return output.getPath();

    }

    /**
     * Runs synchronously, unlike the no-argument DeleteTempFile, and works on getFilesDir()/temp;
     * it removes plain files but leaves the folder itself.
     */
    public static void DeleteTempFile(Context context) {
        File[] files = getTemp(context).listFiles();
        if (files != null) {
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }

    public static File getTemp(Context context) {
        File file = new File(context.getFilesDir(), "temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Codes 1 to 4 map to the four document kinds; any other code gives an empty string.
     */
    public static String getDocumentType(int type) {
        String DocType = "";
        if (type == 1) {
            DocType = "Incoming";
        } else if (type == 2) {
            DocType = "Outgoing";
        } else if (type == 3) {
            DocType = "Transfer";
        } else if (type == 4) {
            DocType = "Stock Taking";
        }
        return DocType;
    }

    /**
     * HTML page with a full-width image and table styles, meant to be loaded into a WebView; the
     * only dynamic spot is the literal #imageName in the img src, and nothing in this class
     * replaces it.
     */
    public static String help = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "\n" +
            "<head>\n" +
            "    <meta charset=\"utf-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta name=\"description\" content=\"\">\n" +
            "    <meta name=\"keywords\" content=\"\">\n" +
            "    <title></title>\n" +
            "    <style>\n" +
            "        .getgoogle {\n" +
            "            width: 20%;\n" +
            "        }\n" +
            "\n" +
            "        body {\n" +
            "\t\t\n" +
            "            margin-top: 30px;\n" +
            "            font-family: \"arial\";\n" +
            "            background-color: #fff;\n" +
            "            color: #282C35;\n" +
            "        }\n" +
            "\n" +
            "        #doc2 {\n" +
            "            width: 95%;\n" +
            "            margin: 0 auto;\n" +
            "        }\n" +
            "\n" +
            "        p {\n" +
            "            margin-top: 5px;\n" +
            "            margin-bottom: 5px;\n" +
            "        }\n" +
            "\n" +
            "        tr {\n" +
            "            background: #fff;\n" +
            "        }\n" +
            "\n" +
            "        .imgdecor {\n" +
            "            height: 50px;\n" +
            "            width: 50px;\n" +
            "            border-radius: 8px;\n" +
            "        }\n" +
            "\n" +
            "        .tags {\n" +
            "            font-style: italic;\n" +
            "            font-size: 13px;\n" +
            "            font-weight: bold;\n" +
            "        }\n" +
            "\n" +
            "        .mood {\n" +
            "            height: 30px;\n" +
            "            width: 30px;\n" +
            "            float: right;\n" +
            "        }\n" +
            "\n" +
            "        table td {\n" +
            "\n" +
            "\n" +
            "            border: 1px solid #282C35;\n" +
            "            font-size: 12px;\n" +
            "            padding: 2px;\n" +
            "            background: #ffffff;\n" +
            "            color: #282C35;\n" +
            "        }\n" +
            "\n" +
            "        \n" +
            "\n" +
            "        table {\n" +
            "            border-collapse: collapse;\n" +
            "            border-spacing: 0;\n" +
            "        }\n" +
            "\n" +
            "        table thead td {\n" +
            "            font-weight: bold;\n" +
            "        }\n" +
            "\n" +
            "        table.fixed {\n" +
            "            table-layout: fixed;\n" +
            "        }\n" +
            "\n" +
            "        table.fixed td {\n" +
            "            overflow: hidden;\n" +
            "        }\n" +
            "    </style>\n" +
            "</head>\n" +
            "\n" +
            "<body>\n" +
            "    <div id=\"doc2\">\n" +
            "        <div id=\"page\" class=\"yui-t7\">\n" +
            "\t\t    <img src=\"#imageName\" width=\"100%\">\n" +
            "        </div>\n" +
            "    </div>\n" +
            "</body>\n" +
            "\n" +
            "</html>";
}
