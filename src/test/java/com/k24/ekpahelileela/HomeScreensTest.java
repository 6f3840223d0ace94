/*
 * Drives the app through AppRunner as a user would: it starts the app, taps views by their id
 * names, and checks what the screens show, which intents leave the app and which toasts appear.
 * Each test owns a fresh AppRunner, so the sent list and the stack of screens start empty. The
 * startWith helpers copy the shipped database, change it with one SQL statement and then start the
 * app. One test builds MovieInfo directly from a hand-made intent, without starting the app.
 */
package com.k24.ekpahelileela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.TextViewEx;
import com.k24.ekpahelileela.model.GenreLine;
import com.k24.ekpahelileela.model.MovieLine;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The jobs of the screens that the first commit holds, from the start, as a person taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

	/**
	 * JUnit makes one test-class instance per test method, so each test gets its own runner and
	 * nothing recorded carries over.
	 */
	AppRunner app = new AppRunner();

	/**
	 * Counts the direct children of the view with that id name; find returns null for an unknown
	 * name, which ends in a NullPointerException here.
	 */
	int children(String layout) {
		return ((ViewGroup) app.find(layout)).getChildCount();
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing was sent, since size 0 gives get(-1).
	 */
	Intent lastSent() {
		return app.sent.get(app.sent.size() - 1);
	}

	/** The intent inside the chooser that was sent last. */
	Intent chosen() {
		// Chooser intents carry the real intent in EXTRA_INTENT; if the last intent sent holds
		// none, this returns null.
		return (Intent) lastSent().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void startShowsTheMovieTiles() throws Exception {
		app.start();
		assertEquals("http://www.appmaker.example/appCrashReports/report/report.php", ACRA.getConfig().formUri());
		assertEquals(View.VISIBLE, app.find("imageView_youtube_play").getVisibility());
		assertEquals(4, children("linearLayout_play_songs"));
		assertEquals("Mann Ki Baatein", ((ViewGroup) app.find("linearLayout_play_songs")).getChildAt(3).getTag());
		assertNull(app.find("linearLayout_play_songs").findViewWithTag("Dhol Baaje"));
		assertEquals(4, children("linearLayout_video_songs"));
		assertEquals("Rang Rasiya Re", ((ViewGroup) app.find("linearLayout_video_songs")).getChildAt(3).getTag());
		assertEquals(3, children("linearLayout_gallery_list"));
		assertEquals("Events", ((ViewGroup) app.find("linearLayout_gallery_list")).getChildAt(0).getTag());
		ViewGroup videos = (ViewGroup) app.find("linearLayout_video_gallery_list");
		assertEquals("bC2dF4gH6jK", videos.getChildAt(0).getTag());
		assertEquals("aB3dE5fG7hJ", videos.getChildAt(3).getTag());
		assertEquals(View.VISIBLE, app.find("LinearLayout_box_video_gallery_list").getVisibility());
	}

	@Test
	public void movieInfoShowsItsFieldsAndShares() throws Exception {
		app.start().tap("linearLayout_info");
		assertEquals(MovieInfo.class, app.activity.getClass());
		assertEquals("Drama | Thriller | Romance", ((TextView) app.find("textView_genre")).getText().toString());
		assertEquals("Arjun Malhotra", ((TextView) app.find("textView_directed_by")).getText().toString());
		assertTrue(((TextView) app.find("textViewEX_storyline")).getText().toString().startsWith("Meera Rathore"));
		app.tap("action_share");
		String text = chosen().getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Ek Paheli Leela Movie Info | 2015\n\n Synopsis : A music teacher"));
		assertTrue(text.contains("\n\n Genre : Drama | Thriller | Romance\n\n Music By : Vikram Joshi"));
		// "home" resolves to the platform Up id. The menu click finishes MovieInfo, and follow
		// then pops the home screen back.
		app.tap("home");
		assertEquals(HomeActivity.class, app.activity.getClass());
	}

	@Test
	public void movieInfoHidesEmptyFields() {
		MovieLine movie = new MovieLine();
		movie.setMovieName("Other");
		movie.setMovieImg("");
		movie.setYear("0");
		movie.setMovieSynopsis("");
		movie.setDirectedBy("");
		movie.setMusicBy("");
		movie.setProducedBy("");
		movie.setStarring("A, B");
		movie.setMovieStoryline("");
		movie.setGenres(new ArrayList<GenreLine>());
		ArrayList<MovieLine> movies = new ArrayList<MovieLine>();
		movies.add(movie);
		MovieInfo info = Robolectric.buildActivity(MovieInfo.class,
				new Intent().putParcelableArrayListExtra("movieLine", movies)).setup().get();
		for (int id : new int[] {R.id.textView_year, R.id.textView_synopsis, R.id.linearLayout_directed_by,
				R.id.linearLayout_genre, R.id.linearLayout_music_by, R.id.linearLayout_produced_by,
				R.id.linearLayout_storyline}) {
			// Each empty field hides its whole row, and the empty genre list hides the genre row.
			assertEquals(View.GONE, info.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, info.findViewById(R.id.linearLayout_starring).getVisibility());
		// With year 0 the title lacks the " | year" part seen in the shipped movie's text, and
		// only Starring is added before the closing share text.
		assertEquals("Other Movie Info\n\n Starring : A, B\n\n\n " + CommonUtils.shareMovieInfoText, info.shareText.toString());
	}

	@Test
	public void browserLinks() throws Exception {
		app.start().tap("linearLayout_web").tap("textView_Official_Website").tap("textView_More_Apps");
		assertEquals(3, app.sent.size());
		assertEquals("http://www.appmaker.example/ek-paheli-leela/", app.sent.get(0).getDataString());
		assertEquals(CommonUtils.websiteUrl, app.sent.get(1).getDataString());
		assertEquals(CommonUtils.playStoreDeveloperUrl, app.sent.get(2).getDataString());
		assertEquals(Intent.ACTION_VIEW, app.sent.get(2).getAction());
	}

	@Test
	public void shareAndInviteFriends() throws Exception {
		app.start().tap("linearLayout_shar");
		assertEquals(CommonUtils.shareAppText, chosen().getStringExtra(Intent.EXTRA_TEXT));
		app.tap("textView_InviteFriends");
		assertEquals(2, app.sent.size());
		assertEquals("Invite Via", lastSent().getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(CommonUtils.shareSubject, chosen().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void lyricsListPageAndMenu() throws Exception {
		app.start().tap("textView_view_lyrics");
		assertEquals(6, ((AdapterView<?>) app.find("listView_lyrics_list")).getCount());
		app.tap("listView_lyrics_list:0");
		assertEquals("Desi Look - Song Lyrics", app.activity.getActionBar().getTitle().toString());
		String lyrics = ((TextView) app.find("textView_lyrics")).getText().toString();
		assertTrue(lyrics, lyrics.startsWith("Dekho dekho aaya mera desi look\nGali gali") && !lyrics.contains("<"));
		// The three menu items send in tap order: the web page, the song file, then a dedication
		// chooser whose text begins with the song and its lyricist.
		app.tap("action_web_view").tap("action_download").tap("action_dedicate");
		assertEquals("http://www.appmaker.example/ek-paheli-leela/desi-look/", app.sent.get(0).getDataString());
		assertEquals("http://songs.appmaker.example/songs/Desi-Look.mp3", app.sent.get(1).getDataString());
		assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, I'd like to dedicate this song to you. \n "
				+ "Desi Look Song Lyrics From Ek Paheli Leela\n\n Lyrics By : Sameer Anand"));
	}

	@Test
	public void lyricsPageHidesEmptyCredits() throws Exception {
		app.start().tap("textView_view_lyrics").tap("listView_lyrics_list:4");
		assertEquals(View.GONE, app.find("textView_lyrics").getVisibility());
		// Row 1 has no lyricist but has a composer.
		app.tap("home").tap("listView_lyrics_list:1");
		assertEquals(View.GONE, app.find("LinearLayout_lyrics_by").getVisibility());
		assertEquals(View.VISIBLE, app.find("LinearLayout_composed_by").getVisibility());
		// a song without a download or web link offers no item to open it
		assertFalse(app.menuItem("action_download"));
		assertTrue(app.menuItem("action_web_view"));
		app.tap("home").tap("listView_lyrics_list:5");
		assertFalse(app.menuItem("action_web_view"));
		assertTrue(app.menuItem("action_download"));
	}

	@Test
	public void galleryGridAndPicture() throws Exception {
		app.start().tap("linearLayout_gallery_list:0");
		assertEquals("Ek Paheli Leela - Events", app.activity.getActionBar().getTitle().toString());
		assertEquals(5, ((AdapterView<?>) app.find("gridView_galley_pic")).getCount());
		app.tap("action_share");
		assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).startsWith("Ek Paheli Leela Movie - Events Image Gallery"));
		// Grid item 2 opens the picture pager already turned to page 2.
		app.tap("gridView_galley_pic:2");
		assertEquals(GalleryPicView.class, app.activity.getClass());
		assertEquals(2, ((ViewPager) app.find("myviewpager")).getCurrentItem());
		app.tap("button_set_as");
		assertEquals("Kindly download the image to use this option", ShadowToast.getTextOfLatestToast());
		app.tap("action_share");
		// Set as and share on a picture that is not yet downloaded both show a toast instead of
		// acting: two toasts, and only the grid's share was sent.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(1, app.sent.size());
	}

	@Test
	public void helpUsRows() throws Exception {
		app.start();
		String[] expected = {CommonUtils.facebookUrl, CommonUtils.googlePlusUrl, CommonUtils.twitterUrl, CommonUtils.playStoreUrl};
		String[] rows = {"tableRow_fb", "tableRow_gp", "tableRow_twitter", "tableRow_rate_us"};
		// The rows and their expected links are paired by index. Tapping a row closes the dialog,
		// so each round reopens it first.
		for (int i = 0; i < rows.length; i++) {
			app.tap("textView_Help_Us");
			assertEquals("Thank You For Helping Out!", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
			app.tap(rows[i]);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(expected[i], lastSent().getDataString());
		}
	}

	@Test
	public void feedbackNeedsMessageAndValidEmail() throws Exception {
		app.start().tap("textView_Feedback").tap("btnOK");
		assertEquals("required", ((EditText) app.find("etMessage")).getError().toString());
		assertEquals("required", ((EditText) app.find("etEmail")).getError().toString());
		assertEquals("please fill the required fields", ShadowToast.getTextOfLatestToast());
		// A message with the malformed email "fan@mail" clears the message error, flags only the
		// email, and sends nothing.
		app.tap("etMessage=Great app").tap("etEmail=fan@mail").tap("btnOK");
		assertNull(((EditText) app.find("etMessage")).getError());
		assertEquals("invalid email", ((EditText) app.find("etEmail")).getError().toString());
		assertTrue(app.sent.isEmpty());
		// A valid email sends a chooser addressed to the contact email, with name, email and
		// message joined by " \n ", and the message field is cleared afterwards.
		app.tap("etName=Asha").tap("etEmail=fan@mail.example").tap("btnOK");
		assertEquals("Send feedback via:", lastSent().getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(CommonUtils.contactEmail, chosen().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Name: Asha \n Email: fan@mail.example \n Message: Great app", chosen().getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("", ((EditText) app.find("etMessage")).getText().toString());
	}

	@Test
	public void disclaimerShowsFourParagraphs() throws Exception {
		app.start().tap("textView_Disclaimer");
		int[] strings = {R.string.disclaimer1, R.string.disclaimer2, R.string.disclaimer3, R.string.disclaimer4};
		// The view ids count from 1 while the array counts from 0, hence i + 1.
		for (int i = 0; i < 4; i++) {
			TextViewEx text = (TextViewEx) app.find("textview_disclaimer" + (i + 1));
			assertEquals(app.activity.getString(strings[i]), text.getText().toString());
		}
	}

	@Test
	public void offlineTapsOnlyShowTheNetworkMessage() throws Exception {
		// "offline" sets the active network to null for the checks that follow.
		app.start().tap("offline");
		String[] taps = {"linearLayout_feed", "textView_play_all_song", "textView_social_feeds", "textView_youtube_more",
				"textView_news_feed", "linearLayout_play_songs:1", "linearLayout_video_songs:1", "linearLayout_video_gallery_list:1"};
		// Each tap that needs the network shows the network message. The eight toasts for eight
		// taps prove exactly one per tap, and no screen opens and no intent is sent.
		for (String tap : taps) {
			app.tap(tap);
			assertEquals(tap, CommonUtils.networkErrorMessage, ShadowToast.getTextOfLatestToast());
		}
		assertEquals(taps.length, ShadowToast.shownToastCount());
		assertEquals(HomeActivity.class, app.activity.getClass());
		assertTrue(app.sent.isEmpty());
	}

	/** Starts the app on the shipped data with the movie's genre and other_videos texts replaced. */
	HomeActivity startWith(String genre, String otherVideos) throws Exception {
		// The UPDATE has no WHERE clause, so every movie row gets both texts. The helper returns
		// the home screen built on that data.
		return (HomeActivity) app.startWith("UPDATE lyrics_movie SET genre = ?, other_videos = ?", genre, otherVideos).activity;
	}

	@Test
	public void emptyGenresAndASingleVideoIdGiveNoListAndNoVideoBox() throws Exception {
		// An empty genre array gives null, not an empty list. Two names in other_videos give two
		// entries, and a single YouTube id leaves the video gallery box hidden.
		HomeActivity home = startWith("[]", "{\"Youtube\":\"onlyOne1234\",\"Other\":\"a,b\"}");
		assertNull(home.movieLines.get(0).getGenres());
		assertEquals(2, home.movieLines.get(0).getOtherVideos().size());
		assertEquals(View.GONE, app.find("LinearLayout_box_video_gallery_list").getVisibility());
	}

	@Test
	public void unreadableJsonGivesNullLists() throws Exception {
		// A genre array the parser does not accept and an other_videos value that is not JSON both
		// leave null lists. The video box hides, while the four song tiles still show.
		HomeActivity home = startWith("[{\"genre\":\"Drama\"}]", "not json");
		assertNull(home.movieLines.get(0).getGenres());
		assertNull(home.movieLines.get(0).getOtherVideos());
		assertEquals(View.GONE, app.find("LinearLayout_box_video_gallery_list").getVisibility());
		assertEquals(4, children("linearLayout_play_songs"));
	}

	@Test
	public void aGalleryWithoutPicturesGetsNoTile() throws Exception {
		// Emptying gallery 2 removes its tile rather than showing an empty one, so the later
		// galleries move up one index: tile 1 now opens Movie Stills.
		app.startWith("DELETE FROM lyrics_gallery_pictures WHERE gallery_id = 2");
		assertEquals(2, children("linearLayout_gallery_list"));
		app.tap("linearLayout_gallery_list:1");
		assertEquals("Ek Paheli Leela - Movie Stills", app.activity.getActionBar().getTitle().toString());
	}
}
