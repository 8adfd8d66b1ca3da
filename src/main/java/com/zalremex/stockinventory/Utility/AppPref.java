/*
 * Keeps the app's settings and small cached objects in one private SharedPreferences file, reached
 * only through static methods that hold no state of their own. Primitive values go through the
 * generic setX/getX helpers, and the many named accessors wrap those helpers with a fixed key and
 * the default returned when nothing is stored. Objects such as the ad settings, current store,
 * currency and report header lists are turned into JSON with Gson on write and parsed back on
 * read. So an unset key gives null for them, except the report model list, which falls back to a
 * built-in list. ClearAllPreferencesData wipes every key in the file at once.
 */
package com.zalremex.stockinventory.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.model.CurrencyModel;
import com.zalremex.stockinventory.model.ReportModel;
import com.zalremex.stockinventory.reports.Headers;

import java.util.List;

/**
 * Every method looks up the preferences again by name. Android returns the same SharedPreferences
 * object for a given name within a process, so a value written by one method is visible to reads
 * in any other straight away, even before apply() has reached disk.
 */
public class AppPref {
    /**
     * Name of the single preferences file behind every method here. Changing it would leave all
     * saved values in the old file, and every getter would fall back to its default.
     */
    static final String MyPref = "MyNotesPref";

    /**
     * Each string literal below is the key actually stored on disk, not just a code name, so
     * editing the text makes values saved under the old text unreadable. A key must also be read
     * with the type it was written with, because SharedPreferences throws ClassCastException when,
     * for example, getInt finds a stored boolean.
     */
    static final String NEVER_SHOW_RATTING_DIALOG = "isNeverShowRatting";
    static final String IS_RATEUS = "IS_RATEUS_NEW";
    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";
    static final String IS_SHOWN_RATEUS = "IS_SHOWN_RATEUS";
    static final String IS_ProVersion = "IS_ProVersion";
    static final String IS_ADFREE = "IS_ADFREE";
    /**
     * Holds the JSON form of the AdStructure written by setAdStructure, including the save time
     * stamped there.
     */
    static final String AD_STRUCTURE = "AD_STRUCTURE";

    static final String IS_DEFAULT_INSERTED = "IS_DEFAULT_INSERTED";
    static final String USER_LIST_SORT = "USER_LIST_SORT";
    static final String STORE_LIST_SORT = "STORE_LIST_SORT";
    static final String EXPENSES_LIST_SORT = "EXPENSES_LIST_SORT";
    /**
     * Holds a whole Stores object as JSON, not just an identifier.
     */
    static final String CURRENT_STORE = "CURRENT_STORE";
    static final String IS_SHOW_GROUP = "IS_SHOW_GROUP";
    static final String IS_SHOW_MINI_QUANTITY = "IS_SHOW_MINI_QUANTITY";
    static final String IS_TERM_OF_SERVICE = "IS_TERM_OF_SERVICE";
    static final String SHOW_RATE_US_FIRST= "SHOW_RATE_US_FIRST";
    static final String SHOW_RATE_US= "SHOW_RATE_US";
    static final String SHOW_NEVER= "SHOW_NEVER";
    static final String IS_REMINDER_NOTIFICATION= "IS_REMINDER_NOTIFICATION";
    /**
     * The goods sort is kept as two integers, an option and a value, each with its own key and
     * default.
     */
    static final String GOODS_SORT_OPTION = "GOODS_SORT_OPTION";
    static final String GOODS_SORT_VALUE = "GOODS_SORT_VALUE";
    static final String ALERT_COPY_ITEM = "ALERT_COPY_ITEM";
    static final String ALERT_MISSING_ITEM = "ALERT_MISSING_ITEM";
    static final String ALERT_PURCHASE_PRICE_ITEM = "ALERT_PURCHASE_PRICE_ITEM";

