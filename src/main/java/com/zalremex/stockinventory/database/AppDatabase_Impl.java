/*
 * Builds the SQLite helper for the app's Room database at schema version 1 and creates nine tables
 * when the file is new. It also hands out one DAO object per type. Room's base class calls
 * createOpenHelper and createInvalidationTracker while the database object is being built. The DAO
 * getters can then be called from any thread, and all callers share the same lazily created
 * instances. The table list given to the invalidation tracker is what lets observed queries
 * refresh after writes, so every table created in createAllTables also has to appear there.
 * dropAllTables and clearAllTables walk the same nine tables, the first removing them and the
 * second emptying them.
 */
package com.zalremex.stockinventory.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalremex.stockinventory.database.dao.UserDao;
import com.zalremex.stockinventory.database.dao.UserDao_Impl;
import com.zalremex.stockinventory.database.dao.GroupDao;
import com.zalremex.stockinventory.database.dao.GroupDao_Impl;
import com.zalremex.stockinventory.database.dao.ItemMasterDao;
import com.zalremex.stockinventory.database.dao.ItemMasterDao_Impl;
import com.zalremex.stockinventory.database.dao.ExpensDao;
import com.zalremex.stockinventory.database.dao.ExpensDao_Impl;
import com.zalremex.stockinventory.database.dao.StoresDao;
import com.zalremex.stockinventory.database.dao.StoresDao_Impl;
import com.zalremex.stockinventory.database.dao.TransactionsDao;
import com.zalremex.stockinventory.database.dao.TransactionsDao_Impl;
import com.zalremex.stockinventory.database.dao.DocumentDao;
import com.zalremex.stockinventory.database.dao.DocumentDao_Impl;
import com.zalremex.stockinventory.database.dao.DocumentNumberDao;
import com.zalremex.stockinventory.database.dao.DocumentNumberDao_Impl;
import com.zalremex.stockinventory.database.dao.itemImagesDao;
import com.zalremex.stockinventory.database.dao.itemImagesDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database, in the form Room's generator writes it. The schema is the one the checked-in
 * DAO _Impl classes read and write (table names Stores and Transactions, as their SQL uses them).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first check in each getter sees a fully built DAO published by
  // another thread; the same holds for the eight fields below.
  private volatile UserDao _userDao;

  private volatile GroupDao _groupDao;

  private volatile ItemMasterDao _itemMasterDao;

  private volatile ExpensDao _expensDao;

  private volatile StoresDao _storesDao;

  private volatile TransactionsDao _transactionsDao;

  private volatile DocumentDao _documentDao;

  private volatile DocumentNumberDao _documentNumberDao;

  private volatile itemImagesDao _itemImagesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 1 with the version stored in the file to decide between opening,
    // migrating and recreating; the two identity strings are checked against room_master_table
    // when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // DocumentId is a TEXT primary key with no autoincrement, so the code that inserts a
        // document must supply a unique id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`DocumentId` TEXT NOT NULL, `UserId` TEXT, `DocumentType` INTEGER NOT NULL, `Comments` TEXT, `DocumentDateTime` INTEGER NOT NULL, `DocumentNumber` TEXT, `StoreId` TEXT, `DestinationStoreId` TEXT, `isPaid` INTEGER NOT NULL, PRIMARY KEY(`DocumentId`))");
        // DocumentType is the primary key, so each document type has exactly one row holding its
        // number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentNumber` (`DocumentType` INTEGER NOT NULL, `DocumentNumber` INTEGER NOT NULL, PRIMARY KEY(`DocumentType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expenses` (`ExpensesId` TEXT NOT NULL, `StoreId` TEXT, `Name` TEXT, `ExpenseAmount` REAL NOT NULL, `ExpenseDateTime` INTEGER NOT NULL, PRIMARY KEY(`ExpensesId`))");
        // ParentGroupId lets a group point at another group in the same table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsGroup` (`GroupId` TEXT NOT NULL, `ParentGroupId` TEXT, `GroupName` TEXT, `GroupBarcode` TEXT, `GroupImage` TEXT, `GroupMiniQuantity` REAL NOT NULL, `GroupItemQuantity` REAL NOT NULL, PRIMARY KEY(`GroupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemMaster` (`ItemId` TEXT NOT NULL, `GroupId` TEXT, `ItemName` TEXT, `ItemBarcode` TEXT, `ItemDescription` TEXT, `ItemPurchasePrise` REAL NOT NULL, `ItemSalesPrise` REAL NOT NULL, `itemMiniQuantity` REAL NOT NULL, PRIMARY KEY(`ItemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Stores` (`StoreId` TEXT NOT NULL, `StoreName` TEXT, `is_Default` INTEGER NOT NULL, `is_Selected` INTEGER NOT NULL, `Created_date` INTEGER NOT NULL, PRIMARY KEY(`StoreId`))");
        // No table declares foreign keys, so links such as Doc_Id, ItemId and StoreId stay
        // consistent only through the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Transactions` (`TranId` TEXT NOT NULL, `Doc_Id` TEXT, `ItemId` TEXT, `ItemQuantity` REAL NOT NULL, `oldQty` REAL NOT NULL, `Trans_DateTime` INTEGER NOT NULL, `StoreId` TEXT, `DestinationStoreId` TEXT, `PurchasePrice` REAL NOT NULL, `SalePrice` REAL NOT NULL, PRIMARY KEY(`TranId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`UserId` TEXT NOT NULL, `taxId` TEXT, `Name` TEXT, `Address` TEXT, `Email` TEXT, `PhoneNumber` TEXT, `BankDetail` TEXT, `Notes` TEXT, `Discount` REAL NOT NULL, `type` INTEGER NOT NULL, `Created_date` INTEGER NOT NULL, PRIMARY KEY(`UserId`))");
        // The composite key lets an item have many images and lets one image name appear under
        // several items, but each pair only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemImages` (`itemId` TEXT NOT NULL, `imageName` TEXT NOT NULL, PRIMARY KEY(`itemId`, `imageName`))");
        // Stores the identity hash, which Room reads back on later opens to confirm that the file
        // was created with this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '836f9898f6e9a9e6d832409122beab1d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a partly created file still be wiped; callbacks hear of the destructive
        // migration only after all nine drops.
        _db.execSQL("DROP TABLE IF EXISTS `Document`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentNumber`");
        _db.execSQL("DROP TABLE IF EXISTS `Expenses`");
        _db.execSQL("DROP TABLE IF EXISTS `GoodsGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `Stores`");
        _db.execSQL("DROP TABLE IF EXISTS `Transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemImages`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is initialized before the callbacks run, so a callback
        // that queries already has change tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without reading the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "836f9898f6e9a9e6d832409122beab1d", "836f9898f6e9a9e6d832409122beab1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the builder decides which SQLite implementation opens the file
    // named in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables or views, so each tracked
    // name is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered on any of these names are notified after writes to that table; a table
    // left out here would never trigger a refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Document","DocumentNumber","Expenses","GoodsGroup","ItemMaster","Stores","Transactions","User","ItemImages");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so an exception part way through leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `DocumentNumber`");
      _db.execSQL("DELETE FROM `Expenses`");
      _db.execSQL("DELETE FROM `GoodsGroup`");
      _db.execSQL("DELETE FROM `ItemMaster`");
      _db.execSQL("DELETE FROM `Stores`");
      _db.execSQL("DELETE FROM `Transactions`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `ItemImages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended and flushes the write-ahead log into the main file
      // before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction opened
      // by a caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it requires, which Room checks against the
    // converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemMasterDao.class, ItemMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpensDao.class, ExpensDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoresDao.class, StoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionsDao.class, TransactionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentNumberDao.class, DocumentNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(itemImagesDao.class, itemImagesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and only
    // callers that find it null synchronize on this object, so each DAO is built once per database
    // object; every getter below repeats this pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public ItemMasterDao itemMasterDao() {
    if (_itemMasterDao != null) {
      return _itemMasterDao;
    } else {
      synchronized(this) {
        if(_itemMasterDao == null) {
          _itemMasterDao = new ItemMasterDao_Impl(this);
        }
        return _itemMasterDao;
      }
    }
  }

  @Override
  public ExpensDao expensDao() {
    if (_expensDao != null) {
      return _expensDao;
    } else {
      synchronized(this) {
        if(_expensDao == null) {
          _expensDao = new ExpensDao_Impl(this);
        }
        return _expensDao;
      }
    }
  }

  @Override
  public StoresDao storesDao() {
    if (_storesDao != null) {
      return _storesDao;
    } else {
      synchronized(this) {
        if(_storesDao == null) {
          _storesDao = new StoresDao_Impl(this);
        }
        return _storesDao;
      }
    }
  }

  @Override
  public TransactionsDao transactionsDao() {
    if (_transactionsDao != null) {
      return _transactionsDao;
    } else {
      synchronized(this) {
        if(_transactionsDao == null) {
          _transactionsDao = new TransactionsDao_Impl(this);
        }
        return _transactionsDao;
      }
    }
  }

  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public DocumentNumberDao documentNumberDao() {
    if (_documentNumberDao != null) {
      return _documentNumberDao;
    } else {
      synchronized(this) {
        if(_documentNumberDao == null) {
          _documentNumberDao = new DocumentNumberDao_Impl(this);
        }
        return _documentNumberDao;
      }
    }
  }

  // Like the other getters, it returns the same instance on every call for the life of this
  // database object.
  @Override
  public itemImagesDao itemImagesDao() {
    if (_itemImagesDao != null) {
      return _itemImagesDao;
    } else {
      synchronized(this) {
        if(_itemImagesDao == null) {
          _itemImagesDao = new itemImagesDao_Impl(this);
        }
        return _itemImagesDao;
      }
    }
  }
}
