/*
 * Reads the movie list from the intent, splits the matching entry's ids into videoIds, and then
 * builds the grid's adapter over that list. The click handler reads the same field by position, so
 * a cell and its id line up.
 */
package com.k24.ekpahelileela;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.gallery.VideoGalleryAdapter;
import com.k24.ekpahelileela.model.MovieLine;
import com.k24.ekpahelileela.model.VideoLine;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the video ids of the first movie's "Youtube" other-videos entry (from the "movieLine"
 * extra) as a grid; a cell plays that video.
 */
public class YouTubeVideoListGrid extends FontActivity {

	GridView gridView;
	ArrayList<String> videoIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list_grid);

		SpannableString s = new SpannableString(CommonUtils.appName + " - Video Gallery");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The list must hold at least one movie, because only index 0 is read.
		ArrayList<MovieLine> movieLines = getIntent().getExtras().getParcelableArrayList("movieLine");
		// The same entry HomeActivity shows: the one named "Youtube", ids joined by ","
		for (VideoLine videoLine : movieLines.get(0).getOtherVideos()) {
			// The name is trimmed but matched case-sensitively. When several entries match, the
			// last one wins. With no match, videoIds stays empty and the grid shows nothing.
			if (videoLine.getName().trim().equals("Youtube")) {
				// For example, "a1,b2,c3" gives three ids. The ids themselves are not trimmed, and
				// split drops trailing empty pieces.
				videoIds = new ArrayList<String>(Arrays.asList(videoLine.getVideoIds().split(",")));
			}
		}

		gridView = (GridView) findViewById(R.id.gridView_video_gallery);
		// The adapter is made after the loop because the loop replaces the list object; an adapter
		// built earlier would keep the old empty list.
		gridView.setAdapter(new VideoGalleryAdapter(this, videoIds));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				YouTubeSingleVideo.play(YouTubeVideoListGrid.this, videoIds.get(position));
			}
		});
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
