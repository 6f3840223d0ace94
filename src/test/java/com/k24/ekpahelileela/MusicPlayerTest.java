/*
 * Drives the music player screen through AppRunner under Robolectric: each test starts the app,
 * taps views by id strings, and checks both what the screen shows and what the activity's
 * MediaPlayer has been given to stream. The helper playing() ties the shown title to the streamed
 * file, so one call proves that the right song was chosen and that it reached the player. The
 * download tests watch the first notification and the file saved on external storage. The last two
 * tests check DurationFormatter's arithmetic on its own, without the app.
 */
package com.k24.ekpahelileela;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.k24.ekpahelileela.musicplayer.DurationFormatter;
import com.k24.ekpahelileela.musicplayer.K24MusicPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

	/**
	 * JUnit builds a new test object for each test method, so each test gets its own AppRunner and
	 * no test shares screen state with another.
	 */
	AppRunner app = new AppRunner();

	/** Checks the title shown and the link the player streams, and returns the player. */
	MediaPlayer playing(String title, String file) {
		assertEquals(title, ((TextView) app.find("textView_now_playing")).getText().toString());
		// mediaPlayer is a private field read by reflection. The generic return is cast on
		// assignment, so a field of another type fails here with a ClassCastException.
		MediaPlayer player = ReflectionHelpers.getField(app.activity, "mediaPlayer");
		// The whole source must match: the songs host path plus the dashed file name and .mp3. For
		// example, "Desi-Look" must give exactly .../songs/Desi-Look.mp3.
		assertEquals(DataSource.toDataSource("http://songs.appmaker.example/songs/" + file + ".mp3"),
				shadowOf(player).getDataSource());
		return player;
	}

	String text(String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	@Test
	public void playAllPlaysTheFirstKeptSongWithTheList() throws Exception {
		app.start().tap("textView_play_all_song");
		assertEquals(K24MusicPlayerActivity.class, app.activity.getClass());
		assertTrue(playing("Desi Look", "Desi-Look").isPlaying());
		// 3:00 is 180000 ms, the length that the seek below halves to 90000.
		assertEquals("0:01 3:00", text("textView_current_time") + " " + text("textView_total_time"));
		assertEquals(4, ((ListView) app.find("listView_songs")).getCount());
	}

	@Test
	public void songTileAndRowPlayThatSong() throws Exception {
		app.start().tap("linearLayout_play_songs:2");
		assertTrue(playing("Saawan Ki Raat", "Saawan-Ki-Raat").isPlaying());
		app.tap("listView_songs:1");
		assertTrue(playing("Tu Hi Meri Leela", "Tu-Hi-Meri-Leela").isPlaying());
	}

	@Test
	public void controlsSeekingAndTheNextSongAtTheEnd() throws Exception {
		// Previous, pressed from the first kept song, lands on Mann Ki Baatein, and next then
		// brings Desi Look back.
		app.start().tap("textView_play_all_song").tap("button_previous");
		playing("Mann Ki Baatein", "Mann-Ki-Baatein");
		app.tap("button_next").tap("button_play_pause");
		assertFalse(playing("Desi Look", "Desi-Look").isPlaying());
		// While the song is paused, the same button reads Play.
		assertEquals("Play", text("button_play_pause"));
		app.tap("button_play_pause");
		MediaPlayer player = playing("Desi Look", "Desi-Look");
		assertTrue(player.isPlaying());

		// a touch half way along the bar goes to half the song
		SeekBar bar = (SeekBar) app.find("seekBar_song");
		// SeekBar maps touches only across the track inside its paddings, so the middle is the
		// left padding plus half the inner width, not half the full width.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
		assertEquals(50, bar.getProgress());
		// Runs the main looper's posted tasks so the seek reaches the player. Without this, the
		// position below could be read before the seek is applied.
		shadowOf(Looper.getMainLooper()).idle();
		// Half of 180000 ms is 90000 ms.
		assertEquals(90000, player.getCurrentPosition());

		// 91 s of clock passes the 90 s left in the 180 s song, so the song ends and the next one,
		// Tu Hi Meri Leela, must start on its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
		assertTrue(playing("Tu Hi Meri Leela", "Tu-Hi-Meri-Leela").isPlaying());
	}

	@Test
	public void downloadSavesTheSongOnce() throws Exception {
		app.start().tap("textView_play_all_song").tap("imageView_download_mp3");
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE));
		// The download finishes asynchronously, so the test polls the first notification's text
		// rather than checking it once.
		AppRunner.waitFor(() -> "Download complete".equals(shadowOf(notifications.getNotification(0)).getContentText()));
		assertEquals("Desi Look | Download", shadowOf(notifications.getNotification(0)).getContentTitle());
		// The file name is built from the song title plus a suffix, not from the streamed file
		// name.
		File saved = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela/Songs/Desi Look-musicsite.example.mp3");
		// The saved bytes must equal, byte for byte, the file that the test server serves from
		// stubs/files.
		assertArrayEquals(Files.readAllBytes(new File("stubs/files/songs/Desi-Look.mp3").toPath()), Files.readAllBytes(saved.toPath()));

		app.tap("imageView_download_mp3");
		// The second tap finds the file and only toasts; it starts no new download.
		assertEquals("Song Already Downloaded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedDownloadSaysSoAndCanBeTriedAgain() throws Exception {
		// Before start, song 1's download link is rewritten through the bound parameter to a file
		// that is not there.
		app.startWith("UPDATE lyrics_songs SET download = ? WHERE id = 1", "http://songs.appmaker.example/songs/Missing.mp3")
				.tap("textView_play_all_song").tap("imageView_download_mp3");
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE));
		// The test waits for any text but "in progress", and then requires failure, so a success
		// fails the test instead of hanging it.
		AppRunner.waitFor(() -> !"Download in progress".equals(shadowOf(notifications.getNotification(0)).getContentText()));
		assertEquals("Download failed", shadowOf(notifications.getNotification(0)).getContentText());
		// A failed download leaves no partial file behind.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela/Songs/Desi Look-musicsite.example.mp3").exists());
		app.tap("imageView_download_mp3");
		// A retry is not refused as already downloaded, so the failure left no such record.
		assertNotEquals("Song Already Downloaded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formatsDurationsWithUnpaddedMinutesAndHoursOnlyWhenThere() {
		DurationFormatter formatter = new DurationFormatter();
		// 3725000 ms is 1 h 2 min 5 s. Once hours show, minutes stay unpadded and seconds take two
		// digits.
		assertEquals("1:2:05", formatter.formatDuration(3725000));
		// 9999 ms truncates to 9 s; it is not rounded to 10.
		assertEquals("0:09", formatter.formatDuration(9999));
		assertEquals("10:30", formatter.formatDuration(630000));
	}

	@Test
	public void percentageAndScaleWorkInWholeSeconds() {
		DurationFormatter formatter = new DurationFormatter();
		// Both values drop to whole seconds, 30 and 120, and 30 of 120 is 25.
		assertEquals(25, formatter.percentage(30500, 120900));
		assertEquals(90000, formatter.scale(50, 180000));
		// 10900 ms drops to 10 s, 33% of that is 3.3, which truncates to 3 s and gives 3000 ms.
		// Scaling the raw milliseconds would give 3597 instead.
		assertEquals(3000, formatter.scale(33, 10900));
	}
}
