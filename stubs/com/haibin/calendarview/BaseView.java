/* Stand-in for com.haibin:calendarview (not served by any registry): what the month and week views
 * share. Protected names are the ones the app's custom views use: paints c month text, d other-month
 * text, e scheme mark, f month second line, g selected second line, h other-month second line,
 * i scheme second line, k selected fill, l scheme text, m selected text, n today text, o today second
 * line; q the days drawn, r item height, s item width, t text baseline, x index of the selected day
 * in q (-1 if none). Taps select a day, a long press goes to the long-click listener, and a
 * horizontal swipe pages the month. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected final Paint c = new Paint();
    protected final Paint d = new Paint();
    protected final Paint e = new Paint();
    protected final Paint f = new Paint();
    protected final Paint g = new Paint();
    protected final Paint h = new Paint();
    protected final Paint i = new Paint();
    protected final Paint k = new Paint();
    protected final Paint l = new Paint();
    protected final Paint m = new Paint();
    protected final Paint n = new Paint();
    protected final Paint o = new Paint();
    protected List<Calendar> q = new ArrayList<>();
    protected int r;
    protected int s;
    protected float t;
    protected int x = -1;

    CalendarViewDelegate delegate;
    CalendarView owner;
    private float downX, downY;
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            Calendar cal = cellAt(downX, downY);
            if (cal != null && owner != null) owner.onCellLongClick(cal);
        }
    };

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{c, d, e, f, g, h, i, k, l, m, n, o}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        e.setStyle(Paint.Style.FILL);
        k.setStyle(Paint.Style.FILL);
        m.setFakeBoldText(true);
        n.setFakeBoldText(true);
    }

    void setup(CalendarViewDelegate delegate, CalendarView owner) {
        this.delegate = delegate;
        this.owner = owner;
        for (Paint p : new Paint[]{c, d, l, m, n}) p.setTextSize(delegate.textSize);
        for (Paint p : new Paint[]{f, g, h, i, o}) p.setTextSize(delegate.secondTextSize);
        g();
    }

    /** Re-applies the delegate's colours to the paints. */
    public void g() {
        if (delegate == null) return;
        c.setColor(delegate.i);
        l.setColor(delegate.i);
        d.setColor(delegate.j);
        n.setColor(delegate.d);
        o.setColor(delegate.d);
        f.setColor(delegate.m);
        i.setColor(delegate.m);
        h.setColor(delegate.n);
        k.setColor(delegate.k);
        e.setColor(delegate.k);
        m.setColor(delegate.l);
        g.setColor(delegate.P);
    }

    /** Rebuilds q for the delegate's state and redraws. */
    abstract void build();

    abstract Calendar cellAt(float px, float py);

    /** Sizes and selected index, set before each draw. */
    void prepare() {
        r = delegate.itemHeight;
        s = Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / 7);
        Paint.FontMetrics fm = c.getFontMetrics();
        t = r / 2f - fm.descent + (fm.bottom - fm.top) / 2f;
        x = delegate.selected == null ? -1 : q.indexOf(delegate.selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null) return super.onTouchEvent(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    removeCallbacks(longPress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (longPressed) return true;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > Math.max(slop, getWidth() / 6f) && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) owner.scrollToNext();
                    else owner.scrollToPre();
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    Calendar cal = cellAt(event.getX(), event.getY());
                    if (cal != null) owner.onCellClick(cal);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                return true;
            default:
                return true;
        }
    }
}
