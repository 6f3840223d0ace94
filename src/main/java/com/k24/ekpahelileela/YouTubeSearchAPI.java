/*
 * Searches the video service for the movie's name and fills a grid with the found video ids,
 * twenty per request. searchVideos appends to videoIds, which the grid's adapter and the click
 * handler share, and it stores the service's next-page token. The scroll listener asks for more
 * only while that token is non-empty. A tapped cell hands its id to YouTubeSingleVideo.play.
 */
package com.k24.ekpahelileela;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.EndlessScrollListener;
import com.k24.ekpahelileela.gallery.VideoGalleryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows the YouTube videos found for the movie's name, a page more as the grid nears its end; a
 * cell plays its video.
 */
public class YouTubeSearchAPI extends FontActivity {

	GridView gridView;
	VideoGalleryAdapter adapter;
	ArrayList<String> videoIds = new ArrayList<String>();
	// The token of the next page; empty before the first answer and after the last page
	String nextPageToken = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube_search);

		SpannableString s = new SpannableString(CommonUtils.appName + " - YouTube");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		gridView = (GridView) findViewById(R.id.gridView_youtube_search);
		adapter = new VideoGalleryAdapter(this, videoIds);
		gridView.setAdapter(adapter);

		// The listener's page number is not used; each request is chosen by nextPageToken alone,
		// and while that is empty, scrolling sends nothing.
		gridView.setOnScrollListener(new EndlessScrollListener(3) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				if (!nextPageToken.equals("")) searchVideos();
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				YouTubeSingleVideo.play(YouTubeSearchAPI.this, videoIds.get(position));
			}
		});

		searchVideos();
	}

	// Asks the video service for the page at nextPageToken and adds its video ids to the grid
	void searchVideos() {
		// The name goes through Uri.encode so spaces and other reserved characters stay inside the
		// q parameter.
		String url = CommonUtils.youTubeSearchUrl + "?part=snippet&type=video&q=" + Uri.encode(CommonUtils.appName)
				+ "&maxResults=20&pageToken=" + nextPageToken + "&key=" + CommonUtils.youTubeApiKey;
		AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, (JSONObject) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONArray items = response.getJSONArray("items");
							for (int i = 0; i < items.length(); i++) {
								// Each item's id object carries the videoId. A missing field
								// throws and ends the loop, and the ids already added are kept.
								videoIds.add(items.getJSONObject(i).getJSONObject("id").getString("videoId"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// This runs after the try, so the token is read even when parsing failed.
						// optString gives "" when the field is absent, which stops further
						// loading.
						nextPageToken = response.optString("nextPageToken");
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed request only shows the message; nextPageToken keeps its value.
						Toast.makeText(YouTubeSearchAPI.this, "" + CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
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
