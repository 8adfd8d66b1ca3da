/*
 * Exposes the four TextViews of the pop_document_menu layout as final fields of a binding. The
 * binding is built by inflating that layout or by binding a view already inflated from it. Each
 * inflate overload ends in inflateInternal with this layout id, and each bind overload ends in the
 * base class bind.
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

public abstract class PopDocumentMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuHelp;
    @NonNull
    public final TextView menuListSetting;
    @NonNull
    public final TextView menuSelectDocument;
    @NonNull
    public final TextView menuSortBy;

    /**
     * Views are assigned in parameter order. Passing the TextViews in another order would still
     * compile but tie the menu fields to the wrong rows.
     */
    protected PopDocumentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView menuHelp, TextView menuListSetting, TextView menuSelectDocument,
            TextView menuSortBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuHelp = menuHelp;
        this.menuListSetting = menuListSetting;
        this.menuSelectDocument = menuSelectDocument;
        this.menuSortBy = menuSortBy;
    }

    @NonNull
    public static PopDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout parameters, but the view is not
        // added to it.
        return (PopDocumentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_document_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopDocumentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopDocumentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the view and give it layout parameters.
        return (PopDocumentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_document_menu, null, false, component);
    }

    @NonNull
    public static PopDocumentMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopDocumentMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing pop_document_menu view; a view from any other layout fails the
        // cast.
        return (PopDocumentMenuBinding)bind(component, view, R.layout.pop_document_menu);
    }
}
