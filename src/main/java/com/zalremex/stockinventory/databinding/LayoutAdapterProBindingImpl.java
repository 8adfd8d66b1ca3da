/*
 * Connects one PremiumModel to the views of a card row. The public constructor locates the views,
 * setData stores the model and schedules a rebind, and executeBindings later copies the model's
 * texts, colors and booleans into those views. A long of dirty bits, guarded by synchronizing on
 * the binding, links the two sides: 0x1 means the model changed and 0x2 means everything must be
 * redrawn. No fields are observed, so changes made inside the same model object appear only after
 * setData or invalidateAll is called again.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.PremiumModel;

public class LayoutAdapterProBindingImpl extends LayoutAdapterProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgView is found by resource id, in slot 9. The other bound views in slots 0 to 8
        // are located through their binding tags, so the slot count of 10 passed to mapBindings
        // must reach slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgView, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public LayoutAdapterProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array whose slots match the casts in
        // the private constructor. Moving a view to another type or slot in the layout would make
        // those casts throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAdapterProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ImageView) bindings[9]
            );
        // Tags used to find the views are cleared once mapped, and the root is tagged with this
        // binding. invalidateAll then schedules the first full pass, so the views show null-model
        // defaults until data arrives.
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because 0x2
                // alone makes executeBindings refresh every view.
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
        // Variable id 2 is the data variable. Any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        // id of the data variable
        if (2 == variableId) {
            setData((PremiumModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PremiumModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees the
            // change. notifyPropertyChanged(2) tells listeners on this binding that the data
            // variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to watch, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setData that arrives while views are
        // updating sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSub = false;
        String dataPayType = null;
        int dataSelectedColor = 0;
        int dataSelectedCardColor = 0;
        String dataIsSubSubscribedActive = null;
        boolean dataIsPurchase = false;
        String dataPlaneDesc = null;
        String dataAmount = null;
        PremiumModel data = mData;
        String dataPlaneType = null;
        int dataIsPurchaseViewINVISIBLEViewVISIBLE = 0;
        int dataSelectedTextColor = 0;
        int dataIsPurchaseViewVISIBLEViewINVISIBLE = 0;
        int dataIsPurchaseViewVISIBLEViewGONE = 0;

        // Either 0x1 or 0x2 leads to a full refresh. With a null model every local keeps its
        // default: texts become null, colors 0 and both booleans false, so the status reads
        // Active.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.planeType
                    dataPlaneType = data.getPlaneType();
                    // read data.isSub
                    dataIsSub = data.isSub();
                    // read data.planeDesc
                    dataPlaneDesc = data.getPlaneDesc();
                    // read data.selectedCardColor
                    dataSelectedCardColor = data.selectedCardColor();
                    // read data.payType
                    dataPayType = data.getPayType();
                    // read data.isPurchase
                    dataIsPurchase = data.isPurchase();
                    // read data.selectedTextColor
                    dataSelectedTextColor = data.selectedTextColor();
                    // read data.selectedColor
                    dataSelectedColor = data.selectedColor();
                    // read data.amount
                    dataAmount = data.getAmount();
                }
            // The higher bits record which branch of each boolean was taken; the view updates
            // below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsSub) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsPurchase) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read data.isSub ? "Subscribed" : "Active"
                dataIsSubSubscribedActive = ((dataIsSub) ? ("Subscribed") : ("Active"));
                // read data.isPurchase ? View.VISIBLE : View.GONE
                dataIsPurchaseViewVISIBLEViewGONE = ((dataIsPurchase) ? (View.VISIBLE) : (View.GONE));
                // read data.isPurchase ? View.INVISIBLE : View.VISIBLE
                dataIsPurchaseViewINVISIBLEViewVISIBLE = ((dataIsPurchase) ? (View.INVISIBLE) : (View.VISIBLE));
                // read data.isPurchase ? View.VISIBLE : View.INVISIBLE
                dataIsPurchaseViewVISIBLEViewINVISIBLE = ((dataIsPurchase) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // If isPurchase is true, the icon in mboundView2 and the status in mboundView7 show,
            // and the amount and pay-type texts go INVISIBLE but keep their space. If it is false,
            // the icon is GONE, the amount and pay type show, and the status hides.
            this.cardView.setStrokeColor(dataSelectedCardColor);
            this.mboundView2.setVisibility(dataIsPurchaseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, dataPlaneType);
            TextViewBindingAdapter.setText(this.mboundView4, dataPlaneDesc);
            TextViewBindingAdapter.setText(this.mboundView6, dataAmount);
            this.mboundView6.setTextColor(dataSelectedTextColor);
            this.mboundView6.setVisibility(dataIsPurchaseViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView7, dataIsSubSubscribedActive);
            this.mboundView7.setTextColor(dataSelectedTextColor);
            this.mboundView7.setVisibility(dataIsPurchaseViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView8, dataPayType);
            this.mboundView8.setTextColor(dataSelectedTextColor);
            this.mboundView8.setVisibility(dataIsPurchaseViewINVISIBLEViewVISIBLE);
            // setBackgroundTintList exists only from API 21, so on older builds selectedColor is
            // never applied to mboundView5.
            if (getBuildSdkInt() >= 21) {
                this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(dataSelectedColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
