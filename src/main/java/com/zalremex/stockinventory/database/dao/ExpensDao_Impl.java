/*
 * Implements the expense data-access interface on a Room database. The constructor builds three
 * entity adapters and one shared statement once; the insert, delete, update and store-reassignment
 * methods reuse them, each inside its own transaction. The fixed-SQL report methods bind a store
 * id, and sometimes a millisecond date range, into their query text. They then walk the cursor row
 * by row and copy columns into model objects. The five raw-query methods instead run a query built
 * by the caller and fill only the fields whose columns that query returns. Each cursor is closed,
 * and each pooled statement released, in a finally block.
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

import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.model.ExpensesCombine;
import com.zalremex.stockinventory.reports.expneses.ExpensesReportModel;
import com.zalremex.stockinventory.reports.listofdoc.listOfDocumentReport;
import com.zalremex.stockinventory.reports.listofdoctransaction.listOfDocumentTranReport;
import com.zalremex.stockinventory.reports.purchasebysupplier.PurchaseBySupplierReportModel;
import com.zalremex.stockinventory.reports.salesByCustomer.SalesByCustomerReportModel;
import com.zalremex.stockinventory.reports.salesByDate.SalesByDateReportModel;
import com.zalremex.stockinventory.reports.salesByItems.SalesByItemsReportModel;
import com.zalremex.stockinventory.reports.salesByMonth.SalesByMonthReportModel;
import com.zalremex.stockinventory.reports.storeWiseQty.storeWiseQtyReportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and the statement helpers bound to it. Every method blocks on the calling
 * thread until its SQL has finished.
 */
public final class ExpensDao_Impl implements ExpensDao {
  /**
   * Database that every adapter, shared statement and query here runs against. It also supplies
   * the transactions wrapped around each write.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT for one Expenses row. It is built once here and reused on every
   * call to insert.
   */
  private final EntityInsertionAdapter<Expenses> __insertionAdapterOfExpenses;

