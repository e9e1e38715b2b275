/* Stand-in for ButterKnife's butterknife.internal.ViewBinder under the obfuscated name the app's X_ViewBinder classes implement. */
package butterknife.a;

import butterknife.Unbinder;

public interface e_2<T> {

    /** bind(Finder, T, Object) */
    Unbinder a(a_2 finder, T target, Object source);
}
