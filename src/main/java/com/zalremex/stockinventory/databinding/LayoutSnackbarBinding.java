/*
 * Gives typed access to the single text view, tvsnack, in layout_snackbar, either by inflating
 * that layout or by attaching to a view already inflated from it.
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

public abstract class LayoutSnackbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvsnack;

    /**
     * The subclass passes the view it located for tvsnack, and the local field count goes
     * unchanged to the data binding base class.
     */
    protected LayoutSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvsnack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvsnack = tvsnack;
    }

    @NonNull
    public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while layout_snackbar is tied to this binding type; any other
        // binding type throws ClassCastException.
        return (LayoutSnackbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_snackbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the new view is not attached anywhere and gets no
        // layout parameters from a parent.
        return (LayoutSnackbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_snackbar, null, false, component);
    }

    @NonNull
    public static LayoutSnackbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one; the view must come from
        // layout_snackbar for the cast to succeed.
        return (LayoutSnackbarBinding)bind(component, view, R.layout.layout_snackbar);
    }
}
