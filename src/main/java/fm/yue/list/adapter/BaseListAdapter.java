/*
 * Base RecyclerView adapter that keeps its rows in a public list and sends the matching change
 * notification for each edit, leaving subclasses to create and bind their view holders.
 */
package fm.yue.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseListAdapter<Holder extends ItemViewHolder, T> extends RecyclerView.Adapter<Holder> {

	public List<T> items;
	public Context context;
	protected LayoutInflater inflater;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return (items != null) ? items.size() : 0;
	}

	public boolean isEmpty() {
		return getItemCount() == 0;
	}

	/**
	 * Out-of-range positions and a null list give null instead of an exception; pos 5 on a 5-item
	 * list returns null.
	 */
	public T getItem(int pos) {
		if (items != null && pos >= 0 && pos < items.size()) return items.get(pos);
		return null;
	}

	public void setItems(List<T> items) {
		// Clears the old list in place, so anyone still holding it sees it emptied. The same list
		// passed again is kept.
		if (this.items != null && this.items != items) this.items.clear();
		this.items = items;
		notifyDataSetChanged();
	}

	public void addItem(int pos, T item) {
		items.add(pos, item);
		notifyItemInserted(pos);
	}

	public void addItems(List<T> items) {
		// The insert range starts at the old size: adding 3 items to a list of 4 notifies
		// positions 4 to 6.
		int positionStart = this.items.size();
		this.items.addAll(items);
		notifyItemRangeInserted(positionStart, items.size());
	}

	public T removeItem(int pos) {
		T item = items.get(pos);
		items.remove(pos);
		notifyItemRemoved(pos);
		return item;
	}
}
