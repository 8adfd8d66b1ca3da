/*
 * Holds typed references to the views of the common transaction list layout and carries one
 * bindable DocumentCombine model. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass and passes the views to the
 * constructor in a fixed parameter order. Callers then set the model with setModel, which the
 * subclass implements to push model values into the fields and read edits back. The included
 * toolbar and no-data layouts appear as nested bindings rather than as plain views.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.DocumentCombine;

/**
 * Abstract so that setModel is supplied by a subclass. Instances are obtained through the static
 * inflate or bind methods below rather than by constructing one directly.
 */
public abstract class ActivityCommonTransactionListBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText documentDate;
    @NonNull
    public final TextInputEditText documentNumber;
    @NonNull
    public final TextInputEditText editComment;
    @NonNull
    public final TextInputEditText editCustomer;
    @NonNull
    public final TextInputEditText editDestinationStore;
    @NonNull
    public final TextInputEditText editDiscount;
    @NonNull
    public final TextInputEditText editSupplier;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FloatingActionButton fabAddItem;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final MaterialTextView inputCustomer;
    @NonNull
    public final MaterialTextView inputDestinationStore;
    @NonNull
    public final MaterialTextView inputDiscount;
    @NonNull
    public final MaterialTextView inputSupplier;
    @NonNull
    public final LinearLayout llDocProperties;
    @NonNull
    public final RelativeLayout llDocumentTotal;
    @NonNull
    public final LinearLayout llProperties;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llToolbar;
    /**
     * Nested binding for the included no-data layout. Its own views are reached through it, not
     * through this class.
     */
    @NonNull
    public final NoDataBinding nodata;
    @NonNull
    public final RecyclerView rvItemList;
    @NonNull
    public final AppCompatImageView search;
    @NonNull
    public final AppCompatImageView searchBarcode;
    @NonNull
    public final LinearLayout searchBtn;
    @NonNull
    public final SwitchMaterial swPaid;
    /**
     * Nested binding for the included toolbar layout, reached the same way as nodata.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView txtDocAmount;
    @NonNull
    public final TextView txtDocQtyTotal;
    @NonNull
    public final TextView txtNumberOfLine;
    @Bindable
    protected DocumentCombine mModel;

    /**
     * Every argument is stored unchanged in the matching final field. The parameter order is a
     * contract with the subclass, which passes views in exactly this order, so inserting or
     * reordering a parameter puts views in the wrong fields. _localFieldCount tells
     * ViewDataBinding how many observable objects the subclass tracks.
     */
    protected ActivityCommonTransactionListBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, TextInputEditText documentDate, TextInputEditText documentNumber,
                                                   TextInputEditText editComment, TextInputEditText editCustomer,
                                                   TextInputEditText editDestinationStore, TextInputEditText editDiscount,
                                                   TextInputEditText editSupplier, EditText etSearch,
                                                   FloatingActionButton fabAddItem, AppCompatImageView imgArrow, AppCompatImageView imgClose,
                                                   MaterialTextView inputCustomer, MaterialTextView inputDestinationStore,
                                                   MaterialTextView inputDiscount, MaterialTextView inputSupplier,
                                                   LinearLayout llDocProperties, RelativeLayout llDocumentTotal,
                                                   LinearLayout llProperties, LinearLayout llSearch, LinearLayout llToolbar,
                                                   NoDataBinding nodata, RecyclerView rvItemList, AppCompatImageView search,
                                                   AppCompatImageView searchBarcode, LinearLayout searchBtn,
                                                   SwitchMaterial swPaid, ToolbarBinding toolbar, TextView txtDocAmount,
                                                   TextView txtDocQtyTotal, TextView txtNumberOfLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentDate = documentDate;
        this.documentNumber = documentNumber;
        this.editComment = editComment;
        this.editCustomer = editCustomer;
        this.editDestinationStore = editDestinationStore;
        this.editDiscount = editDiscount;
        this.editSupplier = editSupplier;
        this.etSearch = etSearch;
        this.fabAddItem = fabAddItem;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.inputCustomer = inputCustomer;
        this.inputDestinationStore = inputDestinationStore;
        this.inputDiscount = inputDiscount;
        this.inputSupplier = inputSupplier;
        this.llDocProperties = llDocProperties;
        this.llDocumentTotal = llDocumentTotal;
        this.llProperties = llProperties;
        this.llSearch = llSearch;
        this.llToolbar = llToolbar;
        this.nodata = nodata;
        this.rvItemList = rvItemList;
        this.search = search;
        this.searchBarcode = searchBarcode;
        this.searchBtn = searchBtn;
        this.swPaid = swPaid;
        this.toolbar = toolbar;
        this.txtDocAmount = txtDocAmount;
        this.txtDocQtyTotal = txtDocQtyTotal;
        this.txtNumberOfLine = txtNumberOfLine;
    }

    /**
     * Implemented by the subclass, which also registers the model for change events and schedules
     * a rebind. Passing null makes the next binding pass show default values instead of model
     * data.
     */
    public abstract void setModel(@Nullable DocumentCombine model);

    /**
     * Returns whatever setModel last stored, with no copy and no change tracking.
     */
    @Nullable
    public DocumentCombine getModel() {
        return mModel;
    }

    /**
     * Inflates the layout with the default binding component. root supplies layout parameters and,
     * when attachToRoot is true, also becomes the parent.
     */
    @NonNull
    public static ActivityCommonTransactionListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit binding component. The layout id given to inflateInternal
     * must be this class's layout, because the created binding is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityCommonTransactionListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTransactionListBinding>inflateInternal(inflater, R.layout.activity_common_transaction_list, root, attachToRoot,
                component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container until
     * it is attached somewhere.
     */
    @NonNull
    public static ActivityCommonTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, matching the parentless overload above.
     */
    @NonNull
    @Deprecated
    public static ActivityCommonTransactionListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTransactionListBinding>inflateInternal(inflater, R.layout.activity_common_transaction_list, null, false,
                component);
    }

    /**
     * Wraps a view that was already inflated from activity_common_transaction_list, using the
     * default component.
     */
    public static ActivityCommonTransactionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind returns for this layout id to the abstract type.
     */
    @Deprecated
    public static ActivityCommonTransactionListBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        return (ActivityCommonTransactionListBinding)bind(component, view, R.layout.activity_common_transaction_list);
    }
}
