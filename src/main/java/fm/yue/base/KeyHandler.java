package fm.yue.base;

import android.view.KeyEvent;

/**
 * The Activity might need handle KEY event.
 */
public interface KeyHandler {
  
  /**
   * Deal with KEY event
   */
  public boolean onKey(int keyCode, KeyEvent event);
  
}
