/*
 * Builds a frame that fills its parent and holds one 50 dp square ImageView showing a bitmap
 * rendered from a padded SvgFontView glyph with a background resource; the glyph view itself never
 * joins the hierarchy, only its bitmap does.
 */
package com.calldorado.badge;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

/**
 * A class for creating a badge close view.
 */
public class CloseView extends FrameLayout {

    /**
     * Instantiates a new Close view.
     *
     * @param context the context
     */
    public CloseView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(CustomizationUtil.dpToPx(context, 50), CustomizationUtil.dpToPx(context, 50)));
        imageView.setId(1004);
        int margin = CustomizationUtil.dpToPx(context, 5);
        // Padding of 5 dp on each side leaves the drawn bitmap a 40 dp box inside the 50 dp view.
        imageView.setPadding(margin, margin, margin, margin);

        SvgFontView closeBackground = new SvgFontView(context, 2131296316);
        int outerPadding = CustomizationUtil.dpToPx(context, 2);
        closeBackground.setBackgroundResource(2131231037);
        closeBackground.setPadding(outerPadding, outerPadding, outerPadding, outerPadding);

        // The bitmap is taken once, at construction, so later changes to closeBackground do not
        // change what the ImageView shows.
        Bitmap bm = ViewUtil.viewToBitmap(closeBackground);
        imageView.setImageBitmap(bm);

        addView(imageView);
    }
}
