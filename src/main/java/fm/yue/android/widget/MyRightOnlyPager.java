/*
 * A horizontal pager that lays out an optional back page, a main page and a hint page side by
 * side, and moves between them by scrolling itself with a Scroller. Touch interception claims a
 * gesture once the finger has moved mostly sideways past the paging slop. onTouchEvent then
 * follows the finger, and on release picks a page by fling speed or by which half page the scroll
 * rests in. Committing to the hint calls the listener's loadNext and polls every 100 ms until the
 * animation ends, then reports loadScrollFinished. A later loadComplete jumps back to main, and
 * until then touches are ignored.
 */
package fm.yue.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import fm.yue.android.R;
import fm.yue.android.utils.MathUtils;

public class MyRightOnlyPager extends ViewGroup {
	
	private static final String TAG = "RightOnlyPager";
	private static final boolean DEBUG = false;
	/**
	 * Compared against velocities computed with units of 1000, so this is pixels per second; a
	 * faster release picks a page regardless of where the scroll rests.
	 */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private float mLastMotionX;
	private float mLastMotionY;
	private float mInitMotionX;
	private float mInitMotionY;
	private int mTouchSlop;
	private int mDefaultScreen = 0;
	private int mCurScreen;
	private int mScreenWidth;
	/**
	 * Starts from the hint_width dimension, but onMeasure replaces it with the full width unless
	 * mLimitHintWidth is set.
	 */
	private int mHintWidth;
	private View mMainView;
	private View mBackView;
	private View mHintView;
	/**
	 * Set once a move is mostly horizontal and past the slop; every later move is then
	 * intercepted, so children stop receiving the gesture.
	 */
	private boolean mTouchLock = false;
	private OnViewChangeListener mOnViewChangeListener;
	private OnLoadNextListener mOnLoadNextListener;
	private ScrollerFinishedRunnable mScrollerFinishedRunnable = new ScrollerFinishedRunnable();
	private Handler mHandler;
	/**
	 * Last value sent to canLoadStataChanged, so the listener hears only changes.
	 */
	private boolean mCanLoadState = false;
	/**
	 * True from loadNext until loadNextEnd; it blocks touch handling and keeps the finish polling
	 * alive.
	 */
	private boolean mLoadingNext = false;
	private boolean mHasBackView = false;
	/**
	 * Page the pager rests on or is heading to; getCurrentViewIndex maps it to 0, 1 or 2 for
	 * scroll offsets.
	 */
	private CurrentView mCurrentView = CurrentView.MAIN;
	private boolean mLimitHintWidth = false;
	
