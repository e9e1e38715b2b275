/* Stand-in for ObservableScrollView's ScrollState under the obfuscated name the app's code uses. */
package com.b.a.a.a;

public enum f {
    STOP, UP, DOWN
}
