/*
 * Implements itemImagesDao on top of a RoomDatabase, storing rows of the ItemImages table that
 * pair an itemId with an imageName. The constructor builds each SQL adapter and shared statement
 * once, and every public method reuses them. Each write method first checks that it is not inside
 * a suspending transaction, then runs its one statement inside a transaction and returns a row id
 * or an affected-row count. Delete and update adapters find a row by matching both itemId and
 * imageName. getItemImages binds the id into a pooled query and maps cursor rows to new ItemImages
 * objects, closing the cursor and returning the query to its pool when done.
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

import com.zalremex.stockinventory.database.roomDatabase.ItemImages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class itemImagesDao_Impl implements itemImagesDao {
  // The database that all adapters and statements are bound to; its
  // beginTransaction/endTransaction pairs wrap every write below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemImages> __insertionAdapterOfItemImages;

  private final EntityDeletionOrUpdateAdapter<ItemImages> __deletionAdapterOfItemImages;

  private final EntityDeletionOrUpdateAdapter<ItemImages> __updateAdapterOfItemImages;

  // Compiled once and shared across calls; callers must acquire it, bind it, and release it in a
  // finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageOne_by_One;

  public itemImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row that breaks a table constraint fail with an error rather than
    // replace the existing row.
    this.__insertionAdapterOfItemImages = new EntityInsertionAdapter<ItemImages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ItemImages` (`itemId`,`imageName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemImages value) {
        // Null fields are bound as SQL NULL; positions are 1-based and follow the column order in
        // the INSERT text.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.imageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageName);
        }
      }
    };
    // Both columns must match, so only the exact (itemId, imageName) pair is removed and other
    // images of the same item stay.
    this.__deletionAdapterOfItemImages = new EntityDeletionOrUpdateAdapter<ItemImages>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ItemImages` WHERE `itemId` = ? AND `imageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemImages value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.imageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageName);
        }
      }
    };
    // The SET values take positions 1–2 and the WHERE values take positions 3–4, so the bind below
    // writes the object's two fields twice.
    this.__updateAdapterOfItemImages = new EntityDeletionOrUpdateAdapter<ItemImages>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ItemImages` SET `itemId` = ?,`imageName` = ? WHERE `itemId` = ? AND `imageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemImages value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.imageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageName);
        }
        // Positions 3 and 4 repeat itemId and imageName from the same object to locate the row
        // that the SET applies to.
        if (value.itemId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.itemId);
        }
        if (value.imageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageName);
        }
      }
    };
    // Removes every image row of one item in a single statement; DeleteItemImages uses it.
    this.__preparedStmtOfDeleteItemImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ItemImages Where itemId=?";
        return _query;
      }
    };
    // Removes a single (itemId, imageName) row; DeleteImageOne_by_One uses it, bypassing the
    // entity adapter so callers need only the two strings.
    this.__preparedStmtOfDeleteImageOne_by_One = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ItemImages Where itemId=? and imageName=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ItemImages rowModel) {
    // Room's guard against running this blocking call while a suspending transaction holds the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      long _result = __insertionAdapterOfItemImages.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ItemImages rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has this exact pair.
      _total +=__deletionAdapterOfItemImages.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ItemImages rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this pair exists and 0 otherwise, because the WHERE clause
      // reuses the object's own values.
      _total +=__updateAdapterOfItemImages.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int DeleteItemImages(final String itemId) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound fresh on each call, so a value from an earlier call never carries over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemImages.acquire();
    int _argIndex = 1;
    // A null itemId binds NULL, and in SQL "itemId=NULL" is never true, so such a call deletes 0
    // rows.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // Returns the count of removed rows; for an item with three images this gives 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so another caller cannot rebind
      // it mid-execution.
      __preparedStmtOfDeleteItemImages.release(_stmt);
    }
  }

  @Override
  public int DeleteImageOne_by_One(final String itemId, final String imgName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageOne_by_One.acquire();
    int _argIndex = 1;
    // With either argument null, the SQL equality test matches nothing and the result is 0.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    if (imgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageOne_by_One.release(_stmt);
    }
  }

  @Override
  public List<ItemImages> getItemImages(final String id) {
    final String _sql = "Select * from ItemImages Where itemId=?";
    // Takes a pooled query with one argument slot; it must be released in finally so it can return
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // reading wrong data.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      // Presized to the row count; when no rows match, the method returns an empty list, not null.
      final List<ItemImages> _result = new ArrayList<ItemImages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemImages _item;
        _item = new ItemImages();
        // A NULL column becomes a null field, matching how the adapters bind null fields as NULL.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _item.itemId = null;
        } else {
          _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.imageName = null;
        } else {
          _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns map directly to String fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
