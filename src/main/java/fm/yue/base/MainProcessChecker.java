package fm.yue.base;

import android.support.multidex.MultiDexApplication;
import android.util.Log;
import fm.yue.cache.Logger;
import fm.yue.cache.ProcessUtils;

/**
 * Tells whether the current process is a sub-process (its name contains ':').
 */
public class MainProcessChecker extends MultiDexApplication {

  /** 0 for unknown, >0 for main process, <0 for sub-process */
  private int checkedState = 0;

  /**
   * The process name is looked up once and cached as 1 or -1. A name like "x:remote" counts as a
   * sub-process, and a plain "x" does not.
   */
  public boolean isSubProcess() {
    if (checkedState == 0) {
      String name = ProcessUtils.getProcessName();
      Log.d(Logger.getInstance().getTag(), "Current process is " + name);
      checkedState = (name.indexOf(':') < 0) ? 1 : -1;
    }
    
    return (checkedState < 0);
  }
  
}
