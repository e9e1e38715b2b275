/*
 * Registers a new account from a phone number, an SMS verify code and a password. Text changes in
 * the phone and code fields are streamed to actions that react as the user types. Tapping register
 * sends the three fields without retry, tied to the activity lifecycle. The returned token is
 * saved through TokenSaver before the result is switched to the main thread for
 * RegisterSubscriber.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.api.TokenSaver;
import fm.yue.android.view.VerifyCodeHelper;
import fm.yue.base.BaseToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseToolbarActivity implements View.OnClickListener {

	@BindView
	EditText mPhone;
	@BindView
	Button mRegister;
	@BindView
	EditText mVerifyCode;
	@BindView
	EditText mPassword;

	VerifyCodeHelper verifyHelper;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);
		verifyHelper = new VerifyCodeHelper(this, (ViewGroup) mVerifyCode.getParent());
		mRegister.setOnClickListener(this);
		// Each phone change, including the initial value, goes to PhoneTextAction.
		RxTextView.textChanges(mPhone).subscribe(new PhoneTextAction(this));
		RxTextView.textChanges(mVerifyCode).subscribe(new RegisterButtonToggleAction(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_register);
		getToolbarHelper().getToolbar()
			.setBackgroundColor(ContextCompat.getColor(this, R.color.fm_yue_color_background_plan_sky_blue));
		DialogStyler.applyDialogStyle(this, true);
	}

	@Override
	public void onClick(View v) {
		// Only the register button triggers a request.
		if (v == mRegister) {
			// doOnNext comes before observeOn, so the token is saved on the thread that emits the
			// response, and before RegisterSubscriber sees it.
			ApiClient.getService()
				.register(mPhone.getText().toString(), mVerifyCode.getText().toString(),
					mPassword.getText().toString())
				.compose(this.lifecycle())
				.compose(RetryTransformer.withoutRetry())
				.doOnNext(TokenSaver.create())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RegisterSubscriber(this));
		}
	}
}
