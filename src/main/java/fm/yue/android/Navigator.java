/*
 * Static helpers that start the app's screens and handle login state. Most methods just start an
 * activity from the given context. openComments passes its article through MemoryCache instead of
 * the intent, openUrl copes with there being no app to open the link, and showAuthExpired and
 * logout deal with a lapsed or ended login through a dialog and SettingStore.
 */
package fm.yue.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import fm.yue.android.prefs.SettingStore;

import fm.yue.android.model.Article;
import fm.yue.android.ui.CommentListActivity;
import fm.yue.android.ui.CommentListFragment;
import fm.yue.android.ui.LoginActivity;
import fm.yue.android.ui.SettingActivity;
import fm.yue.android.ui.SingleReadActivity;
import fm.yue.android.ui.UserInfoActivity;
import fm.yue.cache.MemoryCache;
import fm.yue.widget.dialog.AlertDialogBuilder;

public final class Navigator {
    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openUserInfo(Context context, boolean showLogout) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The extra is written only when false; with true the intent carries no showLogout extra
        // at all.
        if (!showLogout) {
            intent.putExtra("showLogout", false);
        }
        context.startActivity(intent);
    }

    public static void openSingleRead(Context context, long articleId) {
        Intent intent = new Intent(context, SingleReadActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static void openComments(Context context, Article article) {
        Intent intent = new Intent(context, CommentListActivity.class);
        // The article travels through MemoryCache under CommentListFragment's class name, so the
        // reader has to take it from that key, not from the intent.
        MemoryCache.getInstance().put(CommentListFragment.class.getName(), article);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未找到浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showAuthExpired(Activity activity, boolean finish) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.title_warning);
        builder.setMessage("获取数据失败，可能因为授权过期，需要您重新登录!");
        // Cancel only closes the dialog; what OK does, including whether the activity is finished,
        // is left to AuthExpiredListener with the finish flag.
        builder.setNegativeButton(R.string.c_button_text_cancel, null);
        builder.setPositiveButton(R.string.ok, new AuthExpiredListener(activity, finish));
        builder.show();
    }

    /** Forgets the login: token, its refresh time and the cached profile. */
    public static void logout(Context context) {
        SettingStore.getInstance().setToken(null);
        SettingStore.getInstance().setTokenRefreshed(0L);
        SettingStore.getInstance().setLastUserProfile(null);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
