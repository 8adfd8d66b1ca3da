/*
 * Implements UserDao on a Room database. Writes go through adapters and a shared statement built
 * once in the constructor, which bind User fields to fixed SQL. Reads build pooled RoomSQLiteQuery
 * objects, run them through DBUtil and copy cursor rows into User or DocumentCombine objects.
 * Every method that touches the database first asserts it is not inside a suspending transaction.
 * Every write runs in its own transaction, which is committed only if the statement returns
 * without throwing. Pooled statements and cursors are released in finally blocks, so they are
 * returned even when a query fails.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.model.DocumentCombine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every adapter and statement below is bound to; it also drives the begin, commit
   * and end transaction calls in each write method.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert; binds the 11 User columns in the order of the INSERT
   * column list.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites every column of the row whose UserId matches; see the bind below for why UserId is
   * bound twice.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Shared so the compiled discount UPDATE is reused; it must be acquired and released around each
   * use, as updateDocUserItem does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocUserItem;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `User` (`UserId`,`taxId`,`Name`,`Address`,`Email`,`PhoneNumber`,`BankDetail`,`Notes`,`Discount`,`type`,`Created_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Nullable string fields bind NULL instead of passing null to bindString; positions 1 to
        // 11 follow the column list in createQuery.
        if (value.UserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.UserId);
        }
        if (value.taxId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taxId);
        }
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        if (value.Address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Address);
        }
        if (value.Email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Email);
        }
        if (value.PhoneNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PhoneNumber);
        }
        if (value.BankDetail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.BankDetail);
        }
        if (value.Notes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Notes);
        }
        // Discount, type and Created_date are primitives, so they are bound directly with no null
        // branch.
        stmt.bindDouble(9, value.Discount);
        stmt.bindLong(10, value.type);
        stmt.bindLong(11, value.Created_date);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only UserId identifies the row, so the other fields of the passed User are ignored when
        // deleting.
        return "DELETE FROM `User` WHERE `UserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.UserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.UserId);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `User` SET `UserId` = ?,`taxId` = ?,`Name` = ?,`Address` = ?,`Email` = ?,`PhoneNumber` = ?,`BankDetail` = ?,`Notes` = ?,`Discount` = ?,`type` = ?,`Created_date` = ? WHERE `UserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.UserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.UserId);
        }
        if (value.taxId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taxId);
        }
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        if (value.Address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Address);
        }
        if (value.Email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Email);
        }
        if (value.PhoneNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PhoneNumber);
        }
        if (value.BankDetail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.BankDetail);
        }
        if (value.Notes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Notes);
        }
        stmt.bindDouble(9, value.Discount);
        stmt.bindLong(10, value.type);
        stmt.bindLong(11, value.Created_date);
        // Position 12 is the WHERE key and reuses the same UserId as position 1, so an update
        // never changes a user's id; it only rewrites the other columns of that row.
        if (value.UserId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.UserId);
        }
      }
    };
    this.__preparedStmtOfUpdateDocUserItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the discount and placeholder 2 the user id, matching the binding
        // order in updateDocUserItem.
        final String _query = "UPDATE User SET Discount=? where UserId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User rowModel) {
    // The insert and its commit share one transaction; with OR ABORT a constraint conflict throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid as reported by SQLite.
      long _result = __insertionAdapterOfUser.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final User rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, so deleting a User whose UserId matches no row
      // returns 0 rather than failing.
      int _tmp = __deletionAdapterOfUser.handle(rowModel);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows rewritten, which is 0 when no row has this UserId.
      int _tmp = __updateAdapterOfUser.handle(rowModel);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDocUserItem(final double discount, final String userid) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to the pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocUserItem.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 2;
    // A null user id binds NULL, and because UserId=NULL never matches in SQL, the update then
    // changes 0 rows.
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, for example 1 for an existing user id and 0 for an
      // unknown one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocUserItem.release(_stmt);
    }
  }

  @Override
  public List<User> getAllUser(final int mtype) {
    final String _sql = "Select * from User where type=?";
    // Acquires a pooled query with one argument slot; it is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mtype);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter; a
      // missing column throws instead of reading the wrong one.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfBankDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "BankDetail");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created_date");
      // Sized from the row count; no matching users yields an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.UserId = null;
        } else {
          _item.UserId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfTaxId)) {
          _item.taxId = null;
        } else {
          _item.taxId = _cursor.getString(_cursorIndexOfTaxId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.Address = null;
        } else {
          _item.Address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.Email = null;
        } else {
          _item.Email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.PhoneNumber = null;
        } else {
          _item.PhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfBankDetail)) {
          _item.BankDetail = null;
        } else {
          _item.BankDetail = _cursor.getString(_cursorIndexOfBankDetail);
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _item.Notes = null;
        } else {
          _item.Notes = _cursor.getString(_cursorIndexOfNotes);
        }
        // Primitive fields are read without a null check.
        _item.Discount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.type = _cursor.getInt(_cursorIndexOfType);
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
  public String getUserName(final String id) {
    final String _sql = "Select Name from User where UserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a NULL Name both give null, so callers cannot tell these cases apart
      // from the result alone.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentCombine> getUserTransactions(final String userId, final String storeId) {
    // Builds a per-document summary for one user. Each Document is grouped with its transactions,
    // summing quantities and taking the latest DocumentDateTime, and is joined to store and user
    // names and to a per-document total computed in T. For example, a purchase price of 2.5 with
    // quantity 4 adds 10 to amount when DocumentType is in the '1','3','4' list; otherwise
    // SalePrice is used. Left joins keep documents without transactions, with ItemQuantity and
    // amount falling back to 0 and the names to an empty string.
    final String _sql = "SELECT DocumentId,Document.StoreId,transactions.itemId,Document.UserId,ifnull(sum(transactions.ItemQuantity),0)ItemQuantity,DocumentType,Comments,oldQty,\n"
            + "max(DocumentDateTime)DocumentDateTime,DocumentNumber,Document.DestinationStoreId,ifnull(User.Name,'')userName,ifnull(Stores.StoreName,'')StoreName,User.Discount,transactions.SalePrice,transactions.PurchasePrice, ifnull(amount,0)amount,isPaid\n"
            + "FROM Document\n"
            + "LEFT JOIN transactions on transactions.doc_id = Document.DocumentId\n"
            + "LEFT JOIN Stores on Stores.StoreId = Document.StoreId\n"
            + "LEFT JOIN User on User.UserId = Document.UserId\n"
            + "LEFT JOIN (\n"
            + "\t\tSELECT Doc_Id,sum(amount)amount FROM (\n"
            + "\t\tSELECT Doc_Id,((CASE WHEN  DocumentType In ('1','3','4') THEN PurchasePrice ELSE SalePrice END) * (ItemQuantity)) as amount FROM Document\n"
            + "\t\t\t\tLEFT JOIN Transactions on transactions.doc_id = Document.DocumentId\n"
            + "\t\t\t\twhere ((?='0') || (?!='0' and Document.StoreId = ?))\n"
            + "\t\t)\n"
            + "\t\tGROUP BY Doc_Id\n"
            + "\t) T ON  T.Doc_Id = Document.DocumentId\n"
            + "where  1  = 1 AND (Document.UserId = ?)  and ((?='0') || (?!='0' and Document.StoreId = ?))\n"
            + "group by Document.DocumentId\n"
            + "order by DocumentDateTime DESC";
    // Seven slots are used: 1 to 3 hold the store filter inside subquery T, 4 holds the user id,
    // and 5 to 7 hold the store filter in the outer WHERE. storeId fills every slot except 4, so
    // the binds below must keep this order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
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
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      // Fields are read by position 0 to 17 in SELECT-list order, so adding or reordering a
      // selected column shifts every later field.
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
        final int _tmp;
        // isPaid is stored as an integer; 0 maps to false and any other value, such as 1, maps to
        // true.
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

  @Override
  public int userDeleteValidation(final String userId) {
    // Counts the Document rows that reference the user; a non-zero result means the user still
    // appears on documents.
    final String _sql = "SELECT count(*) totalCount FROM Document\n"
            + "WHERE Document.UserId = ? \n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY yields one row, so the 0 fallback only covers an empty cursor.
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
   * Returns an empty list, since the queries here bind and read only strings and primitive numbers
   * and use no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
