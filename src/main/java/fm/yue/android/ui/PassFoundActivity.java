/*
 * Lets a user reset a forgotten password with their phone number, an SMS verify code and a new
 * password. Typing in the phone and code fields is streamed through RxBinding to helpers that
 * react to each change. A click sends all three fields to resetPassword. The request is retried
 * and observed on the main thread, the action is disabled when it is subscribed and the result
 * goes to PassFoundSubscriber.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.view.VerifyCodeHelper;
import fm.yue.base.BaseToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;

public class PassFoundActivity extends BaseToolbarActivity implements View.OnClickListener {

	@BindView
	View mModifyAction;
	@BindView
	EditText mPhone;
	@BindView
	EditText mVerify;
	@BindView
	EditText mPass;
	@BindView
	ViewGroup mUserInfoPanel;

	VerifyCodeHelper verifyHelper;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_pass_found);
		ButterKnife.bind(this);
		// The verify-code helper works inside the code field's parent group.
		verifyHelper = new VerifyCodeHelper(this, (ViewGroup) mVerify.getParent());
		verifyHelper.setType(2);
		// Each phone text change, including the initial value RxTextView emits, goes to
		// VerifyCodeConsumer.
		RxTextView.textChanges(mPhone).subscribe(new VerifyCodeConsumer(this));
		// Each change to the verify code goes to ModifyButtonEnabler.
		RxTextView.textChanges(mVerify).subscribe(new ModifyButtonEnabler(this));
		mModifyAction.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_user_retrieve_password);
		getToolbarHelper().getToolbar()
			.setBackgroundColor(ContextCompat.getColor(this, R.color.fm_yue_color_background_plan_sky_blue));
		DialogStyler.applyDialogStyle(this, true);
	}

	@Override
	public void onClick(View v) {
		// No emptiness check is made here; the fields are sent as typed, and empty strings are
		// sent too.
		String phone = mPhone.getText().toString();
		String verifyCode = mVerify.getText().toString();
		String password = mPass.getText().toString();
		ApiClient.getService().resetPassword(phone, verifyCode, password)
			.compose(RetryTransformer.withRetry())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe(new DisableModifyAction(this))
			.subscribe(new PassFoundSubscriber(this));
	}
}
