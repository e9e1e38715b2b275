/* Stand-in for the support library's android.support.v7.widget.RecyclerView.OnScrollListener under the obfuscated name the app's code uses. */
package android.support.v7.widget;

public abstract class eo extends RecyclerView.OnScrollListener {

    /** onScrollStateChanged */
    public void a(RecyclerView recyclerView, int newState) {
    }

    /** onScrolled */
    public void a(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        a(recyclerView, dx, dy);
    }
}
