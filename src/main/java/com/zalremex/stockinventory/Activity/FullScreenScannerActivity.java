/*
 * Runs a full-screen camera barcode scanner in one of two modes, chosen by the "BatchOption"
 * extra. With 0, the scanned text goes back to the caller and the screen closes. With 2, items
 * carrying that barcode are looked up on an io thread, and the user picks one if several match.
 * The user then enters a quantity and price, and the item is written as a transaction into the
 * document passed in as "DocumentCombine". After each save or cancel, startScan re-arms the
 * camera, and on back the items added this session are returned with the document.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.google.zxing.Result;
import com.zalremex.stockinventory.CallbackListener.OnBatchScanItemSelectionListener;
import com.zalremex.stockinventory.CallbackListener.OnQuantitySaveListener;
import com.zalremex.stockinventory.CustomClass.ItemBatchScanDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.databinding.ActivityFullScreenScannerBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FullScreenScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    ActivityFullScreenScannerBinding binding;
    private ZXingScannerView mScannerView;
    /**
     * Bundle key under which onSaveInstanceState stores the torch flag.
     */
    private static final String FLASH_STATE = "FLASH_STATE";
    /**
     * Torch state toggled by imgFlash; onResume reapplies it because the camera is restarted
     * there.
     */
    private boolean mFlash;
    Stores stores;
    int batchScanOption;
    /**
     * Copies of every item saved this session, each carrying the scanned quantity; onBackPressed
     * returns them in the result bundle.
     */
    List<Object> itemDocumentTypeList;
    /**
     * Starts from the intent and is cleared by the first save, so only that save creates the
     * Document row and later saves append to it.
     */
    boolean isNewDocument;
    DocumentCombine documentCombine;
    /**
     * Becomes true once a quantity passes the stock checks; only then does onBackPressed return
     * RESULT_OK with data.
     */
    private boolean isRefresh = false;
    /**
     * Matches for the current barcode, filled by getBarcodeItems on the io thread and read on the
     * main thread after the query completes.
     */
    List<Object> itemDataList = new ArrayList<>();
    double getPurchaseAvg = 0;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_scanner);
        // A store id of "0" removes every store filter from the stock query in getBarcodeItems.
        stores = AppPref.getCurrentStore();

    }

    @Override
    public void init() {
        this.batchScanOption = getIntent().getIntExtra("BatchOption", 0);
        this.isNewDocument = getIntent().getBooleanExtra("isNewDocument", false);
        // Batch mode needs this document, because AddItemQuantity reads its type, id and store on
        // every save.
        this.documentCombine = getIntent().getParcelableExtra("DocumentCombine");

        // The scanner view is built in code and placed in contentFrame; the camera itself only
        // starts in onResume.
        mScannerView = new ZXingScannerView(this);
        binding.contentFrame.addView(mScannerView);
        itemDocumentTypeList = new ArrayList<>();
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void setViewListener() {
        binding.imgClose.setOnClickListener(view -> onBackPressed());

        binding.imgFlash.setOnClickListener(view -> {
            mFlash = !mFlash;
            mScannerView.setFlash(mFlash);
            Glide.with(mContext).load(mFlash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off).into(binding.imgFlash);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The handler, aspect tolerance and torch are set on every resume because onPause stops
        // the camera.
        mScannerView.setResultHandler(this);
        mScannerView.setAspectTolerance(0.2f);
        mScannerView.startCamera();
        mScannerView.setFlash(mFlash);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }


    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(FLASH_STATE, mFlash);
    }


    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getText();
        // single scan: return the barcode to the caller
        if (batchScanOption == 0) {
            // The launching intent is reused, so the caller's own extras come back alongside
            // "barcode".
            Intent intent = getIntent();
            intent.putExtra("barcode", result);
            setResult(RESULT_OK, intent);
            finish();
        } else if (batchScanOption == 2) {

            // The query runs inside the progress-dialog callback on an io thread, and the dialog
            // is dismissed on the main thread before the matches are used.
            AllDialog.DataListProgressDialog(mContext, () -> {
                disposable.add(Observable.fromCallable(() -> {

                    // Cleared first so that matches from an earlier scan do not mix with this
                    // barcode's.
                    itemDataList.clear();
                    getBarcodeItems(result);

                    return true;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> {
                            AllDialog.dismissDialog();
                            if (itemDataList.size() == 0) {
                                AppConstants.showSnackBar(FullScreenScannerActivity.this, getString(R.string.no_item_found));
                                // Nothing was found, so scanning resumes at once and no dialog is
                                // shown.
                                startScan();
                                return;
                            }

                            // several items share the barcode: let the user choose one
                            if (itemDataList.size() > 1) {
                                ItemBatchScanDialogFragment dialog = ItemBatchScanDialogFragment.newInstance(itemDataList, new OnBatchScanItemSelectionListener() {
                                    @Override
                                    public void onItemSelect(Object model) {
                                        ItemCombine ic = (ItemCombine) model;
                                        AddItemQuantity(ic);

                                    }

                                    @Override
                                    public void onItemCancel() {
                                       startScan();
                                    }
                                });
                                // Not cancelable, so the user must either pick an item, which
                                // leads to the quantity dialog, or cancel, which restarts
                                // scanning.
                                dialog.setCancelable(false);
                                dialog.show(getSupportFragmentManager(), "BottomSheet");
                            }

                            // single match: ask for the quantity directly
                            if (itemDataList.size() == 1) {
                                AddItemQuantity((ItemCombine) itemDataList.get(0));

                            }
                        }));

            });
        }


    }


    /**
     * Builds a raw SQLite query that returns one row per item with its stock on hand. Stock is
     * purchases (type 1) plus transfers (type 3) minus sales (type 2), minus the TF transfer
     * total, minus the stock-taking difference oldQty - ItemQuantity. For example, purchase 10,
     * sale 3 and a count with oldQty 7 and ItemQuantity 5 give 7 - 2 = 5. An empty barcode drops
     * the barcode filter and returns all items.
     */
    public void getBarcodeItems(String barcodeItem) {
        // Extra join condition restricting the TF transfer totals to the current store; the store
        // id is concatenated into the SQL text, while the barcode is bound.
        String filterStock = stores.getStoreId().equals("0") ? "" : " AND TF.StoreId ='" + stores.StoreId + "' ";

        String ItemQueryMissing = "SELECT ItemId,GroupId,ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity,ifnull(ItemQty-stockTaking,0) ItemQuantity,itemThumbnail,'' TranId,'' Doc_Id,'' GroupName, 0 Trans_DateTime,transfer FROM (\n" +
                "        SELECT ItemMaster.*,\n" +
                "        ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) as ItemQty,\n" +
                "        ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                "        FROM ItemMaster\n" +
                "        LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                "        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id "
                + (stores.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.StoreId + "' ")
                + "        LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                "        LEFT JOIN (\n" +
                "                SELECT itemId,min(imageName) imageName from ItemImages\n" +
                "                GROUP By itemId\n" +
                "                ORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                "        ) AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                "        LEFT JOIN (\n" +
                "                        select ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                "                        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                "                        where DocumentType = 3  \n" +
                "                        group by ItemId" + (stores.getStoreId().equals("0") ? "" : ", Document.StoreId") + "\n" +
                "        ) AS TF On  TF.Itemid = Transactions.ItemId " + filterStock +
                "        where 1=1   " + (TextUtils.isEmpty(barcodeItem) ? "" : " AND ItemMaster.ItemBarcode=? ") +
                "        group by ItemMaster.ItemId\n" +
                "        Order by ItemMaster.ItemName\n" +
                ")";
        // Must match the single ? placeholder, which is only present when the barcode is
        // non-empty; otherwise no arguments are bound.
        Object[] bindArgs = TextUtils.isEmpty(barcodeItem) ? null : new Object[]{barcodeItem};
        Log.e("ItemQueryMissing", "" + ItemQueryMissing);
        itemDataList.addAll(database.groupDao().getItemsRecords(new SimpleSQLiteQuery(ItemQueryMissing, bindArgs)));
    }

    // asks for quantity and price, then stores the item in the document
    public void AddItemQuantity(ItemCombine ic) {

        // The dialog starts at quantity "1"; the price shown is the sales price for sales (type 2)
        // and the purchase price for every other type.
        AllDialog.AddQuantityPriceDialog(mContext, ic, "1", documentCombine.getDocumentType() == 2 ? ic.getItemMaster().getItemSalesPrise() : ic.getItemMaster().getItemPurchasePrise(), documentCombine.getDocumentType(), new OnQuantitySaveListener() {
            @Override
            public void onItemQuantity(double quantity, double salePrice) {
                // Global flags that tell other screens to reload their totals and counts after
                // this save.
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
                Constant.REFRESH_USER_COUNT = true;
                // ItemQuantity here is the stock computed by the query, so the checks below
                // compare the entered quantity against stock on hand.
                double oldItemQuantity = ic.getItemQuantity();
                double canAdd = 0.0;
                // Transfers and sales reject quantities above stock unless negative stock is
                // allowed; -1 marks a rejection. For example, stock 4 and quantity 5 with
                // negatives disallowed give -1, and nothing is saved.
                if (documentCombine.getDocumentType() == 3) {
                    canAdd = getCalculateTransferQuantity(documentCombine, quantity, oldItemQuantity);
                } else if (documentCombine.getDocumentType() == 2) {
                    if (quantity > oldItemQuantity && !AppPref.getAllowNegativeQuantity()) {
                        canAdd = -1;
                    }
                }

                if (canAdd == -1) {
                    AppConstants.showSnackBar(FullScreenScannerActivity.this, getString(R.string.Item_result_negative, ic.getItemMaster().getItemName()));
                    startScan();
                    return;
                }

                isRefresh = true;

                // The entered price overwrites the item's in-memory price; for sales it is also
                // written to ItemMaster when the sale-price input setting is 3.
                if (documentCombine.getDocumentType() == 2) {
                    ic.getItemMaster().setItemSalesPrise(salePrice);
                    ic.setSalePrice(salePrice);
                    if (AppPref.getSalePriceInput() == 3) {
                        database.itemMasterDao().updateItemSalesPrise(salePrice, ic.getItemMaster().getItemId());
                    }
                } else {
                    ic.getItemMaster().setItemPurchasePrise(salePrice);
                    ic.setPurchasePrice(salePrice);
                }


                // On the first save, the per-type document number is stored, updating the row if
                // one exists for the type or inserting it otherwise. The document then gets a new
                // id and the current time, and its row is inserted before any transaction refers
                // to it.
                if (isNewDocument) {
                    isNewDocument = false;
                    DocumentNumber documentNumber = new DocumentNumber(database.documentNumberDao().createMaxDocumentNumber(documentCombine.getDocumentType()), documentCombine.getDocumentType());
                    if (database.documentNumberDao().isExistDocumentNumber(documentCombine.getDocumentType()))
                        database.documentNumberDao().update(documentNumber);
                    else database.documentNumberDao().insert(documentNumber);
                    documentCombine.setDocumentId(AppConstants.getUniqueId());
                    documentCombine.setDocumentDateTime(System.currentTimeMillis());
                    documentCombine.setItemId(ic.getItemMaster().getItemId());
                    database.documentDao().insert(new Document(documentCombine.getDocumentId(),
                            documentCombine.getUserId(), documentCombine.getDocumentType(),
                            documentCombine.getComments(),
                            documentCombine.getDocumentDateTime(),
                            AppConstants.getDocNumberFormat(documentCombine.getDocumentNumber()),
                            documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), AppPref.getIsPaid()));
                }

                // One transaction per confirmed scan. oldQty holds the prior stock only for
                // stock-taking (type 4), which the query's stockTaking term needs to compute the
                // adjustment; the prices come from the item as just updated.
                database.transactionsDao().insert(new Transactions(AppConstants.getUniqueId(), documentCombine.getDocumentId(), ic.getItemMaster().getItemId(), quantity, documentCombine.getDocumentType() == 4 ? oldItemQuantity : 0.0, documentCombine.getDocumentDateTime(), documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), ic.getItemMaster().getItemPurchasePrise(), ic.getItemMaster().getItemSalesPrise()));

                if (documentCombine.getDocumentType() == 4)
                    ic.setOldQty(oldItemQuantity);

                // For purchases, the item's purchase price is replaced by the average over its
                // transactions for this store, which by now includes the row inserted above.
                if (documentCombine.getDocumentType() == 1)
                    database.itemMasterDao().updateItemPurchasePrise(getPurchaseAvg(ic.getItemMaster().getItemId(), documentCombine.getStoreId()), ic.getItemMaster().getItemId());

                AppConstants.showSnackBar(FullScreenScannerActivity.this, getString(R.string.ItemAddSuccessfully));
                // A copy is stored so the returned entry carries the scanned quantity instead of
                // the stock value held in ic.
                ItemCombine itemModel = new ItemCombine(ic);
                itemModel.setItemQuantity(quantity);
                itemDocumentTypeList.add(itemModel);
                startScan();

            }

            @Override
            public void onItemCancel() {
                startScan();
            }

        });
    }

    /**
     * Returns -1 when quantity exceeds oldQty and negative stock is disallowed, and 0 otherwise;
     * for example, 3 against 2 gives -1.
     */
    public double getCalculateTransferQuantity(DocumentCombine mDocument, double quantity, double oldQty) {
        double canAdd = 0.0;
        if (quantity > oldQty && !AppPref.getAllowNegativeQuantity()) {
            canAdd = -1.0;
        }
        return canAdd;
    }

    /**
     * Also keeps the average in the getPurchaseAvg field.
     */
    public double getPurchaseAvg(String itemId, String StoreId) {
        getPurchaseAvg = database.transactionsDao().getPurchasePriceAvg(itemId, StoreId);
        return getPurchaseAvg == 0.0 ? 0.0 : getPurchaseAvg;
    }

    /**
     * Re-registers this activity as the handler, stops and restarts the camera and resumes the
     * preview so the next barcode is delivered.
     */
    public void startScan() {
        // Both branches of the scan flow end here: the handler is re-registered, the camera is
        // restarted, and the preview is resumed so that the next barcode reaches handleResult.
        if (mScannerView != null) {
            mScannerView.setResultHandler(this);
            mScannerView.stopCamera();
            mScannerView.startCamera();
            rescan();
        }

    }

    public void rescan() {
        if (mScannerView != null) {
            mScannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a save, the default back handling finishes the screen without returning data.
        if (isRefresh) {
            Intent intent = getIntent();
            Bundle args = new Bundle();
            // itemDocumentTypeList is an ArrayList, so it can be passed as a Serializable inside
            // the "Bundle" extra.
            args.putSerializable("itemDocTypeList", (Serializable) itemDocumentTypeList);
            intent.putExtra("Bundle", args);
            intent.putExtra("Document", documentCombine);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


}
