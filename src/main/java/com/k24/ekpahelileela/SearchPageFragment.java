package com.k24.ekpahelileela;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page of SocialActivity: one of the movie's search pages, in a WebView.
 */
public abstract class SearchPageFragment extends Fragment {

	abstract String searchUrl();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// The search page is built by JavaScript; its links and redirects stay in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(searchUrl());
		return webView;
	}
}
