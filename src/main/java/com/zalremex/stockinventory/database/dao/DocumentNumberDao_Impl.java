/*
 * Implements the document-number table on Room, where each row pairs a DocumentType with a
 * DocumentNumber and DocumentType is the key for delete and update. Each write runs inside a
 * transaction that is marked successful only after its statement runs, so an exception rolls it
 * back. Each read binds the type, runs a one-column aggregate query and closes the cursor and
 * releases the statement in finally. createMaxDocumentNumber gives the next number and
 * isMaxDocumentNumber the current highest; neither writes, so the caller must store the new number
 * itself.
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

import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentNumberDao_Impl implements DocumentNumberDao {
  private final RoomDatabase __db;

  // OR ABORT makes a constraint conflict throw instead of replacing the existing row.
  private final EntityInsertionAdapter<DocumentNumber> __insertionAdapterOfDocumentNumber;

  private final EntityDeletionOrUpdateAdapter<DocumentNumber> __deletionAdapterOfDocumentNumber;

  private final EntityDeletionOrUpdateAdapter<DocumentNumber> __updateAdapterOfDocumentNumber;

  private final SharedSQLiteStatement __preparedStmtOfIsResetDocumentCounter;

  public DocumentNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentNumber = new EntityInsertionAdapter<DocumentNumber>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DocumentNumber` (`DocumentType`,`DocumentNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentNumber value) {
        stmt.bindLong(1, value.DocumentType);
        stmt.bindLong(2, value.DocumentNumber);
      }
    };
    this.__deletionAdapterOfDocumentNumber = new EntityDeletionOrUpdateAdapter<DocumentNumber>(__db) {
      @Override
      public String createQuery() {
        // Matches on DocumentType alone, so the DocumentNumber of the passed object plays no part
        // in which row is deleted.
        return "DELETE FROM `DocumentNumber` WHERE `DocumentType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentNumber value) {
        stmt.bindLong(1, value.DocumentType);
      }
    };
    this.__updateAdapterOfDocumentNumber = new EntityDeletionOrUpdateAdapter<DocumentNumber>(__db) {
      @Override
      public String createQuery() {
        // DocumentType is bound both as the new value and in the WHERE clause, so the key itself
        // never changes; only DocumentNumber is updated.
        return "UPDATE OR ABORT `DocumentNumber` SET `DocumentType` = ?,`DocumentNumber` = ? WHERE `DocumentType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentNumber value) {
        stmt.bindLong(1, value.DocumentType);
        stmt.bindLong(2, value.DocumentNumber);
        stmt.bindLong(3, value.DocumentType);
      }
    };
    this.__preparedStmtOfIsResetDocumentCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, so afterwards createMaxDocumentNumber returns 1 for every type.
        final String _query = "delete from DocumentNumber";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DocumentNumber rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; a conflict throws before setTransactionSuccessful,
      // so nothing is committed.
      long _result = __insertionAdapterOfDocumentNumber.insertAndReturnId(rowModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DocumentNumber rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows affected, so the total is 0 when no row has that type.
      _total += __deletionAdapterOfDocumentNumber.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DocumentNumber rowModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDocumentNumber.handle(rowModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void isResetDocumentCounter() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out by acquire; release in finally returns
    // it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIsResetDocumentCounter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIsResetDocumentCounter.release(_stmt);
    }
  }

  @Override
  public boolean isExistDocumentNumber(int docType) {
    final String _sql = "select count(DocumentType) isExist from DocumentNumber\n"
        + "where DocumentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, docType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // count() always yields one row, so any positive count means true and 0 means false; the
      // else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int createMaxDocumentNumber(int docType) {
    // For type 2 with stored numbers 3 and 7, max is 7 and the result is 8; with no rows, max is
    // null, ifnull turns it into 0 and the result is 1.
    final String _sql = "select ifnull(max(DocumentNumber),0) + 1 maxNumber from DocumentNumber\n"
        + "where DocumentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, docType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The aggregate always yields one row, so this 0 is only reached on an empty cursor, never
        // in place of the 1 from the query.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isMaxDocumentNumber(int docType) {
    // Same rows as above give 7, and no rows give 0 rather than null.
    final String _sql = "select ifnull(max(DocumentNumber),0) isExist from DocumentNumber where DocumentType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, docType);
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

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
