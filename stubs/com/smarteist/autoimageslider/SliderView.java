/* Stand-in for the smarteist Android-Image-Slider library (not served by Maven Central): a frame that
   shows one page of its adapter at a time and, while auto-cycling, moves to the next page every
   scroll interval (direction 0 forward, 1 back, 2 back and forth). */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pages are rebuilt on each move: showPage drops the current view and has the adapter create and
 * bind a new holder. The cycle runnable reposts itself on the main looper until stopAutoCycle or
 * detachment clears it.
 */
public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter adapter;
    private int position;
    private int direction;
    private boolean forward = true;
    private int scrollTimeInSec = 2;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!cycling) {
                return;
            }
            int count = adapter == null ? 0 : adapter.c();
            if (count > 1) {
                if (direction == 1 || (direction == 2 && !forward)) {
                    position = (position - 1 + count) % count;
                } else {
                    position = (position + 1) % count;
                }
                if (direction == 2 && (position == 0 || position == count - 1)) {
                    forward = !forward;
                }
                showPage();
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        removeAllViews();
        if (adapter == null || adapter.c() == 0) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.r(this);
        adapter.q(holder, position);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        this.position = 0;
        showPage();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
