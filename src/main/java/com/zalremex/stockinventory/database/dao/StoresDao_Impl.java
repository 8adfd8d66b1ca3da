/*
 * Stores rows are written and read here, along with per-store stock totals and dashboard figures,
 * through a Room database. Each insert, update, delete and flag change runs in its own transaction
 * on __db. Each read runs one query, maps the cursor rows into Stores or model objects, then
 * closes the cursor and releases the pooled statement in finally. The statement helpers built in
 * the constructor are shared by all calls on one instance; the two flag statements are acquired
 * and released around each use. Calling setDefaultStoreFalse before setDefaultStoreTrue clears
 * is_Selected on all rows, then sets it only on rows matching one id.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;
import com.zalremex.stockinventory.model.DashboardTotalQty;
import com.zalremex.stockinventory.model.StoreCombine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one database handle and five statement helpers, all created in the constructor and reused
 * by every method call on the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoresDao_Impl implements StoresDao {
  // Every method first calls assertNotSuspendingTransaction on this handle, which fails fast if a
  // blocking call is made inside a coroutine-suspending transaction.
  private final RoomDatabase __db;

  // INSERT OR ABORT makes a row that breaks a table constraint throw from insert instead of
  // replacing or skipping the existing row.
  private final EntityInsertionAdapter<Stores> __insertionAdapterOfStores;

  // Deletes by StoreId only, so the other fields of the passed object play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Stores> __deletionAdapterOfStores;

  // Rewrites all five columns of the row found by StoreId.
  private final EntityDeletionOrUpdateAdapter<Stores> __updateAdapterOfStores;

  // Statement that clears is_Selected on every row; acquired and released per call by
  // setDefaultStoreFalse.
  private final SharedSQLiteStatement __preparedStmtOfSetDefaultStoreFalse;

  // Statement that sets is_Selected on rows matching one StoreId; its single parameter is bound
  // per call.
  private final SharedSQLiteStatement __preparedStmtOfSetDefaultStoreTrue;

  // Only builds the SQL helpers; no SQL runs until a DAO method uses one.
  public StoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStores = new EntityInsertionAdapter<Stores>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Stores` (`StoreId`,`StoreName`,`is_Default`,`is_Selected`,`Created_date`) VALUES (?,?,?,?,?)";
      }

      // Parameters 1 to 5 follow the column order of the INSERT list above, so that list and these
      // binds must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Stores value) {
        // bindString does not take null, so a null id or name is bound as SQL NULL instead.
        if (value.StoreId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.StoreId);
        }
        if (value.StoreName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StoreName);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, matching the != 0 test
        // used when rows are read back.
        final int _tmp;
        _tmp = value.is_Default ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_Selected ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Created_date is a primitive long and is bound as is, with no null case.
        stmt.bindLong(5, value.Created_date);
      }
    };
    this.__deletionAdapterOfStores = new EntityDeletionOrUpdateAdapter<Stores>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Stores` WHERE `StoreId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stores value) {
        if (value.StoreId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.StoreId);
        }
      }
    };
    this.__updateAdapterOfStores = new EntityDeletionOrUpdateAdapter<Stores>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 fill the SET list in column order and parameter 6 is the WHERE key.
        return "UPDATE OR ABORT `Stores` SET `StoreId` = ?,`StoreName` = ?,`is_Default` = ?,`is_Selected` = ?,`Created_date` = ? WHERE `StoreId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stores value) {
        if (value.StoreId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.StoreId);
        }
        if (value.StoreName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StoreName);
        }
        final int _tmp;
        _tmp = value.is_Default ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_Selected ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.Created_date);
        // The WHERE key takes the same StoreId as the SET clause, so update finds the row by the
        // object's current id and cannot move a row to a new id; if no row has that id, nothing
        // changes and update returns 0.
        if (value.StoreId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.StoreId);
        }
      }
    };
    this.__preparedStmtOfSetDefaultStoreFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches is_Selected only, not is_Default, and covers every row including the one with
        // StoreId '0'.
        final String _query = "update stores set is_Selected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefaultStoreTrue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL = never matches NULL, so a null id binds NULL and changes no row.
        final String _query = "update Stores set is_Selected = 1 where StoreId =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Stores rowModel) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back before the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row.
      final long _result = __insertionAdapterOfStores.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Stores rowModel) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 0 when no row has the object's StoreId, 1 for a
      // single match.
      _total +=__deletionAdapterOfStores.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Stores rowModel) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when the StoreId matches
      // nothing.
      _total +=__updateAdapterOfStores.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setDefaultStoreFalse() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultStoreFalse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultStoreFalse.release(_stmt);
    }
  }

  @Override
  public void setDefaultStoreTrue(final String StoreId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultStoreTrue.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so the call then changes nothing but still
    // commits an empty transaction.
    if (StoreId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, StoreId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultStoreTrue.release(_stmt);
    }
  }

  @Override
  public List<Stores> getStoresList() {
    // Returns every store except the row whose StoreId is '0'; with no ORDER BY the order is
    // whatever SQLite returns.
    final String _sql = "Select * from Stores where StoreId <>'0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the Stores table lacks one of these columns.
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Default");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Selected");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      // The list is sized to the cursor's row count up front, so an empty table yields an empty
      // list, never null.
      final List<Stores> _result = new ArrayList<Stores>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stores _item;
        _item = new Stores();
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        // Any nonzero stored integer reads back as true, so 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_Default = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.is_Selected = _tmp_1 != 0;
        _item.Created_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stores> getStoresList(final String StoreId) {
    // Excludes the StoreId '0' row and the given id. If StoreId is null, NOT IN ('0', NULL) is
    // NULL for every other row, so the list comes back empty.
    final String _sql = "Select * from Stores where StoreId not in ('0',?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Default");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Selected");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      final List<Stores> _result = new ArrayList<Stores>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stores _item;
        _item = new Stores();
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_Default = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.is_Selected = _tmp_1 != 0;
        _item.Created_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoreCombine> getStoresListWithQty() {
    // Per-store stock across all items. Each transaction row counts toward DestinationStoreId when
    // DocumentType is 3, else toward Document.StoreId. Per store, the quantity is types 1 and 3
    // minus type 2, minus TF's type-3 total grouped by source store, minus type 4's oldQty -
    // ItemQuantity. UNION ALL adds a 0 row per store so stores without transactions still appear,
    // and the outer GROUP BY sums both parts. Example: store A with type 1 of 10, type 2 of 3,
    // type 4 oldQty 7 ItemQuantity 5, and 2 sent to B gives (10-3)-2-(7-5) = 3 for A and 2 for B.
    final String _sql = "SELECT StoreId,StoreName,is_Default,is_Selected,Created_date,Sum(ItemQuantity)ItemQuantity  FROM \n"
            + "            ( SELECT StoreId,StoreName,is_Default,is_Selected,Created_date,ItemQuantity-stockTaking ItemQuantity  FROM (\n"
            + "            SELECT CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END StoreId,Stores.StoreName,\n"
            + "            ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n"
            + "            ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer,is_Default,is_Selected,Created_date\n"
            + "            FROM Transactions\n"
            + "            LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "            LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n"
            + "            LEFT JOIN (\n"
            + "            select Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n"
            + "            LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "            where DocumentType = 3 --and itemId =:itemId \n"
            + "            group by Document.StoreId\n"
            + "            ) AS TF On TF.StoreId = CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END \n"
            + "            --where itemId=:itemId  \n"
            + "            group by CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END\n"
            + "            )\n"
            + "            UNION ALL \n"
            + "            \n"
            + "            SELECT StoreId,StoreName,is_Default,is_Selected,Created_date,0 ItemQuantity FROM Stores\n"
            + "            \n"
            + "            )\n"
            + "            where StoreId <> '0'\n"
            + "            GROUP BY StoreId\n"
            + "            ORDER BY StoreName";
    // The query has no parameters, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, not by name: 0 to 4 are the store fields and 5 is the summed
      // ItemQuantity, so the SELECT list order above must not change without changing these reads.
      final List<StoreCombine> _result = new ArrayList<StoreCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stores _tmpStores;
        // The nested Stores object is left null only when all five store columns are NULL; a row
        // with an id but no name still gets a Stores object.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)) {
          _tmpStores = null;
        } else {
          _tmpStores = new Stores();
          if (_cursor.isNull(0)) {
            _tmpStores.StoreId = null;
          } else {
            _tmpStores.StoreId = _cursor.getString(0);
          }
          if (_cursor.isNull(1)) {
            _tmpStores.StoreName = null;
          } else {
            _tmpStores.StoreName = _cursor.getString(1);
          }
          final int _tmp;
          _tmp = _cursor.getInt(2);
          _tmpStores.is_Default = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(3);
          _tmpStores.is_Selected = _tmp_1 != 0;
          _tmpStores.Created_date = _cursor.getLong(4);
        }
        final StoreCombine _item;
        _item = new StoreCombine();
        // getDouble reads the outer Sum(ItemQuantity).
        _item.setItemQuantity(_cursor.getDouble(5));
        _item.setStores(_tmpStores);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stores> getAllStoresList() {
    // Unlike getStoresList, this keeps the StoreId '0' row and returns every row of Stores.
    final String _sql = "Select * from Stores";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Default");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Selected");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      final List<Stores> _result = new ArrayList<Stores>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stores _item;
        _item = new Stores();
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_Default = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.is_Selected = _tmp_1 != 0;
        _item.Created_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stores> getStoresForTransfer(final String StoreId) {
    // Excludes '0' and the given id. A null id makes StoreId <> NULL evaluate to NULL on every
    // row, so the result is empty.
    final String _sql = "Select * from Stores where StoreId <>'0' AND StoreId<>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Default");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Selected");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      final List<Stores> _result = new ArrayList<Stores>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stores _item;
        _item = new Stores();
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_Default = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.is_Selected = _tmp_1 != 0;
        _item.Created_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getStoreCount() {
    // Leaves out both the '0' and '1' rows, unlike getDashboardStoreCount, which leaves out only
    // '0'.
    final String _sql = "select count(*) total from Stores where StoreId <>'0' and StoreId <>'1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so moveToFirst succeeds here and the 0 fallback only
      // covers an empty cursor.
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
  public List<AllStoreQuantityModel> getAllStoreItemQuantity(final String itemId) {
    // Same per-store arithmetic as the inner part of getStoresListWithQty, limited to one item
    // both in the TF transfer subquery and in the outer WHERE. There is no UNION with Stores, so a
    // store with no transactions for this item is absent, not listed with 0. Nothing filters out
    // StoreId '0' or orders the rows.
    final String _sql = "SELECT StoreId,StoreName,ItemQuantity-stockTaking ItemQuantity  FROM (\n"
            + "SELECT CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END StoreId,Stores.StoreName,\n"
            + "ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n"
            + "ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer\n"
            + "FROM Transactions\n"
            + "LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n"
            + "LEFT JOIN (\n"
            + "\t\tselect Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n"
            + "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "\t\twhere DocumentType = 3 and itemId =? \n"
            + "\t\tgroup by Document.StoreId\n"
            + ") AS TF On TF.StoreId = CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END \n"
            + "where itemId=?  \n"
            + "group by CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END\n"
            + ")";
    // Two placeholders, both bound below to the same itemId: the first filters the TF transfer
    // subquery and the second filters the main rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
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
      final List<AllStoreQuantityModel> _result = new ArrayList<AllStoreQuantityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllStoreQuantityModel _item;
        _item = new AllStoreQuantityModel();
        final String _tmpStoreId;
        if (_cursor.isNull(0)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(0);
        }
        _item.setStoreId(_tmpStoreId);
        final String _tmpStoreName;
        if (_cursor.isNull(1)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(1);
        }
        _item.setStoreName(_tmpStoreName);
        // Column 2 is ItemQuantity minus stockTaking, read as a double.
        _item.setItemQuantity(_cursor.getDouble(2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int storeDeleteValidation(final String StoreId) {
    // Counts Transactions rows that name the store as source or destination; 0 means no
    // transaction refers to the id. A null id matches neither column and gives 0.
    final String _sql = "SELECT count(*) totalCount FROM Transactions\n"
            + "WHERE transactions.StoreId = ? or transactions.DestinationStoreId=?\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 2;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // A store used as both source and destination in one transaction row is counted once,
        // since the row is counted, not the match.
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
  public double getDashboardStoreExpense(final String StoreId) {
    // In SQLite || joins its operands as text, so each row yields a two-character string such as
    // '10', '01' or '00'. WHERE reads these as the numbers 10, 1 or 0, and only '00' fails, so the
    // filter acts as an OR. StoreId '0' sums every expense, any other id sums that store's
    // expenses only, and a null id matches nothing, so ifnull returns 0.
    final String _sql = "SELECT ifnull(sum(ExpenseAmount),0) ExpenseAmount FROM Expenses\n"
        + "WHERE ((?='0') || (?!='0' and Expenses.StoreId = ?))\n";
    // The same StoreId fills all three placeholders in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 2;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 3;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        // sum over no rows is NULL, but ifnull turns it into 0, so an empty Expenses table still
        // returns 0.0.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDashboardDocumentCount(final String StoreId) {
    // StoreId '0' counts every document. For any other id, a type-3 document is matched by its
    // DestinationStoreId when its StoreId differs from the id, otherwise by its StoreId. Example
    // with id A: a type-3 document from A to B matches through StoreId, and one from B to A
    // matches through DestinationStoreId, so a transfer counts for both stores.
    final String _sql = "SELECT ifnull(count(DocumentId),0)totalDocument\n"
        + "FROM Document\n"
        + "WHERE ((?='0') || (?!='0' and CASE WHEN DocumentType = 3 AND Document.StoreId<>? THEN Document.DestinationStoreId ELSE Document.StoreId END = ?))\n";
    // The same StoreId fills all four placeholders; the third sits inside the CASE and the fourth
    // is the value compared against.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 2;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 3;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 4;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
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
  public int getDashboardUserCount(final int type) {
    final String _sql = "SELECT ifnull(count(UserId),0)totalCustomer\n"
        + "FROM User\n"
        + "WHERE type = ?\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is bound as a long integer and compared with = against User.type.
    _statement.bindLong(_argIndex, type);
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
  public int getDashboardStoreCount() {
    // Only the '0' row is left out here, so this can exceed getStoreCount by one when a store with
    // id '1' exists.
    final String _sql = "SELECT count(*) totalStores FROM Stores\n"
        + "WHERE StoreId <> '0'\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public Stores getCurrentStores() {
    // Nothing stops several rows from having is_Selected set; only the first row SQLite returns is
    // mapped below, and null is returned when none is set.
    final String _sql = "select  * from Stores WHERE is_Selected= 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Default");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Selected");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      final Stores _result;
      if(_cursor.moveToFirst()) {
        _result = new Stores();
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _result.StoreId = null;
        } else {
          _result.StoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _result.StoreName = null;
        } else {
          _result.StoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.is_Default = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.is_Selected = _tmp_1 != 0;
        _result.Created_date = _cursor.getLong(_cursorIndexOfCreatedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and maps only its first row. The caller owns the
  // SimpleSQLiteQuery, so there is no statement to release here.
  @Override
  public DashboardTotalQty getDashboardTotalQty(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column, so a query that selects only ItemQuantity
      // or only amount still works, and the missing field keeps DashboardTotalQty's default value.
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "ItemQuantity");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final DashboardTotalQty _result;
      if(_cursor.moveToFirst()) {
        _result = new DashboardTotalQty();
        if (_cursorIndexOfItemQuantity != -1) {
          _result.setItemQuantity(_cursor.getDouble(_cursorIndexOfItemQuantity));
        }
        if (_cursorIndexOfAmount != -1) {
          _result.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        }
      } else {
        // A query that returns no rows yields null, not a zeroed object, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The empty list reports that this DAO uses no type converters; booleans are turned into 1 and 0
  // inline in the binds and reads above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
