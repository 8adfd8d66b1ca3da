/*
 * Holds references to the activity_terms_services views: a LinearLayout and four MaterialCardView
 * fields. There are no variables or included bindings, so the class only supplies views. Instances
 * come from inflate or bind through the ViewDataBinding base, which resolves each view before the
 * constructor stores it.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;

public abstract class ActivityTermsServicesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView addeptContinue;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final MaterialCardView tvAgreement;

  @NonNull
  public final MaterialCardView tvPrivacyPolicy;

  @NonNull
  public final MaterialCardView tvTerms;

  protected ActivityTermsServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView addeptContinue, LinearLayout ll1,
      MaterialCardView tvAgreement, MaterialCardView tvPrivacyPolicy, MaterialCardView tvTerms) {
    // The views arrive already resolved. The local field count comes from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.addeptContinue = addeptContinue;
    this.ll1 = ll1;
    this.tvAgreement = tvAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityTermsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root lends layout parameters, and attachToRoot decides whether
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTermsServicesBinding)ViewDataBinding.<ActivityTermsServicesBinding>inflateInternal(inflater, R.layout.activity_terms_services, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must attach.
    return (ActivityTermsServicesBinding)ViewDataBinding.<ActivityTermsServicesBinding>inflateInternal(inflater, R.layout.activity_terms_services, null, false, component);
  }

  public static ActivityTermsServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_terms_services.
    return (ActivityTermsServicesBinding)bind(component, view, R.layout.activity_terms_services);
  }
}
