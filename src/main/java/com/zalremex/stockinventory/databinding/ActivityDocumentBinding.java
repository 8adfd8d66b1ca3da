/*
 * Holds typed references to the views of the document list layout. These include a floating action
 * menu with four action buttons, plain and range search fields, a document type spinner, a store
 * label and three action cards, plus nested bindings for the included toolbar and no-data layouts.
 * Unlike the transaction list binding, it declares no model variable. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds the concrete subclass and supplies
 * the views through the constructor in a fixed order.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

/**
 * Abstract base. Instances come from inflate or bind, which return a subclass for this layout.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout costumeToolbar;
    @NonNull
    public final LinearLayout docActionOption;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final EditText etSearchByRange;
    @NonNull
    public final FloatingActionButton fabIncoming;
    @NonNull
    public final FloatingActionButton fabOutgoing;
    @NonNull
    public final FloatingActionButton fabStockTaking;
    @NonNull
    public final FloatingActionButton fabTransfer;
    /**
     * Menu from the clans floating action button library. The four buttons above are separate
     * fields, so they can be reached without going through the menu.
     */
    @NonNull
    public final FloatingActionMenu fabadd;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgMore;
    @NonNull
    public final LinearLayout llDocumentTotal;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSpinnerStore;
    @NonNull
    public final MaterialCardView mcvDeleteDoc;
    @NonNull
    public final MaterialCardView mcvDocDownload;
    @NonNull
    public final MaterialCardView mcvDocMail;
    /**
     * Nested binding for the included no-data layout. Its views are reached through it.
     */
    @NonNull
    public final NoDataBinding nodata;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvDocument;
    @NonNull
    public final AppCompatImageView search;
    @NonNull
    public final Spinner spinnerDocumentType;
    /**
     * Nested binding for the included toolbar layout.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView txtNumberOfLine;
    @NonNull
    public final MaterialTextView txtStoreName;

    /**
     * Stores each argument in its matching field. The subclass passes views in this exact order,
     * so any change to the parameter list must be mirrored there or views land in the wrong
     * fields.
     */
    protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout costumeToolbar, LinearLayout docActionOption,
                                      EditText etSearch, EditText etSearchByRange, FloatingActionButton fabIncoming,
                                      FloatingActionButton fabOutgoing, FloatingActionButton fabStockTaking,
                                      FloatingActionButton fabTransfer, FloatingActionMenu fabadd, AppCompatImageView imgClose,
                                      AppCompatImageView imgMore, LinearLayout llDocumentTotal, LinearLayout llSearch,
                                      LinearLayout llSpinnerStore, MaterialCardView mcvDeleteDoc,
                                      MaterialCardView mcvDocDownload, MaterialCardView mcvDocMail, NoDataBinding nodata,
                                      ProgressBar progressBar, RecyclerView rvDocument, AppCompatImageView search,
                                      Spinner spinnerDocumentType, ToolbarBinding toolbar, TextView txtNumberOfLine,
                                      MaterialTextView txtStoreName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.costumeToolbar = costumeToolbar;
        this.docActionOption = docActionOption;
        this.etSearch = etSearch;
        this.etSearchByRange = etSearchByRange;
        this.fabIncoming = fabIncoming;
        this.fabOutgoing = fabOutgoing;
        this.fabStockTaking = fabStockTaking;
        this.fabTransfer = fabTransfer;
        this.fabadd = fabadd;
        this.imgClose = imgClose;
        this.imgMore = imgMore;
        this.llDocumentTotal = llDocumentTotal;
        this.llSearch = llSearch;
        this.llSpinnerStore = llSpinnerStore;
        this.mcvDeleteDoc = mcvDeleteDoc;
        this.mcvDocDownload = mcvDocDownload;
        this.mcvDocMail = mcvDocMail;
        this.nodata = nodata;
        this.progressBar = progressBar;
        this.rvDocument = rvDocument;
        this.search = search;
        this.spinnerDocumentType = spinnerDocumentType;
        this.toolbar = toolbar;
        this.txtNumberOfLine = txtNumberOfLine;
        this.txtStoreName = txtStoreName;
    }

    /**
     * Inflates activity_document with the default component. root supplies layout parameters and,
     * when attachToRoot is true, becomes the parent.
     */
    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant. The created binding is cast to this type, so the id here must
     * stay activity_document.
     */
    @NonNull
    @Deprecated
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, root, attachToRoot,
                component);
    }

    /**
     * Parentless variant, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, matching the parentless overload above.
     */
    @NonNull
    @Deprecated
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, null, false,
                component);
    }

    /**
     * Binds an existing view inflated from activity_document, using the default component.
     */
    public static ActivityDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind returns for this layout id.
     */
    @Deprecated
    public static ActivityDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDocumentBinding)bind(component, view, R.layout.activity_document);
    }
}
