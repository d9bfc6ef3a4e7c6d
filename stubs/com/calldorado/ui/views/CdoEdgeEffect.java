/* Stand-in for the Calldorado SDK (not served by any Maven registry): the overscroll glow of the SDK's
 * lists, in the theme colour. */
package com.calldorado.ui.views;

import android.content.Context;
import android.widget.EdgeEffect;

import com.calldorado.CalldoradoApplication;

public class CdoEdgeEffect extends EdgeEffect {
    public CdoEdgeEffect(Context context) {
        super(context);
        setColor(CalldoradoApplication.getInstance(context).getColorCustomization().getThemeColor());
    }
}
