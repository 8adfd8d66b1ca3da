package com.zalremex.stockinventory;

import androidx.core.content.FileProvider;

import com.zalremex.stockinventory.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives each test a new data folder and new preferences, but keeps static fields:
 * after each test the shared database instance is closed and dropped so the next opens its own,
 * and FileProvider's cached roots (the previous test's folders) are dropped.
 */
public final class AppReset {
    private AppReset() {
    }

    public static void reset() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
