/*
 * Streams the songs handed over in the starting intent, beginning at the given index, and lists
 * them so any row can be played. playSong resets the one shared MediaPlayer and prepares the
 * chosen song's download link asynchronously. onPrepared then starts playback and the
 * self-repeating updateTimes runnable, and onCompletion moves to the next song, wrapping at the
 * end. songPos is the state every control reads, and the handler's callbacks are removed before
 * each reset and before the player is released.
 */
package com.k24.ekpahelileela.musicplayer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.k24.ekpahelileela.FontActivity;
import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.model.SongLine;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays the songs passed in "songLinePlay", from "songPos" on, streaming each song's download
 * link, and lists them all (with their download buttons).
 */
public class K24MusicPlayerActivity extends FontActivity implements View.OnClickListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

	/**
	 * Set once in onCreate from the intent and must not be empty, since the wrap-around arithmetic
	 * divides by its size.
	 */
	ArrayList<SongLine> songs;
	int songPos;

	MediaPlayer mediaPlayer = new MediaPlayer();
	DurationFormatter durationFormatter = new DurationFormatter();
	Handler handler = new Handler();

	TextView nowPlaying, currentTime, totalTime;
	SeekBar seekBar;
	Button previous, playPause, next;

	// Shows the playing song's times and moves the seek bar, once a second
	Runnable updateTimes = new Runnable() {
		public void run() {
			long current = mediaPlayer.getCurrentPosition(), total = mediaPlayer.getDuration();
			currentTime.setText(durationFormatter.formatDuration(current));
			totalTime.setText(durationFormatter.formatDuration(total));
			seekBar.setProgress(durationFormatter.percentage(current, total));
			// Reschedules itself, so it keeps running until removeCallbacks is called in playSong
			// or onDestroy.
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_player);

		SpannableString s = new SpannableString(CommonUtils.appName + " - Songs");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		songs = getIntent().getExtras().getParcelableArrayList("songLinePlay");

		nowPlaying = (TextView) findViewById(R.id.textView_now_playing);
		currentTime = (TextView) findViewById(R.id.textView_current_time);
		totalTime = (TextView) findViewById(R.id.textView_total_time);
		seekBar = (SeekBar) findViewById(R.id.seekBar_song);
		previous = (Button) findViewById(R.id.button_previous);
		playPause = (Button) findViewById(R.id.button_play_pause);
		next = (Button) findViewById(R.id.button_next);
		ListView listView = (ListView) findViewById(R.id.listView_songs);

		listView.setAdapter(new SongListAdapter(this, songs));
		listView.setOnItemClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		previous.setOnClickListener(this);
		playPause.setOnClickListener(this);
		next.setOnClickListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);

		// A missing songPos extra reads as 0, the first song.
		playSong(getIntent().getExtras().getInt("songPos"));
	}

	// Streams the song at position; it starts once prepared
	void playSong(int position) {
		// Recorded first so onCompletion and the previous and next buttons count from the song
		// just chosen.
		songPos = position;
		// Stops the ticking before reset so it never reads positions from a player that is between
		// songs; onPrepared starts it again.
		handler.removeCallbacks(updateTimes);
		nowPlaying.setText(songs.get(position).getSongTitle());
		playPause.setText("Pause");
		try {
			// Returns the player to the idle state, the only state in which setDataSource is
			// accepted, so switching songs mid-play works.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(songs.get(position).getDownload());
			// Returns at once and playback begins in onPrepared, so the button already reads Pause
			// before any sound starts.
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer.start();
		handler.post(updateTimes);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Wraps to the first song: with 4 songs and songPos 3, (3 + 1) % 4 gives 0.
		playSong((songPos + 1) % songs.size());
	}

	// Previous and next go round the list
	@Override
	public void onClick(View view) {
		if (view == previous) {
			// Adding the size keeps the dividend non-negative: with 4 songs and songPos 0, (0 + 4
			// - 1) % 4 gives 3, where songPos - 1 would give -1.
			playSong((songPos + songs.size() - 1) % songs.size());
		} else if (view == next) {
			playSong((songPos + 1) % songs.size());
		} else if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			playPause.setText("Play");
		} else {
			mediaPlayer.start();
			playPause.setText("Pause");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter was built on the same songs list, so the row position is the song
		// index.
		playSong(position);
	}

	// The bar runs from 0 to 100 percent of the song
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags seek; updateTimes also sets the progress every second and would
		// otherwise seek the song to where it already is.
		if (fromUser) {
			mediaPlayer.seekTo(durationFormatter.scale(progress, mediaPlayer.getDuration()));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Stops the ticks first so the runnable never calls a released player.
		handler.removeCallbacks(updateTimes);
		mediaPlayer.release();
		super.onDestroy();
	}
}
