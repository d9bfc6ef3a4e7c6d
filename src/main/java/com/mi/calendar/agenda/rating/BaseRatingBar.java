/*
 * Custom view that draws five stars side by side and lets the user set a whole-star rating by
 * touch. The constructor turns star size and gap from dp into pixels and loads the two paint
 * colours, and onMeasure sizes the view from those values. onDraw rebuilds one shared Path per
 * star through buildStar and fills the first round(rating) stars. Touches map the x position to a
 * star index and go through setRating, which clamps the value, redraws and notifies the listener
 * only on a change.
 */
package com.mi.calendar.agenda.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mi.calendar.agenda.R;

/**
 * A plain bar of five stars. A tap or drag selects the star under the finger, and every change of
 * the rating goes to the OnRatingChangeListener.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int NUM_STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starPadding;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Each star is 40 dp and each gap 6 dp; at density 2 that is 80 px and 12 px.
        starSize = 40 * density;
        starPadding = 6 * density;
        filledPaint.setColor(ContextCompat.getColor(context, R.color.home_star_filled));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.home_star_empty));
        setClickable(true);
    }

    /** Clamped to 0..5; the listener hears of it only when the value changes. */
    public void setRating(float newRating) {
        newRating = Math.max(0f, Math.min(NUM_STARS, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and six gaps, one before each star and one after the last. At density 2 the
        // width is 5*80 + 6*12 = 472 px plus the horizontal padding.
        int width = (int) (NUM_STARS * starSize + (NUM_STARS + 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (starSize + 2 * starPadding) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop() + starPadding;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + starPadding + i * (starSize + starPadding);
            buildStar(left, top);
            // Math.round means a rating of 2.5 fills three stars and 2.4 fills two.
            canvas.drawPath(starPath, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // Inner vertices sit at 40% of the outer radius, which sets how thin the star's points
        // are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so the first, outer point is
            // straight up on screen; even indices are tips, odd ones the notches between them.
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns a slot of starSize + starPadding, and ceil turns the slot into a
            // 1-based star. With 80 px stars and 12 px gaps, x = 100 gives ceil(1.09) = 2. A touch
            // at or left of the padding gives 0 or less and is raised to 1, and one past the end
            // is held at 5, so a touch never clears the rating.
            int star = (int) Math.ceil(x / (starSize + starPadding));
            setRating(Math.max(1, Math.min(NUM_STARS, star)));
            if (action == MotionEvent.ACTION_UP) {
                // The finished gesture is reported as a click, so click listeners and
                // accessibility services see it.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
