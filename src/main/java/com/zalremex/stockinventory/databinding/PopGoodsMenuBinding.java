/*
 * Exposes the six TextViews of the pop_goods_menu layout as final fields, so callers reach each
 * entry without a findViewById lookup. A binding comes from inflating that layout through
 * inflateInternal or from binding a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * ones.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class PopGoodsMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuExportToExcel;
    @NonNull
    public final TextView menuHelp;
    @NonNull
    public final TextView menuImportFromPhoneStorage;
    @NonNull
    public final TextView menuListSetting;
    @NonNull
    public final TextView menuShowGroup;
    @NonNull
    public final TextView menuShowMiniQuantity;

    /**
     * Six TextView parameters of the same type are assigned by position, so a subclass that passes
     * them out of order gets no compile error, only mismatched fields.
     */
    protected PopGoodsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView menuExportToExcel, TextView menuHelp, TextView menuImportFromPhoneStorage,
            TextView menuListSetting, TextView menuShowGroup, TextView menuShowMiniQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuExportToExcel = menuExportToExcel;
        this.menuHelp = menuHelp;
        this.menuImportFromPhoneStorage = menuImportFromPhoneStorage;
        this.menuListSetting = menuListSetting;
        this.menuShowGroup = menuShowGroup;
        this.menuShowMiniQuantity = menuShowMiniQuantity;
    }

    @NonNull
    public static PopGoodsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopGoodsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast needs pop_goods_menu to be tied to this binding type. If attachToRoot is true,
        // the view is added to root.
        return (PopGoodsMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_goods_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopGoodsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopGoodsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned unattached and
        // without parent layout parameters.
        return (PopGoodsMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_goods_menu, null, false, component);
    }

    @NonNull
    public static PopGoodsMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopGoodsMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from pop_goods_menu; a view from any other layout fails
        // the cast.
        return (PopGoodsMenuBinding)bind(component, view, R.layout.pop_goods_menu);
    }
}
