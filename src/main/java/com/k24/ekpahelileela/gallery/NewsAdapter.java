/*
 * Binds news records to list rows, each with a random background color, an optional network image,
 * and heading, content, publisher and publication-date text. getView reuses recycled rows. The
 * title and content arrive as HTML and are shown as plain text. The image loader is taken once
 * from the application singleton in the constructor.
 */
package com.k24.ekpahelileela.gallery;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.model.NewsLine;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

	private Activity activity;
	ArrayList<NewsLine> newsItems = new ArrayList<NewsLine>();
	private LayoutInflater inflater = null;
	ImageLoader imageLoader;

	public NewsAdapter(Activity activity, ArrayList<NewsLine> data) {
		this.activity = activity;

		this.newsItems = data;
		
		this.imageLoader = AppController.getInstance().getImageLoader();
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return newsItems.size();
	}

	@Override
	public Object getItem(int location) {
		return location;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = this.inflater.inflate(R.layout.lv_news_search, null);

		LinearLayout llayout = (LinearLayout) convertView
				.findViewById(R.id.llayout_lines);
		// Recolored randomly on every bind, so a row's color is not stable across scrolling.
		llayout.setBackgroundColor(CommonUtils.randomColor());

		FadeInNetworkImageView movieImage = (FadeInNetworkImageView) convertView
				.findViewById(R.id.imageView_news_img);
		
		// The image URL must be non-null. Only a non-empty URL makes the image visible and is
		// passed to the image view; a recycled row of an item without one hides it again.
		if(!newsItems.get(position).getImageUrl().equals("")){
			movieImage.setVisibility(View.VISIBLE);
			// Set again on each bind because the row may be a recycled one.
			movieImage.setDefaultImageResId(R.drawable.default_movie);
			movieImage.setImageUrl(newsItems.get(position)
					.getImageUrl(), this.imageLoader);
		} else {
			movieImage.setVisibility(View.GONE);
		}

		// The four text views are looked up again on every bind, since nothing caches them per
		// row.
		TextView newsHeading = (TextView) convertView.findViewById(R.id.textView_news_title);

		TextView newsContent = (TextView) convertView.findViewById(R.id.textView_news_content);
		
		TextView publisher = (TextView) convertView.findViewById(R.id.textView_publisher);
		
		TextView publishedOn = (TextView) convertView.findViewById(R.id.textView_published_on);

		// Html.fromHtml strips tags and decodes entities, so "a &amp; b" becomes "a & b";
		// toString() then drops any styling spans.
		newsHeading.setText("" + Html.fromHtml(newsItems.get(position).getNewsTitle()).toString());	
		newsContent.setText("" + Html.fromHtml(newsItems.get(position).getNewsContent()).toString());
		// The "" prefix turns the value into a String whatever its type; a null value would show
		// as the text null.
		publisher.setText("" + newsItems.get(position).getPublisher());
		publishedOn.setText("" + newsItems.get(position).getPublishedOn());


		return convertView;
	}
}
