/*
 * Backs a list view with liked items: each row shows only the article title, and remove deletes an
 * entry from the held list and tells the view to redraw.
 */
package fm.yue.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fm.yue.android.R;
import fm.yue.android.model.LikeItem;

import java.util.List;

public class LikeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The list is held by reference, not copied, so remove also changes the caller's list.
	 */
	private List<LikeItem> likeItems;

	public LikeAdapter(Context context, List<LikeItem> likeItems) {
		this.context = context;
		this.likeItems = likeItems;
	}

	@Override
	public int getCount() {
		return likeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return likeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is never reused.
		View view = LayoutInflater.from(context).inflate(R.layout.like_item,
				null);
		TextView item_title = (TextView) view.findViewById(R.id.item_title);
		item_title.setText(likeItems.get(position).getArticleTitle());
		return view;
	}

	public void remove(int index) {
		// A negative index does nothing, but an index at or past the size still throws from
		// List.remove.
		if (index >= 0) {
			likeItems.remove(index);
			this.notifyDataSetChanged();
		}
	}
}
