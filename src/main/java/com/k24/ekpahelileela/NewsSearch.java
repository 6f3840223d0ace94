package com.k24.ekpahelileela;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.EndlessScrollListener;
import com.k24.ekpahelileela.gallery.NewsAdapter;
import com.k24.ekpahelileela.model.NewsLine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the news found for the movie's name, a page more as the list nears its end; a row opens
 * NewsDesc at that item.
 */
public class NewsSearch extends FontActivity {

	ListView listView;
	NewsAdapter adapter;
	ArrayList<NewsLine> newsLines = new ArrayList<NewsLine>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_search);

		SpannableString s = new SpannableString("Latest News On " + CommonUtils.appName);
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		listView = (ListView) findViewById(R.id.listView_news_search);
		adapter = new NewsAdapter(this, newsLines);
		listView.setAdapter(adapter);

		// The listener counts the pages loaded, so page is the next one (from 2); a page that
		// brings nothing leaves it waiting, which ends the loading.
		listView.setOnScrollListener(new EndlessScrollListener(3) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				loadNews(page);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("newsLine", newsLines);
				bundle.putInt("newsPtr", position);

				Intent intent = new Intent(NewsSearch.this, NewsDesc.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		loadNews(1);
	}

	// Asks the news service for one page of articles on the movie and adds them to the list
	void loadNews(int page) {
		String url = CommonUtils.newsSearchUrl + "?q=" + Uri.encode(CommonUtils.appName) + "&page=" + page
				+ "&pageSize=10&apiKey=" + CommonUtils.newsApiKey;
		AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, (JSONObject) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONArray articles = response.getJSONArray("articles");
							for (int i = 0; i < articles.length(); i++) {
								JSONObject article = articles.getJSONObject(i);
								NewsLine line = new NewsLine();
								line.setNewsTitle(article.getString("title"));
								line.setNewsContent(article.getString("description"));
								// NewsAdapter and NewsDesc need "" for a missing image or link, and the service sends null
								line.setImageUrl(article.isNull("urlToImage") ? "" : article.getString("urlToImage"));
								line.setPublisher(article.getJSONObject("source").getString("name"));
								line.setPublishedOn(article.getString("publishedAt"));
								line.setSourceLink(article.isNull("url") ? "" : article.getString("url"));
								newsLines.add(line);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(NewsSearch.this, "" + CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
					}
				}));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
