/*
 * Screen that shows the activity_xmly layout. Its static Companion holds a launcher, so callers
 * can open the screen from any Context through Companion.intoActivity without building the Intent
 * themselves.
 */
package com.telnovan.huangmei.mvvm.xmly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.couplower.kun.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.telnovan.huangmei.framework.KBaseActivity;

public final class XMLYActivity extends KBaseActivity {

        public static final Companion Companion = new Companion(null);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_xmly);
        }


        public static final class Companion {
            private Companion() {
            }

            /**
             * Delegates to the private constructor and ignores the marker; the static Companion
             * field is created through it with null.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Builds an explicit Intent with no extras or flags, so the screen always opens with
             * no arguments.
             */
            public final void intoActivity(Context context) {
                Intent intent = new Intent(context, XMLYActivity.class);
                context.startActivity(intent);
            }
        }
}
