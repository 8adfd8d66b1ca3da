/*
 * Holds two totals, an item quantity and an amount, as doubles that can be parceled. Both default
 * to 0.0 when the no-argument constructor is used.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class DashboardTotalQty extends BaseObservable   implements Parcelable {

    double ItemQuantity;
    double amount;

    public static final Creator<DashboardTotalQty> CREATOR = new Creator<DashboardTotalQty>() {
        @Override
        public DashboardTotalQty createFromParcel(Parcel in) {
            return new DashboardTotalQty(in);
        }

        @Override
        public DashboardTotalQty[] newArray(int size) {
            return new DashboardTotalQty[size];
        }
    };

    public DashboardTotalQty() {
    }

    /**
     * Reads ItemQuantity and then amount, the order writeToParcel uses; swapping either side would
     * silently exchange the two totals.
     */
    protected DashboardTotalQty(Parcel in) {
        ItemQuantity = in.readDouble();
        amount = in.readDouble();
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Writes two doubles; flags goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(ItemQuantity);
        parcel.writeDouble(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
