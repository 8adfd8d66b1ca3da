/*
 * Exposes the five TextViews of the pop_inside_document_menu layout as final fields. A binding
 * comes from inflating that layout or from wrapping a view already inflated from it. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call inflateInternal or the base class bind with this layout id.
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

public abstract class PopInsideDocumentMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuExportToExcel;
    @NonNull
    public final TextView menuHelp;
    @NonNull
    public final TextView menuItemMissing;
    @NonNull
    public final TextView menuListSetting;
    @NonNull
    public final TextView menuSortBy;

    /**
     * The five TextViews are assigned by position. Because they share one type, an argument order
     * mismatch compiles and only shows up as the wrong entry being referenced.
     */
    protected PopInsideDocumentMenuBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView menuExportToExcel, TextView menuHelp,
            TextView menuItemMissing, TextView menuListSetting, TextView menuSortBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuExportToExcel = menuExportToExcel;
        this.menuHelp = menuHelp;
        this.menuItemMissing = menuItemMissing;
        this.menuListSetting = menuListSetting;
        this.menuSortBy = menuSortBy;
    }

    @NonNull
    public static PopInsideDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopInsideDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on pop_inside_document_menu being tied to this binding type. With
        // attachToRoot true, the view is also added to root.
        return (PopInsideDocumentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_inside_document_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopInsideDocumentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopInsideDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view without parent layout
        // parameters.
        return (PopInsideDocumentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_inside_document_menu, null, false, component);
    }

    @NonNull
    public static PopInsideDocumentMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopInsideDocumentMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing pop_inside_document_menu view; any other layout fails the cast.
        return (PopInsideDocumentMenuBinding)bind(component, view, R.layout.pop_inside_document_menu);
    }
}
