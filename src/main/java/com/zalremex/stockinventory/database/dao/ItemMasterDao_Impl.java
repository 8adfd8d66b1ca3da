/*
 * Runs Room data access for the ItemMaster table. Insert, delete and update go through entity
 * adapters built once in the constructor. The price updates and resets reuse shared prepared
 * statements that each call acquires, binds, runs and releases. Every write runs inside its own
 * database transaction, marked successful only after the statement returns, so a failing statement
 * leaves the table unchanged. The barcode checks and the caller-supplied quantity query read one
 * value from the first row of a cursor and fall back to zero when no row comes back, while
 * replacePurchaseAmount recomputes each item's purchase price as a quantity-weighted average over
 * transactions on documents of type '1'.
 */
package com.zalremex.stockinventory.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;

import java.util.Collections;
import java.util.List;

public final class ItemMasterDao_Impl implements ItemMasterDao {
  /**
   * Database whose transactions and statement compilation back every method; all adapters and
   * shared statements created in the constructor are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insert; bind fills the eight placeholders in the same order as the
   * INSERT column list.
   */
  private final EntityInsertionAdapter<ItemMaster> __insertionAdapterOfItemMaster;

  private final EntityDeletionOrUpdateAdapter<ItemMaster> __deletionAdapterOfItemMaster;

  private final EntityDeletionOrUpdateAdapter<ItemMaster> __updateAdapterOfItemMaster;

