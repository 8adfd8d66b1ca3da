/*
 * Binds a DocumentCombine to the transaction list screen in both directions. setModel registers
 * the model for change events, marks bit 0x1 and requests a rebind. executeBindings later copies
 * model values into the date, number, comment, customer, supplier, destination store and discount
 * fields and the paid switch. Text watchers, installed on a full refresh, run the inverse
 * listeners, which write edited text back into the same model. A single mDirtyFlags word, guarded
 * by synchronizing on this, records pending changes between a change and the next binding pass:
 * 0x1 model, 0x2 no-data include, 0x4 toolbar include and 0x8 full refresh.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.DocumentCombine;

public class ActivityCommonTransactionListBindingImpl extends ActivityCommonTransactionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the two included layouts. Slot 0, the root, holds the no-data include in slot
        // 12, and slot 1 holds the toolbar include in slot 11. The size of 31 matches the slot
        // count that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"no_data"},
            new int[] {12},
            new int[] {R.layout.no_data});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        // Maps view ids to slots 13 through 30. None of these slots is set in executeBindings. The
        // slot numbers must agree with the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 13);
        sViewsWithIds.put(R.id.imgClose, 14);
        sViewsWithIds.put(R.id.et_search, 15);
        sViewsWithIds.put(R.id.search_btn, 16);
        sViewsWithIds.put(R.id.search, 17);
        sViewsWithIds.put(R.id.search_barcode, 18);
        sViewsWithIds.put(R.id.txtNumberOfLine, 19);
        sViewsWithIds.put(R.id.txtDocQtyTotal, 20);
        sViewsWithIds.put(R.id.txtDocAmount, 21);
        sViewsWithIds.put(R.id.llDocProperties, 22);
        sViewsWithIds.put(R.id.imgArrow, 23);
        sViewsWithIds.put(R.id.llProperties, 24);
        sViewsWithIds.put(R.id.inputSupplier, 25);
        sViewsWithIds.put(R.id.inputCustomer, 26);
        sViewsWithIds.put(R.id.inputDiscount, 27);
        sViewsWithIds.put(R.id.inputDestinationStore, 28);
        sViewsWithIds.put(R.id.rvItemList, 29);
        sViewsWithIds.put(R.id.fab_add_item, 30);
    }
    /**
     * Root RelativeLayout from slot 0. It is kept only so its tag can be cleared and is not
     * otherwise bound.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getComments()
            //         is model.setComments((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editComment);
            // localize variables for thread safety
            DocumentCombine model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            // With no model, the edit is dropped and the typed text is stored nowhere but the
            // view.
            if (modelJavaLangObjectNull) {
                model.setComments(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener editCustomerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getUserName()
            //         is model.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCustomer);
            // localize variables for thread safety
            DocumentCombine model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            // Writes the same userName property that the supplier listener writes. Text typed in
            // either field therefore becomes the value both fields show after the next rebind.
            if (modelJavaLangObjectNull) {
                model.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener editDestinationStoreandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getDestinationStoreName()
            //         is model.setDestinationStoreName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editDestinationStore);
            // localize variables for thread safety
            DocumentCombine model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setDestinationStoreName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener editDiscountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getDiscount()
            //         is model.setDiscount((double) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editDiscount);
            // localize variables for thread safety
            // model.getDiscount()
            double modelGetDiscount = 0.0;
            DocumentCombine model = mModel;
            // model.setDiscount((double) callbackArg_0)
            double modelSetDiscountCallbackArg0 = 0.0;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelGetDiscount = model.getDiscount();

                // ViewDataBinding.parse falls back to the current discount when the text is not a
                // number. Typing "12.5" stores 12.5, while "" or "abc" leaves a previous value
                // such as 5.0 unchanged.
                modelSetDiscountCallbackArg0 = ActivityCommonTransactionListBindingImpl.parse(callbackArg_0, modelGetDiscount);

                model.setDiscount(((double) (modelSetDiscountCallbackArg0)));
            }
        }
    };
    private InverseBindingListener editSupplierandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getUserName()
            //         is model.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSupplier);
            // localize variables for thread safety
            DocumentCombine model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // Same target as the customer listener, because the two fields share one model
                // property.
                model.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 31-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the abstract constructor exactly. For example, slot 10
        // becomes editComment and slot 7 becomes editCustomer, so renumbered slots must be
        // mirrored here. The local field count of 3 covers the model and the two included bindings
        // that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that were used to find these views during mapping.
        this.documentDate.setTag(null);
        this.documentNumber.setTag(null);
        this.editComment.setTag(null);
        this.editCustomer.setTag(null);
        this.editDestinationStore.setTag(null);
        this.editDiscount.setTag(null);
        this.editSupplier.setTag(null);
        this.llDocumentTotal.setTag(null);
        this.llToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included bindings as children so they follow this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.nodata);
        this.swPaid.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first full binding pass. No model value is shown until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes both the 0x9 model check (0x8 & 0x9 =
                // 0x8) and the 0x8 check in executeBindings, so every view and watcher is set on
                // the next pass.
                mDirtyFlags = 8L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        toolbar.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. After that, each included binding is asked
            // in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (nodata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setModel notifies. Any other id returns
        // false. A non-null value that is not a DocumentCombine fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.DocumentCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DocumentCombine Model) {
        // Moves the change subscription in local slot 0 from the old model to the new one, so its
        // changes route to onChangeModel. A null model only unregisters the old one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set. The next pass therefore refreshes model values but does not
            // reinstall watchers or re-read the totals preference.
            mDirtyFlags |= 0x1L;
        }
        // Tells outside observers the model was replaced. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration order: 0 is the model from setModel, 1 the no-data
        // include and 2 the toolbar include. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalremex.stockinventory.model.DocumentCombine) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.model.DocumentCombine Model, int fieldId) {
        // Only field id 0 marks the model dirty. A change reported for any other property id
        // returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
        // No branch of executeBindings tests 0x2. The include refreshes through executeBindingsOn
        // instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x4 is likewise not tested below. The toolbar refreshes through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the model is null: null strings, discount 0.0, time 0 and
        // unpaid.
        double modelDiscount = 0.0;
        java.lang.String modelComments = null;
        java.lang.String modelDestinationStoreName = null;
        java.lang.String modelUserName = null;
        java.lang.String documentDateAndroidStringInt = null;
        java.lang.String modelDocumentNumber = null;
        boolean modelPaidJavaLangObjectNull = false;
        java.lang.String androidStringParseInt = null;
        long modelDocumentDateTime = 0;
        com.zalremex.stockinventory.model.DocumentCombine model = mModel;
        boolean modelPaid = false;

        // 0x9 covers a model change (0x1) or a full refresh (0x8). setModel alone gives 0x1 & 0x9
        // = 0x1, so values are read. A toolbar-only change gives 0x4 & 0x9 = 0, so the model is
        // not touched.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the getters are skipped and the defaults reach the views. The
                // discount field then shows "0.0" and the switch is off.
                if (model != null) {
                    // read model.getDiscount()
                    modelDiscount = model.getDiscount();
                    // read model.getComments()
                    modelComments = model.getComments();
                    // read model.getDestinationStoreName()
                    modelDestinationStoreName = model.getDestinationStoreName();
                    // read model.isPaid()
                    modelPaid = model.isPaid();
                    // read model.getUserName()
                    modelUserName = model.getUserName();
                    // read model.getDocumentNumber()
                    modelDocumentNumber = model.getDocumentNumber();
                    // read model.getDocumentDateTime()
                    modelDocumentDateTime = model.getDocumentDateTime();
                }


                // read model.isPaid()
                modelPaidJavaLangObjectNull = (modelPaid);
                // read String.valueOf(model.getDiscount())
                androidStringParseInt = (java.lang.String.valueOf(modelDiscount));


                // read AppConstants.getFormattedDate(model.getDocumentDateTime(), Constant.REMINDER_DATE_FORMAT_)
                documentDateAndroidStringInt = com.zalremex.stockinventory.Utility.AppConstants.getFormattedDate(modelDocumentDateTime, com.zalremex.stockinventory.Utility.Constant.REMINDER_DATE_FORMAT_);
        }
        // The totals preference is read only on a full refresh. Its result is folded into the
        // local copy as 0x20 when totals are shown or 0x10 when hidden.
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= com.zalremex.stockinventory.Utility.AppPref.getShowTotalsDocument() ? 0x20L : 0x10L;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Setting text fires the watchers, which pass the value back through the inverse
            // listeners. TextViewBindingAdapter.setText returns early when the text already
            // matches, which stops this round trip from looping. The discount appears through
            // String.valueOf, so 5 shows as "5.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, documentDateAndroidStringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumber, modelDocumentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, modelComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCustomer, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDestinationStore, modelDestinationStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDiscount, androidStringParseInt);
            // Supplier and customer fields display the same userName value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSupplier, modelUserName);
            // Switch state comes from isPaid. This class has no inverse listener for the switch,
            // so toggling it is not written back here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPaid, modelPaidJavaLangObjectNull);
        }
        // Watchers are installed only on a full refresh, not on each model change. The adapter
        // replaces the watcher it installed before, so repeated refreshes do not stack listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCustomer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCustomerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDestinationStore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDestinationStoreandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDiscountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSupplier, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSupplierandroidTextAttrChanged);
            // Visibility follows the preference as it was at the last full refresh. A later change
            // to the preference shows only after invalidateAll runs again.
            this.llDocumentTotal.setVisibility(((com.zalremex.stockinventory.Utility.AppPref.getShowTotalsDocument()) ? View.VISIBLE : View.GONE));
        }
        // The included bindings run after this binding's views are set. Each one does work only
        // when it has pending bindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(nodata);
    }
}
