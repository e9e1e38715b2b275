/*
 * Changes the logged-in user's password from the old and new values entered. Empty input stops
 * with a toast before any request. Otherwise changePassword is called through the retrying,
 * main-thread chain with a disabler on subscribe, and the result is handled by
 * PassModifySubscriber. showConfirmDialog shows a non-cancelable success dialog whose OK button
 * runs LogoutClickListener.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.widget.dialog.AlertDialogBuilder;

import rx.android.schedulers.AndroidSchedulers;

public class PassModifyActivity extends BaseToolbarActivity implements View.OnClickListener {

	@BindView
	View mModifyAction;
	@BindView
	EditText mPassword;
	@BindView
	EditText mOldPass;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_pass_modify);
		ButterKnife.bind(this);
		mModifyAction.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_user_change_password);
		getToolbarHelper().getToolbar()
			.setBackgroundColor(ContextCompat.getColor(this, R.color.fm_yue_color_background_plan_sky_blue));
		DialogStyler.applyDialogStyle(this, true);
	}

	@Override
	public void onClick(View v) {
		String oldPass = mOldPass.getText().toString();
		String password = mPassword.getText().toString();
		// For example, a blank old password shows the toast, and no request is made.
		if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(password)) {
			showToast(R.string.message_input_contains_null);
			return;
		}
		// Retries are applied first. The result then goes through the thread switch and
		// ModifyButtonDisabler before PassModifySubscriber receives it.
		ApiClient.getService().changePassword(oldPass, password)
			.compose(RetryTransformer.withRetry())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe(new ModifyButtonDisabler(this))
			.subscribe(new PassModifySubscriber(this));
	}

	/**
	 * Package-visible so that other classes in this package can open the success dialog.
	 */
	final void showConfirmDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitle(R.string.modify_pass_success);
		builder.setMessage(R.string.dialog_confirm_login);
		// The dialog can't be cancelled, so the only way out is the OK button and its
		// LogoutClickListener.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, new LogoutClickListener(this));
		builder.show();
	}
}
