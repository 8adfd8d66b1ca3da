/*
 * Keeps one ItemCombine, mItem, as the model behind the form. saveItem checks each field, inserts
 * or updates the ItemMaster row, then calls saveImages to settle the pictures. Pictures are
 * tracked in two lists: imageList is what the screen shows and savedImages is what the database
 * holds; a new picture waits in the Temp folder with an empty itemId until a save moves it.
 * Receive, issue and transfer go through the store pickers to TransactionsActivity and back to
 * storeDocument, which writes the document and reloads per-store stock through
 * loadStoreQuantities. In document-line mode saveItem also rewrites the line's Transactions row.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.zalremex.stockinventory.Adapter.AllStoresQuantityAdapter;
import com.zalremex.stockinventory.Adapter.ImagesListAdapter;
import com.zalremex.stockinventory.CustomClass.StoresDialogFragment;
import com.zalremex.stockinventory.CustomClass.StoresForTransaferDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.databinding.ActivityAddGroupItemBinding;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Adds, edits or copies one item.
 * <ul>
 * <li>New item: "parentId" is its group; "isFromDocumentNew" when the goods list was opened from a
 * document, where stock moves through the document, so the receive/issue/transfer row is hidden.</li>
 * <li>Edit or copy: "Item" (an ItemCombine) with "isCopyMode". A copy gets a new id, no stock and
 * copies of the images.</li>
 * <li>A document line: "Item" with "isFromDocument", "DocType" and "StoreId". The line's quantity
 * and prices are edited as well as the item.</li>
 * </ul>
 * The result carries "Item", "isCopyMode", "isUpdateQuantity" and "isAmountUpdate".
 * Receive, issue and transfer open TransactionsActivity and store the document it hands back.
 */
