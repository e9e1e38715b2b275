/*
 * Builds the main menu panel. Its clicks open login, user info, liked items or settings, and login
 * is opened whenever no token is stored. Scrolling on the drag layout moves a 100 ms fade animator
 * by hand instead of letting it run. The fragment also listens on the event bus for avatar changes
 * and reloads the round avatar from the stored profile. setDragLayout must be called before
 * onCreate, and onActivityCreated must run before any avatar event so that imageManager exists.
 */
package fm.yue.android.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.event.AvatarEvent;
import fm.yue.android.model.User;
import fm.yue.android.view.DrawerListener;
import fm.yue.android.view.YueDragLayout;
import fm.yue.base.BaseToolbarFragment;
import fm.yue.base.BusHolder;
import fm.yue.cache.ViewFinder;
import fm.yue.ui.CircleCropTransformation;
import z.hol.json.JsonHelper;

/**
 * Acts as the menu's click handler and as the drag layout's DrawerListener, so pager scroll
 * callbacks drive the fade.
 */
public class MainFragment extends BaseToolbarFragment implements View.OnClickListener, DrawerListener {

	@BindView
	View mFavor;
	@BindView
	View mUserInfo;
	@BindView
	View mSetting;

	/**
	 * Found by id instead of bound, and cast to ImageView when an avatar loads.
	 */
	View avatarView;

	/**
	 * Supplied from outside through setDragLayout, and read in onCreate and onPagerScrolled.
	 */
	YueDragLayout dragLayout;

	/**
	 * Runs from 1 to 0. It is never started; onPagerScrolled seeks it with setCurrentPlayTime, so
	 * it only reflects the drag position.
	 */
	private ValueAnimator animator;
	private Picasso imageManager;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_main;
	}

	@Override
	protected void initViews() {
		View root = getView();
		ButterKnife.bind(this, getView());
		avatarView = ViewFinder.findView(root, R.id.avatar);
		mFavor.setOnClickListener(this);
		mUserInfo.setOnClickListener(this);
		mSetting.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run after setDragLayout, because dragLayout is dereferenced two lines below.
		animator = ValueAnimator.ofFloat(1f, 0);
		animator.setDuration(100);
		animator.addUpdateListener(new AlphaAnimatorListener(this));
		animator.addListener(new AnimListener(this));
		// Peeks the drawer once, one second after creation.
		dragLayout.postDelayed(new PeekDrawerRunnable(this), 1000);
	}

	public void setDragLayout(YueDragLayout dragLayout) {
		this.dragLayout = dragLayout;
	}

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		avatarView.setOnClickListener(new VersionClickListener(getActivity(), avatarView));
		// This is paired with BusHolder.unregister(this) in onDestroyView(), so each onActivityCreated() call is undone by the
		// matching onDestroyView() call.
		BusHolder.register(this);
		// Avatar events are handled only after this assignment, because the bus registration above
		// comes first in the same call.
		imageManager = Picasso.with(getActivity());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusHolder.unregister(this);
	}

	@com.squareup.otto.Subscribe
	public void onAvatarChanged(AvatarEvent event) {
		// The profile is parsed from the stored JSON, not taken from the event. A missing profile
		// or an empty avatar URL leaves the current image in place.
		User me = JsonHelper.fromJson(SettingStore.getInstance().getLastUserProfile(), User.class);
		if (me != null && !TextUtils.isEmpty(me.avatar)) {
			imageManager.load(me.avatar).transform(CircleCropTransformation.getInstance()).into((ImageView) avatarView);
		}
	}

	public void setBottomVisible(boolean isVisible) {}

	@Override
	public void onPagerScrolled(View nextPanel, float slideOffset, int nextState) {
		// Each of the three state pairs below seeks the fade; any other pairing leaves it where it
		// is.
		int state = dragLayout.getState();
		if (nextState == 1 && state == 2
			|| state == 1 && nextState == 2
			|| nextState == 1 && state == 3) {
			// Offsets up to 0.2 give zero progress. For example, offset 0.6 gives progress 0.4.
			float start = 0.2f, progress = Math.max(start, slideOffset) - start;
			// Maps the remaining 0.8 of travel onto the 100 ms duration. Progress 0.4 gives
			// round(0.4 / 0.8 * 100) = 50, and offset 1 gives 100, the end.
			int time = Math.round(progress / (1 - start) * 100);
			animator.setCurrentPlayTime(time);
		}
	}
	@Override public void onPagerStateChanged(int state) {}
	@Override public void onPagerOpened(View panel) {}
	@Override public void onPagerClosed(View panel) {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header:
			case R.id.userinfo:
				// An empty or null token means not logged in, so the login screen replaces user
				// info.
				if (TextUtils.isEmpty(SettingStore.getInstance().getToken())) {
					Navigator.openLogin(getContext());
				} else {
					Navigator.openUserInfo(getContext(), true);
				}
				break;
			// Liked items also require a stored token and otherwise fall back to login.
			case R.id.favor:
				if (TextUtils.isEmpty(SettingStore.getInstance().getToken())) {
					Navigator.openLogin(getContext());
				} else {
					Intent intent = new Intent(getContext(), LikeActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.setting:
				Navigator.openSettings(getContext());
				break;
		}
	}
}
