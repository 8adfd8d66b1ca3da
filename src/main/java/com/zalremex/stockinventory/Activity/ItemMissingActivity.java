/*
 * Shows every item with its stock quantity for one store (or all stores) and turns the ones the
 * user selects into zero-quantity stock lines. getData runs a raw SQL query on a background
 * thread, sorts the rows by the saved goods sort preference and copies them into the list the
 * adapter was built on. Tapping the take-stock button creates the Document once if needed, inserts
 * one Transactions row per selected item and returns the items and the document to the caller. The
 * intent must carry a DocumentCombine, since both the query's store filter and every written row
 * read from it.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.GoodsItemMissingListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;
import com.zalremex.stockinventory.database.roomDatabase.Transactions;
import com.zalremex.stockinventory.databinding.ActivityItemMissingBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemMissingActivity extends BaseActivity {
    ActivityItemMissingBinding binding;

    /**
     * The adapter is built on this same list object. getData clears and refills it in place on
     * the main thread, so the adapter's reference stays the one being filled.
     */
    List<Object> itemDataList = new ArrayList<>();
    /**
     * Built once in setRecyclerView over itemDataList; its selection set is what the take-stock
     * button writes, and its select-all flag drives the menu icon.
     */
    GoodsItemMissingListAdapter adapter;
    //Create The Document For Stock Taking
    DocumentCombine documentCombine;
    /**
     * Collects each item written by the take-stock loop, in selection order, so the caller
     * receives them under "itemDocTypeList" inside the "Bundle" extra.
     */
    List<Object> itemDocumentTypeList;
    /**
     * Ensures only one Document row and one document number update per screen, even though the
     * loop runs once per selected item. False when the caller's document already exists.
     */
    boolean isNewDocument = true;
    /**
     * Holds the current loop item's quantity from before it is zeroed, so a type 4 transaction and
     * the returned item can both record it as the old quantity.
     */
    double oldStockTakingQty;
    /**
     * Kept from onCreateOptionsMenu so the select-all handler can swap its icon after each toggle.
     */
    MenuItem menuCheckItem;


    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_missing);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.missng_item), binding.toolbarItemMissing);
        Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.add_your_goods));
    }

    /**
     * The intent is read before getData because the query's store filter comes from
     * documentCombine, and setRecyclerView runs before getData so the adapter exists when the
     * subscriber hands it the rows.
     */
    @Override
    public void init() {
        //Intent data
        documentCombine = getIntent().getParcelableExtra("DocumentCombine");
        // Defaults to true when the caller sends no flag, so a document is created on the first
        // take-stock.
        isNewDocument = getIntent().getBooleanExtra("isNewDocument", true);
        itemDocumentTypeList = new ArrayList<>();
        setRecyclerView();
        getData();
    }

    @Override
    public void setViewListener() {
        //Adding different trasactions to record
        binding.llTakeStock.setOnClickListener(v -> {
            // With nothing selected, only a message is shown and the screen stays open with
            // nothing written.
            if (adapter.getSelected().size() == 0) {
                AppConstants.showSnackBar(this, getString(R.string.SelectForStockTaking));
            } else {
                // The selection is cast through a raw List so it can be iterated as ItemCombine;
                // the database writes in this loop run directly in the click listener.
                for (ItemCombine itemCombine : (List<ItemCombine>) (List) adapter.getSelected()) {

                    // The pre-zero quantity is saved first because the next line overwrites it,
                    // and the transaction is written with quantity 0.
                    oldStockTakingQty = itemCombine.getItemQuantity();
                    itemCombine.setItemQuantity(0);

                    //Add New Document in Document List
                    if (isNewDocument) {
                        isNewDocument = false;
                        // The next number for this document type is computed, then written back by
                        // update when a counter row for the type exists or by insert when it
                        // doesn't, so each type keeps a single counter row.
                        DocumentNumber documentNumber = new DocumentNumber(database.documentNumberDao().createMaxDocumentNumber(documentCombine.getDocumentType()), documentCombine.getDocumentType());
                        if (database.documentNumberDao().isExistDocumentNumber(documentCombine.getDocumentType())) {
                            database.documentNumberDao().update(documentNumber);
                        } else {
                            database.documentNumberDao().insert(documentNumber);
                        }
                        // The new id and timestamp are written into documentCombine itself, so
                        // every later transaction in this loop and the returned "Document" extra
                        // share them; the item id set here is that of the first selected item.
                        documentCombine.setDocumentId(AppConstants.getUniqueId());
                        documentCombine.setDocumentDateTime(System.currentTimeMillis());
                        documentCombine.setItemId(itemCombine.getItemMaster().getItemId());
                        // The stored number is formatted from documentCombine's own document
                        // number, and the paid flag comes from the app preferences.
                        Document document = new Document(documentCombine.getDocumentId(), documentCombine.getUserId(), documentCombine.getDocumentType(), documentCombine.getComments(), documentCombine.getDocumentDateTime(), AppConstants.getDocNumberFormat(documentCombine.getDocumentNumber()), documentCombine.getStoreId(), documentCombine.getDestinationStoreId(), AppPref.getIsPaid());
                        database.documentDao().insert(document);
                    }

                    // Type 4 keeps the pre-zero quantity as the old quantity; every other type
                    // stores 0 there.
                    // The line keeps its transaction id, so it can be edited or deleted later.
                    itemCombine.setTranId(AppConstants.getUniqueId());
                    // Example under type 4: an item showing 7 is written with ItemQuantity 0 and
                    // old quantity 7, so the load query's stockTaking term adds 7 - 0 = 7 and the
                    // item's computed quantity drops from 7 to 0. When the caller's document
                    // already exists, its id and date time are used as passed in.
                    Transactions transactions = new Transactions(itemCombine.getTranId(), documentCombine.getDocumentId(), itemCombine.getItemMaster().getItemId(), itemCombine.getItemQuantity(), documentCombine.getDocumentType() == 4 ? oldStockTakingQty : 0, documentCombine.getDocumentDateTime(), documentCombine.getStoreId(), documentCombine.getDestinationStoreId());
                    database.transactionsDao().insert(transactions);
                    // The returned item carries the same old quantity as its type 4 transaction
                    // row, so the caller can show it without another query.
                    if (documentCombine.getDocumentType() == 4)
                        itemCombine.setOldQty(oldStockTakingQty);
                    AppConstants.showSnackBar(this, getString(R.string.ItemAddSuccessfully));
                    itemDocumentTypeList.add(itemCombine);
                }

                // The launching intent is reused as the result, so the caller gets its own extras
                // back along with "Bundle" and "Document".
                Intent intent = getIntent();
                Bundle args = new Bundle();
                args.putSerializable("itemDocTypeList", (Serializable) itemDocumentTypeList);
                intent.putExtra("Bundle", args);
                intent.putExtra("Document", documentCombine);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Shows a progress dialog, builds and runs the item query on the io scheduler, sorts the rows
     * there, then on the main thread dismisses the dialog and replaces the visible list.
     */
    public void getData() {
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(Observable.fromCallable(() -> {
                List<Object> list = new ArrayList<>();
                // A store id of "0" selects all stores: both store conditions are left out of the
                // SQL and no arguments are bound.
                boolean isAllStores = documentCombine.getStoreId().equals("0");
                String mStoreQryFilter = isAllStores ? "" : " AND Document.StoreId = ? ";
                // Store id is bound as a parameter for both the document join and the transfer filter
                Object[] storeArgs = isAllStores ? new Object[0] : new Object[]{documentCombine.StoreId, documentCombine.StoreId};
                // Per item, quantity = (type 1 + type 3 quantities) - type 2 quantities - transfer
                // - stockTaking. Type 3 rows are counted at their destination store, while the
                // transfer subquery sums type 3 rows whose source StoreId matches. Example:
                // received 10, sold 3, transferred in 2, transferred out 4 gives 10 + 2 - 3 - 4 =
                // 5; a type 4 line with old 5 and new 4 adds 1 to stockTaking, giving 4. With a
                // store filter, transactions from other stores miss the Document join and fall
                // into the ELSE 0 branches.
                String ItemQueryMissing = "SELECT ItemId,GroupId,ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity,ifnull(ItemQty-stockTaking,0) ItemQuantity,itemThumbnail,'' TranId,'' Doc_Id,'' GroupName, 0 Trans_DateTime,transfer FROM (\n" +
                        "        SELECT ItemMaster.*,\n" +
                        "        ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) as ItemQty,\n" +
                        "        ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,ifnull(imageName,'')itemThumbnail\n" +
                        "        FROM ItemMaster\n" +
                        "        LEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                        "        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id " + (isAllStores ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = ? ") + "" +
                        "        LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                        "        LEFT JOIN (\n" +
                        "                SELECT itemId,min(imageName) imageName from ItemImages\n" +
                        "                GROUP By itemId\n" +
                        "                ORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
                        "        ) AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
                        "        LEFT JOIN (\n" +
                        "                        select ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n" +
                        "                        LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                        "                        where DocumentType = 3  " + mStoreQryFilter + "\n" +
                        "                        group by ItemId\n" +
                        "        ) AS TF On  TF.Itemid = Transactions.ItemId " +
                        "        where 1=1   " +
                        "        group by ItemMaster.ItemId\n" +
                        "        Order by ItemMaster.ItemName\n" +
                        ")";

                Log.e("ItemQueryMissing", "" + ItemQueryMissing);
                // The rows are loaded and sorted into a new list on the background thread; the
                // subscriber copies them into itemDataList on the main thread.
                list.addAll(database.groupDao().getItemsRecords(new SimpleSQLiteQuery(ItemQueryMissing, storeArgs)));
                //Sorting data If saved this will be sort as prev
                SortingGoodsList(false, list);
                return list;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                AllDialog.dismissDialog();
                itemDataList.clear();
                itemDataList.addAll(list);
                adapter.setObjectList(itemDataList);
                // The empty-state panel is shown only when the query returned no rows.
                binding.nodata.nodata.setVisibility(itemDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }));
        });
    }


    /**
     * The adapter keeps its own selection, and both of its click callbacks are left empty.
     */
    public void setRecyclerView() {
        binding.rvItemMissing.setHasFixedSize(true);
        binding.rvItemMissing.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsItemMissingListAdapter(mContext, itemDataList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int itemId, int Action) {

            }

            @Override
            public void onItemLongClicked(View view, int Action) {

            }
        });
        binding.rvItemMissing.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_missing_item, menu);
        menuCheckItem = menu.findItem(R.id.menu_select_all);
        // Returning the superclass result keeps the inflated menu visible.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_sort) {
            // Once the dialog closes, itemDataList is re-sorted in place with the newly saved
            // preference and the adapter is notified, because this is the list it holds.
            AllDialog.SortingGoods(mContext, isCancel -> SortingGoodsList(true, itemDataList));
        }
        if (id == R.id.menu_select_all) {
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    AppConstants.showSnackBar(this, getString(R.string.ItemListEmpty));
                    // With an empty list, only a message is shown and false is returned without
                    // toggling.
                    return false;
                } else {
                    // The icon then shows the action the next tap will take: the uncheck icon
                    // while all are selected, the check icon otherwise.
                    adapter.setSelectAll(!adapter.isSelectAll()); // Toggle
                    if (adapter.isSelectAll()) {
                        menuCheckItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_unchek_all));
                    } else {
                        menuCheckItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_chek_all));
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sorts the given list in place. opt_name picks the field (101 name, 102 barcode, 103
     * quantity, 104 description, 105 purchase price, 106 sales price) and opt_value picks the
     * direction; any other combination leaves the order unchanged.
     */
    public void SortingGoodsList(boolean isNotifyAdapter, List<Object> arrGroupData) {
        int opt_name = AppPref.getGoodsSortOptionName();
        int opt_value = AppPref.getGoodsSortValue();

        switch (opt_name) {
            case 101:
                // For text fields 1 is ascending, 2 is descending and 0 is ascending, all ignoring
                // case.
                if (opt_value == 1) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        // Pairs that are not both ItemCombine compare as equal, so such elements
                        // keep their relative order under the stable sort.
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemName().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemName());
                        } else {
                            return 0;
                        }

                    });
                } else if (opt_value == 2) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return data2GroupMaster.getItemMaster().getItemName().compareToIgnoreCase(data1GroupMaster.getItemMaster().getItemName());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemName().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemName());
                        } else {
                            return 0;
                        }

                    });
                }
                break;
            case 102:
                // Barcode uses 3 for ascending and 4 for descending, unlike name and description,
                // which use 1 and 2.
                if (opt_value == 3) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemBarcode().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemBarcode());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 4) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return data2GroupMaster.getItemMaster().getItemBarcode().compareToIgnoreCase(data1GroupMaster.getItemMaster().getItemBarcode());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemBarcode().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemBarcode());
                        } else {
                            return 0;
                        }

                    });
                }

                break;
            // Quantity is the value computed by the load query, compared numerically with
            // Double.compare; 3 is ascending, 4 descending, 0 ascending.
            case 103:
                if (opt_value == 3) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemQuantity(), data2LocationMaster.getItemQuantity());
                        } else {
                            return 0;
                        }

                    });
                } else if (opt_value == 4) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return Double.compare(data2GroupMaster.getItemQuantity(), data1GroupMaster.getItemQuantity());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemQuantity(), data2LocationMaster.getItemQuantity());
                        } else {
                            return 0;
                        }

                    });
                }
                break;
            case 104:
                // Description follows the same 1, 2 and 0 codes as name.
                if (opt_value == 1) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemDescription().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemDescription());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 2) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return data2GroupMaster.getItemMaster().getItemDescription().compareToIgnoreCase(data1GroupMaster.getItemMaster().getItemDescription());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return data1LocationMaster.getItemMaster().getItemDescription().compareToIgnoreCase(data2LocationMaster.getItemMaster().getItemDescription());
                        } else {
                            return 0;
                        }

                    });
                }
                break;
            case 105:
                // Purchase price uses 3, 4 and 0 like quantity, comparing the ItemMaster value
                // numerically.
                if (opt_value == 3) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemMaster().getItemPurchasePrise(), data2LocationMaster.getItemMaster().getItemPurchasePrise());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 4) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return Double.compare(data2GroupMaster.getItemMaster().getItemPurchasePrise(), data1GroupMaster.getItemMaster().getItemPurchasePrise());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemMaster().getItemPurchasePrise(), data2LocationMaster.getItemMaster().getItemPurchasePrise());
                        } else {
                            return 0;
                        }

                    });
                }
                break;
            case 106:
                // Sales price likewise uses 3, 4 and 0 with a numeric comparison.
                if (opt_value == 3) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemMaster().getItemSalesPrise(), data2LocationMaster.getItemMaster().getItemSalesPrise());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 4) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1GroupMaster = (ItemCombine) data1;
                            ItemCombine data2GroupMaster = (ItemCombine) data2;
                            return Double.compare(data2GroupMaster.getItemMaster().getItemSalesPrise(), data1GroupMaster.getItemMaster().getItemSalesPrise());
                        } else {
                            return 0;
                        }
                    });
                } else if (opt_value == 0) {
                    Collections.sort(arrGroupData, (data1, data2) -> {
                        if (data1 instanceof ItemCombine & data2 instanceof ItemCombine) {
                            ItemCombine data1LocationMaster = (ItemCombine) data1;
                            ItemCombine data2LocationMaster = (ItemCombine) data2;
                            return Double.compare(data1LocationMaster.getItemMaster().getItemSalesPrise(), data2LocationMaster.getItemMaster().getItemSalesPrise());
                        } else {
                            return 0;
                        }

                    });
                }
                break;

        }
        // getData passes false because it sorts a detached list that is not yet in the adapter;
        // the sort menu passes true because it sorts the adapter's list.
        if (isNotifyAdapter) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Leaving by back sets no result, so the caller receives RESULT_CANCELED and nothing from this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
