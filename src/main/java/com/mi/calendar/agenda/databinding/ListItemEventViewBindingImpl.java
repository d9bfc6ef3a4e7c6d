/*
 * Binds the event list item layout: the constructor maps nine views from the inflated hierarchy,
 * passes eight of them to the parent binding and keeps the root itself. The layout has no
 * variables or observed fields, so the dirty flag is the only state. The constructor and
 * invalidateAll set that flag, and executeBindings only clears it.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class ListItemEventViewBindingImpl extends ListItemEventViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Index 0 of the mapped array is the root, and the eight ids here take indices 1 to 8,
        // which is why mapBindings is asked for nine entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sViewsWithIds.put(R.id.llItemColor, 1);
        sViewsWithIds.put(R.id.mMonthDate, 2);
        sViewsWithIds.put(R.id.starIcon, 3);
        sViewsWithIds.put(R.id.llItemMain1, 4);
        sViewsWithIds.put(R.id.birthdayIcon, 5);
        sViewsWithIds.put(R.id.mTitle, 6);
        sViewsWithIds.put(R.id.monthSelectedTime, 7);
        sViewsWithIds.put(R.id.fesDate, 8);
    }

    public ListItemEventViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ListItemEventViewBindingImpl(
            DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The views are passed in the parent's parameter order, not array order: index 5
        // (birthdayIcon) first, then 2, 6, 1, 4, 3, 8 and 7. The 0 is the count of observed
        // fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[5], (TextView) objArr[2],
                (TextView) objArr[6], (LinearLayout) objArr[1], (LinearLayout) objArr[4],
                (LinearLayout) objArr[3], (TextView) objArr[8], (TextView) objArr[7]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so it can be found from that view later.
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        // invalidateAll replaces the starting -1 with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
