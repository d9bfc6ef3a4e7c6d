/*
 * Draw listener on one view that, on each draw, posts a FirstFrameWaiter$1$1 carrying itself, so
 * that runnable can finish the wait and unregister this listener.
 */
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

class FirstFrameWaiter$1 implements ViewTreeObserver.OnDrawListener {

    public final FirstFrameWaiter c;

    public final View b;

    public FirstFrameWaiter$1(FirstFrameWaiter firstFrameWaiter, View view) {
        this.c = firstFrameWaiter;
        this.b = view;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        FirstFrameWaiter$1$1 firstFrameWaiter$1$1 = new FirstFrameWaiter$1$1(this, this);
        // Posting moves the removal out of onDraw, where ViewTreeObserver forbids removing a draw
        // listener; draws that happen before the post runs may each post another runnable.
        Util.f().post(firstFrameWaiter$1$1);
    }
}
