/*
 * Abstract binding base for a layout whose views repeat in five parallel sets. Each set has one
 * RelativeLayout (contentLay), two LinearLayouts (loutDate and loutMain) and seven TextViews:
 * bgLineColor, txtDate, txtDay, txtEndTime, txtEventName, txtStarTime and txtYear. The first set
 * has no suffix and the rest use 1 to 4. A subclass locates all fifty views and passes them to the
 * constructor, which only stores them. The static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout resource id,
 * filling in DataBindingUtil.getDefaultComponent when no component is passed.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AftercallScreenViewBinding extends ViewDataBinding {
  /**
   * bgLineColor is a TextView reference. The field with suffix N belongs to the same set as
   * contentLayN, loutDateN and every other field ending in N.
   */
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final TextView bgLineColor1;

  @NonNull
  public final TextView bgLineColor2;

  @NonNull
  public final TextView bgLineColor3;

  @NonNull
  public final TextView bgLineColor4;

  /**
   * The suffix-less contentLay belongs to the first set. contentLay1 to contentLay4 hold the
   * matching RelativeLayout of the other four sets.
   */
  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final RelativeLayout contentLay1;

  @NonNull
  public final RelativeLayout contentLay2;

  @NonNull
  public final RelativeLayout contentLay3;

  @NonNull
  public final RelativeLayout contentLay4;

  /**
   * One loutDate and one loutMain LinearLayout exist per set, both filled by the subclass from
   * separate slots.
   */
  @NonNull
  public final LinearLayout loutDate;

  @NonNull
  public final LinearLayout loutDate1;

  @NonNull
  public final LinearLayout loutDate2;

  @NonNull
  public final LinearLayout loutDate3;

  @NonNull
  public final LinearLayout loutDate4;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final LinearLayout loutMain1;

  @NonNull
  public final LinearLayout loutMain2;

  @NonNull
  public final LinearLayout loutMain3;

  @NonNull
  public final LinearLayout loutMain4;

  /**
   * Starts the seven TextView kinds, each declared five times in a row, suffix-less first and then
   * 1 to 4.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDate2;

  @NonNull
  public final TextView txtDate3;

  @NonNull
  public final TextView txtDate4;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEndTime1;

  @NonNull
  public final TextView txtEndTime2;

  @NonNull
  public final TextView txtEndTime3;

  @NonNull
  public final TextView txtEndTime4;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventName1;

  @NonNull
  public final TextView txtEventName2;

  @NonNull
  public final TextView txtEventName3;

  @NonNull
  public final TextView txtEventName4;

  @NonNull
  public final TextView txtStarTime;

  @NonNull
  public final TextView txtStarTime1;

  @NonNull
  public final TextView txtStarTime2;

  @NonNull
  public final TextView txtStarTime3;

  @NonNull
  public final TextView txtStarTime4;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView txtYear1;

  @NonNull
  public final TextView txtYear2;

  @NonNull
  public final TextView txtYear3;

  @NonNull
  public final TextView txtYear4;

  /**
   * Takes all fifty views in field order: five bgLineColor, five contentLay, five loutDate, five
   * loutMain, then five of each TextView kind. Swapping two arguments of the same type would still
   * compile but would store the views in the wrong fields.
   */
  public AftercallScreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgLineColor, TextView bgLineColor1, TextView bgLineColor2, TextView bgLineColor3,
      TextView bgLineColor4, RelativeLayout contentLay, RelativeLayout contentLay1,
      RelativeLayout contentLay2, RelativeLayout contentLay3, RelativeLayout contentLay4,
      LinearLayout loutDate, LinearLayout loutDate1, LinearLayout loutDate2, LinearLayout loutDate3,
      LinearLayout loutDate4, LinearLayout loutMain, LinearLayout loutMain1,
      LinearLayout loutMain2, LinearLayout loutMain3, LinearLayout loutMain4, TextView txtDate,
      TextView txtDate1, TextView txtDate2, TextView txtDate3, TextView txtDate4, TextView txtDay,
      TextView txtDay1, TextView txtDay2, TextView txtDay3, TextView txtDay4, TextView txtEndTime,
      TextView txtEndTime1, TextView txtEndTime2, TextView txtEndTime3, TextView txtEndTime4,
      TextView txtEventName, TextView txtEventName1, TextView txtEventName2,
      TextView txtEventName3, TextView txtEventName4, TextView txtStarTime, TextView txtStarTime1,
      TextView txtStarTime2, TextView txtStarTime3, TextView txtStarTime4, TextView txtYear,
      TextView txtYear1, TextView txtYear2, TextView txtYear3, TextView txtYear4) {
    // Passes the count of observed fields to the base class; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.bgLineColor1 = bgLineColor1;
    this.bgLineColor2 = bgLineColor2;
    this.bgLineColor3 = bgLineColor3;
    this.bgLineColor4 = bgLineColor4;
    this.contentLay = contentLay;
    this.contentLay1 = contentLay1;
    this.contentLay2 = contentLay2;
    this.contentLay3 = contentLay3;
    this.contentLay4 = contentLay4;
    this.loutDate = loutDate;
    this.loutDate1 = loutDate1;
    this.loutDate2 = loutDate2;
    this.loutDate3 = loutDate3;
    this.loutDate4 = loutDate4;
    this.loutMain = loutMain;
    this.loutMain1 = loutMain1;
    this.loutMain2 = loutMain2;
    this.loutMain3 = loutMain3;
    this.loutMain4 = loutMain4;
    this.txtDate = txtDate;
    this.txtDate1 = txtDate1;
    this.txtDate2 = txtDate2;
    this.txtDate3 = txtDate3;
    this.txtDate4 = txtDate4;
    this.txtDay = txtDay;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtEndTime = txtEndTime;
    this.txtEndTime1 = txtEndTime1;
    this.txtEndTime2 = txtEndTime2;
    this.txtEndTime3 = txtEndTime3;
    this.txtEndTime4 = txtEndTime4;
    this.txtEventName = txtEventName;
    this.txtEventName1 = txtEventName1;
    this.txtEventName2 = txtEventName2;
    this.txtEventName3 = txtEventName3;
    this.txtEventName4 = txtEventName4;
    this.txtStarTime = txtStarTime;
    this.txtStarTime1 = txtStarTime1;
    this.txtStarTime2 = txtStarTime2;
    this.txtStarTime3 = txtStarTime3;
    this.txtStarTime4 = txtStarTime4;
    this.txtYear = txtYear;
    this.txtYear1 = txtYear1;
    this.txtYear2 = txtYear2;
    this.txtYear3 = txtYear3;
    this.txtYear4 = txtYear4;
  }

  @NonNull
  public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The four-argument overload then inflates into root,
    // attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AftercallScreenViewBinding>inflateInternal(inflater, 2131558472, root, attachToRoot, component);
  }

  @NonNull
  public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AftercallScreenViewBinding>inflateInternal(inflater, 2131558472, null, false, component);
  }

  public static AftercallScreenViewBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AftercallScreenViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type to create, and the result is cast to this class.
    return (AftercallScreenViewBinding)bind(component, view, 2131558472);
  }
}
