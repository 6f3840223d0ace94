/*
 * Checks that each video entry point (home tiles, list rows, grid cells and the banner) opens the
 * expected player screen and loads the matching embed URL into its WebView. It also checks that
 * the social pager's three pages load CommonUtils' three search URLs. Every check reads what
 * Robolectric's shadows recorded, so nothing is rendered or fetched. The last test taps "offline"
 * before a row or cell and expects only the network error toast, with the screen left unchanged.
 */
package com.k24.ekpahelileela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.k24.ekpahelileela.commutility.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Video songs, the banner video, the video gallery and social feeds. */
@RunWith(RobolectricTestRunner.class)
public class VideoSocialTest {

	AppRunner app = new AppRunner();

	String played() {
		// This is the last URL handed to webView_youtube, as its shadow recorded it.
		return shadowOf((WebView) app.find("webView_youtube")).getLastLoadedUrl();
	}

	void assertPlays(Class<?> screen, String id) {
		assertEquals(screen, app.activity.getClass());
		// The expected URL is CommonUtils' embed prefix with the id appended, so a change to that
		// prefix carries over here.
		assertEquals(CommonUtils.youtubeEmbedUrl + id, played());
	}

	@Test
	public void videoSongTileAndListRowPlayTheirIds() throws Exception {
		app.start().tap("linearLayout_video_songs:1");
		assertPlays(YouTubeSingleVideo.class, "tN3vB8cXz1L");
		app.tap("home").tap("textView_view_all_video_songs");
		assertEquals(YouTubeVideoSongList.class, app.activity.getClass());
		// The screen's text is also passed as the assertion message, so a failure shows what was
		// there.
		String screen = app.screen();
		for (String title : new String[] {"Desi Look", "Dhol Baaje", "Saawan Ki Raat", "Rang Rasiya Re"})
			assertTrue(screen, screen.contains(title + " - Video Song"));
		app.tap("listView_video_songs:3");
		assertPlays(YouTubeSingleVideo.class, "wE2rT9yUi5O");
	}

	@Test
	public void bannerPlaysTheMovieVideoFullScreen() throws Exception {
		app.start().tap("imageView_top_banner");
		assertPlays(YouTubeFullView.class, "Zp4rW8nVc2E");
		// Full screen means two things: there is no action bar, and the window carries the
		// FLAG_FULLSCREEN bit.
		assertNull(app.activity.getActionBar());
		assertTrue((app.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void videoGalleryTileAndGridCellPlayTheirIds() throws Exception {
		app.start().tap("linearLayout_video_gallery_list:0");
		assertPlays(YouTubeSingleVideo.class, "bC2dF4gH6jK");
		app.tap("home").tap("textView_view_all_video_gallery_list");
		assertEquals(YouTubeVideoListGrid.class, app.activity.getClass());
		assertEquals(4, ((AdapterView<?>) app.find("gridView_video_gallery")).getCount());
		app.tap("gridView_video_gallery:1");
		assertPlays(YouTubeSingleVideo.class, "kL9mN1pQ3rS");
	}

	/** URLs the social pager's pages load, going through all three. */
	Set<String> socialPages() {
		assertEquals(SocialActivity.class, app.activity.getClass());
		// A set ignores the order of the pages, but a repeated URL would shrink it below three and
		// fail the equality check.
		Set<String> urls = new HashSet<String>();
		for (int page = 0; page < 3; page++) {
			app.tap("viewPager_social>" + page);
			// the page shown; support-v4 wraps each fragment's view in a frame
			View frame = AppRunner.shown(app.find("viewPager_social")).get(0);
			// The first child of that frame is the page's WebView.
			urls.add(shadowOf((WebView) ((ViewGroup) frame).getChildAt(0)).getLastLoadedUrl());
		}
		return urls;
	}

	@Test
	public void feedTileAndSocialRowPageTheThreeSearches() throws Exception {
		Set<String> searches = new HashSet<String>(Arrays.asList(CommonUtils.twitterSearchUrl,
				CommonUtils.googlePlusSearchUrl, CommonUtils.flickrSearchUrl));
		app.start().tap("linearLayout_feed");
		assertEquals(searches, socialPages());
		app.tap("home").tap("textView_social_feeds");
		assertEquals(searches, socialPages());
	}

	@Test
	public void offlineRowAndCellStartNothing() throws Exception {
		app.start().tap("textView_view_all_video_songs").tap("offline").tap("listView_video_songs:0");
		// The activity is unchanged, so the offline tap started no player screen.
		assertEquals(YouTubeVideoSongList.class, app.activity.getClass());
		assertEquals(CommonUtils.networkErrorMessage, ShadowToast.getTextOfLatestToast());
		// Clearing the toasts keeps the second check from passing on the first toast.
		ShadowToast.reset();
		app.tap("home").tap("textView_view_all_video_gallery_list").tap("gridView_video_gallery:0");
		assertEquals(YouTubeVideoListGrid.class, app.activity.getClass());
		assertEquals(CommonUtils.networkErrorMessage, ShadowToast.getTextOfLatestToast());
	}
}
