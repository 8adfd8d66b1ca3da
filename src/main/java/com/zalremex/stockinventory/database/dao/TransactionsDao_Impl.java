/*
 * Implements TransactionsDao against the Transactions table through Room. The constructor builds
 * three entity adapters (insert, delete, update) and four shared statements (delete by key, delete
 * by document, delete by item, update the destination store), all bound to the one RoomDatabase
 * passed in. Each write method wraps its statement in a database transaction that commits only
 * once setTransactionSuccessful is reached, so an exception leaves the table unchanged. Shared
 * statements are acquired, bound, executed and then released in a finally block, so the next
 * caller can reuse them. The one read method averages an item's purchase prices through a join
 * with Document.
 */
package com.zalremex.stockinventory.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalremex.stockinventory.database.roomDatabase.Transactions;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionsDao_Impl implements TransactionsDao {
  // Every adapter and statement is built against this database, and each method uses it to begin
  // and end its transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Transactions> __insertionAdapterOfTransactions;

  private final EntityDeletionOrUpdateAdapter<Transactions> __deletionAdapterOfTransactions;

  private final EntityDeletionOrUpdateAdapter<Transactions> __updateAdapterOfTransactions;

  // Each of these holds one compiled SQL statement that is reused across calls; a caller must
  // acquire it before binding and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactionsByDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactionsByItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTransferTransactionStore;

  public TransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactions = new EntityInsertionAdapter<Transactions>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders match bind positions 1 to 10 below in column order; OR ABORT makes
        // a constraint conflict, such as a duplicate TranId, throw rather than skip the row.
        return "INSERT OR ABORT INTO `Transactions` (`TranId`,`Doc_Id`,`ItemId`,`ItemQuantity`,`oldQty`,`Trans_DateTime`,`StoreId`,`DestinationStoreId`,`PurchasePrice`,`SalePrice`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transactions value) {
        // Text fields bind SQL NULL when absent, while the numeric fields below are bound directly
        // with no null check.
        if (value.TranId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TranId);
        }
        if (value.Doc_Id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Doc_Id);
        }
        if (value.ItemId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ItemId);
        }
        stmt.bindDouble(4, value.ItemQuantity);
        stmt.bindDouble(5, value.oldQty);
        stmt.bindLong(6, value.Trans_DateTime);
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
        stmt.bindDouble(9, value.PurchasePrice);
        stmt.bindDouble(10, value.SalePrice);
      }
    };
    this.__deletionAdapterOfTransactions = new EntityDeletionOrUpdateAdapter<Transactions>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's TranId is used; a null TranId binds NULL, which equals no row in SQL,
        // so nothing is deleted.
        return "DELETE FROM `Transactions` WHERE `TranId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transactions value) {
        if (value.TranId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TranId);
        }
      }
    };
    this.__updateAdapterOfTransactions = new EntityDeletionOrUpdateAdapter<Transactions>(__db) {
      @Override
      public String createQuery() {
        // TranId appears in both SET and WHERE and gets the same value in both, so an update can
        // rewrite every other column but cannot move a row to a new key.
        return "UPDATE OR ABORT `Transactions` SET `TranId` = ?,`Doc_Id` = ?,`ItemId` = ?,`ItemQuantity` = ?,`oldQty` = ?,`Trans_DateTime` = ?,`StoreId` = ?,`DestinationStoreId` = ?,`PurchasePrice` = ?,`SalePrice` = ? WHERE `TranId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transactions value) {
        if (value.TranId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TranId);
        }
        if (value.Doc_Id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Doc_Id);
        }
        if (value.ItemId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ItemId);
        }
        stmt.bindDouble(4, value.ItemQuantity);
        stmt.bindDouble(5, value.oldQty);
        stmt.bindLong(6, value.Trans_DateTime);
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
        stmt.bindDouble(9, value.PurchasePrice);
        stmt.bindDouble(10, value.SalePrice);
        // Position 11 fills the WHERE clause; if no row has this TranId, handle returns 0 and no
        // row is created.
        if (value.TranId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.TranId);
        }
      }
    };
    this.__preparedStmtOfDeleteTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Transactions where TranId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransactionsByDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Transactions where Doc_Id  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransactionsByItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Transactions where ItemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransferTransactionStore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes DestinationStoreId on every row of one document in a single statement, so all
        // lines of that document point to the same store afterwards.
        final String _query = "UPDATE Transactions SET DestinationStoreId=? where Doc_Id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Transactions rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the new row; a conflict throws before
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      long _result = __insertionAdapterOfTransactions.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Transactions rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows affected: 1 when a row with this TranId existed, 0 when none did.
      _total += __deletionAdapterOfTransactions.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Transactions rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfTransactions.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTransactions(final String tranId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after endTransaction, so it
    // goes back for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactions.acquire();
    int _argIndex = 1;
    if (tranId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tranId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; a null tranId matches none and
      // yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransactions.release(_stmt);
    }
  }

  @Override
  public int deleteTransactionsByDocument(final String DocId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactionsByDocument.acquire();
    int _argIndex = 1;
    if (DocId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocId);
    }
    __db.beginTransaction();
    try {
      // Removes every line of the document at once and returns the count, e.g. 3 for a document
      // with three transaction rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransactionsByDocument.release(_stmt);
    }
  }

  @Override
  public int deleteTransactionsByItem(final String strItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactionsByItem.acquire();
    int _argIndex = 1;
    if (strItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strItemId);
    }
    __db.beginTransaction();
    try {
      // Deletes the item's rows across all documents and stores, not just one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransactionsByItem.release(_stmt);
    }
  }

  @Override
  public int updateTransferTransactionStore(final String documentId, final String storeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransferTransactionStore.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL, not the parameter list: storeId fills the SET placeholder at 1
    // and documentId the WHERE placeholder at 2.
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (documentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransferTransactionStore.release(_stmt);
    }
  }

  @Override
  public double getPurchasePriceAvg(final String itemId, final String storeId) {
    // Computes a quantity-weighted average: purchases of 10 units at 2.0 and 30 at 4.0 give (20 +
    // 120) / 40 = 3.5. Only rows whose document has DocumentType '1' are counted. If the
    // quantities sum to zero, SQLite's division yields NULL, which ifnull turns into 0.
    final String _sql = "select ifnull((sum(PurchasePrice * ItemQuantity) / sum(Transactions.ItemQuantity)),0) avgPurchase from Transactions\n" +
    "LEFT JOIN Document on Document.DocumentId = Transactions.Doc_Id\n" +
    "where itemId=? and Document.DocumentType = '1' and ((?='0') || (?!='0' and Document.StoreId = ?))\n" +
    "group by itemId";
    // Four placeholders: the item id first, then storeId repeated for the three store
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // storeId is bound again at 3 and 4 because positional placeholders each need their own
    // binding even when they carry the same value.
    _argIndex = 3;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 4;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // When no rows match, group by yields no group and the cursor is empty, so the 0.0 fallback
      // here applies rather than the ifnull in the SQL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool, which may
      // hand it to another caller.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a string, double or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
