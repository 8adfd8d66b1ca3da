/*
 * Writes a User's name and phone number into the two text views of item_user. setModel, or a
 * BR._all notification from the registered User, sets bit 0 of mDirtyFlags. invalidateAll sets bit
 * 1, and either bit makes executeBindings rewrite both texts. Every read and write of the flags is
 * guarded by synchronized(this), so setters and the binding pass do not lose bits.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.User;

/**
 * Observes the bound User, so a whole-object change notification rewrites the name and phone
 * texts.
 */
public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root card, 1 the name and 2 the phone number; the "more" card is found by
        // id.
        sViewsWithIds.put(R.id.mcvUserMore, 3);
    }
    // views
    @NonNull
    private final MaterialTextView mboundView1;
    @NonNull
    private final MaterialTextView mboundView2;

    public ItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model at index 0.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[0]
            , (MaterialCardView) bindings[3]
            );
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mcvUser.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set. Mask 0x3 still matches it, so both texts are written even
                // when no User has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Other ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable User Model) {
        // Registering first moves the observer for local field 0 from the old User to the new one.
        // Registering null leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear about the model change before the rebind is requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(User Model, int fieldId) {
        // Only a notification whose id equals BR._all marks the texts dirty. Other field ids
        // return false, so a single-property change does not refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means bits set during the pass are not
            // lost and schedule another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelName = null;
        java.lang.String modelPhoneNumber = null;
        // Reading mModel once keeps the null check and both getters on the same User, even if
        // setModel runs meanwhile.
        User model = mModel;

        // A null model writes null text to both views.
        if ((dirtyFlags & 0x3L) != 0) {



                // For example, after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
                // getters are called on the User.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.phoneNumber
                    modelPhoneNumber = model.getPhoneNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelName);
            TextViewBindingAdapter.setText(this.mboundView2, modelPhoneNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
