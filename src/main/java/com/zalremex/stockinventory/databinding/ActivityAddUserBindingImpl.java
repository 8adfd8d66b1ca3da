/*
 * Keeps an add-user form and a User model in sync in both directions. setModel stores the User,
 * observes it as local field 0, sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * copies the user's fields into eight text inputs and shows or hides the discount input and its
 * label according to the user type. On the first pass (bit 0x4, set by invalidateAll in the
 * constructor) it also attaches one text watcher per input, and each watcher's
 * InverseBindingListener writes typed text back into the same User through a setter. The included
 * toolbar binding is invalidated, checked, given the lifecycle owner and rebound together with
 * this one.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivityAddUserBindingImpl extends ActivityAddUserBinding  {

    /**
     * Included-layout table for 16 binding slots: the toolbar layout included under the root (slot
     * 0) is placed in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 11 to 15, so mapBindings can place
     * the five icon image views there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {10},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgContact, 11);
        sViewsWithIds.put(R.id.imgEmail, 12);
        sViewsWithIds.put(R.id.imgMessage, 13);
        sViewsWithIds.put(R.id.imgPhoneCall, 14);
        sViewsWithIds.put(R.id.imgMore, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Label next to the discount input; executeBindings gives it the same visibility as the input,
     * so both appear only when the user type is 1.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView discountLabel;
    // listeners
    private InverseBindingListener InputEditAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditAddress);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setAddress(((java.lang.String) textString));
            }
        }
    };
    /**
     * Same pattern for the bank detail input: the text goes to User.setBankDetail only when a
     * model is bound.
     */
    private InverseBindingListener InputEditBankDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditBankDetail);
            // localize variables for thread safety
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;
            // user != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setBankDetail(((java.lang.String) textString));
            }
        }
    };
    /**
     * Discount input listener: unlike the string fields, the text is converted to a double before
     * it reaches User.setDiscount.
     */
    private InverseBindingListener InputEditDiscountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditDiscount);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user.getDiscount()
            double userGetDiscount = 0.0;
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;
            // user.getDiscount()
            double userGetDiscount1 = 0.0;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                // The current discount is the fallback for parse: with a stored 12.5, typing "7"
                // stores 7.0, while "12.5x" or an emptied field leaves 12.5.
                userGetDiscount1 = user.getDiscount();

                // keeps the current discount when the text does not parse
                userGetDiscount = parse(((java.lang.String) textString), (userGetDiscount1));
                user.setDiscount(userGetDiscount);
            }
        }
    };
    /**
     * The email, name, notes, phone number and tax id listeners follow the address pattern, each
     * passing the raw text to its own setter.
     */
    private InverseBindingListener InputEditEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditEmail);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setEmail(((java.lang.String) textString));
            }
        }
    };
    private InverseBindingListener InputEditNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditName);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setName(((java.lang.String) textString));
            }
        }
    };
    private InverseBindingListener InputEditNotesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditNotes);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setNotes(((java.lang.String) textString));
            }
        }
    };
    private InverseBindingListener InputEditPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditPhoneNumber);
            // localize variables for thread safety
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;
            // user != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPhoneNumber(((java.lang.String) textString));
            }
        }
    };
    private InverseBindingListener InputEditTaxIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputEditTaxId);
            // localize variables for thread safety
            // user
            com.zalremex.stockinventory.database.roomDatabase.User user = mModel;
            // user != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setTaxId(((java.lang.String) textString));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and fills a 16-slot array using sIncludes and
     * sViewsWithIds; the private constructor then takes the views out of that array.
     */
    public ActivityAddUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the User model and 1 is the toolbar
        // binding, matching the cases in onFieldChange. Each cast slot must match the parameter
        // order of the ActivityAddUserBinding constructor.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[10]
            );
        // Clears the tags the layout used to mark these views for mapBindings, now that the views
        // are held in fields.
        this.InputEditAddress.setTag(null);
        this.InputEditBankDetail.setTag(null);
        this.InputEditDiscount.setTag(null);
        this.InputEditEmail.setTag(null);
        this.InputEditName.setTag(null);
        this.InputEditNotes.setTag(null);
        this.InputEditPhoneNumber.setTag(null);
        this.InputEditTaxId.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountLabel = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.discountLabel.setTag(null);
        // Registers the included toolbar binding as a child of this one, so its rebinds are driven
        // from here.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the first-pass state and schedules the initial executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x4 is set, and executeBindings treats 0x4 as
                // covering both the field values (mask 0x5) and the one-time watcher setup.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the toolbar still has pending
            // bindings; this binding is checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setModel notifies; any other id returns
        // false so the caller knows it was not used. A value that is not a User throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.database.roomDatabase.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.database.roomDatabase.User Model) {
        // Moves the observer from any previous model to this one under local field 0; passing null
        // only drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload all text fields and the discount
            // visibility from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches change callbacks by the local field id given to updateRegistration: 0 for the
        // model, 1 for the toolbar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalremex.stockinventory.database.roomDatabase.User) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.database.roomDatabase.User Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification for a single
        // property returns false and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar: only BR._all sets bit 0x2, which executeBindings does not
        // test itself; the toolbar is rebound through executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetPhoneNumber = null;
        java.lang.String userGetAddress = null;
        java.lang.String userGetEmail = null;
        java.lang.String userGetName = null;
        com.zalremex.stockinventory.database.roomDatabase.User user = mModel;
        int userType = 0;
        boolean userTypeEQUALS11 = false;
        double userGetDiscount = 0.0;
        java.lang.String userGetTaxId = null;
        java.lang.String userGetNotes = null;
        java.lang.String userGetDiscount1 = null;
        java.lang.String userGetBankDetail = null;
        int userTypeEQUALS1DiscountLabelAndroidVisibility0Discount1AndroidVisibility8 = 0;

        // Mask 0x5 means the model changed (0x1) or this is the first pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model every string stays null and the type and discount stay 0, so the
                // inputs are cleared, the discount text becomes "0.0" and both discount views are
                // hidden.
                if (user != null) {
                    // read user.address
                    userGetAddress = user.getAddress();
                    // read user.type
                    userType = user.getType();
                    // read user.email
                    userGetEmail = user.getEmail();
                    // read user.discount
                    userGetDiscount = user.getDiscount();
                    // read user.bankDetail
                    userGetBankDetail = user.getBankDetail();
                    // read user.name
                    userGetName = user.getName();
                    // read user.taxId
                    userGetTaxId = user.getTaxId();
                    // read user.phoneNumber
                    userGetPhoneNumber = user.getPhoneNumber();
                    // read user.notes
                    userGetNotes = user.getNotes();
                }


                // read (user.type) == (1)
                userTypeEQUALS11 = (userType) == (1);
                // read "" + user.discount
                userGetDiscount1 = "" + userGetDiscount;
            if((dirtyFlags & 0x5L) != 0) {
                if(userTypeEQUALS11) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (user.type) == (1) ? View.VISIBLE : View.GONE
                userTypeEQUALS1DiscountLabelAndroidVisibility0Discount1AndroidVisibility8 = ((userTypeEQUALS11) ? (0) : (8));
        }
        // TextViewBindingAdapter.setText leaves a field untouched when its text already matches,
        // so text the user typed and a listener wrote back is not reset, and the cursor stays
        // where it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditAddress, userGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditBankDetail, userGetBankDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDiscount, userGetDiscount1);
            // The discount input and discountLabel take one shared visibility value, so they
            // appear or hide together; e.g. type 1 gives 0 (shown) and type 2 gives 8 (gone).
            this.InputEditDiscount.setVisibility(userTypeEQUALS1DiscountLabelAndroidVisibility0Discount1AndroidVisibility8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditEmail, userGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditName, userGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditNotes, userGetNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditPhoneNumber, userGetPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditTaxId, userGetTaxId);
            this.discountLabel.setVisibility(userTypeEQUALS1DiscountLabelAndroidVisibility0Discount1AndroidVisibility8);
        }
        // Runs on the first pass only (bit 0x4): each input gets a watcher that calls its inverse
        // listener when its text changes; a model change alone (0x1) does not run this again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditBankDetail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditBankDetailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditDiscountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditNotes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditNotesandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditTaxId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditTaxIdandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings as part of this pass, whichever bits were set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
        flag 3 (0x8L): type == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
