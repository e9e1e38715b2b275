/*
 * Binds MainActivity's annotated views by returning a new MainActivityBinder over the given finder
 * and source.
 */
package fm.yue.android;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
	@Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
		return new MainActivityBinder<>(target, finder, source);
	}
}
