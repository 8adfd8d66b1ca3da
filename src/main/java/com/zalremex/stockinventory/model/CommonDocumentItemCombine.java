/*
 * Pairs a Document with an ItemCombine so both can be passed together as one Parcelable. Both
 * fields start as new empty objects, so a fresh instance returns non-null objects from its getters
 * until a setter or unparceling puts null there. Parceling nests each object through its own
 * Parcelable code, with the document first.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.database.roomDatabase.Document;

public class CommonDocumentItemCombine extends BaseObservable implements Parcelable {

    Document document = new Document();
    ItemCombine itemCombine = new ItemCombine();

    public static final Creator<CommonDocumentItemCombine> CREATOR = new Creator<CommonDocumentItemCombine>() {
        @Override
        public CommonDocumentItemCombine createFromParcel(Parcel in) {
            return new CommonDocumentItemCombine(in);
        }

        @Override
        public CommonDocumentItemCombine[] newArray(int size) {
            return new CommonDocumentItemCombine[size];
        }
    };

    public CommonDocumentItemCombine() {
    }

    /**
     * Field initializers run first, and then these reads replace both objects. The read order must
     * match writeToParcel, and each class loader lets the nested type be found.
     */
    protected CommonDocumentItemCombine(Parcel in) {
        document = in.readParcelable(Document.class.getClassLoader());
        itemCombine = in.readParcelable(ItemCombine.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(document, flags);
        dest.writeParcelable(itemCombine, flags);
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }


    public ItemCombine getItemCombine() {
        return itemCombine;
    }

    public void setItemCombine(ItemCombine itemCombine) {
        this.itemCombine = itemCombine;
    }
}
