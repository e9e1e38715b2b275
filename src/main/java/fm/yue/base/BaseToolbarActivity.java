/*
 * Wraps a subclass layout in a base layout that holds a toolbar, makes that toolbar the support
 * action bar, and keeps a ToolbarHelper's title in step with the activity title. setContentView
 * reads theme flags, picks a base layout, finds the toolbar and content container and calls
 * setupToolbar; onCreate then attaches the toolbar as the action bar. A "next" menu item is
 * created only when a menu icon or title is set. Its clicks go to onMenuNextClicked, while the
 * home button and the home title view go to onHomeClicked and then goBack.
 */
package fm.yue.base;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import fm.yue.cache.ViewFinder;
import fm.yue.ui.ToolbarHelper;

/**
 * 具有 Toolbar 支持且包含返回的 Activity. 也可以用在没有返回按钮的情景下.
 * 
 * 
 */
public abstract class BaseToolbarActivity extends BaseActivity {

  /** Default toolbar helper instance without a toolbar */
  final static ToolbarHelper defaultToolbarHelper = new ToolbarHelper(null);

  /** Store the toolbar instance */
  private Toolbar toolbar;
  /** Toolbar helper instance */
  private ToolbarHelper toolbarHelper = defaultToolbarHelper;
  /** Content container */
  private ViewGroup contentContainer;

  /** Click listener for toolbar back indicator */
  private View.OnClickListener backClickListener;

  /** Control the visibility of home title */
  private boolean showHomeTitle = false;

