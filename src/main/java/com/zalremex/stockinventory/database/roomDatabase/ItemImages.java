/*
 * Room row tying one image file name to an item id, plus two flags that the image list toggles.
 * The object also travels between screens as a Parcelable, and the Parcel carries both flags along
 * with the two keys, although Room stores only the keys.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * One picture of an item: the file imageName in the Images folder (or in Temp while the item is
 * not saved yet, when itemId is empty). checked and delete are screen state of the image list, not
 * columns.
 */
@Entity(tableName = "ItemImages", primaryKeys = {"itemId", "imageName"})
public class ItemImages implements Parcelable {
    @NonNull
    @ColumnInfo(name = "itemId")
    public String itemId = "";
    @NonNull
    @ColumnInfo(name = "imageName")
    public String imageName = "";
    @Ignore
    private boolean checked;
    @Ignore
    private boolean delete;

    // Room builds rows through this no-argument constructor and then fills the two key fields
    // directly.
    public ItemImages() {
    }

    // @Ignore keeps Room from using this constructor; callers use it to build a row with both keys
    // already set.
    @Ignore
    public ItemImages(@NonNull String itemId, @NonNull String imageName) {
        this.itemId = itemId;
        this.imageName = imageName;
    }

    // Reads the two strings and then the two flag bytes in the order writeToParcel writes them;
    // any byte other than zero reads back as true.
    protected ItemImages(Parcel in) {
        itemId = in.readString();
        imageName = in.readString();
        checked = in.readByte() != 0;
        delete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(imageName);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (delete ? 1 : 0));
    }

    // Android uses CREATOR to rebuild ItemImages objects from a Parcel, either singly or as
    // arrays.
    public static final Creator<ItemImages> CREATOR = new Creator<ItemImages>() {
        @Override
        public ItemImages createFromParcel(Parcel in) {
            return new ItemImages(in);
        }

        @Override
        public ItemImages[] newArray(int size) {
            return new ItemImages[size];
        }
    };

    public String getItemId() {
        return itemId;
    }

    public String getImageName() {
        return imageName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
