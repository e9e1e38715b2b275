/*
 * Stand-in for a swipe library's item interface (library unknown, not served): a row whose content
 * view slides aside to uncover a left and a right action; SwipeCallback drives it.
 */
package a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface SwipeItem {

    /** the content view that slides */
    View getContentView();

    /** the row's view holder */
    RecyclerView.ViewHolder getViewHolder();

    /** width the content may slide to the right, uncovering the left action */
    float getLeftActionWidth();

    /** width the content may slide to the left, uncovering the right action */
    float getRightActionWidth();

    /** the row is no longer being swiped */
    void onItemClear();

    /** the row is picked up for a swipe */
    void onItemSelected();
}
