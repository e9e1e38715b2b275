/*
 * Passes each toolbar menu item click to the stored fragment's onOptionsItemSelected and returns
 * its result, which tells the toolbar whether it was handled.
 */
package fm.yue.base;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Listen to the menu item clicked
 * 
 * 
 */
class MenuItemListener implements Toolbar.OnMenuItemClickListener {
  
  final BaseToolbarFragment fragment;
  
  MenuItemListener(BaseToolbarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return fragment.onOptionsItemSelected(item);
  }
  
}
