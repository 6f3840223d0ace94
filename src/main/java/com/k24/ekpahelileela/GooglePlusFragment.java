package com.k24.ekpahelileela;

import com.k24.ekpahelileela.commutility.CommonUtils;

/**
 * SocialActivity's page of the movie's Google+ search.
 */
public class GooglePlusFragment extends SearchPageFragment {

	@Override
	String searchUrl() {
		return CommonUtils.googlePlusSearchUrl;
	}
}