    static final String BARCODE_ENABLE = "BARCODE_ENABLE";
    static final String DESCRIPTION_ENABLE = "DESCRIPTION_ENABLE";
    static final String MINI_QUANTITY_ENABLE = "MINI_QUANTITY_ENABLE";
    static final String UNIQUE_BARCODE_ITEM = "UNIQUE_BARCODE_ITEM";
    static final String UNIQUE_GROUP_NAME = "UNIQUE_GROUP_NAME";
    /**
     * Digits after the point are kept separately for quantities and for prices, so changing one
     * does not affect the other.
     */
    static final String NUMBER_OF_DIGITS_AFTER_POINT = "NUMBER_OF_DIGITS_AFTER_POINT";
    static final String NUMBER_OF_DIGITS_AFTER_POINT_PRICE = "NUMBER_OF_DIGITS_AFTER_POINT_PRICE";
    static final String LETTERS_IN_BARCODES = "LETTERS_IN_BARCODES";
    static final String ALLOW_NEGATIVE_QUANTITY = "ALLOW_NEGATIVE_QUANTITY";
    static final String DOCUMENT_SORT_OPTION = "DOCUMENT_SORT_OPTION";
    static final String DOCUMENT_SORT_VALUE = "DOCUMENT_SORT_VALUE";
    static final String DOCUMENT_ITEM_SORT_OPTION = "DOCUMENT_ITEM_SORT_OPTION";
    static final String DOCUMENT_ITEM_SORT_VALUE = "DOCUMENT__ITEM_SORT_VALUE";
    static final String SHOW_AMOUNT = "SHOW_AMOUNT";
    static final String SHOW_TIMESTAMPS = "SHOW_TIMESTAMPS";
    static final String SHOW_BARCODE = "SHOW_BARCODE";
    static final String SHOW_DESCRIPTION = "SHOW_DESCRIPTION";
    static final String SHOW_AMOUNT_ITEM = "SHOW_AMOUNT_ITEM";
    static final String SHOW_ITEMS_GROUP = "SHOW_ITEMS_GROUP";
    /**
     * These five keys hold colours as text; the getters return whatever text was saved and leave
     * parsing to the caller.
     */
    static final String INCOMING_COLOR = "INCOMING_COLOR";
    static final String OUTGOING_COLOR = "OUTGOING_COLOR";
    static final String STOCK_TAKING_COLOR = "STOCK_TAKING_COLOR";
    static final String TRANSFER_COLOR = "TRANSFER_COLOR";
    static final String MINI_QUANTITY_COLOR = "MINI_QUANTITY_COLOR";
    static final String ALWAYS_DOCUMENT_HEADER = "ALWAYS_DOCUMENT_HEADER";
    static final String SHOW_TOTALS_DOCUMENT = "SHOW_TOTALS_DOCUMENT";
    static final String IS_PAID = "IS_PAID";
    static final String USER_PRICES = "USER_PRICES";
    static final String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    static final String CURRENCY_FORMAT_PREFIX = "CURRENCY_FORMAT_PREFIX";
    static final String HIDE_ZERO_ENTRIES = "HIDE_ZERO_ENTRIES";
    static final String ITEM_SHOW = "ITEM_SHOW";
    static final String SALE_PRICE_INPUT = "SALE_PRICE_INPUT";
    /**
     * The coefficient is stored as text rather than as a float, see setSalePriceCoefficient.
     */
    static final String SALE_PRICE_COEFFICIENT = "SALE_PRICE_COEFFICIENT";
    static final String APP_LOCK = "APP_LOCK";
    static final String BATCH_SCAN = "BATCH_SCAN";
    static final String BATCH_SCAN_SHOW_ONE_TIME = "BATCH_SCAN_SHOW_ONE_TIME";

    /**
     * Holds a CurrencyModel as JSON. It sits apart from CURRENCY_SYMBOL, which is a plain string,
     * and nothing here keeps the two in step.
     */
    static final String CURRENT_CURRENCY = "CURRENT_CURRENCY";

    // Report export header lists
    static final String ExpenseReport="ExpenseReportActivity";
    /**
     * One key per report, each holding a JSON array of Headers. ExpenseReport, above, stores under
     * text that differs from its constant name.
     */
    static final String LisofDocumentReport="LisofDocumentReport";
    static final String ListofDocumentReportTransaction="ListofDocumentReportTransaction";
    static final String PurchaseBySupplier="PurchaseBySupplier";
    static final String SalesByCustomer="SalesByCustomer";
    static final String SalesByItems="SalesByItems";
    static final String SalesByMonth="SalesByMonth";
    static final String SalesByDate="SalesByDate";
    /**
     * Unlike the report keys around it, this one holds a list of ReportModel rather than Headers.
     */
    static final String REPORTMODEL="REPORTMODEL";
    static final String StoreWiseQty="StoreWiseQty";


