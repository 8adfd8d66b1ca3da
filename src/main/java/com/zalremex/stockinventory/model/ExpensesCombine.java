/*
 * Wraps an Expenses record together with a store name and makes the pair Parcelable. The nested
 * Expenses is written first and the name second, and the Parcel constructor reads them in the same
 * sequence. Equality and hashing depend only on the wrapped Expenses, so two wrappers with equal
 * expenses but different store names count as the same element in sets, maps and list lookups.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.database.roomDatabase.Expenses;

import java.util.Objects;

public class ExpensesCombine extends BaseObservable implements Parcelable {


    /**
     * Starts non-null so getExpenses works on a default instance.
     */
    Expenses expenses = new Expenses();
    String StoreName = "";

    public ExpensesCombine() {
    }

    protected ExpensesCombine(Parcel in) {
        expenses = in.readParcelable(Expenses.class.getClassLoader());
        StoreName = in.readString();
    }

    public static final Creator<ExpensesCombine> CREATOR = new Creator<ExpensesCombine>() {
        @Override
        public ExpensesCombine createFromParcel(Parcel in) {
            return new ExpensesCombine(in);
        }

        @Override
        public ExpensesCombine[] newArray(int size) {
            return new ExpensesCombine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(expenses, flags);
        dest.writeString(StoreName);
    }

    public Expenses getExpenses() {
        return expenses;
    }

    public void setExpenses(Expenses expenses) {
        this.expenses = expenses;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    /**
     * Delegates to Expenses.equals through Objects.equals, so two wrappers both holding null
     * expenses are equal. hashCode uses the same single field to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpensesCombine that = (ExpensesCombine) o;
        return Objects.equals(expenses, that.expenses);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(expenses);
    }

}
