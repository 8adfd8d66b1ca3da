/*
 * Carries one store's id, name and item quantity, and can travel between Android components as a
 * Parcelable. Identity rests on StoreId alone: equals and hashCode ignore the name and the
 * quantity. Two records for the same store with different counts are therefore equal and collide
 * in sets and maps.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import java.util.Objects;

public class AllStoreQuantityModel extends BaseObservable implements Parcelable {

    String StoreId;
    String StoreName;
    double ItemQuantity;

    public static final Creator<AllStoreQuantityModel> CREATOR = new Creator<AllStoreQuantityModel>() {
        @Override
        public AllStoreQuantityModel createFromParcel(Parcel in) {
            return new AllStoreQuantityModel(in);
        }

        @Override
        public AllStoreQuantityModel[] newArray(int size) {
            return new AllStoreQuantityModel[size];
        }
    };

    public AllStoreQuantityModel() {
    }

    public AllStoreQuantityModel(String storeId, String storeName, double itemQuantity) {
        StoreId = storeId;
        StoreName = storeName;
        ItemQuantity = itemQuantity;
    }

    /**
     * Leaves StoreName null and ItemQuantity at 0. Because equality uses StoreId only, such an
     * instance still equals a fully filled record for that store, for example in List.indexOf.
     */
    public AllStoreQuantityModel(String storeId) {
        StoreId = storeId;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (id, name, quantity). Changing
     * one order without the other scrambles the values.
     */
    protected AllStoreQuantityModel(Parcel in) {
        StoreId = in.readString();
        StoreName = in.readString();
        ItemQuantity = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(StoreId);
        dest.writeString(StoreName);
        dest.writeDouble(ItemQuantity);
    }


    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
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
        AllStoreQuantityModel model = (AllStoreQuantityModel) o;
        return Objects.equals(StoreId, model.StoreId);
    }

    /**
     * Hashes only StoreId, matching equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(StoreId);
    }
}
