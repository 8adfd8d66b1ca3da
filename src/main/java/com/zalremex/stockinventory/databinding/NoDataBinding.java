/*
 * Holds typed references to the four views of the no_data layout: an image, the LinearLayout
 * nodata, and two texts. The binding is reached by inflating that layout or by binding a view
 * already inflated from it. This abstract class only stores the views, while NoDataBindingImpl
 * locates them and keeps track of rebinding.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class NoDataBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgNodata;
    /**
     * nodata is the layout's root view, filled from slot 0 of the mapped bindings in
     * NoDataBindingImpl.
     */
    @NonNull
    public final LinearLayout nodata;
    @NonNull
    public final TextView txtNoData;
    @NonNull
    public final TextView txtxDescription;

    protected NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgNodata, LinearLayout nodata, TextView txtNoData,
            TextView txtxDescription) {
        // Views are stored in the order the subclass passes them. Swapping the two TextView
        // arguments would still compile but connect the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNodata = imgNodata;
        this.nodata = nodata;
        this.txtNoData = txtNoData;
        this.txtxDescription = txtxDescription;
    }

    @NonNull
    public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument delegate with DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_data, root, attachToRoot, component);
    }

    @NonNull
    public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view stays detached for the caller
        // to add.
        return (NoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_data, null, false, component);
    }

    @NonNull
    public static NoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on an already inflated no_data view; a view from any other layout fails the cast.
        return (NoDataBinding)bind(component, view, R.layout.no_data);
    }
}
