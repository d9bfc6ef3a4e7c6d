package com.applovin.impl;

import android.media.AudioAttributes;
import android.os.Bundle;

public final class l1 implements o2 {

    /**
     * The default audio attributes.
     */
    public static final l1 g = new b().a();
    public static final o2.a_2 h = new mu(0);
    /**
     * A {@link android.media.AudioAttributes} instance made from the wrapped values, created on first use.
     */
    private AudioAttributes f;

    /**
     * See {@link android.media.AudioAttributes.Builder#setContentType(int)}.
     */
    public final int a;

    /**
     * See {@link android.media.AudioAttributes.Builder#setFlags(int)}.
     */
    public final int b;

    /**
     * See {@link android.media.AudioAttributes.Builder#setUsage(int)}.
     */
    public final int c_3;

    /**
     * See {@link android.media.AudioAttributes.Builder#setAllowedCapturePolicy(int)}.
     */
    public final int d;

    /**
     * Private so instances come only from the builder or from a bundle.
     */
    private l1(
            int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.a = contentType;
        this.b = flags;
        this.c_3 = usage;
        this.d = allowedCapturePolicy;
    }

    /**
     * Builder for {@link l1}s.
     */
    public static final class b {
        private int a;
        private int b;
        private int c;
        private int d;

        /**
         * Constructor with default values.
         */
        public b() {
            // Defaults are content type 0, flags 0, usage 1 and capture policy 1; g is built from
            // exactly these.
            a = 0;
            b = 0;
            c = 1;
            d = 1;
        }

        /**
         * See {@link android.media.AudioAttributes.Builder#setContentType(int)}.
         *
         * @param contentType The content type value.
         */
        public b b(int contentType) {
            this.a = contentType;
            return this;
        }

        /**
         * See {@link android.media.AudioAttributes.Builder#setFlags(int)}.
         *
         * @param flags The combined content flags.
         */
        public b c(int flags) {
            this.b = flags;
            return this;
        }

        /**
         * See {@link android.media.AudioAttributes.Builder#setUsage(int)}.
         *
         * @param usage The usage value.
         */
        public b d(int usage) {
            this.c = usage;
            return this;
        }

        /**
         * Only for use on API level 29 or higher.
         * See {@link android.media.AudioAttributes.Builder#setAllowedCapturePolicy(int)}.
         *
         * @param allowedCapturePolicy The capture policy. Defaults to 1.
         */
        public b a(int allowedCapturePolicy) {
            this.d = allowedCapturePolicy;
            return this;
        }

        /**
         * Creates an {@link l1} instance with the configured values.
         */
        public l1 a() {
            return new l1(a, b, c, d);
        }
    }

    /**
     * Returns an instance based on {@code bundle}.
     */
    public static l1 b(Bundle bundle) {
        return a(bundle);
    }

    /**
     * Returns a wrapped {@link android.media.AudioAttributes} instance, constructed with the
     * configured values.
     */
    public AudioAttributes a() {
        // Built once on first call and reused, so it always reflects the final fields, which never
        // change.
        if (f == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(a)
                            .setFlags(b)
                            .setUsage(c_3);
            // The capture policy is applied only on API level 29 or higher; below that, d is kept
            // but ignored here.
            if (xp.a >= 29) {
                androidx.core.view.accessibility.c.i(builder, d);
            }
            f = builder.build();
        }
        return f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so equality stays symmetric even though the class is final.
        if (obj == null || l1.class != obj.getClass()) {
            return false;
        }
        l1 other = (l1) obj;
        return a == other.a
                && b == other.b
                && c_3 == other.c_3
                && d == other.d;
    }

    @Override
    public int hashCode() {
        // Combines all four fields that equals compares, so equal instances hash alike.
        int result = 17;
        result = 31 * result + a;
        result = 31 * result + b;
        result = 31 * result + c_3;
        result = 31 * result + d;
        return result;
    }

    /**
     * Bundle keys are the field index in base 36, so index 0 gives "0" and index 10 would give
     * "a".
     */
    private static String a(int key) {
        return Integer.toString(key, 36);
    }

    /**
     * Any key missing from the bundle keeps the builder default, so an empty bundle yields an
     * instance equal to g.
     */
    private static l1 a(Bundle bundle) {
        b builder = new b();
        if (bundle.containsKey(a(0))) {
            builder.b(bundle.getInt(a(0)));
        }
        if (bundle.containsKey(a(1))) {
            builder.c(bundle.getInt(a(1)));
        }
        if (bundle.containsKey(a(2))) {
            builder.d(bundle.getInt(a(2)));
        }
        if (bundle.containsKey(a(3))) {
            builder.a(bundle.getInt(a(3)));
        }
        return builder.a();
    }
}
