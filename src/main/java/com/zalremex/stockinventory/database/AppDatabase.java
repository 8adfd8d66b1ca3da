/*
 * Holds one lazily built Room database for the whole process and exposes one DAO for each data
 * area; every caller of getAppDatabase shares that instance.
 */
package com.zalremex.stockinventory.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.dao.DocumentDao;
import com.zalremex.stockinventory.database.dao.DocumentNumberDao;
import com.zalremex.stockinventory.database.dao.ExpensDao;
import com.zalremex.stockinventory.database.dao.GroupDao;
import com.zalremex.stockinventory.database.dao.ItemMasterDao;
import com.zalremex.stockinventory.database.dao.StoresDao;
import com.zalremex.stockinventory.database.dao.TransactionsDao;
import com.zalremex.stockinventory.database.dao.UserDao;
import com.zalremex.stockinventory.database.dao.itemImagesDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    /**
     * The database is built on the first call only, and later calls return the same object. The
     * application context is used so the database does not hold on to the calling activity.
     */
    public static AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            // allowMainThreadQueries stops Room from throwing when DAO methods run on the UI
            // thread, so callers may query synchronously from activities.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, Constant.APP_DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract UserDao userDao();

    public abstract GroupDao groupDao();

    public abstract ItemMasterDao itemMasterDao();

    public abstract ExpensDao expensDao();

    public abstract StoresDao storesDao();

    public abstract TransactionsDao transactionsDao();

    public abstract DocumentDao documentDao();

    public abstract DocumentNumberDao documentNumberDao();

    public abstract itemImagesDao itemImagesDao();

}
