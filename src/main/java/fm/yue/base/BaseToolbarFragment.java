package fm.yue.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import fm.yue.ui.ToolbarHelper;

public abstract class BaseToolbarFragment extends BaseFragment {
  
  /** Click listener for back button */
  private View.OnClickListener backClickListener;
  /** Menu items click listener */
  private Toolbar.OnMenuItemClickListener menuItemListener;
  
  /** Resource for next menu item in action bar */
  private int menuIcon = 0;
  /** Text for next menu item in action bar */
  private CharSequence menuTitle;
  
  /** Store the toolbar instance */
  private Toolbar toolbar;
  /** Toolbar helper instance */
  private ToolbarHelper toolbarHelper;
  
  /**
   * 如果 Fragment 加载后，想对 Activity 进行一些额外处理，可通过该函数获取 Host Activity 对象.
   */
  public AppCompatActivity getHostActivity() {
    // The cast throws if the result is not an AppCompatActivity; null passes through.
    return (AppCompatActivity) getActivity();
  }

  /**
   * 设置当前 Fragment 的 Toolbar 相关实体.
   * 
   * @param tb
   * 
   */
  public void setupToolbar(Toolbar tb) {
    if (backClickListener == null) {
      backClickListener = new FragmentBackListener(this);
    }
    
    // Keep the instance
    toolbar = tb;
    this.toolbarHelper = new ToolbarHelper(toolbar);
    
    // Setup more about the toolbar
    TextView titleView = toolbarHelper.getHomeTitleView();
    if (titleView != null) {
      // The home title doubles as the back control, so it is visible only when showBackButton
      // returns true.
      titleView.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
      titleView.setOnClickListener(backClickListener);
    }
  }
  
  public ToolbarHelper getToolbarHelper() {
    return toolbarHelper;
  }
  
  /**
   * Inheritor may want to show back button to user. This method can change the
   * visibility of back button.
   * @return {@code true} to show the back button in toolbar, default to {@code false}.
   */
  protected boolean showBackButton() {
    return false;
  }
  
  /**
   * 处理返回按钮点击事件.
   * 
   */
  public void onHomeClicked() {
    AppCompatActivity activity = getHostActivity();
    // With no host, or a host that is not a BaseToolbarActivity, the click does nothing.
    if (activity instanceof BaseToolbarActivity) {
      ((BaseToolbarActivity) activity).goBack();
    }
  }
  
  /**
   * Default implementation do nothing when clicked.
   * @param id
   */
  public void onMenuNextClicked(int id) {
  }
  
  /**
   * Set the icon for menu next item.
   */
  public void setMenuIcon(int resId) {
    // Setting the same resource ID again does not rebuild the menu.
    if (menuIcon != resId) {
      menuIcon = resId;
      refreshMenu();
    }
  }
  
  /**
   * Rebuild the toolbar menu to reflect the current state.
   */
  public void refreshMenu() {
    // Does nothing until setupToolbar has run. The menu is cleared first so that rebuilding does
    // not add a second next item.
    if (toolbarHelper != null) {
      Toolbar toolbar = toolbarHelper.getToolbar();
      toolbar.getMenu().clear();
      onCreateOptionsMenu(toolbar.getMenu(), null);
    }
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (toolbarHelper != null) {
      Toolbar toolbar = toolbarHelper.getToolbar();
      // The listener is created and attached only on the first call.
      if (menuItemListener == null) {
        menuItemListener = new MenuItemListener(this);
        toolbar.setOnMenuItemClickListener(menuItemListener);
      }
      applyMenuState(toolbar);
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    boolean handled = true;
    if (itemId == IdRes.base_menu_next) {
      onMenuNextClicked(itemId);
    } else if (itemId == android.R.id.home) {
      onHomeClicked();
    } else
      handled = super.onOptionsItemSelected(item);

    return handled;
  }
  
  public void applyMenuState(Toolbar toolbar) {
    toolbar.inflateMenu(MenuRes.mj__base_menu);
    
    MenuItem nextItem = toolbar.getMenu().findItem(IdRes.base_menu_next);
    // base_menu_next must exist in the menu by now, since findItem returns null otherwise.
    if (menuIcon != 0) {
      nextItem.setIcon(menuIcon);
    }
    if (!TextUtils.isEmpty(menuTitle)) {
      nextItem.setTitle(menuTitle);
    }
  }
  
}
