package fm.yue.list.adapter;

import android.support.v7.widget.fa;
import android.view.View;

/**
 * Keeps the item's root view in a final field for subclasses.
 */
public class ItemViewHolder extends fa {
	public final View view;

	public ItemViewHolder(View view) {
		super(view);
		this.view = view;
	}
}
