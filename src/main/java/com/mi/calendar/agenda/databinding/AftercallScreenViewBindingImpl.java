/*
 * Concrete binding that maps fifty view ids to slots 1 to 50 of a 51-slot array. It casts each
 * slot to the parent field of matching type and keeps slot 0 as its own root LinearLayout. Slots
 * come in five blocks of ten, one per set, so each kind of view sits at the same offset in every
 * block. There are no variables or observed fields, so rebinding only moves mDirtyFlags between 1
 * after invalidateAll and 0 after executeBindings.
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

public class AftercallScreenViewBindingImpl extends AftercallScreenViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so hasPendingBindings is true from the start; the constructor then sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0, held here because the parent declares no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // First block uses slots 1 to 10. Later blocks start at 11, 21, 31 and 41.
        sViewsWithIds.put(2131362341, 1);
        sViewsWithIds.put(2131362842, 2);
        sViewsWithIds.put(2131363458, 3);
        sViewsWithIds.put(2131363463, 4);
        sViewsWithIds.put(2131363494, 5);
        sViewsWithIds.put(2131362849, 6);
        sViewsWithIds.put(2131362077, 7);
        sViewsWithIds.put(2131363475, 8);
        sViewsWithIds.put(2131363483, 9);
        sViewsWithIds.put(2131363469, 10);
        // Each id here sits ten slots above its first-block counterpart. For example, slot 13
        // becomes txtDate1 just as slot 3 becomes txtDate.
        sViewsWithIds.put(2131362342, 11);
        sViewsWithIds.put(2131362843, 12);
        sViewsWithIds.put(2131363459, 13);
        sViewsWithIds.put(2131363464, 14);
        sViewsWithIds.put(2131363495, 15);
        sViewsWithIds.put(2131362850, 16);
        sViewsWithIds.put(2131362078, 17);
        sViewsWithIds.put(2131363476, 18);
        sViewsWithIds.put(2131363484, 19);
        sViewsWithIds.put(2131363470, 20);
        sViewsWithIds.put(2131362343, 21);
        sViewsWithIds.put(2131362844, 22);
        sViewsWithIds.put(2131363460, 23);
        sViewsWithIds.put(2131363465, 24);
        sViewsWithIds.put(2131363496, 25);
        sViewsWithIds.put(2131362851, 26);
        sViewsWithIds.put(2131362079, 27);
        sViewsWithIds.put(2131363477, 28);
        sViewsWithIds.put(2131363485, 29);
        sViewsWithIds.put(2131363471, 30);
        sViewsWithIds.put(2131362344, 31);
        sViewsWithIds.put(2131362845, 32);
        sViewsWithIds.put(2131363461, 33);
        sViewsWithIds.put(2131363466, 34);
        sViewsWithIds.put(2131363497, 35);
        sViewsWithIds.put(2131362852, 36);
        sViewsWithIds.put(2131362080, 37);
        sViewsWithIds.put(2131363478, 38);
        sViewsWithIds.put(2131363486, 39);
        sViewsWithIds.put(2131363472, 40);
        sViewsWithIds.put(2131362345, 41);
        sViewsWithIds.put(2131362846, 42);
        sViewsWithIds.put(2131363462, 43);
        sViewsWithIds.put(2131363467, 44);
        sViewsWithIds.put(2131363498, 45);
        sViewsWithIds.put(2131362853, 46);
        sViewsWithIds.put(2131362081, 47);
        sViewsWithIds.put(2131363479, 48);
        sViewsWithIds.put(2131363487, 49);
        sViewsWithIds.put(2131363473, 50);
    }

    public AftercallScreenViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots: slot 0 for the root plus the fifty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private AftercallScreenViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Offsets within a block are: 1 contentLay, 2 loutDate, 3 txtDate, 4 txtDay, 5 txtYear, 6
        // loutMain, 7 bgLineColor, 8 txtEventName, 9 txtStarTime, 10 txtEndTime. Block k adds 10k,
        // so txtDay3 comes from bindings[34].
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[37]
            , (TextView) bindings[47]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[41]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[46]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[33]
            , (TextView) bindings[43]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[24]
            , (TextView) bindings[34]
            , (TextView) bindings[44]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[40]
            , (TextView) bindings[50]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[28]
            , (TextView) bindings[38]
            , (TextView) bindings[48]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[39]
            , (TextView) bindings[49]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[35]
            , (TextView) bindings[45]
            );
        // Slot 0 is cast to LinearLayout and its tag cleared before setRootTag links the root to
        // this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling is left to the base class; executeBindings later clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether 1 or the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value, since there is no field to hold it.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
