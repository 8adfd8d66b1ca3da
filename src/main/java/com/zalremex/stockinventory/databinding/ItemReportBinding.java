/*
 * Declares the single card view reference and the bindable ReportModel for the item_report layout,
 * with static inflate and bind factories that resolve through R.layout.item_report. getModel reads
 * mModel, and setModel is abstract, so storing a model and refreshing the views is left to a
 * subclass. The shorter factory overloads use the default component from DataBindingUtil.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.ReportModel;

public abstract class ItemReportBinding extends ViewDataBinding {

    /**
     * Only the card view is passed up; the local field count comes from the subclass.
     */
    protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView mcvReports
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvReports = mcvReports;
    }
    @NonNull
    public final MaterialCardView mcvReports;

    /**
     * Null until setModel has stored a model.
     */
    @Nullable
    public ReportModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ReportModel Model);

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the returned root is detached and the caller must add it.
        return (ItemReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_report, null, false, component);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportBinding) bind(component, view, R.layout.item_report);
    }

    @Bindable
    @Nullable
    protected ReportModel mModel;
}
