/*
 * Result callback: onSuccess reports an outcome, and getList delivers backup rows.
 */
package com.zalremex.stockinventory.backupRestore;

import java.util.ArrayList;

public interface OnBackupRestore {
    void onSuccess(boolean isSuccess);
    void getList(ArrayList<RestoreRowModel> model);
}
