package com.k24.ekpahelileela;

import com.k24.ekpahelileela.commutility.CommonUtils;

/**
 * SocialActivity's page of the movie's Flickr search.
 */
public class FlickrFragment extends SearchPageFragment {

	@Override
	String searchUrl() {
		return CommonUtils.flickrSearchUrl;
	}
}
