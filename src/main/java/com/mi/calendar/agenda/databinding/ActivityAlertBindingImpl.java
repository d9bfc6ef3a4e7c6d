/*
 * Concrete subclass of ActivityAlertBinding that collects its views by mapping the inflated tree
 * into a sixteen-slot array. It passes fifteen of them to the parent constructor, in an order that
 * differs from the slot order. With no variables or observed fields, invalidateAll only raises a
 * single dirty bit and schedules a rebind, and executeBindings only clears that bit.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class ActivityAlertBindingImpl extends ActivityAlertBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots 1 through 15, with slot 0 as the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(2131362822, 2);
    sViewsWithIds.put(2131362746, 3);
    sViewsWithIds.put(2131362662, 4);
    sViewsWithIds.put(2131363515, 5);
    sViewsWithIds.put(2131362766, 6);
    sViewsWithIds.put(R.id.none, 7);
    sViewsWithIds.put(2131363397, 8);
    sViewsWithIds.put(2131362073, 9);
    sViewsWithIds.put(2131362068, 10);
    sViewsWithIds.put(2131362069, 11);
    sViewsWithIds.put(2131362072, 12);
    sViewsWithIds.put(2131362071, 13);
    sViewsWithIds.put(2131362070, 14);
    sViewsWithIds.put(R.id.custom, 15);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityAlertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 16 slots, the root at 0 plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices do not follow parameter order: be410Min comes from slot 10 and be45Min from
    // slot 9, so a change to the id table above means updating these indices to match.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (Toolbar) bindings[1]
        , (View) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so hasPendingBindings returns true until executeBindings
    // runs.
    invalidateAll();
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
    // Locks on this so the read pairs with the locked writes in invalidateAll and executeBindings.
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
      // Clears the flag without writing to any view, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
