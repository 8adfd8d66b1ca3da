/*
 * Room entity for the Expenses table, where each row holds a string id, a store id, a name, a
 * double amount and a long timestamp. Equality and hashing use only ExpensesId, so two objects
 * count as the same expense whenever their ids match, whatever their other fields hold. The class
 * extends BaseObservable for data binding and implements Parcelable, writing and reading its five
 * fields in one fixed order.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Expenses")
public class Expenses extends BaseObservable implements Parcelable {
    /**
     * Non-null primary key; it also alone decides equals and hashCode below.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ExpensesId")
    public String ExpensesId;
    @ColumnInfo(name = "StoreId")
    public String StoreId;
    /**
     * Defaults to an empty string when built through the no-argument constructor, but either other
     * constructor can overwrite it with null.
     */
    @ColumnInfo(name = "Name")
    public String Name = "";
    @ColumnInfo(name = "ExpenseAmount")
    public double ExpenseAmount;
    @ColumnInfo(name = "ExpenseDateTime")
    public long ExpenseDateTime;

    public Expenses() {
    }

    /**
     * The ExpensesName argument fills Name and DateTime fills ExpenseDateTime; the other arguments
     * fill the fields of the same name.
     */
    public Expenses(String ExpensesId, String StoreId, String ExpensesName, double ExpenseAmount, long DateTime) {
        this.ExpensesId = ExpensesId;
        this.StoreId = StoreId;
        this.Name = ExpensesName;
        this.ExpenseAmount = ExpenseAmount;
        this.ExpenseDateTime = DateTime;
    }


    public String getExpensesId() {
        return ExpensesId;
    }

    public void setExpensesId(String expensesId) {
        ExpensesId = expensesId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getExpenseAmount() {
        return ExpenseAmount;
    }

    public void setExpenseAmount(double expenseAmount) {
        ExpenseAmount = expenseAmount;
    }

    public long getExpenseDateTime() {
        return ExpenseDateTime;
    }

    public void setExpenseDateTime(long expenseDateTime) {
        ExpenseDateTime = expenseDateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Any non-Expenses argument, including null, returns false before the cast.
        if (!(obj instanceof Expenses)) {
            return false;
        }

        final Expenses other = (Expenses) obj;
        // Only ids are compared: an "e1" row with amount 10.0 equals an "e1" row with amount 99.0.
        if (this.getExpensesId().equals(other.getExpensesId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects share a hash; a null id hashes to
        // 0.
        return ExpensesId == null ? 0 : ExpensesId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, string, string, double, long; the Parcel constructor reads in this same
        // order.
        dest.writeString(this.ExpensesId);
        dest.writeString(this.StoreId);
        dest.writeString(this.Name);
        dest.writeDouble(this.ExpenseAmount);
        dest.writeLong(this.ExpenseDateTime);
    }

    protected Expenses(Parcel in) {
        this.ExpensesId = in.readString();
        this.StoreId = in.readString();
        this.Name = in.readString();
        this.ExpenseAmount = in.readDouble();
        this.ExpenseDateTime = in.readLong();
    }

    /**
     * Android needs this static CREATOR to rebuild Expenses objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Expenses> CREATOR = new Parcelable.Creator<Expenses>() {
        @Override
        public Expenses createFromParcel(Parcel source) {
            return new Expenses(source);
        }

        @Override
        public Expenses[] newArray(int size) {
            return new Expenses[size];
        }
    };
}
