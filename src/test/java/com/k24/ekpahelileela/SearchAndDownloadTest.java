package com.k24.ekpahelileela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.AbsListView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.k24.ekpahelileela.commutility.EndlessScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** News and YouTube search, the gallery's pictures from the stand-in, and the endless scroll. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDownloadTest {

	AppRunner app = new AppRunner();

	int count(String list) {
		return ((AbsListView) app.find(list)).getAdapter().getCount();
	}

	void scrollToEnd(String list) {
		app.tap(list + ">" + (count(list) - 1));
	}

	@Test
	public void newsListsPagesAndOpensAnItem() throws Exception {
		app.start().tap("textView_news_feed");
		// 13 of the 16 articles hold every word of the movie's name; pages of 10
		AppRunner.waitFor(() -> count("listView_news_search") == 10);
		AppRunner.settle();
		assertEquals(10, count("listView_news_search"));
		scrollToEnd("listView_news_search");
		AppRunner.waitFor(() -> count("listView_news_search") == 13);
		scrollToEnd("listView_news_search");
		scrollToEnd("listView_news_search");
		assertEquals(13, count("listView_news_search"));
		// a row recycled from an article with a picture, for one without, shows none
		ListView list = (ListView) app.find("listView_news_search");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.imageView_news_img).getVisibility());
		list.getAdapter().getView(2, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.imageView_news_img).getVisibility());

		app.tap("listView_news_search:3");
		assertEquals(NewsDesc.class, app.activity.getClass());
		assertEquals("Shooting in Rajasthan for Ek Paheli Leela", ((TextView) app.find("textView_news_title")).getText().toString());
		app.tap("textView_news_src").tap("action_share");
		assertEquals("https://news.example/rajasthan", app.sent.get(0).getDataString());
		Intent shared = app.sent.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shooting in Rajasthan for Ek Paheli Leela"));
		// the last article has no source link, and offers none
		app.tap("myviewpagerNews>12");
		assertEquals("Ek Paheli Leela in a reader's letter", ((TextView) app.find("textView_news_title")).getText().toString());
		assertEquals(View.GONE, app.find("textView_news_src").getVisibility());
	}

	@Test
	public void youTubeMoreShowsPagesAndPlays() throws Exception {
		app.start().tap("textView_youtube_more");
		// 24 of the 27 videos match; pages of 20
		AppRunner.waitFor(() -> count("gridView_youtube_search") == 20);
		scrollToEnd("gridView_youtube_search");
		AppRunner.waitFor(() -> count("gridView_youtube_search") == 24);
		app.tap("gridView_youtube_search:21");
		assertEquals(YouTubeSingleVideo.class, app.activity.getClass());
		assertEquals("uKhKz95PP3Y", app.activity.getIntent().getStringExtra("youTubeID"));
	}

	@Test
	public void galleryThumbnailsArrive() throws Exception {
		app.start().tap("linearLayout_gallery_list:0");
		ImageView thumb = (ImageView) app.find("imageView_galley_pic");
		AppRunner.waitFor(() -> thumb.getDrawable() instanceof TransitionDrawable);
		// the th_ file (120 wide), not the picture (320)
		assertEquals(120, ((BitmapDrawable) ((TransitionDrawable) thumb.getDrawable()).getDrawable(1)).getBitmap().getWidth());
	}

	@Test
	public void downloadSavesThePictureOnce() throws Exception {
		app.start().tap("linearLayout_gallery_list:0").tap("gridView_galley_pic:0").tap("button_download");
		File saved = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela/ek-paheli-leela-event-5.jpg");
		AppRunner.waitFor(() -> !app.sent.isEmpty());
		assertTrue(saved.length() > 0);
		Intent viewer = app.sent.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(saved.getPath(), viewer.getData().getPath());

		app.tap("button_download");
		assertEquals("Image Already Downloaded", ShadowToast.getTextOfLatestToast());
		assertEquals(1, app.sent.size());
	}

	@Test
	public void endlessScrollLoadsOncePerGrowthNearTheEnd() {
		List<Integer> pages = new ArrayList<Integer>();
		EndlessScrollListener listener = new EndlessScrollListener(8) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				pages.add(page);
			}
		};
		listener.onScroll(null, 0, 0, 0);
		listener.onScroll(null, 6, 5, 20);
		listener.onScroll(null, 7, 5, 20);
		listener.onScroll(null, 15, 5, 20);
		listener.onScroll(null, 15, 5, 30);
		listener.onScroll(null, 25, 5, 30);
		// none before the first page or short of the threshold, one at it, none while it waits,
		// the next after the list grew
		assertEquals(List.of(2, 3), pages);
		// an emptied list takes its next growth as a load and goes on
		listener.onScroll(null, 0, 0, 0);
		listener.onScroll(null, 0, 5, 5);
		assertEquals(3, pages.size());
	}
}
