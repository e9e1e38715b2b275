/* Stand-in for ButterKnife's butterknife.Unbinder: most of the app's binders keep their views, so unbinding does nothing unless a binder says otherwise. */
package butterknife;

public interface Unbinder {

    default void unbind() {
    }
}
