/*
 * Forwards each click to the stored fragment's onHomeClicked, which setupToolbar wires to the home
 * title view.
 */
package fm.yue.base;

import android.view.View;

/**
 * Click listener for back indicator
 * 
 */
class FragmentBackListener implements View.OnClickListener {

  final BaseToolbarFragment fragment;

  FragmentBackListener(BaseToolbarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.onHomeClicked();
  }

}
