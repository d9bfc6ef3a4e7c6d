/*
 * Draws a tinted divider line along the bottom of each visible RecyclerView item. The drawable is
 * tinted with the theme colour once in the constructor and reused every frame, with onDraw only
 * moving its bounds for each child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.util.ViewUtil;
import com.mi.calendar.agenda.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final Rect bounds = new Rect();

    public DividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.cdo_divider);
        ViewUtil.setDrawableColor(divider, CalldoradoApplication.getInstance(context).getColorCustomization().getThemeColor());
        // Alpha 30 out of 255 leaves the divider about 12% opaque.
        divider.setAlpha(30);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;

        // When the list clips to its padding, dividers stay inside the padded area; otherwise they
        // span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(
                    left,
                    parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the line with an item while it animates; with
            // bounds.bottom 300, translation 0 and an intrinsic height of 2, it covers 298 to 300,
            // inside the item's own area because no item offsets are reserved.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);

            divider.draw(canvas);
        }
    }
}
