/*
 * Reads and writes the Document table and the Transactions rows linked to it through one
 * RoomDatabase. Whole Document rows go through entity adapters. Single-column changes go through
 * shared statements that are acquired, bound, run and released on each call. Every write opens a
 * transaction, marks it successful only after the statement runs, and ends it in finally. Every
 * read binds a query, walks the cursor into ItemCombine, ExcelDocumentDataModel or DocumentCombine
 * objects, and closes the cursor in finally.
 */
package com.zalremex.stockinventory.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalremex.stockinventory.database.roomDatabase.Document;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ExcelDocumentDataModel;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DocumentDao by binding arguments by hand: each nullable String is bound with bindNull
 * or bindString, so a null field becomes SQL NULL instead of throwing. Primitive fields are bound
 * directly.
 */
public final class DocumentDao_Impl implements DocumentDao {
  /**
   * The database every adapter, shared statement and query in this class runs against; each write
   * also opens and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT for a full Document row; only insert uses it.
   */
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;

  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  /**
   * Each shared statement holds one SQL string. acquire hands the statement out and release
   * returns it for reuse, so every method using one must release it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocument;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentItem;

  /**
   * This statement and the next two change a single column of a Transactions row matched by
   * TranId, not a Document row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentQuantity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentSalesPrise;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentPurchasePrice;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaidDocument;

  /**
   * Creates every adapter and shared statement once against the same database, so the method
   * bodies only bind, execute and clean up.
   */
  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate key fail with a constraint error instead of replacing the
        // existing row. The nine placeholders follow the order of the column list, and bind must
        // use that same order.
        return "INSERT OR ABORT INTO `Document` (`DocumentId`,`UserId`,`DocumentType`,`Comments`,`DocumentDateTime`,`DocumentNumber`,`StoreId`,`DestinationStoreId`,`isPaid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        // Placeholder indexes start at 1 and match the column list. Each nullable String becomes
        // NULL; for example, a Document whose Comments is null stores NULL in position 4.
        if (value.DocumentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.DocumentId);
        }
        if (value.UserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.UserId);
        }
        stmt.bindLong(3, value.DocumentType);
        if (value.Comments == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Comments);
        }
        stmt.bindLong(5, value.DocumentDateTime);
        if (value.DocumentNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.DocumentNumber);
        }
        if (value.StoreId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.StoreId);
        }
        if (value.DestinationStoreId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.DestinationStoreId);
        }
        // SQLite has no boolean type, so isPaid is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isPaid ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // Matches on DocumentId alone, so only the key of the passed Document matters and its
        // other fields are ignored.
        return "DELETE FROM `Document` WHERE `DocumentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.DocumentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.DocumentId);
        }
      }
    };
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose DocumentId equals placeholder 10. If no stored
        // row matches, nothing changes and handle reports 0.
        return "UPDATE OR ABORT `Document` SET `DocumentId` = ?,`UserId` = ?,`DocumentType` = ?,`Comments` = ?,`DocumentDateTime` = ?,`DocumentNumber` = ?,`StoreId` = ?,`DestinationStoreId` = ?,`isPaid` = ? WHERE `DocumentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.DocumentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.DocumentId);
        }
        if (value.UserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.UserId);
        }
        stmt.bindLong(3, value.DocumentType);
        if (value.Comments == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Comments);
        }
        stmt.bindLong(5, value.DocumentDateTime);
        if (value.DocumentNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.DocumentNumber);
        }
        if (value.StoreId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.StoreId);
        }
        if (value.DestinationStoreId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.DestinationStoreId);
        }
        final int _tmp;
        _tmp = value.isPaid ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // DocumentId is bound twice: once as the SET value at index 1 and once as the WHERE key at
        // index 10. The key is therefore rewritten to its own value.
        if (value.DocumentId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.DocumentId);
        }
      }
    };
    this.__preparedStmtOfDeleteDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the delete adapter but takes a bare id, so callers need no
        // Document object.
        final String _query = "DELETE FROM Document where DocumentId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only these five columns; StoreId, DocumentType and isPaid keep their stored
        // values.
        final String _query = "UPDATE Document SET DocumentDateTime=? , DocumentNumber=?,Comments=?,UserId=?,DestinationStoreId=? where DocumentId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Transactions SET ItemQuantity=? where TranId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentSalesPrise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Transactions SET SalePrice=? where TranId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentPurchasePrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Transactions SET PurchasePrice=? where TranId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaidDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updatePaidDocument passes 1 or 0 as the first argument.
        final String _query = "UPDATE Document set isPaid=? where DocumentId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one Document and returns the rowid SQLite assigned to it. A duplicate key throws from
   * the OR ABORT insert. Because setTransactionSuccessful is then never reached, endTransaction
   * rolls the work back.
   */
  @Override
  public long insert(final Document rowModel) {
    // Room's guard against running this blocking call inside a suspending transaction. It runs
    // before anything is begun or bound.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDocument.insertAndReturnId(rowModel);
      // Marking success before returning is what lets endTransaction in finally commit. Any
      // exception skips this line and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose DocumentId equals rowModel's and returns the number removed, or 0 if
   * none matched. The total starts at 0, so a delete that finds nothing reports 0.
   */
  @Override
  public int delete(final Document rowModel) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfDocument.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has rowModel's DocumentId and returns the count of rows
   * changed. The count is 0 when no row has that DocumentId.
   */
  @Override
  public int update(final Document rowModel) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDocument.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id through the shared statement and returns how many rows were removed. A null
   * docId binds NULL, and NULL never equals anything under '=', so nothing is deleted and the
   * result is 0.
   */
  @Override
  public int deleteDocument(final String docId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. The statement is released in finally
    // whether the delete succeeds or throws, so a failure cannot leave it held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocument.acquire();
    int _argIndex = 1;
    if (docId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, docId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocument.release(_stmt);
    }
  }

  /**
   * Updates the header fields of one document and returns the number of rows changed. Arguments
   * bind in placeholder order: DocTime to DocumentDateTime (1), then newDocNumber (2), comment
   * (3), userid (4) and DestinationId (5), and DocumentId to the WHERE clause (6). All the Strings
   * are bound as text, so swapping two of them writes the wrong columns without any error. A null
   * String writes NULL into its column.
   */
  @Override
  public int updateDocumentItem(final long DocTime, final String newDocNumber,
      final String comment, final String userid, final String DestinationId,
      final String DocumentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, DocTime);
    _argIndex = 2;
    if (newDocNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDocNumber);
    }
    _argIndex = 3;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 4;
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    _argIndex = 5;
    if (DestinationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DestinationId);
    }
    _argIndex = 6;
    // A null DocumentId matches no row, so the call changes nothing and returns 0.
    if (DocumentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocumentId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentItem.release(_stmt);
    }
  }

  /**
   * Sets ItemQuantity on the Transactions row whose TranId equals id and returns the count of rows
   * changed. For example, qty 2.5 with an existing TranId stores 2.5 in that row. id here is a
   * transaction id, not a DocumentId; a null id matches nothing and returns 0.
   */
  @Override
  public int updateDocumentQuantity(final double qty, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentQuantity.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, qty);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentQuantity.release(_stmt);
    }
  }

  /**
   * Follows the same pattern as updateDocumentQuantity, applied to the SalePrice column of one
   * Transactions row.
   */
  @Override
  public int updateDocumentSalesPrise(final double salePrice, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentSalesPrise.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, salePrice);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentSalesPrise.release(_stmt);
    }
  }

  /**
   * Follows the same pattern for the PurchasePrice column; the value is bound as a double.
   */
  @Override
  public int updateDocumentPurchasePrice(final double purchasePrice, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentPurchasePrice.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, purchasePrice);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentPurchasePrice.release(_stmt);
    }
  }

  /**
   * Sets the paid flag of one document to 1 or 0. The affected-row count from executeUpdateDelete
   * is discarded, so a caller cannot tell whether documentId matched a row.
   */
  @Override
  public void updatePaidDocument(final String documentId, final boolean isPaid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaidDocument.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isPaid ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (documentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaidDocument.release(_stmt);
    }
  }

  /**
   * Lists every transaction line of one document, newest Trans_DateTime first, joined to its item,
   * the item's group and one thumbnail image name per item. Left joins keep a line even when its
   * item, group or images are missing; those columns then come back NULL.
   */
  @Override
  public List<ItemCombine> getDocumentWiseItem(final String DocId) {
    // The IMG subquery groups ItemImages by itemId and keeps min(imageName) as the single
    // itemThumbnail. Each item therefore joins at most one image row, so a line is never repeated
    // once per image.
    final String _sql = "select transactions.tranid,GroupName,transactions.doc_id,trans_datetime,ItemMaster.*,itemThumbnail,transactions.ItemQuantity,transactions.SalePrice,transactions.PurchasePrice,GoodsGroup.GroupName,oldQty\n" +
        "from transactions\n" +
        "left join ItemMaster on ItemMaster.ItemId = transactions.itemId\n" +
        "left join GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
        "LEFT JOIN (\n" +
        "\tSELECT itemId,min(imageName) itemThumbnail from ItemImages\n" +
        "\tGROUP By itemId\n" +
        "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
        ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
        "where transactions.doc_id=?\n" +
        "order by transactions.trans_datetime DESC";
    // Acquires a pooled query with one argument slot. release in finally returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (DocId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, DocId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a name, so renaming a SELECT alias or an ItemMaster column means
      // changing these lookups as well.
      final int _cursorIndexOfTranId = CursorUtil.getColumnIndexOrThrow(_cursor, "TranId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "Doc_Id");
      final int _cursorIndexOfTransDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Trans_DateTime");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBarcode");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfItemPurchasePrise = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPurchasePrise");
      final int _cursorIndexOfItemSalesPrise = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSalesPrise");
      final int _cursorIndexOfItemMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMiniQuantity");
      final int _cursorIndexOfItemThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "itemThumbnail");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemQuantity");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalePrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PurchasePrice");
      final int _cursorIndexOfOldQty = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQty");
      // The list is sized to the row count. A document id with no lines yields an empty list,
      // never null.
      final List<ItemCombine> _result = new ArrayList<ItemCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemCombine _item;
        _item = new ItemCombine();
        if (_cursor.isNull(_cursorIndexOfTranId)) {
          _item.TranId = null;
        } else {
          _item.TranId = _cursor.getString(_cursorIndexOfTranId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _item.Doc_Id = null;
        } else {
          _item.Doc_Id = _cursor.getString(_cursorIndexOfDocId);
        }
        // Primitive columns are read without a null check, and the Android cursor returns 0 for a
        // NULL value. A missing Trans_DateTime therefore becomes 0.
        _item.Trans_DateTime = _cursor.getLong(_cursorIndexOfTransDateTime);
        final ItemMaster _tmpItemMaster;
        // An ItemMaster is built only if at least one of its eight columns is non-NULL. A line
        // whose itemId has no ItemMaster row gets all eight as NULL from the left join, so its
        // ItemMaster is null and callers must handle that.
        if (_cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfItemName) && _cursor.isNull(_cursorIndexOfItemBarcode) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfItemPurchasePrise) && _cursor.isNull(_cursorIndexOfItemSalesPrise) && _cursor.isNull(_cursorIndexOfItemMinQuantity)) {
          _tmpItemMaster = null;
        } else {
          _tmpItemMaster = new ItemMaster();
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemMaster.ItemId = null;
          } else {
            _tmpItemMaster.ItemId = _cursor.getString(_cursorIndexOfItemId);
          }
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpItemMaster.GroupId = null;
          } else {
            _tmpItemMaster.GroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _tmpItemMaster.ItemName = null;
          } else {
            _tmpItemMaster.ItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
            _tmpItemMaster.ItemBarcode = null;
          } else {
            _tmpItemMaster.ItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
          }
          if (_cursor.isNull(_cursorIndexOfItemDescription)) {
            _tmpItemMaster.ItemDescription = null;
          } else {
            _tmpItemMaster.ItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
          }
          // When the ItemMaster exists but a price or minimum quantity is NULL, these fields still
          // receive 0 from the cursor.
          _tmpItemMaster.ItemPurchasePrise = _cursor.getDouble(_cursorIndexOfItemPurchasePrise);
          _tmpItemMaster.ItemSalesPrise = _cursor.getDouble(_cursorIndexOfItemSalesPrise);
          _tmpItemMaster.itemMiniQuantity = _cursor.getDouble(_cursorIndexOfItemMinQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfItemThumbnail)) {
          _item.itemThumbnail = null;
        } else {
          _item.itemThumbnail = _cursor.getString(_cursorIndexOfItemThumbnail);
        }
        _item.setItemQuantity(_cursor.getDouble(_cursorIndexOfItemQuantity));
        _item.SalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.PurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _item.setOldQty(_cursor.getDouble(_cursorIndexOfOldQty));
        // The nested ItemMaster, which may be null, is attached after all of the line's own fields
        // are set.
        _item.setItemMaster(_tmpItemMaster);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to the pool. Both steps run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same lines, in the same order, as getDocumentWiseItem for one document, plus the
   * StoreName of each line's store from a left join on Stores, and without oldQty. The rows are
   * filled into ExcelDocumentDataModel objects.
   */
  @Override
  public List<ExcelDocumentDataModel> getDocumentWiseItemExcel(final String DocId) {
    // The Stores join uses transactions.StoreId, which is the store recorded on the line itself. A
    // line with no matching store is still returned, with a null StoreName.
    final String _sql = "select transactions.tranid,GroupName,transactions.doc_id,trans_datetime,ItemMaster.*,itemThumbnail,transactions.ItemQuantity,transactions.SalePrice,transactions.PurchasePrice,Stores.StoreName\n" +
        "from transactions\n" +
        "left join ItemMaster on ItemMaster.ItemId = transactions.itemId\n" +
        "left join Stores on Stores.StoreId = transactions.StoreId\n" +
        "left join GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
        "LEFT JOIN (\n" +
        "\tSELECT itemId,min(imageName) itemThumbnail from ItemImages\n" +
        "\tGROUP By itemId\n" +
        "\tORDER BY CAST(replace(imageName,'.jpg','') AS INTEGER) ASC\n" +
        ") AS IMG on IMG.itemId = ItemMaster.ItemId\n" +
        "where transactions.doc_id=?\n" +
        "order by transactions.trans_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (DocId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, DocId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTranId = CursorUtil.getColumnIndexOrThrow(_cursor, "TranId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "Doc_Id");
      final int _cursorIndexOfTransDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Trans_DateTime");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBarcode");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfItemPurchasePrise = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPurchasePrise");
      final int _cursorIndexOfItemSalesPrise = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSalesPrise");
      final int _cursorIndexOfItemMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMiniQuantity");
      final int _cursorIndexOfItemThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "itemThumbnail");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemQuantity");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalePrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PurchasePrice");
      // StoreName is the one column read here that getDocumentWiseItem does not read. It is looked
      // up by name and throws if the Stores join is removed from the SQL.
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final List<ExcelDocumentDataModel> _result = new ArrayList<ExcelDocumentDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcelDocumentDataModel _item;
        _item = new ExcelDocumentDataModel();
        if (_cursor.isNull(_cursorIndexOfTranId)) {
          _item.TranId = null;
        } else {
          _item.TranId = _cursor.getString(_cursorIndexOfTranId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _item.Doc_Id = null;
        } else {
          _item.Doc_Id = _cursor.getString(_cursorIndexOfDocId);
        }
        _item.Trans_DateTime = _cursor.getLong(_cursorIndexOfTransDateTime);
        final ItemMaster _tmpItemMaster;
        // The same all-NULL test as in getDocumentWiseItem decides whether the line gets an
        // ItemMaster or null.
        if (_cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfItemName) && _cursor.isNull(_cursorIndexOfItemBarcode) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfItemPurchasePrise) && _cursor.isNull(_cursorIndexOfItemSalesPrise) && _cursor.isNull(_cursorIndexOfItemMinQuantity)) {
          _tmpItemMaster = null;
        } else {
          _tmpItemMaster = new ItemMaster();
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemMaster.ItemId = null;
          } else {
            _tmpItemMaster.ItemId = _cursor.getString(_cursorIndexOfItemId);
          }
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpItemMaster.GroupId = null;
          } else {
            _tmpItemMaster.GroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _tmpItemMaster.ItemName = null;
          } else {
            _tmpItemMaster.ItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
            _tmpItemMaster.ItemBarcode = null;
          } else {
            _tmpItemMaster.ItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
          }
          if (_cursor.isNull(_cursorIndexOfItemDescription)) {
            _tmpItemMaster.ItemDescription = null;
          } else {
            _tmpItemMaster.ItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
          }
          _tmpItemMaster.ItemPurchasePrise = _cursor.getDouble(_cursorIndexOfItemPurchasePrise);
          _tmpItemMaster.ItemSalesPrise = _cursor.getDouble(_cursorIndexOfItemSalesPrise);
          _tmpItemMaster.itemMiniQuantity = _cursor.getDouble(_cursorIndexOfItemMinQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfItemThumbnail)) {
          _item.itemThumbnail = null;
        } else {
          _item.itemThumbnail = _cursor.getString(_cursorIndexOfItemThumbnail);
        }
        _item.setItemQuantity(_cursor.getDouble(_cursorIndexOfItemQuantity));
        _item.SalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.PurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        // StoreName is a String, so unlike the numeric fields it keeps a NULL as null.
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        _item.setItemMaster(_tmpItemMaster);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one history row per document that contains the given item, newest DocumentDateTime
   * first, optionally limited to one store. Each row sums the item's quantity within that
   * document. It also carries the document header, the user's name and discount, the store name
   * and the document's total amount.
   */
  @Override
  public List<DocumentCombine> getItemHistory(final String itemId, final String storeId) {
    // Per Doc_Id, sum(ItemQuantity) adds up every line of this item in that document, and ifnull
    // turns an all-NULL sum into 0. max(DocumentDateTime) gives each group one date. For example,
    // two lines of the item in one document with quantities 3 and 2 produce a single row with
    // ItemQuantity 5.
    final String _sql = "SELECT transactions.Doc_Id DocumentId,Document.StoreId,transactions.itemId,Document.UserId,ifnull(sum(transactions.ItemQuantity),0)ItemQuantity,DocumentType,Comments,oldQty,\n" +
        "max(DocumentDateTime)DocumentDateTime,DocumentNumber,Document.DestinationStoreId,ifnull(User.Name,'')userName,ifnull(Stores.StoreName,'')StoreName,User.Discount,transactions.SalePrice,transactions.PurchasePrice, ifnull(amount,0)amount,isPaid\n" +
        "FROM transactions\n" +
        "LEFT JOIN Document on transactions.doc_id = Document.DocumentId\n" +
        "LEFT JOIN Stores on Stores.StoreId = Document.StoreId\n" +
        "LEFT JOIN User on User.UserId = Document.UserId\n" +
        "LEFT JOIN (\n" +
        "\t\tSELECT Doc_Id,sum(amount)amount FROM (\n" +
        "\t\tSELECT Doc_Id,((CASE WHEN  DocumentType In ('1','3','4') THEN PurchasePrice ELSE SalePrice END) * (ItemQuantity)) as amount FROM Transactions\n" +
        "\t\t\t\tLEFT JOIN Document on transactions.doc_id = Document.DocumentId\n" +
        "\t\t\t\twhere ((?='0') || (?!='0' and Document.StoreId = ?))\n" +
        "\t\t)\n" +
        "\t\tGROUP BY Doc_Id\n" +
        "\t) T ON  T.Doc_Id = Document.DocumentId\n" +
        "where  1  = 1 AND (transactions.ItemId = ?)  and ((?='0') || (?!='0' and Document.StoreId = ?))\n" +
        "group by transactions.Doc_Id\n" +
        "order by DocumentDateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Arguments bind in the order the placeholders appear in the SQL. storeId fills 1 to 3 for the
    // filter inside T, itemId fills 4 for the outer item match, and storeId fills 5 to 7 for the
    // outer filter. A storeId of '0' lets every store through both filters; any other value keeps
    // only documents whose StoreId equals it. A null storeId makes the comparisons NULL, so no row
    // is returned.
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 3;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // A null itemId matches no transaction, so the list comes back empty.
    _argIndex = 4;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 5;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 6;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 7;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No names are looked up here: columns are read by position 0 to 17, which must stay in the
      // exact order of the SELECT list. Adding a column anywhere but the end of the SELECT shifts
      // every later field.
      final List<DocumentCombine> _result = new ArrayList<DocumentCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentCombine _item;
        _item = new DocumentCombine();
        if (_cursor.isNull(0)) {
          _item.DocumentId = null;
        } else {
          _item.DocumentId = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.ItemId = null;
        } else {
          _item.ItemId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.UserId = null;
        } else {
          _item.UserId = _cursor.getString(3);
        }
        // ItemQuantity at position 4 is never NULL because of ifnull, and neither is amount at 16.
        // The numeric reads at 7, 8 and 13 to 15 take 0 from the cursor when the value is NULL.
        // For example, a document whose user has no User row gets Discount 0.
        _item.ItemQuantity = _cursor.getDouble(4);
        _item.DocumentType = _cursor.getInt(5);
        if (_cursor.isNull(6)) {
          _item.Comments = null;
        } else {
          _item.Comments = _cursor.getString(6);
        }
        _item.oldQty = _cursor.getDouble(7);
        _item.DocumentDateTime = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.DocumentNumber = null;
        } else {
          _item.DocumentNumber = _cursor.getString(9);
        }
        if (_cursor.isNull(10)) {
          _item.DestinationStoreId = null;
        } else {
          _item.DestinationStoreId = _cursor.getString(10);
        }
        // userName and StoreName are wrapped in ifnull(...,'') in the SQL, so a missing user or
        // store yields an empty string here, not null.
        if (_cursor.isNull(11)) {
          _item.userName = null;
        } else {
          _item.userName = _cursor.getString(11);
        }
        if (_cursor.isNull(12)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(12);
        }
        _item.Discount = _cursor.getDouble(13);
        _item.setSalePrice(_cursor.getDouble(14));
        _item.setPurchasePrice(_cursor.getDouble(15));
        _item.amount = _cursor.getDouble(16);
        // isPaid is read as an integer, and any non-zero value means paid. A line with no matching
        // Document row reads NULL as 0, which is unpaid.
        final int _tmp;
        _tmp = _cursor.getInt(17);
        _item.isPaid = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the Transactions lines of one document. The left join keeps the Document row even when
   * it has no lines. count(transactions.Doc_Id) skips the NULL that join produces, so an empty
   * document gives 0 rather than 1.
   */
  @Override
  public int getDocumentItemsCount(final String documentId) {
    final String _sql = "SELECT ifnull(count(transactions.Doc_Id),0) total FROM Document left join transactions on transactions.Doc_Id = Document.DocumentId where Document.DocumentId  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row even when no Document matches, so an unknown
      // id also yields 0 through the first branch. The else branch covers only a cursor with no
      // rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and maps whatever columns it returns onto DocumentCombine.
   * The caller supplies the SQL and its bound arguments; this method reads the cursor and closes
   * it.
   */
  @Override
  public List<DocumentCombine> getDocumentTypeWiseList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent name instead of throwing, so a query may select
      // any subset of these nineteen names. Each field whose column is absent keeps the value a
      // new DocumentCombine starts with.
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndex(_cursor, "DocumentId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(_cursor, "StoreId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ItemId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "UserId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "Comments");
      final int _cursorIndexOfDestinationStoreId = CursorUtil.getColumnIndex(_cursor, "DestinationStoreId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(_cursor, "StoreName");
      final int _cursorIndexOfDestinationStoreName = CursorUtil.getColumnIndex(_cursor, "DestinationStoreName");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "ItemQuantity");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "Discount");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfOldQty = CursorUtil.getColumnIndex(_cursor, "oldQty");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndex(_cursor, "DocumentType");
      final int _cursorIndexOfDocumentDateTime = CursorUtil.getColumnIndex(_cursor, "DocumentDateTime");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndex(_cursor, "DocumentNumber");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndex(_cursor, "isPaid");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndex(_cursor, "PurchasePrice");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndex(_cursor, "SalePrice");
      final List<DocumentCombine> _result = new ArrayList<DocumentCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentCombine _item;
        _item = new DocumentCombine();
        if (_cursorIndexOfDocumentId != -1) {
          if (_cursor.isNull(_cursorIndexOfDocumentId)) {
            _item.DocumentId = null;
          } else {
            _item.DocumentId = _cursor.getString(_cursorIndexOfDocumentId);
          }
        }
        if (_cursorIndexOfStoreId != -1) {
          if (_cursor.isNull(_cursorIndexOfStoreId)) {
            _item.StoreId = null;
          } else {
            _item.StoreId = _cursor.getString(_cursorIndexOfStoreId);
          }
        }
        if (_cursorIndexOfItemId != -1) {
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _item.ItemId = null;
          } else {
            _item.ItemId = _cursor.getString(_cursorIndexOfItemId);
          }
        }
        if (_cursorIndexOfUserId != -1) {
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _item.UserId = null;
          } else {
            _item.UserId = _cursor.getString(_cursorIndexOfUserId);
          }
        }
        if (_cursorIndexOfComments != -1) {
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _item.Comments = null;
          } else {
            _item.Comments = _cursor.getString(_cursorIndexOfComments);
          }
        }
        if (_cursorIndexOfDestinationStoreId != -1) {
          if (_cursor.isNull(_cursorIndexOfDestinationStoreId)) {
            _item.DestinationStoreId = null;
          } else {
            _item.DestinationStoreId = _cursor.getString(_cursorIndexOfDestinationStoreId);
          }
        }
        if (_cursorIndexOfUserName != -1) {
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _item.userName = null;
          } else {
            _item.userName = _cursor.getString(_cursorIndexOfUserName);
          }
        }
        if (_cursorIndexOfStoreName != -1) {
          if (_cursor.isNull(_cursorIndexOfStoreName)) {
            _item.StoreName = null;
          } else {
            _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
          }
        }
        if (_cursorIndexOfDestinationStoreName != -1) {
          if (_cursor.isNull(_cursorIndexOfDestinationStoreName)) {
            _item.DestinationStoreName = null;
          } else {
            _item.DestinationStoreName = _cursor.getString(_cursorIndexOfDestinationStoreName);
          }
        }
        // A numeric column that is present but NULL becomes 0. An absent column leaves the field
        // untouched.
        if (_cursorIndexOfItemQuantity != -1) {
          _item.ItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
        }
        if (_cursorIndexOfDiscount != -1) {
          _item.Discount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        if (_cursorIndexOfAmount != -1) {
          _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursorIndexOfOldQty != -1) {
          _item.oldQty = _cursor.getDouble(_cursorIndexOfOldQty);
        }
        if (_cursorIndexOfDocumentType != -1) {
          _item.DocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        }
        if (_cursorIndexOfDocumentDateTime != -1) {
          _item.DocumentDateTime = _cursor.getLong(_cursorIndexOfDocumentDateTime);
        }
        if (_cursorIndexOfDocumentNumber != -1) {
          if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
            _item.DocumentNumber = null;
          } else {
            _item.DocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
          }
        }
        if (_cursorIndexOfIsPaid != -1) {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
          _item.isPaid = _tmp != 0;
        }
        // As in getItemHistory, prices go through the setters, and only when the query selects
        // them.
        if (_cursorIndexOfPurchasePrice != -1) {
          _item.setPurchasePrice(_cursor.getDouble(_cursorIndexOfPurchasePrice));
        }
        if (_cursorIndexOfSalePrice != -1) {
          _item.setSalePrice(_cursor.getDouble(_cursorIndexOfSalePrice));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object came from the caller and is not released
      // by this method.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list of converters. Every value this class binds or reads is a String, long,
   * int, double, or a boolean stored as an integer, and the cursor and statement calls handle
   * these directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
