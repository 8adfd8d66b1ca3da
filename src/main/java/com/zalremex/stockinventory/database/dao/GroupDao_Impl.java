/*
 * Reads and writes the GoodsGroup table through a Room database, and maps rows from
 * caller-supplied SQL into group, item and export models. Writes go through three entity adapters
 * and one shared statement, all built once in the constructor. Each write opens its own
 * transaction and commits only if its statement completes without throwing. Fixed-SQL reads take a
 * pooled RoomSQLiteQuery, bind arguments by position, walk the cursor, and close and release both
 * in finally. Raw-query reads look up each column by name and skip any column the caller's SQL did
 * not return, so the caller's SELECT list decides which fields get filled.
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

import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.model.ExcelDataModel;
import com.zalremex.stockinventory.model.GoodsGroupCombine;
import com.zalremex.stockinventory.model.GroupSpinnerModel;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and four prepared writers shared by every call; each method runs
 * synchronously and first asserts it is not inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Database that every query runs on and every transaction is opened against.
  private final RoomDatabase __db;

  // Binds all seven GoodsGroup columns in the same order as the INSERT column list.
  private final EntityInsertionAdapter<GoodsGroup> __insertionAdapterOfGoodsGroup;

  // Binds only GroupId, so a delete matches on the key alone and ignores every other field of the
  // passed object.
  private final EntityDeletionOrUpdateAdapter<GoodsGroup> __deletionAdapterOfGoodsGroup;

  // Binds all seven columns for the SET clause, then binds GroupId again as the eighth value for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<GoodsGroup> __updateAdapterOfGoodsGroup;

  // Reusable statement that blanks one group's image; acquired and released around each
  // updateImage call so the compiled SQL is shared.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImage;

  // Builds the writers once, so each later call reuses the same SQL text and binding code instead
  // of rebuilding them.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsGroup = new EntityInsertionAdapter<GoodsGroup>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 7 follow this column list, so bind must use the same order.
        // With OR ABORT, a constraint conflict aborts the statement and throws instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `GoodsGroup` (`GroupId`,`ParentGroupId`,`GroupName`,`GroupBarcode`,`GroupImage`,`GroupMiniQuantity`,`GroupItemQuantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsGroup value) {
        // bindString does not accept null, so each nullable string field is checked and bound as
        // SQL NULL when absent.
        if (value.GroupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.GroupId);
        }
        if (value.ParentGroupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ParentGroupId);
        }
        if (value.GroupName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.GroupName);
        }
        if (value.GroupBarcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.GroupBarcode);
        }
        if (value.GroupImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.GroupImage);
        }
        // The two quantities are primitive doubles, so they need no null check and are never
        // stored as NULL from here.
        stmt.bindDouble(6, value.GroupMiniQuantity);
        stmt.bindDouble(7, value.GroupItemQuantity);
      }
    };
    this.__deletionAdapterOfGoodsGroup = new EntityDeletionOrUpdateAdapter<GoodsGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoodsGroup` WHERE `GroupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsGroup value) {
        if (value.GroupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.GroupId);
        }
      }
    };
    this.__updateAdapterOfGoodsGroup = new EntityDeletionOrUpdateAdapter<GoodsGroup>(__db) {
      @Override
      public String createQuery() {
        // GroupId appears both in SET and in WHERE, so the row is found by its current key and
        // that key is written back unchanged.
        return "UPDATE OR ABORT `GoodsGroup` SET `GroupId` = ?,`ParentGroupId` = ?,`GroupName` = ?,`GroupBarcode` = ?,`GroupImage` = ?,`GroupMiniQuantity` = ?,`GroupItemQuantity` = ? WHERE `GroupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsGroup value) {
        if (value.GroupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.GroupId);
        }
        if (value.ParentGroupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ParentGroupId);
        }
        if (value.GroupName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.GroupName);
        }
        if (value.GroupBarcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.GroupBarcode);
        }
        if (value.GroupImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.GroupImage);
        }
        stmt.bindDouble(6, value.GroupMiniQuantity);
        stmt.bindDouble(7, value.GroupItemQuantity);
        // Placeholder 8 is the WHERE key. For example, a GoodsGroup with GroupId "g1" updates the
        // row whose GroupId is "g1" and sets GroupId to "g1" again, so this path cannot move a row
        // to a new key.
        if (value.GroupId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.GroupId);
        }
      }
    };
    this.__preparedStmtOfUpdateImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes an empty string rather than NULL, so callers that check the image must treat ""
        // as no image.
        final String _query = "UPDATE GoodsGroup SET GroupImage='' where GroupId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GoodsGroup rowModel) {
    // Room throws here if this blocking call is made inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, which is separate from the text GroupId stored
      // in it.
      long _result = __insertionAdapterOfGoodsGroup.insertAndReturnId(rowModel);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final GoodsGroup rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, so the result is 0 when no row has the given
      // GroupId and 1 when one matches.
      _total +=__deletionAdapterOfGoodsGroup.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final GoodsGroup rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count of rows changed is returned as is; 0 means no row matched the object's GroupId
      // and nothing was written.
      _total +=__updateAdapterOfGoodsGroup.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateImage(final String GroupId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It must be released in finally so the next caller can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImage.acquire();
    int _argIndex = 1;
    if (GroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, GroupId);
    }
    // The argument is bound before the transaction starts, because only execution needs to run
    // inside it.
    __db.beginTransaction();
    try {
      // Returns how many rows were blanked: 0 for an unknown id, otherwise the number of rows with
      // that GroupId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the statement returns to the pool only once the
      // write is committed or rolled back.
      __preparedStmtOfUpdateImage.release(_stmt);
    }
  }

  @Override
  public String getGroupName(final String GroupId) {
    // Returns null both when no group has this id and when the matching row's name is NULL;
    // callers cannot tell the two apart.
    final String _sql = "Select GroupName from GoodsGroup where GroupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (GroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GroupId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied and null passes no cancellation signal; the cursor
    // must be closed before the query is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
  public int isGroupDeleteVerification(final String gId) {
    // Adds the number of child groups whose parent is gId to the number of items in gId. For
    // example, 2 child groups and 3 items give 2 + 3 = 5, while an empty leaf group gives 0.
    // ifnull turns a NULL sum into 0.
    final String _sql = "select ifnull(sum(grpCount),0) count from\n" + 
    		"(select count(GroupId) grpCount  from GoodsGroup where ParentGroupId=? \n" + 
    		"UNION ALL \n" + 
    		"select count(ItemId) itemCount  from ItemMaster where GroupId=?)";
    // The same id fills both placeholders: one for the child-group count and one for the item
    // count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gId);
    }
    _argIndex = 2;
    if (gId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate query returns one row, so the fallback of 0 covers only a cursor with no
      // rows.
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

  @Override
  public int isItemDeleteVerification(final String Id, final String storeId) {
    // The item id fills the first placeholder, and the store id fills the other three placeholders
    // in the order they appear in the SQL text.
    final String _sql = "select count(ItemId) from transactions where ItemId=? and ((?='0') || (?!='0' and transactions.StoreId = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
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
    // The fourth slot repeats the store id again, so a caller passes it once and all three store
    // placeholders receive the same value.
    _argIndex = 4;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public int isValidGroupName(final String GroupName) {
    // Counts groups whose name matches exactly, so any result above 0 means the name is already
    // used. A null name binds NULL, which never compares equal, so the count is 0.
    final String _sql = "select count(*) total from GoodsGroup\n" + 
    		"where GroupName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (GroupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GroupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public int isValidGroupName(final String GroupName, final String GroupId) {
    // Excludes the group being edited. For example, renaming group "g1" to its own current name
    // counts only other groups with that name and returns 0. A null GroupId makes the <> test NULL
    // for every row, which also gives 0.
    final String _sql = "select count(*) total from GoodsGroup where GroupName=? and GroupId <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (GroupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GroupName);
    }
    _argIndex = 2;
    if (GroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GroupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public List<GoodsGroup> getGroupList() {
    // Grouping by name returns one row per distinct GroupName. When several groups share a name,
    // SQLite picks which of those rows supplies the other columns.
    final String _sql = "Select * from GoodsGroup group by GroupName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if a column is missing. Since the SQL is a fixed SELECT *, that
      // happens only if the table lacks one of the entity's columns.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfGroupBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupBarcode");
      final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupImage");
      final int _cursorIndexOfGroupMiniQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupMiniQuantity");
      final int _cursorIndexOfGroupItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupItemQuantity");
      // The list is sized from the row count up front, so it does not grow while rows are added.
      final List<GoodsGroup> _result = new ArrayList<GoodsGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsGroup _item;
        _item = new GoodsGroup();
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.GroupId = null;
        } else {
          _item.GroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _item.ParentGroupId = null;
        } else {
          _item.ParentGroupId = _cursor.getString(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfGroupBarcode)) {
          _item.GroupBarcode = null;
        } else {
          _item.GroupBarcode = _cursor.getString(_cursorIndexOfGroupBarcode);
        }
        if (_cursor.isNull(_cursorIndexOfGroupImage)) {
          _item.GroupImage = null;
        } else {
          _item.GroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        }
        // Primitive quantities are copied without a NULL check, unlike the string fields above.
        _item.GroupMiniQuantity = _cursor.getDouble(_cursorIndexOfGroupMiniQuantity);
        _item.GroupItemQuantity = _cursor.getDouble(_cursorIndexOfGroupItemQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupSpinnerModel> getGroupSpinnerData() {
    // The fields are read by position: column 0 is GroupId and column 1 is GroupName, so
    // reordering this SELECT would swap the two fields.
    final String _sql = "Select GroupId,GroupName from GoodsGroup order by GroupName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupSpinnerModel> _result = new ArrayList<GroupSpinnerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupSpinnerModel _item;
        _item = new GroupSpinnerModel();
        if (_cursor.isNull(0)) {
          _item.GroupId = null;
        } else {
          _item.GroupId = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoodsGroup> getGroupRecords(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final List<GoodsGroup> _result = new ArrayList<GoodsGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsGroup _item;
        // The converter maps each row by column name, so a caller's SELECT may return a subset of
        // GoodsGroup columns.
        _item = __entityCursorConverter_comZalremexStockinventoryDatabaseRoomDatabaseGoodsGroup(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ItemCombine> getItemsRecords(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      // getColumnIndex returns -1 for a column the caller's SQL did not select; each field below
      // is set only when its index is not -1.
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "ItemQuantity");
      final int _cursorIndexOfOldQty = CursorUtil.getColumnIndex(_cursor, "oldQty");
      final int _cursorIndexOfTranId = CursorUtil.getColumnIndex(_cursor, "TranId");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndex(_cursor, "Doc_Id");
      final int _cursorIndexOfItemThumbnail = CursorUtil.getColumnIndex(_cursor, "itemThumbnail");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "GroupName");
      final int _cursorIndexOfTransDateTime = CursorUtil.getColumnIndex(_cursor, "Trans_DateTime");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndex(_cursor, "SalePrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndex(_cursor, "PurchasePrice");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ItemId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "GroupId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndex(_cursor, "ItemBarcode");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndex(_cursor, "ItemDescription");
      final int _cursorIndexOfItemPurchasePrise = CursorUtil.getColumnIndex(_cursor, "ItemPurchasePrise");
      final int _cursorIndexOfItemSalesPrise = CursorUtil.getColumnIndex(_cursor, "ItemSalesPrise");
      final int _cursorIndexOfitemMiniQuantity = CursorUtil.getColumnIndex(_cursor, "itemMiniQuantity");
      final List<ItemCombine> _result = new ArrayList<ItemCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemCombine _item;
        _item = new ItemCombine();
        if (_cursorIndexOfItemQuantity != -1) {
          // Quantities go through setters while the string fields below are assigned directly;
          // absent columns leave the object's defaults untouched.
          _item.setItemQuantity(_cursor.getDouble(_cursorIndexOfItemQuantity));
        }
        if (_cursorIndexOfOldQty != -1) {
          _item.setOldQty(_cursor.getDouble(_cursorIndexOfOldQty));
        }
        if (_cursorIndexOfTranId != -1) {
          if (_cursor.isNull(_cursorIndexOfTranId)) {
            _item.TranId = null;
          } else {
            _item.TranId = _cursor.getString(_cursorIndexOfTranId);
          }
        }
        if (_cursorIndexOfDocId != -1) {
          if (_cursor.isNull(_cursorIndexOfDocId)) {
            _item.Doc_Id = null;
          } else {
            _item.Doc_Id = _cursor.getString(_cursorIndexOfDocId);
          }
        }
        if (_cursorIndexOfItemThumbnail != -1) {
          if (_cursor.isNull(_cursorIndexOfItemThumbnail)) {
            _item.itemThumbnail = null;
          } else {
            _item.itemThumbnail = _cursor.getString(_cursorIndexOfItemThumbnail);
          }
        }
        if (_cursorIndexOfGroupName != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _item.GroupName = null;
          } else {
            _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
        }
        if (_cursorIndexOfTransDateTime != -1) {
          // The transaction time is read as a long with no NULL check.
          _item.Trans_DateTime = _cursor.getLong(_cursorIndexOfTransDateTime);
        }
        if (_cursorIndexOfSalePrice != -1) {
          _item.SalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        if (_cursorIndexOfPurchasePrice != -1) {
          _item.PurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        }
        // The embedded item stays null unless at least one of its columns holds a value
        ItemMaster _itemMaster = new ItemMaster();
        boolean _itemMasterIsNotNull = false;
        if ((_cursorIndexOfItemId != -1)) {
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _itemMaster.ItemId = null;
          } else {
            _itemMaster.ItemId = _cursor.getString(_cursorIndexOfItemId);
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfGroupId != -1)) {
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _itemMaster.GroupId = null;
          } else {
            _itemMaster.GroupId = _cursor.getString(_cursorIndexOfGroupId);
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfItemName != -1)) {
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _itemMaster.ItemName = null;
          } else {
            _itemMaster.ItemName = _cursor.getString(_cursorIndexOfItemName);
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfItemBarcode != -1)) {
          if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
            _itemMaster.ItemBarcode = null;
          } else {
            _itemMaster.ItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfItemDescription != -1)) {
          if (_cursor.isNull(_cursorIndexOfItemDescription)) {
            _itemMaster.ItemDescription = null;
          } else {
            _itemMaster.ItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
            _itemMasterIsNotNull = true;
          }
        }
        // For the double columns, the value is read before the NULL test, and only a non-NULL
        // value sets the presence flag.
        if ((_cursorIndexOfItemPurchasePrise != -1)) {
          _itemMaster.ItemPurchasePrise = _cursor.getDouble(_cursorIndexOfItemPurchasePrise);
          if (!_cursor.isNull(_cursorIndexOfItemPurchasePrise)) {
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfItemSalesPrise != -1)) {
          _itemMaster.ItemSalesPrise = _cursor.getDouble(_cursorIndexOfItemSalesPrise);
          if (!_cursor.isNull(_cursorIndexOfItemSalesPrise)) {
            _itemMasterIsNotNull = true;
          }
        }
        if ((_cursorIndexOfitemMiniQuantity != -1)) {
          _itemMaster.itemMiniQuantity = _cursor.getDouble(_cursorIndexOfitemMiniQuantity);
          if (!_cursor.isNull(_cursorIndexOfitemMiniQuantity)) {
            _itemMasterIsNotNull = true;
          }
        }
        // For example, an outer-join row with no matching item has every ItemMaster column NULL,
        // so the flag stays false and the item master is set to null instead of an object full of
        // defaults.
        if (_itemMasterIsNotNull) {
          _item.setItemMaster(_itemMaster);
        } else {
          _item.setItemMaster(null);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ExcelDataModel> getItemsExcelRecords(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndex(_cursor, "ItemBarcode");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "ItemQuantity");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "GroupName");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndex(_cursor, "ItemDescription");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(_cursor, "StoreName");
      final int _cursorIndexOfitemMiniQuantity = CursorUtil.getColumnIndex(_cursor, "itemMiniQuantity");
      final int _cursorIndexOfItemPurchasePrise = CursorUtil.getColumnIndex(_cursor, "ItemPurchasePrise");
      final int _cursorIndexOfItemSalesPrise = CursorUtil.getColumnIndex(_cursor, "ItemSalesPrise");
      final List<ExcelDataModel> _result = new ArrayList<ExcelDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcelDataModel _item;
        _item = new ExcelDataModel();
        if (_cursorIndexOfItemName != -1) {
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _item.setItemName(null);
          } else {
            _item.setItemName( _cursor.getString(_cursorIndexOfItemName));
          }
        }
        if (_cursorIndexOfItemBarcode != -1) {
          if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
            _item.setItemBarcode(null);
          } else {
            _item.setItemBarcode( _cursor.getString(_cursorIndexOfItemBarcode));
          }
        }
        // Double fields are set through their setters without a NULL check, whereas string fields
        // are set to null explicitly when the column is NULL.
        if (_cursorIndexOfItemQuantity != -1) {
          _item.setItemQuantity(_cursor.getDouble(_cursorIndexOfItemQuantity));
        }
        if (_cursorIndexOfGroupName != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _item.setGroupName(null);
          } else {
            _item.setGroupName( _cursor.getString(_cursorIndexOfGroupName));
          }
        }
        if (_cursorIndexOfItemDescription != -1) {
          if (_cursor.isNull(_cursorIndexOfItemDescription)) {
            _item.setItemDescription(null);
          } else {
            _item.setItemDescription( _cursor.getString(_cursorIndexOfItemDescription));
          }
        }
        // StoreName is the one export field not found in the item or group columns read elsewhere
        // here, so the caller's SQL must join it in for it to be filled.
        if (_cursorIndexOfStoreName != -1) {
          if (_cursor.isNull(_cursorIndexOfStoreName)) {
            _item.setStoreName(null);
          } else {
            _item.setStoreName( _cursor.getString(_cursorIndexOfStoreName));
          }
        }
        if (_cursorIndexOfitemMiniQuantity != -1) {
          _item.setItemMiniQuantity(_cursor.getDouble(_cursorIndexOfitemMiniQuantity));
        }
        if (_cursorIndexOfItemPurchasePrise != -1) {
          _item.setItemPurchasePrise(_cursor.getDouble(_cursorIndexOfItemPurchasePrise));
        }
        if (_cursorIndexOfItemSalesPrise != -1) {
          _item.setItemSalesPrise(_cursor.getDouble(_cursorIndexOfItemSalesPrise));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int isParentExits(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<GoodsGroupCombine> getGroupRecordsTotal(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "GroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndex(_cursor, "ParentGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "GroupName");
      final int _cursorIndexOfGroupBarcode = CursorUtil.getColumnIndex(_cursor, "GroupBarcode");
      final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndex(_cursor, "GroupImage");
      final int _cursorIndexOfGroupMiniQuantity = CursorUtil.getColumnIndex(_cursor, "GroupMiniQuantity");
      final int _cursorIndexOfGroupItemQuantity = CursorUtil.getColumnIndex(_cursor, "GroupItemQuantity");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndex(_cursor, "SalePrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndex(_cursor, "PurchasePrice");
      final List<GoodsGroupCombine> _result = new ArrayList<GoodsGroupCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsGroupCombine _item;
        _item = new GoodsGroupCombine();
        if (_cursorIndexOfGroupId != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _item.GroupId = null;
          } else {
            _item.GroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
        }
        if (_cursorIndexOfParentGroupId != -1) {
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _item.ParentGroupId = null;
          } else {
            _item.ParentGroupId = _cursor.getString(_cursorIndexOfParentGroupId);
          }
        }
        if (_cursorIndexOfGroupName != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _item.GroupName = null;
          } else {
            _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
        }
        if (_cursorIndexOfGroupBarcode != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupBarcode)) {
            _item.GroupBarcode = null;
          } else {
            _item.GroupBarcode = _cursor.getString(_cursorIndexOfGroupBarcode);
          }
        }
        if (_cursorIndexOfGroupImage != -1) {
          if (_cursor.isNull(_cursorIndexOfGroupImage)) {
            _item.GroupImage = null;
          } else {
            _item.GroupImage = _cursor.getString(_cursorIndexOfGroupImage);
          }
        }
        if (_cursorIndexOfGroupMiniQuantity != -1) {
          _item.GroupMiniQuantity = _cursor.getDouble(_cursorIndexOfGroupMiniQuantity);
        }
        if (_cursorIndexOfGroupItemQuantity != -1) {
          _item.GroupItemQuantity = _cursor.getDouble(_cursorIndexOfGroupItemQuantity);
        }
        // The price totals are read only if the caller's query aliases columns with exactly these
        // names.
        if (_cursorIndexOfSalePrice != -1) {
          _item.SalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        if (_cursorIndexOfPurchasePrice != -1) {
          _item.PurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every mapped field here is a String, double or long, and none
  // needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column indexes are looked up again on every row it maps. A column missing from the cursor
  // leaves the field at the value set by new GoodsGroup().
  private GoodsGroup __entityCursorConverter_comZalremexStockinventoryDatabaseRoomDatabaseGoodsGroup(Cursor cursor) {
    final GoodsGroup _entity;
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "GroupId");
    final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndex(cursor, "ParentGroupId");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(cursor, "GroupName");
    final int _cursorIndexOfGroupBarcode = CursorUtil.getColumnIndex(cursor, "GroupBarcode");
    final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndex(cursor, "GroupImage");
    final int _cursorIndexOfGroupMiniQuantity = CursorUtil.getColumnIndex(cursor, "GroupMiniQuantity");
    final int _cursorIndexOfGroupItemQuantity = CursorUtil.getColumnIndex(cursor, "GroupItemQuantity");
    _entity = new GoodsGroup();
    if (_cursorIndexOfGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _entity.GroupId = null;
      } else {
        _entity.GroupId = cursor.getString(_cursorIndexOfGroupId);
      }
    }
    if (_cursorIndexOfParentGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfParentGroupId)) {
        _entity.ParentGroupId = null;
      } else {
        _entity.ParentGroupId = cursor.getString(_cursorIndexOfParentGroupId);
      }
    }
    if (_cursorIndexOfGroupName != -1) {
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _entity.GroupName = null;
      } else {
        _entity.GroupName = cursor.getString(_cursorIndexOfGroupName);
      }
    }
    if (_cursorIndexOfGroupBarcode != -1) {
      if (cursor.isNull(_cursorIndexOfGroupBarcode)) {
        _entity.GroupBarcode = null;
      } else {
        _entity.GroupBarcode = cursor.getString(_cursorIndexOfGroupBarcode);
      }
    }
    if (_cursorIndexOfGroupImage != -1) {
      if (cursor.isNull(_cursorIndexOfGroupImage)) {
        _entity.GroupImage = null;
      } else {
        _entity.GroupImage = cursor.getString(_cursorIndexOfGroupImage);
      }
    }
    // The quantities are copied without a NULL check, as in the other mappers.
    if (_cursorIndexOfGroupMiniQuantity != -1) {
      _entity.GroupMiniQuantity = cursor.getDouble(_cursorIndexOfGroupMiniQuantity);
    }
    if (_cursorIndexOfGroupItemQuantity != -1) {
      _entity.GroupItemQuantity = cursor.getDouble(_cursorIndexOfGroupItemQuantity);
    }
    return _entity;
  }
}
