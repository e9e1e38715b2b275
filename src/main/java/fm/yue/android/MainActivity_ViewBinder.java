package fm.yue.android;

import butterknife.Unbinder;

/**
 * Creates a MainActivityBinder for each MainActivity target.
 */
public final class MainActivity_ViewBinder implements butterknife.internal.ViewBinder<MainActivity> {
	@Override public Unbinder bind(butterknife.internal.Finder finder, MainActivity target, Object source) {
		return new MainActivityBinder<>(target, finder, source);
	}
}
