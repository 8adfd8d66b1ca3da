/*
 * Turns an inflated layout's root view into the binding object for that layout, and answers the
 * reverse lookups the data binding library asks of a mapper. getDataBinder translates an R.layout
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one string that layout must carry, and builds the matching BindingImpl from the
 * component and view. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps variable ids to names through InnerBrLookup.
 * All three tables are static, filled once in static initializers, and only read afterwards.
 */
package com.zalremex.stockinventory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.databinding.ActivityAddExpensesBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityAddGroupBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityAddGroupItemBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityAddUserBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityAllStoresQuantitiesBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityCommonTransactionListBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityDocumentBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityExpenseReportBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityExpensesBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityFullImageViewBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityFullScreenScannerBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityGeneratedReportsBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityGoodsBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityHelpBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityItemHistoryBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityItemMissingBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityMainBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityMoveToGroupBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityPremiumBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityReportBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityRestoreListBindingImpl;
import com.zalremex.stockinventory.databinding.ActivitySettingsBindingImpl;
import com.zalremex.stockinventory.databinding.ActivitySettingsListBindingImpl;
import com.zalremex.stockinventory.databinding.ActivitySplashBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityStoresManageBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityStoresSelectionBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityTermsServicesBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityTransactionsBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityUserBindingImpl;
import com.zalremex.stockinventory.databinding.ActivityUserTransactionsBindingImpl;
import com.zalremex.stockinventory.databinding.AlertDialogAddmobBindingImpl;
import com.zalremex.stockinventory.databinding.BottomSheetBatchScanBindingImpl;
import com.zalremex.stockinventory.databinding.BottomSheetStoresBindingImpl;
import com.zalremex.stockinventory.databinding.CustomSpinnerItemsBindingImpl;
import com.zalremex.stockinventory.databinding.DialogAddDocumentBindingImpl;
import com.zalremex.stockinventory.databinding.DialogAddItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogAddQuantityPriceBindingImpl;
import com.zalremex.stockinventory.databinding.DialogBackupRestoreBindingImpl;
import com.zalremex.stockinventory.databinding.DialogBackupRestoreOptionBindingImpl;
import com.zalremex.stockinventory.databinding.DialogBatchScanItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogColumnChooseBindingImpl;
import com.zalremex.stockinventory.databinding.DialogConfirmationItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogCopyItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogCurrencyBindingImpl;
import com.zalremex.stockinventory.databinding.DialogDateSortItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogDocumentColorBindingImpl;
import com.zalremex.stockinventory.databinding.DialogExcelActionBindingImpl;
import com.zalremex.stockinventory.databinding.DialogItemShareBindingImpl;
import com.zalremex.stockinventory.databinding.DialogListSettingBindingImpl;
import com.zalremex.stockinventory.databinding.DialogNumberPickerBindingImpl;
import com.zalremex.stockinventory.databinding.DialogProgressLayoutBindingImpl;
import com.zalremex.stockinventory.databinding.DialogReportDateRangeBindingImpl;
import com.zalremex.stockinventory.databinding.DialogReportOptionBindingImpl;
import com.zalremex.stockinventory.databinding.DialogSalePriceInputBindingImpl;
import com.zalremex.stockinventory.databinding.DialogSortItemBindingImpl;
import com.zalremex.stockinventory.databinding.DialogSortItemGoodsBindingImpl;
import com.zalremex.stockinventory.databinding.DialogStoreBindingImpl;
import com.zalremex.stockinventory.databinding.DialogTransferStoreBindingImpl;
import com.zalremex.stockinventory.databinding.DialogUserOptionBottomSheetBindingImpl;
import com.zalremex.stockinventory.databinding.ItemBatchGoodsItemBindingImpl;
import com.zalremex.stockinventory.databinding.ItemColorBindingImpl;
import com.zalremex.stockinventory.databinding.ItemDocumentBindingImpl;
import com.zalremex.stockinventory.databinding.ItemExpensBindingImpl;
import com.zalremex.stockinventory.databinding.ItemExportReportBindingImpl;
import com.zalremex.stockinventory.databinding.ItemGroupBindingImpl;
import com.zalremex.stockinventory.databinding.ItemGroupItemBindingImpl;
import com.zalremex.stockinventory.databinding.ItemImagesBindingImpl;
import com.zalremex.stockinventory.databinding.ItemManageStoresBindingImpl;
import com.zalremex.stockinventory.databinding.ItemReportBindingImpl;
import com.zalremex.stockinventory.databinding.ItemReportDateRangeBindingImpl;
import com.zalremex.stockinventory.databinding.ItemReportFileBindingImpl;
import com.zalremex.stockinventory.databinding.ItemSettingsBindingImpl;
import com.zalremex.stockinventory.databinding.ItemStoresBindingImpl;
import com.zalremex.stockinventory.databinding.ItemStoresQuantityBindingImpl;
import com.zalremex.stockinventory.databinding.ItemStoresSelectionBindingImpl;
import com.zalremex.stockinventory.databinding.ItemUserBindingImpl;
import com.zalremex.stockinventory.databinding.LayoutAdapterProBindingImpl;
import com.zalremex.stockinventory.databinding.LayoutSnackbarBindingImpl;
import com.zalremex.stockinventory.databinding.NoDataBindingImpl;
import com.zalremex.stockinventory.databinding.PagerImageBindingImpl;
import com.zalremex.stockinventory.databinding.PopDocumentMenuBindingImpl;
import com.zalremex.stockinventory.databinding.PopGoodsMenuBindingImpl;
import com.zalremex.stockinventory.databinding.PopInsideDocumentMenuBindingImpl;
import com.zalremex.stockinventory.databinding.PopUserMenuBindingImpl;
import com.zalremex.stockinventory.databinding.RestoreItemBindingImpl;
import com.zalremex.stockinventory.databinding.RowCurrencyBindingImpl;
import com.zalremex.stockinventory.databinding.RowImageItemBindingImpl;
import com.zalremex.stockinventory.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout supported here appears in four places that must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and a tag key in
 * InnerLayoutIdLookup. If a layout is added or renamed without touching all four, getDataBinder
 * returns null or throws on the tag check, or getLayoutId answers 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 88, one per layout, and must stay positive and distinct.
   * getDataBinder treats 0 as "not in the table", because SparseIntArray.get returns 0 for an
   * absent key, so a layout given index 0 could never be bound. They are compile-time constants,
   * which is what allows them to serve as switch case labels.
   */
  private static final int LAYOUT_ACTIVITYADDEXPENSES = 1;

  private static final int LAYOUT_ACTIVITYADDGROUP = 2;

  private static final int LAYOUT_ACTIVITYADDGROUPITEM = 3;

  private static final int LAYOUT_ACTIVITYADDUSER = 4;

  private static final int LAYOUT_ACTIVITYALLSTORESQUANTITIES = 5;

  private static final int LAYOUT_ACTIVITYCOMMONTRANSACTIONLIST = 6;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 7;

  private static final int LAYOUT_ACTIVITYEXPENSEREPORT = 8;

  /**
   * The numbering follows the alphabetical order of the layout names, which is why
   * activity_expense_report gets 8 and activity_expenses gets 9: the names agree up to "expense",
   * and "_" (code 95) sorts before "s" (code 115). No code relies on this order, only on each
   * number being unique and positive.
   */
  private static final int LAYOUT_ACTIVITYEXPENSES = 9;

  private static final int LAYOUT_ACTIVITYFULLIMAGEVIEW = 10;

  private static final int LAYOUT_ACTIVITYFULLSCREENSCANNER = 11;

  private static final int LAYOUT_ACTIVITYGENERATEDREPORTS = 12;

  private static final int LAYOUT_ACTIVITYGOODS = 13;

  private static final int LAYOUT_ACTIVITYHELP = 14;

  private static final int LAYOUT_ACTIVITYITEMHISTORY = 15;

  private static final int LAYOUT_ACTIVITYITEMMISSING = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMOVETOGROUP = 18;

  private static final int LAYOUT_ACTIVITYPREMIUM = 19;

  private static final int LAYOUT_ACTIVITYREPORT = 20;

  private static final int LAYOUT_ACTIVITYRESTORELIST = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  /**
   * activity_settings (22) sorts before activity_settings_list (23) because it is a prefix of it.
   * The table and the switch refer to the constants rather than to literal numbers, so renumbering
   * here changes nothing else as long as the values stay distinct.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSLIST = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTORESMANAGE = 25;

  private static final int LAYOUT_ACTIVITYSTORESSELECTION = 26;

  private static final int LAYOUT_ACTIVITYTERMSSERVICES = 27;

  private static final int LAYOUT_ACTIVITYTRANSACTIONS = 28;

  private static final int LAYOUT_ACTIVITYUSER = 29;

  private static final int LAYOUT_ACTIVITYUSERTRANSACTIONS = 30;

  /**
   * Indices 1 to 30 cover the layouts whose names start with activity_. Index 31 begins the
   * remaining prefixes, still in alphabetical order.
   */
  private static final int LAYOUT_ALERTDIALOGADDMOB = 31;

  private static final int LAYOUT_BOTTOMSHEETBATCHSCAN = 32;

  private static final int LAYOUT_BOTTOMSHEETSTORES = 33;

  private static final int LAYOUT_CUSTOMSPINNERITEMS = 34;

  /**
   * Indices 35 to 59 are the dialog_ layouts, 25 in all, ending with
   * dialog_user_option_bottom_sheet.
   */
  private static final int LAYOUT_DIALOGADDDOCUMENT = 35;

  private static final int LAYOUT_DIALOGADDITEM = 36;

  private static final int LAYOUT_DIALOGADDQUANTITYPRICE = 37;

  private static final int LAYOUT_DIALOGBACKUPRESTORE = 38;

  private static final int LAYOUT_DIALOGBACKUPRESTOREOPTION = 39;

  private static final int LAYOUT_DIALOGBATCHSCANITEM = 40;

  private static final int LAYOUT_DIALOGCOLUMNCHOOSE = 41;

  private static final int LAYOUT_DIALOGCONFIRMATIONITEM = 42;

  private static final int LAYOUT_DIALOGCOPYITEM = 43;

  private static final int LAYOUT_DIALOGCURRENCY = 44;

  private static final int LAYOUT_DIALOGDATESORTITEM = 45;

  private static final int LAYOUT_DIALOGDOCUMENTCOLOR = 46;

  private static final int LAYOUT_DIALOGEXCELACTION = 47;

  private static final int LAYOUT_DIALOGITEMSHARE = 48;

  private static final int LAYOUT_DIALOGLISTSETTING = 49;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 50;

  private static final int LAYOUT_DIALOGPROGRESSLAYOUT = 51;

  private static final int LAYOUT_DIALOGREPORTDATERANGE = 52;

  private static final int LAYOUT_DIALOGREPORTOPTION = 53;

  private static final int LAYOUT_DIALOGSALEPRICEINPUT = 54;

  private static final int LAYOUT_DIALOGSORTITEM = 55;

  private static final int LAYOUT_DIALOGSORTITEMGOODS = 56;

  private static final int LAYOUT_DIALOGSTORE = 57;

  private static final int LAYOUT_DIALOGTRANSFERSTORE = 58;

  private static final int LAYOUT_DIALOGUSEROPTIONBOTTOMSHEET = 59;

  /**
   * Indices 60 to 76 are the item_ layouts, 17 in all. Each keeps its resource name exactly as
   * spelled in the constant, tag and class names.
   */
  private static final int LAYOUT_ITEMBATCHGOODSITEM = 60;

  private static final int LAYOUT_ITEMCOLOR = 61;

  private static final int LAYOUT_ITEMDOCUMENT = 62;

  private static final int LAYOUT_ITEMEXPENS = 63;

  private static final int LAYOUT_ITEMEXPORTREPORT = 64;

  private static final int LAYOUT_ITEMGROUP = 65;

  private static final int LAYOUT_ITEMGROUPITEM = 66;

  private static final int LAYOUT_ITEMIMAGES = 67;

  private static final int LAYOUT_ITEMMANAGESTORES = 68;

  /**
   * item_report (69), item_report_date_range (70) and item_report_file (71) share a prefix and are
   * ordered shortest first. Each still gets its own case with its own exact tag literal, so the
   * shared prefix never lets one layout's tag pass another's check.
   */
  private static final int LAYOUT_ITEMREPORT = 69;

  private static final int LAYOUT_ITEMREPORTDATERANGE = 70;

  private static final int LAYOUT_ITEMREPORTFILE = 71;

  private static final int LAYOUT_ITEMSETTINGS = 72;

  private static final int LAYOUT_ITEMSTORES = 73;

  private static final int LAYOUT_ITEMSTORESQUANTITY = 74;

  private static final int LAYOUT_ITEMSTORESSELECTION = 75;

  private static final int LAYOUT_ITEMUSER = 76;

  /**
   * From 77 on the names no longer share a common prefix, so each index stands alone up to the
   * toolbar layout at 88.
   */
  private static final int LAYOUT_LAYOUTADAPTERPRO = 77;

  private static final int LAYOUT_LAYOUTSNACKBAR = 78;

  private static final int LAYOUT_NODATA = 79;

  private static final int LAYOUT_PAGERIMAGE = 80;

  private static final int LAYOUT_POPDOCUMENTMENU = 81;

  private static final int LAYOUT_POPGOODSMENU = 82;

  private static final int LAYOUT_POPINSIDEDOCUMENTMENU = 83;

  private static final int LAYOUT_POPUSERMENU = 84;

  private static final int LAYOUT_RESTOREITEM = 85;

  private static final int LAYOUT_ROWCURRENCY = 86;

  private static final int LAYOUT_ROWIMAGEITEM = 87;

  /**
   * 88 is both the highest index and the number of layouts, because the numbering starts at 1 with
   * no gaps. The initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys use
   * the same figure.
   */
  private static final int LAYOUT_TOOLBAR = 88;

  /**
   * Maps each R.layout resource id to its local index, so the switch in getDataBinder can dispatch
   * on the dense constants above rather than on resource numbers. The 88 passed in is only an
   * initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. Each
    // put pairs a layout resource with the constant of the same name. Pairing a resource with the
    // wrong constant would route that layout to another layout's case, whose tag test would then
    // fail with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_expenses, LAYOUT_ACTIVITYADDEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group, LAYOUT_ACTIVITYADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_item, LAYOUT_ACTIVITYADDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user, LAYOUT_ACTIVITYADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_stores_quantities, LAYOUT_ACTIVITYALLSTORESQUANTITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_transaction_list, LAYOUT_ACTIVITYCOMMONTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_report, LAYOUT_ACTIVITYEXPENSEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expenses, LAYOUT_ACTIVITYEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image_view, LAYOUT_ACTIVITYFULLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_scanner, LAYOUT_ACTIVITYFULLSCREENSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generated_reports, LAYOUT_ACTIVITYGENERATEDREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods, LAYOUT_ACTIVITYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_history, LAYOUT_ACTIVITYITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_missing, LAYOUT_ACTIVITYITEMMISSING);
    // Example: R.layout.activity_main is stored with index 17, so getDataBinder called with that
    // resource id lands on the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_to_group, LAYOUT_ACTIVITYMOVETOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_list, LAYOUT_ACTIVITYRESTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_list, LAYOUT_ACTIVITYSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_manage, LAYOUT_ACTIVITYSTORESMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_selection, LAYOUT_ACTIVITYSTORESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_services, LAYOUT_ACTIVITYTERMSSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions, LAYOUT_ACTIVITYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_transactions, LAYOUT_ACTIVITYUSERTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_addmob, LAYOUT_ALERTDIALOGADDMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_batch_scan, LAYOUT_BOTTOMSHEETBATCHSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_stores, LAYOUT_BOTTOMSHEETSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_items, LAYOUT_CUSTOMSPINNERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_document, LAYOUT_DIALOGADDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_item, LAYOUT_DIALOGADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_quantity_price, LAYOUT_DIALOGADDQUANTITYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup_restore, LAYOUT_DIALOGBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup_restore_option, LAYOUT_DIALOGBACKUPRESTOREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_batch_scan_item, LAYOUT_DIALOGBATCHSCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_choose, LAYOUT_DIALOGCOLUMNCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_item, LAYOUT_DIALOGCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_item, LAYOUT_DIALOGCOPYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_currency, LAYOUT_DIALOGCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_sort_item, LAYOUT_DIALOGDATESORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_document_color, LAYOUT_DIALOGDOCUMENTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_excel_action, LAYOUT_DIALOGEXCELACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_share, LAYOUT_DIALOGITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_setting, LAYOUT_DIALOGLISTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_layout, LAYOUT_DIALOGPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_date_range, LAYOUT_DIALOGREPORTDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_option, LAYOUT_DIALOGREPORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_price_input, LAYOUT_DIALOGSALEPRICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_item, LAYOUT_DIALOGSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_item_goods, LAYOUT_DIALOGSORTITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store, LAYOUT_DIALOGSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_store, LAYOUT_DIALOGTRANSFERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_option_bottom_sheet, LAYOUT_DIALOGUSEROPTIONBOTTOMSHEET);
    // Resource ids are expected to be distinct keys. If two puts used the same id, SparseIntArray
    // would keep only the later index, and the first layout's case could no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batch_goods_item, LAYOUT_ITEMBATCHGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expens, LAYOUT_ITEMEXPENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_export_report, LAYOUT_ITEMEXPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_item, LAYOUT_ITEMGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_stores, LAYOUT_ITEMMANAGESTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_date_range, LAYOUT_ITEMREPORTDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_file, LAYOUT_ITEMREPORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stores, LAYOUT_ITEMSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stores_quantity, LAYOUT_ITEMSTORESQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stores_selection, LAYOUT_ITEMSTORESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adapter_pro, LAYOUT_LAYOUTADAPTERPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snackbar, LAYOUT_LAYOUTSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data, LAYOUT_NODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_image, LAYOUT_PAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_document_menu, LAYOUT_POPDOCUMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_goods_menu, LAYOUT_POPGOODSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_inside_document_menu, LAYOUT_POPINSIDEDOCUMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_user_menu, LAYOUT_POPUSERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restore_item, LAYOUT_RESTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_currency, LAYOUT_ROWCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_item, LAYOUT_ROWIMAGEITEM);
    // Last of the 88 entries. After this block the table is never written again; getDataBinder
    // only reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single root view, with these outcomes in order. A resource id not in
   * the table gives null, and a known layout whose root view has no tag throws RuntimeException. A
   * tag that differs from the expected string throws IllegalArgumentException. Otherwise a new
   * BindingImpl is constructed and returned, a fresh object on every call, with nothing cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why every local index starts at 1.
    // For example, the resource id of a layout absent from the table yields 0 and skips straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Each case compares it with a fixed string, so a view
      // whose tag names a different layout is rejected even when the resource id matched.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported before the switch, so it applies to every layout in the table
        // alike. It uses RuntimeException, which keeps it distinct from the
        // IllegalArgumentException raised for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with the literal "layout/<resource
      // name>_0", construct the matching BindingImpl on success, and throw otherwise. Every case
      // either returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEXPENSES: {
          // The literal is the receiver of equals, so a tag that is not a String, say an Integer,
          // compares unequal and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_add_expenses_0".equals(tag)) {
            return new ActivityAddExpensesBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so its toString output appears next
          // to the name of the layout that was expected.
          throw new IllegalArgumentException("The tag for activity_add_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGROUP: {
          if ("layout/activity_add_group_0".equals(tag)) {
            return new ActivityAddGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGROUPITEM: {
          if ("layout/activity_add_group_item_0".equals(tag)) {
            return new ActivityAddGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDUSER: {
          if ("layout/activity_add_user_0".equals(tag)) {
            return new ActivityAddUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLSTORESQUANTITIES: {
          if ("layout/activity_all_stores_quantities_0".equals(tag)) {
            return new ActivityAllStoresQuantitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_stores_quantities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTRANSACTIONLIST: {
          if ("layout/activity_common_transaction_list_0".equals(tag)) {
            return new ActivityCommonTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENT: {
          if ("layout/activity_document_0".equals(tag)) {
            return new ActivityDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPENSEREPORT: {
          if ("layout/activity_expense_report_0".equals(tag)) {
            return new ActivityExpenseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense_report is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYEXPENSES and LAYOUT_ACTIVITYEXPENSEREPORT sit side by side with similar
        // names, but each case accepts only its own exact tag. A view tagged
        // "layout/activity_expense_report_0" that arrives here throws.
        case  LAYOUT_ACTIVITYEXPENSES: {
          if ("layout/activity_expenses_0".equals(tag)) {
            return new ActivityExpensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLIMAGEVIEW: {
          if ("layout/activity_full_image_view_0".equals(tag)) {
            return new ActivityFullImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENSCANNER: {
          if ("layout/activity_full_screen_scanner_0".equals(tag)) {
            return new ActivityFullScreenScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEDREPORTS: {
          if ("layout/activity_generated_reports_0".equals(tag)) {
            return new ActivityGeneratedReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generated_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODS: {
          if ("layout/activity_goods_0".equals(tag)) {
            return new ActivityGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMHISTORY: {
          if ("layout/activity_item_history_0".equals(tag)) {
            return new ActivityItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMMISSING: {
          if ("layout/activity_item_missing_0".equals(tag)) {
            return new ActivityItemMissingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_missing is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(component, view, R.layout.activity_main) gives local index
        // 17. If view.getTag() equals "layout/activity_main_0", an ActivityMainBindingImpl is
        // returned. If the tag were "layout/activity_main_1", this case would throw
        // IllegalArgumentException, since only the _0 form is accepted.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVETOGROUP: {
          if ("layout/activity_move_to_group_0".equals(tag)) {
            return new ActivityMoveToGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_to_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORELIST: {
          if ("layout/activity_restore_list_0".equals(tag)) {
            return new ActivityRestoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSLIST: {
          if ("layout/activity_settings_list_0".equals(tag)) {
            return new ActivitySettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESMANAGE: {
          if ("layout/activity_stores_manage_0".equals(tag)) {
            return new ActivityStoresManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESSELECTION: {
          if ("layout/activity_stores_selection_0".equals(tag)) {
            return new ActivityStoresSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSSERVICES: {
          if ("layout/activity_terms_services_0".equals(tag)) {
            return new ActivityTermsServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONS: {
          if ("layout/activity_transactions_0".equals(tag)) {
            return new ActivityTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERTRANSACTIONS: {
          if ("layout/activity_user_transactions_0".equals(tag)) {
            return new ActivityUserTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_transactions is invalid. Received: " + tag);
        }
        // The tag literal and class name mirror the resource name alert_dialog_addmob exactly.
        // Renaming the layout resource means changing the R reference, the constant, this literal
        // and the InnerLayoutIdLookup key together.
        case  LAYOUT_ALERTDIALOGADDMOB: {
          if ("layout/alert_dialog_addmob_0".equals(tag)) {
            return new AlertDialogAddmobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_addmob is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBATCHSCAN: {
          if ("layout/bottom_sheet_batch_scan_0".equals(tag)) {
            return new BottomSheetBatchScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_batch_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSTORES: {
          if ("layout/bottom_sheet_stores_0".equals(tag)) {
            return new BottomSheetStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSPINNERITEMS: {
          if ("layout/custom_spinner_items_0".equals(tag)) {
            return new CustomSpinnerItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_spinner_items is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDOCUMENT: {
          if ("layout/dialog_add_document_0".equals(tag)) {
            return new DialogAddDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_document is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDITEM: {
          if ("layout/dialog_add_item_0".equals(tag)) {
            return new DialogAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDQUANTITYPRICE: {
          if ("layout/dialog_add_quantity_price_0".equals(tag)) {
            return new DialogAddQuantityPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_quantity_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKUPRESTORE: {
          if ("layout/dialog_backup_restore_0".equals(tag)) {
            return new DialogBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKUPRESTOREOPTION: {
          if ("layout/dialog_backup_restore_option_0".equals(tag)) {
            return new DialogBackupRestoreOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup_restore_option is invalid. Received: " + tag);
        }
        // Cases are listed in the same order as the constants, but the switch does not depend on
        // that order. What matters is that each local index appears as exactly one case label, and
        // Java rejects duplicate labels at compile time.
        case  LAYOUT_DIALOGBATCHSCANITEM: {
          if ("layout/dialog_batch_scan_item_0".equals(tag)) {
            return new DialogBatchScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_batch_scan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLUMNCHOOSE: {
          if ("layout/dialog_column_choose_0".equals(tag)) {
            return new DialogColumnChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_column_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATIONITEM: {
          if ("layout/dialog_confirmation_item_0".equals(tag)) {
            return new DialogConfirmationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOPYITEM: {
          if ("layout/dialog_copy_item_0".equals(tag)) {
            return new DialogCopyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_copy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCURRENCY: {
          if ("layout/dialog_currency_0".equals(tag)) {
            return new DialogCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESORTITEM: {
          if ("layout/dialog_date_sort_item_0".equals(tag)) {
            return new DialogDateSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_sort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOCUMENTCOLOR: {
          if ("layout/dialog_document_color_0".equals(tag)) {
            return new DialogDocumentColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_document_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCELACTION: {
          if ("layout/dialog_excel_action_0".equals(tag)) {
            return new DialogExcelActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_excel_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMSHARE: {
          if ("layout/dialog_item_share_0".equals(tag)) {
            return new DialogItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTSETTING: {
          if ("layout/dialog_list_setting_0".equals(tag)) {
            return new DialogListSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUMBERPICKER: {
          if ("layout/dialog_number_picker_0".equals(tag)) {
            return new DialogNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSLAYOUT: {
          if ("layout/dialog_progress_layout_0".equals(tag)) {
            return new DialogProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTDATERANGE: {
          if ("layout/dialog_report_date_range_0".equals(tag)) {
            return new DialogReportDateRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_date_range is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTOPTION: {
          if ("layout/dialog_report_option_0".equals(tag)) {
            return new DialogReportOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_option is invalid. Received: " + tag);
        }
        // The tag literal is built from the full resource name. For dialog_sale_price_input the
        // expected tag is "layout/dialog_sale_price_input_0", and the error message names
        // dialog_sale_price_input.
        case  LAYOUT_DIALOGSALEPRICEINPUT: {
          if ("layout/dialog_sale_price_input_0".equals(tag)) {
            return new DialogSalePriceInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sale_price_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTITEM: {
          if ("layout/dialog_sort_item_0".equals(tag)) {
            return new DialogSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTITEMGOODS: {
          if ("layout/dialog_sort_item_goods_0".equals(tag)) {
            return new DialogSortItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORE: {
          if ("layout/dialog_store_0".equals(tag)) {
            return new DialogStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSFERSTORE: {
          if ("layout/dialog_transfer_store_0".equals(tag)) {
            return new DialogTransferStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transfer_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEROPTIONBOTTOMSHEET: {
          if ("layout/dialog_user_option_bottom_sheet_0".equals(tag)) {
            return new DialogUserOptionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_option_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATCHGOODSITEM: {
          if ("layout/item_batch_goods_item_0".equals(tag)) {
            return new ItemBatchGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_batch_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        // The name item_expens is spelled the same way in the resource, constant, tag literal,
        // class name and InnerLayoutIdLookup key. All of them must stay identical for the lookups
        // in both directions to meet.
        case  LAYOUT_ITEMEXPENS: {
          if ("layout/item_expens_0".equals(tag)) {
            return new ItemExpensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expens is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPORTREPORT: {
          if ("layout/item_export_report_0".equals(tag)) {
            return new ItemExportReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_export_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPITEM: {
          if ("layout/item_group_item_0".equals(tag)) {
            return new ItemGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESTORES: {
          if ("layout/item_manage_stores_0".equals(tag)) {
            return new ItemManageStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTDATERANGE: {
          if ("layout/item_report_date_range_0".equals(tag)) {
            return new ItemReportDateRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_date_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTFILE: {
          if ("layout/item_report_file_0".equals(tag)) {
            return new ItemReportFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORES: {
          if ("layout/item_stores_0".equals(tag)) {
            return new ItemStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORESQUANTITY: {
          if ("layout/item_stores_quantity_0".equals(tag)) {
            return new ItemStoresQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stores_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORESSELECTION: {
          if ("layout/item_stores_selection_0".equals(tag)) {
            return new ItemStoresSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stores_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTERPRO: {
          if ("layout/layout_adapter_pro_0".equals(tag)) {
            return new LayoutAdapterProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNACKBAR: {
          if ("layout/layout_snackbar_0".equals(tag)) {
            return new LayoutSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snackbar is invalid. Received: " + tag);
        }
        // no_data, like every layout here, needs a tagged root view. A view inflated without a tag
        // fails at the null check above, before reaching this case.
        case  LAYOUT_NODATA: {
          if ("layout/no_data_0".equals(tag)) {
            return new NoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERIMAGE: {
          if ("layout/pager_image_0".equals(tag)) {
            return new PagerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOCUMENTMENU: {
          if ("layout/pop_document_menu_0".equals(tag)) {
            return new PopDocumentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_document_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGOODSMENU: {
          if ("layout/pop_goods_menu_0".equals(tag)) {
            return new PopGoodsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_goods_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPINSIDEDOCUMENTMENU: {
          if ("layout/pop_inside_document_menu_0".equals(tag)) {
            return new PopInsideDocumentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_inside_document_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUSERMENU: {
          if ("layout/pop_user_menu_0".equals(tag)) {
            return new PopUserMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_user_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTOREITEM: {
          if ("layout/restore_item_0".equals(tag)) {
            return new RestoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCURRENCY: {
          if ("layout/row_currency_0".equals(tag)) {
            return new RowCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEITEM: {
          if ("layout/row_image_item_0".equals(tag)) {
            return new RowImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image_item is invalid. Received: " + tag);
        }
        // The last case, index 88. There are 88 cases for the 88 values put into the lookup table,
        // so every positive index the table can return has a case.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
      // Reached only if the lookup produced a positive index that no case handles. With the
      // current table every index from 1 to 88 has a case, so this return acts only as the
      // fallback for a table entry added without its case.
      return null;
    }
    // Resource ids not in the table end here, and null is returned without any exception.
    return null;
  }

  /**
   * Variant for a binding spanning several root views. No layout listed here has a multi-view
   * case, so this overload returns null for a null or empty array, for an unknown resource id, and
   * for a known id whose first view carries a tag. Its only other outcome is the RuntimeException
   * for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 again means the layout is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other entries of the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Matches the single-view overload: a known layout with an untagged first view fails with
        // an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every known layout whose first view is tagged ends here, since none is handled in
      // multi-view form. The result is the same null as for an unknown layout.
      return null;
    }
    return null;
  }

  /**
   * Reverse table from tag string to R.layout id, used only by getLayoutId. Because this is a
   * nested class, its static block runs when sKeys is first accessed, not when
   * DataBinderMapperImpl loads. The 88 string entries are therefore built only once getLayoutId is
   * called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch in getDataBinder compares against. Values are the
     * same resource ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, and 88 is only an initial
     * capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Round trip: getLayoutId("layout/activity_add_expenses_0") returns
      // R.layout.activity_add_expenses, and getDataBinder with that id maps to index 1 and then
      // demands the same string as tag. A key spelled differently here than in the switch would
      // break that round trip.
      sKeys.put("layout/activity_add_expenses_0", com.zalremex.stockinventory.R.layout.activity_add_expenses);
      sKeys.put("layout/activity_add_group_0", com.zalremex.stockinventory.R.layout.activity_add_group);
      sKeys.put("layout/activity_add_group_item_0", com.zalremex.stockinventory.R.layout.activity_add_group_item);
      sKeys.put("layout/activity_add_user_0", com.zalremex.stockinventory.R.layout.activity_add_user);
      sKeys.put("layout/activity_all_stores_quantities_0", com.zalremex.stockinventory.R.layout.activity_all_stores_quantities);
      sKeys.put("layout/activity_common_transaction_list_0", com.zalremex.stockinventory.R.layout.activity_common_transaction_list);
      sKeys.put("layout/activity_document_0", com.zalremex.stockinventory.R.layout.activity_document);
      sKeys.put("layout/activity_expense_report_0", com.zalremex.stockinventory.R.layout.activity_expense_report);
      sKeys.put("layout/activity_expenses_0", com.zalremex.stockinventory.R.layout.activity_expenses);
      sKeys.put("layout/activity_full_image_view_0", com.zalremex.stockinventory.R.layout.activity_full_image_view);
      sKeys.put("layout/activity_full_screen_scanner_0", com.zalremex.stockinventory.R.layout.activity_full_screen_scanner);
      sKeys.put("layout/activity_generated_reports_0", com.zalremex.stockinventory.R.layout.activity_generated_reports);
      sKeys.put("layout/activity_goods_0", com.zalremex.stockinventory.R.layout.activity_goods);
      sKeys.put("layout/activity_help_0", com.zalremex.stockinventory.R.layout.activity_help);
      sKeys.put("layout/activity_item_history_0", com.zalremex.stockinventory.R.layout.activity_item_history);
      sKeys.put("layout/activity_item_missing_0", com.zalremex.stockinventory.R.layout.activity_item_missing);
      sKeys.put("layout/activity_main_0", com.zalremex.stockinventory.R.layout.activity_main);
      sKeys.put("layout/activity_move_to_group_0", com.zalremex.stockinventory.R.layout.activity_move_to_group);
      sKeys.put("layout/activity_premium_0", com.zalremex.stockinventory.R.layout.activity_premium);
      sKeys.put("layout/activity_report_0", com.zalremex.stockinventory.R.layout.activity_report);
      sKeys.put("layout/activity_restore_list_0", com.zalremex.stockinventory.R.layout.activity_restore_list);
      sKeys.put("layout/activity_settings_0", com.zalremex.stockinventory.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_list_0", com.zalremex.stockinventory.R.layout.activity_settings_list);
      sKeys.put("layout/activity_splash_0", com.zalremex.stockinventory.R.layout.activity_splash);
      sKeys.put("layout/activity_stores_manage_0", com.zalremex.stockinventory.R.layout.activity_stores_manage);
      sKeys.put("layout/activity_stores_selection_0", com.zalremex.stockinventory.R.layout.activity_stores_selection);
      sKeys.put("layout/activity_terms_services_0", com.zalremex.stockinventory.R.layout.activity_terms_services);
      sKeys.put("layout/activity_transactions_0", com.zalremex.stockinventory.R.layout.activity_transactions);
      sKeys.put("layout/activity_user_0", com.zalremex.stockinventory.R.layout.activity_user);
      sKeys.put("layout/activity_user_transactions_0", com.zalremex.stockinventory.R.layout.activity_user_transactions);
      sKeys.put("layout/alert_dialog_addmob_0", com.zalremex.stockinventory.R.layout.alert_dialog_addmob);
      sKeys.put("layout/bottom_sheet_batch_scan_0", com.zalremex.stockinventory.R.layout.bottom_sheet_batch_scan);
      sKeys.put("layout/bottom_sheet_stores_0", com.zalremex.stockinventory.R.layout.bottom_sheet_stores);
      sKeys.put("layout/custom_spinner_items_0", com.zalremex.stockinventory.R.layout.custom_spinner_items);
      sKeys.put("layout/dialog_add_document_0", com.zalremex.stockinventory.R.layout.dialog_add_document);
      sKeys.put("layout/dialog_add_item_0", com.zalremex.stockinventory.R.layout.dialog_add_item);
      sKeys.put("layout/dialog_add_quantity_price_0", com.zalremex.stockinventory.R.layout.dialog_add_quantity_price);
      sKeys.put("layout/dialog_backup_restore_0", com.zalremex.stockinventory.R.layout.dialog_backup_restore);
      sKeys.put("layout/dialog_backup_restore_option_0", com.zalremex.stockinventory.R.layout.dialog_backup_restore_option);
      sKeys.put("layout/dialog_batch_scan_item_0", com.zalremex.stockinventory.R.layout.dialog_batch_scan_item);
      sKeys.put("layout/dialog_column_choose_0", com.zalremex.stockinventory.R.layout.dialog_column_choose);
      sKeys.put("layout/dialog_confirmation_item_0", com.zalremex.stockinventory.R.layout.dialog_confirmation_item);
      sKeys.put("layout/dialog_copy_item_0", com.zalremex.stockinventory.R.layout.dialog_copy_item);
      sKeys.put("layout/dialog_currency_0", com.zalremex.stockinventory.R.layout.dialog_currency);
      sKeys.put("layout/dialog_date_sort_item_0", com.zalremex.stockinventory.R.layout.dialog_date_sort_item);
      sKeys.put("layout/dialog_document_color_0", com.zalremex.stockinventory.R.layout.dialog_document_color);
      sKeys.put("layout/dialog_excel_action_0", com.zalremex.stockinventory.R.layout.dialog_excel_action);
      sKeys.put("layout/dialog_item_share_0", com.zalremex.stockinventory.R.layout.dialog_item_share);
      sKeys.put("layout/dialog_list_setting_0", com.zalremex.stockinventory.R.layout.dialog_list_setting);
      sKeys.put("layout/dialog_number_picker_0", com.zalremex.stockinventory.R.layout.dialog_number_picker);
      sKeys.put("layout/dialog_progress_layout_0", com.zalremex.stockinventory.R.layout.dialog_progress_layout);
      sKeys.put("layout/dialog_report_date_range_0", com.zalremex.stockinventory.R.layout.dialog_report_date_range);
      sKeys.put("layout/dialog_report_option_0", com.zalremex.stockinventory.R.layout.dialog_report_option);
      sKeys.put("layout/dialog_sale_price_input_0", com.zalremex.stockinventory.R.layout.dialog_sale_price_input);
      sKeys.put("layout/dialog_sort_item_0", com.zalremex.stockinventory.R.layout.dialog_sort_item);
      sKeys.put("layout/dialog_sort_item_goods_0", com.zalremex.stockinventory.R.layout.dialog_sort_item_goods);
      sKeys.put("layout/dialog_store_0", com.zalremex.stockinventory.R.layout.dialog_store);
      sKeys.put("layout/dialog_transfer_store_0", com.zalremex.stockinventory.R.layout.dialog_transfer_store);
      // Keys are full tag strings, including the layout/ prefix and the _0 suffix. Looking up
      // "dialog_user_option_bottom_sheet" alone finds nothing, so getLayoutId returns 0.
      sKeys.put("layout/dialog_user_option_bottom_sheet_0", com.zalremex.stockinventory.R.layout.dialog_user_option_bottom_sheet);
      sKeys.put("layout/item_batch_goods_item_0", com.zalremex.stockinventory.R.layout.item_batch_goods_item);
      sKeys.put("layout/item_color_0", com.zalremex.stockinventory.R.layout.item_color);
      sKeys.put("layout/item_document_0", com.zalremex.stockinventory.R.layout.item_document);
      sKeys.put("layout/item_expens_0", com.zalremex.stockinventory.R.layout.item_expens);
      sKeys.put("layout/item_export_report_0", com.zalremex.stockinventory.R.layout.item_export_report);
      sKeys.put("layout/item_group_0", com.zalremex.stockinventory.R.layout.item_group);
      sKeys.put("layout/item_group_item_0", com.zalremex.stockinventory.R.layout.item_group_item);
      sKeys.put("layout/item_images_0", com.zalremex.stockinventory.R.layout.item_images);
      sKeys.put("layout/item_manage_stores_0", com.zalremex.stockinventory.R.layout.item_manage_stores);
      sKeys.put("layout/item_report_0", com.zalremex.stockinventory.R.layout.item_report);
      sKeys.put("layout/item_report_date_range_0", com.zalremex.stockinventory.R.layout.item_report_date_range);
      sKeys.put("layout/item_report_file_0", com.zalremex.stockinventory.R.layout.item_report_file);
      sKeys.put("layout/item_settings_0", com.zalremex.stockinventory.R.layout.item_settings);
      sKeys.put("layout/item_stores_0", com.zalremex.stockinventory.R.layout.item_stores);
      sKeys.put("layout/item_stores_quantity_0", com.zalremex.stockinventory.R.layout.item_stores_quantity);
      sKeys.put("layout/item_stores_selection_0", com.zalremex.stockinventory.R.layout.item_stores_selection);
      sKeys.put("layout/item_user_0", com.zalremex.stockinventory.R.layout.item_user);
      sKeys.put("layout/layout_adapter_pro_0", com.zalremex.stockinventory.R.layout.layout_adapter_pro);
      sKeys.put("layout/layout_snackbar_0", com.zalremex.stockinventory.R.layout.layout_snackbar);
      sKeys.put("layout/no_data_0", com.zalremex.stockinventory.R.layout.no_data);
      sKeys.put("layout/pager_image_0", com.zalremex.stockinventory.R.layout.pager_image);
      sKeys.put("layout/pop_document_menu_0", com.zalremex.stockinventory.R.layout.pop_document_menu);
      sKeys.put("layout/pop_goods_menu_0", com.zalremex.stockinventory.R.layout.pop_goods_menu);
      sKeys.put("layout/pop_inside_document_menu_0", com.zalremex.stockinventory.R.layout.pop_inside_document_menu);
      sKeys.put("layout/pop_user_menu_0", com.zalremex.stockinventory.R.layout.pop_user_menu);
      sKeys.put("layout/restore_item_0", com.zalremex.stockinventory.R.layout.restore_item);
      sKeys.put("layout/row_currency_0", com.zalremex.stockinventory.R.layout.row_currency);
      sKeys.put("layout/row_image_item_0", com.zalremex.stockinventory.R.layout.row_image_item);
      // Last of the 88 entries. Like the other tables, this map is not written after its static
      // block finishes.
      sKeys.put("layout/toolbar_0", com.zalremex.stockinventory.R.layout.toolbar);
    }
  }

  /**
   * Translates a tag string into its layout resource id. Null and unknown tags both give 0, so 0
   * means "not found" whatever the cause.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever put, so the map lookup would also find nothing for null. The early
    // return just yields 0 directly.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer, and null means the tag is not among the 88 keys, for
    // example "layout/toolbar_1" or "toolbar".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key never causes a
    // NullPointerException. Example: "layout/toolbar_0" gives R.layout.toolbar.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Any id without an entry, negative or above 4, gives null, because
   * SparseArray.get returns null for absent keys. Example: convertBrIdToString(3) returns "model".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys triggers that class's static block. The string is
    // returned as stored, with no further lookup or caching.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one is combined with. Every call builds a new list holding a new
   * mapper instance, so each caller gets its own list, always with exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is written fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl, and importing it would clash with the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names keyed by integer id, read only by convertBrIdToString. Like
   * InnerLayoutIdLookup, it is filled on the first access to its sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Holds five entries with ids 0 to 4 and no gaps; the capacity of 5 matches.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is a regular entry named "_all", so convertBrIdToString(0) returns that name rather
      // than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrayList");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
      // The highest id is 4, so convertBrIdToString(5) returns null because nothing is stored
      // there.
      sKeys.put(4, "rowModel");
    }
  }
}
