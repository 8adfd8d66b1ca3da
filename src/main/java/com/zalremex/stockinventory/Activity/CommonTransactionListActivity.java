/*
 * Shows and edits the lines of one stock document (incoming, outgoing, transfer or stock count)
 * together with its header fields. documentCombine is the working copy and oldDocumentCombine a
 * snapshot taken at start; header edits change only the working copy until back is pressed, when a
 * difference is written through saveDocDetail. ItemMasterList holds every line and
 * filterItemDataList the last search result, and the adapter shows one of them as isFilter says;
 * lines added, edited or deleted on other screens are merged into these lists and the totals
 * recomputed. Spreadsheet export runs initExcel, then fillExcelData on an io thread, then
 * closeExcel, sharing the workbook fields and actionType.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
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
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.CustomClass.DatePickerDialogFragment;
import com.zalremex.stockinventory.CustomClass.StoresForTransaferDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityCommonTransactionListBinding;
import com.zalremex.stockinventory.databinding.DialogExcelActionBinding;
import com.zalremex.stockinventory.databinding.PopInsideDocumentMenuBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ExcelDocumentDataModel;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that a camera grant for request code 1008 or 1009
 * resumes the scan that asked for it; mContext, database, disposable and activityLauncher are
 * inherited rather than declared here.
 */
