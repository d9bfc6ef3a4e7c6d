/* Stand-in for the zhpan viewpager indicator library (not served by Maven Central): a row of dots,
   one per page of the ViewPager2 it is set up with; the current page's dot has the checked colour. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Dots sit one dot width apart. For 4 pages with width 16, the measured width is 4*16 + 3*16 = 112
 * plus padding. The registered page callback moves the checked colour.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF333333;
    private int sliderWidth = 16;
    private int sliderHeight = 16;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(int width) {
        this.sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(int height) {
        this.sliderHeight = height;
        requestLayout();
    }

    /** Accepted for the callers: the dots are drawn in one style and move without animation. */
    public void setSlideMode(int mode) {
    }

    /**
     * The style is ignored here and circles are always drawn, unlike the library, which can also
     * draw dash and rounded-bar styles.
     */
    public void setIndicatorStyle(int style) {
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : pageSize * sliderWidth + (pageSize - 1) * sliderWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(sliderWidth, sliderHeight) / 2f;
        float cy = getPaddingTop() + sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            float cx = getPaddingLeft() + i * 2 * sliderWidth + sliderWidth / 2f;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
