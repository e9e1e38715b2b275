/*
 * Log-in form on a sky-blue toolbar, styled as a dialog. The login button sends the typed phone
 * and password to the API. The response's token is saved before the result reaches LoginSubscriber
 * on the main thread. The screen stays registered on the event bus from onCreate to onDestroy, so
 * a LoginEvent posted anywhere in that time closes it.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.api.TokenSaver;
import fm.yue.android.event.LoginEvent;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.base.BusHolder;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Phone and password log in. A saved token ends the screen through LoginSubscriber; the other two
 * buttons open password retrieval and sign-up.
 */
public class LoginActivity extends BaseToolbarActivity implements View.OnClickListener {

	@BindView
	ViewGroup mUserInfoPanel;
	@BindView
	EditText mPhone;
	@BindView
	EditText mPassword;
	@BindView
	Button mLoginAction;
	@BindView
	Button mForgetAction;
	@BindView
	Button mRegisterAction;

	@Override
	protected void initViews() {
		// The layout must be set before ButterKnife.bind, or there are no views for the bound
		// fields to find.
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		// Listeners are attached only after bind, because the button fields are null until then.
		mLoginAction.setOnClickListener(this);
		mForgetAction.setOnClickListener(this);
		mRegisterAction.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_login);
		getToolbarHelper().getToolbar()
			.setBackgroundColor(ContextCompat.getColor(this, R.color.fm_yue_color_background_plan_sky_blue));
		DialogStyler.applyDialogStyle(this, true);
		// Paired with the unregister in onDestroy. Between the two, onLogin fires even while
		// another screen opened from here is in front.
		BusHolder.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusHolder.unregister(this);
	}

	/** Signed in or up, from here or from a screen opened here: the form is done with. */
	@com.squareup.otto.Subscribe
	public void onLogin(LoginEvent event) {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == mLoginAction) {
			// The text is read at tap time. lifecycle() ties the request to this screen. The
			// withoutRetry transformer is applied, and TokenSaver runs in doOnNext before
			// observeOn, so the token is stored before the subscriber sees the result.
			ApiClient.getService()
				.login(mPhone.getText().toString(), mPassword.getText().toString())
				.compose(this.lifecycle())
				.compose(RetryTransformer.withoutRetry())
				.doOnNext(TokenSaver.create())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoginSubscriber(this));
		} else if (v == mForgetAction) {
			// Only opens the screen. If that screen later posts a LoginEvent, onLogin finishes
			// this one as well.
			startActivity(new Intent(this, PassFoundActivity.class));
		} else if (v == mRegisterAction) {
			startActivity(new Intent(this, RegisterActivity.class));
		}
	}
}
