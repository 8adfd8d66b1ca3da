/*
 * Room entity and Parcelable for a person record keyed by UserId, also observable for data
 * binding. Room fills the public column fields through the empty constructor, and a Parcel round
 * trip copies every column in a fixed order. Identity for equals, hashCode and list lookups rests
 * only on UserId, while toString supplies the name for display.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A customer (type 1) or a supplier (type 2). The public fields are the columns that
 * UserDao_Impl binds and reads; AddUserActivity edits one through its binding's getters and
 * setters.
 */
@Entity(tableName = "User")
public class User extends BaseObservable implements Parcelable {
    /**
     * The primary key is declared non-null but has no default value, so every insert must set
     * UserId first.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "UserId")
    public String UserId;
    @ColumnInfo(name = "taxId")
    public String taxId = "";
    @ColumnInfo(name = "Name")
    public String Name = "";
    @ColumnInfo(name = "Address")
    public String Address = "";
    @ColumnInfo(name = "Email")
    public String Email = "";
    @ColumnInfo(name = "PhoneNumber")
    public String PhoneNumber = "";
    @ColumnInfo(name = "BankDetail")
    public String BankDetail = "";
    @ColumnInfo(name = "Notes")
    public String Notes = "";
    /**
     * Discount, type and Created_date are primitives, so a new User starts with 0 in each until
     * they are set.
     */
    @ColumnInfo(name = "Discount")
    public double Discount;
    @ColumnInfo(name = "type")
    public int type;
    @ColumnInfo(name = "Created_date")
    public long Created_date;

    /**
     * Room uses this constructor and then assigns each column field.
     */
    public User() {
    }

    /**
     * The "ALL" rows of the report and filter pickers: only an id and a name.
     */
    @Ignore
    public User(@NonNull String UserId, String Name) {
        this.UserId = UserId;
        this.Name = Name;
    }

    /**
     * Reads eleven values in exactly the order writeToParcel writes them, so both sides must
     * change together. For example, if the taxId read were dropped, Name would receive the tax id
     * and every later field would be off by one.
     */
    protected User(Parcel in) {
        UserId = in.readString();
        taxId = in.readString();
        Name = in.readString();
        Address = in.readString();
        Email = in.readString();
        PhoneNumber = in.readString();
        BankDetail = in.readString();
        Notes = in.readString();
        Discount = in.readDouble();
        type = in.readInt();
        Created_date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as User(Parcel) reads them.
        dest.writeString(UserId);
        dest.writeString(taxId);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeString(Email);
        dest.writeString(PhoneNumber);
        dest.writeString(BankDetail);
        dest.writeString(Notes);
        dest.writeDouble(Discount);
        dest.writeInt(type);
        dest.writeLong(Created_date);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getBankDetail() {
        return BankDetail;
    }

    public void setBankDetail(String bankDetail) {
        BankDetail = bankDetail;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
     * Spinners and pickers show the user by name.
     */
    @Override
    public String toString() {
        // Name starts as an empty string, so this returns null only after a setter, the
        // two-argument constructor or a Parcel has put a null there.
        return Name;
    }

    /**
     * Two users are the same when their UserId is.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        // A User whose UserId is null equals no other object, not even another User with a null
        // id; it still equals itself through the reference check above.
        return UserId != null && UserId.equals(((User) obj).UserId);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return UserId == null ? 0 : UserId.hashCode();
    }
}
