/*
 * Concrete binding for item_permission_image with no variables and no observed fields, so its only
 * state is a dirty flag. The constructor maps the one tagged view, clears its tag, records the
 * binding on the root, and calls invalidateAll; executeBindings merely resets the flag because
 * there is nothing to write into the image view.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPermissionImageBindingImpl extends ItemPermissionImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Initialised to -1 so hasPendingBindings is true until the first executeBindings; reads and
   * writes hold this object's monitor.
   */
  private long mDirtyFlags = -1L;

  public ItemPermissionImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 1 makes mapBindings collect one view, which lands in slot 0 and becomes image.
    this(bindingComponent,root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

  /**
   * Sets a nonzero flag before requestRebind so a pending rebind is visible through
   * hasPendingBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ItemPermissionImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[0]
        );
    // Removes the plain tag used to find this view during mapping; setRootTag then keeps the
    // binding under its own key.
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable ID without storing a value, as the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
