package fm.yue.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles the soft keyboard of the given activity.
 */
class ToggleKeyboardTask implements Runnable {

  final BaseActivity activity;

  ToggleKeyboardTask(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // this will toggle
    InputMethodManager iMgr = (InputMethodManager) activity.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    // Shows a hidden keyboard or hides a shown one; HIDE_NOT_ALWAYS leaves a keyboard that was
    // forced open.
    iMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }

}
