/*
 * Exposes the four TextViews of the pop_user_menu layout as final fields. A binding is created by
 * inflating that layout or by binding a view already inflated from it. Each path resolves a
 * component, using DataBindingUtil's default when none is given, and then calls inflateInternal or
 * the base class bind with this layout id.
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

public abstract class PopUserMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuExportToExcel;
    @NonNull
    public final TextView menuHelp;
    @NonNull
    public final TextView menuImportFromContact;
    @NonNull
    public final TextView menuImportFromPhoneStorage;

    /**
     * The TextViews are stored in parameter order, so a subclass that passes them in another order
     * compiles but ties the fields to the wrong entries.
     */
    protected PopUserMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView menuExportToExcel, TextView menuHelp, TextView menuImportFromContact,
            TextView menuImportFromPhoneStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuExportToExcel = menuExportToExcel;
        this.menuHelp = menuHelp;
        this.menuImportFromContact = menuImportFromContact;
        this.menuImportFromPhoneStorage = menuImportFromPhoneStorage;
    }

    @NonNull
    public static PopUserMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUserMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires pop_user_menu to be tied to this binding type. If attachToRoot is
        // true, the view is added to root.
        return (PopUserMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_user_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUserMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is returned unattached and gets no layout parameters from a
        // parent.
        return (PopUserMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_user_menu, null, false, component);
    }

    @NonNull
    public static PopUserMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopUserMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from pop_user_menu; a view from any other layout fails the
        // cast.
        return (PopUserMenuBinding)bind(component, view, R.layout.pop_user_menu);
    }
}
