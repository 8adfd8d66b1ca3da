/*
 * Declares the view references for the item_images layout (a delete image, a product image, an
 * overlay LinearLayout and a FrameLayout root) and offers static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_images, and the
 * shorter overloads pass the default component from DataBindingUtil. This type declares no model
 * variable or accessors.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class ItemImagesBinding extends ViewDataBinding {

    public final AppCompatImageView imgDelete;
    public final AppCompatImageView imgProductItem;
    public final LinearLayout llTransLayer;
    public final FrameLayout mcvImage;

    /**
     * Subclasses locate the views and pass them in; _localFieldCount is the number of observable
     * objects the subclass will track.
     */
    protected ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgDelete
            , AppCompatImageView imgProductItem
            , LinearLayout llTransLayer
            , FrameLayout mcvImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.imgProductItem = imgProductItem;
        this.llTransLayer = llTransLayer;
        this.mcvImage = mcvImage;
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type, and attachToRoot decides whether the
        // inflated view is added to root.
        return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_images, root, attachToRoot, component);
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root is detached and the caller must add
        // it to a view hierarchy.
        return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_images, null, false, component);
    }

    @NonNull
    public static ItemImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_images instead of inflating a new one.
        return (ItemImagesBinding) bind(component, view, R.layout.item_images);
    }
}
