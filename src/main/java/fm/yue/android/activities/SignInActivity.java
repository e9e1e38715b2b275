/*
 * Sign-in screen built on BaseActivity's setLayout, findView and setListener sequence. findView
 * fills the fields from the USER_INFOS preferences, and onStop writes back only the user name and
 * removes any stored password. Clicking sign in sends the entered credentials to
 * YueFMService.singin. The screen closes only on status 200, and the outcome is recorded as a
 * Google Analytics event. The tracker session opened in setListener is stopped in onDestroy.
 */
package fm.yue.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import fm.yue.android.R;
import fm.yue.android.service.YueFMService;

public class SignInActivity extends BaseActivity {
	private String TAG = "SignInActivity";
	private static final String USER_INFOS = "USER_INFOS";
	private static final String USERNAME = "USERNAME";
	private static final String PASSWORD = "PASSWORD";
	private TextView back;
	private TextView signup;
	private Button bSignIn;

	private EditText eUserName;
	private EditText ePassWord;
	YueFMService service = YueFMService.getInstance();
	GoogleAnalyticsTracker tracker;

	@Override
	protected void setLayout() {
		setContentView(R.layout.signin);
	}

	@Override
	protected void findView() {
		back = (TextView) findViewById(R.id.back);
		signup = (TextView) findViewById(R.id.signup);
		bSignIn = (Button) findViewById(R.id.signin);
		eUserName = (EditText) findViewById(R.id.username);
		ePassWord = (EditText) findViewById(R.id.password);
		SharedPreferences settings = getSharedPreferences(USER_INFOS, Context.MODE_PRIVATE);
		String username = settings.getString(USERNAME, "");
		// Because onStop removes PASSWORD, this usually yields the empty default, so only the user
		// name is filled in.
		String password = settings.getString(PASSWORD, "");
		eUserName.setText(username);
		ePassWord.setText(password);
	}

	@Override
	protected void setListener() {
		back.setOnClickListener(new BackOnClickListener());
		signup.setOnClickListener(new SignupOnClickListener());
		bSignIn.setOnClickListener(new SignInListener());
		tracker = GoogleAnalyticsTracker.getInstance();
		// 开启Google Analytics
		tracker = GoogleAnalyticsTracker.getInstance();
		// The arguments are the account ID, a 30-second dispatch interval and this context.
		tracker.startNewSession("UA-00000000-0", 30, this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SharedPreferences settings = getSharedPreferences(USER_INFOS, Context.MODE_PRIVATE);
		// The user name is saved and the password is dropped every time the screen stops.
		settings.edit().putString(USERNAME, eUserName.getText().toString()).remove(PASSWORD).commit();
	}

	@Override
	protected void onDestroy() {
		// tracker is assigned only in setListener, which BaseActivity skips when beforeSetLayout
		// returns false.
		tracker.stopSession();// 停止统计
		super.onDestroy();
	}

	private class BackOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	private class SignupOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(SignInActivity.this, SignUpActivity.class);
			startActivity(i);
			// Finishing here means Back from the sign-up screen does not return to this one.
			finish();
		}
	}

	private class SignInListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			String userName = eUserName.getText().toString();
			String passWord = ePassWord.getText().toString();
			int code = service.singin(userName, passWord);
			// Any other status, even another 2xx code, counts as a failure and keeps the screen
			// open.
			if (code == 200) {
				Toast.makeText(thisInstance, "登录成功", Toast.LENGTH_LONG).show();
				tracker.trackEvent("SignInActivity", "SignInListener", "Success", 1);// 成功登陆
				finish();
			} else {
				Toast.makeText(thisInstance, "登录失败", Toast.LENGTH_LONG).show();
				tracker.trackEvent("SignInActivity", "SignInListener", "Fail", 1);// 登陆失败
			}
		}
	}
}
