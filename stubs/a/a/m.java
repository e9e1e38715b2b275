/* Stand-in for the swipe-item interface (library unknown) under the obfuscated name the app's rows implement. */
package a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface m {

    /** the content view that slides */
    View a();

    /** the row's view holder */
    RecyclerView.ViewHolder b();

    /** width the content may slide to the right, uncovering the left action */
    float d();

    /** width the content may slide to the left, uncovering the right action */
    float d_();

    /** the row is no longer being swiped */
    void c_();

    /** the row is picked up for a swipe */
    void e();
}
