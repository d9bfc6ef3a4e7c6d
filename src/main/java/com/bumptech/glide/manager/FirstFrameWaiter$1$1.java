/*
 * Runs on the handler returned by Util.f() after a draw: calls set(true) on the d of the
 * HardwareConfigState instance, sets the waiter's b to true, detaches the draw listener from the
 * watched view and clears the waiter's a.
 */
package com.bumptech.glide.manager;

import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

class FirstFrameWaiter$1$1 implements Runnable {

    public final FirstFrameWaiter$1 c;

    public final ViewTreeObserver.OnDrawListener b;

    public FirstFrameWaiter$1$1(FirstFrameWaiter$1 firstFrameWaiter$1, ViewTreeObserver.OnDrawListener onDrawListener) {
        this.c = firstFrameWaiter$1;
        this.b = onDrawListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HardwareConfigState state = HardwareConfigState.a();
        Util.a();
        state.d.set(true);
        FirstFrameWaiter$1 firstFrameWaiter$1 = this.c;
        firstFrameWaiter$1.c.b = true;
        // b is the same listener that posted this runnable, so this call unregisters it and later
        // draws stop posting runnables.
        firstFrameWaiter$1.b.getViewTreeObserver().removeOnDrawListener(this.b);
        firstFrameWaiter$1.c.a.clear();
    }
}
