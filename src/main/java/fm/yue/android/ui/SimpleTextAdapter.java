/*
 * Recycler adapter that shows each Article as a swipeable row with its title. Rows are built as
 * SwipeTextViewHolder, which reads this adapter's items, context and optional SwipeActionListener
 * to handle taps.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.view.ViewGroup;

import fm.yue.android.R;
import fm.yue.android.model.Article;
import fm.yue.list.adapter.BaseListAdapter;

import java.util.List;

public class SimpleTextAdapter extends BaseListAdapter<SwipeTextViewHolder, Article> {

    /**
     * Null until setItemListener is called; view holders check it on every tap. While it is null,
     * a content tap opens the article directly and action taps do nothing.
     */
    SwipeActionListener itemListener;

    public SimpleTextAdapter(Context context, List<Article> items) {
        super(context, items);
    }

    public void setItemListener(SwipeActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public SwipeTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SwipeTextViewHolder holder, int position) {
        bindTextItem(holder, position);
    }

    /**
     * viewType is unused, so every item shares one layout.
     */
    public SwipeTextViewHolder createTextItem(ViewGroup parent, int viewType) {
        return new SwipeTextViewHolder(this, inflater.inflate(R.layout.swipe_text_item, parent, false));
    }

    public void bindTextItem(SwipeTextViewHolder holder, int position) {
        Article data = items.get(position);
        holder.titleView.setText(data.title);
    }
}
