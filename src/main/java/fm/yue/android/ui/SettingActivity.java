/*
 * Hosts the settings screen. It adds SettingsFragment into its container, styles the toolbar with
 * a back icon and title, and offers an app-link share through ShareHelper. The activity is its own
 * share listener, and its result callbacks do nothing. Activity results are forwarded to
 * ShareHelper so that the share flow gets its result.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import fm.yue.android.R;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.ui.ToolbarHelper;

public class SettingActivity extends BaseToolbarActivity implements UMShareListener {

	@BindView
	View mContainer;
	private ShareHelper shareHelper;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_setting);
		// The activity is both target and source, so views are looked up in its own content.
		ButterKnife.bind(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("设置");
		ToolbarHelper helper = getToolbarHelper();
		helper.getToolbar()
			.setBackgroundColor(0xFF321F6E);
		// Added under the tag "setting" so that it can be found through the fragment manager.
		SettingsFragment fragment = new SettingsFragment();
		getSupportFragmentManager().beginTransaction()
			.add(R.id.container, fragment, "setting")
			.commit();
		helper.setNavigationIcon(R.drawable.ic_back_selector);
		setToolbarTitle(getString(R.string.title_setting));
		helper.setHomeTitleInset(true);
		// The activity passes itself twice, as context and as UMShareListener.
		shareHelper = new ShareHelper(this, this);
	}

	/**
	 * The image is the launcher icon, taken from resources.
	 */
	public void showShareDialog() {
		UMImage image = new UMImage(this, R.drawable.ic_launcher);
		shareHelper.shareLink(getString(R.string.share_title),
			getString(R.string.share_text), "http://reader.example", image);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result must reach ShareHelper, or the share flow won't get its result.
		shareHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Success, error and cancel are all received here and deliberately left without action.
	 */
	@Override
	public void onResult(SHARE_MEDIA platform) {

	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {

	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
}
