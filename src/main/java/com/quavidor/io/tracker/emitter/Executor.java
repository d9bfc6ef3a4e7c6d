/*
 * Holds the single, lazily created two-thread scheduled pool that is shared with Emitter, and runs
 * submitted work on it. execute builds the pool on first use, then hands the pool each Runnable
 * wrapped together with a handler labelled "Emitter". If submitting throws, the exception is
 * passed to that same handler instead of propagating to the caller.
 */
package com.quavidor.io.tracker.emitter;

import androidx.annotation.RestrictTo;

import com.applovin.impl.sdk.e0;
import com.applovin.impl.zv;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Executor {
    /**
     * Created on first use. Both execute and Emitter.sendEvents read and assign it only while
     * holding the Executor class lock.
     */
    public static ScheduledExecutorService threadPool;

    @FunctionalInterface
    public interface ExceptionHandler {
        void handle(Throwable throwable);
    }

    public static void execute(final Runnable runnable) {
        final zv exceptionHandler = new zv("Emitter");
        ScheduledExecutorService pool;
        synchronized (Executor.class) {
            if (threadPool == null) {
                threadPool = Executors.newScheduledThreadPool(2);
            }
            pool = threadPool;
        }
        try {
            pool.execute(new e0( 26, runnable, exceptionHandler));
        } catch (Exception e) {
            exceptionHandler.a(e);
        }
    }

}