public class AddGroupItemActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    ActivityAddGroupItemBinding binding;
    ItemCombine mItem;
    /**
     * True once the item has a row in ItemMaster (an edit, or after the first save).
     */
    boolean isEdit = true;
    /**
     * The three mode flags come from intent extras and default to false. isCopyMode stays set
     * after a copy is first saved and goes back in the result.
     */
    boolean isCopyMode, isFromDocument, isFromDocumentNew;
    /**
     * The document's type from "DocType", 0 when absent. It is compared with IN_GOODS, OUT_GOODS,
     * TRANSFER_GOODS and STOCK_TAKING.
     */
    int docType;
    /**
     * The store of the document line, used for its displayed name and for the stock limit in
     * saveItem.
     */
    String docStoreId;
    /**
     * Line values as they came in, to tell the caller what changed.
     */
    double oldLineQuantity, oldLinePurchasePrice, oldLineSalePrice;
    /**
     * Set when a document was stored from this screen, so going back still returns the item.
     */
    boolean isStockChanged = false;
    /**
     * Returned to the caller: whether the quantity changed, and whether a line price changed.
     */
    boolean isUpdateQuantity = false, isAmountUpdate = false;

    /**
     * Images shown; an empty itemId marks a new picture waiting in the Temp folder.
     */
    List<ItemImages> imageList = new ArrayList<>();
    /**
     * Images that are stored for the item in the database.
     */
    List<ItemImages> savedImages = new ArrayList<>();
    ImagesListAdapter imagesListAdapter;
    /**
     * Index into imageList of the picture in the large preview; showPreview resets it to 0 when it
     * runs past the end.
     */
    int previewPos = 0;
    /**
     * One fixed capture file in the temp folder, reused for every camera shot and deleted once its
     * picture has been copied.
     */
    File cameraFile;

    /**
     * Filled by loadStoreQuantities and read by stockIn in every mode.
     */
    List<AllStoreQuantityModel> storeQuantityList = new ArrayList<>();
    AllStoresQuantityAdapter storesQuantityAdapter;
    /**
     * Read once in setBinding, so a store change made elsewhere later is not seen by this screen.
     */
    Stores currentStore;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_group_item);
        isCopyMode = getIntent().getBooleanExtra("isCopyMode", false);
        isFromDocument = getIntent().getBooleanExtra("isFromDocument", false);
        isFromDocumentNew = getIntent().getBooleanExtra("isFromDocumentNew", false);
        docType = getIntent().getIntExtra("DocType", 0);
        docStoreId = getIntent().getStringExtra("StoreId");
        currentStore = AppPref.getCurrentStore();

        // No "Item" extra means a new item.
        ItemCombine item = getIntent().getParcelableExtra("Item");
        if (item == null) {
            isEdit = false;
            mItem = new ItemCombine();
            String parentId = getIntent().getStringExtra("parentId");
            mItem.getItemMaster().setGroupId(TextUtils.isEmpty(parentId) ? null : parentId);
        } else if (isCopyMode) {
            isEdit = false;
            ItemMaster source = item.getItemMaster();
            mItem = new ItemCombine();
            // The copy's ItemMaster has a null id, so saveItem inserts it. Quantity and line
            // prices of the fresh ItemCombine are not taken from the source.
            mItem.setItemMaster(new ItemMaster(null, source.getGroupId(), source.getItemName(), source.getItemBarcode(),
                    source.getItemDescription(), source.getItemPurchasePrise(), source.getItemSalesPrise(), source.getItemMiniQuantity()));
            mItem.setGroupName(item.getGroupName());
            // The pictures are copied into Temp under new names, so the copy never shares image
            // files with its source.
            copySourceImages(source.getItemId());
        } else {
            mItem = item;
            // imageList starts with the same objects as savedImages; saveImages later matches the
            // two lists by image name.
            savedImages.addAll(database.itemImagesDao().getItemImages(mItem.getItemMaster().getItemId()));
            imageList.addAll(savedImages);
        }
        // Runs on every path, so the preview order matches the order a save produces.
        sortImages(imageList);
        // Taken after the model is settled; for a new item these are the fresh ItemCombine's
        // values.
        oldLineQuantity = mItem.getItemQuantity();
        oldLinePurchasePrice = mItem.getPurchasePrice();
        oldLineSalePrice = mItem.getSalePrice();
    }

    @Override
    public void setToolbar() {
        String title = isCopyMode ? getString(R.string.create_copy_item) : isEdit ? getString(R.string.edit_item) : getString(R.string.add_item);
        setToolbarData(true, title, binding.toolbar);
    }

    @Override
    public void init() {
        binding.setModel(mItem);
        binding.executePendingBindings();

        // Stock cannot be typed; it changes only through documents stored by storeDocument.
        binding.EditItemQuantity.setEnabled(false);
        if (isFromDocument) {
            // A document line: its own quantity and prices, the item's stock rows are not shown.
            binding.txtCurrentStoreName.setText(getStoreName(docStoreId));
            binding.linLayout1.setVisibility(View.GONE);
            binding.linItemSale.setVisibility(View.GONE);
            binding.linLayout2.setVisibility(View.GONE);
            setFieldVisibility(binding.InputEditItemQuantity, View.VISIBLE);
            binding.linDocumentSale.setVisibility(View.VISIBLE);
            // Here this only fills storeQuantityList for stockIn; the adapter and totals belong to
            // the other branch.
            loadStoreQuantities();
        } else {
            binding.txtCurrentStoreName.setText(currentStore.getStoreName());
            setFieldVisibility(binding.InputEditItemQuantity, View.GONE);
            binding.linDocumentSale.setVisibility(View.GONE);
            if (isFromDocumentNew) {
                binding.txtEditItemQuantity.setVisibility(View.GONE);
                binding.linLayout1.setVisibility(View.GONE);
            }
            binding.InputEditItemPurchasePrice.setText(priceText(mItem.getItemMaster().getItemPurchasePrise()));
            binding.InputEditItemSalePrice.setText(priceText(mItem.getItemMaster().getItemSalesPrise()));
            // The purchase price of a stored item follows its receipts; changing it by hand is
            // unlocked through the edit button.
            binding.InputEditItemPurchasePrice.setEnabled(!isEdit);
            binding.imgPurchasePriceEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // The watcher is added after the prices are written, so loading the form does not
            // recompute the sale price.
            setSalePriceFromPurchase(binding.InputEditItemPurchasePrice, binding.InputEditItemSalePrice);

            binding.rvAllStoresQuantity.setLayoutManager(new LinearLayoutManager(this));
            // Created only in this branch. loadStoreQuantities relies on returning early in
            // document mode, before it touches the adapter.
            storesQuantityAdapter = new AllStoresQuantityAdapter(mContext, storeQuantityList, 2);
            binding.rvAllStoresQuantity.setAdapter(storesQuantityAdapter);
            loadStoreQuantities();
        }
        // Runs last in both modes, after imageList was filled in setBinding.
        setImagesView();
    }

    @Override
    public void setViewListener() {
        binding.imgItemBarcode.setOnClickListener(v -> {
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                openScanner();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.scanner_permission), Constant.ZBAR_CAMERA_PERMISSION, Manifest.permission.CAMERA);
            }
        });

        // Each action has two buttons that share one listener.
        View.OnClickListener receive = v -> onTransactionClick(Constant.IN_GOODS);
        View.OnClickListener issue = v -> onTransactionClick(Constant.OUT_GOODS);
        View.OnClickListener transfer = v -> onTransactionClick(Constant.TRANSFER_GOODS);
        binding.imgAddQuantity.setOnClickListener(receive);
        binding.imgReceive.setOnClickListener(receive);
        binding.imgMinusQuantity.setOnClickListener(issue);
        binding.imgIssue.setOnClickListener(issue);
        binding.imgTransferQuantity.setOnClickListener(transfer);
        binding.imgTransfer.setOnClickListener(transfer);

        binding.imgPurchasePriceEdit.setOnClickListener(v -> {
            // When the warning preference is on, the field unlocks only from the dialog's confirm
            // callback.
            if (AppPref.isVisiblePurchasePriceAlertDialog()) {
                AllDialog.copyItemDialog(mContext, 2, getString(R.string.attention), getString(R.string.purchase_price_edit_msg),
                        s -> unlockPurchasePrice());
            } else {
                unlockPurchasePrice();
            }
        });

        binding.fabGallery.setOnClickListener(v -> chooseImageSource());
        binding.mcvImage.setOnClickListener(v -> {
            // With no pictures, the tap opens the source chooser. Otherwise the full-screen viewer
            // gets a copy of the list and the current preview index.
            if (imageList.isEmpty()) {
                chooseImageSource();
            } else {
                Intent intent = new Intent(mContext, FullImageViewActivity.class);
                intent.putParcelableArrayListExtra("ItemImages", new ArrayList<>(imageList));
                intent.putExtra("imagePos", previewPos);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows or hides a field together with the TextInputLayout around it, if there is one.
     */
    private static void setFieldVisibility(EditText field, int visibility) {
        field.setVisibility(visibility);
        ViewParent parent = field.getParent();
        // Looks only at the parent and grandparent, since the field may sit in a frame inside the
        // TextInputLayout, and stops at the first match; with no such layout, only the field
        // itself changes.
        for (int i = 0; i < 2 && parent != null; i++, parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setVisibility(visibility);
                break;
            }
        }
    }

    private void unlockPurchasePrice() {
        binding.InputEditItemPurchasePrice.setEnabled(true);
        binding.InputEditItemPurchasePrice.requestFocus();
    }

    /**
     * With the sale-price mode "calculate from purchase price", the sale price is the purchase
     * price times the coefficient and follows every change of the purchase price.
     */
    private void setSalePriceFromPurchase(EditText purchase, EditText sale) {
        // Any other sale-price mode leaves the sale field editable and adds no watcher.
        if (AppPref.getSalePriceInput() != Constant.FROM_PURCHASE_PRICE) {
            return;
        }
        sale.setEnabled(false);
        purchase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Non-numeric text counts as 0. For example, purchase "10" with a coefficient of
                // 1.5 gives a sale text of 15 in the price digit format.
                double price = AppConstants.isNumeric(text) ? Double.parseDouble(text) : 0;
                sale.setText(priceText(price * AppPref.getSalePriceCoefficient()));
            }
        });
    }

    private void openScanner() {
        activityLauncher.launch(new Intent(mContext, FullScreenScannerActivity.class), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                String barcode = result.getData().getStringExtra("barcode");
                if (!TextUtils.isEmpty(barcode)) {
                    binding.InputEditItemBarcode.setText(barcode);
                }
            }
        });
    }

    // ---------------------------------------------------------------- stock per store

    /**
     * Reads the item's quantity in every store. The quantity shown for the item is that of the
     * current store, or of all stores together when "ALL Stores" is current.
     */
    private void loadStoreQuantities() {
        // Cleared first, so repeated calls after each stored document do not stack rows.
        storeQuantityList.clear();
        // A new, unsaved item has no stock rows, so the list stays empty.
        if (isEdit) {
            storeQuantityList.addAll(database.storesDao().getAllStoreItemQuantity(mItem.getItemMaster().getItemId()));
        }
        // In document mode the list only serves stockIn and storesQuantityAdapter is null, so
        // nothing below may run.
        if (isFromDocument) {
            return;
        }
        // Sum over all stores; for example, 4 and 6 in two stores give a total of 10.
        double total = 0;
        for (AllStoreQuantityModel model : storeQuantityList) {
            total += model.getItemQuantity();
        }
        storesQuantityAdapter.notifyDataSetChanged();
        binding.totalQuantity.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), total));
        binding.linLayout2.setVisibility(isEdit && !storeQuantityList.isEmpty() ? View.VISIBLE : View.GONE);
        // Until a document is stored from here, the quantity passed in by the caller stays as it
        // is.
        if (isStockChanged) {
            // For example, with "ALL Stores" current the total of 10 is shown; with one store
            // current, that store's own row is shown, or 0 when it has none.
            mItem.setItemQuantity(Constant.ALL_STORE_ID.equals(currentStore.getStoreId()) ? total : stockIn(currentStore.getStoreId()));
            binding.EditItemQuantity.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), mItem.getItemQuantity()));
        }
    }

    private double stockIn(String storeId) {
        for (AllStoreQuantityModel model : storeQuantityList) {
            // A null store id, or a store with no row, gives 0.
            if (storeId != null && storeId.equals(model.getStoreId())) {
                return model.getItemQuantity();
            }
        }
        return 0.0;
    }

    private String getStoreName(String storeId) {
        // Scans every store; an unknown id gives an empty name.
        for (Stores stores : database.storesDao().getStoresList()) {
            if (stores.getStoreId().equals(storeId)) {
                return stores.getStoreName();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- receive, issue, transfer

    /**
     * A new or copied item is saved first, since a document needs the item's row. With "ALL
     * Stores" current, the store (or the sending store) is picked first.
     */
    private void onTransactionClick(int type) {
        // A failed save has already shown its message, so the click just stops. After a successful
        // save isEdit is true, so later clicks skip this step.
        if (!isEdit && !saveItem()) {
            return;
        }
        // Under the all-stores selection, a concrete store must be chosen before
        // TransactionsActivity opens.
        boolean isAllStores = Constant.ALL_STORE_ID.equals(currentStore.getStoreId());
        if (type == Constant.TRANSFER_GOODS) {
            if (isAllStores) {
                // A transfer needs two stores: the sender comes from the picker or is the current
                // store, and then the destination is chosen.
                pickStore(getString(R.string.sender_store), this::pickDestinationStore);
            } else {
                pickDestinationStore(currentStore);
            }
        } else if (isAllStores) {
            pickStore(getString(R.string.select_store), store -> openTransaction(type, store, null));
        } else {
            openTransaction(type, currentStore, null);
        }
    }

    /**
     * Callback through which pickStore hands back the chosen store.
     */
    private interface OnStorePicked {
        void onStore(Stores store);
    }

    private void pickStore(String title, OnStorePicked picked) {
        // The picked object is cast to Stores. The sheet cannot be dismissed without a pick.
        StoresDialogFragment fragment = StoresDialogFragment.newInstance(title, false, obj -> picked.onStore((Stores) obj));
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "BottomSheet");
    }

    private void pickDestinationStore(Stores sender) {
        // The destination sheet is given the sender's id; the null argument is passed as it
        // stands.
        StoresForTransaferDialogFragment fragment = StoresForTransaferDialogFragment.newInstance(getString(R.string.destination_store), sender.getStoreId(), null,
                obj -> openTransaction(Constant.TRANSFER_GOODS, sender, (Stores) obj));
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "BottomSheet");
    }

    private void openTransaction(int type, Stores store, Stores destination) {
        Intent intent = new Intent(mContext, TransactionsActivity.class);
        intent.putExtra("Type", type);
        // The whole ItemCombine goes under the "itemMaster" key.
        intent.putExtra("itemMaster", mItem);
        if (type == Constant.TRANSFER_GOODS) {
            // A transfer sends both stores; receive and issue send a single store under "Store".
            intent.putExtra("SenderStore", store);
            intent.putExtra("DestinationStore", destination);
        } else {
            intent.putExtra("Store", store);
        }
        activityLauncher.launch(intent, result -> {
            // A cancelled screen, or a result with no "Document", changes nothing.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                DocumentCombine document = result.getData().getParcelableExtra("Document");
                if (document != null) {
                    storeDocument(document);
                }
            }
        });
    }

    /**
     * Stores the document TransactionsActivity handed back as a document of one line. An issue or
     * transfer above the stock of its store is refused unless negative stock is allowed.
     */
    private void storeDocument(DocumentCombine document) {
        String itemId = mItem.getItemMaster().getItemId();
        int type = document.getDocumentType();
        // Checked against the stock of the document's store in storeQuantityList. For example, a
        // stock of 5 and an issue of 7 is refused with nothing written.
        if ((type == Constant.OUT_GOODS || type == Constant.TRANSFER_GOODS) && !AppPref.getAllowNegativeQuantity()
                && document.getItemQuantity() > stockIn(document.getStoreId())) {
            AppConstants.showSnackBar(this, getString(R.string.Item_result_negative, mItem.getItemMaster().getItemName()));
            return;
        }
        // The next number for this type is computed, then stored in the type's counter row:
        // updated if one exists, inserted otherwise.
        int number = database.documentNumberDao().createMaxDocumentNumber(type);
        DocumentNumber documentNumber = new DocumentNumber(number, type);
        if (database.documentNumberDao().isExistDocumentNumber(type)) {
            database.documentNumberDao().update(documentNumber);
        } else {
            database.documentNumberDao().insert(documentNumber);
        }
        // Fresh ids go to the document and to its single Transactions row; the document number is
        // formatted from the counter value.
        document.setDocumentId(AppConstants.getUniqueId());
        document.setDocumentNumber(AppConstants.getDocNumberFormat(String.valueOf(number)));
        document.setItemId(itemId);
        // The Document row takes no item id; the item is tied to the document only through the
        // Transactions row below.
        database.documentDao().insert(new Document(document.getDocumentId(), document.getUserId(), type, document.getComments(),
                document.getDocumentDateTime(), document.getDocumentNumber(), document.getStoreId(), document.getDestinationStoreId(), document.isPaid()));
        // The line gets the document's quantity, date, stores and both prices; the 0 argument is
        // passed as it stands.
        database.transactionsDao().insert(new Transactions(AppConstants.getUniqueId(), document.getDocumentId(), itemId, document.getItemQuantity(), 0,
                document.getDocumentDateTime(), document.getStoreId(), document.getDestinationStoreId(), document.getPurchasePrice(), document.getSalePrice()));

        if (type == Constant.IN_GOODS) {
            // The item's purchase price is the average of its receipts in that store.
            double average = database.transactionsDao().getPurchasePriceAvg(itemId, document.getStoreId());
            // Written to the database, the model and the field. The field's setText also fires the
            // watcher from setSalePriceFromPurchase when that watcher is registered.
            database.itemMasterDao().updateItemPurchasePrise(average, itemId);
            mItem.getItemMaster().setItemPurchasePrise(average);
            binding.InputEditItemPurchasePrice.setText(priceText(average));
            // In this mode the stored sale price is recomputed as well; for example, an average of
            // 12 with a coefficient of 1.5 stores 18.
            if (AppPref.getSalePriceInput() == Constant.FROM_PURCHASE_PRICE) {
                double sale = average * AppPref.getSalePriceCoefficient();
                database.itemMasterDao().updateItemSalesPrise(sale, itemId);
                mItem.getItemMaster().setItemSalesPrise(sale);
            }
        } else if (type == Constant.OUT_GOODS && AppPref.getSalePriceInput() == Constant.REMEMBER_LAST_USED_PRICE) {
            // With the remember-last-price mode, an issue's sale price becomes the item's sale
            // price.
            database.itemMasterDao().updateItemSalesPrise(document.getSalePrice(), itemId);
            mItem.getItemMaster().setItemSalesPrise(document.getSalePrice());
            binding.InputEditItemSalePrice.setText(priceText(document.getSalePrice()));
        }
        // Line values follow the item's prices after the update, so the result carries the new
        // ones.
        mItem.setPurchasePrice(mItem.getItemMaster().getItemPurchasePrise());
        mItem.setSalePrice(mItem.getItemMaster().getItemSalesPrise());

        // Static flags; nothing in this screen clears them.
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        Constant.REFRESH_USER_COUNT = true;
        // isStockChanged must be set before loadStoreQuantities, which refreshes the shown
        // quantity only when it is true.
        isStockChanged = true;
        isUpdateQuantity = true;
        loadStoreQuantities();
    }

    // ---------------------------------------------------------------- images

    private void setImagesView() {
        binding.rvItemImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A tap on a thumbnail moves the large preview to that position.
        imagesListAdapter = new ImagesListAdapter(mContext, 0, imageList, (viewId, position) -> {
            previewPos = position;
            showPreview();
        });
        // The adapter can remove entries itself; this observer redraws the preview after any
        // removal, so the preview never points past the list.
        imagesListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showPreview();
            }
        });
        binding.rvItemImages.setAdapter(imagesListAdapter);
        showPreview();
    }

    private void showPreview() {
        // For example, with the third of three pictures previewed and one removed, previewPos 2 is
        // past size 2 and goes back to 0.
        if (previewPos >= imageList.size()) {
            previewPos = 0;
        }
        binding.rvItemImages.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
        if (imageList.isEmpty()) {
            binding.imgProductItem.setImageDrawable(null);
            return;
        }
        Glide.with(mContext).load(imageFile(imageList.get(previewPos))).into(binding.imgProductItem);
    }

    private static File imageFile(ItemImages image) {
        // An empty itemId means the file is still in Temp; otherwise it is in Images.
        return new File(AppConstants.getFolder(TextUtils.isEmpty(image.itemId) ? Constant.TEMP : Constant.IMAGES), image.imageName);
    }

    private void chooseImageSource() {
        String[] options = {getString(R.string.camera), getString(R.string.gallery)};
        new AlertDialog.Builder(mContext)
                .setItems(options, (dialog, which) -> {
                    // which follows the options array: 0 is the camera and 1 the gallery.
                    if (which == 0) {
                        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                            openCamera();
                        } else {
                            // Uses a request code separate from the scanner's, so
                            // onPermissionsGranted opens the camera rather than the scanner.
                            EasyPermissions.requestPermissions(this, getString(R.string.scanner_permission), Constant.REQUEST_PERM_CAMERA, Manifest.permission.CAMERA);
                        }
                    } else {
                        openGallery();
                    }
                })
                .show();
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activityLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)), result -> {
            if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                return;
            }
            Intent data = result.getData();
            // Several picks arrive as ClipData, while a single pick may come only through getData,
            // so both are handled.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addNewImage(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addNewImage(data.getData());
            }
        });
    }

    private void openCamera() {
        cameraFile = new File(AppConstants.getTemp(mContext), "capture.jpg");
        // The same provider authority that PdfPrint uses.
        Uri output = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activityLauncher.launch(intent, result -> {
            // The capture is copied into Temp under a fresh name, then the fixed capture file is
            // deleted so the next shot starts clean.
            if (result.getResultCode() == RESULT_OK && cameraFile.exists()) {
                addNewImage(Uri.fromFile(cameraFile));
                cameraFile.delete();
            }
        });
    }

    /**
     * Writes the picture as JPEG into the Temp folder; it moves to the Images folder when the item
     * is saved.
     */
    private void addNewImage(Uri uri) {
        String name = newImageName();
        AppConstants.saveImageFile(Constant.TEMP, name, uri);
        // If the copy produced no file, nothing is listed.
        if (!new File(AppConstants.getFolder(Constant.TEMP), name).exists()) {
            return;
        }
        ItemImages image = new ItemImages();
        image.itemId = "";
        image.imageName = name;
        imageList.add(image);
        imagesListAdapter.notifyItemInserted(imageList.size() - 1);
        // The preview jumps to the picture just added.
        previewPos = imageList.size() - 1;
        showPreview();
    }

    /**
     * Names are the time in milliseconds, as the lists order images by that number.
     */
    private String newImageName() {
        long stamp = System.currentTimeMillis();
        // Skips numbers whose name is already used in either folder. Each caller writes its file
        // before asking for the next name, so a run of calls never repeats a name.
        while (new File(AppConstants.getFolder(Constant.TEMP), stamp + ".jpg").exists()
                || new File(AppConstants.getFolder(Constant.IMAGES), stamp + ".jpg").exists()) {
            stamp++;
        }
        return stamp + ".jpg";
    }

    private void copySourceImages(String sourceItemId) {
        for (ItemImages source : database.itemImagesDao().getItemImages(sourceItemId)) {
            String name = newImageName();
            try {
                // Copying into Temp makes the copy's pictures new pictures, which saveImages moves
                // under the copy's own id.
                Files.copy(new File(AppConstants.getFolder(Constant.IMAGES), source.imageName).toPath(),
                        new File(AppConstants.getFolder(Constant.TEMP), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed copy skips that picture and continues with the rest.
                continue;
            }
            ItemImages image = new ItemImages();
            image.itemId = "";
            image.imageName = name;
            imageList.add(image);
        }
    }

    private static void sortImages(List<ItemImages> list) {
        // Sorts by the number in the name, so 1500.jpg comes before 2000.jpg; a name that is not a
        // number sorts last.
        list.sort(Comparator.comparingLong((ItemImages image) -> {
            try {
                return Long.parseLong(image.imageName.replace(".jpg", ""));
            } catch (Exception e) {
                return Long.MAX_VALUE;
            }
        }));
    }

    /**
     * New pictures move from Temp to Images and get a row; stored pictures no longer listed lose
     * their row and file.
     */
    private void saveImages(String itemId) {
        for (ItemImages image : imageList) {
            // Only pictures still waiting in Temp are handled here.
            if (TextUtils.isEmpty(image.itemId)) {
                File from = new File(AppConstants.getFolder(Constant.TEMP), image.imageName);
                File to = new File(AppConstants.getFolder(Constant.IMAGES), image.imageName);
                try {
                    // A failed move leaves that picture unsaved with an empty itemId and continues
                    // with the rest.
                    Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                image.itemId = itemId;
                database.itemImagesDao().insert(image);
                // Added to savedImages so the removal pass below finds it listed.
                savedImages.add(image);
            }
        }
        List<ItemImages> removed = new ArrayList<>();
        // Matched by file name, since the two lists may hold different objects for the same
        // picture.
        for (ItemImages saved : savedImages) {
            boolean listed = false;
            for (ItemImages image : imageList) {
                if (saved.imageName.equals(image.imageName)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                removed.add(saved);
            }
        }
        // Removed in a separate pass, so savedImages is not changed while it is being iterated.
        for (ItemImages image : removed) {
            database.itemImagesDao().DeleteImageOne_by_One(itemId, image.imageName);
            AppConstants.DeleteImageFile(image.imageName);
            savedImages.remove(image);
        }
        // The item's image list is a sorted copy. The thumbnail is the first, lowest-numbered
        // name, or empty when there are no pictures.
        List<ItemImages> images = new ArrayList<>(imageList);
        sortImages(images);
        mItem.setItemImages(images);
        mItem.setItemThumbnail(images.isEmpty() ? "" : images.get(0).imageName);
    }

    // ---------------------------------------------------------------- save

    private static String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private String priceText(double value) {
        return AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), value);
    }

    /**
     * An empty field is 0; text that is no number shows the message and gives null.
     */
    private Double readNumber(EditText editText, int message) {
        // Commas are stripped, so "1,250.5" reads as 1250.5.
        String text = textOf(editText).replace(",", "");
        if (TextUtils.isEmpty(text)) {
            return 0.0;
        }
        if (!AppConstants.isNumeric(text)) {
            AppConstants.showSnackBar(this, getString(message));
            return null;
        }
        return Double.parseDouble(text);
    }

    /**
     * Checks the form and writes the item and its images (and, for a document line, the line).
     * Returns false, with a message shown, when a field is not valid.
     */
    private boolean saveItem() {
        ItemMaster master = mItem.getItemMaster();
        String name = textOf(binding.InputEditItemName);
        if (TextUtils.isEmpty(name)) {
            AppConstants.showSnackBar(this, getString(R.string.EnterNameEntity));
            return false;
        }
        // With barcodes off, the stored barcode is kept; a null barcode becomes empty.
        String barcode = AppPref.getBarcodeEnable() ? textOf(binding.InputEditItemBarcode) : master.getItemBarcode();
        if (barcode == null) {
            barcode = "";
        }
        if (AppPref.getBarcodeEnable() && !TextUtils.isEmpty(barcode)) {
            // Unless letters are allowed, only digits pass, so "12A4" is refused.
            if (!AppPref.getLettersInBarcodes() && !barcode.matches("[0-9]+")) {
                AppConstants.showSnackBar(this, getString(R.string.EnterValidBarcode));
                return false;
            }
            if (AppPref.getUniqueBarcodeItem()) {
                // An edit passes its own id to the count query; a new item is checked by barcode
                // alone.
                int count = isEdit ? database.itemMasterDao().isValidItemBarcode(barcode, master.getItemId()) : database.itemMasterDao().isValidItemBarcode(barcode);
                if (count > 0) {
                    AppConstants.showSnackBar(this, getString(R.string.barcode_exists));
                    return false;
                }
            }
        }
        String description = AppPref.getDescriptionEnable() ? textOf(binding.InputEditDescription) : master.getItemDescription();
        // These defaults are the stored values and are kept when the setting for that field is
        // off.
        double miniQuantity = master.getItemMiniQuantity();
        if (AppPref.getMiniQuantityEnable()) {
            Double value = readNumber(binding.InputEditItemMiniQuantity, R.string.EnterValidQuantity);
            if (value == null) {
                return false;
            }
            miniQuantity = value;
        }

        // In document mode the item's prices stay as stored, and only the line's prices are read.
        double purchasePrice = master.getItemPurchasePrise();
        double salePrice = master.getItemSalesPrise();
        double lineQuantity = mItem.getItemQuantity(), linePurchase = mItem.getPurchasePrice(), lineSale = mItem.getSalePrice();
        if (isFromDocument) {
            String quantityText = textOf(binding.InputEditItemQuantity).replace(",", "");
            if (TextUtils.isEmpty(quantityText)) {
                AppConstants.showSnackBar(this, getString(R.string.EnterTheQuantity));
                return false;
            }
            // Negative or non-numeric input is refused; 0 passes only in a stock-taking document.
            if (!AppConstants.isNumeric(quantityText) || Double.parseDouble(quantityText) < 0
                    || (Double.parseDouble(quantityText) == 0 && docType != Constant.STOCK_TAKING)) {
                AppConstants.showSnackBar(this, getString(R.string.EnterValidQuantity));
                return false;
            }
            lineQuantity = Double.parseDouble(quantityText);
            Double purchase = readNumber(binding.InputEditDocPurchasePrice, R.string.EnterValidPrice);
            Double sale = readNumber(binding.InputEditDocSalePrice, R.string.EnterValidPrice);
            if (purchase == null || sale == null) {
                return false;
            }
            linePurchase = purchase;
            lineSale = sale;
            // Only the increase over the old line is checked; for example, old 3, new 5 and stock
            // 1 is refused, since 2 > 1.
            if ((docType == Constant.OUT_GOODS || docType == Constant.TRANSFER_GOODS) && !AppPref.getAllowNegativeQuantity()
                    && lineQuantity - oldLineQuantity > stockIn(docStoreId)) {
                AppConstants.showSnackBar(this, getString(R.string.Item_result_negative, name));
                return false;
            }
        } else {
            Double purchase = readNumber(binding.InputEditItemPurchasePrice, R.string.EnterValidPrice);
            Double sale = readNumber(binding.InputEditItemSalePrice, R.string.EnterValidPrice);
            if (purchase == null || sale == null) {
                return false;
            }
            purchasePrice = purchase;
            salePrice = sale;
        }

        master.setItemName(name);
        master.setItemBarcode(barcode);
        master.setItemDescription(description == null ? "" : description);
        master.setItemMiniQuantity(miniQuantity);
        master.setItemPurchasePrise(purchasePrice);
        master.setItemSalesPrise(salePrice);
        if (isEdit) {
            database.itemMasterDao().update(master);
        } else {
            master.setItemId(AppConstants.getUniqueId());
            database.itemMasterDao().insert(master);
            // After the first insert the item counts as stored, so a later save updates it and a
            // transaction click does not insert it again.
            isEdit = true;
            // A new item's group name is looked up once, and only when it was not passed in.
            if (!TextUtils.isEmpty(master.getGroupId()) && TextUtils.isEmpty(mItem.getGroupName())) {
                String groupName = database.groupDao().getGroupName(master.getGroupId());
                mItem.setGroupName(groupName == null ? "" : groupName);
            }
            // Locks the purchase price as for a stored item, with the edit button to unlock it.
            binding.InputEditItemPurchasePrice.setEnabled(false);
            binding.imgPurchasePriceEdit.setVisibility(View.VISIBLE);
        }
        // Images are settled after the item row exists, so new image rows get its id.
        saveImages(master.getItemId());

        if (isFromDocument) {
            // Exact double comparisons of the typed values against those the line came in with.
            isUpdateQuantity = lineQuantity != oldLineQuantity;
            isAmountUpdate = linePurchase != oldLinePurchasePrice || lineSale != oldLineSalePrice;
            if (isUpdateQuantity || isAmountUpdate) {
                // Only the line's quantity and prices change; its document, stores and dates stay.
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "UPDATE Transactions SET ItemQuantity = ?, PurchasePrice = ?, SalePrice = ? WHERE TranId = ?",
                        new Object[]{lineQuantity, linePurchase, lineSale, mItem.getTranId()});
                if (docType == Constant.IN_GOODS) {
                    // The average is recomputed after the line update, so it includes the line's
                    // new purchase price.
                    double average = database.transactionsDao().getPurchasePriceAvg(master.getItemId(), docStoreId);
                    database.itemMasterDao().updateItemPurchasePrise(average, master.getItemId());
                    master.setItemPurchasePrise(average);
                }
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
            }
            // The model carries the line values back to the caller.
            mItem.setItemQuantity(lineQuantity);
            mItem.setPurchasePrice(linePurchase);
            mItem.setSalePrice(lineSale);
        } else {
            mItem.setPurchasePrice(purchasePrice);
            mItem.setSalePrice(salePrice);
        }
        // Set on every successful save, even when nothing in a document line changed.
        Constant.REFRESH_GOODS_AMOUNT = true;
        return true;
    }

    private void finishWithResult() {
        // Reuses the launching intent, so its own extras go back along with the results.
        Intent intent = getIntent();
        intent.putExtra("Item", mItem);
        intent.putExtra("isCopyMode", isCopyMode);
        intent.putExtra("isUpdateQuantity", isUpdateQuantity);
        intent.putExtra("isAmountUpdate", isAmountUpdate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A document stored from here has already changed the item's stock, so the caller still
        // gets the item back.
        if (isStockChanged) {
            finishWithResult();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            if (saveItem()) {
                finishWithResult();
            }
            // Consumes the menu click whether or not the save worked.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code tells whether the grant was for the scanner or the camera.
        if (requestCode == Constant.ZBAR_CAMERA_PERMISSION) {
            openScanner();
        } else if (requestCode == Constant.REQUEST_PERM_CAMERA) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
