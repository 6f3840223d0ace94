/*
 * Shows news items from the "newsLine" extra as swipeable pages, opening at the index given under
 * "newsPtr". The inner NewsPagerAdapter reads the activity's newsLines and imageLoader to inflate
 * one page per item, filling image, title, content, publisher, date and a source link that opens
 * through an ACTION_VIEW intent. Sharing reads the pager's current page, so it follows the item in
 * view rather than the starting index.
 */
package com.k24.ekpahelileela;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.model.NewsLine;

import java.util.ArrayList;

public class NewsDesc extends FontActivity {
	// Pager
	ViewPager newsPager;
	/**
	 * An inner class reading the activity's fields, so onCreate assigns newsLines and imageLoader
	 * before creating it.
	 */
	NewsPagerAdapter pagerAdapter;

	// Imageloader Object
	ImageLoader imageLoader;

	ArrayList<NewsLine> newsLines = new ArrayList<NewsLine>();

	int newsPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_desc);

		Bundle bundle = getIntent().getExtras();

		newsLines = bundle.getParcelableArrayList("newsLine");
		newsPosition = bundle.getInt("newsPtr");

		imageLoader = AppController.getInstance().getImageLoader();

		SpannableString s = new SpannableString("Latest News On " + CommonUtils.appName);
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		newsPager = (ViewPager) findViewById(R.id.myviewpagerNews);

		pagerAdapter = new NewsPagerAdapter();

		newsPager.setAdapter(pagerAdapter);

		// Follows setAdapter so the pager has pages to move to.
		newsPager.setCurrentItem(newsPosition);
	}

	// Pager Adapter
	private class NewsPagerAdapter extends PagerAdapter {

		/**
		 * Read once when the adapter is constructed, so getCount keeps that size even if newsLines
		 * later changes.
		 */
		int pageCount = newsLines.size();

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key object, so identity
			// comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent; the page is attached to the pager through
			// container.addView below.
			View itemView = inflater.inflate(R.layout.news_desc_adp, null);

			LinearLayout newsLayout = (LinearLayout) itemView
					.findViewById(R.id.linearLayout_news_desc);

			// Html.fromHtml turns the stored title markup into plain text; the same conversion is
			// repeated when sharing.
			String newsTitle = Html.fromHtml(
					newsLines.get(position).getNewsTitle()).toString();

			FadeInNetworkImageView newsImg = (FadeInNetworkImageView) itemView
					.findViewById(R.id.imageView_news_img);
			// Placeholder drawable set before the URL so the view has it when loading starts.
			newsImg.setDefaultImageResId(R.drawable.default_movie);
			newsImg.setImageUrl(newsLines.get(position).getImageUrl(),
					imageLoader);

			TextView newsTitleTxtview = (TextView) itemView
					.findViewById(R.id.textView_news_title);
			TextView newsContentTxtview = (TextView) itemView
					.findViewById(R.id.textView_news_content);
			TextView newsPublisherTxtview = (TextView) itemView
					.findViewById(R.id.textView_publisher);
			TextView newsPublishedOnTxtview = (TextView) itemView
					.findViewById(R.id.textView_published_on);
			TextView newsSrcTxtview = (TextView) itemView
					.findViewById(R.id.textView_news_src);

			newsTitleTxtview.setText(newsTitle + "");

			newsContentTxtview.setText(Html.fromHtml(
					newsLines.get(position).getNewsContent())
					+ "");

			newsPublisherTxtview.setText(newsLines.get(position).getPublisher()
					+ "");

			newsPublishedOnTxtview.setText(newsLines.get(position).getPublishedOn()
					+ "");

			// An item without a source link offers none to open
			if (CommonUtils.toSafeString(newsLines.get(position).getSourceLink()).equals("")) {
				// A GONE view takes no touches, so the listener below is never reached for such
				// items.
				newsSrcTxtview.setVisibility(View.GONE);
			}

			newsSrcTxtview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Uses the captured position, so each page opens its own item's source.
					String webLink = newsLines.get(position).getSourceLink()
							+ "";
					Intent view = new Intent(Intent.ACTION_VIEW);
					view.setData(Uri.parse(webLink));
					startActivity(view);
				}

			});

			// The LinearLayout found inside the inflated view is both added and returned, and
			// destroyItem casts the key back to LinearLayout to remove that same view.
			container.addView(newsLayout);

			return newsLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((LinearLayout) object);

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			// break leads to the final return true, marking the item handled.
			break;

		case R.id.action_share:
			// Uses the page currently shown, e.g. after swiping from item 2 to item 4 the share
			// text uses item 4's title.
			int currentPosition = newsPager.getCurrentItem();
			String newsTitle = Html.fromHtml(newsLines.get(
					currentPosition).getNewsTitle()).toString();

			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, newsTitle
					+ "\n\n Stay Update With Latest News On "
					+ CommonUtils.appName + " Movie "
					+ " @ MovieSongs.example \n " + "\n "
					+ CommonUtils.shareMovieInfoText);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					newsTitle + " | Stay Update With More Latest News On "
							+ CommonUtils.appName + " Movie"
							+ " @ MovieSongs.example \n ");
			startActivity(Intent.createChooser(sharingIntent, "Share Via"));

			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
}
