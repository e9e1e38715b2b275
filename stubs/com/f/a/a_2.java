/* Stand-in for RxLifecycle's com.trello.rxlifecycle.ActivityEvent under the obfuscated name the app's code uses. */
package com.f.a;

public enum a_2 {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
