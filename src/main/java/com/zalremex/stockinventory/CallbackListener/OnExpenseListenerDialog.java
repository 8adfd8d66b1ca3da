/*
 * A single callback that hands an Expenses object to its implementer.
 */
package com.zalremex.stockinventory.CallbackListener;

import com.zalremex.stockinventory.database.roomDatabase.Expenses;

public interface OnExpenseListenerDialog {
    void onSaveExpenses(Expenses expenses);
}