    /**
     * Stamps the caller's model with the current time in milliseconds before serializing it, so
     * the passed object itself is changed and the stored JSON carries the save time. A null model
     * fails at setUpdateDateTime before anything is written.
     */
    public static void setAdStructure(AdStructure model){
        model.setUpdateDateTime(System.currentTimeMillis());
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AD_STRUCTURE,new Gson().toJson(model));
        editor.apply();
    }

    /**
     * Gson returns null for a null string, so this gives null when nothing has been saved or after
     * ClearAdStructurePref. Text under this key that is not valid JSON for AdStructure makes Gson
     * throw instead.
     */
    public static AdStructure getAdStructure(){
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(AD_STRUCTURE,null);
        return new Gson().fromJson(value, AdStructure.class);
    }

    /**
     * Removes only the ad key; every other setting is left as it is.
     */
    public static void ClearAdStructurePref(){
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(AD_STRUCTURE);
        editor.apply();
    }

    /**
     * Reads the pro flag directly rather than through getBooleanData; it returns false until
     * setProVersion stores true.
     */
    public static boolean getProversion() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean isPro = sharedPreferences.getBoolean(IS_ProVersion ,false);
        return isPro;
    }

    /**
     * Uses commit(), which writes to disk on the calling thread before returning, unlike the
     * apply() used by most setters. The boolean that commit returns to report success is not used.
     */
    public static void setProVersion(boolean IsProVersion) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_ProVersion,IsProVersion);
        editor.commit();

    }

    /**
     * Reads the key whose stored text is "IS_RATEUS_NEW", defaulting to false.
     */
    public static boolean IsRateUs() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean isRateus = sharedPreferences.getBoolean(IS_RATEUS,false);
        return isRateus;
    }

    /**
     * Also commits synchronously, so the flag is on disk when the method returns.
     */
    public static void setRateUs(boolean IsRateUs) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_RATEUS,IsRateUs);
        editor.commit();

    }
    /**
     * Stores the never-show flag with commit(), so it is persisted before control returns to the
     * caller.
     */
    public static void setNeverShowRatting(boolean isNeverShow) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(NEVER_SHOW_RATTING_DIALOG,isNeverShow);
        editor.commit();

    }

    public static boolean isNeverShowRatting() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean isRateus = sharedPreferences.getBoolean(NEVER_SHOW_RATTING_DIALOG,false);
        return isRateus;
    }


    /**
     * Generic string writer used by the named string and JSON setters. SharedPreferences treats a
     * null value as a request to remove the key, so the next read returns the caller's default.
     */
    public static void setStringData(String Key, String value) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Key,value);
        editor.apply();
    }

    /**
     * The default is returned only when the key is absent; a stored empty string is returned as it
     * is.
     */
    public static String getStringData(String Key,String defaultvalue) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(Key,defaultvalue);
        return value;
    }

    /**
     * Goes through getApplicationContext(), unlike some neighbours, but reaches the same named
     * file and so the same stored values.
     */
    public static void setIntegerData(String key, int value) {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    /**
     * Throws ClassCastException if this key was last written as another type, for example by
     * setBooleanData.
     */
    public static int getIntegerData(String key, int defaultValue) {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        int userLstSort = sharedPreferences.getInt(key, defaultValue);
        return userLstSort;
    }

    /**
     * Long values share the file and key space with every other type, so keys must not collide
     * across types.
     */
    public static void setLongData(String key, long value) {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongData(String key, long defaultValue) {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        long userLstSort = sharedPreferences.getLong(key, defaultValue);
        return userLstSort;
    }

    /**
     * Generic boolean writer behind all the named flag setters; it uses apply(), so the disk write
     * happens in the background.
     */
    public static void setBooleanData(String Key, boolean value) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Key,value);
        editor.apply();
    }

    /**
     * Backs every named flag getter; each one passes its own default, which is not the same for
     * all flags.
     */
    public static boolean getBooleanData(String Key,boolean defaultvalue) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean value = sharedPreferences.getBoolean(Key,defaultvalue);
        return value;
    }

    /**
     * Reads a float with the given default; used by no named accessor in this class.
     */
    public static float getFloatData(String Key,float defaultvalue) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        float value = sharedPreferences.getFloat(Key,defaultvalue);
        return value;
    }

    public static void setFloatData(String Key, float value) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(Key,value);
        editor.apply();
    }

    /**
     * Records whether default data has been inserted; isDefaultInserted is false until this stores
     * true.
     */
    public static void setDefaultInserted(boolean flag) {
        setBooleanData(IS_DEFAULT_INSERTED,flag);
    }
    public static boolean isDefaultInserted() {
        return getBooleanData(IS_DEFAULT_INSERTED,false);
    }

    public static void setSortingUserList(int value) {
        setIntegerData(USER_LIST_SORT,value);
    }

    /**
     * Defaults to 3 when unset. The store and expenses lists use the same default but each keeps
     * its own key, so sorting one list never changes another.
     */
    public static int getSortingUserList() {
        return getIntegerData(USER_LIST_SORT, 3);
    }


    public static void setSortingStoreList(int value) {
        setIntegerData(STORE_LIST_SORT,value);
    }

    public static int getSortingStoreList() {
        return getIntegerData(STORE_LIST_SORT, 3);
    }


    public static void setSortingExpensesList(int value) {
        setIntegerData(EXPENSES_LIST_SORT,value);
    }

    public static int getSortingExpensesList() {
        return getIntegerData(EXPENSES_LIST_SORT, 3);
    }

    /**
     * Saves a JSON copy of the store as it is at the moment of the call, so later changes to that
     * store are not seen by getCurrentStore until this is called again. A null store is written as
     * the text "null", which reads back as null.
     */
    public static void setCurrentStore(Stores myObject) {
        setStringData(CURRENT_STORE,new Gson().toJson(myObject));
    }

    /**
     * Returns null when no store has been saved. The TypeToken here names the same plain type as
     * Stores.class would.
     */
    public static Stores getCurrentStore() {
        return new Gson().fromJson(getStringData(CURRENT_STORE, null), new TypeToken<Stores>(){}.getType());
    }

    public static void setShowGroup(boolean flag) {
        setBooleanData(IS_SHOW_GROUP,flag);
    }

    /**
     * Defaults to true, unlike most flags in this class, so groups show until the user turns them
     * off.
     */
    public static boolean isShowGroup() {
        return getBooleanData(IS_SHOW_GROUP, true);
    }

    public static void setShowMiniQuantity(boolean flag) {
        setBooleanData(IS_SHOW_MINI_QUANTITY,flag);
    }

    /**
     * Defaults to false until setShowMiniQuantity stores true.
     */
    public static boolean isShowMiniQuantity() {
        return getBooleanData(IS_SHOW_MINI_QUANTITY, false);
    }

    public static void setIsTermOfService(boolean flag) {
        setBooleanData(IS_TERM_OF_SERVICE,flag);
    }

    /**
     * Defaults to false, so a fresh install or a cleared file reads as not accepted.
     */
    public static boolean isIsTermOfService() {
        return getBooleanData(IS_TERM_OF_SERVICE, false);
    }


    /**
     * The first-time, repeat and never rate-us flags each have their own key and default to false;
     * none of these setters changes the others.
     */
    public static void setShowRateUsFirst(boolean flag) {
        setBooleanData(SHOW_RATE_US_FIRST,flag);
    }

    public static boolean isShowRateUsFirst() {
        return getBooleanData(SHOW_RATE_US_FIRST, false);
    }

    public static void setShowRateUs(boolean flag) {
        setBooleanData(SHOW_RATE_US,flag);
    }

    public static boolean isShowRateUs() {
        return getBooleanData(SHOW_RATE_US, false);
    }

    public static void setShowNeverRate(boolean flag) {
        setBooleanData(SHOW_NEVER,flag);
    }

    public static boolean isShowNeverRate() {
        return getBooleanData(SHOW_NEVER, false);
    }

    public static void setReminderNotification(boolean flag) {
        setBooleanData(IS_REMINDER_NOTIFICATION,flag);
    }

    /**
     * Defaults to false until set.
     */
    public static boolean isReminderNotification() {
        return getBooleanData(IS_REMINDER_NOTIFICATION, false);
    }

    public static void setGoodsSortOptionName(int value) {
        setIntegerData(GOODS_SORT_OPTION,value);
    }

    /**
     * Defaults to option 101 paired with value 1 from getGoodsSortValue; callers read the two
     * together.
     */
    public static int getGoodsSortOptionName() {
        return getIntegerData(GOODS_SORT_OPTION, 101);
    }

    public static void setGoodsSortValue(int value) {
        setIntegerData(GOODS_SORT_VALUE,value);
    }

    public static int getGoodsSortValue() {
        return getIntegerData(GOODS_SORT_VALUE, 1);
    }


    public static void setVisibleCopyItemAlertDialog(boolean flag) {
        setBooleanData(ALERT_COPY_ITEM,flag);
    }

    /**
     * The copy-item, missing-item and purchase-price alert flags all default to true, so each
     * dialog shows until its flag is set to false.
     */
    public static boolean isVisibleCopyItemAlertDialog() {
        return getBooleanData(ALERT_COPY_ITEM, true);
    }


    public static void setVisibleMissingItemAlertDialog(boolean flag) {
        setBooleanData(ALERT_MISSING_ITEM,flag);
    }

    public static boolean isVisibleMissingItemAlertDialog() {
        return getBooleanData(ALERT_MISSING_ITEM, true);
    }


    public static void setVisiblePurchasePriceAlertDialog(boolean flag) {
        setBooleanData(ALERT_PURCHASE_PRICE_ITEM,flag);
    }

    public static boolean isVisiblePurchasePriceAlertDialog() {
        return getBooleanData(ALERT_PURCHASE_PRICE_ITEM, true);
    }

    public static void setBarcodeEnable(boolean flag) { setBooleanData(BARCODE_ENABLE,flag); }

    /**
     * Defaults to true, as do the description, unique barcode and unique group name flags, while
     * the mini quantity flag defaults to false.
     */
    public static boolean getBarcodeEnable() {
        return getBooleanData(BARCODE_ENABLE, true);
    }

    public static void setDescriptionEnable(boolean flag) { setBooleanData(DESCRIPTION_ENABLE,flag); }

    public static boolean getDescriptionEnable() {
        return getBooleanData(DESCRIPTION_ENABLE, true);
    }

    public static void setMiniQuantityEnable(boolean flag) { setBooleanData(MINI_QUANTITY_ENABLE,flag); }

    public static boolean getMiniQuantityEnable() {
        return getBooleanData(MINI_QUANTITY_ENABLE, false);
    }


    public static void setUniqueBarcodeItem(boolean flag) { setBooleanData(UNIQUE_BARCODE_ITEM,flag); }

    public static boolean getUniqueBarcodeItem() {
        return getBooleanData(UNIQUE_BARCODE_ITEM, true);
    }

    public static void setUniqueGroupName(boolean flag) { setBooleanData(UNIQUE_GROUP_NAME,flag); }

    public static boolean getUniqueGroupName() {
        return getBooleanData(UNIQUE_GROUP_NAME, true);
    }

    public static void setNumberOfDigitsAfterPointQty(int value) { setIntegerData(NUMBER_OF_DIGITS_AFTER_POINT,value); }

    /**
     * Defaults to 2. No range check is made, so any int, including a negative one, is stored and
     * returned unchanged.
     */
    public static int getNumberOfDigitsAfterPointQty() {
        return getIntegerData(NUMBER_OF_DIGITS_AFTER_POINT, 2);
    }

    public static void setNumberOfDigitsAfterPointPrice(int value) { setIntegerData(NUMBER_OF_DIGITS_AFTER_POINT_PRICE,value); }

    /**
     * Also defaults to 2, but under its own key, independent of the quantity setting.
     */
    public static int getNumberOfDigitsAfterPointPrice() {
        return getIntegerData(NUMBER_OF_DIGITS_AFTER_POINT_PRICE, 2);
    }

    public static void setLettersInBarcodes(boolean flag) { setBooleanData(LETTERS_IN_BARCODES,flag); }

    public static boolean getLettersInBarcodes() {
        // Defaults to false, as does the negative quantity flag below.
        return getBooleanData(LETTERS_IN_BARCODES, false);
    }


    public static void setAllowNegativeQuantity(boolean flag) { setBooleanData(ALLOW_NEGATIVE_QUANTITY,flag); }

    public static boolean getAllowNegativeQuantity() {
        return getBooleanData(ALLOW_NEGATIVE_QUANTITY, false);
    }

    public static void setDocumentSortOptionName(int value) {
        setIntegerData(DOCUMENT_SORT_OPTION,value);
    }

    /**
     * The document sort defaults to option 107 with value 4, and the document item sort to option
     * 101 with value 2; each of the four numbers has its own key.
     */
    public static int getDocumentSortOptionName() {
        return getIntegerData(DOCUMENT_SORT_OPTION, 107);
    }

    public static void setDocumentSortValue(int value) {
        setIntegerData(DOCUMENT_SORT_VALUE,value);
    }

    public static int getDocumentSortValue() {
        return getIntegerData(DOCUMENT_SORT_VALUE, 4);
    }

    public static void setDocumentItemSortOptionName(int value) {
        setIntegerData(DOCUMENT_ITEM_SORT_OPTION,value);
    }

    public static int getDocumentItemSortOptionName() {
        return getIntegerData(DOCUMENT_ITEM_SORT_OPTION, 101);
    }

    public static void setDocumentItemSortValue(int value) {
        setIntegerData(DOCUMENT_ITEM_SORT_VALUE,value);
    }

    public static int getDocumentItemSortValue() {
        return getIntegerData(DOCUMENT_ITEM_SORT_VALUE, 2);
    }

    public static void setShowAmount(boolean flag) { setBooleanData(SHOW_AMOUNT,flag); }

    /**
     * Amount, timestamps, item amount and items group default to false, while barcode and
     * description default to true.
     */
    public static boolean isShowAmount() {
        return getBooleanData(SHOW_AMOUNT, false);
    }

    public static void setShowTimestamps(boolean flag) { setBooleanData(SHOW_TIMESTAMPS,flag); }

    public static boolean isShowTimestamps() {
        return getBooleanData(SHOW_TIMESTAMPS, false);
    }

    public static void setShowBarcode(boolean flag) { setBooleanData(SHOW_BARCODE,flag); }

    public static boolean isShowBarcode() {
        return getBooleanData(SHOW_BARCODE, true);
    }

    public static void setShowDescription(boolean flag) { setBooleanData(SHOW_DESCRIPTION,flag); }

    public static boolean isShowDescription() {
        return getBooleanData(SHOW_DESCRIPTION, true);
    }

    public static void setShowAmountItem(boolean flag) { setBooleanData(SHOW_AMOUNT_ITEM,flag); }

    public static boolean isShowAmountItem() {
        return getBooleanData(SHOW_AMOUNT_ITEM, false);
    }

    public static void setShowItemsGroup(boolean flag) { setBooleanData(SHOW_ITEMS_GROUP,flag); }

    public static boolean isShowItemsGroup() {
        return getBooleanData(SHOW_ITEMS_GROUP, false);
    }

    public static void setIncomingColor(String value) { setStringData(INCOMING_COLOR,value); }

    /**
     * Each colour getter returns its fixed hex string until a setter stores another; the stored
     * text is not checked, so a malformed colour is returned unchanged.
     */
    public static String getIncomingColor() { return getStringData(INCOMING_COLOR, "#5aca33"); }

    public static void setOutgoingColor(String value) { setStringData(OUTGOING_COLOR,value); }

    public static String getOutgoingColor() { return getStringData(OUTGOING_COLOR, "#ff69a1"); }

    public static void setStockTakingColor(String value) { setStringData(STOCK_TAKING_COLOR,value); }

    public static String getStockTakingColor() { return getStringData(STOCK_TAKING_COLOR, "#3ad7e1"); }

    public static void setTransferColor(String value) { setStringData(TRANSFER_COLOR,value); }

    public static String getTransferColor() { return getStringData(TRANSFER_COLOR, "#5974f1"); }

    public static void setMiniQuantityColor(String value) { setStringData(MINI_QUANTITY_COLOR,value); }

    public static String getMiniQuantityColor() { return getStringData(MINI_QUANTITY_COLOR, "#ff0000"); }

    public static void setAlwaysDocumentHeader(boolean flag) { setBooleanData(ALWAYS_DOCUMENT_HEADER,flag); }

    /**
     * Defaults to false; the totals and paid flags below default to true.
     */
    public static boolean getAlwaysDocumentHeader() {
        return getBooleanData(ALWAYS_DOCUMENT_HEADER, false);
    }

    public static void setShowTotalsDocument(boolean flag) { setBooleanData(SHOW_TOTALS_DOCUMENT,flag); }

    public static boolean getShowTotalsDocument() {
        return getBooleanData(SHOW_TOTALS_DOCUMENT, true);
    }

    public static void setIsPaid(boolean flag) { setBooleanData(IS_PAID,flag); }

    public static boolean getIsPaid() {
        return getBooleanData(IS_PAID, true);
    }

    public static void setUserPrices(boolean flag) { setBooleanData(USER_PRICES,flag); }

    public static boolean getUserPrices() {
        // Defaults to false until setUserPrices stores true.
        return getBooleanData(USER_PRICES, false);
    }

    public static void setCurrencySymbol(String value) {
        setStringData(CURRENCY_SYMBOL,value);
    }

    public static String getCurrencySymbol() {
        // Defaults to "$" when no symbol has been stored; this value is independent of the
        // currency model saved by setCurrency.
        return getStringData(CURRENCY_SYMBOL, "$");
    }

    /**
     * Serializes the whole CurrencyModel to JSON under CURRENT_CURRENCY.
     */
    public static void setCurrency(CurrencyModel myObject) {
        setStringData(CURRENT_CURRENCY,new Gson().toJson(myObject));
    }

    public static CurrencyModel getCurrency() {
        // Returns null when no currency has been saved, because no default is given, unlike
        // getCurrencySymbol.
        return new Gson().fromJson(getStringData(CURRENT_CURRENCY, null), new TypeToken<CurrencyModel>(){}.getType());
    }

    public static void setCurrencyFormatPrefix(boolean flag) { setBooleanData(CURRENCY_FORMAT_PREFIX,flag); }

    public static boolean getCurrencyFormatPrefix() {
        // Defaults to false until set.
        return getBooleanData(CURRENCY_FORMAT_PREFIX, false);
    }

    public static void setHideZeroEntries(boolean flag) { setBooleanData(HIDE_ZERO_ENTRIES,flag); }

    public static boolean isHideZeroEntries() {
        // Defaults to false, so zero entries are shown unless this is turned on.
        return getBooleanData(HIDE_ZERO_ENTRIES, false);
    }

    public static void setItemShow(int value) {
        setIntegerData(ITEM_SHOW,value);
    }

    public static int getItemShow() {
        // Defaults to 3; getSalePriceInput below defaults to 1.
        return getIntegerData(ITEM_SHOW, 3);
    }

    public static void setSalePriceInput(int value) {
        setIntegerData(SALE_PRICE_INPUT,value);
    }

    public static int getSalePriceInput() {
        return getIntegerData(SALE_PRICE_INPUT, 1);
    }

    /**
     * Stores the number as text through String.valueOf, so 1.25 is saved as "1.25". This keeps the
     * full double precision that putFloat would narrow to a float.
     */
    public static void setSalePriceCoefficient(double value) {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALE_PRICE_COEFFICIENT, String.valueOf(value));
        editor.apply();
    }

    /**
     * When unset, the default String.valueOf(1f) is "1.0", which parses to 1.0. Non-numeric text
     * under this key makes parseDouble throw NumberFormatException, and a float written by
     * setFloatData makes getString throw ClassCastException.
     */
    public static double getSalePriceCoefficient() {
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        double userLstSort = Double.parseDouble(sharedPreferences.getString(SALE_PRICE_COEFFICIENT, String.valueOf(1f)));
        return userLstSort;
    }

    public static void setAppLock(boolean flag) { setBooleanData(APP_LOCK,flag); }

    public static boolean isAppLock() {
        return getBooleanData(APP_LOCK, false);
    }

    public static String getBatchScan() {
        // The default comes from the app's string resources at each call, so it follows the
        // current locale; once a value is set, that stored text is returned whatever the locale.
        return getStringData(BATCH_SCAN, App.getContext().getString(R.string.autoincrement_msg));
    }
    public static void setBatchScan(String flag) {
        setStringData(BATCH_SCAN,flag);
    }

    public static void setBatchScanShowOneTime(boolean flag) { setBooleanData(BATCH_SCAN_SHOW_ONE_TIME,flag); }

    /**
     * Defaults to false until setBatchScanShowOneTime stores true.
     */
    public static boolean getBatchScanShowOneTime() {
        return getBooleanData(BATCH_SCAN_SHOW_ONE_TIME, false);
    }


    /**
     * Removes every key in the file, including the pro flag, the rate-us flags, the ad structure
     * and all saved report headers, so every getter then returns its default. The clear uses
     * apply(), so the disk write finishes in the background.
     */
    public static void ClearAllPreferencesData(){
        SharedPreferences sharedPreferences = App.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * Writes under the ExpenseReport key, whose stored text is "ExpenseReportActivity";
     * getExpenseHeaders reads the same key even though the method names differ.
     */
    public static void setExportHeaders(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ExpenseReport,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * The TypeToken carries the full List<Headers> type past erasure, so Gson builds Headers
     * elements rather than generic maps. Returns null when nothing has been saved.
     */
    public static List<Headers> getExpenseHeaders() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(ExpenseReport,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    /**
     * Saves the document-list report headers as a JSON array under their own key.
     */
    public static void setListOfDocument(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LisofDocumentReport,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null when no headers have been saved for this report.
     */
    public static List<Headers> getListOfDocument() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(LisofDocumentReport,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    /**
     * Kept under a separate key from the plain document list, so the two reports keep separate
     * headers.
     */
    public static void setListOfDocumentTransaction(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ListofDocumentReportTransaction,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null when nothing is stored under this key.
     */
    public static List<Headers> getListOfDocumentTransaction() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(ListofDocumentReportTransaction,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }


    /**
     * Each remaining report setter follows the same pattern with its own key: the whole list is
     * replaced, never merged with what was stored.
     */
    public static void setPurchaseBySupplier(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PurchaseBySupplier,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null until setPurchaseBySupplier has saved a list.
     */
    public static List<Headers> getPurchaseBySupplier() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(PurchaseBySupplier,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    public static void setSalesByCustomer(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SalesByCustomer,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null until setSalesByCustomer has saved a list.
     */
    public static List<Headers> getSalesByCustomer() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(SalesByCustomer,null),
                new TypeToken<List<Headers>>(){}.getType());
        return (value);
    }

    public static void setSalesByItems(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SalesByItems,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null until setSalesByItems has saved a list.
     */
    public static List<Headers> getSalesByItems() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(SalesByItems,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    public static void setSalesByMonth(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SalesByMonth,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null until setSalesByMonth has saved a list.
     */
    public static List<Headers> getSalesByMonth() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(SalesByMonth,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    public static void setSalesByDate(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SalesByDate,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Returns null until setSalesByDate has saved a list.
     */
    public static List<Headers> getSalesByDate() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(SalesByDate,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }


    /**
     * Replaces the whole stored ReportModel list with the JSON of the given list.
     */
    public static void setReportModelList(List<ReportModel> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(REPORTMODEL,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    /**
     * Falls back to AppConstants.getList() only when nothing is stored. The fallback is not
     * written back, so each call made before any save asks AppConstants again.
     */
    public static List<ReportModel> getReportModelList() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<ReportModel> value = new Gson().fromJson(sharedPreferences.getString(REPORTMODEL,null),
                new TypeToken<List<ReportModel>>(){}.getType());

        // A saved empty list is stored as "[]" and parses to an empty list rather than null, so it
        // does not trigger the fallback.
        if (value==null){
            value = AppConstants.getList();
        }
        return value;
    }

    /**
     * Returns null until setStoreWiseQty has saved a list; there is no fallback here.
     */
    public static List<Headers> getStoreWiseQty() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        List<Headers> value = new Gson().fromJson(sharedPreferences.getString(StoreWiseQty,null),
                new TypeToken<List<Headers>>(){}.getType());
        return value;
    }

    /**
     * Stores the store-wise quantity headers as JSON, read back by getStoreWiseQty above.
     */
    public static void setStoreWiseQty(List<Headers> expenseReportList) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(StoreWiseQty,new Gson().toJson(expenseReportList));
        editor.apply();
    }

    // rate us actions
    public static boolean IsRateUsAction() {
        // Reads IS_RATE_US_ACTION, defaulting to false; this key is separate from the one behind
        // IsRateUs.
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean isRateus = sharedPreferences.getBoolean(IS_RATE_US_ACTION,false);
        return isRateus;
    }

    /**
     * Uses apply() rather than the commit() of setRateUs, but a read straight after this still
     * sees the new value from memory.
     */
    public static void setRateUsAction(boolean val) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_RATE_US_ACTION,val);
        editor.apply();
    }

}
