/*
 * Supplies the three pages of a swipe pager: position 0 is a Twitter fragment, 1 a Google Plus
 * fragment and 2 a Flickr fragment.
 */
package com.k24.ekpahelileela.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.k24.ekpahelileela.FlickrFragment;
import com.k24.ekpahelileela.GooglePlusFragment;
import com.k24.ekpahelileela.TwitterFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

	
	public HomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// Fragment shown on the given page
	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;
		
		switch (position) {
		case 0:
			fragment = new TwitterFragment();
			break;
		case 1:
			fragment = new GooglePlusFragment();
			break;

		case 2:
			fragment = new FlickrFragment();
			break;

		// Positions outside 0 to 2 return null; getCount of 3 keeps the pager from asking for
		// them.
		default:
			break;
		}

		return fragment;

	}

	// Number of pages
	@Override
	public int getCount() {
		return 3;
	}
}
