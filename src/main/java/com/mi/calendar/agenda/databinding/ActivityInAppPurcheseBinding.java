/*
 * Exposes the purchase screen's views as typed fields, and the header comes as a nested
 * PhHeaderBinding rather than a raw view. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call into ViewDataBinding with one shared integer constant, and the concrete subclass supplies
 * the views to the constructor.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInAppPurcheseBinding extends ViewDataBinding {
  @NonNull
  public final PhHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView startLikeProPremiumPurchaseButton;

  @NonNull
  public final TextView startLikeProPremiumSubscriptionInfo;

  @NonNull
  public final TextView startLikeProPriceText;

  @NonNull
  public final TextView startLikeProTermsText;

  @NonNull
  public final TextView startLikeProTryLimitedButton;

  @NonNull
  public final TextView tvRestore;

  /**
   * The header arrives already wrapped as its own binding, so its inner views are fields of that
   * object, not of this class. The remaining arguments are stored exactly as given.
   */
  public ActivityInAppPurcheseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhHeaderBinding headerLayout, ImageView ivClose, TextView startLikeProPremiumPurchaseButton,
      TextView startLikeProPremiumSubscriptionInfo, TextView startLikeProPriceText,
      TextView startLikeProTermsText, TextView startLikeProTryLimitedButton, TextView tvRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivClose = ivClose;
    this.startLikeProPremiumPurchaseButton = startLikeProPremiumPurchaseButton;
    this.startLikeProPremiumSubscriptionInfo = startLikeProPremiumSubscriptionInfo;
    this.startLikeProPriceText = startLikeProPriceText;
    this.startLikeProTermsText = startLikeProTermsText;
    this.startLikeProTryLimitedButton = startLikeProTryLimitedButton;
    this.tvRestore = tvRestore;
  }

  @NonNull
  public static ActivityInAppPurcheseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views are added to root or only take layout parameters
    // from it; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInAppPurcheseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInAppPurcheseBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInAppPurcheseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three deprecated forms use this same constant, which keeps inflate and bind tied to one
    // layout.
    return ViewDataBinding.<ActivityInAppPurcheseBinding>inflateInternal(inflater, 2131558438, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInAppPurcheseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInAppPurcheseBinding>inflateInternal(inflater, 2131558438, null, false, component);
  }

  @Deprecated
  public static ActivityInAppPurcheseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInAppPurcheseBinding)bind(component, view, 2131558438);
  }
}
