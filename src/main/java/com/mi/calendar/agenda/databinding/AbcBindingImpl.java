/*
 * Concrete binding for the abc layout. mapBindings walks the inflated tree once and fills an array
 * indexed by the numbers in sViewsWithIds. The constructor then hands those views to AbcBinding.
 * The layout declares no variables, so mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class AbcBindingImpl extends AbcBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids start at
    * 1.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   @NonNull
   private final FrameLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.dayLayout, 1);
      sViewsWithIds.put(R.id.dayName, 2);
      sViewsWithIds.put(R.id.dateText, 3);
      sViewsWithIds.put(R.id.itemEventText, 4);
   }

   public AbcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 5 is the array size: the root plus the four views with ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private AbcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[3], (ConstraintLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[4]);
      // Starts with every bit set; invalidateAll at the end of the constructor replaces this with
      // the single flag and requests a rebind.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (FrameLayout)bindings[0];
      // Clears the root's tag; setRootTag then records this binding on the root view.
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      // Every read and write of mDirtyFlags happens under this object's lock; requestRebind is
      // called after the lock is released.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // No variables exist to push into views, so executing only marks the binding clean.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id without storing anything, since the layout has no variables.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never triggers a rebind.
      return false;
   }
}
