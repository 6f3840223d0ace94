/*
 * Shows one song chosen by index from a song list passed in the launching intent, filling the
 * title, credit and lyrics views and hiding any whose value is empty. While filling the views,
 * onCreate also builds lyricsText, a plain-text summary of the same fields plus any links, and the
 * dedicate action later sends that text, so it depends on onCreate having run first. The options
 * menu shows its web and download items only when the current song has those links, and selecting
 * one hands the link to whichever app handles an ACTION_VIEW intent.
 */
package com.k24.ekpahelileela;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.model.SongLine;

import java.util.ArrayList;

public class LyricsDesc extends FontActivity {
	ImageLoader imageLoader;

	LinearLayout movieNameLayout, lyricsByLayout, composedByLayout,
			singerLayout;
	TextView songTitle, movieTitle, lyricsBy, composedBy, singer, lyrics;

	ArrayList<SongLine> songLines = new ArrayList<SongLine>();
	/**
	 * Index into songLines of the song shown; every method reads the song through
	 * songLines.get(songPos), so it must lie within the list.
	 */
	int songPos;
	String movieName;
	/**
	 * Kept as a field so onOptionsItemSelected can send the summary built in onCreate.
	 */
	StringBuilder lyricsText = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyrics_desc);

		Bundle bundle = getIntent().getExtras();
		// These three keys match the ones LyricsList puts in its bundle; a missing songPos reads
		// as 0.
		songLines = bundle.getParcelableArrayList("songLine");
		songPos = bundle.getInt("songPos");
		movieName = bundle.getString("movieName");

		// A song title of "  Intro " yields the bold action bar title "Intro - Song Lyrics".
		SpannableString s = new SpannableString(songLines.get(songPos).getSongTitle().trim()
				+ " - Song Lyrics");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		imageLoader = AppController.getInstance().getImageLoader();

		// Extracting Values From XML
		movieNameLayout = (LinearLayout) findViewById(R.id.LinearLayout_movie_name);
		lyricsByLayout = (LinearLayout) findViewById(R.id.LinearLayout_lyrics_by);
		composedByLayout = (LinearLayout) findViewById(R.id.LinearLayout_composed_by);
		singerLayout = (LinearLayout) findViewById(R.id.LinearLayout_singer);

		songTitle = (TextView) findViewById(R.id.textView_song_title);
		movieTitle = (TextView) findViewById(R.id.textView_movie_title);
		lyricsBy = (TextView) findViewById(R.id.textView_lyrics_by);
		composedBy = (TextView) findViewById(R.id.textView_composed_by);
		singer = (TextView) findViewById(R.id.textView_singer);
		lyrics = (TextView) findViewById(R.id.textView_lyrics);

		lyricsText.delete(0, lyricsText.length());

		// The screen shows trimmed values, but the summary appends the untrimmed ones; the movie
		// name is set and summarised only inside this branch.
		if (!songLines.get(songPos).getSongTitle().trim().equals("")) {
			songTitle
					.setText(songLines.get(songPos).getSongTitle().trim() + " Song Lyrics");
			movieTitle.setText(movieName);
			lyricsText.append(songLines.get(songPos).getSongTitle() + " Song Lyrics From "
					+ movieName);
		} else {
			// INVISIBLE keeps the title's space in the layout, whereas the credit rows below use
			// GONE and collapse.
			songTitle.setVisibility(View.INVISIBLE);
		}

		// Each non-empty credit adds its own labelled section after two newlines, e.g. a lyricist
		// "A" adds " Lyrics By : A".
		if (!songLines.get(songPos).getLyricsBy().trim().equals("")) {
			lyricsBy.setText(songLines.get(songPos).getLyricsBy().trim());
			lyricsText.append("\n\n Lyrics By : "
					+ songLines.get(songPos).getLyricsBy());
		} else {
			lyricsByLayout.setVisibility(View.GONE);
		}

		if (!songLines.get(songPos).getComposer().trim().equals("")) {
			composedBy.setText(songLines.get(songPos).getComposer().trim());
			lyricsText.append("\n\n Composer By : "
					+ songLines.get(songPos).getComposer());
		} else {
			composedByLayout.setVisibility(View.GONE);
		}

		if (!songLines.get(songPos).getSingers().trim().equals("")) {
			singer.setText(songLines.get(songPos).getSingers().trim());
			lyricsText.append("\n\n Singers : "
					+ songLines.get(songPos).getSingers());
		} else {
			singerLayout.setVisibility(View.GONE);
		}

		// The link fields are compared without trimming, so a value of only spaces still adds its
		// section; none of them has a view on this screen.
		if (!songLines.get(songPos).getUrl().equals("")) {
			lyricsText.append("\n\n Web Link : \n "
					+ songLines.get(songPos).getUrl());
		}

		if (!songLines.get(songPos).getYoutube().equals("")) {
			lyricsText.append("\n\n Youtube Video : \n "
					+ songLines.get(songPos).getYoutube());
		}

		if (!songLines.get(songPos).getDailymotion().equals("")) {
			lyricsText.append("\n\n DailyMotion Video : \n "
					+ songLines.get(songPos).getDailymotion());
		}

		if (!songLines.get(songPos).getBlogUrl().equals("")) {
			lyricsText.append("\n\n Blog Link : \n "
					+ songLines.get(songPos).getBlogUrl());
		}

		if (!songLines.get(songPos).getLyrics().trim().equals("")) {
			String lyric = songLines.get(songPos).getLyrics();
			// Lyrics holding paragraph or break tags pass through CommonUtils.stripBr first; both
			// branches then run newlinesToBr and Html.fromHtml, and toString drops the styling, so
			// the view and the summary get the same plain text.
			if (lyric.contains("<br />") || lyric.contains("<p>")
					|| lyric.contains("<p")) {
				lyric = CommonUtils.stripBr(lyric);
				lyric = Html.fromHtml(CommonUtils.newlinesToBr(lyric))
						.toString();
				lyrics.setText(lyric);
				lyricsText.append("\n\n Lyrics : \n "
						+ lyric);
			} else {
				lyric = Html.fromHtml(CommonUtils.newlinesToBr(lyric))
						.toString();
				lyrics.setText(lyric);
				lyricsText.append("\n\n Lyrics : \n "
						+ lyric);
			}

		} else {
			lyrics.setVisibility(View.GONE);
		}

		// Appended last so the common trailer ends every summary whichever fields were present.
		lyricsText.append("\n\n\n " + CommonUtils.shareMovieInfoText);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.song_desc_menu, menu);
		// A song without a web or download link offers no item to open it
		menu.findItem(R.id.action_web_view).setVisible(!songLines.get(songPos).getUrl().equals(""));
		// Visibility is decided each time the menu is built, from the song at songPos.
		menu.findItem(R.id.action_download).setVisible(!songLines.get(songPos).getDownload().equals(""));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			return true;

		case R.id.action_web_view:
			String web_link = songLines.get(songPos).getUrl() + "";
			Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.setData(Uri.parse(web_link));
			startActivity(webIntent);

			return true;

		case R.id.action_download:
			String download_link = songLines.get(songPos).getDownload() + "";
			Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
			downloadIntent.setData(Uri.parse(download_link));
			startActivity(downloadIntent);

			return true;

		case R.id.action_dedicate:
			// Sends the greeting followed by the whole summary as plain text and puts the raw song
			// title in the subject; the chooser lets the user pick the sending app.
			Intent dedicate = new Intent(android.content.Intent.ACTION_SEND);
			dedicate.setType("text/plain");
			dedicate.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"Hi, I'd like to dedicate this song to you."
							+ " \n " + lyricsText);
			dedicate.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					"HI, I'd like to dedicate '"
							+ songLines.get(songPos).getSongTitle()
							+ " Song' to you" + " @ MovieSongs.example ");
			startActivity(Intent.createChooser(dedicate, "Dedicate Via"));

			return true;

		// Items not handled here go to the superclass handler.
		default:
			return super.onOptionsItemSelected(item);
		}

	}
}
