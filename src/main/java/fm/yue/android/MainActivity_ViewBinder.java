package fm.yue.android;

import butterknife.Unbinder;

/**
 * Creates a MainActivityBinder for each MainActivity target.
 */
public final class MainActivity_ViewBinder implements butterknife.a.e_2<MainActivity> {
	@Override public Unbinder a(butterknife.a.a_2 finder, MainActivity target, Object source) {
		return new MainActivityBinder<>(target, finder, source);
	}
}
