/*
 * Shows the inventory documents of the current store in a list, filtered by the document type
 * chosen in the spinner, and lets the user search, sort, create, edit, delete and export them to
 * .xls workbooks. getTransactionDocument rebuilds documentCombineList from a raw SQL query on an
 * io thread. The text and date-range searches copy matches into filterDocumentCombineList, and
 * isFilter tells every click, edit and delete handler which of the two lists the adapter positions
 * refer to. New documents and edits go through CommonTransactionListActivity, and the returned
 * document is merged back into both lists. Export writes through shared workbook, sheet, format
 * and stream fields, so each workbook must be initialised, filled and closed before the next one
 * starts.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.twigsntwines.daterangepicker.DatePickerDialog;
import com.zalremex.stockinventory.Adapter.CustomAdapter;
import com.zalremex.stockinventory.Adapter.DocumentListAdapter;
import com.zalremex.stockinventory.Adapter.SelectionStoresAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.CallbackListener.OnItemSaveClickListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.CustomClass.StoresDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityDocumentBinding;
import com.zalremex.stockinventory.databinding.DialogExcelActionBinding;
import com.zalremex.stockinventory.databinding.DialogTransferStoreBinding;
import com.zalremex.stockinventory.databinding.PopDocumentMenuBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ExcelDocumentDataModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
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

public class DocumentActivity extends BaseActivity {

    ActivityDocumentBinding binding;
    /**
     * Current store, read once in init. A store id of "0" means all stores: queries then skip the
     * store condition, and new documents need an explicit store choice.
     */
    Stores stores;

    DocumentListAdapter adapter;
    /**
     * Full result of the last type query. getTransactionDocument replaces this reference rather
     * than refilling it, so code holding the old list keeps stale rows until
     * setDocumentListAdapter is called with the new one.
     */
    List<DocumentCombine> documentCombineList = new ArrayList<>();
    /**
     * Rows shown while isFilter is true. It is cleared and refilled in place, so the adapter can
     * keep the same list object across searches.
     */
    List<DocumentCombine> filterDocumentCombineList = new ArrayList<>();
    List<String> listDocumentType;
    /**
     * Set only when a transfer store sheet is laid out, and read by onBackPressed and the sheet's
     * own buttons. It stays null until the first transfer sheet is shown.
     */
    BottomSheetBehavior behavior;

    MenuItem menuSearch, menuDocMore;
    boolean searchVisible = false;
    PopDocumentMenuBinding menuBinding;

    // 1 = date range, 2 = document number, 3 = comment, 4 = customer/supplier
    int filterBy = 1;
    /**
     * When true, adapter positions index filterDocumentCombineList instead of documentCombineList.
     * It is set by the search button and by the range field's watcher, and cleared by the close
     * icon, by an emptied search field and by each type reload.
     */
    boolean isFilter;
    /**
     * Lower-cased, trimmed query saved by the search button, so containsDocumentFilter can later
     * re-test an edited or new document against the same text.
     */
    String SearchValue = "";
    /**
     * Inclusive day bounds of the date-range filter, each passed through
     * AppConstants.getDateWithoutTime. Both are reset to 0 whenever the filter is cleared.
     */
    long calStart, calEnd;
    /**
     * While true, upward scrolling does not bring the add button back, and back press leaves
     * selection mode instead of the screen.
     */
    boolean isMultiSelectModeOn = false;
    /**
     * Recomputed on each multi-delete tap: whether any selected document has items, which changes
     * the confirmation text, and whether any is a transfer locked for this store, which cancels
     * the delete.
     */
    boolean documentHasItem = false, documentHasLock = false;


    // export to Excel
    File file;
    /**
     * Rows of the single document being written. The export path reloads it from the database
     * before each workbook, and both fill methods read it.
     */
    List<ExcelDocumentDataModel> ItemMasterList = new ArrayList<>();
    /**
     * Target of the save-to-storage path, from AppConstants.getFileUriforexcel. closeExcel also
     * uses it as the VIEW link when actionType is 2.
     */
    Uri uri;
    /**
     * Opened only by the save-to-storage paths. Both close methods close it after the workbook,
     * when it is not null.
     */
    OutputStream outputStream;
    WritableWorkbook workbook;
    /**
     * Rebuilt by each init method. The two fill methods use only the header, row and rowGreen
     * formats; the rest are created and put on a local CellView.
     */
    private WritableCellFormat writableCellFormatHeader, writableCellFormatRow, writableCellFormatRowRed,
            writableCellFormatRowGreen, writableCellFormatHeaderRed, writableCellFormatHeaderGreen,
            writableCellFormatHeaderIN, writableCellFormatHeaderOUT, writableCellFormatHeaderBlue;
    private WritableSheet excelSheet;
    /**
     * Export action chosen in the single-export dialog. It is read again in closeExcel and
     * openOrShareExcel after the background fill, so it must not change while an export runs.
     */
    int actionType = 0, actionMultiple = 0;
    /**
     * URIs of the workbooks written by the latest multi-document export. They are cleared at its
     * start and handed to the share call when every workbook is written.
     */
    ArrayList<Uri> selectedList = new ArrayList<>();

    @Override
    public void setBinding() {
        // Binds the layout and fills the empty-list placeholder with its image and text. These are
        // shown whenever the list on screen is empty.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_document);
        Glide.with(mContext).load(R.drawable.nodata_documents).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.add_your_document));
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.document), binding.toolbar);
    }

    @Override
    public void init() {
        setRecyclerView();
        // The spinner position doubles as the document type number in getTransactionDocument.
        // Position 0 adds no type condition, and positions 1 to 4 filter DocumentType by that
        // number, so the order of DocumentTypeList must follow the type numbers.
        listDocumentType = Arrays.asList(getResources().getStringArray(R.array.DocumentTypeList));
        CustomAdapter adapter = new CustomAdapter(getApplicationContext(), listDocumentType);
        binding.spinnerDocumentType.setAdapter(adapter);

        // Cached for the whole screen, so the store name label and every store check below use the
        // store selected when the screen was built.
        stores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(stores.getStoreName());
    }

    @Override
    public void setViewListener() {
        // Each spinner selection reloads the list from the database for that type and resets any
        // active search.
        binding.spinnerDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getTransactionDocument(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The main add button only toggles its menu. The four sub-buttons close it and start a
        // document of a fixed type.
        binding.fabadd.setOnMenuButtonClickListener(v -> {
            if (binding.fabadd.isOpened()) {
                binding.fabadd.close(true);
            } else {
                binding.fabadd.open(true);
            }
        });

        // Sub-buttons map to document types as follows: incoming 1, outgoing 2, transfer 3 and
        // stock taking 4. The number is stored on the new document and drives store selection in
        // fabNewDocumentClick.
        binding.fabIncoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fabadd.close(true);
                fabNewDocumentClick(1);
            }
        });

        binding.fabOutgoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fabadd.close(true);
                fabNewDocumentClick(2);
            }
        });

        binding.fabStockTaking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fabadd.close(true);
                fabNewDocumentClick(4);
            }
        });

        binding.fabTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fabadd.close(true);
                // A transfer is started only when storesDao reports a positive store count. A
                // count of zero or less shows the snackbar and creates nothing.
                if (database.storesDao().getStoreCount() <= 0) {
                    AppConstants.showSnackBar(DocumentActivity.this, "More than two store required for this action.");
                } else {
                    fabNewDocumentClick(3);
                }
            }
        });


        // Typing in the text field does not filter; only the search button does. Emptying the
        // field drops the filter and shows the full list again, so clearing by keyboard and by the
        // close icon end the same way.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                @SuppressLint("DefaultLocale") String value = String.valueOf(s);
                // The icon beside the field is a search glass while the field is empty and a back
                // arrow once it has text. The search button is shown only for non-empty text.
                Glide.with(mContext).load(TextUtils.isEmpty(value.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                binding.search.setVisibility(TextUtils.isEmpty(value.trim()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(value.trim()))
                    isFilter = false;

                if (TextUtils.isEmpty(value.trim())) {
                    adapter.setDocumentListAdapter(documentCombineList);
                    binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // isFilter follows whether this field holds text. The date picker fills the field through
        // setText, so picking a range switches filtering on before the filtered list is shown.
        binding.etSearchByRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                @SuppressLint("DefaultLocale") String value = String.valueOf(s);
                Glide.with(mContext).load(TextUtils.isEmpty(value.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                isFilter = !TextUtils.isEmpty(value.trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the range picker. On a pick, the field text is set first, which sets isFilter
        // through the watcher. Then both ends are reduced by getDateWithoutTime and used as
        // inclusive bounds. Picking the same day twice gives calStart equal to calEnd and lists
        // only documents whose reduced date equals that value.
        binding.etSearchByRange.setOnClickListener(v -> {
            FragmentManager fm = getSupportFragmentManager();
            DatePickerDialog datePickerFragmentDialog = DatePickerDialog.newInstance();
            datePickerFragmentDialog.show(fm, "Date Picker");
            datePickerFragmentDialog.setOnDateRangePickedListener((fromDate, toDate) -> {
                String value = "Period from " + AppConstants.getFormattedDate(fromDate.getTimeInMillis(), Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(toDate.getTimeInMillis(), Constant.RANGE_DATE_FORMAT);
                AppConstants.showSnackBar(this, value);
                binding.etSearchByRange.setText(value);
                calStart = AppConstants.getDateWithoutTime(fromDate.getTimeInMillis());
                calEnd = AppConstants.getDateWithoutTime(toDate.getTimeInMillis());
                SearchByRangeDate(calStart, calEnd);
            });
        });


        // Acts only while a filter is on. Emptying both fields fires their watchers too, and the
        // full list and its empty-state view are restored.
        binding.imgClose.setOnClickListener(v -> {
            if (isFilter) {
                binding.etSearch.setText("");
                binding.etSearchByRange.setText("");
                calStart = 0L;
                calEnd = 0L;
                adapter.setDocumentListAdapter(documentCombineList);
                binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                isFilter = false;
            }
        });

        // Switching the search mode always drops the current filter first. The setText calls reset
        // isFilter through the watchers, and the full list is shown again.
        binding.imgMore.setOnClickListener(v -> {
            AllDialog.OpenSearchOptionMenu(mContext, R.menu.popup_search_document, binding.imgMore, id -> {
                binding.etSearch.setText("");
                binding.etSearchByRange.setText("");
                calStart = 0L;
                calEnd = 0L;
                adapter.setDocumentListAdapter(documentCombineList);
                binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                // Menu ids set filterBy to 1 to 4. Any other id sets 0, which matches no case in
                // getFilterData or containsDocumentFilter, so a search in that mode returns
                // nothing.
                if (id == R.id.menu_by_date) {
                    filterBy = 1;
                } else if (id == R.id.menu_by_document_number) {
                    binding.etSearch.setHint(getString(R.string.by_document_number));
                    filterBy = 2;
                } else if (id == R.id.menu_by_comment) {
                    binding.etSearch.setHint(getString(R.string.by_comment));
                    filterBy = 3;
                } else if (id == R.id.menu_customer_supplier) {
                    binding.etSearch.setHint(getString(R.string.by_customer_supplier));
                    filterBy = 4;
                } else {
                    filterBy = 0;
                }

                // Mode 1 searches by date, so it shows the range field and clears its bounds. The
                // text modes show the free-text field instead.
                if (filterBy == 1) {
                    binding.etSearch.setVisibility(View.GONE);
                    binding.etSearchByRange.setText("");
                    calStart = 0L;
                    calEnd = 0L;
                    binding.etSearchByRange.setVisibility(View.VISIBLE);
                } else {
                    binding.etSearch.setVisibility(View.VISIBLE);
                    binding.etSearchByRange.setVisibility(View.GONE);
                }
            });
        });


        // Saves the query in lower case so that getFilterData and later containsDocumentFilter
        // calls compare it with lower-cased document fields. getFilterData returns at once on an
        // empty query.
        binding.search.setOnClickListener(v -> {
            isFilter = true;
            if (adapter != null) {
                SearchValue = binding.etSearch.getText().toString().toLowerCase().trim();
                getFilterData(SearchValue);
            }
        });


        // Deletes all selected documents after two checks. A selected transfer whose destination
        // is this store blocks the whole delete. Whether any selected document has items only
        // picks the confirmation text; both confirmations run the same delete and then
        // replacePurchaseAmount.
        binding.mcvDeleteDoc.setOnClickListener(v -> {
            List<DocumentCombine> checkList = adapter.getSelected();
            if (checkList.size() == 0) {
                AppConstants.showSnackBar(this, getString(R.string.SelectDocument));
                return;
            } else {
                documentHasItem = false;
                documentHasLock = false;
                for (DocumentCombine mDocumentCombine : checkList) {
                    int itemCount = database.documentDao().getDocumentItemsCount(mDocumentCombine.getDocumentId());
                    if (itemCount > 0) {
                        documentHasItem = true;
                    }

                    // A transfer (type 3) whose destination is the current store is locked here.
                    // Only the sending side may delete it.
                    if (mDocumentCombine.getDocumentType() == 3
                            && stores.getStoreId().equals(mDocumentCombine.getDestinationStoreId())) {
                        documentHasLock = true;
                    }
                }

                if (documentHasLock) {
                    AppConstants.showToast(getString(R.string.transfer_item_lock_msg));
                    return;
                }

                if (documentHasItem) {
                    AllDialog.ConfirmationCommonDialog(this, getString(R.string.delete), getString(R.string.delete_multi_document_confirm), new OnTwoButtonDialogClick() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onOk() {
                            // Removes database rows and list entries for every selected document,
                            // then calls replacePurchaseAmount once for the whole batch before
                            // closing the progress dialog.
                            AllDialog.DataListProgressDialog(DocumentActivity.this, () -> {
                                multiDocumentDeleteWithTransaction(checkList);
                                database.itemMasterDao().replacePurchaseAmount();
                                AllDialog.dismissDialog();
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    AllDialog.ConfirmationCommonDialog(this, getString(R.string.remove), getString(R.string.delete_select_document_confirm), new OnTwoButtonDialogClick() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onOk() {
                            AllDialog.DataListProgressDialog(DocumentActivity.this, () -> {
                                multiDocumentDeleteWithTransaction(checkList);
                                database.itemMasterDao().replacePurchaseAmount();
                                AllDialog.dismissDialog();
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                if (checkList.size() == 0) {
                    binding.docActionOption.setVisibility(View.GONE);
                }
            }
        });

        // Download passes action 1, which writes each workbook to a storage URI. Mail passes
        // action 0, which writes files under the app root folder and shares their FileProvider
        // URIs only when every workbook was written.
        binding.mcvDocDownload.setOnClickListener(v -> {
            List<DocumentCombine> checkList = adapter.getSelected();
            if (checkList.size() == 0) {
                AppConstants.showSnackBar(this, getString(R.string.SelectDocument));
                return;
            } else {
                if (extractExcelDocument(1, checkList))
                    Toast.makeText(mContext, "File Exported", Toast.LENGTH_SHORT).show();
            }
        });

        binding.mcvDocMail.setOnClickListener(v -> {
            List<DocumentCombine> checkList = adapter.getSelected();
            if (checkList.size() == 0) {
                AppConstants.showSnackBar(this, getString(R.string.SelectDocument));
                return;
            } else {
                if (extractExcelDocument(0, checkList))
                    AppConstants.shareMultipleImage(mContext, selectedList);
            }
        });

    }


    /**
     * Starts a new document of the given type. In the all-stores view ("0"), the user picks the
     * store first: from a store picker for types 1, 2 and 4 (its title depends on the type), or
     * from the transfer sheet for type 3. With a specific store, that store is used directly, and
     * transfers still open the sheet to choose a destination.
     */
    public void fabNewDocumentClick(int type){
        SplashActivity.isRated = true;
        DocumentCombine mDocumentCombine = new DocumentCombine();
        mDocumentCombine.setDocumentType(type);
        Stores stores = AppPref.getCurrentStore();
        if (stores.getStoreId().equals("0")) {
            String docTypeName = "";
            switch (mDocumentCombine.getDocumentType()) {
                case 1:
                    docTypeName = getString(R.string.destination_store);
                    break;

                case 2:
                    docTypeName = getString(R.string.sender_store);
                    break;

                // No title is needed for a transfer, because the transfer sheet below collects
                // both the sender and the destination.
                case 3:

                    break;

                case 4:
                    docTypeName = getString(R.string.select_store);
                    break;
            }

            if (mDocumentCombine.getDocumentType() == 3) {
                openStoreListForTransferBottomSheet(mDocumentCombine);
            } else {
                // The picker cannot be cancelled. The chosen store becomes the document's store
                // before the editor opens.
                StoresDialogFragment newFragment = StoresDialogFragment.newInstance(docTypeName, false, obj -> {
                    Stores mStores = (Stores) obj;
                    mDocumentCombine.setStoreId(mStores.getStoreId());
                    mDocumentCombine.setStoreName(mStores.getStoreName());
                    mNewDocumentCreate(mDocumentCombine);
                });
                newFragment.setCancelable(false);
                newFragment.show(getSupportFragmentManager(), "BottomSheet");
            }

        } else {
            mDocumentCombine.setStoreId(stores.getStoreId());
            mDocumentCombine.setStoreName(stores.getStoreName());
            if (mDocumentCombine.getDocumentType() == 3) {
                openStoreListForTransferBottomSheet(mDocumentCombine);
            } else {
                mNewDocumentCreate(mDocumentCombine);
            }
        }
    }


    /**
     * Writes one workbook per selected document on the calling thread, reading each document's
     * items from the database first. ItemMasterList and the workbook fields are overwritten for
     * every document, so each export must finish before the next starts. Returns false, after
     * showing failed_to_export, when any workbook was not written.
     */
    public boolean extractExcelDocument(int action, List<DocumentCombine> documentCombines){
        boolean written = true;
        // Only URIs from this run should be shared, so earlier ones are dropped.
        selectedList.clear();
        ItemMasterList = new ArrayList<>();
        binding.progressBar.setVisibility(View.VISIBLE);
        for (DocumentCombine mDocumentCombine : documentCombines) {
            ItemMasterList.clear();
            ItemMasterList.addAll(database.documentDao().getDocumentWiseItemExcel(mDocumentCombine.getDocumentId()));
            // "&=" keeps going after a failure. For three documents where the second fails,
            // written ends false, but the first and third are still written, and selectedList
            // holds three URIs.
            written &= GenerateExcelMultiple(AppConstants.getDocumentExcelFileName(mDocumentCombine.getDocumentExcelName()), action);
        }
        binding.progressBar.setVisibility(View.GONE);
        if (!written)
            AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
        return written;
    }

    /**
     * Deletes each document's transactions, then the document itself, and takes it out of the
     * in-memory lists. The refresh flags are raised first so other screens reload amounts and
     * counts.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void multiDocumentDeleteWithTransaction(List<DocumentCombine> documentCombines) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        for (DocumentCombine mDocumentCombine : documentCombines) {
            database.transactionsDao().deleteTransactionsByDocument(mDocumentCombine.getDocumentId());
            database.documentDao().deleteDocument(mDocumentCombine.getDocumentId());

            // Index of the first entry with the same document id, or -1 when it is not in the
            // list, for example when it was already removed.
            int position = IntStream.range(0, documentCombineList.size())
                    .filter(i -> documentCombineList.get(i).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                    .findFirst().orElse(-1);
            // When filtering, the document must leave both lists. continue skips the full-list
            // removal below, because it was already done here.
            if (isFilter) {
                if (position != -1) {
                    documentCombineList.remove(position);
                }
                position = IntStream.range(0, filterDocumentCombineList.size())
                        .filter(i -> filterDocumentCombineList.get(i).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                        .findFirst().orElse(-1);
                if (position != -1) {
                    filterDocumentCombineList.remove(position);
                }
                continue;
            }

            if (position != -1) {
                documentCombineList.remove(position);
            }
        }

        // Several rows may go in one pass, so a full refresh replaces per-row notifications. The
        // empty view then follows the adapter's remaining count.
        adapter.notifyDataSetChanged();
        binding.nodata.nodata.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        totalDocumentCount();
    }

    /**
     * Gives the new document the next number for its type from createMaxDocumentNumber, formatted
     * by getDocNumberFormat, and the current time. It then opens the editor as a new document.
     * Only a RESULT_OK result is merged into the list.
     */
    public void mNewDocumentCreate(DocumentCombine mDocumentCombine) {
        mDocumentCombine.setDocumentNumber(AppConstants.getDocNumberFormat(String.valueOf(database.documentNumberDao().createMaxDocumentNumber(mDocumentCombine.getDocumentType()))));
        mDocumentCombine.setDocumentDateTime(System.currentTimeMillis());
        Intent intent = new Intent(this, CommonTransactionListActivity.class);
        intent.putExtra("DocumentCombine", mDocumentCombine);
        intent.putExtra("isNewDocument", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onActivityResultData(result.getData());
            }
        });
    }

    /**
     * Copies into the filter list every document of the full list whose reduced date lies within
     * both bounds, ends included, and shows that list. Unlike getFilterData, it does not sort the
     * result.
     */
    public void SearchByRangeDate(long fromDate, long toDate) {
        filterDocumentCombineList.clear();
        for (DocumentCombine mDocumentCombine : documentCombineList) {
            if ((AppConstants.getDateWithoutTime(mDocumentCombine.getDocumentDateTime()) >= fromDate) && (AppConstants.getDateWithoutTime(mDocumentCombine.getDocumentDateTime()) <= toDate)) {
                filterDocumentCombineList.add(mDocumentCombine);
            }
        }
        adapter.setDocumentListAdapter(filterDocumentCombineList);
    }

    /**
     * Text search for modes 2 to 4. It runs on an io thread and compares lower-cased fields with
     * the lower-cased query using contains. With the query "inv", a document number "INV-0012"
     * matches because "inv-0012" contains it. Comments and names that are null or empty never
     * match.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void getFilterData(String strSearch) {
        if (TextUtils.isEmpty(strSearch)) {
            return;
        }
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(
                    Observable.fromCallable(() -> {
                                // This runs on the io thread into a new list. The adapter is
                                // handed the result only in the subscriber on the main thread.
                                List<DocumentCombine> list = new ArrayList<>();
                                for (DocumentCombine entityDocument : documentCombineList) {
                                    switch (filterBy) {
                                        case 2:
                                            if (entityDocument.getDocumentNumber().toLowerCase().contains(strSearch)) {
                                                list.add(entityDocument);
                                            }
                                            break;

                                        case 3:
                                            if (!TextUtils.isEmpty(entityDocument.getComments()))
                                                if (entityDocument.getComments().toLowerCase().contains(strSearch)) {
                                                    list.add(entityDocument);
                                                }
                                            break;

                                        case 4:
                                            if (!TextUtils.isEmpty(entityDocument.getUserName()))

                                                if (entityDocument.getUserName().toLowerCase().contains(strSearch)) {
                                                    list.add(entityDocument);
                                                }
                                            break;
                                    }
                                }
                                return list;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> {
                                // Back on the main thread, the matches replace the filter list's
                                // contents and are sorted by the saved sort option. No notify is
                                // needed, because setDocumentListAdapter follows.
                                AllDialog.dismissDialog();
                                filterDocumentCombineList.clear();
                                filterDocumentCombineList.addAll(list);
                                SortingDocumentList(false, filterDocumentCombineList);
                                adapter.setDocumentListAdapter(filterDocumentCombineList);
                                binding.nodata.nodata.setVisibility(filterDocumentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                            })
            );
        });
    }

    /**
     * Reloads the documents of the current store for the spinner position (0 meaning every type)
     * on an io thread, then resets search state and shows the sorted result.
     */
    public void getTransactionDocument(int position) {

        AllDialog.DataListProgressDialog(mContext, () -> {

            disposable.add(
                    Observable.fromCallable(() -> {

                                // Position 0 adds no condition. Any other position becomes
                                // DocumentType = position, for example " AND Document.DocumentType
                                // ='2'" for position 2.
                                String TransType = String.valueOf(position).equals("0") ? "" : " AND Document.DocumentType ='" + String.valueOf(position) + "' \n";
                                // With a specific store, a transfer sent by another store is
                                // matched on its destination, and every other document on its own
                                // store. For current store "5", a transfer from "2" to "5" and a
                                // document stored under "5" are both listed, while a transfer from
                                // "2" to "7" is not.
                                String storeCondition = stores.getStoreId().equals("0") ? " " : "  AND CASE WHEN DocumentType = 3  AND Document.StoreId<>'" + stores.getStoreId() + "'  THEN Document.DestinationStoreId ELSE Document.StoreId END ='" + stores.getStoreId() + "' \n";

                                // The inner subquery sums price times quantity per document, using
                                // purchase price for types 1, 3 and 4 and sale price otherwise. An
                                // outgoing document with 3 units at 10 and 1 unit at 5 gets amount
                                // 35. Documents without lines get 0 through ifnull.
                                String query = "SELECT DocumentId,StoreId,itemId,UserId,ItemQuantity,DocumentType,Comments,DocumentDateTime,DocumentNumber,DestinationStoreId,userName,StoreName,Discount,PurchasePrice,SalePrice,ifnull(amount,0)amount,isPaid,DestinationStoreName \n" +

                                        "            FROM (\n" +
                                        "            SELECT DocumentId,Document.StoreId,transactions.itemId,Document.UserId,ifnull(sum(transactions.ItemQuantity),0)ItemQuantity,DocumentType,Comments,\n" +
                                        "            max(DocumentDateTime)DocumentDateTime,DocumentNumber,Document.DestinationStoreId,ifnull(User.Name,'')userName,ifnull(Stores.StoreName,'')StoreName,User.Discount,transactions.PurchasePrice,transactions.SalePrice,amount,isPaid,ifnull(Destination.StoreName,'')DestinationStoreName \n" +
                                        "            FROM Document \n" +
                                        "            LEFT JOIN transactions on transactions.doc_id = Document.DocumentId \n" +
                                        "            LEFT JOIN Stores on Stores.StoreId = Document.StoreId \n" +
                                        "            LEFT JOIN Stores as Destination on Destination.StoreId = Document.DestinationStoreId \n" +
                                        "            LEFT JOIN User on User.UserId = Document.UserId \n" +
                                        "            LEFT JOIN ( \n" +
                                        "            SELECT Doc_Id,sum(amount)amount FROM ( \n" +
                                        "            SELECT Doc_Id,((CASE WHEN  DocumentType In ('1','3','4') THEN PurchasePrice ELSE SalePrice END) * (ItemQuantity)) as amount FROM Document \n" +
                                        "            LEFT JOIN transactions on transactions.doc_id = Document.DocumentId \n" +
                                        "            where 1=1 " + storeCondition + "            ) \n" +
                                        "            GROUP BY Doc_Id \n" +
                                        "            ) T ON  T.Doc_Id = Document.DocumentId \n" +
                                        "            where  1  = 1 " + TransType + storeCondition + "            group by Document.DocumentId \n" +
                                        "            order by DocumentDateTime DESC \n" +
                                        "           )";

                                SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(query);
                                // The list reference is replaced off the main thread. The adapter
                                // only receives the new list in the subscriber, and the returned
                                // boolean is ignored.
                                documentCombineList = database.documentDao().getDocumentTypeWiseList(sqLiteQuery);
                                return false;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {

                                AllDialog.dismissDialog();
                                // A fresh list invalidates any filter list, so both fields, the
                                // bounds and isFilter are reset before it is shown.
                                binding.etSearch.setText("");
                                binding.etSearchByRange.setText("");
                                calStart = 0L;
                                calEnd = 0L;
                                isFilter = false;
                                // The SQL already orders by newest date, but the saved sort option
                                // is applied on top, so the option decides the order on screen.
                                SortingDocumentList(false, documentCombineList);
                                adapter.setDocumentListAdapter(documentCombineList);
                                binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                                totalDocumentCount();
                            })
            );
        });

    }


    /**
     * The adapter starts with the still-empty full list. The type query later supplies the real
     * rows through setDocumentListAdapter.
     */
    public void setRecyclerView() {
        binding.rvDocument.setHasFixedSize(true);
        binding.rvDocument.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocumentListAdapter(getApplicationContext(), documentCombineList, 0, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int id, int pos) {
                // Positions refer to whichever list the adapter shows, so the filter list is used
                // while isFilter is true.
                DocumentCombine mDocumentCombine = isFilter ? filterDocumentCombineList.get(pos) : documentCombineList.get(pos);
                Intent intent = new Intent(DocumentActivity.this, CommonTransactionListActivity.class);
                intent.putExtra("DocumentCombine", mDocumentCombine);
                // An edited document comes back as the DocumentCombine extra. It replaces the
                // entry with the same id, and in filter mode it is re-tested against the current
                // filter.
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Constant.REFRESH_GOODS_AMOUNT = true;
                        Constant.REFRESH_DOCUMENTS_COUNT = true;
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        DocumentCombine mCurrentDocumentCombine = data.getParcelableExtra("DocumentCombine");
                        int position = IntStream.range(0, documentCombineList.size())
                                .filter(i -> documentCombineList.get(i).getDocumentId().equals(mCurrentDocumentCombine.getDocumentId()))
                                .findFirst().orElse(-1);

                        // While filtering, the full list always gets the new version. The filtered
                        // row is updated if the document still matches, and removed with range
                        // notifications if it no longer does, for example after its comment was
                        // changed so it loses the searched text.
                        if (isFilter) {
                            documentCombineList.set(position, mCurrentDocumentCombine);
                            position = IntStream.range(0, filterDocumentCombineList.size())
                                    .filter(i -> filterDocumentCombineList.get(i).getDocumentId().equals(mCurrentDocumentCombine.getDocumentId()))
                                    .findFirst().orElse(-1);

                            if (containsDocumentFilter(mCurrentDocumentCombine) && position != -1) {
                                filterDocumentCombineList.set(position, mCurrentDocumentCombine);
                                adapter.notifyItemChanged(position);
                            } else if (position != -1) {
                                filterDocumentCombineList.remove(position);
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(position, filterDocumentCombineList.size());
                                binding.nodata.nodata.setVisibility(filterDocumentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
                            }

                            return;
                        }

                        // Without a filter, the adapter shows the full list, so its index is also
                        // the adapter position.
                        if (position != -1) {
                            documentCombineList.set(position, mCurrentDocumentCombine);
                            adapter.notifyItemChanged(position);
                        }

                    }
                });
            }

            @Override
            public void onItemLongClicked(View view, int position) {
                // Long press opens the per-document options: Excel export or delete.
                AllDialog.OptionDialog(mContext, view, "Document", id -> {
                    DocumentCombine mDocumentCombine = isFilter ? filterDocumentCombineList.get(position) : documentCombineList.get(position);

                    if (id == R.id.txtExport_to_excel) {
                        // On API 23 to 28, a missing storage permission is requested instead of
                        // exporting. The user has to choose the export again after granting it.
                        if ((Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) &&
                                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            // Rows are loaded on the main thread before the action dialog opens.
                            // The chosen action then writes ItemMasterList as it stands.
                            ItemMasterList.clear();
                            ItemMasterList.addAll(database.documentDao().getDocumentWiseItemExcel(mDocumentCombine.getDocumentId()));
                            OpenDialogExcel(mDocumentCombine.getDocumentExcelName());
                        }

                    } else if (id == R.id.txtDeleteDocument) {
                        // Same lock rule as the multi-delete: a transfer whose destination is this
                        // store cannot be deleted here.
                        if (mDocumentCombine.getDocumentType() == 3
                                && stores.getStoreId().equals(mDocumentCombine.getDestinationStoreId())) {
                            AppConstants.showToast(getString(R.string.transfer_item_lock_msg));
                            return;
                        } else {
                            int itemCount = database.documentDao().getDocumentItemsCount(mDocumentCombine.getDocumentId());
                            if (itemCount > 0) {
                                // With items, the stronger delete text is shown. Both branches
                                // delete the same way and then run replacePurchaseAmount.
                                AllDialog.ConfirmationCommonDialog(DocumentActivity.this, getString(R.string.delete), getString(R.string.delete_document_confirm), new OnTwoButtonDialogClick() {
                                    @Override
                                    public void onOk() {
                                        AllDialog.DataListProgressDialog(DocumentActivity.this, () -> {
                                            documentDeleteWithTransaction(mDocumentCombine);
                                            database.itemMasterDao().replacePurchaseAmount();
                                            AllDialog.dismissDialog();
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                AllDialog.ConfirmationCommonDialog(DocumentActivity.this, getString(R.string.remove), getString(R.string.delete_select_document_confirm), new OnTwoButtonDialogClick() {
                                    @Override
                                    public void onOk() {
                                        AllDialog.DataListProgressDialog(DocumentActivity.this, () -> {
                                            documentDeleteWithTransaction(mDocumentCombine);
                                            database.itemMasterDao().replacePurchaseAmount();
                                            AllDialog.dismissDialog();
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        binding.rvDocument.setAdapter(adapter);
        binding.rvDocument.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down hides the add button. Scrolling up shows it again except during
                // multi-select, which keeps it hidden.
                if (dy > 0) {
                    //Scroll Down
                    binding.fabadd.setVisibility(View.GONE);
                } else {
                    //Scroll Up
                    if (!isMultiSelectModeOn) {
                        binding.fabadd.setVisibility(View.VISIBLE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);

            }

        });


        // The list is empty at this point, so the placeholder is shown until the first query
        // returns rows.
        binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Single-document delete. Unlike the batch version, it sends per-row removal notifications. In
     * filter mode the notification uses the document's index in the filter list, because that is
     * the adapter's position; the full list only needs the removal for the total count.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void documentDeleteWithTransaction(DocumentCombine mDocumentCombine) {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        database.transactionsDao().deleteTransactionsByDocument(mDocumentCombine.getDocumentId());
        database.documentDao().deleteDocument(mDocumentCombine.getDocumentId());

        int position = IntStream.range(0, documentCombineList.size())
                .filter(i -> documentCombineList.get(i).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                .findFirst().orElse(-1);
        if (isFilter) {
            if (position != -1) {
                documentCombineList.remove(position);
            }
            totalDocumentCount();
            position = IntStream.range(0, filterDocumentCombineList.size())
                    .filter(i -> filterDocumentCombineList.get(i).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                    .findFirst().orElse(-1);
            if (position != -1) {
                filterDocumentCombineList.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, filterDocumentCombineList.size());
                binding.nodata.nodata.setVisibility(filterDocumentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
            }
            return;
        }

        if (position != -1) {
            documentCombineList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, documentCombineList.size());
            binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        totalDocumentCount();
    }

    /**
     * Re-applies the current filter to one document with the saved state: date bounds for mode 1
     * and SearchValue for modes 2 to 4. Mode 0 and any other value return false. After a range
     * pick of one day, a document dated later that day passes, because both sides are reduced by
     * getDateWithoutTime.
     */
    public boolean containsDocumentFilter(DocumentCombine mDocumentCombine) {
        boolean isFound = false;
        if (filterBy == 1 && (AppConstants.getDateWithoutTime(mDocumentCombine.getDocumentDateTime()) >= calStart) && (AppConstants.getDateWithoutTime(mDocumentCombine.getDocumentDateTime()) <= calEnd)) {
            isFound = true;
        } else if (filterBy == 2 && mDocumentCombine.getDocumentNumber().toLowerCase().contains(SearchValue)) {
            isFound = true;
        } else if (filterBy == 3 && !TextUtils.isEmpty(mDocumentCombine.getComments()) && mDocumentCombine.getComments().toLowerCase().contains(SearchValue)) {
            isFound = true;
        } else if (filterBy == 4 && !TextUtils.isEmpty(mDocumentCombine.getUserName()) && mDocumentCombine.getUserName().toLowerCase().contains(SearchValue)) {
            isFound = true;
        }
        return isFound;
    }


    /**
     * References to both menu items are kept so that multi-select can hide them and back press can
     * show them again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document, menu);
        menuSearch = menu.findItem(R.id.menu_search);
        menuDocMore = menu.findItem(R.id.menu_doc_more);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Toggles the search bar. mutate keeps the colour filter from spreading to other users of
        // the same drawable. The icon is tinted while the bar is open and white while it is
        // closed.
        if (id == R.id.menu_search) {
            searchVisible = !searchVisible;

            Drawable drawable = menuSearch.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(searchVisible ? getResources().getColor(R.color.teal_200) : getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }

        // The popup is anchored to the view that has the menu item's id. The callback receives the
        // id of the clicked popup row.
        if (id == R.id.menu_doc_more) {
            OptionDocMenu(findViewById(item.getItemId()), id1 -> {
                // Multi-select needs at least one row on screen. It hides both menu items and the
                // add button and shows the action bar. Back press undoes each of these.
                if (id1 == R.id.menu_select_document) {
                    if (adapter != null) {
                        if (adapter.getItemCount() == 0) {
                            AppConstants.showSnackBar(this, getString(R.string.DocumentListAreEmpty));
                            return;
                        }
                        isMultiSelectModeOn = true;
                        adapter.setMultiSelectModeOn(true);
                        menuSearch.setVisible(false);
                        menuDocMore.setVisible(false);
                        binding.docActionOption.setVisibility(View.VISIBLE);
                        binding.fabadd.setVisibility(View.GONE);
                    }
                }


                // The dialog stores the chosen option in AppPref. Its name argument is not used,
                // and the list on screen is re-sorted and redrawn.
                if (id1 == R.id.menu_sort_by) {
                    AllDialog.SortingDocument(mContext, new OnItemSaveClickListener() {
                        @Override
                        public void onItemSave(String Name) {
                            SortingDocumentList(true, isFilter ? filterDocumentCombineList : documentCombineList);
                        }
                    });
                }

                // The amount and timestamp settings are read before the dialog and compared after
                // OK, so the list is redrawn only when one of them changed.
                if (id1 == R.id.menu_list_setting) {
                    boolean isSowAmount = AppPref.isShowAmount();
                    boolean isSowTimestamps = AppPref.isShowTimestamps();
                    AllDialog.ListSettingCommonDialog(this, 2, getString(R.string.list_setting), new OnTwoButtonDialogClick() {
                        @Override
                        public void onOk() {
                            boolean isAnydataChanged = isSowAmount != AppPref.isShowAmount() ? true : false;
                            isAnydataChanged = isSowTimestamps != AppPref.isShowTimestamps() ? true : isAnydataChanged;
                            if (isAnydataChanged) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
                if (id1 == R.id.menu_help) {
                    Intent intent = new Intent(mContext, HelpActivity.class);
                    intent.putExtra("title", getString(R.string.Document));
                    intent.putExtra("HelpHint", "Document_help.jpg");
                    startActivity(intent);
                }


            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new focusable popup on every call. Each row passes its own view id, which matches
     * the R.id values tested in onOptionsItemSelected, and then closes the popup.
     */
    public void OptionDocMenu(View v, OnItemOptionClickListener itemClick) {
        menuBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_document_menu, null, false);
        PopupWindow popUp = new PopupWindow(menuBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popUp.showAsDropDown(v, -153, 0);

        menuBinding.menuSelectDocument.setOnClickListener(view -> {
            itemClick.onItemOptionClick(view.getId());
            popUp.dismiss();
        });
        menuBinding.menuSortBy.setOnClickListener(view -> {
            itemClick.onItemOptionClick(view.getId());
            popUp.dismiss();
        });

        menuBinding.menuListSetting.setOnClickListener(view -> {
            itemClick.onItemOptionClick(view.getId());
            popUp.dismiss();
        });
        menuBinding.menuHelp.setOnClickListener(view -> {
            itemClick.onItemOptionClick(view.getId());
            popUp.dismiss();
        });
    }

    /**
     * Sorts the given list in place by the saved option and direction. Direction 3 is ascending, 4
     * is descending, and 0 is the same as 3; any other option or direction leaves the order
     * unchanged. Document numbers compare as text ignoring case, so "10" sorts before "9" because
     * '1' comes before '9'.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void SortingDocumentList(boolean isNotifyAdapter, List<DocumentCombine> arrGroupData) {
        int optionName = AppPref.getDocumentSortOptionName();
        int optionValue = AppPref.getDocumentSortValue();
        switch (optionName) {
            // by date
            case 107:
                if (optionValue == 3) {
                    Collections.sort(arrGroupData, Comparator.comparingLong(DocumentCombine::getDocumentDateTime));
                } else if (optionValue == 4) {
                    Collections.sort(arrGroupData, (o1, o2) -> Long.compare(o2.getDocumentDateTime(), o1.getDocumentDateTime()));
                } else if (optionValue == 0) {
                    // default order
                    Collections.sort(arrGroupData, Comparator.comparingLong(DocumentCombine::getDocumentDateTime));
                }
                break;
            // by document number
            case 108:
                if (optionValue == 3) {
                    Collections.sort(arrGroupData, (o1, o2) -> o1.getDocumentNumber().compareToIgnoreCase(o2.getDocumentNumber()));
                } else if (optionValue == 4) {
                    Collections.sort(arrGroupData, (o1, o2) -> o2.getDocumentNumber().compareToIgnoreCase(o1.getDocumentNumber()));
                } else if (optionValue == 0) {
                    // default order
                    Collections.sort(arrGroupData, (o1, o2) -> o1.getDocumentNumber().compareToIgnoreCase(o2.getDocumentNumber()));
                }
                break;
        }


        // Callers that hand the list to setDocumentListAdapter next pass false. Callers that sort
        // the list the adapter already holds pass true.
        if (isNotifyAdapter) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a full-height bottom sheet that cannot be dragged or cancelled, where the transfer's
     * stores are chosen. In the all-stores view both the sender and destination lists are shown;
     * otherwise the sender row is hidden and the current store is the sender.
     */
    private void openStoreListForTransferBottomSheet(DocumentCombine mDocumentCombine) {
        List<Stores> listSenderStore = new ArrayList<>();
        List<Stores> listDestinationStore = new ArrayList<>();
        DialogTransferStoreBinding bindingStore = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_transfer_store, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(bindingStore.getRoot());
        dialog.setCancelable(false);
        dialog.show();
        // Sizing needs the laid-out sheet, so it is done once on the first layout pass. The
        // listener removes itself, the sheet's height is set to the display height, and the sheet
        // is expanded.
        bindingStore.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bindingStore.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                if (params != null) {
                    params.height = height;
                }
                bottomSheet.setLayoutParams(params);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
            }
        });
        // Back collapses and dismisses the sheet. The listener returns true for every key, so the
        // dialog consumes all key events, not only back.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }

            return true;
        });

        if (!stores.getStoreId().equals("0"))
            bindingStore.llSender.setVisibility(View.GONE);

        // Stores are loaded on an io thread into lists created here. The adapters and the save
        // button are only set up in the subscriber, after loading.
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(
                    Observable.fromCallable(() -> {

                                // In the all-stores case, both lists hold the same query result in
                                // the same order. That is why equal positions in the two lists
                                // mean the same store. With a specific store, only the destination
                                // list is filled, with the stores getStoresForTransfer returns for
                                // that store id.
                                if (stores.getStoreId().equals("0")) {
                                    listSenderStore.addAll(database.storesDao().getStoresForTransfer(""));
                                    listDestinationStore.addAll(listSenderStore);
                                } else {
                                    listDestinationStore.addAll(database.storesDao().getStoresForTransfer(stores.getStoreId()));
                                }

                                return true;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                SelectionStoresAdapter senderAdapter = new SelectionStoresAdapter(mContext, listSenderStore, -1, (id, pos) -> {
                                });
                                bindingStore.rvStoreSender.setAdapter(senderAdapter);


                                SelectionStoresAdapter destinationAdapter = new SelectionStoresAdapter(mContext, listDestinationStore, -1, (id, pos) -> {
                                });
                                bindingStore.rvStoreDestination.setAdapter(destinationAdapter);

                                AllDialog.dismissDialog();

                                bindingStore.btnSave.setOnClickListener(v -> {
                                    int senderStoreSelectedPos = senderAdapter.getSelectedItem();
                                    int destinationStoreSelectedPos = destinationAdapter.getSelectedItem();

                                    // A destination is always required, and a sender is required
                                    // in the all-stores case. Equal positions are rejected as a
                                    // transfer to the same store.
                                    if ((stores.getStoreId().equals("0") && senderStoreSelectedPos == -1) || destinationStoreSelectedPos == -1) {
                                        AppConstants.showToast(getString(R.string.item_transfer_rules));
                                    } else if (senderStoreSelectedPos == -1 && destinationStoreSelectedPos == -1) {
                                        AppConstants.showToast(getString(R.string.item_transfer_rules));
                                    } else if (senderStoreSelectedPos == destinationStoreSelectedPos) {
                                        AppConstants.showToast(getString(R.string.store_transfer_duplication));
                                    } else {
                                        // On valid input, the sender and destination ids and names
                                        // are set, the sheet closes, and the next number for type
                                        // 3 is assigned before the editor opens as a new document.
                                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        if (stores.getStoreId().equals("0")) {
                                            mDocumentCombine.setStoreId(listSenderStore.get(senderStoreSelectedPos).getStoreId());
                                            mDocumentCombine.setStoreName(listSenderStore.get(senderStoreSelectedPos).getStoreName());
                                        } else {
                                            mDocumentCombine.setStoreId(stores.getStoreId());
                                            mDocumentCombine.setStoreName(stores.getStoreName());
                                        }
                                        mDocumentCombine.setDestinationStoreId(listDestinationStore.get(destinationStoreSelectedPos).getStoreId());
                                        mDocumentCombine.setDestinationStoreName(listDestinationStore.get(destinationStoreSelectedPos).getStoreName());

                                        dialog.dismiss();
                                        mDocumentCombine.setDocumentNumber(AppConstants.getDocNumberFormat(String.valueOf(database.documentNumberDao().createMaxDocumentNumber(mDocumentCombine.getDocumentType()))));
                                        Intent intent = new Intent(mContext, CommonTransactionListActivity.class);
                                        intent.putExtra("DocumentCombine", mDocumentCombine);
                                        intent.putExtra("isNewDocument", true);
                                        activityLauncher.launch(intent, result -> {
                                            if (result.getResultCode() == Activity.RESULT_OK) {
                                                onActivityResultData(result.getData());
                                            }
                                        });
                                    }
                                });
                            })
            );
        });

        bindingStore.btnBack.setOnClickListener(v -> {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.dismiss();
        });
    }

    /**
     * Merges a document returned by the editor. It is dropped when the spinner shows one type and
     * the document has another: with the spinner at 2, a returned type-1 document is not added.
     */
    private void onActivityResultData(Intent intent) {
        SplashActivity.isRated = true;
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        DocumentCombine mDocumentCombine = intent.getParcelableExtra("DocumentCombine");
        int selectedType = binding.spinnerDocumentType.getSelectedItemPosition();
        if (selectedType != 0 && selectedType != mDocumentCombine.getDocumentType()) {
            return;
        }
        int position = IntStream.range(0, documentCombineList.size())
                .filter(j -> documentCombineList.get(j).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                .findFirst().orElse(-1);
        // While filtering, the document goes into the full list, which is re-sorted. It enters the
        // filter list only if it matches the filter and is not there yet, and that list is then
        // re-sorted with a full redraw.
        if (isFilter) {
            documentCombineList.add(mDocumentCombine);
            SortingDocumentList(false, documentCombineList);
            position = IntStream.range(0, filterDocumentCombineList.size())
                    .filter(j -> filterDocumentCombineList.get(j).getDocumentId().equals(mDocumentCombine.getDocumentId()))
                    .findFirst().orElse(-1);
            if (containsDocumentFilter(mDocumentCombine) && position == -1) {
                filterDocumentCombineList.add(mDocumentCombine);
                adapter.notifyItemChanged(position);
                SortingDocumentList(true, filterDocumentCombineList);
            }
            totalDocumentCount();
            return;
        }

        // Without a filter, only a document not yet in the list is added. The sort that follows
        // redraws everything, so the insert position does not need to be exact.
        if (position == -1) {
            documentCombineList.add(mDocumentCombine);
            adapter.notifyItemInserted(documentCombineList.size());
            SortingDocumentList(true, documentCombineList);
        }

        binding.nodata.nodata.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        totalDocumentCount();
    }

    /**
     * Back first leaves multi-select, then collapses an expanded transfer sheet. Otherwise it
     * calls AppConstants.deleteRootFolder and leaves the screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBackPressed() {

        if (isMultiSelectModeOn) {
            isMultiSelectModeOn = false;
            adapter.setMultiSelectModeOn(false);
            adapter.notifyDataSetChanged();
            menuSearch.setVisible(true);
            menuDocMore.setVisible(true);
            binding.docActionOption.setVisibility(View.GONE);
            binding.fabadd.setVisibility(View.VISIBLE);
            return;
        }
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {

            AppConstants.deleteRootFolder(mContext);
            super.onBackPressed();
        }
    }


    // export to Excel
    private void GenerateExcel(String Excelname, int actionType) {
        // The workbook is opened on the calling thread, filled on an io thread, and written and
        // closed on the main thread. An exception during filling is only printed; closeExcel still
        // runs and writes whatever was added.
        initExcel(Excelname, actionType);
        disposable.add(
                Observable.fromCallable(() -> {
                            try {
                                fillExcelData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> closeExcel())
        );
    }

    /**
     * Lets the user open, share or save the rows loaded into ItemMasterList. deleteRootFolder runs
     * before the dialog, and getRootFile is the folder the open and share paths write into.
     */
    private void OpenDialogExcel(String Excelname) {
        AppConstants.deleteRootFolder(mContext);
        DialogExcelActionBinding bindingAction = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_excel_action, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(bindingAction.getRoot());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        bindingAction.llOpen.setOnClickListener(v -> {

            bottomSheetDialog.cancel();

            // The action is stored in the field before the export, because closeExcel and
            // openOrShareExcel read it after the background fill finishes.
            actionType = 0;
            try {
                GenerateExcel(AppConstants.getDocumentExcelFileName(Excelname), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file is opened from closeExcel, once it is written.
        });

        bindingAction.llShare.setOnClickListener(v -> {
            bottomSheetDialog.cancel();

            actionType = 1;
            try {
                GenerateExcel(AppConstants.getDocumentExcelFileName(Excelname), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file is shared from closeExcel, once it is written.
        });

        bindingAction.llSave.setOnClickListener(v -> {
            bottomSheetDialog.cancel();

            // Saving only writes to the storage URI. closeExcel then offers a VIEW link in the
            // snackbar and does not open or share the file.
            actionType = 2;
            try {
                GenerateExcel(AppConstants.getDocumentExcelFileName(Excelname), actionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    // actionType: 0 = open, 1 = share, 2 = save
    private void initExcel(String Excelname, int actionType) {
        // Creates the workbook for the chosen action, with one sheet and the cell formats. Open
        // and share create a file under getRootFile; save opens an "rw" stream on the URI from
        // getFileUriforexcel. The US locale is set through WorkbookSettings.
        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(Locale.US);

        if (actionType == 0) {
            file = new File(AppConstants.getRootFile(this), Excelname);
            try {
                workbook = Workbook.createWorkbook(file, ws);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (actionType == 1) {
            file = new File(AppConstants.getRootFile(this), Excelname);
            try {
                workbook = Workbook.createWorkbook(file, ws);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (actionType == 2) {
            uri = AppConstants.getFileUriforexcel(this, Excelname);
            try {
                outputStream = getContentResolver().openOutputStream(uri, "rw");
                workbook = Workbook.createWorkbook(outputStream, ws);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Every cell is written to this single sheet at index 0.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);


        WritableFont writableFontRow = new WritableFont(WritableFont.TIMES, 10);

        // Row cells are right-aligned and shrink to fit. Every other format below wraps text, and
        // the IN, OUT and Blue headers are bold in green, red and blue.
        writableCellFormatRow = new WritableCellFormat(writableFontRow);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRowRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(writableFontRowRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRawGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(writableFontRawGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont writableFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(writableFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont writableFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(writableFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(writableFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(writableFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(writableFontHeaderreen);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderred = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(writableFontHeaderred);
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
     * Row 0 holds the headers and each item takes row index + 1: three items fill rows 1 to 3.
     * Price columns 6 and 7 appear only when getUserPrices is true, and the same check per row
     * keeps the headers and cells aligned. Quantities and prices are written as formatted text
     * labels, not numeric cells.
     */
    private void fillExcelData() {

        addLabel(excelSheet, 0, 0, "Item", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Barcode", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Group", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Description", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Store", writableCellFormatHeader);
        if (AppPref.getUserPrices()) {
            addLabel(excelSheet, 6, 0, "Purchase Price", writableCellFormatHeader);
            addLabel(excelSheet, 7, 0, "Sale Price", writableCellFormatHeader);
        }


        int quantityCount = 0;
        for (int i = 0; i < ItemMasterList.size(); i++) {
            quantityCount++;
            ExcelDocumentDataModel mDocumentCombine = ItemMasterList.get(i);
            addLabel(excelSheet, 0, quantityCount, mDocumentCombine.getItemMaster().getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, quantityCount, mDocumentCombine.getItemMaster().getItemBarcode(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, quantityCount, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),mDocumentCombine.getItemQuantity()), writableCellFormatRow);
            addLabel(excelSheet, 3, quantityCount, mDocumentCombine.getGroupName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, quantityCount, mDocumentCombine.getItemMaster().getItemDescription(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, quantityCount, mDocumentCombine.getStoreName(), writableCellFormatRowGreen);
            if (AppPref.getUserPrices()) {
                addLabel(excelSheet, 6, quantityCount, AppConstants.getAmountWithCurrencyFormat(mDocumentCombine.getPurchasePrice()), writableCellFormatRow);
                addLabel(excelSheet, 7, quantityCount, AppConstants.getAmountWithCurrencyFormat(mDocumentCombine.getSalePrice()), writableCellFormatRow);
            }
        }

        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Turns on autosize for each column that has at least one non-empty cell. longestStrLen only
     * records whether one was found, so a column holding only empty strings stays at -1 and is
     * skipped.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;
            int longestStrLen = -1;
            for (int j = 0; j < cells.length; j++) {
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }

            if (longestStrLen == -1)
                continue;
            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Writes a numeric cell at the given column and row. A WriteException is printed and the cell
     * is left out.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double amount, WritableCellFormat cellFormat) {
        jxl.write.Number number = new jxl.write.Number(column, row, amount, cellFormat);

        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /**
     * jxl takes the column before the row, so (2, 0) is the Quantity header. A failed add is
     * printed and skipped, so the sheet can end up with gaps instead of failing.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat cellFormat) {
        Label label = new Label(column, row, s, cellFormat);

        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on the passed format object itself, so it also shows on other cells that
     * use the same object.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat cellFormat, Border border, BorderLineStyle lineStyle) {
        try {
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
        // Uses the app's FileProvider authority to expose the file written under the root folder.
        // Open grants read and write access and shows a chooser. Share sends the URI as a stream
        // to the one package set on the intent.
        Uri newFile = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
        if (actionType == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // jxl writes the .xls format
            intent.setDataAndType(newFile, "application/vnd.ms-excel");
            startActivity(Intent.createChooser(intent, "Open file"));
        } else if (actionType == 1) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("application/vnd.ms-excel");
            email.putExtra(Intent.EXTRA_STREAM, newFile);
            email.setPackage("com.google.android.gm");
            startActivity(email);
        }
    }

    /**
     * The workbook is written before it is closed. The output stream is closed after the workbook,
     * so the workbook's data is flushed into it first; then an open or share goes ahead. A
     * failed write shows failed_to_export and nothing is opened or shared.
     */
    private void closeExcel() {
        // Any IOException from write marks the export as failed. That result decides the snackbar
        // and whether the file is opened or shared.
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }

        // The VIEW link points to the storage URI for saves and to a FileProvider URI of the file
        // for open and share. It is computed before closing.
        final Uri viewUri = actionType == 2 ? uri : FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
        try {
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.ReportGeneratedAlert), Snackbar.LENGTH_LONG)
                        .setAction("VIEW", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // VIEW opens the content URI of the workbook just written.
                                Intent openFile = new Intent(Intent.ACTION_VIEW);
                                openFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                openFile.setDataAndType(viewUri, "application/vnd.ms-excel");
                                startActivity(Intent.createChooser(openFile, "Open Report Using"));
                            }
                        })
                        .show();
            }
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
        // Open and share run only after a successful write and close, so the receiving app reads a
        // complete file.
        if (written && (actionType == 0 || actionType == 1)) {
            openOrShareExcel();
        }

    }


    /**
     * Synchronous counterpart of GenerateExcel for one document in a multi export. Any exception
     * while filling or closing returns false.
     */
    private boolean GenerateExcelMultiple(String Excelname, int action) {
        initExcelMultiple(Excelname, action);
        try {
            return fillExcelDataMultiple();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // action: 0 = share via file provider, 1 = save to storage
    private void initExcelMultiple(String excelname, int action) {
        // Same workbook and formats as initExcel, but the URI is recorded in selectedList right
        // away: a FileProvider URI for sharing, or the storage URI for saving. Below Android Q,
        // the saved URI string is also passed to refreshGallery as a File.
        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(Locale.US);

        if (action == 0) {
            file = new File(AppConstants.getRootFile(this), excelname);
            try {
                workbook = Workbook.createWorkbook(file, ws);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri uri1 = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
            selectedList.add(uri1);
        } else if (action == 1) {
            uri = AppConstants.getFileUriforexcel(this, excelname);
            try {
                outputStream = getContentResolver().openOutputStream(uri, "rw");
                workbook = Workbook.createWorkbook(outputStream, ws);
            } catch (IOException e) {
                e.printStackTrace();
            }
            selectedList.add(uri);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppConstants.refreshGallery(mContext, new File(uri.toString()));
            }

        }

        // As in initExcel, each document gets its own workbook with a single sheet at index 0.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);


        WritableFont writableFontRow = new WritableFont(WritableFont.TIMES, 10);

        writableCellFormatRow = new WritableCellFormat(writableFontRow);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRowRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(writableFontRowRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRawGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(writableFontRawGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont writableFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(writableFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont writableFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(writableFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(writableFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(writableFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(writableFontHeaderreen);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderred = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(writableFontHeaderred);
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
     * Writes the same header and item layout as fillExcelData from ItemMasterList. It then closes
     * the workbook and returns whether the write succeeded.
     */
    private boolean fillExcelDataMultiple() {

        addLabel(excelSheet, 0, 0, "Item", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Barcode", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Group", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Description", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Store", writableCellFormatHeader);
        if (AppPref.getUserPrices()) {
            addLabel(excelSheet, 6, 0, "Purchase Price", writableCellFormatHeader);
            addLabel(excelSheet, 7, 0, "Sale Price", writableCellFormatHeader);
        }


        int quantityCount = 0;
        for (int i = 0; i < ItemMasterList.size(); i++) {
            quantityCount++;
            ExcelDocumentDataModel mDocumentCombine = ItemMasterList.get(i);
            addLabel(excelSheet, 0, quantityCount, mDocumentCombine.getItemMaster().getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, quantityCount, mDocumentCombine.getItemMaster().getItemBarcode(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, quantityCount, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),mDocumentCombine.getItemQuantity()), writableCellFormatRow);
            addLabel(excelSheet, 3, quantityCount, mDocumentCombine.getGroupName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, quantityCount, mDocumentCombine.getItemMaster().getItemDescription(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, quantityCount, mDocumentCombine.getStoreName(), writableCellFormatRowGreen);
            if (AppPref.getUserPrices()) {
                addLabel(excelSheet, 6, quantityCount, AppConstants.getAmountWithCurrencyFormat(mDocumentCombine.getPurchasePrice()), writableCellFormatRow);
                addLabel(excelSheet, 7, quantityCount, AppConstants.getAmountWithCurrencyFormat(mDocumentCombine.getSalePrice()), writableCellFormatRow);
            }
        }

        sheetAutoFitColumns(excelSheet);
        return closeExcelMultiple();

    }

    /**
     * Only a failed write returns false. Errors while closing the workbook or the stream are
     * printed and do not change the result.
     */
    private boolean closeExcelMultiple() {
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }

        try {
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return written;
    }

    public String calculateDocTypeWiseAmount(double quantity, double amount) {
        return AppConstants.getAmountWithCurrencyFormat(quantity * amount);
    }

    /**
     * Counts the full list even while a filter shows fewer rows. With 12 documents and 3 shown,
     * the label still reads 12.
     */
    public void totalDocumentCount() {
        binding.txtNumberOfLine.setText("TOTAL ENTRIES: " + documentCombineList.size());
    }
}
