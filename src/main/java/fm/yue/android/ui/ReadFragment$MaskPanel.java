package fm.yue.android.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import fm.yue.android.R;
import fm.yue.android.model.Article;
import fm.yue.android.model.Author;
import fm.yue.android.util.NightModeHelper;
import fm.yue.ui.CircleCropTransformation;
import fm.yue.ui.DisplayInfo;

/**
 * Shows the author and title over the article. It can show and hide either at once or with a 300
 * ms fade.
 */
class ReadFragment$MaskPanel {

	@BindView
	View mMask;
	@BindView
	ImageView mAvatar;
	@BindView
	TextView mAuthorName;
	@BindView
	View mMaskInfo;
	@BindView
	TextView mTitle;

	View rootView;
	Picasso imageManager;
	final ReadFragment fragment;

	// lets the fragment fill in the article info from outside this class
	static void showArticleInfo(ReadFragment$MaskPanel panel, Article article) {
		panel.bindArticle(article);
	}

	public ReadFragment$MaskPanel(ReadFragment fragment, View root) {
		this.fragment = fragment;
		this.rootView = root;
		ButterKnife.bind(this, root);
		imageManager = Picasso.with(root.getContext());
	}

	public void applyTheme(boolean isNightMode) {
		// Colours come from resources, so the current theme decides them, not isNightMode.
		NightModeHelper.tintTextViewsRecursive(fragment.getActivity(),
			(ViewGroup) rootView, R.color.fm_yue_bg_mask_panel);

		mMask.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.fm_yue_bg_article_info_panel));
		int color = ContextCompat.getColor(rootView.getContext(), R.color.fm_yue_bg_color_transparent10);
		mMaskInfo.setBackgroundColor(color);
		mTitle.setBackgroundColor(color);
	}

	private void bindArticle(Article article) {
		// A null article leaves the views unchanged. article.author must not be null.
		if (article != null) {
			Author author = article.author;
			if (!TextUtils.isEmpty(author.avatar)) {
				// A non-empty avatar URL is loaded at 48×48 with the default as placeholder. An
				// empty or null URL uses the default directly.
				imageManager.load(author.avatar).resize(DisplayInfo.dpToPx(48), DisplayInfo.dpToPx(48))
					.placeholder(R.drawable.default_avatar)
					.transform(CircleCropTransformation.getInstance())
					.into(mAvatar);
			} else {
				mAvatar.setImageResource(R.drawable.default_avatar);
			}
			mAuthorName.setText(author.penName);
			mTitle.setText(article.title);
		}
	}

	final void showMask(boolean immediate) {
		if (immediate) {
			// An immediate show resets alpha to 1 because an earlier fade may have left it at 0.
			ViewCompat.setAlpha(rootView, 1f);
			rootView.setVisibility(View.VISIBLE);
		} else {
			ViewCompat.animate(rootView).setDuration(300).alpha(1f).setListener(new MaskShowListener(this)).start();
		}
	}

	final void hideMask(boolean immediate) {
		if (immediate) {
			// An immediate hide only sets GONE and leaves alpha as it was.
			rootView.setVisibility(View.GONE);
		} else {
			ViewCompat.animate(rootView).setDuration(300).alpha(0f).setListener(new MaskHideListener(this)).start();
		}
	}
} // end MaskPanel
