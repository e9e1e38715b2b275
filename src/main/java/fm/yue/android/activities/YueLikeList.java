/*
 * Lists the signed-in user's liked articles, fetched once in onCreate, and keeps a count label in
 * step with the list. The count travels as the what field of an empty message to MyHandler, which
 * writes it into the label. Tapping a row opens that article in FromLikeList for a result and
 * remembers the row in index. A result code of 1 removes that row and sends the new count.
 */
package fm.yue.android.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import fm.yue.android.R;
import fm.yue.android.adapter.LikeAdapter;
import fm.yue.android.conf.Configure;
import fm.yue.android.conf.Session;
import fm.yue.android.filters.Json2ModelFilter;
import fm.yue.android.model.LikeItem;
import fm.yue.android.service.YueFMService;

import java.util.ArrayList;
import java.util.List;

public class YueLikeList extends Activity {
	private List<LikeItem> likeItems;
	private ListView lv;
	private TextView back;
	private TextView count;
	private String delete_id;
	private YueFMService service = YueFMService.getInstance();
	public static final String TAG = "YueLikeList";
	LikeAdapter likeAdapter = null;
	private MyHandler myHandler = new MyHandler();
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.like_list);
		lv = (ListView) findViewById(R.id.like_list);
		back = (TextView) findViewById(R.id.back);
		count = (TextView) findViewById(R.id.count);
		back.setOnClickListener(new BackOnClickListener());

		// With no session the list is empty and the label shows 0.
		likeItems = getLikeItems();
		likeAdapter = new LikeAdapter(YueLikeList.this, likeItems);
		lv.setAdapter(likeAdapter);
		lv.setOnItemClickListener(new MyOnItemClickListener());
		lv.setOnItemLongClickListener(new MyOnLongClickListener());
		
		// The item count itself is the message code: three likes send what = 3, and the label
		// reads 3.
		myHandler.sendEmptyMessage(likeItems.size());
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1 from FromLikeList removes the row tapped last, and the count is read only after
		// that removal.
		if (resultCode == 1) {
			likeAdapter.remove(index);
			myHandler.sendEmptyMessage(likeItems.size());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies each parsed item's id, title and date into a new LikeItem. With no session it returns
	 * an empty list without calling the service.
	 */
	private List<LikeItem> getLikeItems() {
		List<LikeItem> result = new ArrayList<LikeItem>();

		if (Session.getSession() == null) {
			return result;
		} else {
			List<LikeItem> likeItems = Json2ModelFilter.parseLikeList(service
					.getLikedList());
			for (int i = 0; i < likeItems.size(); i++) {
				LikeItem temp = new LikeItem();
				temp.setArticleId(likeItems.get(i).getArticleId());
				temp.setArticleTitle(likeItems.get(i).getArticleTitle());
				temp.setDateLiked(likeItems.get(i).getDateLiked());
				result.add(temp);
			}
		}
		return result;
	}

	private class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			count.setText(msg.what+"");
			super.handleMessage(msg);
		}

	}

	private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The extra holds Configure.ARTICLES followed by the article id, not the bare id.
			String article_id = Configure.ARTICLES
					+ likeItems.get(position).getArticleId();
			Intent i = new Intent(YueLikeList.this, FromLikeList.class);
			i.putExtra("article_id", article_id);
			index = position;
			startActivityForResult(i, 1);
		}
	}

	/**
	 * Returning true consumes long presses, so they neither fire a normal click nor do anything
	 * else.
	 */
	private class MyOnLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			return true;
		}

	}

	private class BackOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			YueLikeList.this.finish();
		}
	}

	private class DeleteLikeItemListener implements
			DialogInterface.OnClickListener {
		private int position;

		public DeleteLikeItemListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				if (service.deleteLikeById(delete_id) / 100 == 2) {
					likeAdapter.remove(position);
					myHandler.sendEmptyMessage(likeItems.size());
				}
				break;
			default:
				break;
			}
		}

	}

}
