/*
 * Declares access to ItemMaster rows: insert, update and delete, a barcode check overloaded with
 * an item group id, two purchase-price statements that take no arguments, a latest-quantity lookup
 * from a caller-built query, and sales and purchase price updates keyed by item master id.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;

public interface ItemMasterDao {

    public long insert(ItemMaster master);

    public int delete(ItemMaster master);

    public int update(ItemMaster master);

    public int isValidItemBarcode(String itemCode);

    public int isValidItemBarcode(String itemCode, String itemGroupId);

    public void replacePurchaseAmount();

    public void resetPurchasePrice();

    public double getItemLatestQty(SupportSQLiteQuery supportSQLiteQuery);

    public int updateItemSalesPrise(double salesAmnt, String itemMasterID);

    public int updateItemPurchasePrise(double purchaseAmnt, String itemMasterID);


}
