/*
 * Registration screen built on the BaseActivity template. The user name and password go to
 * YueFMService.signup, and status 201 counts as success, after which the same credentials are used
 * to sign in before the screen closes. Status 400 means the name is already taken. Any other code
 * is logged to Google Analytics as a failure.
 */
package fm.yue.android.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import fm.yue.android.R;
import fm.yue.android.service.YueFMService;

public class SignUpActivity extends BaseActivity {
	public static final String TAG = "SignUpActivity";

	private TextView back;
	private Button bSignUp;
	private EditText eUserName;
	private EditText ePassWord;
	private YueFMService service = YueFMService.getInstance();
	GoogleAnalyticsTracker tracker;

	@Override
	protected void setLayout() {
		setContentView(R.layout.signup);
	}

	@Override
	protected void findView() {
		back = (TextView) findViewById(R.id.back);
		bSignUp = (Button) findViewById(R.id.signup);
		eUserName = (EditText) findViewById(R.id.username);
		ePassWord = (EditText) findViewById(R.id.password);

	}

	@Override
	protected void onDestroy() {
		// This relies on setListener having assigned tracker during onCreate.
		tracker.stopSession();// 停止统计
		super.onDestroy();
	}

	@Override
	protected void setListener() {
		back.setOnClickListener(new BackOnClickListener());
		bSignUp.setOnClickListener(new SignUpListener());
		tracker = GoogleAnalyticsTracker.getInstance();
		// 开启Google Analytics
		tracker = GoogleAnalyticsTracker.getInstance();
		// Same account ID and 30-second dispatch interval as the sign-in screen.
		tracker.startNewSession("UA-00000000-0", 30, this);
	}

	private class BackOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	private class SignUpListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			String userName = eUserName.getText().toString();
			String passWord = ePassWord.getText().toString();

			int code = service.signup(userName, passWord);
			if (code == 201) {
				Toast.makeText(thisInstance, "注册成功", Toast.LENGTH_LONG).show();
				// The sign-in status is ignored; the screen closes whatever it returns.
				service.singin(userName, passWord);
				tracker.trackEvent("SignUpActivity", "SignUpListener", "Success", 1);// 注册成功count+1
				finish();
			} else if (code == 400) {
				Toast.makeText(thisInstance, "该用户已经注册,请登录", Toast.LENGTH_LONG).show();
			} else {
				tracker.trackEvent("SignUpActivity", "SignUpListener", "Fail", 1);// 注册失败count+1
				Toast.makeText(thisInstance, "注册失败", Toast.LENGTH_LONG).show();
			}

		}
	}
}
