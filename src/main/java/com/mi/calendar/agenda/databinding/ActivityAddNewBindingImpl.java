/*
 * Concrete binding for activity_add_new. mapBindings fills a 44-slot array in which slots 6 to 43
 * come from sViewsWithIds. Slots 0 to 5 are not listed there and hold two containers, the two
 * shimmer layouts and the roots of two included layouts. The constructor casts each slot to the
 * type the base constructor expects, wraps included roots in their own bindings, and clears tags.
 * No variables or observables are bound, so mDirtyFlags only tracks whether a rebind is pending.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mi.calendar.agenda.R;

public class ActivityAddNewBindingImpl extends ActivityAddNewBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   @NonNull
   private final RelativeLayout mboundView0;
   @NonNull
   private final LinearLayout mboundView1;
   /**
    * Bindings for the included layouts found at slots 4 and 5; each is null when its slot was
    * empty.
    */
   @Nullable
   private final NativeHomeShimmerBinding mboundView11;
   @Nullable
   private final CustomSimmarNativeMaxMediumNewBinding mboundView2;

   static {
      sViewsWithIds.put(R.id.ll, 6);
      sViewsWithIds.put(R.id.ll_main, 7);
      sViewsWithIds.put(R.id.rlLoadAds, 8);
      sViewsWithIds.put(R.id.nativelay, 9);
      sViewsWithIds.put(R.id.flAdplaceholder, 10);
      sViewsWithIds.put(R.id.ic_close, 11);
      sViewsWithIds.put(R.id.txt_title, 12);
      sViewsWithIds.put(R.id.saveEvent, 13);
      sViewsWithIds.put(R.id.add_title, 14);
      sViewsWithIds.put(R.id.mCardAdvertiseLayout, 15);
      sViewsWithIds.put(R.id.aperoNativeAds, 16);
      sViewsWithIds.put(R.id.all_day_event_layout, 17);
      sViewsWithIds.put(R.id.all_day_event, 18);
      sViewsWithIds.put(R.id.start_event_layout, 19);
      sViewsWithIds.put(R.id.stratDate, 20);
      sViewsWithIds.put(R.id.stratTime, 21);
      sViewsWithIds.put(R.id.doted_start_time, 22);
      sViewsWithIds.put(R.id.end_event_layout, 23);
      sViewsWithIds.put(R.id.end_date, 24);
      sViewsWithIds.put(R.id.end_time, 25);
      sViewsWithIds.put(R.id.doted_endTime, 26);
      sViewsWithIds.put(R.id.repeat_EventLayout, 27);
      sViewsWithIds.put(R.id.repeatEvent, 28);
      sViewsWithIds.put(R.id.alert_event_layout, 29);
      sViewsWithIds.put(R.id.alertEvent, 30);
      sViewsWithIds.put(R.id.colorlayout, 31);
      sViewsWithIds.put(R.id.tvColor, 32);
      sViewsWithIds.put(R.id.iv_event_color, 33);
      sViewsWithIds.put(R.id.locationayout, 34);
      sViewsWithIds.put(R.id.edt_location, 35);
      sViewsWithIds.put(R.id.noteayout, 36);
      sViewsWithIds.put(R.id.edt_notes, 37);
      sViewsWithIds.put(R.id.secondAlertEventLayout, 38);
      sViewsWithIds.put(R.id.secondAlertEvent, 39);
      sViewsWithIds.put(R.id.showAsEvent_layout, 40);
      sViewsWithIds.put(R.id.showAsEvent, 41);
      sViewsWithIds.put(R.id.rlAds, 42);
      sViewsWithIds.put(R.id.adFrame, 43);
   }

   public ActivityAddNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 44 is the array size, one more than the highest slot, 43.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
   }

   private ActivityAddNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 6 is an included layout, so it is wrapped with AperoSmallNativeShimmerBinding.bind
      // instead of cast, giving null when absent. Slots 2 and 3 become mShimmerViewContainer and
      // shimmerContainerNativeNew.
      super(bindingComponent, root, 0, (FrameLayout)bindings[43], (EditText)bindings[14], (TextView)bindings[30], (LinearLayout)bindings[29], (SwitchCompat)bindings[18], (LinearLayout)bindings[17], (FrameLayout)bindings[16], (LinearLayout)bindings[31], (ImageView)bindings[26], (ImageView)bindings[22], (EditText)bindings[35], (EditText)bindings[37], (TextView)bindings[24], (LinearLayout)bindings[23], (TextView)bindings[25], (FrameLayout)bindings[10], (TextView)bindings[11], (ImageView)bindings[33], bindings[6] != null ? AperoSmallNativeShimmerBinding.bind((View)bindings[6]) : null, (LinearLayout)bindings[7], (LinearLayout)bindings[34], (LinearLayout)bindings[15], (ShimmerFrameLayout)bindings[2], (LinearLayout)bindings[9], (LinearLayout)bindings[36], (TextView)bindings[28], (LinearLayout)bindings[27], (RelativeLayout)bindings[42], (FrameLayout)bindings[8], (TextView)bindings[13], (TextView)bindings[39], (LinearLayout)bindings[38], (ShimmerFrameLayout)bindings[3], (TextView)bindings[41], (LinearLayout)bindings[40], (LinearLayout)bindings[19], (TextView)bindings[20], (TextView)bindings[21], (TextView)bindings[32], (TextView)bindings[12]);
      this.mDirtyFlags = -1L;
      // Clears tags on the views filled from slots 0 to 3, which sViewsWithIds does not list.
      this.mShimmerViewContainer.setTag((Object)null);
      this.mboundView0 = (RelativeLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (LinearLayout)bindings[1];
      this.mboundView1.setTag((Object)null);
      // Included roots get their own bindings only when their slot was filled.
      this.mboundView11 = bindings[4] != null ? NativeHomeShimmerBinding.bind((View)bindings[4]) : null;
      this.mboundView2 = bindings[5] != null ? CustomSimmarNativeMaxMediumNewBinding.bind((View)bindings[5]) : null;
      this.shimmerContainerNativeNew.setTag((Object)null);
      // setRootTag runs after every field is set, and invalidateAll comes last so the first rebind
      // sees a fully built binding.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // A single flag bit is enough because the layout binds no variables.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Returns true between invalidateAll and the next executeBindings.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Only clears the flag, since there are no expressions to evaluate.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any variable id and ignores the value.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so nothing is ever marked dirty here.
      return false;
   }
}
