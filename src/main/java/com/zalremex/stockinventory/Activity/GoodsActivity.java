/*
 * Shows the goods of the current store as a tree of groups and items, and lets the user add, edit,
 * copy, move, delete, search, sort and export them, or pick items into a stock document. getData
 * and getFilterData build raw SQL on an io thread, work out each item's stock from its purchase,
 * sale, transfer and stock-taking transactions, sort the rows with SortingGoodsList and hand them
 * to one GoodsListAdapter. The adapter shows either groupDataList, the level being browsed, or
 * filterGroupDataList, the last search result, and isFilter says which, so every add, edit and
 * delete updates rows by id in both lists. Browsing keeps parentId and the sbId and sbName path
 * strings in step. The Excel export runs fetchItemExcelGoodsList, OpenDialogExcel, GenerateExcel
 * and closeExcel in that order, and all four read the shared actionType.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zalremex.stockinventory.Adapter.GoodsListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.CallbackListener.OnQuantitySaveListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.databinding.ActivityGoodsBinding;
import com.zalremex.stockinventory.databinding.DialogExcelActionBinding;
import com.zalremex.stockinventory.databinding.PopGoodsMenuBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ExcelDataModel;
import com.zalremex.stockinventory.model.GoodsGroupCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class GoodsActivity extends BaseActivity {

    /**
     * Root binding for activity_goods; every view reference in the class goes through it, except
     * inside OpenDialogExcel, where a local dialog binding of the same name shadows it.
     */
    ActivityGoodsBinding binding;
    /**
     * Items returned by the last getData item query; cleared at the start of each reload, replaced
     * by the query result and then merged into the rows handed to groupDataList.
     */
    List<ItemCombine> itemMasterList;
    GoodsListAdapter adapter;
    /**
     * Rows of the level being browsed, groups and items mixed in one list of Object; the adapter
     * shows it whenever isFilter is false, and totalQuantityAmount sums only this list.
     */
    List<Object> groupDataList = new ArrayList<>();
    /**
     * Rows of the last submitted search, taken from every group level rather than only the current
     * one; the adapter is pointed at it while isFilter is true.
     */
    List<Object> filterGroupDataList = new ArrayList<>();
    /**
     * Path of group ids from the top level down to the current group, written as "/id1/id2"; an
     * empty builder means the top level, which is what onBackPressed tests before closing the
     * screen.
     */
    StringBuilder sbId = new StringBuilder();
    /**
     * Display path of group names kept at the same depth as sbId, written as "/ Name1/ Name2";
     * showPath trims its last segment when going back.
     */
    StringBuilder sbName = new StringBuilder();
    /**
     * Menu items kept from onCreateOptionsMenu; isMultiDeleteVisible, duringCopyModeVisibleLayout
     * and the search toggle use them, so those must not run before the menu has been created.
     */
    MenuItem menuSearch, menuGoodsMore;
    /**
     * Whether the search bar is open; toggled by the search menu item and reset when going home or
     * back while a search is active.
     */
    boolean searchVisible = false;
    /**
     * filterBy picks the searched columns: 1 name, 2 barcode, 3 description, 4 everywhere, which
     * is the default. actionType picks the export action read by initExcel and closeExcel: 0 open,
     * 1 share, 2 save.
     */
    int filterBy = 4, actionType;
    /**
     * SearchValue is the trimmed text of the last submitted search, reused by containsItemFilter
     * and containsGroupFilter; parentId is the id of the group being browsed, null or empty at the
     * top level.
     */
    String SearchValue = "", parentId;
    /**
     * isCopyMode is on while the user picks an item to copy and changes what a tap on an item
     * does; isNewDocument stays true until the first item is saved into the document, which then
     * creates the document row.
     */
    boolean isCopyMode = false, isNewDocument;
    /**
     * Current store from AppPref; a store id of "0" adds no store condition to the queries, so
     * quantities are then counted over all stores.
     */
    Stores stores;
    /**
     * Cell formats built by initExcel and used by fillExcelData; the Red and Green row and header
     * formats use the same black, non-bold font as the plain header.
     */
    private WritableCellFormat writableCellFormatRowRed, writableCellFormatRow, writableCellFormatRowGreen, writableCellFormatHeaderIN, writableCellFormatHeaderOUT, writableCellFormatHeaderRed, writableCellFormatHeaderGreen, writableCellFormatHeaderBlue, writableCellFormatHeader;
    /**
     * The single sheet of the export workbook, set by initExcel right after the sheet is created.
     */
    private WritableSheet excelSheet;
    /**
     * Output stream used only by the save action (actionType 2); closeExcel closes it after the
     * workbook.
     */
    OutputStream outputStream;
    /**
     * Export workbook created in initExcel on the calling thread, filled on an io thread and then
     * written and closed in closeExcel.
     */
    WritableWorkbook workbook;
    /**
     * Export rows loaded by fetchItemExcelGoodsList, one per item and document store.
     */
    List<ExcelDataModel> itemExcelGoodsList;
    /**
     * Content Uri of the saved export, set by initExcel for actionType 2 and used by the VIEW
     * action of the snackbar in closeExcel.
     */
    Uri uri;
    /**
     * Set once a document line has been accepted, so onBackPressed returns the picked lines to the
     * caller instead of going up a level.
     */
    boolean isRefresh = false;
    /**
     * isMultiSelectModeOn mirrors the selection mode given to the adapter; isFromDocument is true
     * when the screen was opened to pick items for a document; itemHasDocument records whether any
     * item chosen for deletion has transactions in the current store.
     */
    boolean isMultiSelectModeOn = false, isFromDocument, itemHasDocument = false;
    /**
     * Lines added to the document in this session, each a copy of the row holding the entered
     * quantity rather than the resulting stock; returned in the result bundle by onBackPressed.
     */
    List<Object> itemDocumentTypeList;
    /**
     * Document being filled when isFromDocument is true; its id, date and item id are set when the
     * first line is saved.
     */
    DocumentCombine documentCombine;
    /**
     * File written for the open and share actions; closeExcel turns it into a FileProvider Uri.
     */
    File file;
    /**
     * Scratch indexes into groupDataList and filterGroupDataList shared by every update and delete
     * path; -1 means the row is not in that list.
     */
    int pos, filterPos;
    /**
     * Binding of the latest popup built by OptionGoodsMenu, kept so the list-setting callback can
     * relabel the mini-quantity entry after the popup has closed.
     */
    PopGoodsMenuBinding menuBinding;
    String csvFile;
    Stores destinationStore;
    /**
     * True while the adapter shows filterGroupDataList; every add, edit and delete reads it to
     * decide which lists and positions to update.
     */
    boolean isFilter;
    /**
     * Stock shown on the row before the current document line is applied; used for the
     * negative-stock test and stored as oldQty on stock-taking transactions.
     */
    double oldStockTakingQty;
    /**
     * getPurchaseAvg keeps the last average purchase price; groupQty, groupPurchaseAmount and
     * grpSalesAmount are running totals that the recursive getQuantity adds into, so a caller must
     * zero them before each top-level call.
     */
    double getPurchaseAvg = 0, groupQty = 0.0, groupPurchaseAmount = 0.0, grpSalesAmount = 0.0;

    /**
     * Inflates the layout and reads the launch extras; the three lists are created here, before
     * any query or adapter can use them. documentCombine is null unless a caller passed a
     * "Document" extra, and document mode reads it on every saved line.
     */
    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods);
        isFromDocument = getIntent().getBooleanExtra("isFromDocument", false);
        isNewDocument = getIntent().getBooleanExtra("isNewDocument", false);
        documentCombine = getIntent().getParcelableExtra("Document");
        destinationStore = getIntent().getParcelableExtra("DestinationStore");
        itemMasterList = new ArrayList<>();
        itemDocumentTypeList = new ArrayList<>();
        itemExcelGoodsList = new ArrayList<>();
    }

    /**
     * stores is read here, and the store name header and every query depend on it, so this has to
     * run before getData.
     */
    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.goods), binding.toolbar);
        stores = AppPref.getCurrentStore();
        binding.txtCurrentStoreName.setText(stores.getStoreName());
        Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.add_your_goods));
    }

    /**
     * In document mode sorting, copying and multi-select are hidden, so a tap on an item only adds
     * a line to the document. The adapter is built before the first load so the load's result has
     * a target.
     */
    @Override
    public void init() {
        if (isFromDocument) {
            binding.fabSort.setVisibility(View.GONE);
            binding.fabItemCopy.setVisibility(View.GONE);
            binding.fabSelect.setVisibility(View.GONE);
        }
        setRecyclerView();
        getData();
    }

    @Override
    public void setViewListener() {

        // A new group is created under the level being browsed, so parentId is passed along; a
        // RESULT_OK reply is handled as a new group under code 1003.
        binding.fabGroup.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            Intent intent = new Intent(mContext, AddGroupActivity.class);
            intent.putExtra("parentId", parentId);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onActivityResultData(result.getData(), true, 1003);
                }
            });
        });

        // Copying needs rows to pick from: the full list must not be empty and, while searching,
        // neither may the search result.
        binding.fabItemCopy.setOnClickListener(view -> {
            if (isFilter && filterGroupDataList.size() == 0) {
                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.NoItemForCopy));
                return;
            }
            if (groupDataList.size() == 0) {
                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.NoItemForCopy));
                return;
            }
            // The explanation dialog is shown only while the AppPref flag says so; both paths end
            // in copy mode, which hides the menus, the add button and the bottom bar.
            if (AppPref.isVisibleCopyItemAlertDialog()) {
                AllDialog.copyItemDialog(mContext, 0, getString(R.string.create_copy_item), getString(R.string.create_copy_msg),
                        s -> duringCopyModeVisibleLayout(true, false, View.GONE));
            } else {
                duringCopyModeVisibleLayout(true, false, View.GONE);
            }
        });

        // New items also start under the current level; isFromDocumentNew tells the item screen it
        // came from document mode, and a RESULT_OK reply is added as a new item under code 1004.
        binding.fabGroupItem.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            Intent intent = new Intent(mContext, AddGroupItemActivity.class);
            intent.putExtra("parentId", parentId);
            intent.putExtra("isFromDocumentNew", isFromDocument);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onActivityResultData(result.getData(), true, 1004);
                }
            });
        });

        // The sort dialog's callback re-sorts whichever list the adapter is showing, and
        // SortingGoodsList reads the chosen option back from AppPref.
        binding.fabSort.setOnClickListener(view -> AllDialog.SortingGoods(mContext, s -> SortingGoodsList(true, isFilter ? filterGroupDataList : groupDataList)));

        // Multi-select needs at least one row in the adapter; entering it shows the selection bar
        // and hides the add button and bottom bar.
        binding.fabSelect.setOnClickListener(view -> {
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.ItemListEmpty));
                    return;
                }
                isMultiDeleteVisible(true, View.VISIBLE, View.GONE);
            }
        });

        // The icon is picked from the state before the toggle: when every row was selected, the
        // plain select icon comes back and the selection is cleared.
        binding.mcvUnSelect.setOnClickListener(view -> {
            if (adapter != null) {
                Glide.with(mContext).load(adapter.isSelectAll() ? R.drawable.multiple_select : R.drawable.multiple_unselect).into(binding.imgSelectAll);
                adapter.setSelectAll(!adapter.isSelectAll());
            }
        });

        // Typing does not search; only the search button runs a query. Clearing the text, or
        // typing only spaces, ends the search and gives the adapter the full list again.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = String.valueOf(s);

                Glide.with(mContext).load(TextUtils.isEmpty(search.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                binding.search.setVisibility(TextUtils.isEmpty(search.trim()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(search.trim())) {
                    isFilter = false;
                }
                if (TextUtils.isEmpty(search.trim())) {
                    adapter.setObjectList(groupDataList);
                    binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Acts only while a search result is shown: the text is cleared, which also fires the
        // watcher above, and the full list is restored.
        binding.imgClose.setOnClickListener(view -> {
            if (isFilter) {
                binding.etSearch.setText("");
                adapter.setObjectList(groupDataList);
                binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                isFilter = false;
            }
        });


        // The menu choice changes only which field the next search uses and the hint; an unknown
        // id falls back to 4 without changing the hint.
        binding.imgMore.setOnClickListener(view -> AllDialog.OpenSearchOptionMenu(mContext, R.menu.popup_search_goods, binding.imgMore, menuItemId -> {
            if (menuItemId == R.id.menu_by_name) {
                binding.etSearch.setHint(getString(R.string.by_name));
                filterBy = 1;
            } else if (menuItemId == R.id.menu_by_barcode) {
                binding.etSearch.setHint(getString(R.string.by_barcode));
                filterBy = 2;
            } else if (menuItemId == R.id.menu_by_description) {
                binding.etSearch.setHint(getString(R.string.by_description));
                filterBy = 3;
            } else if (menuItemId == R.id.menu_everywhere) {
                binding.etSearch.setHint(getString(R.string.everywhere));
                filterBy = 4;
            } else {
                filterBy = 4;
            }
        }));

        // Submits the trimmed text and keeps it in SearchValue, which the filter checks later
        // reuse when rows are edited during the search.
        binding.search.setOnClickListener(view -> {
            isFilter = true;
            if (adapter != null) {
                SearchValue = binding.etSearch.getText().toString().trim();
                getFilterData(SearchValue);
            }
        });

        // Deletion goes ahead in both branches; the loop stops at the first selected item that has
        // documents in the current store and only chooses the stronger warning text.
        binding.mcvDeleteItem.setOnClickListener(view -> {
            List<Object> list = adapter.getSelected();
            if (list.size() == 0) {
                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.ItemNotSelected));
                return;
            }
            boolean isItemDocumentExits;
            itemHasDocument = false;
            for (Object object : list) {
                isItemDocumentExits = database.groupDao().isItemDeleteVerification(((ItemCombine) object).getItemMaster().getItemId(), stores.getStoreId()) > 0;
                if (isItemDocumentExits) {
                    itemHasDocument = true;
                    break;
                }
            }
            if (itemHasDocument) {
                AllDialog.ConfirmationCommonDialog(GoodsActivity.this, getString(R.string.delete), getString(R.string.item_deletion_rules), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        // The delete runs inside the callback given to the progress dialog, and
                        // the dialog is dismissed once the delete returns.
                        AllDialog.DataListProgressDialog(GoodsActivity.this, () -> {
                            multiItemDeleteWithTransaction(list);
                            AllDialog.dismissDialog();
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                AllDialog.ConfirmationCommonDialog(GoodsActivity.this, getString(R.string.remove), getString(R.string.delete_select_item_confirm), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        AllDialog.DataListProgressDialog(GoodsActivity.this, () -> {
                            multiItemDeleteWithTransaction(list);
                            AllDialog.dismissDialog();
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        // Moves the selected items into the group picked in MoveToGroupActivity, then leaves
        // multi-select and reloads the level.
        binding.mcvMoveItem.setOnClickListener(view -> {
            // The selection is copied into a new list before the other screen opens, so later
            // changes to the adapter's selection do not alter what is moved.
            List<Object> list = new ArrayList<>(adapter.getSelected());
            if (list.size() == 0) {
                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.ItemNotSelected));
                return;
            }
            activityLauncher.launch(new Intent(mContext, MoveToGroupActivity.class), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    GoodsGroup group = result.getData().getParcelableExtra("Group");
                    if (group == null) {
                        return;
                    }
                    // Each item is re-parented and saved one at a time; multi-select is then
                    // closed, the search dropped and the level reloaded from the database instead
                    // of patched.
                    for (Object object : list) {
                        ItemCombine combine = (ItemCombine) object;
                        combine.getItemMaster().setGroupId(group.getGroupId());
                        database.itemMasterDao().update(combine.getItemMaster());
                    }
                    isMultiDeleteVisible(false, View.GONE, View.VISIBLE);
                    adapter.setClearSelectAll(false);
                    binding.etSearch.setText("");
                    isFilter = false;
                    getData();
                }
            });
        });

        // Home returns to the top level: parentId and both path builders are reset before the
        // reload, so the queries use the top-level conditions.
        binding.imgHome.setOnClickListener(view -> {
            parentId = null;
            binding.hsLayout.setVisibility(View.GONE);
            sbName = new StringBuilder();
            sbId = new StringBuilder();
            getData();

            // When a search was active the text is cleared, the search bar closed and the menu
            // icon tinted back to white.
            if (isFilter) {
                binding.etSearch.setText("");
                searchVisible = false;
                Drawable icon = menuSearch.getIcon();
                if (icon != null) {
                    icon.mutate();
                    icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                binding.llSearch.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Builds the single adapter, initially over groupDataList. Click positions index whichever
     * list the adapter shows, so each handler picks filterGroupDataList or groupDataList by
     * isFilter before reading the row.
     */
    public void setRecyclerView() {
        binding.rvGroup.setHasFixedSize(true);
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter(mContext, groupDataList, 0, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int itemId, int position) {
                Object object = isFilter ? filterGroupDataList.get(position) : groupDataList.get(position);
                if (object instanceof GoodsGroup) {
                    GoodsGroup group = ((GoodsGroup) object);
                    // Entering a group appends its id here and resetActivity appends its name,
                    // keeping both paths at the same depth for getExtractItemId and showPath.
                    sbId.append("/" + group.getGroupId());
                    parentId = group.getGroupId();
                    resetActivity(group.getGroupName());
                } else if (object instanceof ItemCombine) {
                    ItemCombine itemModel = (ItemCombine) object;
                    // In document mode a tap records a quantity and price for the document;
                    // otherwise, or while copy mode is on, it opens the item editor.
                    if (isFromDocument && !isCopyMode) {
                        // document types: 1 purchase, 2 sales, 3 transfer, 4 stock taking
                        AllDialog.AddQuantityPriceDialog(mContext, itemModel, "1", documentCombine.getDocumentType() == 2 ? itemModel.getItemMaster().getItemSalesPrise() : itemModel.getItemMaster().getItemPurchasePrise(), documentCombine.getDocumentType(), new OnQuantitySaveListener() {
                            @Override
                            public void onItemQuantity(double quantity, double amount) {
                                Constant.REFRESH_GOODS_AMOUNT = true;
                                Constant.REFRESH_DOCUMENTS_COUNT = true;
                                Constant.REFRESH_USER_COUNT = true;
                                // Captured before anything changes, so the negative test, the
                                // stock-taking oldQty and the resulting stock below all start from
                                // the value on screen.
                                oldStockTakingQty = itemModel.getItemQuantity();
                                // Sales and transfers are refused when the entered quantity is
                                // above the current stock and negative stock is not allowed; both
                                // tests yield -1. Example: stock 5 and a sale of 8 gives -1, a
                                // snackbar and a log line, and nothing is written. Purchases and
                                // stock taking always pass.
                                boolean isItemResultNeg = (documentCombine.getDocumentType() == 3 ? getCalculateTransferQuantity(documentCombine, quantity, oldStockTakingQty) : documentCombine.getDocumentType() == 2 && quantity > oldStockTakingQty && !AppPref.getAllowNegativeQuantity() ? -1 : 0) == -1;

                                if (isItemResultNeg) {
                                    AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.Item_result_negative, itemModel.getItemMaster().getItemName()));
                                    AppConstants.showLog(getString(R.string.Item_result_negative, itemModel.getItemMaster().getItemName()));
                                    return;
                                }

                                // From here the line is accepted, so the picked lines must be
                                // returned on back.
                                isRefresh = true;
                                // The entered price is kept on the row; for sales it is also
                                // written to the item master when the sale-price input setting is
                                // 3, and for other types only the row and its master object
                                // change.
                                if (documentCombine.getDocumentType() == 2) {
                                    itemModel.getItemMaster().setItemSalesPrise(amount);
                                    itemModel.setSalePrice(amount);
                                    if (AppPref.getSalePriceInput() == 3) {
                                        database.itemMasterDao().updateItemSalesPrise(amount, itemModel.getItemMaster().getItemId());
                                    }
                                } else {
                                    itemModel.getItemMaster().setItemPurchasePrise(amount);
                                    itemModel.setPurchasePrice(amount);
                                }

                                // The first accepted line creates the document: the next number
                                // for this document type is stored, updating the counter row if
                                // one exists and inserting it otherwise, then a Document row with
                                // a fresh id and the current time is inserted. Clearing
                                // isNewDocument first makes later lines join this document.
                                if (isNewDocument) {
                                    isNewDocument = false;
                                    DocumentNumber documentNumber = new DocumentNumber(database.documentNumberDao().createMaxDocumentNumber(documentCombine.getDocumentType()), documentCombine.getDocumentType());
                                    if (database.documentNumberDao().isExistDocumentNumber(documentCombine.getDocumentType())) {
                                        database.documentNumberDao().update(documentNumber);
                                    } else {
                                        database.documentNumberDao().insert(documentNumber);
                                    }
                                    documentCombine.setDocumentId(AppConstants.getUniqueId());
                                    documentCombine.setDocumentDateTime(System.currentTimeMillis());
                                    documentCombine.setItemId(itemModel.getItemMaster().getItemId());
                                    Document document = new Document(documentCombine.getDocumentId(), documentCombine.getUserId(), documentCombine.getDocumentType(), documentCombine.getComments(), documentCombine.getDocumentDateTime(), AppConstants.getDocNumberFormat(documentCombine.getDocumentNumber()), documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), AppPref.getIsPaid());
                                    database.documentDao().insert(document);
                                }

                                // Each document line gets its own transaction id, also kept on the
                                // row as TranId.
                                itemModel.setTranId(AppConstants.getUniqueId());

                                // The transaction stores the entered quantity, the prior stock as
                                // oldQty for stock taking (0 otherwise) and the master's current
                                // purchase and sale prices. The queries later count stock taking
                                // as oldQty minus quantity: stock 10 counted as 7 stores 10 and 7,
                                // and 3 is taken off.
                                database.transactionsDao().insert(new Transactions(itemModel.getTranId(), documentCombine.getDocumentId(), itemModel.getItemMaster().getItemId(), quantity, documentCombine.getDocumentType() == 4 ? oldStockTakingQty : 0, documentCombine.getDocumentDateTime(), documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), itemModel.getItemMaster().getItemPurchasePrise(), itemModel.getItemMaster().getItemSalesPrise()));
                                if (documentCombine.getDocumentType() == 4)
                                    itemModel.setOldQty(oldStockTakingQty);

                                // For purchases the item's purchase price becomes the average of
                                // its transactions in this store, read after the insert so the new
                                // line is included.
                                if (documentCombine.getDocumentType() == 1) {
                                    database.itemMasterDao().updateItemPurchasePrise(getPurchaseAvg(itemModel.getItemMaster().getItemId(), documentCombine.getStoreId()), itemModel.getItemMaster().getItemId());
                                }

                                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.ItemAddSuccessfully));
                                // The copy carries the entered quantity and goes to
                                // itemDocumentTypeList; the row itself is set to the resulting
                                // stock just below.
                                ItemCombine combine = new ItemCombine(itemModel);
                                combine.setItemQuantity(quantity);
                                itemDocumentTypeList.add(combine);
                                // Resulting stock on the row: purchases add, sales and transfers
                                // subtract, stock taking replaces. Example: stock 10 with a sale
                                // of 3 shows 7; a count of 4 shows 4.
                                switch (documentCombine.getDocumentType()) {
                                    case 1:
                                        itemModel.setItemQuantity(itemModel.getItemQuantity() + quantity);
                                        break;
                                    case 2:
                                    case 3:
                                        itemModel.setItemQuantity(itemModel.getItemQuantity() - quantity);
                                        break;
                                    case 4:
                                        itemModel.setItemQuantity(quantity);
                                        break;
                                }

                                // pos is looked up in the full list, which lacks the item when a
                                // search found it at another group level.
                                pos = indexOfItemCombine(groupDataList, itemModel.getItemMaster().getItemId());
                                // While searching, the full list is updated when it holds the
                                // item. The row stays in the filtered list only if it still
                                // matches the search text; otherwise it is dropped there.
                                if (isFilter) {
                                    if (pos != -1)
                                        groupDataList.set(pos, itemModel);
                                    filterPos = indexOfItemCombine(filterGroupDataList, itemModel.getItemMaster().getItemId());
                                    if (containsItemFilter(itemModel) && filterPos != -1) {
                                        filterGroupDataList.set(filterPos, itemModel);
                                        adapter.notifyItemChanged(filterPos);
                                    } else if (filterPos != -1) {
                                        filterGroupDataList.remove(filterPos);
                                        adapter.notifyItemRemoved(filterPos);
                                        adapter.notifyItemRangeChanged(filterPos, filterGroupDataList.size());
                                        binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                    }
                                } else {
                                    // Outside a search the tapped row came from the full list, so
                                    // pos is expected to be found there.
                                    groupDataList.set(pos, itemModel);
                                    adapter.notifyItemChanged(pos);
                                }
                            }

                            @Override
                            public void onItemCancel() {

                            }
                        });
                    } else {
                        // Editing opens the item screen with the item; in copy mode it is flagged
                        // so that screen saves a copy, and isCopyMode also makes the reply count
                        // as a new item.
                        Intent intent = new Intent(mContext, AddGroupItemActivity.class);
                        intent.putExtra("Item", itemModel);
                        intent.putExtra("isCopyMode", isCopyMode);
                        activityLauncher.launch(intent, result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                onActivityResultData(data, isCopyMode, 1004);
                            }
                        });
                    }
                }
            }

            @Override
            public void onItemLongClicked(View view, int position) {
                // Long press offers options by row type; the position is resolved the same way as
                // for a tap.
                Object object = isFilter ? filterGroupDataList.get(position) : groupDataList.get(position);
                if (object instanceof GoodsGroup) {
                    GoodsGroup group = ((GoodsGroup) object);
                    AllDialog.OptionDialog(mContext, view, "GoodsGroup", menuItemId -> {
                        // An edited group comes back under code 1003 with isNewAddGroup false, so
                        // it replaces the row with the same id.
                        if (menuItemId == R.id.txtEditGroup) {
                            Intent intent = new Intent(mContext, AddGroupActivity.class);
                            intent.putExtra("Group", group);
                            activityLauncher.launch(intent, result -> {
                                if (result.getResultCode() == RESULT_OK) {
                                    Intent data = result.getData();
                                    onActivityResultData(data, false, 1003);
                                }
                            });

                        } else if (menuItemId == R.id.txtDeleteGroup) {
                            // A group that fails the delete check keeps its row and a message is
                            // shown; otherwise its image file and database row are deleted and the
                            // row removed from view.
                            if (database.groupDao().isGroupDeleteVerification(group.getGroupId()) > 0) {
                                AppConstants.showSnackBar(GoodsActivity.this, getString(R.string.group_delete_msg));
                            } else {
                                pos = indexOfGoodsGroup(groupDataList, group.getGroupId());
                                // While searching, the database row and image are deleted only
                                // when the group is also on the current level's list; the search
                                // row is removed whenever it is found.
                                if (isFilter) {
                                    if (pos != -1) {
                                        groupDataList.remove(pos);
                                        AppConstants.DeleteImageFile(group.getGroupImage());
                                        database.groupDao().delete(group);
                                    }
                                    filterPos = indexOfGoodsGroup(filterGroupDataList, group.getGroupId());
                                    if (filterPos != -1) {
                                        filterGroupDataList.remove(filterPos);
                                        adapter.notifyItemRemoved(filterPos);
                                        adapter.notifyItemRangeChanged(filterPos, filterGroupDataList.size());
                                        binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                    }
                                } else {
                                    if (pos != -1) {
                                        groupDataList.remove(pos);
                                        AppConstants.DeleteImageFile(group.getGroupImage());
                                        database.groupDao().delete(group);
                                        adapter.notifyItemRemoved(pos);
                                        adapter.notifyItemRangeChanged(pos, groupDataList.size());
                                        binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });

                } else if (object instanceof ItemCombine) {
                    ItemCombine itemModel = (ItemCombine) object;
                    AllDialog.OptionDialog(mContext, view, "ItemMaster", menuItemId -> {
                        // History can change the item; GotoItemHistory writes the returned item
                        // back into the lists.
                        if (menuItemId == R.id.txtItemHistory) {
                            GotoItemHistory(itemModel);
                        }
                        if (menuItemId == R.id.txtAllStoreQuantity) {
                            startActivity(new Intent(mContext, AllStoresQuantitiesActivity.class).putExtra("ItemCombine", itemModel));
                        }
                        if (menuItemId == R.id.txtItemDelete) {
                            // Both confirmations lead to the same delete of the item with its
                            // images and all transactions; the check only picks the warning text
                            // when the item has documents in this store.
                            boolean isItemDocumentExits = database.groupDao().isItemDeleteVerification(itemModel.getItemMaster().getItemId(), stores.getStoreId()) > 0;
                            if (isItemDocumentExits) {
                                AllDialog.ConfirmationCommonDialog(GoodsActivity.this, getString(R.string.remove), getString(R.string.item_deletion_rules), new OnTwoButtonDialogClick() {
                                    @Override
                                    public void onOk() {
                                        AllDialog.DataListProgressDialog(GoodsActivity.this, () -> {
                                            deleteItemWithTransactionDetail(itemModel);
                                            AllDialog.dismissDialog();
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                AllDialog.ConfirmationCommonDialog(GoodsActivity.this, getString(R.string.delete), getString(R.string.delete_item_confirm, itemModel.getItemMaster().getItemName()), new OnTwoButtonDialogClick() {
                                    @Override
                                    public void onOk() {
                                        AllDialog.DataListProgressDialog(GoodsActivity.this, () -> {
                                            deleteItemWithTransactionDetail(itemModel);
                                            AllDialog.dismissDialog();
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                        if (menuItemId == R.id.txtItemShare) {
                            AllDialog.itemShare(GoodsActivity.this, itemModel);
                        }
                    });
                }
            }
        });
        binding.rvGroup.setAdapter(adapter);

        // Scrolling down hides the add-item button and scrolling up shows it again, except in copy
        // mode; in multi-select the button stays as isMultiDeleteVisible left it.
        binding.rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    if (!isMultiSelectModeOn)
                        binding.fabGroupItem.hide();
                } else {
                    if (!isMultiSelectModeOn) {
                        if (isCopyMode) {
                            binding.fabGroupItem.hide();
                        } else {
                            binding.fabGroupItem.show();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Returns -1 to refuse a transfer that would take more than the item's stock while negative
     * stock is disallowed, else 0. Example: stock 4 and a transfer of 6 gives -1; a transfer of
     * exactly 4 gives 0 because the test is strictly greater.
     */
    public double getCalculateTransferQuantity(DocumentCombine mDocument, double itemQuantity, double oldItemQuantity) {
        double calculatedQuantity = 0.0;
        if (itemQuantity > oldItemQuantity && !AppPref.getAllowNegativeQuantity()) {
            calculatedQuantity = -1;
        }
        return calculatedQuantity;
    }

    /**
     * Average purchase price of the item in the given store as computed by the transactions DAO;
     * the result is also kept in the getPurchaseAvg field.
     */
    public double getPurchaseAvg(String itemId, String StoreId) {
        getPurchaseAvg = database.transactionsDao().getPurchasePriceAvg(itemId, StoreId);
        getPurchaseAvg = getPurchaseAvg == 0 ? 0 : getPurchaseAvg;
        return getPurchaseAvg;
    }

    /**
     * Moves into a group: the name is appended to the display path, the search is dropped, and the
     * list is emptied at once so the old level's rows do not show during the reload.
     */
    public void resetActivity(String groupName) {
        binding.hsLayout.setVisibility(View.VISIBLE);
        sbName.append("/ " + groupName);
        binding.txtNavigatePath.setText(sbName.toString());
        binding.etSearch.setText("");
        isFilter = false;

        groupDataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Reloads the current level on an io thread behind a progress dialog; the subscription is
     * collected in disposable and the rows arrive on the main thread.
     */
    public void getData() {
        if (itemMasterList != null) {
            itemMasterList.clear();
        }
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
            List<Object> list = new ArrayList<>();

            String queryStore = "", queryTStore = "";
            // In document mode the document's store is used so the stock matches the store the
            // document is for; otherwise the current store, or no condition for store "0".
            // Transfers are counted at their destination store, hence the CASE on DocumentType 3.
            if (isFromDocument) {
                queryTStore = " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + documentCombine.getStoreId() + "' ";
                queryStore = " AND TF.StoreId ='" + documentCombine.getStoreId() + "' ";
            } else {
                queryStore = stores.getStoreId().equals("0") ? "" : " AND TF.StoreId ='" + stores.StoreId + "' ";
                queryTStore = stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ";
            }

            // whereGro limits items to the current group; it stays empty when groups are hidden,
            // so items of every group are then listed together in one flat list.
            String whereGro = "";
            if (AppPref.isShowGroup()) {
                String wherePar = "";
                // Top level: groups without a parent and items without a group.
                if (TextUtils.isEmpty(parentId)) {
                    wherePar = " and ParentGroupId IS NULL ";
                    whereGro = " and ItemMaster.GroupId IS NULL ";
                } else {
                    wherePar = " and ParentGroupId = '" + parentId + "' ";
                    whereGro = " and ItemMaster.GroupId = '" + parentId + "' ";
                }
                // Group rows for this level, with quantity as purchases and incoming transfers
                // minus sales, minus the TF transfer total and the stock-taking differences. The
                // quantity and values are replaced below by getQuantity, which also counts
                // subgroups.
                String queryGroup = "SELECT GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity," +
                        "ifnull(ItemQuantity-stockTaking,0) GroupItemQuantity FROM (\n" +
                        "SELECT GoodsGroup.GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity ,\n" +
                        "ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n" +
                        "ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                        "FROM GoodsGroup\n" +
                        "LEFT JOIN ItemMaster on ItemMaster.GroupId = GoodsGroup.GroupId\n" +
                        "LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId\n" +
                        "LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id \n" + queryTStore +
                        "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                        "LEFT JOIN (\n" +
                        "\tSELECT itemId,min(imageName) imageName from ItemImages\n" +
                        "\tGROUP By itemId\n" +
                        "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                        ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                        "LEFT JOIN (\n" +
                        "\t\tselect GoodsGroup.GroupId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                        "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                        "\t\tLEFT JOIN ItemMaster on ItemMaster.itemId = Transactions.itemId\n" +
                        "\t\tLEFT JOIN GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                        "\t\twhere DocumentType = 3\n" +
                        "\t\tgroup by GoodsGroup.GroupId\n" +
                        ") AS TF On TF.GroupId = GoodsGroup.GroupId " + queryStore + "where 1=1 " + wherePar +
                        "group by GoodsGroup.GroupId\n" +
                        "Order by GoodsGroup.GroupName\n" +
                        ")";

                list.addAll(database.groupDao().getGroupRecords(new SimpleSQLiteQuery(queryGroup)));

                // For each group the shared totals are zeroed and getQuantity adds up the group
                // and every subgroup beneath it; the totals then become the group's quantity,
                // purchase value and sale value.
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i) instanceof GoodsGroup) {
                        grpSalesAmount = 0.0;
                        groupPurchaseAmount = 0.0;
                        groupQty = 0.0;

                        double qty = getQuantity(parentId, ((GoodsGroup) list.get(i)).getGroupId());
                        ((GoodsGroup) list.get(i)).setGroupItemQuantity(qty);
                        ((GoodsGroup) list.get(i)).setPurchasePrice(groupPurchaseAmount);
                        ((GoodsGroup) list.get(i)).setSalePrice(grpSalesAmount);
                    }

                }
            }

            // Item rows with the same rule: purchases and incoming transfers add, sales subtract,
            // the TF transfer total and stock-taking differences are taken off. Example: 10 bought
            // and 3 sold gives 7; a count of 6 stores oldQty 7 and quantity 6, so 1 is taken off
            // and 6 shows. The thumbnail is the smallest image name of the item. With zero entries
            // hidden, rows at 0 or below are left out.
            String queryItem = "SELECT ItemId,GroupId,ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity," +
                    "ifnull(ItemQty-stockTaking,0) ItemQuantity,itemThumbnail,'' TranId,'' Doc_Id,ifnull(GroupName,'')GroupName, 0 Trans_DateTime,transfer FROM (\n" +
                    "        SELECT ItemMaster.*,\n" +
                    "        ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) as ItemQty,\n" +
                    "        ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail,GroupName\n" +
                    "        FROM ItemMaster\n" +
                    "LEFT JOIN `GoodsGroup` on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                    "        LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                    "        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id " + queryTStore +
                    "        LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                    "        LEFT JOIN (\n" +
                    "                SELECT itemId,min(imageName) imageName from ItemImages\n" +
                    "                GROUP By itemId\n" +
                    "                ORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                    "        ) AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                    "        LEFT JOIN (\n" +
                    "                        select ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                    "                        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                    "                        where DocumentType = 3  \n" + (stores.getStoreId().equals("0") ? "" : " and Document.StoreId =  '" + stores.getStoreId() + "'\n") +
                    "                        group by ItemId\n" +
                    "        ) AS TF On  TF.Itemid = Transactions.ItemId " + queryStore + "        where 1=1 " + whereGro + " " +
                    "        group by ItemMaster.ItemId\n" +
                    "        Order by ItemMaster.ItemName\n" +
                    ")" + (AppPref.isHideZeroEntries() ? " WHERE ifnull(ItemQty-stockTaking,0) > 0 " : "");

            Log.e("ItemQuery25", "" + queryItem);
            itemMasterList = database.groupDao().getItemsRecords(new SimpleSQLiteQuery(queryItem));

            // The full image list of each item is loaded with one DAO call per item after the
            // query.
            for (ItemCombine model : itemMasterList) {
                model.setItemImages(database.itemImagesDao().getItemImages(model.getItemMaster().getItemId()));
            }

            // Groups come first, then items; SortingGoodsList then orders them by the saved sort
            // option before the list goes to the main thread.
            list.addAll(itemMasterList);
            SortingGoodsList(false, list);
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // Runs on the main thread with the list the background callable built, which is copied
            // into groupDataList. The adapter is pointed back at the full list, so any filtered
            // view is replaced.
            AllDialog.dismissDialog();
            groupDataList.clear();
            groupDataList.addAll(list);
            adapter.setObjectList(groupDataList);
            binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
            totalQuantityAmount(true);
        })));
    }

    /**
     * Searches every group level, not only the current one, with a LIKE on the fields chosen by
     * filterBy; empty text returns without touching the list or starting a query.
     */
    public void getFilterData(String SearchValue) {
        if (TextUtils.isEmpty(SearchValue)) {
            return;
        }
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
            List<Object> list = new ArrayList<>();
            String orderBy, orderByItem;
            // quotes are doubled so the search text stays inside the SQL literals
            String likeValue = SearchValue.replace("'", "''");

            // Both strings hold the same destination-aware store condition; "0" again means no
            // store condition.
            String queryTStore = stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ";
            String queryStore = stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ";

            // orderBy holds the group condition and orderByItem the item condition; neither orders
            // rows. Description searches set no group condition, and groups are then skipped
            // entirely below.
            switch (filterBy) {
                case 1:  //by name
                    orderBy = " and GroupName like '%" + likeValue + "%'";
                    orderByItem = " and ItemName like '%" + likeValue + "%'";
                    break;
                case 2:  //by Barcode
                    orderBy = " and GroupBarcode like '%" + likeValue + "%'";
                    orderByItem = " and ItemBarcode like '%" + likeValue + "%'";
                    break;
                case 3:  //by Description
                    orderBy = "";
                    orderByItem = " and ItemDescription like '%" + likeValue + "%'";
                    break;
                case 4:   //by Everywhere
                    orderBy = " and GroupName like '%" + likeValue + "%' or GroupBarcode like '%" + likeValue + "%'";
                    orderByItem = " and (ItemName like '%" + likeValue + "%' or ItemDescription like '%" + likeValue + "%' or ItemBarcode like '%" + likeValue + "%')";
                    break;
                default: {
                    orderBy = "";
                    orderByItem = "";
                }
            }

            // Same stock rule as getData's item query, with TF also matched to the store of each
            // transaction row and GroupName left empty.
            String queryItem = "SELECT ItemId,GroupId,ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity," +
                    "ifnull(ItemQuantity-stockTaking,0) ItemQuantity,itemThumbnail,'' TranId,'' Doc_Id,'' GroupName, 0 Trans_DateTime FROM (\n" +
                    "SELECT ItemMaster.*,\n" +
                    "ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n" +
                    "ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                    "FROM ItemMaster\n" +
                    "LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId  LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" + queryTStore +
                    "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                    "LEFT JOIN (\n" +
                    "\tSELECT itemId,min(imageName) imageName from ItemImages\n" +
                    "\tGROUP By itemId\n" +
                    "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                    ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                    "LEFT JOIN (\n" +
                    "\t\tselect ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                    "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                    "\t\twhere DocumentType = 3 \n" + (stores.getStoreId().equals("0") ? "" : " and Document.StoreId =  '" + stores.getStoreId() + "'\n") +
                    "\t\tgroup by ItemId\n" +
                    ") AS TF On TF.StoreId = CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END AND TF.Itemid = Transactions.ItemId " + queryStore + "where 1=1 " + orderByItem + " " +
                    "group by ItemMaster.ItemId\n" +
                    "Order by ItemMaster.ItemName\n" +
                    ")" + (AppPref.isHideZeroEntries() ? " WHERE ifnull(ItemQuantity-stockTaking,0) > 0 " : "");


            String queryGroup = "SELECT GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity," +
                    "ifnull(ItemQuantity-stockTaking,0) GroupItemQuantity FROM (\n" +
                    "SELECT GoodsGroup.GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity ,\n" +
                    "ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n" +
                    "ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                    "FROM GoodsGroup\n" +
                    "LEFT JOIN ItemMaster on ItemMaster.GroupId = GoodsGroup.GroupId\n" +
                    "LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId   LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" + queryTStore +
                    "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                    "LEFT JOIN (\n" +
                    "\tSELECT itemId,min(imageName) imageName from ItemImages\n" +
                    "\tGROUP By itemId\n" +
                    "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                    ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                    "LEFT JOIN (\n" +
                    "\t\tselect GoodsGroup.GroupId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                    "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                    "\t\tLEFT JOIN ItemMaster on ItemMaster.itemId = Transactions.itemId\n" +
                    "\t\tLEFT JOIN GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                    "\t\twhere DocumentType = 3\n" +
                    "\t\tgroup by GoodsGroup.GroupId\n" +
                    ") AS TF On TF.StoreId = CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END AND TF.GroupId = GoodsGroup.GroupId " + queryStore + "where 1=1 " + orderBy +
                    "group by GoodsGroup.GroupId\n" +
                    "Order by GoodsGroup.GroupName\n" +
                    ")";
            // Groups are searched only when shown and when the search is not description-only,
            // which matches containsGroupFilter never matching filterBy 3.
            if (AppPref.isShowGroup() && filterBy != 3) {
                list.addAll(database.groupDao().getGroupRecords(new SimpleSQLiteQuery(queryGroup)));
            }

            list.addAll(database.groupDao().getItemsRecords(new SimpleSQLiteQuery(queryItem)));

            // groupQty is zeroed before each row, so each found group's total starts from zero.
            for (int i = 0; i < list.size(); i++) {
                groupQty = 0.0;
                if (list.get(i) instanceof GoodsGroup) {
                    // A found group may sit at any level, so its own parent is passed.
                    double qty = getQuantity(((GoodsGroup) list.get(i)).getParentGroupId(), ((GoodsGroup) list.get(i)).getGroupId());
                    ((GoodsGroup) list.get(i)).setGroupItemQuantity(qty);
                }
            }

            SortingGoodsList(false, list);
            return list;

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // The result replaces the search list and the adapter switches to it; groupDataList
            // and the totals bar stay as they were.
            AllDialog.dismissDialog();
            filterGroupDataList.clear();
            filterGroupDataList.addAll(list);
            adapter.setObjectList(filterGroupDataList);
            binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
        })));
    }

    /**
     * Returns the stock in a group and all its subgroups by adding into groupQty,
     * groupPurchaseAmount and grpSalesAmount, which the caller must zero first. Each call sums its
     * level's matching groups, then recurses with each found group as parent and an empty groupId.
     * Example: A holding B holding C: (null, A) adds A, (A, "") adds B, (B, "") adds C, and (C,
     * "") finds no rows and stops. The return value is the shared groupQty after the whole walk.
     */
    public double getQuantity(String parentId, String groupId) {

        // Transfers count at their destination; other rows match on the store of the transfer
        // subquery. Store "0" drops the condition.
        String queryStore = stores.getStoreId().equals("0") ? "" : " AND CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE TF.StoreId END ='" + stores.StoreId + "' ";
        String queryTStore = stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ";
        String wherePar = "";
        Object[] whereArgs = null;
        // The query is pinned to the one groupId passed in. The recursive call passes an empty
        // groupId, and then it takes every group under parentId.
        if (TextUtils.isEmpty(parentId)) {
            wherePar = " and ParentGroupId IS NULL and GoodsGroup.groupId = '" + groupId + "' ";
        } else if (TextUtils.isEmpty(groupId)) {
            wherePar = " and ParentGroupId = '" + parentId + "' ";
        } else {
            // Below the top level the group id goes in as a bind argument, and whereArgs is reused
            // by the count query further down.
            wherePar = " and ParentGroupId = '" + parentId + "' and GoodsGroup.GroupId = ? ";
            whereArgs = new Object[]{groupId};
        }

        // The inner query gives one row per item with its stock; the outer one sums stock, stock
        // times purchase price and stock times sale price per group. Example: items of 3 at 2.00
        // and 4 at 1.50 give quantity 7 and purchase value 12.00.
        String queryGroupCustom = "SELECT GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity,sum(ifnull(ItemQuantity-stockTaking,0)) GroupItemQuantity,sum((ifnull(ItemQuantity-stockTaking,0)*ItemPurchasePrise))PurchasePrice,\n" +
                "sum((ifnull(ItemQuantity-stockTaking,0)*ItemSalesPrise))SalePrice \n" +
                "FROM (\n" +
                "SELECT GoodsGroup.GroupId,ParentGroupId,GroupName,GroupBarcode,GroupImage,GroupMiniQuantity,ItemMaster.ItemPurchasePrise,ItemMaster.ItemSalesPrise,\n" +
                "ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n" +
                "ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                "FROM GoodsGroup\n" +
                "LEFT JOIN ItemMaster on ItemMaster.GroupId = GoodsGroup.GroupId\n" +
                "LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId\n" +
                "LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id \n" + queryTStore +
                "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                "LEFT JOIN (\n" +
                "\tSELECT itemId,min(imageName) imageName from ItemImages\n" +
                "\tGROUP By itemId\n" +
                "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                "LEFT JOIN (\n" +
                "\t\tselect  ItemMaster.itemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                "\t\tLEFT JOIN ItemMaster on ItemMaster.itemId = Transactions.itemId\n" +
                "\t\tLEFT JOIN GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                "\t\twhere DocumentType = 3\n" + (stores.getStoreId().equals("0") ? "" : " and Document.StoreId =  '" + stores.getStoreId() + "'\n") +
                "\t\tgroup by ItemMaster.itemId\n" +
                ") AS TF On TF.itemId = ItemMaster.itemId " + queryStore + "where 1=1 " + wherePar +
                "group by ItemMaster.itemId\n\n)\n" +
                "group by GroupId\n" +
                "Order by GroupName";

        // Each level of the recursion keeps its own rows.
        List<GoodsGroupCombine> tempgroupDataList = database.groupDao().getGroupRecordsTotal(new SimpleSQLiteQuery(queryGroupCustom, whereArgs));

        // Each row's totals go into the shared fields before descending, so sums from deeper
        // levels are added on top of them.
        for (Object object : tempgroupDataList) {
            groupQty += ((GoodsGroupCombine) object).getGroupItemQuantity();
            groupPurchaseAmount += ((GoodsGroupCombine) object).getPurchasePrice();
            grpSalesAmount += ((GoodsGroupCombine) object).getSalePrice();
            Log.e("queryGroupCustom1", "" + groupPurchaseAmount);
            // The count reruns this level's group condition on GoodsGroup; when it finds groups,
            // the walk continues into the children of each row.
            boolean isContinue = database.groupDao().isParentExits(new SimpleSQLiteQuery("select count(*) isExists from GoodsGroup where 1 = 1 " + wherePar, whereArgs)) > 0;
            if (isContinue) {
                getQuantity(((GoodsGroupCombine) object).getGroupId(), "");
            }
        }
        return groupQty;
    }

    /**
     * Loads the export rows on an io thread: every item in the database, not only the level or
     * search on screen, grouped by item and document store, so an item with transactions in two
     * stores gives two rows. The action dialog opens once the rows are ready.
     */
    public void fetchItemExcelGoodsList() {
        if (itemExcelGoodsList != null) {
            itemExcelGoodsList.clear();
        }
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
            String query = "SELECT ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity,ifnull(ItemQty-stockTaking,0) ItemQuantity,ifnull(GroupName,'')GroupName,StoreName \n" +
                    "FROM (\n" +
                    "\t\tSELECT ItemMaster.*,\n" +
                    "\t\tifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) as ItemQty,\n" +
                    "\t\tifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,GroupName,StoreName\n" +
                    "\t\tFROM ItemMaster\n" +
                    "\t\tLEFT JOIN GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId \n" +
                    "\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                    "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id  \n" + (stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ") +
                    "\t\tLEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                    "\t\tLEFT JOIN (\n" +
                    "\t\t\t\t\t\tselect ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                    "\t\t\t\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                    "\t\t\t\t\t\twhere DocumentType = 3  \n" + (stores.getStoreId().equals("0") ? "" : " and Document.StoreId =  '" + stores.getStoreId() + "'\n") +
                    "\t\t\t\t\t\tgroup by ItemId\n" +
                    "\t\t) AS TF On  TF.Itemid = Transactions.ItemId   \n" + (stores.getStoreId().equals("0") ? "" : " AND TF.StoreId ='" + stores.StoreId + "' ") +
                    "\t\twhere 1=1 \n" +
                    "\t\tgroup by ItemMaster.ItemId,Document.StoreId\n" +
                    "\t\tOrder by ItemMaster.ItemName\n" +
                    ")";

            itemExcelGoodsList = database.groupDao().getItemsExcelRecords(new SimpleSQLiteQuery(query));
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            AllDialog.dismissDialog();
            OpenDialogExcel();
        })));
    }

    /**
     * Applies a reply from the group screen (1003) or item screen (1004) to the lists without
     * reloading. isNewAddGroup says whether to add a row or replace the row with the same id.
     * Search paths return before the totals are recomputed; the others end in totalQuantityAmount.
     */
    public void onActivityResultData(Intent data, boolean isNewAddGroup, int callingApi) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        // 1003: group screen result
        if (callingApi == 1003) {
            GoodsGroup model = data.getParcelableExtra("Group");
            // A new group is not shown while groups are hidden.
            if (isNewAddGroup) {
                if (!AppPref.isShowGroup())
                    return;
                // While searching, a new group always joins the full list but enters the search
                // list only if it matches the current search.
                if (isFilter) {
                    groupDataList.add(model);
                    if (containsGroupFilter(model)) {
                        filterGroupDataList.add(model);
                        SortingGoodsList(true, filterGroupDataList);
                    }
                    binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    return;
                } else {
                    groupDataList.add(model);
                    SortingGoodsList(true, groupDataList);
                    binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            } else {
                // Replaces by id; while searching the search row is updated if it still matches
                // and removed otherwise.
                pos = indexOfGoodsGroup(groupDataList, model.getGroupId());
                if (isFilter) {
                    groupDataList.set(pos, model);
                    filterPos = indexOfGoodsGroup(filterGroupDataList, model.getGroupId());
                    if (containsGroupFilter(model) && filterPos != -1) {
                        filterGroupDataList.set(filterPos, model);
                        adapter.notifyItemChanged(filterPos);
                    } else if (filterPos != -1) {
                        filterGroupDataList.remove(filterPos);
                        adapter.notifyItemRemoved(filterPos);
                        adapter.notifyItemRangeChanged(filterPos, filterGroupDataList.size());
                        binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    return;
                } else {
                    groupDataList.set(pos, model);
                    adapter.notifyItemChanged(pos);
                }
            }
        }
        // 1004: item screen result
        if (callingApi == 1004) {
            ItemCombine model = data.getParcelableExtra("Item");
            // A true copy flag means the item screen saved a copy; leaving copy mode sets
            // isCopyMode back to false and brings back the menus and bottom bar.
            isCopyMode = data.getBooleanExtra("isCopyMode", false);
            if (isCopyMode) {
                duringCopyModeVisibleLayout(false, true, View.VISIBLE);
            }
            if (isNewAddGroup) {
                // With zero entries hidden, a new item without stock is not shown, matching the
                // filter in the queries.
                if (AppPref.isHideZeroEntries() && model.getItemQuantity() <= 0) {
                    return;
                } else {
                    if (isFilter) {
                        groupDataList.add(model);
                        if (containsItemFilter(model)) {
                            filterGroupDataList.add(model);
                            SortingGoodsList(true, filterGroupDataList);
                        }
                        binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                        return;
                    } else {
                        groupDataList.add(model);
                        SortingGoodsList(true, groupDataList);
                        binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }
            } else {
                // An edited item replaces its row by id; while searching it may be missing from
                // the full list, so that update is guarded by pos.
                pos = indexOfItemCombine(groupDataList, model.getItemMaster().getItemId());
                if (isFilter) {
                    if (pos != -1)
                        groupDataList.set(pos, model);
                    filterPos = indexOfItemCombine(filterGroupDataList, model.getItemMaster().getItemId());
                    if (containsItemFilter(model) && filterPos != -1) {
                        filterGroupDataList.set(filterPos, model);
                        adapter.notifyItemChanged(filterPos);
                    } else if (filterPos != -1) {
                        filterGroupDataList.remove(filterPos);
                        adapter.notifyItemRemoved(filterPos);
                        adapter.notifyItemRangeChanged(filterPos, filterGroupDataList.size());
                        binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    return;
                } else {
                    groupDataList.set(pos, model);
                    adapter.notifyItemChanged(pos);
                }
            }
        }
        totalQuantityAmount(true);
    }

    /**
     * Repeats the SQL search in Java for rows changed after the search, case-insensitively as
     * SQLite's LIKE is for ASCII text. Example: with SearchValue "bolt" and filterBy 1, an item
     * renamed "Bolts M6" still matches; with filterBy 2 only the barcode is checked.
     */
    public boolean containsItemFilter(ItemCombine itemCombine) {
        if (filterBy == 1 && itemCombine.getItemMaster().getItemName().toLowerCase().contains(SearchValue.toLowerCase())) {
            return true;
        }
        if (filterBy == 2 && itemCombine.getItemMaster().getItemBarcode().toLowerCase().contains(SearchValue.toLowerCase())) {
            return true;
        }
        if (filterBy == 3 && itemCombine.getItemMaster().getItemDescription().toLowerCase().contains(SearchValue.toLowerCase())) {
            return true;
        }
        if (filterBy == 4 && (itemCombine.getItemMaster().getItemName().toLowerCase().contains(SearchValue.toLowerCase()) || itemCombine.getItemMaster().getItemBarcode().toLowerCase().contains(SearchValue.toLowerCase()) || itemCombine.getItemMaster().getItemDescription().toLowerCase().contains(SearchValue.toLowerCase()))) {
            return true;
        }
        return false;
    }

    /**
     * Same check for groups; there is no description case, so filterBy 3 never matches a group.
     */
    public boolean containsGroupFilter(GoodsGroup goodsGroup) {
        if (filterBy == 1 && goodsGroup.getGroupName().toLowerCase().contains(SearchValue.toLowerCase())) {
            return true;
        }
        if (filterBy == 2 && goodsGroup.getGroupBarcode().toLowerCase().contains(SearchValue.toLowerCase())) {
            return true;
        }
        if (filterBy == 4 && (goodsGroup.getGroupName().toLowerCase().contains(SearchValue.toLowerCase()) || goodsGroup.getGroupBarcode().toLowerCase().contains(SearchValue.toLowerCase()))) {
            return true;
        }
        return false;

    }

    /**
     * Removes an item together with its images, transactions and master row. Outside a search,
     * the database is touched only when the item is found in the full list.
     */
    public void deleteItemWithTransactionDetail(ItemCombine itemCombine) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        // The full list is searched first; during a search the item may sit at another level and
        // be absent there.
        pos = indexOfItemCombine(groupDataList, itemCombine.getItemMaster().getItemId());
        if (isFilter) {
            if (pos != -1) {
                groupDataList.remove(pos);
            }
            // Image rows are deleted only when the image files were deleted; transactions and the
            // master row go regardless.
            boolean isImageDelete = AppConstants.DeleteMultiImageFile(itemCombine.getItemImages());
            if (isImageDelete)
                database.itemImagesDao().DeleteItemImages(itemCombine.getItemMaster().getItemId());

            database.transactionsDao().deleteTransactionsByItem(itemCombine.getItemMaster().getItemId());
            database.itemMasterDao().delete(itemCombine.getItemMaster());

            filterPos = indexOfItemCombine(filterGroupDataList, itemCombine.getItemMaster().getItemId());
            if (filterPos != -1) {
                filterGroupDataList.remove(filterPos);
                adapter.notifyItemRemoved(filterPos);
                adapter.notifyItemRangeChanged(filterPos, filterGroupDataList.size());
                binding.nodata.nodata.setVisibility(filterGroupDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            if (pos != -1) {
                groupDataList.remove(pos);
                boolean isImageDelete = AppConstants.DeleteMultiImageFile(itemCombine.getItemImages());
                if (isImageDelete)
                    database.itemImagesDao().DeleteItemImages(itemCombine.getItemMaster().getItemId());

                database.transactionsDao().deleteTransactionsByItem(itemCombine.getItemMaster().getItemId());
                database.itemMasterDao().delete(itemCombine.getItemMaster());
                adapter.notifyItemRemoved(pos);
                adapter.notifyItemRangeChanged(pos, groupDataList.size());
                binding.nodata.nodata.setVisibility(groupDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Deletes each selected item as deleteItemWithTransactionDetail does, but leaves the adapter
     * to one full redraw at the end. Every element must be an ItemCombine; the double cast is
     * unchecked, so a group would fail with ClassCastException when read.
     */
    public void multiItemDeleteWithTransaction(List<Object> selected) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        for (ItemCombine combine : (List<ItemCombine>) (List<?>) selected) {
            pos = indexOfItemCombine(groupDataList, combine.getItemMaster().getItemId());
            if (isFilter) {
                if (pos != -1) {
                    groupDataList.remove(pos);
                }
                boolean isImageDelete = AppConstants.DeleteMultiImageFile(combine.getItemImages());
                if (isImageDelete)
                    database.itemImagesDao().DeleteItemImages(combine.getItemMaster().getItemId());

                database.transactionsDao().deleteTransactionsByItem(combine.getItemMaster().getItemId());
                database.itemMasterDao().delete(combine.getItemMaster());

                filterPos = indexOfItemCombine(filterGroupDataList, combine.getItemMaster().getItemId());
                if (filterPos != -1) {
                    filterGroupDataList.remove(filterPos);
                }
            } else {
                if (pos != -1) {
                    groupDataList.remove(pos);
                    boolean isImageDelete = AppConstants.DeleteMultiImageFile(combine.getItemImages());
                    if (isImageDelete)
                        database.itemImagesDao().DeleteItemImages(combine.getItemMaster().getItemId());

                    database.transactionsDao().deleteTransactionsByItem(combine.getItemMaster().getItemId());
                    database.itemMasterDao().delete(combine.getItemMaster());
                }
            }
        }
        // The selection is cleared and the whole list redrawn; the empty view follows the
        // adapter's count, so it fits whichever list is shown.
        adapter.setSelectedClear();
        adapter.notifyDataSetChanged();
        totalQuantityAmount(true);
        binding.nodata.nodata.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Back is handled in order: leave multi-select, return the picked document lines, leave copy
     * mode, go up one group level, and close the screen only at the top level.
     */
    @Override
    public void onBackPressed() {
        if (isMultiSelectModeOn) {
            isMultiDeleteVisible(false, View.GONE, View.VISIBLE);
            adapter.setClearSelectAll(false);
            itemHasDocument = false;
            adapter.notifyDataSetChanged();
            return;
        }
        // Returned only after at least one line was saved; the caller gets the copies in a bundle
        // and the document, which now carries the id and date set by the first line.
        if (isFromDocument && !isCopyMode && isRefresh) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemDocTypeList", (Serializable) itemDocumentTypeList);
            intent.putExtra("Bundle", bundle);
            intent.putExtra("Document", documentCombine);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        if (isCopyMode) {
            duringCopyModeVisibleLayout(false, true, View.VISIBLE);
            return;
        }

        // An empty id path means the top level.
        if (TextUtils.isEmpty(sbId.toString())) {
            super.onBackPressed();
        } else {
            // getExtractItemId drops the last id and returns the parent's id, or null at the top,
            // and showPath trims the name path in step.
            parentId = getExtractItemId();
            getData();

            // A search open while going up is closed the same way as on Home.
            if (isFilter) {
                binding.etSearch.setText("");
                searchVisible = false;
                Drawable icon = menuSearch.getIcon();
                if (icon != null) {
                    icon.mutate();
                    icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                binding.llSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_goods, menu);
        menuSearch = menu.findItem(R.id.menu_goods_search);
        menuGoodsMore = menu.findItem(R.id.menu_goods_more);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Toggles the search bar and tints the icon teal while it is open and white when closed.
        if (id == R.id.menu_goods_search) {
            searchVisible = !searchVisible;
            Drawable icon = menuSearch.getIcon();
            if (icon != null) {
                icon.mutate();
                if (searchVisible) {
                    icon.setColorFilter(getResources().getColor(R.color.teal_200), PorterDuff.Mode.SRC_ATOP);
                } else {
                    icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
            binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }

        if (id == R.id.menu_goods_more) {
            OptionGoodsMenu(findViewById(item.getItemId()), menuItemId -> {

                if (menuItemId == R.id.menu_export_to_excel) {
                    // On API 23 to 28 writing the export needs the storage permission at run time;
                    // when it is missing it is requested and this tap exports nothing. Other
                    // versions skip the check.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            // The export needs rows on screen, and in the search result while
                            // searching, although the exported rows cover all items.
                            if (isFilter && filterGroupDataList.size() == 0) {
                                AppConstants.showToast(getString(R.string.add_your_goods));
                                return;
                            }
                            if (groupDataList.size() == 0) {
                                AppConstants.showToast(getString(R.string.add_your_goods));
                                return;
                            }
                            fetchItemExcelGoodsList();
                        }
                    } else {
                        if (isFilter && filterGroupDataList.size() == 0) {
                            AppConstants.showToast(getString(R.string.add_your_goods));
                            return;
                        }
                        if (groupDataList.size() == 0) {
                            AppConstants.showToast(getString(R.string.add_your_goods));
                            return;
                        }
                        fetchItemExcelGoodsList();
                    }
                }
                if (menuItemId == R.id.menu_list_setting) {
                    // Settings are snapshotted before the dialog so OK can tell which of them
                    // changed.
                    boolean hideZeroEntries = AppPref.isHideZeroEntries();
                    boolean isSowBarcode = AppPref.isShowBarcode();
                    boolean isSowDescription = AppPref.isShowDescription();
                    boolean isShowMiniQuantity = AppPref.isShowMiniQuantity();
                    int itemShow = AppPref.getItemShow();

                    AllDialog.ListSettingCommonDialog(this, 1, getString(R.string.list_setting), new OnTwoButtonDialogClick() {
                        @Override
                        public void onOk() {
                            boolean isHideZeroEntries = hideZeroEntries != AppPref.isHideZeroEntries();
                            boolean isShowBarcode = isSowBarcode != AppPref.isShowBarcode();
                            boolean isShowDescription = isSowDescription != AppPref.isShowDescription();
                            boolean isShowMiniQty = isShowMiniQuantity != AppPref.isShowMiniQuantity();
                            boolean isItemShow = itemShow != AppPref.getItemShow();
                            // This local isRefresh is separate from the field of the same name.
                            // Display-only changes just redraw the rows; a change to hide-zero
                            // needs a new query because that filter lives in the SQL.
                            boolean isRefresh = isShowBarcode || isShowDescription || isItemShow || isShowMiniQty;
                            if (isRefresh) {
                                menuBinding.menuShowMiniQuantity.setText(getString(AppPref.isShowMiniQuantity() ? R.string.hide_mini_quantity : R.string.show_mini_quantity));
                                adapter.notifyDataSetChanged();
                            }
                            if (isHideZeroEntries && adapter != null) {
                                if (isFilter) {
                                    getFilterData(SearchValue);
                                } else {
                                    getData();
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                if (menuItemId == R.id.menu_show_mini_quantity) {
                    // The toggle is saved at once, the popup label flipped and the rows redrawn.
                    AppPref.setShowMiniQuantity(!AppPref.isShowMiniQuantity());
                    menuBinding.menuShowMiniQuantity.setText(getString(AppPref.isShowMiniQuantity() ? R.string.hide_mini_quantity : R.string.show_mini_quantity));
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                if (menuItemId == R.id.menu_show_group) {
                    // Showing or hiding groups changes the queries, so the current search or level
                    // is reloaded.
                    AppPref.setShowGroup(!AppPref.isShowGroup());
                    menuBinding.menuShowGroup.setText(getString(AppPref.isShowGroup() ? R.string.hide_groups : R.string.show_groups));
                    if (adapter != null) {
                        if (isFilter) {
                            getFilterData(SearchValue);
                        } else {
                            getData();
                        }
                    }
                }
                // Opens the help screen with the goods title and the help image name it should
                // show.
                if (menuItemId == R.id.menu_help) {
                    Intent intent = new Intent(mContext, HelpActivity.class);
                    intent.putExtra("title", getString(R.string.goods));
                    intent.putExtra("HelpHint", "goods_item_help.jpg");
                    startActivity(intent);
                }

            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates a fresh popup on every call and stores its binding in menuBinding. Each entry
     * forwards its own view id to the listener and dismisses the popup; onOptionsItemSelected
     * compares those ids with R.id values.
     */
    public void OptionGoodsMenu(View view, OnItemOptionClickListener itemOptionClickListener) {
        menuBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_goods_menu, null, false);
        PopupWindow popup = new PopupWindow(menuBinding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        int offsetX = -153;
        int offsetY = 0;
        popup.showAsDropDown(view, offsetX, offsetY);
        // Labels name the action the next tap performs, from the current AppPref values.
        menuBinding.menuShowGroup.setText(getString(AppPref.isShowGroup() ? R.string.hide_groups : R.string.show_groups));
        menuBinding.menuShowMiniQuantity.setText(getString(AppPref.isShowMiniQuantity() ? R.string.hide_mini_quantity : R.string.show_mini_quantity));

        menuBinding.menuImportFromPhoneStorage.setOnClickListener(view1 -> {
            itemOptionClickListener.onItemOptionClick(view1.getId());
            popup.dismiss();
        });

        menuBinding.menuExportToExcel.setOnClickListener(view1 -> {
            itemOptionClickListener.onItemOptionClick(view1.getId());
            popup.dismiss();
        });

        menuBinding.menuListSetting.setOnClickListener(view1 -> {
            itemOptionClickListener.onItemOptionClick(view1.getId());
            popup.dismiss();
        });

        menuBinding.menuShowMiniQuantity.setOnClickListener(view12 -> {
            itemOptionClickListener.onItemOptionClick(view12.getId());
            popup.dismiss();
        });

        menuBinding.menuShowGroup.setOnClickListener(view13 -> {
            itemOptionClickListener.onItemOptionClick(view13.getId());
            popup.dismiss();
        });

        menuBinding.menuHelp.setOnClickListener(view14 -> {
            itemOptionClickListener.onItemOptionClick(view14.getId());
            popup.dismiss();
        });

    }

    /**
     * Enters or leaves multi-select; the selection is cleared both ways and the menus hide while
     * selecting. Callers pass (true, VISIBLE, GONE) on entry and (false, GONE, VISIBLE) on exit.
     */
    public void isMultiDeleteVisible(boolean isVisibleDeleteMode, int isVisibleToolbarOption, int isVisibleBottomOption) {
        isMultiSelectModeOn = isVisibleDeleteMode;
        adapter.setMultiSelectModeOn(isVisibleDeleteMode);
        adapter.setSelectedClear();
        menuSearch.setVisible(!isVisibleDeleteMode);
        menuGoodsMore.setVisible(!isVisibleDeleteMode);
        binding.docActionOption.setVisibility(isVisibleToolbarOption);
        binding.fabGroupItem.setVisibility(isVisibleBottomOption);
        binding.bottomAppBar.setVisibility(isVisibleBottomOption);
    }

    /**
     * Goes up one level in the id path and returns the new current group id. Example: "/a/b"
     * becomes "/a" and returns "a"; "/a" becomes "" and returns null, the top level. The path must
     * not be empty, since lastIndexOf would return -1.
     */
    public String getExtractItemId() {
        String tempPath = sbId.toString();
        String ascPath = sbId.substring(0, tempPath.lastIndexOf('/'));
        sbId = new StringBuilder(ascPath);
        showPath();
        return TextUtils.isEmpty(ascPath) ? null : ascPath.substring((ascPath.lastIndexOf('/') + 1));
    }

    /**
     * Trims the display path the same way: "/ Tools/ Nails" becomes "/ Tools"; when it becomes
     * empty the path bar is hidden.
     */
    public void showPath() {
        String tempPath = sbName.toString();
        String ascPath = sbName.substring(0, tempPath.lastIndexOf('/'));
        sbName = new StringBuilder(ascPath);
        binding.txtNavigatePath.setText(sbName.toString());
        if (TextUtils.isEmpty(ascPath)) {
            binding.hsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the given list in place by the option and direction saved in AppPref. Groups always
     * come before items. Options 101 name, 102 barcode and 103 quantity compare groups with groups
     * and items with items; 104 description, 105 purchase price and 106 sale price compare only
     * items. Direction 0 sorts like the ascending value, and an unknown option leaves the list as
     * it is.
     */
    public void SortingGoodsList(boolean isNotifyDataSetChanged, List<Object> groupDataList) {
        if (isNotifyDataSetChanged) {
            adapter.notifyDataSetChanged();
        }
        int optionName = AppPref.getGoodsSortOptionName();
        int sortValue = AppPref.getGoodsSortValue();

        switch (optionName) {
            case 101: // name
                // Name: 1 ascending, 2 descending, both ignoring case.
                if (sortValue == 1) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g1.getGroupName().compareToIgnoreCase(g2.getGroupName());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemName().compareToIgnoreCase(i2.getItemMaster().getItemName());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });

                } else if (sortValue == 2) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g2.getGroupName().compareToIgnoreCase(g1.getGroupName());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i2.getItemMaster().getItemName().compareToIgnoreCase(i1.getItemMaster().getItemName());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g1.getGroupName().compareToIgnoreCase(g2.getGroupName());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemName().compareToIgnoreCase(i2.getItemMaster().getItemName());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                }
                break;
            case 102: // barcode
                // Barcode and quantity use 3 for ascending and 4 for descending.
                if (sortValue == 3) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g1.getGroupBarcode().compareToIgnoreCase(g2.getGroupBarcode());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemBarcode().compareToIgnoreCase(i2.getItemMaster().getItemBarcode());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });

                } else if (sortValue == 4) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g2.getGroupBarcode().compareToIgnoreCase(g1.getGroupBarcode());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i2.getItemMaster().getItemBarcode().compareToIgnoreCase(i1.getItemMaster().getItemBarcode());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return g1.getGroupBarcode().compareToIgnoreCase(g2.getGroupBarcode());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemBarcode().compareToIgnoreCase(i2.getItemMaster().getItemBarcode());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                }
                break;
            case 103: // quantity
                if (sortValue == 3) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return Double.compare(g1.getGroupItemQuantity(), g2.getGroupItemQuantity());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemQuantity(), i2.getItemQuantity());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });

                } else if (sortValue == 4) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return Double.compare(g2.getGroupItemQuantity(), g1.getGroupItemQuantity());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i2.getItemQuantity(), i1.getItemQuantity());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof GoodsGroup && o2 instanceof GoodsGroup) {
                            GoodsGroup g1 = (GoodsGroup) o1;
                            GoodsGroup g2 = (GoodsGroup) o2;
                            return Double.compare(g1.getGroupItemQuantity(), g2.getGroupItemQuantity());
                        } else if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemQuantity(), i2.getItemQuantity());
                        } else if (o1 instanceof GoodsGroup && o2 instanceof ItemCombine) {
                            return -1;
                        } else if (o1 instanceof ItemCombine && o2 instanceof GoodsGroup) {
                            return 1;
                        }
                        return 0;
                    });
                }
                break;
            case 104: // description
                // Description and the two prices exist only on items, so groups sort ahead of
                // items.
                if (sortValue == 1) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemDescription().compareToIgnoreCase(i2.getItemMaster().getItemDescription());
                        }
                        // Boolean.compare(o2 is a group, o1 is a group): a group against an item
                        // gives compare(false, true) = -1, so the group goes first; two groups
                        // give 0 and keep their order because Collections.sort is stable.
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });

                } else if (sortValue == 2) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i2.getItemMaster().getItemDescription().compareToIgnoreCase(i1.getItemMaster().getItemDescription());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return i1.getItemMaster().getItemDescription().compareToIgnoreCase(i2.getItemMaster().getItemDescription());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                }
                break;
            case 105: // purchase price
                // Prices compare as doubles, 3 ascending and 4 descending, with groups kept ahead
                // as above.
                if (sortValue == 3) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemMaster().getItemPurchasePrise(), i2.getItemMaster().getItemPurchasePrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });

                } else if (sortValue == 4) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i2.getItemMaster().getItemPurchasePrise(), i1.getItemMaster().getItemPurchasePrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemMaster().getItemPurchasePrise(), i2.getItemMaster().getItemPurchasePrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                }
                break;
            case 106: // sale price
                if (sortValue == 3) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemMaster().getItemSalesPrise(), i2.getItemMaster().getItemSalesPrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });

                } else if (sortValue == 4) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i2.getItemMaster().getItemSalesPrise(), i1.getItemMaster().getItemSalesPrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                } else if (sortValue == 0) {
                    Collections.sort(groupDataList, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine i1 = (ItemCombine) o1;
                            ItemCombine i2 = (ItemCombine) o2;
                            return Double.compare(i1.getItemMaster().getItemSalesPrise(), i2.getItemMaster().getItemSalesPrise());
                        }
                        return Boolean.compare(o2 instanceof GoodsGroup, o1 instanceof GoodsGroup);
                    });
                }
                break;
        }
    }

    /**
     * Copy mode hides the search and more menus, the add-item button and the bottom bar; leaving
     * it restores them.
     */
    public void duringCopyModeVisibleLayout(boolean isCopyMode, boolean Visible, int bottonAppBarVisible) {
        this.isCopyMode = isCopyMode;
        menuSearch.setVisible(Visible);
        menuGoodsMore.setVisible(Visible);
        binding.fabGroupItem.setVisibility(bottonAppBarVisible);
        binding.bottomAppBar.setVisibility(bottonAppBarVisible);
    }

    /**
     * Opens the history of an item; a RESULT_OK reply carries the updated item, which replaces its
     * row by id in the full list and, while searching, in the search list too.
     */
    public void GotoItemHistory(ItemCombine itemCombine) {
        Intent intent = new Intent(mContext, ItemHistoryActivity.class);
        intent.putExtra("ItemCombine", itemCombine);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
                Intent data = result.getData();
                ItemCombine model = data.getParcelableExtra("ItemCombine");
                pos = indexOfItemCombine(groupDataList, model.getItemMaster().getItemId());
                if (isFilter) {
                    groupDataList.set(pos, model);
                    filterPos = indexOfItemCombine(filterGroupDataList, model.getItemMaster().getItemId());
                    if (filterPos != -1) {
                        filterGroupDataList.set(filterPos, model);
                        adapter.notifyItemChanged(filterPos);
                    }
                } else {
                    groupDataList.set(pos, model);
                    adapter.notifyItemChanged(pos);
                }
            }
        });
    }

    /**
     * Fills the totals bar from groupDataList only, so a search does not change it. Items add
     * their stock times each price; groups add the values getQuantity computed. Example: an item
     * of 3 with purchase price 2.50 and sale price 4.00 adds 7.50 and 12.00. The refresh flags are
     * set to the given value.
     */
    public void totalQuantityAmount(boolean isupdateDb) {
        Constant.REFRESH_GOODS_AMOUNT = isupdateDb;
        Constant.REFRESH_DOCUMENTS_COUNT = isupdateDb;
        double totalQty = groupDataList.stream().mapToDouble(object -> {
            double mQty = 0;
            if (object instanceof ItemCombine) {
                ItemCombine combine = (ItemCombine) object;
                mQty = combine.getItemQuantity();
            } else if (object instanceof GoodsGroup) {
                GoodsGroup combine = (GoodsGroup) object;
                mQty = combine.getGroupItemQuantity();
            }
            return mQty;
        }).sum();
        binding.txtTotalQty.setText("QTY: " + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty));

        double totalPurchaseAmount = groupDataList.stream().mapToDouble(object -> {
            double mPurchaseAmount = 0;
            if (object instanceof ItemCombine) {
                ItemCombine combine = (ItemCombine) object;
                mPurchaseAmount = combine.getItemQuantity() * combine.getItemMaster().getItemPurchasePrise();
            } else if (object instanceof GoodsGroup) {
                GoodsGroup combine = (GoodsGroup) object;
                mPurchaseAmount = combine.getPurchasePrice();
            }
            return mPurchaseAmount;
        }).sum();

        double totalSalesAmount = groupDataList.stream().mapToDouble(object -> {
            double mSalesAmount = 0;
            if (object instanceof ItemCombine) {
                ItemCombine combine = (ItemCombine) object;
                mSalesAmount = combine.getItemQuantity() * combine.getItemMaster().getItemSalesPrise();
            } else if (object instanceof GoodsGroup) {
                GoodsGroup combine = (GoodsGroup) object;
                mSalesAmount = combine.getSalePrice();
            }
            return mSalesAmount;
        }).sum();


        binding.txtTotalAmount.setText("TOTAL: " + AppConstants.getAmountWithCurrencyFormat(totalPurchaseAmount) + "/" + AppConstants.getAmountWithCurrencyFormat(totalSalesAmount));
    }

    /**
     * Index of the first item with the given id, or -1; groups are skipped, so a group and an item
     * with the same id never clash.
     */
    public int indexOfItemCombine(List<Object> list, String findId) {
        int selectTabPos = -1;
        selectTabPos = IntStream.range(0, list.size()).filter(i -> list.get(i) instanceof ItemCombine && ((ItemCombine) list.get(i)).getItemMaster().getItemId().equals(findId)).findFirst().orElse(-1);
        return selectTabPos;
    }

    /**
     * Index of the first group with the given id, or -1; items are skipped.
     */
    public int indexOfGoodsGroup(List<Object> list, String findId) {
        int selectTabPos = -1;
        selectTabPos = IntStream.range(0, list.size()).filter(i -> list.get(i) instanceof GoodsGroup && ((GoodsGroup) list.get(i)).getGroupId().equals(findId)).findFirst().orElse(-1);
        return selectTabPos;
    }

    /**
     * initExcel runs on the calling thread, the sheet is filled on an io thread, and closeExcel
     * writes and closes on the main thread. Errors while filling are printed and swallowed, so
     * closeExcel still writes whatever cells were added.
     */
    private void GenerateExcel(String csvFile, int actionType) {
        initExcel(csvFile, actionType);
        disposable.add(Observable.fromCallable(() -> {
            try {
                fillExcelData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> closeExcel()));
    }

    /**
     * Bottom sheet offering open, share and save; each sets actionType before GenerateExcel,
     * because initExcel and closeExcel both branch on it.
     */
    private void OpenDialogExcel() {
        AppConstants.deleteRootFolder(mContext);
        csvFile = "Excel_" + System.currentTimeMillis() + ".xls";
        // This local binding shadows the activity's binding inside the method.
        DialogExcelActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_excel_action, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                actionType = 0;
                // The file is opened from closeExcel, once it is written.
                try {
                    GenerateExcel(AppConstants.getExcelFileName(stores.getStoreName()), actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.llShare.setOnClickListener(view -> {
            dialog.cancel();
            actionType = 1;
            // The file is shared from closeExcel, once it is written.
            try {
                GenerateExcel(AppConstants.getExcelFileName(stores.getStoreName()), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                actionType = 2;
                try {
                    GenerateExcel(AppConstants.getExcelFileName(stores.getStoreName()), actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the workbook for the chosen action: open and share write to a file under the root
     * folder from AppConstants, save writes to a stream opened on a content Uri from AppConstants.
     * Cell formats are then built once for fillExcelData.
     */
    private void initExcel(String csvFile, int actionType) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);

        if (actionType == 0) {
            file = new File(AppConstants.getRootFile(this), csvFile);
            try {
                workbook = Workbook.createWorkbook(file, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (actionType == 1) {
            file = new File(AppConstants.getRootFile(this), csvFile);
            try {
                workbook = Workbook.createWorkbook(file, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (actionType == 2) {
            uri = AppConstants.getFileUriforexcel(this, csvFile);
            try {
                outputStream = getContentResolver().openOutputStream(uri, "rw");
                workbook = Workbook.createWorkbook(outputStream, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //create new work sheet
        workbook.createSheet("StockInventory List", 0);
        // Index 0 is the sheet just created.
        excelSheet = workbook.getSheet(0);

        //right-aligned row style
        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned and shrink-to-fit; used for the quantity and price columns.
        writableCellFormatRow = new WritableCellFormat(headerFont);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont redHeaderFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(redHeaderFont);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont greenHeaderFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(greenHeaderFont);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //common header style
        WritableFont normalFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(normalFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont redFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(redFont);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont greenFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(greenFont);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //blue header style
        WritableFont blueFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(blueFont);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        //green header style
        WritableFont blueIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(blueIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Bold red header font.
        WritableFont blueOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(blueOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        CellView cv = new CellView();
        cv.setFormat(writableCellFormatHeader);
        cv.setFormat(writableCellFormatHeaderRed);
        cv.setFormat(writableCellFormatHeaderGreen);
        cv.setFormat(writableCellFormatHeaderBlue);
        cv.setFormat(writableCellFormatHeaderIN);
        cv.setFormat(writableCellFormatHeaderOUT);
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
    }

    /**
     * Row 0 holds the headers and each export row goes on the next row, so n rows fill rows 1 to
     * n. Every cell is a text label; quantities and prices are written as formatted strings. The
     * price columns appear only when AppPref.getUserPrices() is true.
     */
    private void fillExcelData() {


        addLabel(excelSheet, 0, 0, "Item", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Barcode", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Group", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Description", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Store", writableCellFormatHeader);
        addLabel(excelSheet, 6, 0, "Min.Quantity", writableCellFormatHeader);
        if (AppPref.getUserPrices()) {
            addLabel(excelSheet, 7, 0, "Purchase Price", writableCellFormatHeader);
            addLabel(excelSheet, 8, 0, "Sale Price", writableCellFormatHeader);
        }

        int m = 0;
        for (int i = 0; i < itemExcelGoodsList.size(); i++) {
            m++;
            ExcelDataModel model = itemExcelGoodsList.get(i);
            addLabel(excelSheet, 0, m, model.getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, m, model.getItemBarcode(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, m, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getItemQuantity()), writableCellFormatRow);
            addLabel(excelSheet, 3, m, model.getGroupName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, m, model.getItemDescription(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, m, model.getStoreName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 6, m, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getItemMiniQuantity()), writableCellFormatRow);
            if (AppPref.getUserPrices()) {
                addLabel(excelSheet, 7, m, AppConstants.getAmountWithCurrencyFormat(model.getItemPurchasePrise()), writableCellFormatRow);
                addLabel(excelSheet, 8, m, AppConstants.getAmountWithCurrencyFormat(model.getItemSalesPrise()), writableCellFormatRow);
            }

        }

        sheetAutoFitColumns(excelSheet);

    }

    /**
     * Turns on autosize for each column holding at least one non-empty cell; longestStrLen only
     * records whether such a cell exists.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        int columns = sheet.getColumns();
        for (int i = 0; i < columns; i++) {
            Cell[] column = sheet.getColumn(i);
            if (column.length == 0)
                continue;
            int longestStrLen = -1;

            /* Find the widest cell in the column. */
            for (Cell cell : column) {
                String contents = cell.getContents();
                if (contents == null) {
                    continue;
                }

                if (contents.length() > longestStrLen) {
                    if (!contents.isEmpty()) {
                        longestStrLen = contents.trim().length();
                    }
                }
            }

            /* If no column width found, just move along. */
            if (longestStrLen == -1)
                continue;

            CellView colView = sheet.getColumnView(i);
            colView.setAutosize(true);
            sheet.setColumnView(i, colView);
        }
    }


    /**
     * Adds a numeric cell at (column, row); a write error is printed and the cell skipped.
     */
    private void addNumber(WritableSheet excelSheet, int column, int row, double value, WritableCellFormat writableCellFormat) {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, value, writableCellFormat);
        try {
            excelSheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a text cell at (column, row); a write error is printed and the cell skipped.
     */
    private void addLabel(WritableSheet excelSheet, int column, int row, String label, WritableCellFormat writableCellFormat) {
        Label lables;
        lables = new Label(column, row, label, writableCellFormat);

        try {
            excelSheet.addCell(lables);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on the passed format object itself, not on a copy, before the label is
     * added.
     */
    private void addLabel(WritableSheet excelSheet, int column, int row, String label, WritableCellFormat writableCellFormat, Border border, BorderLineStyle borderLineStyle) {
        Label lables;
        try {
            writableCellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        lables = new Label(column, row, label, writableCellFormat);
        try {
            excelSheet.addCell(lables);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * write must come before close. For action 2 the stream is closed last, after the workbook.
     * A failed write shows failed_to_export and nothing is opened or shared.
     */
    private void closeExcel() {
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }

        try {
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else if (actionType == 2) {
                // For save the file is already at the Uri; the snackbar offers to view it,
                // granting read access to the viewer.
                Snackbar.make(binding.getRoot(), getString(R.string.ReportGeneratedAlert), Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                        startActivity(Intent.createChooser(intent, "Open Report Using"));
                    }
                }).show();
            }
            // The workbook is closed before the stream it writes to.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
            if (written && (actionType == 0 || actionType == 1)) {
                // The written file is handed out through the app's FileProvider authority as a
                // content Uri rather than a file path.
                Uri downloaded_mp3 = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
                if (actionType == 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.setDataAndType(downloaded_mp3, "application/vnd.ms-excel");
                    startActivity(Intent.createChooser(intent, "Open file"));
                } else {
                    // Share sends the file as a stream to the single app package fixed by
                    // setPackage.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/vnd.ms-excel");
                    intent.setPackage("com.google.android.gm");
                    intent.putExtra(Intent.EXTRA_STREAM, downloaded_mp3);
                    startActivity(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


}
