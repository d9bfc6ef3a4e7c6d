/* Stand-in for an R8-merged Runnable (obfuscated, served by no registry) that the app's build placed
 * in AppLovin's package: only what the Quavidor tracker's Executor calls (kind 26). It runs the task
 * and hands what it throws to the handler. */
package com.applovin.impl.sdk;

import com.applovin.impl.zv;

public final class e0 implements Runnable {
    private final Runnable task;
    private final zv handler;

    public e0(int kind, Runnable task, zv handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable throwable) {
            handler.a(throwable);
        }
    }
}
