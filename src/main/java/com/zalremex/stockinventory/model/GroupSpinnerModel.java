/*
 * Pairs a group id with a display name as a Parcelable value, with equality and hashing keyed on
 * the id alone. A lookup therefore finds a group by id regardless of its name. It offers getters
 * but no setters, so values come from a constructor, a parcel, or direct writes to the public
 * fields.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

public class GroupSpinnerModel extends BaseObservable implements Parcelable {
    public String GroupId;
    public String GroupName = "";

    public GroupSpinnerModel() {
    }

    /**
     * Reads GroupId and then GroupName, the same order writeToParcel writes them.
     */
    protected GroupSpinnerModel(Parcel in) {
        GroupId = in.readString();
        GroupName = in.readString();
    }

    public static final Creator<GroupSpinnerModel> CREATOR = new Creator<GroupSpinnerModel>() {
        @Override
        public GroupSpinnerModel createFromParcel(Parcel in) {
            return new GroupSpinnerModel(in);
        }

        @Override
        public GroupSpinnerModel[] newArray(int size) {
            return new GroupSpinnerModel[size];
        }
    };

    public GroupSpinnerModel(String groupId, String groupName) {
        GroupId = groupId;
        GroupName = groupName;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(GroupId);
        parcel.writeString(GroupName);
    }

    /**
     * Two instances with the same GroupId are equal even when their names differ. Two with null
     * ids are also equal, since Objects.equals treats null as equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupSpinnerModel that = (GroupSpinnerModel) o;
        return Objects.equals(GroupId, that.GroupId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(GroupId);
    }
}
