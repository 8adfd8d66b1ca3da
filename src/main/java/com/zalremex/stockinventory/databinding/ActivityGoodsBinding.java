/*
 * Holds typed, final references to the 27 views of activity_goods. They include a BottomAppBar, a
 * FloatingActionButton, several MaterialCardViews, a search EditText, a RecyclerView, a
 * MaterialTextView, three TextViews and two nested bindings, toolbar and nodata. It declares no
 * variables and no behaviour beyond storing those references and creating instances. Instances
 * come from the inflate overloads, which build the tree from R.layout.activity_goods, or from
 * bind, which attaches to a tree already inflated from that layout. Both resolve through
 * ViewDataBinding, with the non-deprecated overloads adding DataBindingUtil's default component.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class ActivityGoodsBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final RelativeLayout docActionOption;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MaterialCardView fabGroup;

  @NonNull
  public final FloatingActionButton fabGroupItem;

  @NonNull
  public final MaterialCardView fabItemCopy;

  @NonNull
  public final MaterialCardView fabSelect;

  @NonNull
  public final MaterialCardView fabSort;

  @NonNull
  public final HorizontalScrollView hsLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgSelectAll;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llheader;

  @NonNull
  public final MaterialCardView mcvDeleteItem;

  @NonNull
  public final MaterialCardView mcvMoveItem;

  @NonNull
  public final MaterialCardView mcvUnSelect;

  /**
   * This is a nested binding for an included layout, not a View. Its own views are reached through
   * it.
   */
  @NonNull
  public final NoDataBinding nodata;

  /**
   * It is typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final AppCompatImageView search;

  /**
   * This is a second nested binding. Like nodata, it keeps its own pending state apart from this
   * one.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView txtCurrentStoreName;

  @NonNull
  public final TextView txtNavigatePath;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalQty;

  /**
   * Parameters follow field-name order, with capitals sorting before lower case, so llSearch comes
   * before llheader. A subclass must pass each view in its matching slot. Same-typed neighbours,
   * such as the MaterialCardViews or the three TextViews, would accept a swapped argument without
   * error.
   */
  protected ActivityGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, RelativeLayout docActionOption, EditText etSearch,
      MaterialCardView fabGroup, FloatingActionButton fabGroupItem, MaterialCardView fabItemCopy,
      MaterialCardView fabSelect, MaterialCardView fabSort, HorizontalScrollView hsLayout,
      AppCompatImageView imgClose, AppCompatImageView imgHome, AppCompatImageView imgMore,
      AppCompatImageView imgSelectAll, LinearLayout llSearch, LinearLayout llheader,
      MaterialCardView mcvDeleteItem, MaterialCardView mcvMoveItem, MaterialCardView mcvUnSelect,
      NoDataBinding nodata, View placeholder, RecyclerView rvGroup, AppCompatImageView search,
      ToolbarBinding toolbar, MaterialTextView txtCurrentStoreName, TextView txtNavigatePath,
      TextView txtTotalAmount, TextView txtTotalQty) {
    // _localFieldCount goes to ViewDataBinding unchanged. It counts observed fields, not views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.docActionOption = docActionOption;
    this.etSearch = etSearch;
    this.fabGroup = fabGroup;
    this.fabGroupItem = fabGroupItem;
    this.fabItemCopy = fabItemCopy;
    this.fabSelect = fabSelect;
    this.fabSort = fabSort;
    this.hsLayout = hsLayout;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.imgMore = imgMore;
    this.imgSelectAll = imgSelectAll;
    this.llSearch = llSearch;
    this.llheader = llheader;
    this.mcvDeleteItem = mcvDeleteItem;
    this.mcvMoveItem = mcvMoveItem;
    this.mcvUnSelect = mcvUnSelect;
    this.nodata = nodata;
    this.placeholder = placeholder;
    this.rvGroup = rvGroup;
    this.search = search;
    this.toolbar = toolbar;
    this.txtCurrentStoreName = txtCurrentStoreName;
    this.txtNavigatePath = txtNavigatePath;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalQty = txtTotalQty;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates. root and attachToRoot keep LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the fixed id R.layout.activity_goods.
    return ViewDataBinding.<ActivityGoodsBinding>inflateInternal(inflater, R.layout.activity_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: it uses the default component, and the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the returned tree has no parent.
    return ViewDataBinding.<ActivityGoodsBinding>inflateInternal(inflater, R.layout.activity_goods, null, false, component);
  }

  public static ActivityGoodsBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base bind returns for R.layout.activity_goods to this
    // type.
    return (ActivityGoodsBinding)bind(component, view, R.layout.activity_goods);
  }
}
