/*
 * Forwards each click to the stored activity's onHomeClicked, which by default calls goBack and
 * finishes it.
 */
package fm.yue.base;

import android.view.View;

/**
 * Click listener for toolbar back indicator
 * 
 */
class ToolbarBackListener implements View.OnClickListener {

  final BaseToolbarActivity activity;

  ToolbarBackListener(BaseToolbarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onHomeClicked();
  }

}
