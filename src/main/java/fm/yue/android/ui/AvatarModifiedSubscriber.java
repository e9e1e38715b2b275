/*
 * Rx action that runs with the updated User after an avatar change. It casts the item, writes a
 * debug line when logging is on, and posts an AvatarEvent on the shared bus so that bus listeners
 * can react.
 */
package fm.yue.android.ui;

import fm.yue.android.event.AvatarEvent;
import fm.yue.android.model.User;
import fm.yue.base.BusHolder;
import fm.yue.cache.Logger;

import rx.functions.Action1;

class AvatarModifiedSubscriber implements Action1 {
    final UserInfoActivity activity;

    AvatarModifiedSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onAvatarModified((User) o);
    }

    public void onAvatarModified(User data) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("mod: avatar");
        }
        BusHolder.getBus().post(new AvatarEvent());
    }
}
