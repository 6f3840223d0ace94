/*
 * Reads the song list from the intent extras once and shares it between the list's adapter and its
 * click handler, so a row's position indexes the same song it shows. A tap hands that song's
 * youtube value to YouTubeSingleVideo.play, which checks the network first.
 */
package com.k24.ekpahelileela;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.gallery.VideoSongAdapter;
import com.k24.ekpahelileela.model.SongLine;

import java.util.ArrayList;

/**
 * Lists the video songs passed in the "songLineVideo" extra; a row plays that song's video.
 */
public class YouTubeVideoSongList extends FontActivity {

	ListView listView;
	ArrayList<SongLine> videoSongs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_song_list);

		SpannableString s = new SpannableString(CommonUtils.appName + " - Video Songs");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// This is read before the adapter is made, since the adapter and the click handler are
		// both built over this list.
		videoSongs = getIntent().getExtras().getParcelableArrayList("songLineVideo");

		listView = (ListView) findViewById(R.id.listView_video_songs);
		listView.setAdapter(new VideoSongAdapter(this, videoSongs));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The song's youtube field is taken as the video id, and YouTubeSingleVideo
				// appends it to the embed address.
				YouTubeSingleVideo.play(YouTubeVideoSongList.this, videoSongs.get(position).getYoutube());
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
