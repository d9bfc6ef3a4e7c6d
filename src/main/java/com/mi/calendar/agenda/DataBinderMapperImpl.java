/*
 * Maps layout resource ids to their ViewDataBinding classes so an inflated view can be bound.
 * getDataBinder turns the incoming id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the binding. getLayoutId runs the other way, from tag to id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. The two id tables and the
 * switch in getDataBinder must all list the same 26 layouts, so adding or removing a layout means
 * editing all three together.
 */
package com.mi.calendar.agenda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.databinding.AbcBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityAddNewBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityAddTaskBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityAfterCallFeatureBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityAlertBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityEventDetailsBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityInAppPurcheseBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityLanguagesBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityMainBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityMonthViewBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityOverlayPermissionBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityPermissionBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityPermissonBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityPrivacyPolicyActivtyBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityRepeatBindingImpl;
import com.mi.calendar.agenda.databinding.ActivitySearchBindingImpl;
import com.mi.calendar.agenda.databinding.ActivitySelectCountryBindingImpl;
import com.mi.calendar.agenda.databinding.ActivitySliderBindingImpl;
import com.mi.calendar.agenda.databinding.ActivitySplashBindingImpl;
import com.mi.calendar.agenda.databinding.ActivitySplashNewBindingImpl;
import com.mi.calendar.agenda.databinding.ActivityTaskBindingImpl;
import com.mi.calendar.agenda.databinding.AftercallScreenViewBindingImpl;
import com.mi.calendar.agenda.databinding.ItemAllEventBindingImpl;
import com.mi.calendar.agenda.databinding.ItemPermissionImageBindingImpl;
import com.mi.calendar.agenda.databinding.ListItemEventViewBindingImpl;
import com.mi.calendar.agenda.databinding.LoadFbBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 26 without gaps. Code 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads that 0 as "not one of ours".
   */
  private static final int LAYOUT_ABC = 1;

  private static final int LAYOUT_ACTIVITYADDNEW = 2;

  private static final int LAYOUT_ACTIVITYADDTASK = 3;

  private static final int LAYOUT_ACTIVITYAFTERCALLFEATURE = 4;

  private static final int LAYOUT_ACTIVITYALERT = 5;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 6;

  private static final int LAYOUT_ACTIVITYINAPPPURCHESE = 7;

  private static final int LAYOUT_ACTIVITYLANGUAGES = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMONTHVIEW = 10;

  private static final int LAYOUT_ACTIVITYOVERLAYPERMISSION = 11;

  /**
   * LAYOUT_ACTIVITYPERMISSION and LAYOUT_ACTIVITYPERMISSON are two separate layouts, each with its
   * own id, tag and binding class, so neither can be merged into the other.
   */
  private static final int LAYOUT_ACTIVITYPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYPERMISSON = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICYACTIVTY = 14;

  private static final int LAYOUT_ACTIVITYREPEAT = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 17;

  private static final int LAYOUT_ACTIVITYSLIDER = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSPLASHNEW = 20;

  private static final int LAYOUT_ACTIVITYTASK = 21;

  private static final int LAYOUT_AFTERCALLSCREENVIEW = 22;

  private static final int LAYOUT_ITEMALLEVENT = 23;

  private static final int LAYOUT_ITEMPERMISSIONIMAGE = 24;

  private static final int LAYOUT_LISTITEMEVENTVIEW = 25;

  private static final int LAYOUT_LOADFBBANNER = 26;

  /**
   * Keyed by layout resource id and valued by the local codes above. The initial capacity of 26
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each id put here must equal the id stored for the same tag in InnerLayoutIdLookup; otherwise
    // getLayoutId would return an id that getDataBinder does not recognise.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558400, LAYOUT_ABC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, LAYOUT_ACTIVITYADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, LAYOUT_ACTIVITYADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558431, LAYOUT_ACTIVITYAFTERCALLFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, LAYOUT_ACTIVITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, LAYOUT_ACTIVITYINAPPPURCHESE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, LAYOUT_ACTIVITYLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558443, LAYOUT_ACTIVITYMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558444, LAYOUT_ACTIVITYOVERLAYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558445, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558446, LAYOUT_ACTIVITYPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558448, LAYOUT_ACTIVITYPRIVACYPOLICYACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558450, LAYOUT_ACTIVITYREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558451, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558452, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558454, LAYOUT_ACTIVITYSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558455, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558457, LAYOUT_ACTIVITYSPLASHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558458, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558472, LAYOUT_AFTERCALLSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558695, LAYOUT_ITEMALLEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, LAYOUT_ITEMPERMISSIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558723, LAYOUT_LISTITEMEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558724, LAYOUT_LOADFBBANNER);
  }

  /**
   * Returns three further mappers to be consulted alongside this one: the androidx base adapters
   * mapper and two from other packages. The list is built fresh on each call, and its capacity of
   * 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    result.add(new com.pelmelix.m2sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the variable id up in InnerBrLookup. SparseArray.get gives null for any id outside 0 to
   * 3, so callers can receive null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId 2131558441 maps to code
   * 9, so the view's tag must be "layout/activity_main_0", and an ActivityMainBindingImpl is
   * returned. Any other tag throws IllegalArgumentException naming activity_main and the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the table yields 0. Unknown layouts therefore skip the tag checks
    // entirely and fall through to return null.
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts. For those, a root view with no tag is treated as
      // an error and throws, rather than giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: exact string equality between the expected
      // "layout/<name>_0" tag and the view's tag, then construction with the given component and
      // view. Calling equals on the literal keeps a tag of another type from matching.
      switch(localizedLayoutId) {
        case  LAYOUT_ABC: {
          // The expected string is the same key stored for this layout in InnerLayoutIdLookup, so
          // getLayoutId and this check agree on every tag.
          if ("layout/abc_0".equals(tag)) {
            return new AbcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for abc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEW: {
          if ("layout/activity_add_new_0".equals(tag)) {
            return new ActivityAddNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTASK: {
          if ("layout/activity_add_task_0".equals(tag)) {
            return new ActivityAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERCALLFEATURE: {
          if ("layout/activity_after_call_feature_0".equals(tag)) {
            return new ActivityAfterCallFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_call_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALERT: {
          if ("layout/activity_alert_0".equals(tag)) {
            return new ActivityAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAILS: {
          if ("layout/activity_event_details_0".equals(tag)) {
            return new ActivityEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPPURCHESE: {
          if ("layout/activity_in_app_purchese_0".equals(tag)) {
            return new ActivityInAppPurcheseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_purchese is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGES: {
          if ("layout/activity_languages_0".equals(tag)) {
            return new ActivityLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHVIEW: {
          if ("layout/activity_month_view_0".equals(tag)) {
            return new ActivityMonthViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_month_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYPERMISSION: {
          if ("layout/activity_overlay_permission_0".equals(tag)) {
            return new ActivityOverlayPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        // The tag and binding class keep the "permisson" spelling of their layout. This case is
        // distinct from LAYOUT_ACTIVITYPERMISSION above.
        case  LAYOUT_ACTIVITYPERMISSON: {
          if ("layout/activity_permisson_0".equals(tag)) {
            return new ActivityPermissonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permisson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICYACTIVTY: {
          if ("layout/activity_privacy_policy_activty_0".equals(tag)) {
            return new ActivityPrivacyPolicyActivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy_activty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPEAT: {
          if ("layout/activity_repeat_0".equals(tag)) {
            return new ActivityRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
          if ("layout/activity_select_country_0".equals(tag)) {
            return new ActivitySelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLIDER: {
          if ("layout/activity_slider_0".equals(tag)) {
            return new ActivitySliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHNEW: {
          if ("layout/activity_splash_new_0".equals(tag)) {
            return new ActivitySplashNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCALLSCREENVIEW: {
          if ("layout/aftercall_screen_view_0".equals(tag)) {
            return new AftercallScreenViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aftercall_screen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLEVENT: {
          if ("layout/item_all_event_0".equals(tag)) {
            return new ItemAllEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONIMAGE: {
          if ("layout/item_permission_image_0".equals(tag)) {
            return new ItemPermissionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENTVIEW: {
          if ("layout/list_item_event_view_0".equals(tag)) {
            return new ListItemEventViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event_view is invalid. Received: " + tag);
        }
        // This is the last of the 26 codes; every case before it either returns a binding or
        // throws.
        case  LAYOUT_LOADFBBANNER: {
          if ("layout/load_fb_banner_0".equals(tag)) {
            return new LoadFbBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_fb_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each local code from 1
    // to 26 has a case that returns or throws.
    return null;
  }

  /**
   * Inverse lookup, from a view tag to the layout resource id. A null tag, or a tag not in
   * InnerLayoutIdLookup, gives 0 instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key makes get return null. That null is turned into 0 here, so no unboxing
    // NullPointerException is thrown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant that returns null for every input. A null or empty array returns at once.
   * For a known layout, only the first view's tag is checked, and the method throws if that view
   * has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; any later entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tag-to-id table read by getLayoutId. Its 26 pairs mirror INTERNAL_LAYOUT_ID_LOOKUP in reverse,
   * and its tag strings are the ones getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/abc_0", 2131558400);
      sKeys.put("layout/activity_add_new_0", 2131558429);
      sKeys.put("layout/activity_add_task_0", 2131558430);
      sKeys.put("layout/activity_after_call_feature_0", 2131558431);
      sKeys.put("layout/activity_alert_0", 2131558432);
      sKeys.put("layout/activity_event_details_0", 2131558437);
      sKeys.put("layout/activity_in_app_purchese_0", 2131558438);
      sKeys.put("layout/activity_languages_0", 2131558439);
      sKeys.put("layout/activity_main_0", 2131558441);
      sKeys.put("layout/activity_month_view_0", 2131558443);
      sKeys.put("layout/activity_overlay_permission_0", 2131558444);
      sKeys.put("layout/activity_permission_0", 2131558445);
      sKeys.put("layout/activity_permisson_0", 2131558446);
      sKeys.put("layout/activity_privacy_policy_activty_0", 2131558448);
      sKeys.put("layout/activity_repeat_0", 2131558450);
      sKeys.put("layout/activity_search_0", 2131558451);
      sKeys.put("layout/activity_select_country_0", 2131558452);
      sKeys.put("layout/activity_slider_0", 2131558454);
      sKeys.put("layout/activity_splash_0", 2131558455);
      sKeys.put("layout/activity_splash_new_0", 2131558457);
      sKeys.put("layout/activity_task_0", 2131558458);
      sKeys.put("layout/aftercall_screen_view_0", 2131558472);
      sKeys.put("layout/item_all_event_0", 2131558695);
      sKeys.put("layout/item_permission_image_0", 2131558703);
      sKeys.put("layout/list_item_event_view_0", 2131558723);
      sKeys.put("layout/load_fb_banner_0", 2131558724);
    }
  }

  /**
   * Binding variable names indexed by their integer ids 0 to 3, read by convertBrIdToString. The
   * capacity of 4 matches the four puts below.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "includingz");
      sKeys.put(2, "includus");
      sKeys.put(3, "onClickClass");
    }
  }
}
