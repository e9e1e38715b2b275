/* Stand-in for the support library's android.support.v7.widget.RecyclerView.Adapter under the obfuscated name the app's code uses: getItemCount() is a(). */
package android.support.v7.widget;

public abstract class dz<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** getItemCount() */
    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged(int) */
    public final void d(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemInserted(int) */
    public final void e(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRangeInserted(int, int) */
    public final void a(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /** notifyItemRemoved(int) */
    public final void f(int position) {
        notifyItemRemoved(position);
    }
}
