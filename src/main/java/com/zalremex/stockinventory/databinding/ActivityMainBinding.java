/*
 * Declares the typed view references for the activity_main layout and the static ways to get a
 * binding for it. The inflate overloads inflate R.layout.activity_main through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view through the parent's bind. The
 * object actually returned is a subclass that fills these fields, such as ActivityMainBindingImpl.
 * Every field is final and set once in the constructor, so callers read views straight from the
 * binding instead of looking them up by id.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

/**
 * Abstract because only a subclass supplies the views, passing them to the constructor in the
 * fixed order of its parameters.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerCount;

  @NonNull
  public final TextView documentCount;

  /**
   * In ActivityMainBindingImpl this is slot 0, the layout root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView expensesTotal;

  @NonNull
  public final MaterialCardView goodsSelect;

  @NonNull
  public final LinearLayout imgGoods;

  @NonNull
  public final AppCompatImageView imgPro;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final LinearLayout llBackupRestore;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTermOfService;

  @NonNull
  public final MaterialCardView mcvCustomer;

  @NonNull
  public final MaterialCardView mcvDocument;

  @NonNull
  public final MaterialCardView mcvExpenses;

  @NonNull
  public final MaterialCardView mcvGeneratedReports;

  @NonNull
  public final MaterialCardView mcvGoods;

  @NonNull
  public final MaterialCardView mcvIncomingNew;

  @NonNull
  public final MaterialCardView mcvOutgoingNew;

  @NonNull
  public final MaterialCardView mcvReports;

  @NonNull
  public final MaterialCardView mcvStoreSelect;

  @NonNull
  public final MaterialCardView mcvStoresManage;

  @NonNull
  public final MaterialCardView mcvSupplier;

  @NonNull
  public final RelativeLayout rlPro;

  @NonNull
  public final TextView supplierCount;

  @NonNull
  public final SwitchMaterial swSystemAppLock;

  /**
   * This is an included layout's binding rather than a view; the toolbar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final MaterialTextView txtGoods;

  @NonNull
  public final MaterialTextView txtStoreName;

  @NonNull
  public final MaterialTextView txtTotalQty;

  @NonNull
  public final MaterialTextView txtTotalValue;

  @NonNull
  public final MaterialTextView txtWelcome;

  /**
   * The view parameters come in alphabetical order of field name, not in slot order.
   * _localFieldCount tells the parent how many observed fields to track; ActivityMainBindingImpl
   * passes 1, for the toolbar.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customerCount, TextView documentCount, DrawerLayout drawerLayout,
      TextView expensesTotal, MaterialCardView goodsSelect, LinearLayout imgGoods,
      AppCompatImageView imgPro, LinearLayout leftDrawer, LinearLayout llBackupRestore,
      LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llSettings, LinearLayout llShare,
      LinearLayout llTermOfService, MaterialCardView mcvCustomer, MaterialCardView mcvDocument,
      MaterialCardView mcvExpenses, MaterialCardView mcvGeneratedReports,
      MaterialCardView mcvGoods, MaterialCardView mcvIncomingNew,
      MaterialCardView mcvOutgoingNew, MaterialCardView mcvReports,
      MaterialCardView mcvStoreSelect, MaterialCardView mcvStoresManage,
      MaterialCardView mcvSupplier, RelativeLayout rlPro, TextView supplierCount,
      SwitchMaterial swSystemAppLock, ToolbarBinding toolbar, TextView txt1, TextView txt2,
      MaterialTextView txtGoods, MaterialTextView txtStoreName, MaterialTextView txtTotalQty,
      MaterialTextView txtTotalValue, MaterialTextView txtWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerCount = customerCount;
    this.documentCount = documentCount;
    this.drawerLayout = drawerLayout;
    this.expensesTotal = expensesTotal;
    this.goodsSelect = goodsSelect;
    this.imgGoods = imgGoods;
    this.imgPro = imgPro;
    this.leftDrawer = leftDrawer;
    this.llBackupRestore = llBackupRestore;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llSettings = llSettings;
    this.llShare = llShare;
    this.llTermOfService = llTermOfService;
    this.mcvCustomer = mcvCustomer;
    this.mcvDocument = mcvDocument;
    this.mcvExpenses = mcvExpenses;
    this.mcvGeneratedReports = mcvGeneratedReports;
    this.mcvGoods = mcvGoods;
    this.mcvIncomingNew = mcvIncomingNew;
    this.mcvOutgoingNew = mcvOutgoingNew;
    this.mcvReports = mcvReports;
    this.mcvStoreSelect = mcvStoreSelect;
    this.mcvStoresManage = mcvStoresManage;
    this.mcvSupplier = mcvSupplier;
    this.rlPro = rlPro;
    this.supplierCount = supplierCount;
    this.swSystemAppLock = swSystemAppLock;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtGoods = txtGoods;
    this.txtStoreName = txtStoreName;
    this.txtTotalQty = txtTotalQty;
    this.txtTotalValue = txtTotalValue;
    this.txtWelcome = txtWelcome;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated views are added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; inflateInternal inflates activity_main and
   * returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as the overload below passes null and false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout, since that layout id is what
   * the lookup is matched against.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding for activity_main, the id passed here.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
