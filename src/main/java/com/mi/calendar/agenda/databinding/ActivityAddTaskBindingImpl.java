/*
 * Concrete subclass of ActivityAddTaskBinding that finds its views once, by mapping the inflated
 * tree against a table of view ids, and hands them to the parent constructor. It declares no bound
 * variables or observed fields, so the dirty flag only records whether a rebind was requested.
 * invalidateAll sets the flag and calls requestRebind, and executeBindings clears it without
 * touching any view.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityAddTaskBindingImpl extends ActivityAddTaskBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the array filled by mapBindings; slot 0 is the
    // root, and these slot numbers must match the indices read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(2131362662, 2);
    sViewsWithIds.put(2131362664, 3);
    sViewsWithIds.put(2131361942, 4);
    sViewsWithIds.put(2131362416, 5);
    sViewsWithIds.put(2131362738, 6);
    sViewsWithIds.put(2131362420, 7);
    sViewsWithIds.put(2131362737, 8);
    sViewsWithIds.put(2131363182, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * one bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 10 slots, the root at 0 plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityAddTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 passed as the local field count matches onFieldChange, which observes nothing.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (FloatingActionButton) bindings[9]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the view passed in.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is reported as set without anything being stored.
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