  /**
   * Deletes by primary key only, so every field of the passed entity except ExpensesId is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Expenses> __deletionAdapterOfExpenses;

  /**
   * Rewrites all five columns of the row whose ExpensesId matches the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<Expenses> __updateAdapterOfExpenses;

  /**
   * Pooled statement that moves expenses off one store. setDefaultExpenseStore acquires it and
   * releases it around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDefaultExpenseStore;

  /**
   * Builds all four helpers up front. Their SQL is fixed text, so nothing here touches the
   * database until a method runs.
   */
  public ExpensDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenses = new EntityInsertionAdapter<Expenses>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate ExpensesId, or any other constraint failure, abort the
        // statement. insert then throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Expenses` (`ExpensesId`,`StoreId`,`Name`,`ExpenseAmount`,`ExpenseDateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expenses value) {
        // Indices 1 to 5 must follow the column order in the INSERT text above. The three string
        // fields may be null and are then bound as SQL NULL.
        if (value.ExpensesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ExpensesId);
        }
        if (value.StoreId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StoreId);
        }
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        // Amount and date are primitives, so they are bound directly with no null branch. The
        // report queries below divide the stored date by 1000, treating it as milliseconds since
        // the epoch.
        stmt.bindDouble(4, value.ExpenseAmount);
        stmt.bindLong(5, value.ExpenseDateTime);
      }
    };
    this.__deletionAdapterOfExpenses = new EntityDeletionOrUpdateAdapter<Expenses>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Expenses` WHERE `ExpensesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expenses value) {
        // Only the key is bound, so a delete works from an entity that carries nothing but its
        // ExpensesId.
        if (value.ExpensesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ExpensesId);
        }
      }
    };
    this.__updateAdapterOfExpenses = new EntityDeletionOrUpdateAdapter<Expenses>(__db) {
      @Override
      public String createQuery() {
        // ExpensesId appears in both SET and WHERE, bound from the same field. update therefore
        // finds a row by its id and rewrites it with that same id; it cannot rename the key.
        return "UPDATE OR ABORT `Expenses` SET `ExpensesId` = ?,`StoreId` = ?,`Name` = ?,`ExpenseAmount` = ?,`ExpenseDateTime` = ? WHERE `ExpensesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expenses value) {
        if (value.ExpensesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ExpensesId);
        }
        if (value.StoreId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StoreId);
        }
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        stmt.bindDouble(4, value.ExpenseAmount);
        stmt.bindLong(5, value.ExpenseDateTime);
        // Parameter 6 is the WHERE key, and it must stay bound from the same field as parameter 1.
        if (value.ExpensesId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ExpensesId);
        }
      }
    };
    this.__preparedStmtOfSetDefaultExpenseStore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reassigns every expense whose StoreId equals the bound argument to store 0. Rows of
        // other stores are untouched.
        final String _query = "update Expenses set StoreId = 0 where StoreId =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Expenses rowModel) {
    // Throws if this thread is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, not the string ExpensesId. On a failure the
      // exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfExpenses.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Expenses rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed. That is 0 when no row has the entity's id, and
      // 1 when one does, since the key is unique.
      _total +=__deletionAdapterOfExpenses.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Expenses rowModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The result counts rows rewritten: 0 means no row carried that ExpensesId and nothing
      // changed.
      _total +=__updateAdapterOfExpenses.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setDefaultExpenseStore(final String StoreId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the pooled statement. The release in the finally block below returns it,
    // so the next call can reuse it instead of compiling a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultExpenseStore.acquire();
    int _argIndex = 1;
    // A null store id binds NULL. StoreId = NULL is never true in SQL, so that call updates no
    // rows.
    if (StoreId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, StoreId);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction so the bulk update commits as one unit or, if it throws, not at
      // all.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultExpenseStore.release(_stmt);
    }
  }

  /**
   * Lists expenses newest first, each paired with its store's name, for one store or for all
   * stores.
   */
  @Override
  public List<ExpensesCombine> getAllExpenses(final String StoreId) {
    // Each comparison yields 1 or 0, and SQLite's || joins the two as text such as '10', '01' or
    // '00'. WHERE reads that text as a number. A row therefore passes when the argument is '0'
    // (every store) or when the expense's store equals the argument, and fails on '00'. A null
    // argument makes the joined value NULL, so no rows come back.
    final String _sql = "Select Expenses.*,Stores.StoreName from Expenses \n"
            + "LEFT JOIN Stores on Stores.StoreId = Expenses.StoreId\n"
            + "WHERE 1=1 AND ((?='0') || (?!='0' and Expenses.StoreId = ?)) \n"
            + "order by ExpenseDateTime DESC";
    // The three placeholders, all bound below to the same StoreId, are the three question marks of
    // the store filter in textual order.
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
    // The false argument asks for no copied cursor, and null passes no cancellation signal. The
    // cursor therefore reads rows from the database as it is stepped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow variant makes a missing column fail at once; this query's column list is
      // fixed, so all six names must be present.
      final int _cursorIndexOfExpensesId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpensesId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfExpenseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpenseAmount");
      final int _cursorIndexOfExpenseDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpenseDateTime");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      // getCount sizes the list to the row count up front. An empty result yields an empty list,
      // never null.
      final List<ExpensesCombine> _result = new ArrayList<ExpensesCombine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpensesCombine _item;
        final Expenses _tmpExpenses;
        // The embedded Expenses object is left null only when all five of its columns are NULL
        // together. A row with any one of them set becomes an object whose other fields are null
        // or read as primitives.
        if (! (_cursor.isNull(_cursorIndexOfExpensesId) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExpenseAmount) && _cursor.isNull(_cursorIndexOfExpenseDateTime))) {
          _tmpExpenses = new Expenses();
          if (_cursor.isNull(_cursorIndexOfExpensesId)) {
            _tmpExpenses.ExpensesId = null;
          } else {
            _tmpExpenses.ExpensesId = _cursor.getString(_cursorIndexOfExpensesId);
          }
          if (_cursor.isNull(_cursorIndexOfStoreId)) {
            _tmpExpenses.StoreId = null;
          } else {
            _tmpExpenses.StoreId = _cursor.getString(_cursorIndexOfStoreId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpExpenses.Name = null;
          } else {
            _tmpExpenses.Name = _cursor.getString(_cursorIndexOfName);
          }
          // Amount and date are read with no null check, because the entity fields are primitives.
          _tmpExpenses.ExpenseAmount = _cursor.getDouble(_cursorIndexOfExpenseAmount);
          _tmpExpenses.ExpenseDateTime = _cursor.getLong(_cursorIndexOfExpenseDateTime);
        }  else  {
          _tmpExpenses = null;
        }
        // StoreName comes from the LEFT JOIN, so an expense whose store id matches no Stores row
        // keeps its expense data with a null store name.
        _item = new ExpensesCombine();
        _item.setStoreName(_cursor.isNull(_cursorIndexOfStoreName) ? null : _cursor.getString(_cursorIndexOfStoreName));
        _item.setExpenses(_tmpExpenses);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the expenses of one store, or all stores, whose local calendar day falls inside a
   * millisecond range, each row tagged with its store name.
   */
  @Override
  public List<ExpensesReportModel> getExpenseReport(final String StoreId, final long startData,
      final long endDate) {
    // The date() calls turn milliseconds into local 'YYYY-MM-DD' text, so BETWEEN compares whole
    // days and includes both ends. For example, a start value taken at any hour of one day and an
    // end value at any hour of a later day select everything from the first day's midnight to the
    // end of the last day. An end equal to the start selects that single day.
    final String _sql = "SELECT Expenses.StoreId,Expenses.Name,Expenses.ExpenseAmount,ExpenseDateTime,Stores.StoreName storeName From Expenses\n"
            + "left join Stores on Stores.StoreId = Expenses.StoreId\n"
            + "WHERE 1=1 AND ((?='0') || (?!='0' and Expenses.StoreId = ?)) \n"
            + "AND  date(ExpenseDateTime/1000,'unixepoch','localtime') BETWEEN  date(?/1000,'unixepoch','localtime') AND date(?/1000,'unixepoch','localtime')";
    // There are five placeholders. The first three carry the store filter, the fourth the range
    // start and the fifth the range end, matching their order in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _statement.bindLong(_argIndex, startData);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0 to 4, so reordering the SELECT list would silently swap
      // fields in the model.
      final List<ExpensesReportModel> _result = new ArrayList<ExpensesReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpensesReportModel _item;
        _item = new ExpensesReportModel();
        if (_cursor.isNull(0)) {
          _item.StoreId = null;
        } else {
          _item.StoreId = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(1);
        }
        _item.ExpenseAmount = _cursor.getDouble(2);
        _item.ExpenseDateTime = _cursor.getLong(3);
        if (_cursor.isNull(4)) {
          _item.storeName = null;
        } else {
          _item.storeName = _cursor.getString(4);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summarises every document in a date range and store filter as one row, with its quantity total
   * and its purchase and sales value.
   */
  @Override
  public List<listOfDocumentReport> getListOfDocumentsReport(final String StoreId,
      final long startData, final long endDate) {
    // The inner query yields one row per document. It carries the summed quantity of its
    // transaction lines (0 when it has none), the latest DocumentDateTime, and a user name
    // defaulting to ''. Subquery T adds purchase and sales totals, summing price × quantity per
    // document for types 1 and 2 only. For example, lines of 2 at cost 5.0 and price 8.0, plus 1
    // at 3.0 and 4.0, give purchaseAmount 13.0 and salesAmount 20.0.
    final String _sql = "SELECT DocumentDateTime,DocumentNumber,Comments,DocumentType,userName,ItemQuantity,purchaseAmount,salesAmount\n"
            + "FROM (\n"
            + "	SELECT DocumentId,Document.StoreId,transactions.itemId,Document.UserId,ifnull(sum(transactions.ItemQuantity),0)ItemQuantity,DocumentType,Comments,\n"
            + "	max(DocumentDateTime)DocumentDateTime,DocumentNumber,Document.DestinationStoreId,ifnull(User.Name,'')userName,ifnull(Stores.StoreName,'')StoreName,User.Discount,purchaseAmount,salesAmount\n"
            + "	FROM Document\n"
            + "	LEFT JOIN transactions on transactions.doc_id = Document.DocumentId\n"
            + "	LEFT JOIN Stores on Stores.StoreId = Document.StoreId\n"
            + "	LEFT JOIN User on User.UserId = Document.UserId\n"
            + "	LEFT JOIN (\n"
            + "		SELECT Doc_Id,sum(purchaseAmount)purchaseAmount,sum(salesAmount)salesAmount FROM (\n"
            + "		SELECT Doc_Id,((PurchasePrice) * (ItemQuantity)) as purchaseAmount,((SalePrice) * (ItemQuantity)) as salesAmount  \n"
            + "		FROM Document\n"
            + "		LEFT JOIN transactions on transactions.doc_id = Document.DocumentId\n"
            + "		where ((?='0') || (?!='0' and Document.StoreId = ?) ) and DocumentType in ('1','2') \n"
            + "		)\n"
            + "	GROUP BY Doc_Id\n"
            + "	) T ON  T.Doc_Id = Document.DocumentId\n"
            + "	where  1  = 1 AND date(Document.DocumentDateTime/1000,'unixepoch','localtime') BETWEEN  date(?/1000,'unixepoch','localtime') AND date(?/1000,'unixepoch','localtime') AND ((?='0') || (?!='0' and Document.StoreId = ?) )\n"
            + "	group by Document.DocumentId\n"
            + "	order by DocumentDateTime ASC\n"
            + ")";
    // The eight placeholders run in text order: the store id three times inside T, then start and
    // end dates, then the store id three times in the outer filter. Binding must follow that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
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
    _statement.bindLong(_argIndex, startData);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 6;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 7;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 8;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Values are read by position, matching the eight names in the outermost SELECT list.
      final List<listOfDocumentReport> _result = new ArrayList<listOfDocumentReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final listOfDocumentReport _item;
        _item = new listOfDocumentReport();
        _item.setDocumentDateTime(_cursor.getLong(0));
        if (_cursor.isNull(1)) {
          _item.DocumentNumber = null;
        } else {
          _item.DocumentNumber = _cursor.getString(1);
        }
        _item.setComments(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item.setDocumentType(_cursor.getInt(3));
        _item.setUserName(_cursor.isNull(4) ? null : _cursor.getString(4));
        // ifnull already turns an empty sum into 0 here, so a document with no transaction lines
        // reports quantity 0.
        _item.setItemQuantity(_cursor.getDouble(5));
        // Both amounts come from the LEFT JOIN on T. They are NULL for documents outside types 1
        // and 2, and they are read without an isNull check.
        _item.setPurchaseAmount(_cursor.getDouble(6));
        _item.setSalesAmount(_cursor.getDouble(7));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same per-document summary as the previous method, with the document user's contact fields and
   * one item's name, barcode and group added.
   */
  @Override
  public List<listOfDocumentTranReport> getListOfDocumentsTransReport(final String StoreId,
      final long startData, final long endDate) {
    // Extra LEFT JOINs to ItemMaster and GoodsGroup bring in item data. The grouping is still by
    // DocumentId, so a document with several lines gives one row, and its item columns come from a
    // single row of that group. ifnull turns each missing text column into ''.
    final String _sql = "SELECT DocumentDateTime,DocumentNumber,Comments,DocumentType,userName,ItemQuantity,purchaseAmount,salesAmount,\n"
            + "ifnull(Address,'')Address,ifnull(PhoneNumber,'')PhoneNumber,ifnull(ItemName,'')ItemName,ifnull(ItemDescription,'')ItemDescription,ifnull(ItemBarcode,'')ItemBarcode,ifnull(GroupName,'')GroupName\n"
            + "FROM (\n"
            + "	SELECT DocumentId,Document.StoreId,transactions.itemId,Document.UserId,ifnull(sum(transactions.ItemQuantity),0)ItemQuantity,DocumentType,Comments,\n"
            + "	max(DocumentDateTime)DocumentDateTime,DocumentNumber,Document.DestinationStoreId,ifnull(User.Name,'')userName,ifnull(Stores.StoreName,'')StoreName,User.Discount,purchaseAmount,salesAmount,\n"
            + "	User.Address,User.PhoneNumber,ItemMaster.ItemName,ItemMaster.ItemDescription,ItemBarcode,GoodsGroup.GroupName\n"
            + "	FROM Document\n"
            + "	LEFT JOIN transactions on transactions.doc_id = Document.DocumentId\n"
            + "	LEFT JOIN ItemMaster on ItemMaster.itemId= transactions.itemId\n"
            + "	LEFT JOIN GoodsGroup on GoodsGroup.GroupId= ItemMaster.GroupId\n"
            + "	LEFT JOIN Stores on Stores.StoreId = Document.StoreId\n"
            + "	LEFT JOIN User on User.UserId = Document.UserId\n"
            + "	LEFT JOIN (\n"
            + "		SELECT Doc_Id,sum(purchaseAmount)purchaseAmount,sum(salesAmount)salesAmount FROM (\n"
            + "		SELECT Doc_Id,((PurchasePrice) * (ItemQuantity)) as purchaseAmount,((SalePrice) * (ItemQuantity)) as salesAmount  \n"
            + "		FROM Document\n"
            + "		LEFT JOIN transactions on transactions.doc_id = Document.DocumentId\n"
            + "		where ((?='0') || (?!='0' and Document.StoreId = ?) ) and DocumentType in ('1','2')\n"
            + "		)\n"
            + "	GROUP BY Doc_Id\n"
            + "	) T ON  T.Doc_Id = Document.DocumentId\n"
            + "	where  1  = 1 AND date(Document.DocumentDateTime/1000,'unixepoch','localtime') BETWEEN  date(?/1000,'unixepoch','localtime') AND date(?/1000,'unixepoch','localtime') AND ((?='0') || (?!='0' and Document.StoreId = ?) )\n"
            + "	group by Document.DocumentId\n"
            + "	order by DocumentDateTime ASC\n"
            + ")";
    // Placeholder order is identical to getListOfDocumentsReport: store three times, start, end,
    // store three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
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
    _statement.bindLong(_argIndex, startData);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 6;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 7;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    _argIndex = 8;
    if (StoreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, StoreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<listOfDocumentTranReport> _result = new ArrayList<listOfDocumentTranReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final listOfDocumentTranReport _item;
        _item = new listOfDocumentTranReport();
        _item.setDocumentDateTime(_cursor.getLong(0));
        if (_cursor.isNull(1)) {
          _item.DocumentNumber = null;
        } else {
          _item.DocumentNumber = _cursor.getString(1);
        }
        _item.setComments(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item.setDocumentType(_cursor.getInt(3));
        _item.setUserName(_cursor.isNull(4) ? null : _cursor.getString(4));
        _item.setItemQuantity(_cursor.getDouble(5));
        _item.setPurchaseAmount(_cursor.getDouble(6));
        _item.setSalesAmount(_cursor.getDouble(7));
        // The outer SELECT wraps columns 8 to 13 in ifnull, so these reads yield '' rather than
        // null for missing data.
        _item.setAddress(_cursor.isNull(8) ? null : _cursor.getString(8));
        _item.setPhoneNumber(_cursor.isNull(9) ? null : _cursor.getString(9));
        _item.setItemName(_cursor.isNull(10) ? null : _cursor.getString(10));
        _item.setItemDescription(_cursor.isNull(11) ? null : _cursor.getString(11));
        _item.setItemBarcode(_cursor.isNull(12) ? null : _cursor.getString(12));
        _item.setGroupName(_cursor.isNull(13) ? null : _cursor.getString(13));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one stock quantity per store, every store except store 0, ordered by store name, with
   * no arguments.
   */
  @Override
  public List<storeWiseQtyReportModel> getStoreWiseQtyReport() {
    // Each transaction counts for its document's StoreId, except type 3, which counts for
    // DestinationStoreId. Per store, types 1 and 3 add their quantity and type 2 subtracts it. The
    // TF total of type 3 quantities sent from that store is subtracted once, and type 4 subtracts
    // oldQty minus ItemQuantity. UNION ALL adds each Stores row with 0, so stores without
    // transactions still appear.
    final String _sql = "SELECT StoreName,Sum(ItemQuantity)ItemQuantity  FROM \n"
            + "( SELECT StoreId,StoreName,ItemQuantity-stockTaking ItemQuantity  FROM (\n"
            + "	SELECT CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END StoreId,Stores.StoreName,\n"
            + "	ifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) ItemQuantity,\n"
            + "	ifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer\n"
            + "	FROM Transactions\n"
            + "	LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "	LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n"
            + "	LEFT JOIN (\n"
            + "	select Document.StoreId,ifnull(sum(ItemQuantity),0) transfer from Transactions\n"
            + "	LEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n"
            + "	where DocumentType = 3 --and itemId =:itemId \n"
            + "	group by Document.StoreId\n"
            + "	) AS TF On TF.StoreId = CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END \n"
            + "	--where itemId=:itemId  \n"
            + "	group by CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END\n"
            + ")\n"
            + "UNION ALL \n"
            + "\n"
            + "SELECT StoreId,StoreName,0 ItemQuantity FROM Stores\n"
            + "\n"
            + ")\n"
            + "where StoreId <> '0'\n"
            + "GROUP BY StoreId\n"
            + "ORDER BY StoreName";
    // No placeholders: the query covers every item and store, because its item filters are
    // commented out inside the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<storeWiseQtyReportModel> _result = new ArrayList<storeWiseQtyReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final storeWiseQtyReportModel _item;
        _item = new storeWiseQtyReportModel();
        if (_cursor.isNull(0)) {
          _item.StoreName = null;
        } else {
          _item.StoreName = _cursor.getString(0);
        }
        // A quantity that adds up to negative is returned as it stands; nothing clamps it at zero.
        _item.ItemQuantity = _cursor.getDouble(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps a query built by the caller onto purchase-by-supplier rows, reading whichever of the six
   * known columns it returns.
   */
  @Override
  public List<PurchaseBySupplierReportModel> getPurchaseBySupplier(
      final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 when the query lacks a column. Each -1 skips its setter below,
      // leaving that field at the model's default.
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "UserName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "UserId");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndex(_cursor, "Paid");
      final List<PurchaseBySupplierReportModel> _result = new ArrayList<PurchaseBySupplierReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseBySupplierReportModel _item;
        _item = new PurchaseBySupplierReportModel();
        if (_cursorIndexOfItemName != -1) {
          _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        }
        if (_cursorIndexOfTotalQty != -1) {
          _item.setTotalQty(_cursor.getDouble(_cursorIndexOfTotalQty));
        }
        if (_cursorIndexOfTotalAmount != -1) {
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        }
        if (_cursorIndexOfUserName != -1) {
          _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        }
        if (_cursorIndexOfUserId != -1) {
          _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursorIndexOfPaid != -1) {
          _item.setPaid(_cursor.getDouble(_cursorIndexOfPaid));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the caller's query object is neither released nor reused
      // by this method.
      _cursor.close();
    }
  }

  /**
   * Same raw-query mapping for sales grouped by customer. It adds cost, profit, margin and markup
   * columns, each optional.
   */
  @Override
  public List<SalesByCustomerReportModel> getSalesByCustomer(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndex(_cursor, "totalCost");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndex(_cursor, "profit");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "UserName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "UserId");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndex(_cursor, "Paid");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(_cursor, "margin");
      final int _cursorIndexOfMarkup = CursorUtil.getColumnIndex(_cursor, "markup");
      final List<SalesByCustomerReportModel> _result = new ArrayList<SalesByCustomerReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesByCustomerReportModel _item;
        _item = new SalesByCustomerReportModel();
        // The -1 check must come first, because reading a column index of -1 from the cursor would
        // fail.
        if (_cursorIndexOfItemName != -1) {
          final String _tmpItemName;
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          _item.setItemName(_tmpItemName);
        }
        if (_cursorIndexOfTotalQty != -1) {
          _item.setTotalQty(_cursor.getDouble(_cursorIndexOfTotalQty));
        }
        if (_cursorIndexOfTotalCost != -1) {
          _item.setTotalCost(_cursor.getDouble(_cursorIndexOfTotalCost));
        }
        if (_cursorIndexOfProfit != -1) {
          _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        }
        if (_cursorIndexOfTotalAmount != -1) {
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        }
        if (_cursorIndexOfUserName != -1) {
          _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        }
        if (_cursorIndexOfUserId != -1) {
          _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursorIndexOfPaid != -1) {
          _item.setPaid(_cursor.getDouble(_cursorIndexOfPaid));
        }
        if (_cursorIndexOfMargin != -1) {
          _item.setMargin(_cursor.getDouble(_cursorIndexOfMargin));
        }
        if (_cursorIndexOfMarkup != -1) {
          _item.setMarkup(_cursor.getDouble(_cursorIndexOfMarkup));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Raw-query mapping for sales grouped by item, carrying group name and id in place of user
   * fields.
   */
  @Override
  public List<SalesByItemsReportModel> getSalesByItems(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndex(_cursor, "totalCost");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndex(_cursor, "profit");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "GroupName");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "GroupId");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndex(_cursor, "Paid");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(_cursor, "margin");
      final int _cursorIndexOfMarkup = CursorUtil.getColumnIndex(_cursor, "markup");
      final List<SalesByItemsReportModel> _result = new ArrayList<SalesByItemsReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesByItemsReportModel _item;
        _item = new SalesByItemsReportModel();
        if (_cursorIndexOfItemName != -1) {
          final String _tmpItemName;
          if (_cursor.isNull(_cursorIndexOfItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          _item.setItemName(_tmpItemName);
        }
        if (_cursorIndexOfTotalQty != -1) {
          _item.setTotalQty(_cursor.getDouble(_cursorIndexOfTotalQty));
        }
        if (_cursorIndexOfTotalCost != -1) {
          _item.setTotalCost(_cursor.getDouble(_cursorIndexOfTotalCost));
        }
        if (_cursorIndexOfProfit != -1) {
          _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        }
        if (_cursorIndexOfTotalAmount != -1) {
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        }
        if (_cursorIndexOfGroupName != -1) {
          _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
        }
        if (_cursorIndexOfGroupId != -1) {
          _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
        }
        if (_cursorIndexOfPaid != -1) {
          _item.setPaid(_cursor.getDouble(_cursorIndexOfPaid));
        }
        if (_cursorIndexOfMargin != -1) {
          _item.setMargin(_cursor.getDouble(_cursorIndexOfMargin));
        }
        if (_cursorIndexOfMarkup != -1) {
          _item.setMarkup(_cursor.getDouble(_cursorIndexOfMarkup));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Raw-query mapping for per-month sales. month is read as an int, and expense and net profit
   * columns are included when present.
   */
  @Override
  public List<SalesByMonthReportModel> getSalesByMonth(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(_cursor, "month");
      final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndex(_cursor, "totalCost");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndex(_cursor, "profit");
      final int _cursorIndexOfExpenseAmount = CursorUtil.getColumnIndex(_cursor, "ExpenseAmount");
      final int _cursorIndexOfNetProfit = CursorUtil.getColumnIndex(_cursor, "netProfit");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndex(_cursor, "Paid");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(_cursor, "margin");
      final int _cursorIndexOfMarkup = CursorUtil.getColumnIndex(_cursor, "markup");
      final List<SalesByMonthReportModel> _result = new ArrayList<SalesByMonthReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesByMonthReportModel _item;
        _item = new SalesByMonthReportModel();
        if (_cursorIndexOfMonth != -1) {
          _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
        }
        if (_cursorIndexOfTotalQty != -1) {
          _item.setTotalQty(_cursor.getDouble(_cursorIndexOfTotalQty));
        }
        if (_cursorIndexOfTotalCost != -1) {
          _item.setTotalCost(_cursor.getDouble(_cursorIndexOfTotalCost));
        }
        if (_cursorIndexOfProfit != -1) {
          _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        }
        if (_cursorIndexOfExpenseAmount != -1) {
          _item.setExpenseAmount(_cursor.getDouble(_cursorIndexOfExpenseAmount));
        }
        if (_cursorIndexOfNetProfit != -1) {
          _item.setNetProfit(_cursor.getDouble(_cursorIndexOfNetProfit));
        }
        if (_cursorIndexOfTotalAmount != -1) {
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        }
        if (_cursorIndexOfPaid != -1) {
          _item.setPaid(_cursor.getDouble(_cursorIndexOfPaid));
        }
        if (_cursorIndexOfMargin != -1) {
          _item.setMargin(_cursor.getDouble(_cursorIndexOfMargin));
        }
        if (_cursorIndexOfMarkup != -1) {
          _item.setMarkup(_cursor.getDouble(_cursorIndexOfMarkup));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Raw-query mapping for per-day sales. The day arrives both as text in date and as a number in
   * intDate, each optional.
   */
  @Override
  public List<SalesByDateReportModel> getSalesByDate(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndex(_cursor, "totalCost");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndex(_cursor, "profit");
      final int _cursorIndexOfExpenseAmount = CursorUtil.getColumnIndex(_cursor, "ExpenseAmount");
      final int _cursorIndexOfNetProfit = CursorUtil.getColumnIndex(_cursor, "netProfit");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndex(_cursor, "Paid");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(_cursor, "margin");
      final int _cursorIndexOfMarkup = CursorUtil.getColumnIndex(_cursor, "markup");
      final int _cursorIndexOfIntDate = CursorUtil.getColumnIndex(_cursor, "intDate");
      final List<SalesByDateReportModel> _result = new ArrayList<SalesByDateReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesByDateReportModel _item;
        _item = new SalesByDateReportModel();
        if (_cursorIndexOfDate != -1) {
          _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        }
        if (_cursorIndexOfTotalQty != -1) {
          _item.setTotalQty(_cursor.getDouble(_cursorIndexOfTotalQty));
        }
        if (_cursorIndexOfTotalCost != -1) {
          _item.setTotalCost(_cursor.getDouble(_cursorIndexOfTotalCost));
        }
        if (_cursorIndexOfProfit != -1) {
          _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        }
        if (_cursorIndexOfExpenseAmount != -1) {
          _item.setExpenseAmount(_cursor.getDouble(_cursorIndexOfExpenseAmount));
        }
        if (_cursorIndexOfNetProfit != -1) {
          _item.setNetProfit(_cursor.getDouble(_cursorIndexOfNetProfit));
        }
        if (_cursorIndexOfTotalAmount != -1) {
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        }
        if (_cursorIndexOfPaid != -1) {
          _item.setPaid(_cursor.getDouble(_cursorIndexOfPaid));
        }
        if (_cursorIndexOfMargin != -1) {
          _item.setMargin(_cursor.getDouble(_cursorIndexOfMargin));
        }
        if (_cursorIndexOfMarkup != -1) {
          _item.setMarkup(_cursor.getDouble(_cursorIndexOfMarkup));
        }
        // intDate is read with getInt, so the query must supply a value that fits in 32 bits.
        if (_cursorIndexOfIntDate != -1) {
          _item.setIntDate(_cursor.getInt(_cursorIndexOfIntDate));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because every column here maps straight to String, double, long or int,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
