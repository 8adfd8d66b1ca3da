/*
 * Declares data access for document rows: single-row insert, update and delete, field updates and
 * a delete keyed by a document id string, a per-document item count, and queries that return
 * joined document or item views. getDocumentTypeWiseList takes a SupportSQLiteQuery, so its whole
 * SQL and its arguments come from the caller.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ExcelDocumentDataModel;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.List;

public interface DocumentDao {

    long insert(Document document);

    int delete(Document document);

    int update(Document document);

    int updateDocumentSalesPrise(double amnt, String documentId);

    int updateDocumentPurchasePrice(double amnt, String documentId);

    int updateDocumentQuantity(double quantity, String documentId);

    int updateDocumentItem(long itemGroupId, String itemName, String itemCode, String barcode, String unit, String storeId);

    int deleteDocument(String documentID);

    int getDocumentItemsCount(String documentID);

    void updatePaidDocument(String documentID, boolean isPaid);

    List<DocumentCombine> getDocumentTypeWiseList(SupportSQLiteQuery supportSQLiteQuery);

    List<DocumentCombine> getItemHistory(String itemCode, String supplierId);

    List<ItemCombine> getDocumentWiseItem(String documentID);

    List<ExcelDocumentDataModel> getDocumentWiseItemExcel(String documentID);

}
