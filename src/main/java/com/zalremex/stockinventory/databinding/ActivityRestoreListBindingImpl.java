/*
 * Concrete binding for activity_restore_list. It maps nine slots from the inflated root, keeps
 * four unnamed views privately, and copies the model's no-data icon, title and detail onto them
 * when the model changes. Dirty bits record why a rebind is due: 0x1 for the toolbar, 0x2 for the
 * model and 0x4 for a full invalidate. setModel and change notices set bits and request a rebind.
 * executeBindings then reads and clears the bits under the lock, updates the three views if 0x2 or
 * 0x4 is set, and runs the toolbar's bindings.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivityRestoreListBindingImpl extends ActivityRestoreListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the root, 1 the included toolbar, 2 to 4 the no-data icon, title and
    // description bound to the model, 5 to 8 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The toolbar include at slot 1 is a direct child of the root at slot 0.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    // Only views with ids go in this map, because slots 2 to 4 are reached without one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linData, 5);
    sViewsWithIds.put(R.id.txtPath, 6);
    sViewsWithIds.put(R.id.recycler, 7);
    sViewsWithIds.put(R.id.linNoData, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityRestoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an Object[9] indexed by these slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityRestoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: the toolbar as id 0 and the model as id 1, matching the switch in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The no-data views stay private, because only executeBindings writes to them.
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Links the toolbar binding to this one, so the toolbar's rebind requests go through here.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough to refresh the no-data views, because executeBindings tests the mask
        // 0x6.
        mDirtyFlags = 0x4L;
    }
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
    // Also returns true while the toolbar include has work pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model is accepted. Any other id returns false, telling the caller it was not set.
    if (BR.model == variableId) {
      setModel((com.zalremex.stockinventory.backupRestore.RestoreListModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zalremex.stockinventory.backupRestore.RestoreListModel Model) {
    // Registers the model as local field 1 and drops the listener on any previous model, so
    // changes to the old model no longer arrive here when it is observable.
    updateRegistration(1, Model);
    this.mModel = Model;
    synchronized(this) {
        // 0x2 marks the model as dirty, and the view update waits for the next pass rather than
        // happening here.
        mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that the model property changed.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration slots: 0 is the toolbar and 1 is the model.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeModel((com.zalremex.stockinventory.backupRestore.RestoreListModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change counts, and other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(com.zalremex.stockinventory.backupRestore.RestoreListModel Model, int fieldId) {
    // Only BR._all marks the model dirty, while a change reported under a specific property id
    // sets no flag.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are used when the model is null: icon 0 and null texts.
    int modelNoDataIcon = 0;
    java.lang.String modelNoDataText = null;
    java.lang.String modelNoDataDetail = null;
    com.zalremex.stockinventory.backupRestore.RestoreListModel model = mModel;

    // 0x6 covers the model bit 0x2 and the full-rebind bit 0x4, so a toolbar-only change (0x1)
    // skips this block. For example, after setModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
    // views update.
    if ((dirtyFlags & 0x6L) != 0) {



            // With a null model, the image gets resource 0 and both texts get null.
            if (model != null) {
                // read model.noDataIcon
                modelNoDataIcon = model.getNoDataIcon();
                // read model.noDataText
                modelNoDataText = model.getNoDataText();
                // read model.noDataDetail
                modelNoDataDetail = model.getNoDataDetail();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 1

        this.mboundView2.setImageResource(modelNoDataIcon);
        // The adapter leaves the view alone when the new text equals what it already shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNoDataText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNoDataDetail);
    }
    // The toolbar is bound last, on every pass regardless of which bits were set.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
  //end
}
