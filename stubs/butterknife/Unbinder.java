/* Stand-in for ButterKnife's butterknife.Unbinder: each binder clears the views it bound. */
package butterknife;

public interface Unbinder {

    void unbind();
}
