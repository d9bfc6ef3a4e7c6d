/* Stand-in for the Calldorado SDK (not served by any Maven registry): the in-call window's touch
 * listener (its R8 name). It hands each touch to the gesture detector and drags the window up and
 * down; where the drag ends is kept as the window's last location. */
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calldorado.CalldoradoApplication;

public class AZo implements View.OnTouchListener {
    private final Context context;
    private final boolean fromWic;
    private final GestureDetector detector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View window;
    private int startY;
    private float downRawY;

    /** anchor: a view the window is placed against; the stand-in places by the offset alone. */
    public AZo(Context context, boolean fromWic, GestureDetector detector, WindowManager windowManager,
            View anchor, WindowManager.LayoutParams params, View window) {
        this.context = context;
        this.fromWic = fromWic;
        this.detector = detector;
        this.windowManager = windowManager;
        this.params = params;
        this.window = window;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = detector != null && detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = params.y;
                downRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                params.y = startY + (int) (event.getRawY() - downRawY);
                windowManager.updateViewLayout(window, params);
                return true;
            case MotionEvent.ACTION_UP:
                CalldoradoApplication.getInstance(context).configs.f().setLastLocation(params.y, fromWic);
                return true;
            default:
                return handled;
        }
    }
}
