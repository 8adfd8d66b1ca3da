/*
 * Binds a DocumentCombine to the stock transaction form. setModel watches the model as local field
 * 0, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the comment, formats the
 * date and both prices, and uses the document type to choose which of three party rows is shown.
 * An inverse listener writes the comment text back into whichever model is current when the text
 * changes. The included toolbar binding is local field 1. Invalidation, pending checks, the
 * lifecycle owner and each rebind pass are all forwarded to it.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

/**
 * Binds a DocumentCombine to the receive/issue/transfer form. The document type picks which of the
 * supplier, customer and destination-store rows is shown; the comment is written back into the
 * model as it is typed.
 */
public class ActivityTransactionsBindingImpl extends ActivityTransactionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 to 7 the bound views, 8 the toolbar included directly under
        // the root, and 9 to 13 the views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Include group 0 means the toolbar tag sits directly under the root, and its binding
        // object fills slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 hold views that have ids but no expressions.
        sViewsWithIds.put(R.id.InputEditSupplier, 9);
        sViewsWithIds.put(R.id.InputEditCustomer, 10);
        sViewsWithIds.put(R.id.InputEditDestinationStore, 11);
        sViewsWithIds.put(R.id.InputEditQuantity, 12);
        sViewsWithIds.put(R.id.imgCalQuantity, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener InputEditCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getComments()
            //         is model.setComments((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InputEditComment);
            // localize variables for thread safety
            com.zalremex.stockinventory.model.DocumentCombine model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Uses the local copy so that a setModel on another thread between the check and the
            // call can't null it.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setComments(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers root slot 0, bound views 1 to 7, toolbar 8 and id-only views 9 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order, not slot order. Slot 7, for
     * example, is passed first.
     */
    private ActivityTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the model (0) and the toolbar (1), as in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[8]
            );
        // The views that expressions target had their layout tags read by mapBindings, and those
        // tags are cleared here.
        this.InputEditComment.setTag(null);
        this.InputEditDate.setTag(null);
        this.InputEditPurchasePrice.setTag(null);
        this.InputEditSalePrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the toolbar as a child binding, so its rebinds run inside this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 on its own. It still falls inside the 0x5 mask in executeBindings,
                // so a full invalidate recomputes every model expression and also reattaches the
                // comment watcher.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately for
        // executeBindingsOn to redo its bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while only the included toolbar is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only id accepted. For any other id nothing is stored and false is
        // returned.
        if (BR.model == variableId) {
            setModel((com.zalremex.stockinventory.model.DocumentCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.DocumentCombine Model) {
        // Moves the observer in local field 0 onto the new model, so that model's change
        // notifications reach onFieldChange(0, ...). A null model only removes the old observer.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending, such as 0x4 from invalidateAll,
            // instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the toolbar binding follows the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case ids are the local field indices: 0 is the model and 1 is the toolbar. Each case
        // sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalremex.stockinventory.model.DocumentCombine) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.model.DocumentCombine Model, int fieldId) {
        // Only BR._all marks the binding dirty. A notification for one property id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is never tested in executeBindings. Even so, the toolbar is rebound
                    // through executeBindingsOn on every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setModel during this pass sets
            // fresh bits and schedules another rebind, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelComments = null;
        int modelDocumentType = 0;
        double modelPurchasePrice = 0.0;
        double modelSalePrice = 0.0;
        long modelDocumentDateTime = 0;
        java.lang.String documentDate = null;
        java.lang.String purchasePriceEditFormat = null;
        java.lang.String salePriceEditFormat = null;
        int modelDocumentTypeEQUALS1ViewVISIBLEViewGONE = 0;
        int modelDocumentTypeEQUALS2ViewVISIBLEViewGONE = 0;
        int modelDocumentTypeEQUALS3ViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so the whole pass uses the same instance even if
        // setModel runs at the same time.
        com.zalremex.stockinventory.model.DocumentCombine model = mModel;

        // 0x5: the model changed or a full rebind is due. With a null model the type is 0, so all
        // three party rows are hidden, and the prices and date are formatted from 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the locals keep their defaults. Example: type 0 matches none
                // of 1, 2 or 3, so all three rows become GONE. With type 2, only the customer row,
                // mboundView3, is VISIBLE.
                if (model != null) {
                    // read model.getComments()
                    modelComments = model.getComments();
                    // read model.getDocumentType()
                    modelDocumentType = model.getDocumentType();
                    // read model.getPurchasePrice()
                    modelPurchasePrice = model.getPurchasePrice();
                    // read model.getSalePrice()
                    modelSalePrice = model.getSalePrice();
                    // read model.getDocumentDateTime()
                    modelDocumentDateTime = model.getDocumentDateTime();
                }

                // read AppConstants.getFormattedDate(model.getDocumentDateTime(), Constant.REMINDER_DATE_FORMAT_)
                documentDate = com.zalremex.stockinventory.Utility.AppConstants.getFormattedDate(modelDocumentDateTime, com.zalremex.stockinventory.Utility.Constant.REMINDER_DATE_FORMAT_);
                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), model.getPurchasePrice())
                purchasePriceEditFormat = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterEditDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointPrice(), modelPurchasePrice);
                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), model.getSalePrice())
                salePriceEditFormat = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterEditDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointPrice(), modelSalePrice);
                // read model.getDocumentType() == 1 ? View.VISIBLE : View.GONE (receive: supplier)
                modelDocumentTypeEQUALS1ViewVISIBLEViewGONE = ((modelDocumentType) == (1)) ? (View.VISIBLE) : (View.GONE);
                // read model.getDocumentType() == 2 ? View.VISIBLE : View.GONE (issue: customer)
                modelDocumentTypeEQUALS2ViewVISIBLEViewGONE = ((modelDocumentType) == (2)) ? (View.VISIBLE) : (View.GONE);
                // read model.getDocumentType() == 3 ? View.VISIBLE : View.GONE (transfer: destination store)
                modelDocumentTypeEQUALS3ViewVISIBLEViewGONE = ((modelDocumentType) == (3)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is pushed through the data binding text adapter, not set directly. Any text
            // written here also passes through the comment watcher attached below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditComment, modelComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDate, documentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditPurchasePrice, purchasePriceEditFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditSalePrice, salePriceEditFormat);
            this.mboundView2.setVisibility(modelDocumentTypeEQUALS1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelDocumentTypeEQUALS2ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelDocumentTypeEQUALS3ViewVISIBLEViewGONE);
        }
        // Bit 0x4 is set only by a full invalidate or the initial all-ones value. A plain model
        // change therefore leaves the existing watcher in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached once per full rebind and reads mModel when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditCommentandroidTextAttrChanged);
        }
        // Runs on every pass, whatever the flags, so pending toolbar bindings are flushed along
        // with this one.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
