/*
 * Gives typed access to the one image view, pagerimg, in the pager_image layout, either by
 * inflating that layout or by attaching to a view already inflated from it.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class PagerImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView pagerimg;

    /**
     * The subclass passes the image view it located, and the local field count goes unchanged to
     * the base class.
     */
    protected PagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView pagerimg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerimg = pagerimg;
    }

    @NonNull
    public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on pager_image being tied to this binding type. With attachToRoot true,
        // the view is added to root before the method returns.
        return (PagerImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_image, root, attachToRoot, component);
    }

    @NonNull
    public static PagerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the returned root is detached and no parent layout parameters are
        // applied.
        return (PagerImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_image, null, false, component);
    }

    @NonNull
    public static PagerImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing pager_image view; a view from any other layout fails the cast.
        return (PagerImageBinding)bind(component, view, R.layout.pager_image);
    }
}
