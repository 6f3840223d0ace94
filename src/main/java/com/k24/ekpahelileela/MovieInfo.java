package com.k24.ekpahelileela;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.commutility.TextViewEx;
import com.k24.ekpahelileela.model.GenreLine;
import com.k24.ekpahelileela.model.MovieLine;

import java.util.ArrayList;

/*
 * displaying detail movie information
 */
public class MovieInfo extends FontActivity {

	// UI Views Object
	TextView movieTitle, directedBy, musicBy, producedBy, genre, starring,
			synopsis, year;
	/**
	 * Storyline text goes through setCustomText rather than setText.
	 */
	TextViewEx storyline;
	LinearLayout directedByLayout, musicByLayout, producedByLayout,
			genreLayout, starringLayout, storylineLayout;

	// FadeInNetworkImageView
	FadeInNetworkImageView bannerImage;
	// Imageloader Object
	ImageLoader imageLoader;

	// Bundle Array
	ArrayList<MovieLine> movieLines = new ArrayList<MovieLine>();
	/**
	 * Built in onCreate as the title, then each non-empty section in screen order, then the
	 * footer; it is sent as-is by the share action.
	 */
	StringBuilder shareText = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_info);

		// Receiving Bundle From Intent
		Bundle bundle = getIntent().getExtras();
		// Only element 0 is read anywhere in this class; an empty list makes every get(0) throw.
		movieLines = bundle.getParcelableArrayList("movieLine");

		// Extracting Imageloader Object
		imageLoader = AppController.getInstance().getImageLoader();

		SpannableString s = new SpannableString(CommonUtils.appName
				+ " Movie Info");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		bannerImage = (FadeInNetworkImageView) findViewById(R.id.imageView_top_banner);

		movieTitle = (TextView) findViewById(R.id.textView_movie_title);
		year = (TextView) findViewById(R.id.textView_year);
		directedBy = (TextView) findViewById(R.id.textView_directed_by);
		musicBy = (TextView) findViewById(R.id.textView_music_by);
		producedBy = (TextView) findViewById(R.id.textView_produced_by);
		genre = (TextView) findViewById(R.id.textView_genre);
		starring = (TextView) findViewById(R.id.textView_starring);
		storyline = (TextViewEx) findViewById(R.id.textViewEX_storyline);
		synopsis = (TextView) findViewById(R.id.textView_synopsis);

		directedByLayout = (LinearLayout) findViewById(R.id.linearLayout_directed_by);
		musicByLayout = (LinearLayout) findViewById(R.id.linearLayout_music_by);
		producedByLayout = (LinearLayout) findViewById(R.id.linearLayout_produced_by);
		genreLayout = (LinearLayout) findViewById(R.id.linearLayout_genre);
		starringLayout = (LinearLayout) findViewById(R.id.linearLayout_starring);
		storylineLayout = (LinearLayout) findViewById(R.id.linearLayout_storyline);

		// Movie Banner Image
		bannerImage.setImageUrl(CommonUtils.movieImageUrl
				+ movieLines.get(0).getMovieImg(), imageLoader);

		// Adding Values To TextView
		movieTitle.setText(movieLines.get(0).getMovieName());
		// Each section below also appends to shareText only when it is shown on screen, so the
		// shared text and the screen list the same fields.
		shareText.append(movieLines.get(0).getMovieName() + " Movie Info");

		/*
		 * Checking and adding value to year textview , if the value found empty
		 * or 0, it will hide itself
		 */
		if (movieLines.get(0).getYear().equals("")
				|| movieLines.get(0).getYear().equals("0")) {
			// "0" counts as missing here, as well as an empty string.
			year.setVisibility(View.GONE);
		} else {
			year.setText(movieLines.get(0).getYear());
			// A value V turns the share text into "T Movie Info | V".
			shareText.append(" | " + movieLines.get(0).getYear());
		}

		/*
		 * Checking and adding value to synopsis textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getMovieSynopsis().equals("")) {
			synopsis.setVisibility(View.GONE);
		} else {
			// The screen gets the styled Spanned, while string concatenation below adds only its
			// plain text to shareText.
			synopsis.setText(Html.fromHtml(movieLines.get(0).getMovieSynopsis()));
			shareText.append("\n\n Synopsis : "
					+ Html.fromHtml(movieLines.get(0).getMovieSynopsis()));
		}

		/*
		 * Checking and adding value to directedBy textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getDirectedBy().equals("")) {
			directedByLayout.setVisibility(View.GONE);
		} else {
			directedBy.setText(movieLines.get(0).getDirectedBy());
			shareText.append("\n\n Directed By : "
					+ movieLines.get(0).getDirectedBy());
		}

		/*
		 * Checking and adding value to genre textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getGenres().toString().equals("[]")) {
			// An empty ArrayList prints as "[]", so this is an emptiness test; a null list would
			// throw here.
			genreLayout.setVisibility(View.GONE);
		} else {
			ArrayList<GenreLine> genreLine = movieLines.get(0).getGenres();
			StringBuilder result = new StringBuilder();
			result.delete(0, result.length());

			// The names are joined with " | ", so A, B and C give "A | B | C".
			for (int i = 0; i < genreLine.size(); i++) {
				if (i == 0) {
					result.append(genreLine.get(i).getGenreName());
				} else {
					result.append(" | " + genreLine.get(i).getGenreName());
				}
			}
			// get(0) relies on the non-empty check above.
			Log.i("genreLine", "IFF" + genreLine.get(0).getGenreName());
			genre.setText(result + "");
			shareText.append("\n\n Genre : " + result);
		}

		/*
		 * Checking and adding value to musicBy textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getMusicBy().equals("")) {
			musicByLayout.setVisibility(View.GONE);
		} else {
			musicBy.setText(movieLines.get(0).getMusicBy());
			shareText.append("\n\n Music By : " + movieLines.get(0).getMusicBy());
		}

		/*
		 * Checking and adding value to producedBy textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getProducedBy().equals("")) {
			producedByLayout.setVisibility(View.GONE);
		} else {
			producedBy.setText(movieLines.get(0).getProducedBy());
			shareText.append("\n\n Produced By : "
					+ movieLines.get(0).getProducedBy());
		}

		/*
		 * Checking and adding value to starring textview , if the value found
		 * empty, it will hide itself
		 */
		if (movieLines.get(0).getStarring().equals("")) {
			starringLayout.setVisibility(View.GONE);
		} else {
			starring.setText(movieLines.get(0).getStarring());
			shareText.append("\n\n Starring : " + movieLines.get(0).getStarring());
		}

		/*
		 * Checking and adding value to storyline textviewex , if the value
		 * found empty, it will hide itself
		 */
		if (movieLines.get(0).getMovieStoryline().equals("")) {
			storylineLayout.setVisibility(View.GONE);
		} else {
			// The HTML is reduced to a plain string once, and that same string is used both on
			// screen and in the share text.
			String storyLine = Html.fromHtml(movieLines.get(0).getMovieStoryline())
					.toString();
			// The bottom padding is set before the text.
			storyline.setPadding(0, 0, 0, 50);
			storyline.setCustomText(storyLine, true);
			shareText.append("\n\n Story Line : " + storyLine);
		}

		shareText.append("\n\n\n " + CommonUtils.shareMovieInfoText);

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
			return true;

		case R.id.action_share:
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// Appending "" turns the builder into a String for putExtra.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText
					+ "");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					movieLines.get(0).getMovieName() + " Movie Info"
							+ " @ MovieSongs.example \n ");
			startActivity(Intent.createChooser(sharingIntent, "Share Via"));

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
