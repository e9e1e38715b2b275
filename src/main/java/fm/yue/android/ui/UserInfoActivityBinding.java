/*
 * Binds the profile screen's views into a UserInfoActivity: the info panel, the nickname, gender,
 * city and birthday label fields, the avatar image, and the log-out, change-password and done
 * buttons. The constructor must run before any code reads these fields, and unbind sets each of
 * them, then the target, to null.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

import z.hol.draft.widget.LabelEditText;

public class UserInfoActivityBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  public UserInfoActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.user_info_panel, "field 'mUserInfoPanel'", ViewGroup.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", LabelEditText.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", LabelEditText.class);
    target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", LabelEditText.class);
    target.mBirthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", LabelEditText.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mLoginOut = finder.findRequiredViewAsType(source, R.id.login_out, "field 'mLoginOut'", Button.class);
    target.mModifyPass = finder.findRequiredViewAsType(source, R.id.modify_pass, "field 'mModifyPass'", Button.class);
    target.mDone = finder.findRequiredViewAsType(source, R.id.done, "field 'mDone'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserInfoPanel = null;
    target.mNickname = null;
    target.mGender = null;
    target.mCity = null;
    target.mBirthday = null;
    target.mAvatar = null;
    target.mLoginOut = null;
    target.mModifyPass = null;
    target.mDone = null;

    this.target = null;
  }
}
