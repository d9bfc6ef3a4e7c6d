/* Stand-in for the Calldorado SDK (not served by any Maven registry): a row of five star images, the
 * "on" image for each whole star of the rating and the "off" image for the rest. */
package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomRatingBar extends LinearLayout {
    private int starPadding;
    private Bitmap starOn;
    private Bitmap starOff;
    /** Stars to show on (0 until a caller sets it). */
    public float rating;

    public CustomRatingBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
    }

    public void setStarOnResource(Bitmap starOn) {
        this.starOn = starOn;
    }

    public void setStarOffResource(Bitmap starOff) {
        this.starOff = starOff;
    }

    /** A display-only bar takes no touches. */
    public void setOnlyForDisplay(boolean onlyForDisplay) {
        setClickable(!onlyForDisplay);
    }

    /** The stand-in draws whole stars only: the rating is rounded to a whole number. */
    public void setHalfStars(boolean halfStars) {
    }

    public void initStars() {
        removeAllViews();
        int on = Math.round(rating);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setPadding(starPadding, 0, starPadding, 0);
            star.setImageBitmap(i < on ? starOn : starOff);
            addView(star);
        }
    }
}