	public MyRightOnlyPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Handler() binds to the constructing thread's looper; any message, as sent by
		// loadComplete, runs loadNextEnd there.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				loadNextEnd();
			}
		};
		mCurScreen = mDefaultScreen;
		mScroller = new Scroller(context);
		mHintWidth = getContext().getResources().getDimensionPixelSize(
				R.dimen.hint_width);
		mTouchSlop = ViewConfigurationCompat
				.getScaledPagingTouchSlop(ViewConfiguration.get(context));
	}

	/**
	 * Children are looked up by id on each measure; once a back child is found, mHasBackView stays
	 * true.
	 */
	private void initChildViewState() {
		mMainView = findViewById(R.id.main);
		mHintView = findViewById(R.id.hint);
		mBackView = findViewById(R.id.back);
		if (null != mBackView) {
			mHasBackView = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			int childLeft = 0;
			final int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View childView = getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft + childWidth,
							childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// 保存主屏幕宽度
		mScreenWidth = width;
		if (!mLimitHintWidth) {
			// 这里确定了提示界面的宽度
			mHintWidth = width;
		}
		int hintWidth = mHintWidth;

		int height = getDefaultSize(0, heightMeasureSpec);
		// The added hint width puts the hint past the right edge, where only scrolling reaches it.
		setMeasuredDimension(width + hintWidth, height);
		height = getMeasuredHeight();

		initChildViewState();

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			if (v.getId() == R.id.main) {
				int childWith = MeasureSpec.makeMeasureSpec(width,
						MeasureSpec.EXACTLY);
				int childHeight = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.EXACTLY);
				v.measure(childWith, childHeight);
			} else if (v.getId() == R.id.hint) {
				int childWith = MeasureSpec.makeMeasureSpec(hintWidth,
						MeasureSpec.EXACTLY);
				int childHeight = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.EXACTLY);
				v.measure(childWith, childHeight);
			} else if (v.getId() == R.id.back) {
				int childWith = MeasureSpec.makeMeasureSpec(width,
						MeasureSpec.EXACTLY);
				int childHeight = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.EXACTLY);
				v.measure(childWith, childHeight);
			} else {
				// Children without one of the three ids get the parent's specs unchanged.
				v.measure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		// This runs on every measure pass, so a remeasure jumps to the current page without
		// animation.
		if (mHasBackView) {
			scrollTo(width * getCurrentViewIndex(), 0);
		} else {
			scrollTo(mCurrentView == CurrentView.HINT ? width : 0, 0);
		}
	}

	/**
	 * Rounds to the nearest page: with width 1080 and scrollX 700, (700 + 540) / 1080 gives page
	 * 1.
	 */
	public void snapToDestination() {
		final int screenWidth = mScreenWidth;
		final int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}

	public void snapToScreen(int whichScreen) {
		// The target is clamped to a child index; the duration is twice the distance in ms (540 px
		// takes 1080 ms), and the listener hears only when a scroll actually starts.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (getScrollX() != (mScreenWidth * whichScreen)) {
			final int delta = mScreenWidth * whichScreen - getScrollX();
			mScroller.startScroll(getScrollX(), 0, delta, 0,
					Math.abs(delta) * 2);
			mCurScreen = whichScreen;
			invalidate();
			if (mOnViewChangeListener != null) {
				mOnViewChangeListener.OnViewChange(mCurScreen);
			}
		}
	}

	/**
	 * If the drag is short of the threshold, the pager animates back to scroll 0.
	 */
	public void releaseToLoadNext() {
		int sx = getScrollX();
		if (canReleaseLoadNext()) {
			loadNext();
		} else {
			mScroller.startScroll(sx, 0, -sx, 0, Math.abs(sx) * 2);
			postInvalidate();
		}
	}

	/**
	 * Aims at the hint's left edge: 2 * width with a back view, or width without. mLoadingNext
	 * must be set before polling starts, because onScrollerFinished checks it.
	 */
	public void loadNext() { 
		mCurrentView = CurrentView.HINT;
		mLoadingNext = true;
		int sx = getScrollX();
		int deltaX = 0;

		if (mHasBackView) {
			deltaX = mScreenWidth * 2 - sx;
		} else {
			deltaX = mScreenWidth - sx;
		}
		mScroller.startScroll(sx, 0, deltaX, 0, Math.abs(deltaX) * 2);
		postInvalidate();
		invokeLoadNext();
		startInspectionScrollerFinished();
	}

	private void releaseToChangeView() {
		int sx = getScrollX();
		// Same rounding as snapToDestination: with width 1080 and sx 1700, (540 + 1700) / 1080 is
		// 2, which still has to pass canReleaseLoadNext.
		int destView = (mScreenWidth / 2 + sx) / mScreenWidth;
		if (destView == 0) {
			loadBack();
		} else if (destView == 1) {
			loadMain();
		} else if (destView == 2) {
			releaseToLoadNext();
		}
	}

	/**
	 * Animates to offset 0, where the back page sits.
	 */
	public void loadBack() {
		mCurrentView = CurrentView.BACK;
		int sx = getScrollX();
		int deltaX = 0;
		deltaX = -sx;
		mScroller.startScroll(sx, 0, deltaX, 0, Math.abs(deltaX) * 2);
		postInvalidate();
	}

	/**
	 * Animates to offset width, main's position when a back page precedes it.
	 */
	public void loadMain() {
		mCurrentView = CurrentView.MAIN;
		int sx = getScrollX();
		int deltaX = 0;
		deltaX = mScreenWidth - sx;
		mScroller.startScroll(sx, 0, deltaX, 0, Math.abs(deltaX) * 2);
		postInvalidate();
	}

	/**
	 * Without a back view, sx is compared to half the hint directly: with hint 1080, sx 600 passes
	 * because 600 >= 540.
	 */
	public boolean canReleaseLoadNext() {
		boolean result = false;
		int sx = getScrollX();
		if (mHasBackView && sx <= mScreenWidth) {
			return result;
		} 

		// With a back view this reduces sx to its offset past main. With width and hint 1080 and sx
		// 1700 the offset is 620, at least 540, so the result is true; at sx 2160 it is 1080.
		if (mHasBackView) {
			sx -= mScreenWidth;
		}
		if (sx >= mHintWidth / 2) {
			result = true;
		}
		return result;
	}

	private void invokeLoadNext() {
		if (mOnLoadNextListener != null) {
			mOnLoadNextListener.loadNext();
		}
	}

	/**
	 * Jumps to main's offset without animation and clears the loading state, so touches work
	 * again.
	 */
	protected void loadNextEnd() {
		if (mHasBackView) {
			scrollTo(mScreenWidth, 0);
		} else {
			scrollTo(0, 0);
		}
		mLoadingNext = false;
		mCurrentView = CurrentView.MAIN;
	}

	/**
	 * Goes through the handler so it may be called from any thread; loadNextEnd runs on the
	 * handler's looper.
	 */
	public void loadComplete() {
		mHandler.sendEmptyMessage(0);
	}

	private void invokeCanLoadStateChanged(boolean state) {
		if (mOnLoadNextListener != null) {
			mOnLoadNextListener.canLoadStataChanged(state);
		}
	}

	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's position and asks for another frame until the
		// animation ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// This check comes before the loading check, so a locked gesture keeps being intercepted.
		if ((action == MotionEvent.ACTION_MOVE) && (mTouchLock)) {
			return true;
		}

		if (mLoadingNext) {
			return false;
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = ev.getX();
			float y = ev.getY();
			mInitMotionX = mLastMotionX = x;
			mInitMotionY = mLastMotionY = y;
			// A tracker is obtained only when none exists, and only then is this first event
			// added.
			if (mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
				mVelocityTracker.addMovement(ev);
			}

			// Touching during an animation stops the scroll where it is.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}

			mTouchLock = false;
			break;
		case MotionEvent.ACTION_MOVE:

			x = ev.getX();
			y = ev.getY();
			// Distances are measured from the down point, not the last event, so slow drift adds
			// up.
			int xDiff = (int) Math.abs(x - mInitMotionX);
			int yDiff = (int) Math.abs(y - mInitMotionY);

			boolean xMoved = xDiff > mTouchSlop;

			if (xMoved) {
				if (xDiff > yDiff)
					mTouchLock = true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mTouchLock = false;
			break;
		}

		// Returning true sends the rest of the gesture to onTouchEvent.
		return mTouchLock;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		// While loading, every event is consumed but has no effect.
		if (mLoadingNext) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
	         Log.i("", "onTouchEvent  ACTION_DOWN");  
			mLastMotionX = x;
			mInitMotionX = x;

			if (mLoadingNext) {
				return true;
			}
			if (mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
				mVelocityTracker.addMovement(event);
			}

			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// deltaX is positive when the finger moves left; offX is the total travel since down.
			int deltaX = (int) (mLastMotionX - x);
			int offX = (int) (mInitMotionX - x);
			if (IsCanMove(deltaX)) {
				if (mVelocityTracker != null) {
					mVelocityTracker.addMovement(event);
				}
				mLastMotionX = x;
				if (!mHasBackView) {
					// Without a back view, the scroll is clamped to 0..hintWidth. With one, travel
					// is added to the current page's start: on main at width 1080, 300 px to the
					// left gives 1380, clamped to 0..3 * width.
					if (offX > mHintWidth) {
						offX = mHintWidth;
					} else if (offX < 0) {
						offX = 0;
					}
				} else {
					offX  += getCurrentViewIndex() * mScreenWidth;
					offX = MathUtils.constrain(offX, 0, mScreenWidth * 3);
				}
				scrollTo(offX, 0);
				// Tells the listener when the drag crosses the load threshold in either direction.
				inspectionCanLoadStateChange();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int velocityX = 0;
			if (mVelocityTracker != null) {
				mVelocityTracker.addMovement(event);
				// Units of 1000 give pixels per second; a negative value is a leftward fling.
				mVelocityTracker.computeCurrentVelocity(1000);
				velocityX = (int) mVelocityTracker.getXVelocity();
			}
			// On main, a fast left fling loads next and a fast right fling goes back if a back
			// page exists; otherwise position decides. On back, a fast left fling returns to main.
			if (mCurrentView == CurrentView.MAIN) {
				if (velocityX < -SNAP_VELOCITY) {
					loadNext();
				} else if (velocityX > SNAP_VELOCITY && mHasBackView) {
					loadBack();
				} else {
					if (mHasBackView) {
						releaseToChangeView();
					} else {
						releaseToLoadNext();
					}
				}
			} else if (mCurrentView == CurrentView.BACK) {
				if (velocityX < -SNAP_VELOCITY) {
					loadMain();
				} else {
					releaseToChangeView();
				}
			} else if (mCurrentView == CurrentView.HINT) {
			}
			// Recycled so the next down obtains a fresh tracker.
			if (mVelocityTracker != null) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			mTouchLock = false;
			break;
		}
		return true;
	}

	private int computerDeltaX(int deltaX) {
		int remain = mHintWidth - getScrollX();
		if (remain > 0) {
			remain = -remain;
		}
		return remain;
	}

	/**
	 * 
	 * @return mCurrentView.ordinal()
	 */
	public int getCurrentViewIndex() {
		int index = 0;
		switch (mCurrentView) {
		case BACK:
			index = 0;
			break;
		case MAIN:
			index = 1;
			break;
		case HINT:
			index = 2;
			break;
		default:
			break;
		}
		return index;
	}

	private void inspectionCanLoadStateChange() {
		boolean newState = canReleaseLoadNext();
		if (mCanLoadState != newState) {
			invokeCanLoadStateChanged(newState);
			mCanLoadState = newState;
		}
	}

	/**
	 * Blocks drags past either end: right drags at scroll 0 or less, and left drags at hint width
	 * or more (plus width with a back view). With no back view, hint 1080, scrollX 1080 and deltaX
	 * 5 gives false.
	 */
	private boolean IsCanMove(int deltaX) {
		boolean result = true;
		if (getScrollX() <= 0 && deltaX < 0) {
			result = false;
		}
		int maxScrollX = mHintWidth;
		if (mHasBackView) {
			maxScrollX += mScreenWidth;
		}
		if (getScrollX() >= maxScrollX && deltaX > 0) {
			result = false;
		}
		return result;
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

	public void setOnLoadNextListener(OnLoadNextListener pListener) {
		mOnLoadNextListener = pListener;
	}

	/**
	 * While loading, this reports loadScrollFinished once the Scroller is done, or re-posts itself
	 * 100 ms later, so polling continues until the animation ends.
	 */
	protected void onScrollerFinished() {
		if (mLoadingNext) {
			if (mScroller.isFinished()) {
				invokeLoadScrollFinished();
				mHandler.removeCallbacks(mScrollerFinishedRunnable);
			} else {
				mHandler.postDelayed(mScrollerFinishedRunnable, 100);
			}
		} else {
			switch (mCurrentView) {
			case BACK:
				break;
			case MAIN:
				break;
			case HINT:
				break;
			default:
				break;
			}
		}

	}

	private void invokeLoadScrollFinished() {
		if (mOnLoadNextListener != null) {
			mOnLoadNextListener.loadScrollFinished();
		} else {
			// With no listener, the pager completes the load itself and returns to main.
			loadComplete();
		}
	}

	private void startInspectionScrollerFinished() {
		mHandler.postDelayed(mScrollerFinishedRunnable, 100);
	}

	/**
	 * Declared in layout order, so ordinal equals page index.
	 */
	private enum CurrentView {
		BACK, MAIN, HINT
	}

	/**
	 * Callbacks for the load cycle; the pager stays on the hint until loadComplete is called,
	 * unless no listener is set.
	 */
	public interface OnLoadNextListener {
		public void loadNext();

		public void loadScrollFinished();

		public void canLoadStataChanged(boolean state);
	}

	public interface OnViewChangeListener {
		public void OnViewChange(int view);
	}

	/**
	 * A single shared instance, so removeCallbacks can cancel its pending post.
	 */
	private class ScrollerFinishedRunnable implements Runnable {

		@Override
		public void run() {
			onScrollerFinished();
		}
	}
}
