/*
 * Binds the languages screen's inflated view tree to typed fields. The constructor has mapBindings
 * collect views into an 8-slot array, using the view IDs listed in sViewsWithIds, and passes typed
 * slots to the superclass. Slot 2 holds an included layout, which bindNativeAdShimmerBig wraps in
 * a NativeAdShimmerBigBinding or rejects with an exception. No variables or observed fields are
 * declared, so the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the instance lock.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mi.calendar.agenda.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ActivityLanguagesBindingImpl extends ActivityLanguagesBinding  {

    /**
     * Always null, so mapBindings gets no include table; slot 2 is found by its view ID and
     * wrapped by bindNativeAdShimmerBig instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are indexes into the bindings array; slots 0 and 1 have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362778, 2);
        sViewsWithIds.put(2131362796, 3);
        sViewsWithIds.put(2131362959, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(2131362454, 6);
        sViewsWithIds.put(2131362768, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must exceed the highest slot index used, 7, or reading bindings[7] below
        // would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; arguments must follow the superclass constructor's parameter order, so
        // slot 1 becomes layoutAdNative.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , bindNativeAdShimmerBig(bindings[2])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slots 0 and 1 are not in sViewsWithIds; their tags are cleared once mapping is done.
        this.layoutAdNative.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included shimmer layout; every required child view must be present.
    @Nullable
    private static NativeAdShimmerBigBinding bindNativeAdShimmerBig(@Nullable Object included) {
        // An empty slot skips every check and returns null at the end.
        if (included != null) {
            View includedRoot = (View) included;
            // id always holds the ID being checked, so when a lookup fails and control falls out
            // of the nesting it names the first missing view; for example, if the fourth lookup
            // fails, id still holds the value assigned just before that lookup.
            int id = 2131361916;
            if ((AppCompatTextView) ViewBindings.findChildViewById(includedRoot, 2131361916) != null) {
                id = 2131361918;
                View firstView = ViewBindings.findChildViewById(includedRoot, 2131361918);
                if (firstView != null) {
                    id = 2131361911;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(includedRoot, 2131361911) != null) {
                        id = 2131361920;
                        View secondView = ViewBindings.findChildViewById(includedRoot, 2131361920);
                        if (secondView != null) {
                            id = 2131361930;
                            View thirdView = ViewBindings.findChildViewById(includedRoot, 2131361930);
                            if (thirdView != null) {
                                id = 2131362145;
                                if ((ImageView) ViewBindings.findChildViewById(includedRoot, 2131362145) != null) {
                                    id = 2131362774;
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(includedRoot, 2131362774) != null) {
                                        id = 2131362786;
                                        if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, 2131362786) != null) {
                                            // This cast throws ClassCastException if the include's
                                            // root is not a ShimmerFrameLayout; it runs only after
                                            // eight child lookups have succeeded.
                                            ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) includedRoot;
                                            id = 2131363345;
                                            if ((TextView) ViewBindings.findChildViewById(includedRoot, 2131363345) != null) {
                                                // The root and three of the checked views are kept;
                                                // the others are checked for presence but not stored.
                                                return new NativeAdShimmerBigBinding(shimmerRoot, firstView, secondView, thirdView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns id into a
            // readable name for the exception message.
            String resourceName = includedRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        // One flag bit is enough because there are no variables; the write is locked, and
        // requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
        // With no bound expressions this only clears the pending state, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
