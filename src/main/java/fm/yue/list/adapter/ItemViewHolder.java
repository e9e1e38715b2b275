/*
 * Holds a list row's root view in a public field for adapter subclasses.
 */
package fm.yue.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {
	public final View view;

	public ItemViewHolder(View view) {
		super(view);
		this.view = view;
	}
}
