/*
 * Room entity for the DbStores table that can also travel in a Parcel and notify data-binding
 * observers through BaseObservable. A store is identified only by StoreId: equals and hashCode
 * compare nothing else, so two instances with different names or flags still count as one store in
 * sets, maps and list lookups. toString returns the display name, so any adapter that renders
 * items with toString shows StoreName. The Parcel constructor and writeToParcel must keep the same
 * field order, because the Parcel carries no field names.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "DbStores")
public class Stores extends BaseObservable implements Parcelable {
    /**
     * Primary key, so it must be non-null before insert; the no-argument constructor leaves it
     * null until a setter or Room fills it.
     */
    @NonNull
    @PrimaryKey()
    @ColumnInfo(name = "StoreId")
    public String StoreId;
    @ColumnInfo(name = "StoreName")
    public String StoreName = "";

    @ColumnInfo(name = "is_Default")
    public boolean is_Default = false;

    @ColumnInfo(name = "is_Selected")
    public boolean is_Selected = false;

    @ColumnInfo(name = "Created_date")
    public long Created_date;

    /**
     * Leaves StoreId null, StoreName as the empty string, both flags false and Created_date at 0.
     */
    public Stores() {
    }


    /**
     * Takes every column; StoreName may be passed as null here, which overrides the empty-string
     * default.
     */
    public Stores(@NonNull String StoreId, String StoreName, boolean is_Default, boolean is_Selected, long Created_date) {
        this.StoreId = StoreId;
        this.StoreName = StoreName;
        this.is_Default = is_Default;
        this.is_Selected = is_Selected;
        this.Created_date = Created_date;
    }
    @Ignore
    public Stores(@NonNull String StoreId) {
        this.StoreId = StoreId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, two bytes, one long; any
     * nonzero byte becomes true.
     */
    protected Stores(Parcel in) {
        StoreId = in.readString();
        StoreName = in.readString();
        is_Default = in.readByte() != 0;
        is_Selected = in.readByte() != 0;
        Created_date = in.readLong();
    }


    /**
     * Booleans go out as a single byte, 1 or 0, matching the nonzero test in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StoreId);
        dest.writeString(StoreName);
        dest.writeByte((byte) (is_Default ? 1 : 0));
        dest.writeByte((byte) (is_Selected ? 1 : 0));
        dest.writeLong(Created_date);
    }

    public static final Creator<Stores> CREATOR = new Creator<Stores>() {
        @Override
        public Stores createFromParcel(Parcel in) {
            return new Stores(in);
        }

        @Override
        public Stores[] newArray(int size) {
            return new Stores[size];
        }
    };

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

    public boolean isIs_Default() {
        return is_Default;
    }

    public void setIs_Default(boolean is_Default) {
        this.is_Default = is_Default;
    }

    public boolean isIs_Selected() {
        return is_Selected;
    }

    public void setIs_Selected(boolean is_Selected) {
        this.is_Selected = is_Selected;
    }

    public long getCreated_date() {
        return Created_date;
    }

    public void setCreated_date(long created_date) {
        Created_date = created_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns StoreName as is, so a store built with a null name yields null here rather than a
     * default label.
     */
    @Override
    public String toString() {
        return StoreName;
    }

    /**
     * Only StoreId decides equality; for example, Stores("A", "Main", true, false, 5) equals new
     * Stores("A"), and two stores with null ids are also equal via Objects.equals.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Stores stores = (Stores) o;
        return Objects.equals(this.StoreId, stores.StoreId);
    }

    /**
     * Hashes StoreId alone to stay consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(StoreId);
    }
}
