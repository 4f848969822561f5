/*
 * Holder with a static Companion instance whose class declares only constructors, so it adds no
 * behavior.
 */
package com.telnovan.huangmei.mvvm.xmly;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class XmlyUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
