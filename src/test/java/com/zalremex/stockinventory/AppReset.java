package com.zalremex.stockinventory;

import com.zalremex.stockinventory.database.AppDatabase;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new data folder and new preferences, but keeps static fields:
 * the shared database instance is closed and dropped after each test so the next opens its own.
 */
public final class AppReset {
    private AppReset() {
    }

    public static void closeDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }
}
