/* Stand-in for the support library's android.support.v7.widget.AppCompatTextView under the obfuscated name the app's code uses. */
package android.support.v7.widget;

import android.content.Context;

public class bs extends AppCompatTextView {

    public bs(Context context) {
        super(context);
    }
}
