/* Stand-in for an R8-merged class (obfuscated, served by no registry) that the app's build placed in
 * AppLovin's package: only what the Quavidor tracker's Executor calls. It logs what a pooled task
 * threw, under its tag. */
package com.applovin.impl;

import com.quavidor.io.tracker.Logger;

public final class zv {
    private final String tag;

    public zv(String tag) {
        this.tag = tag;
    }

    public void a(Throwable throwable) {
        Logger.e(tag, String.valueOf(throwable));
    }
}
