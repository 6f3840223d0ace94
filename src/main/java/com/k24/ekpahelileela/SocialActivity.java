/*
 * Shows a paged screen whose pages come from HomePagerAdapter, under a bold title with an Up arrow
 * that closes the screen. setContentView goes through FontActivity, so the layout's text views get
 * the regular font before the title is set.
 */
package com.k24.ekpahelileela;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.gallery.HomePagerAdapter;

/**
 * Pages the movie's Twitter, Google+ and Flickr searches (HomePagerAdapter's fragments).
 */
public class SocialActivity extends FontActivity {

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social);

		SpannableString s = new SpannableString(CommonUtils.appName + " - Social Feeds");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		viewPager = (ViewPager) findViewById(R.id.viewPager_social);
		// HomePagerAdapter gets the support fragment manager that FragmentActivity provides, and
		// that manager holds the pages' fragments.
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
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
