/* Stand-in for Otto's com.squareup.otto.Bus under the obfuscated name the app's code uses. */
package com.e.a;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class b_2 extends Bus {

    public b_2(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    /** register(Object) */
    public void a(Object object) {
        register(object);
    }

    /** unregister(Object) */
    public void b(Object object) {
        unregister(object);
    }

    /** post(Object) */
    public void c(Object event) {
        post(event);
    }
}
