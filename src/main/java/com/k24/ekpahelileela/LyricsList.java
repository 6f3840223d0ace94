/*
 * Lists the songs of the first movie in the "movieLine" extra and opens LyricsDesc for a tapped
 * row, passing the whole song list, the row's position as the song index and the movie name. Its
 * menu only offers going back and sharing a fixed app-level text.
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
import android.widget.ListView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.gallery.LyricsAdapter;
import com.k24.ekpahelileela.model.MovieLine;

import java.util.ArrayList;

public class LyricsList extends FontActivity {

	ListView listView;
	LyricsAdapter lyricsAdapter;

	/**
	 * Replaced in onCreate by the parcelled list; only its first element is ever read, so the
	 * extra must hold at least one movie.
	 */
	ArrayList<MovieLine> movieLines = new ArrayList<MovieLine>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyrics_list);

		SpannableString s = new SpannableString(CommonUtils.appName
				+ " - Song Lyrics");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		movieLines = getIntent().getExtras().getParcelableArrayList("movieLine");

		listView = (ListView) findViewById(R.id.listView_lyrics_list);

		// The adapter is built over movie 0's song list, so a row position is also an index into
		// that list, which is why position can be sent as songPos.
		lyricsAdapter = new LyricsAdapter(this, movieLines.get(0).getSongs());

		listView.setAdapter(lyricsAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Bundle bundle = new Bundle();
				// Keys match those LyricsDesc reads in its onCreate.
				bundle.putParcelableArrayList("songLine",
						movieLines.get(0).getSongs());
				bundle.putInt("songPos", position);
				bundle.putString("movieName", movieLines.get(0).getMovieName());

				Intent intent = new Intent(LyricsList.this, LyricsDesc.class);
				intent.putExtras(bundle);

				startActivity(intent);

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
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			// Handled cases break to the final return true; only unhandled items return the
			// superclass result.
			break;

		case R.id.action_share:
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							CommonUtils.appName
									+ " Movie Songs Lyrics "
									+ " @ MovieSongs.example \n " + "\n "
									+ CommonUtils.shareMovieInfoText);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					CommonUtils.appName + " Movie Songs Lyrics "
							+ " @ MovieSongs.example \n ");
			startActivity(Intent.createChooser(sharingIntent, "Share Via"));

			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
}
