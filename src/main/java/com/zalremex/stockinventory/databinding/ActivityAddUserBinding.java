/*
 * Declares the view references and the model slot for the add-user screen, which is built from the
 * activity_add_user layout. A subclass supplies setModel, which stores a User in mModel, and
 * getModel returns that field. The static inflate methods build a new view tree, while bind wraps
 * a tree already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.User;

public abstract class ActivityAddUserBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the arguments the concrete
     * subclass passes; toolbar is the included toolbar's own binding.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditAddress;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditBankDetail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditDiscount;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditNotes;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditPhoneNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText InputEditTaxId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgContact;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPhoneCall;
    @NonNull
    public final com.zalremex.stockinventory.databinding.ToolbarBinding toolbar;
    @Bindable
    protected User mModel;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass will register.
     */
    protected ActivityAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText InputEditAddress
        , com.google.android.material.textfield.TextInputEditText InputEditBankDetail
        , com.google.android.material.textfield.TextInputEditText InputEditDiscount
        , com.google.android.material.textfield.TextInputEditText InputEditEmail
        , com.google.android.material.textfield.TextInputEditText InputEditName
        , com.google.android.material.textfield.TextInputEditText InputEditNotes
        , com.google.android.material.textfield.TextInputEditText InputEditPhoneNumber
        , com.google.android.material.textfield.TextInputEditText InputEditTaxId
        , androidx.appcompat.widget.AppCompatImageView imgContact
        , androidx.appcompat.widget.AppCompatImageView imgEmail
        , androidx.appcompat.widget.AppCompatImageView imgMessage
        , androidx.appcompat.widget.AppCompatImageView imgMore
        , androidx.appcompat.widget.AppCompatImageView imgPhoneCall
        , com.zalremex.stockinventory.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.InputEditAddress = InputEditAddress;
        this.InputEditBankDetail = InputEditBankDetail;
        this.InputEditDiscount = InputEditDiscount;
        this.InputEditEmail = InputEditEmail;
        this.InputEditName = InputEditName;
        this.InputEditNotes = InputEditNotes;
        this.InputEditPhoneNumber = InputEditPhoneNumber;
        this.InputEditTaxId = InputEditTaxId;
        this.imgContact = imgContact;
        this.imgEmail = imgEmail;
        this.imgMessage = imgMessage;
        this.imgMore = imgMore;
        this.imgPhoneCall = imgPhoneCall;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable User Model);

    @Nullable
    public User getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddUserBinding>inflateInternal(inflater, R.layout.activity_add_user, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddUserBinding>inflateInternal(inflater, R.layout.activity_add_user, null, false, component);
    }

    /**
     * The view must be one inflated from activity_add_user, since the layout id is fixed in the
     * delegate call.
     */
    public static ActivityAddUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddUserBinding)bind(component, view, R.layout.activity_add_user);
    }
}
