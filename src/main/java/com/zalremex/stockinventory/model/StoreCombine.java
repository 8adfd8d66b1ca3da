/*
 * Pairs a Stores record with a quantity so the pair can be shown through data binding and passed
 * between Android components as a Parcelable. Parcelling runs through writeToParcel and the
 * protected Parcel constructor, and equality compares store ids.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.database.roomDatabase.Stores;

import java.util.Objects;

public class StoreCombine extends BaseObservable implements Parcelable {
    /**
     * Starts as an empty Stores, so getStores returns an object after the no-argument constructor;
     * the Stores-only constructor replaces it and leaves ItemQuantity at 0.
     */
    Stores stores = new Stores();
    double ItemQuantity = 0;

    public static final Creator<StoreCombine> CREATOR = new Creator<StoreCombine>() {
        @Override
        public StoreCombine createFromParcel(Parcel in) {
            return new StoreCombine(in);
        }

        @Override
        public StoreCombine[] newArray(int size) {
            return new StoreCombine[size];
        }
    };

    public StoreCombine() {
    }


    protected StoreCombine(Parcel in) {
        // Reads in the same order writeToParcel writes, the Stores first and then the double;
        // changing one side without the other corrupts every unparcelled object.
        stores = in.readParcelable(Stores.class.getClassLoader());
        ItemQuantity = in.readDouble();
    }

    public StoreCombine(Stores stores) {
        this.stores = stores;
    }

    public StoreCombine(Stores stores, double itemQuantity) {
        this.stores = stores;
        ItemQuantity = itemQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stores, flags);
        dest.writeDouble(ItemQuantity);
    }

    public Stores getStores() {
        return stores;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoreCombine that = (StoreCombine) o;
        // Two instances match when their stores have equal ids, whatever their quantities.
        return Objects.equals(stores.getStoreId(), that.stores.getStoreId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(stores);
    }
}
