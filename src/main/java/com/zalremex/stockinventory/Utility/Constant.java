/*
 * Gathers the app's shared values as static fields of one class. These are integer codes for
 * requests, options, goods movements and sorting, plus string keys, labels and file names. It also
 * holds date formatters built once at class load and a few non-final static flags and names that
 * any code in the process can read and overwrite. Nothing here computes anything; other code
 * compares its own values against these fields, so changing a number changes what every such
 * comparison matches.
 */
package com.zalremex.stockinventory.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constant {

    public static final String APP_EMAIL_ID = "support@inventory-app.example";
    /**
     * Request codes are plain ints that are compared by value in whatever callback receives them;
     * the number has no meaning beyond that match.
     */
    public static final int REQUEST_PERM_CONTACT = 1001;
    public static final int PICK_CONTACT = 1002;
    public static final int REQUEST_PERM_CAMERA = 1006;
    public static final int REQUEST_PERM_GALLERY = 1005;
    public static final int REQUEST_CODE_ALARM_ID = 11104;
    public static final int REQUEST_CODE_REMIND_3 = 1103;
    public static final int REQUEST_CODE_REMIND_24 = 1124;
    public static final int REQUEST_CODE_GROUP = 1003;
    public static final int REQUEST_CODE_GROUP_ITEM = 1004;
    public static final int REQUEST_CODE_SIGN_IN = 1006;
    public static final String REQUEST_CODE_ALARM_NAME_ID = "REQUEST_CODE_ALARM_NAME_ID";

    public static final String REQUEST_CODE_ALARM_NAME = "REQUEST_CODE_ALARM_NAME";
    public static final int MANUAL_INPUT = 1;
    public static final int REMEMBER_LAST_USED_PRICE = 3;
    public static final int FROM_PURCHASE_PRICE = 2;
    public static final int PRICE = 3;
    public static final String TEMP = "Temp";
    public static final int SORT_ASC = 4;
    public static final int SORT_DESC = 5 ;
    public static final int REQUEST_CODE_GALLERY = 1007;
    public static final int CUSTOMER = 1;
    public static final int SUPPLIER = 2;

    /**
     * Goods-movement kinds run from 0 to 4, with ALL_GOODS as 0, so any other int matches none of
     * these five values.
     */
    public static final int ALL_GOODS = 0;
    public static final int IN_GOODS = 1;
    public static final int OUT_GOODS = 2;
    public static final int TRANSFER_GOODS = 3;
    public static final int STOCK_TAKING = 4;

    public static final int NONE = 1;
    public static final int AMOUNT = 2;

    public static final int CLICK_TYPE_ROW =1;
    public static final int CLICK_TYPE_BTN =2;

    public static final int MANUALLY_SET_BATCH =2;
    public static final int AUTOINCREMENT_BATCH =1;

    public static final int REQUEST_CODE_SET_ALARM = 1111;
    public static final int REQUEST_CODE_SET_ALARM_AT_7 =1112;
    /**
     * SORT_BY_A_TO_Z and SORT_A_TO_Z both equal 1, and SORT_BY_Z_TO_A and SORT_Z_TO_A both equal
     * 2, so either name of a pair matches the same stored value. SORT_USER and SORT_STORE also use
     * 1 and 2, so these codes only mean something inside the check that reads them.
     */
    public static final int SORT_USER = 1;
    public static final int SORT_STORE = 2;
    public static final int SORT_BY_NO_SORT =0;
    public static final int SORT_BY_A_TO_Z =1;
    public static final int SORT_A_TO_Z =1;
    public static final int SORT_BY_Z_TO_A =2;
    public static final int SORT_Z_TO_A =2;
    public static final int SORT_NO_SORT =3;
    public static final int SORT_BY_ASCENDING =3;
    public  static final int SORT_BY_DESCENDING =4;
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_HABITNAME = "NOTIFICATION_HABITNAME";
    public static final String NOTIFICATION_MSG = "NOTIFICATION_MSG";
    public static final String NOTIFICATION_ISAUTO = "NOTIFICATION_ISAUTO";
    public static final String NOTIFICATION_ISENABLE = "NOTIFICATION_ISENABLE";
    /**
     * APP_DB_NAME and SM_DIRECTORY are not final, so an assignment at runtime changes the value
     * that every later reader in the process sees.
     */
    public static String APP_DB_NAME = "StockInventory.db";
    public static final String RATTING_BAR_TITLE = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";
    public static String SM_DIRECTORY = "Stock Inventory";
    public static final int APP_DB_VERSION = 1;
    public static final String GOODS_PRICE = "Price";
    public static final String DB_BACKUP_FILE_NAME_PRE = "Backup";
    public static final String DB_BACKUP_DIRECTORY = "MyStockBkp";
    /**
     * Store ids are strings, with "0" for the all-stores entry and "1" for the main store, so
     * comparing them needs String equality, not int comparison.
     */
    public static final String ALL_STORE_ID = "0";
    public static final String ALL_STORE = "ALL Stores";
    public static final String MAIN_STORE_ID = "1";
    public static final String MAIN_STORE = "Main Store";
    public static final String GENERAL_SETTINGS = "General Settings";
    public static final String GOODS_PROPERTIES = "Goods Properties";
    public static final String DOCUMENT_PROPERTIES = "Document Properties";
    public static final String BACKUP_AND_RESTORE = "Backup and Restore";
    /**
     * Goods and document sort keys use 101 to 108, a range apart from the 0 to 5 sort codes above,
     * so one int can hold either kind without the values colliding.
     */
    public static final int GOODS_SORT_BY_NAME = 101;
    public static final int GOODS_SORT_BY_BARCODE = 102;
    public static final int GOODS_SORT_BY_QUANTITY = 103;
    public static final int GOODS_SORT_BY_DESCRIPTION = 104;
    public static final int GOODS_SORT_BY_PURCHASE_PRICE = 105;
    public static final int GOODS_SORT_BY_SALE_PRICE = 106;
    public static final int Document_SORT_BY_DATE = 107;
    public static final int Document_SORT_BY_ID = 108;
    /**
     * These booleans and the REFRESH_ flags below are mutable statics shared by the whole process;
     * a value set by one caller stays until some code resets it.
     */
    public static boolean CLEAR_DATA = false;
    public static boolean DOCUMENT_CLEAR_DATA = false;

    public static final String repoTitle = "List";
    public static final String repoType = "StockInventory";

    /**
     * Each formatter is built once when the class loads and captures Locale.getDefault() at that
     * moment, so month and AM/PM text follow that locale even if the default changes later. The hh
     * field is 12-hour and is paired with aa, so 14:05 prints as 02:05 PM in an English locale.
     */
    public static final DateFormat NOTE_DATE_FORMAT = new SimpleDateFormat("MMMM dd yyyy", Locale.getDefault());
    public static final DateFormat TODAY_NOTE_DATE_FORMAT = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    public static final DateFormat NOTE_DETAIL_DATE_FORMAT = new SimpleDateFormat("MMMM dd yyyy hh:mm:ss", Locale.getDefault());
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public static final DateFormat REMINDER_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault());
    public static final DateFormat REMINDER_TIME_FORMAT = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    public static final DateFormat REMINDER_DATE_TIME_FORMAT = new SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.getDefault());
    public static final DateFormat DUE_DATE_FORMAT = new SimpleDateFormat("EEE, MMMM dd, yyyy hh:mm aa", Locale.getDefault());

    public static final DateFormat RANGE_DATE_FORMAT = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    /**
     * The EXCEL patterns use underscores as every separator, so their output contains no slash or
     * colon.
     */
    public static final DateFormat EXCEL_DATE_FORMAT = new SimpleDateFormat("MMM_dd_yyyy_hh_mm_aa_", Locale.getDefault());
    public static final DateFormat EXCEL_DATE_FORMAT1 = new SimpleDateFormat("MMM_dd_yyyy", Locale.getDefault());

    public static String PICTURE_STORE_DIR_NAME="Stock_Image";
    public static boolean REFRESH_GOODS_AMOUNT= false;
    public static boolean REFRESH_DOCUMENTS_COUNT =false;
    public static boolean REFRESH_EXPENSES=false;
    public static boolean REFRESH_USER_COUNT=false;
    public static final int USER_LIMIT=10;
    public static final int STORE_LIMIT=2;
    public static final String IMAGES = "Images";
    public static final int ZBAR_CAMERA_PERMISSION = 1008;
    public static final int SEARCH_ZBAR_CAMERA_PERMISSION = 1009;
    /**
     * This formatter is built without an explicit Locale, so it takes the default format locale at
     * class load. The hh field is 12-hour and this pattern has no aa marker, so 14:05:09 formats
     * as 02:05:09.
     */
    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");

}
