/* Stand-in for ButterKnife's finder under the obfuscated name the app's binders use. */
package butterknife.a;

import butterknife.internal.Finder;

public final class a_2 extends Finder {
}
