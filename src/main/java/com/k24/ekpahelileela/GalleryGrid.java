/*
 * Shows one picture gallery as a grid and opens the full-screen pager on a tapped picture. The
 * launching intent supplies a MovieLine list, a gallery index and a title. The grid always takes
 * its pictures from the first MovieLine's gallery at that index. A tap forwards that same picture
 * list, the tapped position and the title to GalleryPicView, then shows an ad and loads the next
 * one. The share menu item sends a plain-text description of the gallery.
 */
package com.k24.ekpahelileela;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.gallery.GalleryPicAdapter;
import com.k24.ekpahelileela.model.MovieLine;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class GalleryGrid extends FontActivity {

	GridView gridView;
	
	ArrayList<MovieLine> movieLines = new ArrayList<MovieLine>();
	GalleryPicAdapter adapter;
	int galleryPos;
	
	String galleryTitle;
	/**
	 * The ad object is built once with this activity as context, and every tap on the grid reuses
	 * it.
	 */
	StartAppAd startAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_grid);

		// ActionBar Customization starts here
		Bundle extras = getIntent().getExtras();

		// All three extras are read without null checks. The launcher must supply every key,
		// movieLines must hold at least one element, and galleryPos must be a valid gallery index
		// in that first element.
		movieLines = extras.getParcelableArrayList("movieLine");
		galleryPos = extras.getInt("galleryPos");
		galleryTitle = extras.getString("galleryTitle");

		SpannableString s = new SpannableString(CommonUtils.appName+" - "+galleryTitle);
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		gridView = (GridView)findViewById(R.id.gridView_galley_pic);
		gridView.setSelected(true);
		// The picture list is looked up here and again in the click listener through the same
		// path, so the adapter and the pager always see the same list.
		adapter = new GalleryPicAdapter(this, movieLines.get(0).getGalleries().get(galleryPos).getPictures());
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// The keys galleryPicLine, picPos and galleryTitle must match the ones
				// GalleryPicView reads from its extras.
				bundle.putParcelableArrayList("galleryPicLine", movieLines.get(0).getGalleries().get(galleryPos).getPictures());
				bundle.putInt("picPos", position);
				bundle.putString("galleryTitle", galleryTitle);
				
				Intent intent = new Intent(GalleryGrid.this, GalleryPicView.class);
				intent.putExtras(bundle);
				startActivity(intent);
				
				// The ad is shown after the picture screen is started. loadAd then fetches the
				// next ad for a later tap.
				startAd.showAd();
				startAd.loadAd();
			}
		});
		
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		// if the action bar back button is selected finish the activity
		case android.R.id.home:
			finish();
			ret = true;
			break;
		case R.id.action_share:
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							CommonUtils.appName+" Movie - "+galleryTitle+" Image Gallery"
									+ " @ AppPortal.example \n "
									+ "\n "+CommonUtils.shareMovieInfoText);
			
			shareIntent
			.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					CommonUtils.appName+" Movie - "+galleryTitle+" Image Gallery"
							+ " @ AppPortal.example \n ");
			startActivity(Intent.createChooser(shareIntent, "Share Via"));
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

}
