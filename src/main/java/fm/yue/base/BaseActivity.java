package fm.yue.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import rx.subjects.BehaviorSubject;

/**
 * Base for the app's activities. onCreate runs setup, then isAllowed; only an allowed activity
 * gets initViews and an input method manager, and a rejected one goes to rejectLaunch instead.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /** Lifecycle event subject */
  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
  
  /** {@code true} if the Activity is allowed to run. */
  private boolean valid = true;
  
  /**
   * True between onStart and onStop, and between onResume and onPause; each flag changes after the
   * superclass call.
   */
  private boolean started = false;
  private boolean resumed = false;
  
  /** Input method manager */
  private InputMethodManager inputMethodManager;
  
  /** Key event handler */
  private KeyHandler keyHandler;

  /** Fallback handler used when no handler is given for the delayed keyboard toggle */
  private Handler handler = null;
  
  /** A shortcut for activity */
  public BaseActivity activity;
  
  /** Get the current activity lifecycle observable */
  public final <T> LifecycleTransformer<T> lifecycle() {
    // Every returned value is built from the one lifecycleSubject, which receives an event in each
    // lifecycle callback below.
    return RxLifecycle.bindActivity(this.lifecycleSubject);
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(null);
    activity = this;
    // CREATE is emitted before setup and before the allow check, so subscribers see it even for a
    // launch that is then rejected.
    lifecycleSubject.onNext(ActivityEvent.CREATE);
    
    // Called before the subclass init
    setup(savedState);
    
    // Check whether the activity is allowed to run
    valid = isAllowed();
    
    // On rejection initViews is skipped and inputMethodManager stays null.
    if (!valid) {
      rejectLaunch();
    } else {
      initViews();
      
      inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }
  }
  
  /**
   * Called before the views are initialized.
   */
  protected void setup(Bundle savedState) {
    // Subclass implements
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A handler that returns true consumes the key; otherwise the default key handling runs.
    if (keyHandler != null && keyHandler.onKey(keyCode, event)) {
      return true;
    }
    
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    // PAUSE and STOP go out before the superclass call, RESUME and START after it, so subscribers
    // never see the activity further along than the event says.
    lifecycleSubject.onNext(ActivityEvent.PAUSE);
    super.onPause();
    resumed = false;
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    lifecycleSubject.onNext(ActivityEvent.RESUME);
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    started = true;
    lifecycleSubject.onNext(ActivityEvent.START);
 }

  @Override
  protected void onStop() {
    lifecycleSubject.onNext(ActivityEvent.STOP);
    
    super.onStop();
    started = false;
    
    // The soft keyboard is hidden only when some view holds focus, since its window token is
    // needed.
    View focus = getCurrentFocus();
    if (focus != null) {
      inputMethodManager.hideSoftInputFromWindow(
          focus.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS
          );
    }
  }
  
  @Override
  protected void onDestroy() {
    // DESTROY is the last event sent on the subject.
    lifecycleSubject.onNext(ActivityEvent.DESTROY);
    super.onDestroy();
  }

  /**
   * Toggle the soft keyboard after a short delay
   * @param delayedHandler handler to post on, or {@code null} to use the activity's own
   */
  public void showKeyboardDelayed(Handler delayedHandler) {
    // The fallback Handler is created once, on first use, and reused. A new Handler binds to the
    // calling thread's looper, so the first call must come from a looper thread.
    if(delayedHandler == null){
      if(handler == null)
        handler = new Handler();
      delayedHandler = handler;
    }
    // The task toggles rather than shows, so a keyboard already visible after the 500 ms delay
    // gets hidden.
    delayedHandler.postDelayed(new ToggleKeyboardTask(this), 500);
  }
  
  /**
   * Close keyboard in a forced manner
   */
  public void closeKeyboard(View v){
    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    // Flags 0 hides even a keyboard that was explicitly shown, unlike HIDE_NOT_ALWAYS used in
    // onStop.
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
  }
  
  /**
   * Check whether the activity is allowed to start. Subclass might override this method.
   * @return {@code true} if the activity is allowed to start (default)
   */
  protected boolean isAllowed() {
    return true;
  }
  
  /**
   * Deal with the rejected launch. By default the activity is finished.
   */
  protected void rejectLaunch() {
    finish();
  }
  
  
  /**
   * Init UI elements firstly
   */
  protected abstract void initViews();
  
  /** 
   * Show the given message as toast
   * @param text
   */
  public void showToast(String text) {
    // Uses the activity field, which is only set in onCreate.
    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
  }
  
  /** 
   * Show the given resource text as toast
   * @param resId
   */
  public void showToast(int resId) {
    Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
  }
  
}
