package fm.yue.base;

import android.support.v7.widget.gq;
import android.view.MenuItem;

/**
 * Listen to the menu item clicked
 * 
 * 
 */
class MenuItemListener implements gq {
  
  final BaseToolbarFragment fragment;
  
  MenuItemListener(BaseToolbarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean a(MenuItem item) {
    // Toolbar menu clicks use the fragment's own item handler, so next and home behave as they do
    // through the options menu.
    return fragment.onOptionsItemSelected(item);
  }
  
}
