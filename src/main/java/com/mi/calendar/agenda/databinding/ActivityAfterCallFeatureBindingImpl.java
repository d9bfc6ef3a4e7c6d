/*
 * Concrete subclass of ActivityAfterCallFeatureBinding that maps the inflated tree into a
 * seven-slot array and passes five of those views to the parent. From slot 1 it also binds an
 * included permission layout, after checking that the layout's required children exist. No
 * variables or observed fields are declared, so the dirty flag only tracks whether a rebind was
 * requested, and executeBindings just clears it.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

public class ActivityAfterCallFeatureBindingImpl extends ActivityAfterCallFeatureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 2 through 6; slot 0 is the root, and slot 1 has no id entry here, yet the
    // constructor reads slot 1 and copes with it being null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362822, 2);
    sViewsWithIds.put(2131361948, 3);
    sViewsWithIds.put(2131363305, 4);
    sViewsWithIds.put(2131361947, 5);
    sViewsWithIds.put(2131362051, 6);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Null whenever slot 1 of the bindings array holds nothing.
   */
  @Nullable
  private final AllowPermissionViewBinding allowPermissionBinding;

  private long mDirtyFlags = -1L;

  public ActivityAfterCallFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAfterCallFeatureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (CardView) bindings[3]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        , (SwitchCompat) bindings[4]
        );
    Object permissionView = bindings[1];
    // Checks only a non-null slot-1 view; a view that is present but missing any required child
    // makes construction fail with a NullPointerException.
    this.allowPermissionBinding = (permissionView != null) ? bindAllowPermissionView((View) permissionView) : null;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Binds the included permission layout, failing if one of its required child views is missing.
  private static AllowPermissionViewBinding bindAllowPermissionView(View root) {
    // missingId always holds the id about to be checked, so on a failed lookup the message names
    // that id; for example, if the first two children exist but the third does not, missingId is
    // 2131363072 at the throw.
    int missingId = 2131362105;
    if (ViewBindings.findChildViewById(root, 2131362105) != null) {
      missingId = 2131362110;
      if (ViewBindings.findChildViewById(root, 2131362110) != null) {
        missingId = 2131363072;
        if (ViewBindings.findChildViewById(root, 2131363072) != null) {
          // Requires the included root to be a LinearLayout; otherwise the cast throws
          // ClassCastException before the last two checks.
          LinearLayout permissionLayout = (LinearLayout) root;
          missingId = 2131363095;
          if (ViewBindings.findChildViewById(root, 2131363095) != null) {
            missingId = 2131363126;
            if (ViewBindings.findChildViewById(root, 2131363126) != null) {
              return new AllowPermissionViewBinding();
            }
          }
        }
      }
    }
    // Turns the failing id into its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
