/*
 * Builds the concrete binding by mapping the layout's views into an array, picking out each typed
 * view by slot index, and keeping a dirty-flag word that the base class checks before rebinding.
 * The layout has no variables or observed fields. Setting a variable or a field change does
 * nothing, and executeBindings only clears the flags.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public class ActivityPrivacyPolicyActivtyBindingImpl extends ActivityPrivacyPolicyActivtyBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the boundViews array; slot 0 is the root and is not listed, so
     * slots 1 to 13 fill an array of 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362151, 1);
        sViewsWithIds.put(2131361825, 2);
        sViewsWithIds.put(2131362825, 3);
        sViewsWithIds.put(2131363263, 4);
        sViewsWithIds.put(2131363126, 5);
        sViewsWithIds.put(2131363095, 6);
        sViewsWithIds.put(2131362288, 7);
        sViewsWithIds.put(2131363433, 8);
        sViewsWithIds.put(2131362109, 9);
        sViewsWithIds.put(2131362827, 10);
        sViewsWithIds.put(2131362676, 11);
        sViewsWithIds.put(2131362123, 12);
        sViewsWithIds.put(2131363482, 13);
    }

    /**
     * With zero observed fields passed to the base class, no field change leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityPrivacyPolicyActivtyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPrivacyPolicyActivtyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Example: the first id put in the table lands in slot 1, which is cast to RelativeLayout
        // and passed as callerOptLay; slot 2 becomes SplashTextview. If a view's type in the
        // layout changes without updating these casts, a ClassCastException is thrown.
        super(dataBindingComponent, view, 0, (TextView) boundViews[2], (AppCompatButton) boundViews[9], (AppCompatButton) boundViews[12], (RelativeLayout) boundViews[1], (CheckBox) boundViews[7], (SliderView) boundViews[11], (LinearLayout) boundViews[3], (LinearLayout) boundViews[10], (LinearLayout) boundViews[6], (LinearLayout) boundViews[5], (ImageView) boundViews[4], (TextView) boundViews[8], (TextView) boundViews[13]);
        // -1 sets every flag bit until invalidateAll below narrows it to the single bit in use.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) boundViews[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings and executeBindings read and write the same word under this lock;
            // requestRebind is called outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here because there are no variables to push into views.
            this.mDirtyFlags = 0;
        }
    }
}
