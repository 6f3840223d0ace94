package com.k24.ekpahelileela;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;

/**
 * Plays the video whose id comes in the "youTubeID" extra, on its YouTube embed page in a WebView.
 */
public class YouTubeSingleVideo extends FontActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube_video);
		setTitleBar();

		webView = (WebView) findViewById(R.id.webView_youtube);
		// The embed page runs its player in JavaScript.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(CommonUtils.youtubeEmbedUrl + getIntent().getStringExtra("youTubeID"));
	}

	/** Plays the video here when the network is up, else shows the network message, as the home screen does. */
	static void play(Activity from, String youTubeID) {
		if (CommonUtils.isNetworkAvailable(from)) {
			Intent intent = new Intent(from, YouTubeSingleVideo.class);
			intent.putExtra("youTubeID", youTubeID);
			from.startActivity(intent);
		} else {
			Toast.makeText(from, CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
		}
	}

	// Title and Up arrow; YouTubeFullView has no action bar and overrides this
	void setTitleBar() {
		SpannableString s = new SpannableString(CommonUtils.appName + " - Video");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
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
