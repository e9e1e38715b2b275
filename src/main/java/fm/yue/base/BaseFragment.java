package fm.yue.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base fragment that inflates getLayoutId, calls initViews after the view exists, and turns
 * visibility changes into onShown and onHidden.
 */
public abstract class BaseFragment extends Fragment {
  
  private View rootView;
  
  public View getRootView() {
    return rootView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // 加载界面布局
    int layoutID = getLayoutId();
    // A layout ID of 0 or less inflates nothing and returns the previous rootView, which is null
    // the first time.
    if (layoutID > 0) {
      // With attachToRoot false the view is not added to container, which only supplies its layout
      // params.
      rootView = inflater.inflate(layoutID, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    
    initViews();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    
    // Fires on every change of this flag, independent of the usual start and stop lifecycle.
    if (isVisibleToUser) {
      onShown();
    } else {
      onHidden();
    }
  }
  
  
  /**
   * Deal with the visible to user event, this is an internal defined event
   * 
   */
  public void onShown() {
    // Subclass implements
  }
  
  /**
   * Deal with the hidden from user event, this is an internal defined event
   * 
   */
  public void onHidden() {
    // Subclass implements
  }

  /**
   * Init views
   */
  protected abstract void initViews();

  /**
   * Get the layout ID
   * @return the layout ID for the fragment
   */
  protected abstract int getLayoutId();

  /**
   * Show the given message as toast if attached to an activity.
   * @param msg
   */
  public void showToast(String msg) {
    FragmentActivity activity = getActivity();
    // Without a host activity there is no context, so the message is silently dropped.
    if (activity != null) {
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
  }
  
  public void showToast(int resId) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }
  }

  public void finishActivity() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
  
}
