package com.k24.ekpahelileela;

import com.k24.ekpahelileela.commutility.CommonUtils;

/**
 * SocialActivity's page of the movie's Twitter search.
 */
public class TwitterFragment extends SearchPageFragment {

	@Override
	String searchUrl() {
		return CommonUtils.twitterSearchUrl;
	}
}
