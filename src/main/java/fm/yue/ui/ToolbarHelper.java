/*
 * Drives a Toolbar whose layout holds a title panel, a title view inside that panel and a home
 * title view, all found by id in the constructor. Title text goes to the found view. A subtitle
 * view is built on first use and appended to the panel once. Home mode toggles the home title's
 * visibility and swaps the navigation icon out and back. Show and hide slide the toolbar by its
 * height, with listeners that set its visibility. A null toolbar leaves every view null. setTitle,
 * setNavigationIcon and setHomeTitleInset check for null, but setSubtitle, setHomeEnabled,
 * showToolbar and hideToolbar need a real toolbar and views.
 */
package fm.yue.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.yue.base.DimenRes;
import fm.yue.base.IdRes;
import fm.yue.base.StyleRes;
import fm.yue.cache.ViewFinder;

public class ToolbarHelper {

    /**
     * Package-visible so the show and hide animation listeners can change its visibility.
     */
    Toolbar toolbar;

    private TextView titleView;
    private TextView subtitleView;

    private TextView homeTitleView;

    private LinearLayout titleContainer;

    /**
     * Starts as the toolbar's icon at construction, so enabling home before any disable restores
     * that original icon.
     */
    private Drawable navigationIcon;

    @SuppressLint("PrivateResource")
    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            titleContainer = ViewFinder.findView(toolbar, IdRes.base_title_panel);
            // Searched inside the title panel rather than the whole toolbar, so the title must be
            // a descendant of that panel.
            titleView = ViewFinder.findView(titleContainer, IdRes.base_title);

            homeTitleView = ViewFinder.findView(toolbar, IdRes.base_home_title);

            navigationIcon = toolbar.getNavigationIcon();
        }
    }

    /**
     * Built once with the subtitle text appearance; later calls reuse the same view.
     */
    private void ensureSubtitle() {
        if (subtitleView == null) {
            subtitleView = new AppCompatTextView(toolbar.getContext());
            TextViewCompat.setTextAppearance(subtitleView, StyleRes.ActionBarTitle_Sub);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getHomeTitleView() {
        return homeTitleView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        ensureSubtitle();
        subtitleView.setText(subtitle);
        addSubtitleView();
    }

    private void addSubtitleView() {
        // A parent means the view was already added, so repeated setSubtitle calls only change the
        // text. The layout params are read after addView because the LinearLayout panel assigns
        // them during the add.
        if (subtitleView.getParent() == null) {
            titleContainer.addView(subtitleView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            subtitleView.setLayoutParams(params);
        }
    }

    public void setNavigationIcon(int resId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    public void setHomeTitleInset(boolean excludeCompat) {
        TextView textView = homeTitleView;
        if (textView != null) {
            // false sets the left margin to the container_padding dimension, true sets it to zero;
            // the top, right and bottom margins are kept.
            if (!excludeCompat) {
                Resources r = textView.getResources();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                lp.setMargins(r.getDimensionPixelSize(DimenRes.container_padding), lp.topMargin, lp.rightMargin, lp.bottomMargin);
                textView.setLayoutParams(lp);
            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                lp.setMargins(0, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                textView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Disabling saves the current icon, if there is one, before clearing it, and enabling puts the
     * saved icon back. Needs a toolbar and a home title view.
     */
    public void setHomeEnabled(boolean homeEnabled) {
        homeTitleView.setVisibility(homeEnabled ? View.VISIBLE : View.GONE);

        if (!homeEnabled) {
            // Saving only a non-null icon means a second disable in a row does not overwrite the
            // saved icon with null.
            if (toolbar.getNavigationIcon() != null) navigationIcon = toolbar.getNavigationIcon();
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(navigationIcon);
        }
    }

    public void showToolbar(boolean animate) {
        if (toolbar.getVisibility() != View.VISIBLE) {
            // Cancelling first stops any running toolbar animation before the new one is
            // configured.
            ViewCompat.animate(toolbar).cancel();
            // With duration 0 the animator still runs, so the listener still makes the toolbar
            // visible. translationY 0 returns it to the position layout gave it.
            ViewCompat.animate(toolbar).setDuration(animate ? 150 : 0)
                    .translationY(0)
                    .setListener(new ShowAnimListener(this))
                    .start();
        }
    }

    public void hideToolbar(boolean animate) {
        if (toolbar.getVisibility() == View.VISIBLE) {
            ViewCompat.animate(toolbar).cancel();
            // Moves the toolbar up by its own height so it sits fully above its laid-out place. It
            // stays visible while sliding, and the listener sets GONE at the end. If the height is
            // still 0, the translation is 0 and only that final GONE hides it.
            ViewCompat.animate(toolbar).setDuration(animate ? 150 : 0)
                    .translationY(-toolbar.getHeight())
                    .setListener(new HideAnimListener(this))
                    .start();
        }
    }

}