  /** Resource for next menu item in action bar */
  private int menuIcon = 0;
  /** Text for next menu item in action bar */
  private CharSequence menuTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The parent onCreate runs setup and initViews, so the toolbar is non-null here only if
    // setContentView ran during them; a rejected launch skips initViews and leaves it null.
    super.onCreate(savedInstanceState);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      // The built-in action bar title is switched off whenever the helper has its own title view.
      if (toolbarHelper.getTitleView() != null) {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
      }
    }

    // setup the action bar
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      if (hasBackNavigation()) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
      } else {
        actionBar.setDisplayHomeAsUpEnabled(false);

        // Hide the home title when there is no back navigation
        TextView titleView = toolbarHelper.getHomeTitleView();
        if (titleView != null) {
          titleView.setVisibility(View.GONE);
        }
      }

      actionBar.setDisplayUseLogoEnabled(false);
      actionBar.setDisplayShowHomeEnabled(false);
    }

  }

  @Override
  public void setContentView(int layoutResID) {

    // If the theme omits them, windowToolBar defaults to true, toolBarOverlay to false and
    // showToolBarHomeTitle to true; the TypedArray must be recycled after reading.
    TypedArray ta = obtainStyledAttributes(StyleableRes.MajorTheme);
    boolean hasToolBar = ta.getBoolean(
        StyleableRes.MajorTheme_windowToolBar, true);
    boolean overlay = ta.getBoolean(
        StyleableRes.MajorTheme_toolBarOverlay, false);
    showHomeTitle = ta.getBoolean(StyleableRes.MajorTheme_showToolBarHomeTitle, true);
    ta.recycle();

    if (hasToolBar) {
      if (!overlay) {
        super.setContentView(LayoutRes.mj__layout_base);
      } else {
        super.setContentView(LayoutRes.mj__layout_base_overlay);
      }
      contentContainer = ViewFinder.findView(this,
          IdRes.base_content);

      // Setup the tool bar first
      toolbar = ViewFinder.findView(this, IdRes.base_toolbar);
      setupToolbar(toolbar);

      // Remove previous view which is added manually not by root
      if (!overlay) {
        // Child 0 is kept and every later child is removed from the end, so a repeated
        // setContentView replaces the old content; with 3 children, indexes 2 and then 1 go.
        while (contentContainer.getChildCount() > 1) {
          contentContainer.removeViewAt(contentContainer.getChildCount() - 1);
        }
      } else {
        // In overlay mode the container is emptied completely, and the toolbar is added back after
        // the content below.
        contentContainer.removeAllViews();
      }

      // Passing the container as root attaches the inflated views to it directly.
      LayoutInflater.from(this).inflate(layoutResID, contentContainer);
      
      // Let the content fill the remaining space
      if (!overlay) {
        // Child 1 is the new content because child 0 was kept; the cast requires the container to
        // be a LinearLayout, and weight 1 makes the content take the space left over.
        View contentView = contentContainer.getChildAt(1);
        if (contentView != null) {
          LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) contentView
              .getLayoutParams();
          p.weight = 1;
          contentView.setLayoutParams(p);
        }
      } else {
        // Adding the toolbar after the content puts it later in the drawing order, over the
        // content.
        contentContainer.addView(toolbar);
      }
      
    } else {
      // Without a toolbar the layout is set plainly, and the toolbar, container and helper keep
      // their earlier values.
      super.setContentView(layoutResID);
    }
  }

  public void setupToolbar(Toolbar tb) {
    // The listener is created once and reused on later setupToolbar calls.
    if (backClickListener == null) {
      backClickListener = new ToolbarBackListener(this);
    }
    
    // Keep the instance
    toolbar = tb;
    // This replaces the shared default helper, built with a null toolbar, so later title updates
    // reach this toolbar.
    this.toolbarHelper = new ToolbarHelper(toolbar);
    
    // Setup more about the toolbar
    TextView titleView = toolbarHelper.getHomeTitleView();
    if (titleView != null) {
      titleView.setVisibility(showHomeTitle ? View.VISIBLE : View.GONE);
      titleView.setOnClickListener(backClickListener);
    }
  }

  public ToolbarHelper getToolbarHelper() {
    return toolbarHelper;
  }

  public void setToolbarTitle(CharSequence title) {
    TextView titleView = toolbarHelper.getHomeTitleView();
    if (titleView != null) {
      if (!TextUtils.isEmpty(title)) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void setSupportActionBar(Toolbar tb) {
    super.setSupportActionBar(tb);
    // The helper title is synced after every attach or setTitle call, so it always matches
    // getTitle.
    toolbarHelper.setTitle(getTitle());
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    toolbarHelper.setTitle(getTitle());
  }

  @Override
  public void setTitle(int titleId) {
    super.setTitle(titleId);
    toolbarHelper.setTitle(getTitle());
  }

  /**
   * 当前 Activity 是否需要能够明确返回.
   * 
   * @return 默认返回 {@code false}
   */
  public boolean hasBackNavigation() {
    return false;
  }
  
  /**
   * 返回至上一级 Activity.
   */
  public void goBack() {
    finish();
  }
  
  /**
   * 设置 Menu 选项的标题.
   * 
   * @param title
   */
  public void setMenuTitle(CharSequence title) {
    // References are compared, not text, so an equal string in a new object still rebuilds the
    // menu.
    if (menuTitle != title) {
      menuTitle = title;
      invalidateOptionsMenu();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    boolean handled = true;
    // handled starts as true, so only ids other than the next item and home are passed to the
    // parent.
    if (itemId == IdRes.base_menu_next) {
      onMenuNextClicked(itemId);
    } else if (itemId == android.R.id.home) {
      onHomeClicked();
    } else
      handled = super.onOptionsItemSelected(item);

    return handled;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    // With menuIcon 0 and an empty or null title, nothing is inflated and the menu stays empty.
    if (menuIcon != 0 || !TextUtils.isEmpty(menuTitle)) {
      getMenuInflater().inflate(MenuRes.mj__base_menu, menu);
      MenuItem nextItem = menu.findItem(IdRes.base_menu_next);
      if (menuIcon != 0) {
        nextItem.setIcon(menuIcon);
      }
      if (!TextUtils.isEmpty(menuTitle)) {
        nextItem.setTitle(menuTitle);
      }
    }

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * 处理返回按钮点击事件.
   */
  public void onHomeClicked() {
    goBack();
  }

  /**
   * 处理菜单点击事件.
   */
  public void onMenuNextClicked(int itemId) {
    // Subclass implements
  }

}
