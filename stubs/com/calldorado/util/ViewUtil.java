/* Stand-in for the Calldorado SDK (not served by any Maven registry): view helpers. */
package com.calldorado.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** Colours the text of view and of every TextView inside it; the stand-in leaves the last flag
     * (false where it is called) unused. */
    public static void applyColor(int color, Context context, View view, boolean flag) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyColor(color, context, group.getChildAt(i), flag);
            }
        }
    }
}
