/*
 * Declares the view references and the bindable StoreCombine model for the item_manage_stores
 * layout, plus static inflate and bind factories that all resolve through
 * R.layout.item_manage_stores. getModel only reads mModel. Writing it is left to the subclass
 * through the abstract setModel, which is where change listening and dirty marking happen. The
 * shorter factory overloads fall back to the default component from DataBindingUtil.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;

public abstract class ItemManageStoresBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView imgGroup;
    @NonNull
    public final AppCompatImageView imgStoreMore;

    /**
     * The views arrive in the order imgGroup, imgStoreMore, mcvStore, and a subclass must pass
     * them in that order.
     */
    protected ItemManageStoresBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgGroup
            , AppCompatImageView imgStoreMore
            , MaterialCardView mcvStore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGroup = imgGroup;
        this.imgStoreMore = imgStoreMore;
        this.mcvStore = mcvStore;
    }
    @NonNull
    public final MaterialCardView mcvStore;

    /**
     * Returns whatever setModel last stored, or null before the first call.
     */
    @Nullable
    public com.zalremex.stockinventory.model.StoreCombine getModel() {
        return mModel;
    }

    /**
     * Left abstract so the subclass can register the model for change events and mark its views
     * dirty when the model is replaced.
     */
    public abstract void setModel(@Nullable com.zalremex.stockinventory.model.StoreCombine Model);

    @NonNull
    public static ItemManageStoresBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemManageStoresBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemManageStoresBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_stores, root, attachToRoot, component);
    }

    @NonNull
    public static ItemManageStoresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemManageStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the returned root is detached and must be added to a hierarchy by the
        // caller.
        return (ItemManageStoresBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_stores, null, false, component);
    }

    @NonNull
    public static ItemManageStoresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemManageStoresBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemManageStoresBinding) bind(component, view, R.layout.item_manage_stores);
    }

    @Bindable
    @Nullable
    protected com.zalremex.stockinventory.model.StoreCombine mModel;
}
