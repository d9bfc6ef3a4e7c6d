/* Stand-in for the Calldorado SDK (not served by any Maven registry): an icon drawn from an icon font
 * (the font resource it is given); the stand-in's icon is the star glyph. */
package com.calldorado.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class SvgFontView extends TextView {
    public SvgFontView(Context context, int fontRes) {
        super(context);
        setTypeface(ResourcesCompat.getFont(context, fontRes));
        setText("\u2605");
        setIncludeFontPadding(false);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public void setSize(int dp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }
}