public class CommonTransactionListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    ActivityCommonTransactionListBinding binding;
    /**
     * documentCombine is replaced by a whole new object whenever the add-item, scanner or
     * missing-item screens return, so any code keeping an older reference would see stale values.
     */
    DocumentCombine oldDocumentCombine, documentCombine;
    /**
     * The total sums cast every element to ItemCombine, so only ItemCombine lines may be put in
     * this list.
     */
    List<Object> ItemMasterList = new ArrayList<>(); //Normal Document Data list
    List<Object> filterItemDataList = new ArrayList<>();//Filter Data List
    /**
     * Shows either ItemMasterList or filterItemDataList; the positions it reports to the click
     * handlers index whichever list it currently shows.
     */
    GoodsListAdapter adapter;
    /**
     * menuSearch is kept so its icon can be tinted when the search bar is toggled.
     */
    MenuItem menuSearch, menuSort;
    /**
     * isFilter is true from a tap on the search button until the search text is cleared, and
     * click, long-click and sort use it to pick the list that matches adapter positions.
     * isNewDocument turns false once any line is added, and isFromItemHistory narrows quantity
     * totals to one item.
     */
    boolean isNewDocument, isFilter, isFromItemHistory;
    /**
     * isVisible is true while the properties panel is collapsed, so it names what the next header
     * tap will do: expand it.
     */
    boolean searchVisible = false, isVisible = true;
    /**
     * Flags from the most recent line edit; isAmountUpdate is also handed back to the caller by
     * saveDocDetail.
     */
    boolean isUpdateQuantity = false, isAmountUpdate = false;
    /**
     * Scratch indexes set during delete and edit handling: pos in ItemMasterList and filterPos in
     * filterItemDataList, each -1 when the line is absent.
     */
    int pos, filterPos;
    /**
     * Last quantity total computed by totalQuantityOfItem.
     */
    double totalQuantity = 0;
    Stores stores;
    /**
     * Trimmed text of the last search that was run; containsItemFilter reads it after a line edit.
     */
    String SearchValue = "";
    /**
     * Export rows, loaded for the whole document just before the export dialog opens, whatever
     * search is applied.
     */
    List<ExcelDocumentDataModel> itemCombineList = new ArrayList<>();
    private WritableCellFormat writableCellFormatRow, writableCellFormatRowRed, writableCellFormatRowGreen, writableCellFormatHeader, writableCellFormatHeaderRed, writableCellFormatHeaderGreen,
            writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderOUT;
    /**
     * Workbook state shared by initExcel, fillExcelData and closeExcel for one export at a time:
     * file is set for open and share, uri and outputStream for save.
     */
    WritableWorkbook workbook;
    private WritableSheet excelSheet;
    Uri uri;
    OutputStream outputStream;
    File file;
    /**
     * 0 means open, 1 share and 2 save; set by the export dialog before GenerateExcel and read
     * again later by closeExcel and openOrShareExcel.
     */
    int actionType = 0;
    /**
     * Binding of the most recently shown popup menu; each OptionDocMenu call replaces it.
     */
    PopInsideDocumentMenuBinding menuBinding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_transaction_list);
        // Reads the document and the two flags from the launching intent, then takes the snapshot;
        // setToolbar, init and every listener read documentCombine set here.
        documentCombine = getIntent().getParcelableExtra("DocumentCombine");
        isNewDocument = getIntent().getBooleanExtra("isNewDocument", false);
        isFromItemHistory = getIntent().getBooleanExtra("isFromItemHistory", false);
        // Current store, compared with a transfer's destination to make the lines read-only when
        // the transfer is viewed from the destination side.
        stores = AppPref.getCurrentStore();
        setDocumentProperties(documentCombine);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, documentCombine.getDocumentNameWithNumber(), binding.toolbar);
        // The no-data view gets only an image and a prompt picked by document type; a type outside
        // 1 to 4 keeps the layout defaults.
        binding.nodata.txtxDescription.setVisibility(View.GONE);
        switch (documentCombine.getDocumentType()) {
            case 1://IN
                Glide.with(mContext).load(R.drawable.nodata_incoming_new).into(binding.nodata.imgNodata);
                binding.nodata.txtNoData.setText(getString(R.string.add_incoming_item));
                break;
            case 2://OUT
                Glide.with(mContext).load(R.drawable.nodata_outgoing_new).into(binding.nodata.imgNodata);
                binding.nodata.txtNoData.setText(getString(R.string.add_outgoing_item));
                break;
            case 3://TRANSFER
                Glide.with(mContext).load(R.drawable.nodata_transfer).into(binding.nodata.imgNodata);
                binding.nodata.txtNoData.setText(getString(R.string.add_transfer_item));
                break;
            case 4://STOCK
                Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
                binding.nodata.txtNoData.setText(getString(R.string.add_stock_taking_item));
                break;
        }
    }

    @Override
    public void init() {
        // LoadDocumentProperties binds the header model first; setRecyclerView must run before
        // getData, whose result handler calls adapter.setObjectList.
        LoadDocumentProperties();
        setRecyclerView();
        getData();
        // With the always-show-header preference the panel starts expanded and isVisible is false,
        // so the first header tap collapses it.
        if (AppPref.getAlwaysDocumentHeader()) {
            isVisible = false;
            binding.llProperties.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.up_arrow).into(binding.imgArrow);
        }
        binding.etSearch.setHint(getString(R.string.search));
    }

    @Override
    public void setViewListener() {
        //Search Action
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing never runs a search: non-empty text only reveals the search button, while
                // emptied text, where spaces count as empty, drops the filter and restores the
                // full list.
                String strSearch = String.valueOf(s);
                int drawable = TextUtils.isEmpty(strSearch.trim()) ? R.drawable.ic_search : R.drawable.ic_back;
                Glide.with(mContext).load(drawable).into(binding.imgClose);
                binding.search.setVisibility(TextUtils.isEmpty(strSearch.trim()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(strSearch.trim())) {
                    isFilter = false;
                }
                if (TextUtils.isEmpty(strSearch.trim())) {
                    adapter.setObjectList(ItemMasterList);
                    binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Acts only while a search is applied; clearing the text here also fires the watcher
        // above, which restores the same full list.
        binding.imgClose.setOnClickListener(view -> {
            if (isFilter) {
                binding.etSearch.setText("");
                adapter.setObjectList(ItemMasterList);
                binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                isFilter = false;
            }
        });
        binding.searchBarcode.setOnClickListener(view -> {
            // A scanned barcode only fills the search box and the user still taps search. Without
            // camera permission, code 1009 is requested and onPermissionsGranted repeats this same
            // launch.
            if (isHasPermissions(mContext, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(mContext, FullScreenScannerActivity.class);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        binding.etSearch.setText(data.getStringExtra("barcode"));
                    }
                });
            } else {
                requestPermissions(mContext, getString(R.string.scanner_permission), 1009, Manifest.permission.CAMERA);
            }
        });
        binding.search.setOnClickListener(view -> {
            // isFilter is set before the query; getFilterData returns at once when the trimmed
            // text is empty, leaving the shown list as it was.
            isFilter = true;
            if (adapter != null) {
                SearchValue = binding.etSearch.getText().toString().trim();
                getFilterData(SearchValue);
            }
        });
        //use Documents Property
        binding.llDocProperties.setOnClickListener(view -> {
            // Toggles the properties panel and its arrow; isVisible is flipped afterwards, so it
            // keeps naming the next action.
            if (isVisible) {
                binding.llProperties.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.up_arrow).into(binding.imgArrow);
            } else {
                binding.llProperties.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.down_arrow).into(binding.imgArrow);
            }
            isVisible = !isVisible;
        });
        //Set Document Date
        binding.documentDate.setOnClickListener(view -> new DatePickerDialogFragment(documentCombine.getDocumentDateTime(), dateTimeMillis -> {
            // The picker opened at the document's current date; the new time goes only to
            // documentCombine and the field, and reaches the database through saveDocDetail when
            // back is pressed.
            binding.documentDate.setText(AppConstants.getFormattedDate(dateTimeMillis, Constant.REMINDER_DATE_FORMAT_));
            documentCombine.setDocumentDateTime(dateTimeMillis);
        }).show(getSupportFragmentManager(), "DatePicker"));
        //Set Document Number
        binding.documentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored trimmed on every keystroke; an empty number is replaced by a generated
                // one in saveDocDetail.
                documentCombine.setDocumentNumber(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //User Selection
        binding.editCustomer.setOnClickListener(view -> {
            // Type 1 opens the user picker in customer mode; the chosen user comes back through
            // onActivityResultData, as for the supplier picker below.
            Intent intent = new Intent(mContext, UserActivity.class);
            intent.putExtra("type", 1);// 1 For Customer
            intent.putExtra("isTransactionsMode", true);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    onActivityResultData(data);
                }
            });
        });
        //Supplier Selection
        binding.editSupplier.setOnClickListener(view -> {
            // Type 2 picks a supplier; the result follows the same path as the customer picker.
            Intent intent = new Intent(mContext, UserActivity.class);
            intent.putExtra("type", 2);// 2 For Supplier
            intent.putExtra("isTransactionsMode", true);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    onActivityResultData(data);

                }
            });

        });
        //Destination Store Selection
        binding.editDestinationStore.setOnClickListener(view -> {
            // The dialog receives the source store and the current destination; the choice changes
            // only documentCombine and the field until saveDocDetail writes it.
            StoresForTransaferDialogFragment storesDialogFragment = StoresForTransaferDialogFragment.newInstance(getString(R.string.destination_store), documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), object -> {
                Stores model = (Stores) object;
                documentCombine.setDestinationStoreId(model.getStoreId());
                documentCombine.setDestinationStoreName(model.getStoreName());
                binding.editDestinationStore.setText(model.getStoreName());
            });
            // Not cancelable, so back or an outside touch does not close it; it closes only
            // through its own controls.
            storesDialogFragment.setCancelable(false);
            storesDialogFragment.show(getSupportFragmentManager(), "BottomSheet");
        });
        /*
            Goto GoodsActivity for selecting items
         */
        binding.fabAddItem.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            // GoodsActivity gets the current document and the new-document flag, and returns an
            // updated Document plus the lines it created, inside a Bundle under itemDocTypeList.
            Intent intent = new Intent(this, GoodsActivity.class);
            intent.putExtra("isFromDocument", true);
            intent.putExtra("isNewDocument", isNewDocument);
            intent.putExtra("Document", documentCombine);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // Flags read elsewhere so that goods amounts and document counts are
                    // refreshed.
                    Constant.REFRESH_GOODS_AMOUNT = true;
                    Constant.REFRESH_DOCUMENTS_COUNT = true;
                    Intent data = result.getData();
                    documentCombine = data.getParcelableExtra("Document");
                    binding.setModel(documentCombine);
                    Bundle bundle = data.getBundleExtra("Bundle");
                    // Unchecked cast: the Bundle must carry a serializable list whose elements are
                    // ItemCombine, since the totals below cast each one.
                    List<Object> itemDocTypeList = (List<Object>) bundle.getSerializable("itemDocTypeList");
                    // Once any line exists the document has a database row, so later screens are
                    // told it is no longer new.
                    if (itemDocTypeList.size() > 0) {
                        isNewDocument = false;
                    }
                    // Returned lines are appended at the end without re-sorting. The returned
                    // Document replaces documentCombine (and the header's bound model), while the
                    // snapshot stays as it was.
                    ItemMasterList.addAll(itemDocTypeList);
                    adapter.notifyDataSetChanged();
                    binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                    documentCombine.setItemQuantity(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum());
                    documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
                    totalDocumentLineAmount(documentCombine.getItemQuantity());
                }
            });
        });
        binding.swPaid.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unlike the other header fields, the paid flag is written to the database at once
            // instead of on back.
            documentCombine.setPaid(isChecked);
            database.documentDao().updatePaidDocument(documentCombine.getDocumentId(), isChecked);
        });
    }

    /**
     * Load Document Property Related data
     */
    public void LoadDocumentProperties() {
        // Only turns views on; a view not named here keeps its layout visibility. Incoming (1)
        // gets the supplier field, outgoing (2) customer and discount, transfer (3) the
        // destination store.
        if (documentCombine.getDocumentType() == 1) {
            binding.editSupplier.setVisibility(View.VISIBLE);
            binding.inputSupplier.setVisibility(View.VISIBLE);
        }
        if (documentCombine.getDocumentType() == 2) {
            binding.inputCustomer.setVisibility(View.VISIBLE);
            binding.editCustomer.setVisibility(View.VISIBLE);
            binding.inputDiscount.setVisibility(View.VISIBLE);
            binding.editDiscount.setVisibility(View.VISIBLE);
        }
        // Transfers and stock counts have no paid state, so the switch is hidden for them and
        // shown for the rest.
        if (documentCombine.getDocumentType() == 3 || documentCombine.getDocumentType() == 4) {
            binding.swPaid.setVisibility(View.GONE);
        } else {
            binding.swPaid.setVisibility(View.VISIBLE);
        }
        if (documentCombine.getDocumentType() == 3) {
            binding.inputDestinationStore.setVisibility(View.VISIBLE);
            binding.editDestinationStore.setVisibility(View.VISIBLE);
        }
        // Binds the header fields to documentCombine; whenever documentCombine is replaced later,
        // setModel is called again so the header follows the new object.
        binding.setModel(documentCombine);
    }

    //set Recyclerview data
    public void setRecyclerView() {
        binding.rvItemList.setHasFixedSize(true);
        binding.rvItemList.setLayoutManager(new LinearLayoutManager(this));
        // The third argument is passed to the adapter as given. Click opens the line editor for an
        // ItemCombine; long-click offers delete.
        adapter = new GoodsListAdapter(mContext, ItemMasterList, 1, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int id, int pos) {
                // A transfer viewed from its destination store is read-only: taps and long-taps do
                // nothing.
                if (documentCombine.getDocumentType() == 3 && stores.getStoreId().equals(documentCombine.getDestinationStoreId())) {
                    return;
                }
                // pos indexes the list the adapter shows, so while a search is applied the line is
                // taken from the filtered list.
                Object object = isFilter ? filterItemDataList.get(pos) : ItemMasterList.get(pos);
                if (object instanceof ItemCombine) {
                    ItemCombine itemCombine = (ItemCombine) object;
                    Intent intent = new Intent(mContext, AddGroupItemActivity.class);
                    intent.putExtra("Item", itemCombine);
                    intent.putExtra("isCopyMode", false);
                    intent.putExtra("isFromDocument", true);
                    intent.putExtra("DocType", oldDocumentCombine.getDocumentType());
                    intent.putExtra("StoreId", oldDocumentCombine.getStoreId());
                    activityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            onActivityResultItemData(data);
                        }
                    });
                }
            }

            @Override
            public void onItemLongClicked(View view, int position) {
                if (documentCombine.getDocumentType() == 3 && stores.getStoreId().equals(documentCombine.getDestinationStoreId())) {
                    return;
                }
                // As for click, the position is read from whichever list is shown.
                Object object = isFilter ? filterItemDataList.get(position) : ItemMasterList.get(position);
                if (object instanceof ItemCombine) {
                    ItemCombine itemModel = (ItemCombine) object;
                    // Only the delete option is handled here; any other option ID does nothing.
                    AllDialog.OptionDialog(mContext, view, "DocumentInside", optionID -> {
                        if (optionID == R.id.txtDeleteDocumentInSide) {
                            //delete document inside item!
                            AllDialog.ConfirmationCommonDialog(mContext, getString(R.string.delete), getString(R.string.delete_document_inside_item_confirm, documentCombine.getDocumentNameWithNumber()), new OnTwoButtonDialogClick() {
                                @Override
                                public void onOk() {
                                    Constant.REFRESH_GOODS_AMOUNT = true;
                                    Constant.REFRESH_DOCUMENTS_COUNT = true;
                                    // The transaction row is deleted first; the lists are then
                                    // updated by tranId, because positions differ between the
                                    // filtered and full lists.
                                    database.transactionsDao().deleteTransactions(itemModel.getTranId());
                                    pos = indexOfItemCombine(ItemMasterList, itemModel.getTranId());
                                    // Filtered case: the line leaves both lists, but only the
                                    // filtered list is animated, being the one shown. Totals are
                                    // recomputed here only when the line was found in the filtered
                                    // list.
                                    if (isFilter) {
                                        if (pos != -1) {
                                            ItemMasterList.remove(pos);
                                        }
                                        filterPos = indexOfItemCombine(filterItemDataList, itemModel.getTranId());
                                        if (filterPos != -1) {
                                            filterItemDataList.remove(filterPos);
                                            adapter.notifyItemRemoved(filterPos);
                                            // Rebinds the rows after the removal so their
                                            // positions stay right. Example: removing index 2 of 5
                                            // leaves 4 rows, and rows from index 2 on are
                                            // refreshed.
                                            adapter.notifyItemRangeChanged(filterPos, filterItemDataList.size());
                                            binding.nodata.nodata.setVisibility(filterItemDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                            documentCombine.setItemQuantity(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum());
                                            documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
                                            totalDocumentLineAmount(documentCombine.getItemQuantity());
                                        }
                                        return;
                                    }
                                    // Unfiltered case: remove, animate and recompute totals over
                                    // the lines that remain.
                                    if (pos != -1) {
                                        ItemMasterList.remove(pos);
                                        adapter.notifyItemRemoved(pos);
                                        adapter.notifyItemRangeChanged(pos, ItemMasterList.size());
                                        binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                                        documentCombine.setItemQuantity(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum());
                                        documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
                                        totalDocumentLineAmount(documentCombine.getItemQuantity());
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                }
            }
        });
        binding.rvItemList.setAdapter(adapter);
        // Gives the adapter the document type so it can present lines accordingly.
        adapter.setDocumentType(documentCombine.getDocumentType());
        binding.rvItemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A dy of zero, as on a layout pass, also shows the button.
                if (dy > 0) {// Scrolling down
                    binding.fabAddItem.hide();
                } else {
                    binding.fabAddItem.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //Get All Document Item List
    public void getData() {
        // The lines are loaded into a new list on an io thread and copied into ItemMasterList on
        // the main thread, so the sort here skips the notify. Images are loaded with
        // one query per line. The totals bar shows the document's stored quantity, not a fresh
        // sum.
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
                    // The cast assumes the DAO returns ItemCombine rows; images are attached to
                    // each line before sorting.
                    List<Object> list = new ArrayList<>(database.documentDao().getDocumentWiseItem(documentCombine.getDocumentId()));
                    for (ItemCombine item : (List<ItemCombine>) (List<?>) list) {
                        item.setItemImages(database.itemImagesDao().getItemImages(item.getItemMaster().getItemId()));
                    }
                    SortingDocumentItemList(false, list);
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The dialog is dismissed first; the contents are then replaced in place, so
                    // ItemMasterList stays the same list object.
                    AllDialog.dismissDialog();
                    ItemMasterList.clear();
                    ItemMasterList.addAll(list);
                    adapter.setObjectList(ItemMasterList);
                    binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                    totalDocumentLineAmount(documentCombine.getItemQuantity());
                })));
    }

    public void getFilterData(String strSearch) {
        // Empty text returns before any dialog or query is started.
        if (TextUtils.isEmpty(strSearch))
            return;
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
                    List<Object> list = new ArrayList<>();
                    // search text is passed as bound arguments
                    String itemSearch = " and (ItemName like ? or ItemDescription like ? or ItemBarcode like ?) \n";
                    // The search text is wrapped for a substring match. Example: 'pen' becomes
                    // '%pen%', which matches 'Blue Pen' in name, description or barcode; SQLite
                    // LIKE ignores case for ASCII letters.
                    String likeValue = "%" + strSearch + "%";
                    // Joins each transaction of this document to its item and group, and takes as
                    // thumbnail the smallest image name per item. The ORDER BY here survives only
                    // when the saved sort option is none of 101 to 104, because the list is
                    // re-sorted below.
                    String sql = "select transactions.tranid,GroupName,transactions.doc_id,trans_datetime,ItemMaster.*,itemThumbnail,transactions.ItemQuantity,transactions.SalePrice,transactions.PurchasePrice,transactions.oldQty from transactions\n" +
                            "left join ItemMaster on ItemMaster.ItemId = transactions.itemId\n" +
                            "left join GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                            "LEFT JOIN (\n" +
                            "SELECT itemId,min(imageName) itemThumbnail from ItemImages\n" +
                            "GROUP By itemId\n" +
                            "ORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                            ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                            "where transactions.doc_id='" + documentCombine.getDocumentId() + "'\n" +
                            itemSearch +
                            "order by transactions.trans_datetime DESC";
                    // Three placeholders, three copies of likeValue, bound in order.
                    list.addAll(database.groupDao().getItemsRecords(new SimpleSQLiteQuery(sql, new Object[]{likeValue, likeValue, likeValue})));
                    SortingDocumentItemList(false, list);
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    AllDialog.dismissDialog();
                    // The filtered list is rebuilt and shown; ItemMasterList is not touched.
                    filterItemDataList.clear();
                    filterItemDataList.addAll(list);
                    adapter.setObjectList(filterItemDataList);
                    binding.nodata.nodata.setVisibility(filterItemDataList.size() > 0 ? View.GONE : View.VISIBLE);

                })));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document_inside, menu);
        menuSearch = menu.findItem(R.id.menu_search);
        menuSort = menu.findItem(R.id.menu_sort);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_search) {
            //perform search operation!
            searchVisible = !searchVisible;
            // mutate gives this menu item its own drawable state, so the tint does not leak to
            // other uses of the same icon; teal while the bar is open, white when closed.
            Drawable icon = menuSearch.getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(getResources().getColor(searchVisible ? R.color.teal_200 : R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }
        // Scanning here adds lines to the document through GotoScannerActivity; code 1008 resumes
        // that flow after a grant.
        if (itemId == R.id.menu_barcode_scan) {
            if (isHasPermissions(mContext, Manifest.permission.CAMERA)) {
                GotoScannerActivity();
            } else {
                requestPermissions(mContext, getString(R.string.scanner_permission), 1008, Manifest.permission.CAMERA);
            }
        }
        if (itemId == R.id.menu_inside_doc_more) {
            // optionID is the clicked view's id in pop_inside_document_menu (menuItemMissing,
            // menuSortBy, menuListSetting, menuExportToExcel, menuHelp).
            OptionDocMenu(findViewById(item.getItemId()), optionID -> {
                if (optionID == R.id.menuItemMissing) {
                    // The rules dialog is shown first only while the preference asks for it; both
                    // paths end in GotoItemMissing.
                    if (AppPref.isVisibleMissingItemAlertDialog()) {
                        AllDialog.copyItemDialog(mContext, 1, getString(R.string.attention), getString(R.string.item_missing_rules), object -> {
                            GotoItemMissing();
                        });
                    } else {
                        GotoItemMissing();
                    }
                }
                if (optionID == R.id.menuSortBy) {
                    // Sorts whichever list the adapter shows and notifies it; the other list keeps
                    // its order.
                    AllDialog.SortingDocumentInsideItem(mContext, object -> SortingDocumentItemList(true, isFilter ? filterItemDataList : ItemMasterList));
                }
                if (optionID == R.id.menuListSetting) {
                    // The four display settings are captured before the dialog so that, on OK, the
                    // adapter is redrawn only if at least one of them changed.
                    boolean isSowBarcode = AppPref.isShowBarcode();
                    boolean isSowDescription = AppPref.isShowDescription();
                    boolean isSowAmount = AppPref.isShowAmountItem();
                    boolean isSowItemsGroup = AppPref.isShowItemsGroup();
                    AllDialog.ListSettingCommonDialog(this, 3, getString(R.string.list_setting), new OnTwoButtonDialogClick() {
                        @Override
                        public void onOk() {
                            boolean isNotify = false;
                            if (isSowBarcode != AppPref.isShowBarcode()) {
                                isNotify = true;
                            }
                            if (isSowDescription != AppPref.isShowDescription()) {
                                isNotify = true;
                            }
                            if (isSowAmount != AppPref.isShowAmountItem()) {
                                isNotify = true;
                            }
                            if (isSowItemsGroup != AppPref.isShowItemsGroup()) {
                                isNotify = true;
                            }
                            if (isNotify) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                if (optionID == R.id.menuExportToExcel) {
                    // Either check stops the export: an empty filtered view, or a document with no
                    // lines. The export itself uses every line of the document.
                    if (isFilter && filterItemDataList.size() == 0) {
                        AppConstants.showToast(getString(R.string.no_item_add));
                        return;
                    }
                    if (ItemMasterList.size() == 0) {
                        AppConstants.showToast(getString(R.string.no_item_add));
                        return;
                    }
                    // Storage permission is requested only on API 23 to 28. The request uses code
                    // 1, on which onPermissionsGranted does not act, so the export starts only
                    // when the user chooses it again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        itemCombineList.clear();
                        // Export rows are loaded on the calling thread, before the dialog opens.
                        itemCombineList.addAll(database.documentDao().getDocumentWiseItemExcel(documentCombine.getDocumentId()));
                        OpenDialogExcel();
                    }
                }
                if (optionID == R.id.menuHelp) {
                    Intent intent = new Intent(mContext, HelpActivity.class);
                    intent.putExtra("title", getString(R.string.document_items));
                    // HelpActivity receives a title and the name of a help image.
                    intent.putExtra("HelpHint", "Document_Items_Help.jpg");
                    startActivity(intent);
                }
            });
        }
        // Every branch falls through to the superclass, so the return value always comes from it.
        return super.onOptionsItemSelected(item);
    }

    /*
     GoTo Scanner Activity For Add New Item
     */
    public void GotoScannerActivity() {
        // The scanner adds lines to this document and returns the same extras as GoodsActivity;
        // the handling below matches the add-item button, including totals over the whole list.
        Intent intent = new Intent(mContext, FullScreenScannerActivity.class);
        intent.putExtra("BatchOption", 2);//2 For Doc Add
        intent.putExtra("DocumentCombine", documentCombine);
        intent.putExtra("isNewDocument", isNewDocument);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
                Intent data = result.getData();
                documentCombine = data.getParcelableExtra("Document");
                binding.setModel(documentCombine);
                Bundle bundle = data.getBundleExtra("Bundle");
                List<Object> itemDocTypeList = (List<Object>) bundle.getSerializable("itemDocTypeList");

                if (itemDocTypeList.size() > 0) {
                    isNewDocument = false;
                }
                ItemMasterList.addAll(itemDocTypeList);
                adapter.notifyDataSetChanged();
                binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                documentCombine.setItemQuantity(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum());
                documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
                totalDocumentLineAmount(documentCombine.getItemQuantity());

            }
        });
    }

    //Popup Menu
    public void OptionDocMenu(View anchor, OnItemOptionClickListener optionListener) {
        // A new popup and its listeners are built on each call and shown below the anchor, shifted
        // horizontally by the given offset.
        menuBinding = (PopInsideDocumentMenuBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_inside_document_menu, null, false);
        final PopupWindow popupWindow = new PopupWindow(menuBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor, -153,  0);
        // The missing-item entry is shown only for stock counts (type 4).
        if(documentCombine.getDocumentType() == 4) {
            menuBinding.menuItemMissing.setVisibility(View.VISIBLE);
        }
        // Each entry passes its own view ID to optionListener, then dismisses the popup.
        menuBinding.menuItemMissing.setOnClickListener(view -> {
            optionListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuSortBy.setOnClickListener(view -> {
            optionListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuListSetting.setOnClickListener(view -> {
            optionListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuExportToExcel.setOnClickListener(view -> {
            optionListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuHelp.setOnClickListener(view -> {
            optionListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
    }

    /*
    Item Sorting Data
     */
    public void SortingDocumentItemList(boolean isNotifyAdapter, List<Object> arrGroupData) {
        // The saved option picks the key: 101 name, 102 barcode, 103 quantity, 104 description.
        // Name and description use values 1 (ascending) and 2 (descending), barcode and quantity
        // use 3 and 4, and 0 means ascending for all four; any other pair leaves the order
        // unchanged.
        int sortByOptionName = AppPref.getDocumentItemSortOptionName();
        int sortByOptionValue = AppPref.getDocumentItemSortValue();
        switch (sortByOptionName) {
            case 101:
                if (sortByOptionValue == 1) {//101 For Name
                    //Sorting by Name Ascending order! 1
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        // A pair that is not both ItemCombine compares equal; Collections.sort is
                        // stable, so such entries keep their relative order.
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            // Case is ignored. Example: 'apple', 'Banana', 'cherry' stay in that
                            // order, while plain compareTo would put 'Banana' first.
                            return str1.getItemMaster().getItemName().compareToIgnoreCase(str2.getItemMaster().getItemName());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 2) {
                    //Sorting by Name Descending order! 2
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str2.getItemMaster().getItemName().compareToIgnoreCase(str1.getItemMaster().getItemName());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 0) {
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str1.getItemMaster().getItemName().compareToIgnoreCase(str2.getItemMaster().getItemName());
                        }
                        return 0;
                    });
                }
                break;
            case 102:
                if (sortByOptionValue == 3) {//102 For Barcode
                    //Sorting by Barcode Ascending order! 3
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str1.getItemMaster().getItemBarcode().compareToIgnoreCase(str2.getItemMaster().getItemBarcode());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 4) {
                    //Sorting by Barcode Descending order! 4
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str2.getItemMaster().getItemBarcode().compareToIgnoreCase(str1.getItemMaster().getItemBarcode());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 0) {
                    //Sorting by Barcode Ascending order by default
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str1.getItemMaster().getItemBarcode().compareToIgnoreCase(str2.getItemMaster().getItemBarcode());
                        }
                        return 0;
                    });
                }
                break;
            case 103:
                if (sortByOptionValue == 3) {//103 For Quantity
                    //Sorting by Quantity Ascending order! 3
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            // Double.compare orders numerically. Example: 10, 2.5, -1 sorted
                            // ascending gives -1, 2.5, 10.
                            return Double.compare(str1.getItemQuantity(), str2.getItemQuantity());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 4) {
                    //Sorting by Quantity Descending order! 4
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return Double.compare(str2.getItemQuantity(), str1.getItemQuantity());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 0) {
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return Double.compare(str1.getItemQuantity(), str2.getItemQuantity());
                        }
                        return 0;
                    });
                }
                break;
            case 104:
                if (sortByOptionValue == 1) {//104 For Description
                    //Sorting by Description Ascending order! 1
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str1.getItemMaster().getItemDescription().compareToIgnoreCase(str2.getItemMaster().getItemDescription());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 2) {
                    //Sorting by Description Descending order! 2
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str2.getItemMaster().getItemDescription().compareToIgnoreCase(str1.getItemMaster().getItemDescription());
                        }
                        return 0;
                    });
                } else if (sortByOptionValue == 0) {
                    Collections.sort(arrGroupData, (o1, o2) -> {
                        if (o1 instanceof ItemCombine && o2 instanceof ItemCombine) {
                            ItemCombine str1 = (ItemCombine) o1;
                            ItemCombine str2 = (ItemCombine) o2;
                            return str1.getItemMaster().getItemDescription().compareToIgnoreCase(str2.getItemMaster().getItemDescription());
                        }
                        return 0;
                    });
                }
                break;
        }
        // Worker-thread callers pass false and let the main thread refresh the adapter; menu
        // sorting passes true.
        if (isNotifyAdapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Check Item contains in filter list
     */
    public boolean containsItemFilter(ItemCombine itemCombine) {
        // Case-insensitive substring test of the item name against SearchValue. Example: 'Blue
        // Pen' with 'PEN' gives true; an empty SearchValue matches any name.
        return itemCombine.getItemMaster().getItemName().toLowerCase().contains(SearchValue.toLowerCase());
    }

    public void onActivityResultItemData(Intent data) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        // The editor returns the edited line and two flags saying whether its quantity or amount
        // changed.
        ItemCombine itemCombine = data.getParcelableExtra("Item");
        isUpdateQuantity = data.getBooleanExtra("isUpdateQuantity", false);
        isAmountUpdate = data.getBooleanExtra("isAmountUpdate", false);
        // Located by tranId in the full list, because the clicked position may belong to the
        // filtered list.
        pos = indexOfItemCombine(ItemMasterList, itemCombine.getTranId());
        // documentCombine's totals are recomputed over the full list, filtered or not, only when
        // the editor reports a quantity or amount change.
        if (isFilter) {
            ItemMasterList.set(pos, itemCombine);
            filterPos = indexOfItemCombine(filterItemDataList, itemCombine.getTranId());
            // The edited line stays in the filtered view only if its name still matches the
            // search; otherwise it leaves the filtered list but stays in ItemMasterList.
            if (containsItemFilter(itemCombine) && filterPos != -1) {
                filterItemDataList.set(filterPos, itemCombine);
                adapter.notifyItemChanged(filterPos);
            } else if (filterPos != -1) {
                filterItemDataList.remove(filterPos);
                adapter.notifyItemRemoved(filterPos);
                adapter.notifyItemRangeChanged(filterPos, filterItemDataList.size());
                binding.nodata.nodata.setVisibility(filterItemDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
            totalQuantityOfItem(isUpdateQuantity || isAmountUpdate);
            totalDocumentLineAmount(documentCombine.getItemQuantity());
            return;
        }
        ItemMasterList.set(pos, itemCombine);
        adapter.notifyItemChanged(pos);
        totalQuantityOfItem(isUpdateQuantity || isAmountUpdate);
        // The totals bar is redrawn from documentCombine's stored quantity in both branches.
        totalDocumentLineAmount(documentCombine.getItemQuantity());

    }

    @Override
    public void onBackPressed() {
        // Any difference from the snapshot, as judged by DocumentCombine.equals, goes through
        // saveDocDetail, which finishes with RESULT_OK. With no difference the screen closes
        // without setting a result, as does a new document that never got a line (no Document row
        // exists for it yet).
        if (TextUtils.isEmpty(documentCombine.getDocumentId())) {
            super.onBackPressed();
        } else if (!documentCombine.equals(oldDocumentCombine)) {
            saveDocDetail();
        } else {
            super.onBackPressed();
        }
    }

    //GoTo ItemMissing Activity
    public void GotoItemMissing() {
        // The missing-item screen for this document returns added lines in the same shape as
        // GoodsActivity; they are merged and totalled the same way.
        Intent intent = new Intent(mContext, ItemMissingActivity.class);
        intent.putExtra("DocumentCombine", documentCombine);
        intent.putExtra("isNewDocument", isNewDocument);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
                Intent data = result.getData();
                documentCombine = data.getParcelableExtra("Document");
                binding.setModel(documentCombine);
                Bundle bundle = data.getBundleExtra("Bundle");
                List<Object> itemDocTypeList = (List<Object>) bundle.getSerializable("itemDocTypeList");
                if (itemDocTypeList.size() > 0) {
                    isNewDocument = false;
                }
                ItemMasterList.addAll(itemDocTypeList);
                adapter.notifyDataSetChanged();
                binding.nodata.nodata.setVisibility(ItemMasterList.size() > 0 ? View.GONE : View.VISIBLE);
                documentCombine.setItemQuantity(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum());
                documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
                totalDocumentLineAmount(documentCombine.getItemQuantity());
            }
        });
    }

    /**
     * Called from setBinding with the document read from the launching intent.
     */
    public void setDocumentProperties(DocumentCombine documentCombine) {
        // Snapshot taken before any edit. onBackPressed compares against it to decide whether to
        // save. The item editor reads its type and store, because
        // documentCombine itself is replaced by the object returned from the add-item, scanner and
        // missing-item screens.
        this.oldDocumentCombine = new DocumentCombine(documentCombine);
    }

    //Method for if document property data changed then save in table!
    public void saveDocDetail() {
        // Runs on an io thread behind a progress dialog. The document row is keyed by
        // documentCombine's id, since a new document gets its id only when its first line is
        // added. The result is set and the screen finished only after the writes complete,
        // so the caller receives the saved document and the isAmountUpdate flag.
        AllDialog.DataListProgressDialog(mContext, () -> new CompositeDisposable().add(Observable.fromCallable(() -> {
                    // An empty number is filled from the document-number DAO's maximum for this
                    // document type, formatted by getDocNumberFormat.
                    if (TextUtils.isEmpty(documentCombine.getDocumentNumber())) {
                        documentCombine.setDocumentNumber(AppConstants.getDocNumberFormat(String.valueOf(database.documentNumberDao().createMaxDocumentNumber(documentCombine.getDocumentType()))));
                    }
                    // Writes date, number, comments, user and destination store to the row with
                    // this document id.
                    database.documentDao().updateDocumentItem(documentCombine.getDocumentDateTime(), documentCombine.getDocumentNumber(), documentCombine.getComments(), documentCombine.getUserId(), documentCombine.getDestinationStoreId(), documentCombine.getDocumentId());
                    if (documentCombine.getDocumentType() == 2) {
                        // For outgoing documents the discount is written through the user DAO,
                        // keyed by the selected user's id.
                        database.userDao().updateDocUserItem(documentCombine.getDiscount(), documentCombine.getUserId());
                    }
                    if (documentCombine.getDocumentType() == 3) {
                        // For transfers the destination store is also passed to the transactions
                        // DAO along with the document id.
                        database.transactionsDao().updateTransferTransactionStore(documentCombine.getDocumentId(), documentCombine.getDestinationStoreId());
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    AllDialog.dismissDialog();
                    // The launching intent is reused as the result, so its original extras go back
                    // too, with DocumentCombine overwritten by the saved copy.
                    Intent intent = getIntent();
                    intent.putExtra("DocumentCombine", documentCombine);
                    // isAmountUpdate is the flag from the most recent line edit, false if none
                    // happened.
                    intent.putExtra("isAmountUpdate", isAmountUpdate);
                    setResult(RESULT_OK, intent);
                    finish();
                })));
    }

    public void totalQuantityOfItem(boolean isUpdateQuantity) {
        // Does nothing when no change was reported; the parameter shadows the field of the same
        // name.
        if (isUpdateQuantity) {
            if (isFromItemHistory) {
                // From item history only lines of the document's item count toward quantity.
                // Example: item A qty 2 and item B qty 3, with itemId A, give 2; the amount still
                // sums every line.
                totalQuantity = ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemMaster().getItemId().equals(documentCombine.getItemId()) ? ((ItemCombine) c).getItemQuantity() : 0).sum();
            } else {
                totalQuantity = ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity()).sum();
            }
            documentCombine.setItemQuantity(totalQuantity);
            documentCombine.setAmount(ItemMasterList.stream().mapToDouble(c -> ((ItemCombine) c).getItemQuantity() * (((ItemCombine) c).getPurchasePrice())).sum());
        }
    }

    public void onActivityResultData(Intent data) {
        User user = data.getParcelableExtra("User");
        // Both name fields get the user's name; only the one visible for this document type is
        // seen.
        documentCombine.setUserId(user.getUserId());
        binding.editSupplier.setText(user.getName());
        binding.editCustomer.setText(user.getName());
        // The discount comes from the user record and is shown with the price decimal setting.
        binding.editDiscount.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), user.getDiscount()));
        documentCombine.setUserName(user.getName());
        documentCombine.setDiscount(user.getDiscount());
    }

    public void totalDocumentLineAmount(double totalQuantity) {
        // The entry count always uses ItemMasterList, so it shows every line while a search is
        // applied; the quantity is whatever the caller passes.
        binding.txtNumberOfLine.setText("TOTAL ENTRIES: " + ItemMasterList.size());
        binding.txtDocQtyTotal.setText("QTY: " + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQuantity));
        double docAmount = 0;
        // Outgoing documents are valued at sale price, all others at purchase price. Example: 2 ×
        // 5.00 and 3 × 4.00 give 22.00; non-ItemCombine entries add 0.
        if (documentCombine.getDocumentType() == 2) {
            docAmount = ItemMasterList.stream().mapToDouble(object -> {
                if (object instanceof ItemCombine) {
                    ItemCombine itemCombine = (ItemCombine) object;
                    return itemCombine.getItemQuantity() * (itemCombine.getSalePrice());
                } else {
                    return 0;
                }
            }).sum();
        } else {
            docAmount = ItemMasterList.stream().mapToDouble(object -> {
                if (object instanceof ItemCombine) {
                    ItemCombine itemCombine = (ItemCombine) object;
                    return itemCombine.getItemQuantity() * (itemCombine.getPurchasePrice());
                } else {
                    return 0;
                }
            }).sum();
        }
        binding.txtDocAmount.setText("TOTAL: " + AppConstants.getAmountWithCurrencyFormat(docAmount));
    }

    public int indexOfItemCombine(List<Object> items, String TranId) {
        // Returns the first index whose ItemCombine has an equal tranId, or -1 when none does or
        // the list is empty.
        return IntStream.range(0, items.size()).filter(i -> items.get(i) instanceof ItemCombine && ((ItemCombine) items.get(i)).getTranId().equals(TranId)).findFirst().orElse(-1);
    }

    private void GenerateExcel(String filename, int actionType) {
        // The workbook is created on the calling thread, cells are written on an io thread, and
        // closeExcel runs back on the main thread after the write pass.
        initExcel(filename, actionType);
        disposable.add(io.reactivex.Observable.fromCallable(() -> {
                    // Exceptions while filling are printed and swallowed, so closeExcel still runs
                    // with whatever cells were added; the emitted value is ignored.
                    try {
                        fillExcelData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> closeExcel()));
    }

    private void OpenDialogExcel() {
        AppConstants.deleteRootFolder(mContext);
        // This local binding shadows the activity's binding field and serves only the dialog
        // layout.
        DialogExcelActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_excel_action, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        binding.llOpen.setOnClickListener(view -> {
            bottomSheetDialog.cancel();
            // actionType is stored in the field before the export starts, because closeExcel and
            // openOrShareExcel read it after the asynchronous write.
            actionType = 0;
            try {
                // An exception thrown during setup is printed and the export stops there, with no
                // message to the user.
                GenerateExcel(AppConstants.getDocumentExcelFileName(documentCombine.getDocumentExcelName()), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file is opened from closeExcel, once it is written.
        });
        binding.llShare.setOnClickListener(view -> {
            bottomSheetDialog.cancel();
            actionType = 1;
            try {
                GenerateExcel(AppConstants.getDocumentExcelFileName(documentCombine.getDocumentExcelName()), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file is shared from closeExcel, once it is written.
        });
        binding.llSave.setOnClickListener(view -> {
            bottomSheetDialog.cancel();
            // Save writes through a content URI and ends with a snackbar in closeExcel instead of
            // opening the file.
            actionType = 2;
            try {
                GenerateExcel(AppConstants.getDocumentExcelFileName(documentCombine.getDocumentExcelName()), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //------------ Write To Excel Methods -------------
    private void initExcel(String filename, int actionType) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        // A fixed US English locale is given to the workbook settings.
        wbSettings.setLocale(new Locale("en", "US"));
        if (actionType == 0) {//Open
            // Open and share write a File under the app root folder, which openOrShareExcel later
            // exposes through a FileProvider.
            file = new File(AppConstants.getRootFile(this), filename);
            try {
                workbook = Workbook.createWorkbook(file, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (actionType == 1) {//Share
            file = new File(AppConstants.getRootFile(this), filename);
            try {
                workbook = Workbook.createWorkbook(file, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (actionType == 2) {//Save
            // Save writes to a stream opened on a content URI; the stream stays open until
            // closeExcel.
            uri = AppConstants.getFileUriforexcel(this, filename);
            try {
                outputStream = getContentResolver().openOutputStream(uri, "rw");
                workbook = Workbook.createWorkbook(outputStream, wbSettings);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // One sheet at index 0 receives all cells.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);
        WritableFont timesBoldUnderline;
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned, shrink-to-fit format used for the quantity and price cells.
        writableCellFormatRow = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Used by fillExcelData for text cells such as name, barcode, group, description and
        // store; long text wraps.
        writableCellFormatRowGreen = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Used for the title row; long titles wrap.
        writableCellFormatHeader = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        // Bold variants for header text, in blue, green and red.
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(timesBoldUnderline);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        timesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(timesBoldUnderline);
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

    private void fillExcelData() {
        // Row 0 holds the titles and export row i goes to sheet row i + 1; the post-incremented
        // column fills cells left to right.
        int row = 0;
        int column = 0;
        addLabel(excelSheet, column++, row, "Item", writableCellFormatHeader);
        addLabel(excelSheet, column++, row, "Barcode", writableCellFormatHeader);
        addLabel(excelSheet, column++, row, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, column++, row, "Group", writableCellFormatHeader);
        addLabel(excelSheet, column++, row, "Description", writableCellFormatHeader);
        addLabel(excelSheet, column++, row, "Store", writableCellFormatHeader);
        // The same preference decides the price columns in the title row and in each data row, so
        // columns line up. Example: with prices there are 8 columns (0 to 7), without them 6 (0 to
        // 5).
        if (AppPref.getUserPrices()) {
            addLabel(excelSheet, column++, row, "Purchase Price", writableCellFormatHeader);
            addLabel(excelSheet, column++, row, "Sale Price", writableCellFormatHeader);
        }
        //add Into The Sheet
        for (int i = 0; i < itemCombineList.size(); i++) {
            row++;
            column = 0;
            ExcelDocumentDataModel model = itemCombineList.get(i);
            addLabel(excelSheet, column++, row, model.getItemMaster().getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, column++, row, model.getItemMaster().getItemBarcode(), writableCellFormatRowGreen);
            // Quantity and prices are written as formatted text labels, not numeric cells.
            addLabel(excelSheet, column++, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getItemQuantity()), writableCellFormatRow);
            addLabel(excelSheet, column++, row, model.getGroupName(), writableCellFormatRowGreen);
            addLabel(excelSheet, column++, row, model.getItemMaster().getItemDescription(), writableCellFormatRowGreen);
            addLabel(excelSheet, column++, row, model.getStoreName(), writableCellFormatRowGreen);
            if (AppPref.getUserPrices()) {
                addLabel(excelSheet, column++, row, AppConstants.getAmountWithCurrencyFormat(model.getPurchasePrice()), writableCellFormatRow);
                addLabel(excelSheet, column++, row, AppConstants.getAmountWithCurrencyFormat(model.getSalePrice()), writableCellFormatRow);
            }
        }
        //need to call auto fit columns
        sheetAutoFitColumns(excelSheet);
    }

    public String calculateDocTypeWiseAmount(double Qty, double price) {
        // Example: quantity 2.5 at price 4 gives 10, then formatted with the app currency format.
        double total = Qty * price;
        return AppConstants.getAmountWithCurrencyFormat(total);
    }

    private void sheetAutoFitColumns(WritableSheet sheet) {
        // Walks every column; longestStrLen only records whether the column holds any non-empty
        // cell.
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) {
                continue;
            }
            int longestStrLen = -1;
            for (Cell cell : cells) {
                if (cell.getContents().length() > longestStrLen) {
                    String str = cell.getContents();
                    if (str == null || str.isEmpty()) {
                        continue;
                    }
                    longestStrLen = str.trim().length();
                }
            }
            // A column with only empty cells keeps its default width; the others get autosize.
            if (longestStrLen == -1) { // If there's no content in this column
                continue;
            }
            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    private void addNumber(WritableSheet sheet, int column, int row, double grade, WritableCellFormat cellFormat) {
        // Writes a numeric cell; a write error is printed and the cell is skipped.
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, grade, cellFormat);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat cellFormat) {
        // Writes a text cell at zero-based (column, row); a write error is printed and the cell is
        // skipped.
        Label label = new Label(column, row, s, cellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat cellFormat, Border border, BorderLineStyle lineStyle) {
        try {
            // The border is set on the format object itself, so every cell that shares this format
            // gets it.
            cellFormat.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, s, cellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens (actionType 0) or shares (1) the written workbook file.
     */
    private void openOrShareExcel() {
        // The authority must match the FileProvider declared for the app. file is the one
        // initExcel assigned.
        Uri fileUri = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
        if (actionType == 0) {
            Intent openFile = new Intent(Intent.ACTION_VIEW);
            // Grants the receiving app access to the content URI.
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // jxl writes the .xls format
            openFile.setDataAndType(fileUri, "application/vnd.ms-excel");
            // Shown through a chooser so the user picks the viewer.
            startActivity(Intent.createChooser(openFile, "Open file"));
        } else if (actionType == 1) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/vnd.ms-excel");
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The share intent is pinned to one app package, so no chooser is shown.
            sendIntent.setPackage("com.google.android.gm");
            startActivity(sendIntent);
        }
    }

    /**
     * The workbook must be written before it is closed, and the stream is closed after the
     * workbook; then an open or share goes ahead. A failed write shows failed_to_export and
     * nothing is opened or shared. Only a save shows the snackbar; its VIEW action opens uri,
     * which only the save branch of initExcel assigns.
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
                Snackbar.make(binding.getRoot(), getString(R.string.ReportGeneratedAlert), Snackbar.LENGTH_LONG).setAction("VIEW", view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    startActivity(Intent.createChooser(intent, "Open Report Using"));
                }).show();
            }
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
        if (written && (actionType == 0 || actionType == 1)) {
            openOrShareExcel();
        }
    }

    private boolean isHasPermissions(Context context, String... perms) {
        // Thin wrapper over EasyPermissions, used for the camera checks.
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions((Activity) context, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1008 resumes the add-by-scan flow and 1009 repeats the search-box scan; other codes,
        // such as the storage request 1, do nothing here.
        if (requestCode == 1008) {
            GotoScannerActivity();
        }
        if (requestCode == 1009) {
            Intent intent = new Intent(mContext, FullScreenScannerActivity.class);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    binding.etSearch.setText(data.getStringExtra("barcode"));
                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial, where the system will no longer ask, leads to the app-settings
        // dialog; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