  /**
   * Each shared statement holds one compiled SQL statement; acquire hands it out and release must
   * follow in a finally block so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemSalesPrise;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPurchasePrise;

  private final SharedSQLiteStatement __preparedStmtOfReplacePurchaseAmount;

  private final SharedSQLiteStatement __preparedStmtOfResetPurchasePrice;

  public ItemMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemMaster = new EntityInsertionAdapter<ItemMaster>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw and undo this
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ItemMaster` (`ItemId`,`GroupId`,`ItemName`,`ItemBarcode`,`ItemDescription`,`ItemPurchasePrise`,`ItemSalesPrise`,`itemMiniQuantity`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemMaster value) {
        // Each string field is bound as NULL when it is null, while the last three fields are
        // bound with bindDouble without a null check.
        if (value.ItemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ItemId);
        }
        if (value.GroupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.GroupId);
        }
        if (value.ItemName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ItemName);
        }
        if (value.ItemBarcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ItemBarcode);
        }
        if (value.ItemDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ItemDescription);
        }
        stmt.bindDouble(6, value.ItemPurchasePrise);
        stmt.bindDouble(7, value.ItemSalesPrise);
        stmt.bindDouble(8, value.itemMiniQuantity);
      }
    };
    this.__deletionAdapterOfItemMaster = new EntityDeletionOrUpdateAdapter<ItemMaster>(__db) {
      @Override
      public String createQuery() {
        // Only ItemId is bound, so the row is matched by that column alone and the other fields of
        // the passed object are ignored.
        return "DELETE FROM `ItemMaster` WHERE `ItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemMaster value) {
        if (value.ItemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ItemId);
        }
      }
    };
    this.__updateAdapterOfItemMaster = new EntityDeletionOrUpdateAdapter<ItemMaster>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ItemMaster` SET `ItemId` = ?,`GroupId` = ?,`ItemName` = ?,`ItemBarcode` = ?,`ItemDescription` = ?,`ItemPurchasePrise` = ?,`ItemSalesPrise` = ?,`itemMiniQuantity` = ? WHERE `ItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemMaster value) {
        if (value.ItemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ItemId);
        }
        if (value.GroupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.GroupId);
        }
        if (value.ItemName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ItemName);
        }
        if (value.ItemBarcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ItemBarcode);
        }
        if (value.ItemDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ItemDescription);
        }
        stmt.bindDouble(6, value.ItemPurchasePrise);
        stmt.bindDouble(7, value.ItemSalesPrise);
        stmt.bindDouble(8, value.itemMiniQuantity);
        // Position 9 feeds the WHERE clause with the same ItemId bound at position 1, so an update
        // rewrites the other columns but cannot move a row to a new ItemId; an object whose ItemId
        // matches no row changes nothing and update returns 0.
        if (value.ItemId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ItemId);
        }
      }
    };
    this.__preparedStmtOfUpdateItemSalesPrise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ItemMaster SET ItemSalesPrise=? where ItemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemPurchasePrise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ItemMaster SET ItemPurchasePrise=? where ItemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfReplacePurchaseAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query groups each item with its matching transactions and averages
        // PurchasePrice weighted by ItemQuantity: 10 units at 5 and 30 units at 7 give (50 + 210)
        // / 40 = 6.5. Items with no such transactions get a NULL sum, which ifnull turns into 0.
        // The join back to ItemMaster as table2 supplies the other columns, so each row REPLACE
        // writes carries them unchanged with only ItemPurchasePrise recomputed.
        final String _query = "replace into ItemMaster\n"
                + "(ItemId,GroupId,ItemName,ItemBarcode,ItemDescription,ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity)\n"
                + "SELECT table1.ItemId,table2.GroupId,ItemName,ItemBarcode,ItemDescription,table1.ItemPurchasePrise,ItemSalesPrise,itemMiniQuantity\n"
                + "from (\n"
                + "select ItemMaster.itemId,ifnull((sum(PurchasePrice * ItemQuantity) / sum(Transactions.ItemQuantity)),0) ItemPurchasePrise\n"
                + "from ItemMaster\n"
                + "LEFT JOIN Transactions on Transactions.ItemId = ItemMaster.ItemId and Transactions.Doc_Id in (select DocumentId from Document where DocumentType = '1')\n"
                + "LEFT JOIN Document on Document.DocumentId = Transactions.Doc_Id and Document.DocumentType = '1'\n"
                + "group by ItemMaster.itemId\n"
                + ") as table1\n"
                + "inner join ItemMaster table2 on table1.itemId = table2.itemId";
        return _query;
      }
    };
    this.__preparedStmtOfResetPurchasePrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every item's purchase price becomes 0.
        final String _query = "update ItemMaster set ItemPurchasePrise = 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ItemMaster rowModel) {
    // Throws when called from inside a suspending Room transaction, where this blocking call could
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; a conflict throws before
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfItemMaster.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ItemMaster rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has the object's ItemId.
      _total +=__deletionAdapterOfItemMaster.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ItemMaster rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfItemMaster.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItemSalesPrise(final double salesPrice, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemSalesPrise.acquire();
    // Parameters bind by position: salesPrice to the SET value at 1 and id to the WHERE key at 2.
    // A null id binds NULL, and since = NULL is never true, no row changes and 0 is returned.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, salesPrice);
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
      // Released after endTransaction inside finally, so the statement is handed back even when
      // executeUpdateDelete throws.
      __preparedStmtOfUpdateItemSalesPrise.release(_stmt);
    }
  }

  @Override
  public int updateItemPurchasePrise(final double purchasePrise, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPurchasePrise.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, purchasePrise);
    _argIndex = 2;
    // Same binding as updateItemSalesPrise; a null id matches no row and the method returns 0.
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
      __preparedStmtOfUpdateItemPurchasePrise.release(_stmt);
    }
  }

  @Override
  public void replacePurchaseAmount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplacePurchaseAmount.acquire();
    __db.beginTransaction();
    try {
      // Run through executeInsert because the statement is a REPLACE; the returned row id is
      // ignored since the statement rewrites all items at once.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplacePurchaseAmount.release(_stmt);
    }
  }

  @Override
  public void resetPurchasePrice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPurchasePrice.acquire();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPurchasePrice.release(_stmt);
    }
  }

  @Override
  public int isValidItemBarcode(final String itemBarcode) {
    // Counts items that already use this barcode, so 0 means it is free; a null barcode binds
    // NULL, which = never matches, giving 0.
    final String _sql = "select count(*) total from ItemMaster\n"
            + "where ItemBarcode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemBarcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemBarcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY always yields one row, so the else branch only guards an empty
      // cursor.
      if (_cursor.moveToFirst()) {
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

  @Override
  public int isValidItemBarcode(final String itemBarcode, final String itemId) {
    // Same count, but the item with itemId is left out so an item being edited does not clash with
    // its own barcode. If only item A holds the barcode, the result is 0 when itemId is A and 1
    // otherwise. A null itemId makes every <> comparison unknown, so the count is 0.
    final String _sql = "select count(*) total from ItemMaster\n"
            + "where ItemBarcode =? and itemid <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemBarcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemBarcode);
    }
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public double getItemLatestQty(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller builds and owns the query, so unlike the barcode checks nothing is released here;
    // column 0 of the first row is read as a double, and 0.0 is returned when the query yields no
    // rows.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty because no column read or written by this DAO goes through a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
