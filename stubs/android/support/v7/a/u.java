/* Stand-in for the support library's android.support.v7.app.AppCompatActivity under the obfuscated name the app's code uses. */
package android.support.v7.a;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class u extends AppCompatActivity {

    /** setSupportActionBar(Toolbar) */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar() */
    public a_2 g() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    /** getSupportFragmentManager() */
    public FragmentManager f() {
        return getSupportFragmentManager();
    }

    /** getDelegate() */
    public w j() {
        return new w(getDelegate());
    }
}
