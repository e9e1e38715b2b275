/* Stand-in for Otto's com.squareup.otto.ThreadEnforcer constants under the obfuscated name the app's code uses. */
package com.e.a;

import com.squareup.otto.ThreadEnforcer;

public final class m {

    /** ThreadEnforcer.MAIN */
    public static final ThreadEnforcer b = ThreadEnforcer.MAIN;
}
