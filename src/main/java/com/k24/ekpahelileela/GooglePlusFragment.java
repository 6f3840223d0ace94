package com.k24.ekpahelileela;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.k24.ekpahelileela.commutility.CommonUtils;

/**
 * SocialActivity's page of the movie's Google+ search.
 */
public class GooglePlusFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// The search page is built by JavaScript; its links and redirects stay in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(CommonUtils.googlePlusSearchUrl);
		return webView;
	}
}
