/* Stand-in for the multidex library's android.support.multidex.MultiDexApplication under the obfuscated name the app's code uses. */
package android.support.b;

import android.support.multidex.MultiDexApplication;

public class e_2 extends MultiDexApplication {
}
