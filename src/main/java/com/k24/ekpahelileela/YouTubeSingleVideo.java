package com.k24.ekpahelileela;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.webkit.WebView;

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
