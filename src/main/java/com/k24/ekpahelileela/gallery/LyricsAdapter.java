/*
 * Binds song records to rows of a lyrics list. Each row gets a random background color, a video
 * thumbnail derived from the song's YouTube field, a title ending in Song Lyrics, and two credit
 * lines. On those lines the lyricist, composer and singers are each prefixed by an inline icon.
 * getView reuses recycled rows, and the activity is kept to inflate rows and load the icon
 * drawables. The image loader is taken once from the application singleton in the constructor.
 */
package com.k24.ekpahelileela.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.model.SongLine;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class LyricsAdapter extends BaseAdapter {

	private Activity activity;
	ArrayList<SongLine> songs = new ArrayList<SongLine>();
	private LayoutInflater inflater = null;
	ImageLoader imageLoader;

	public LyricsAdapter(Activity activity, ArrayList<SongLine> data) {
		this.activity = activity;
		this.songs = data;
		this.imageLoader = AppController.getInstance().getImageLoader();
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int location) {
		return location;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = this.inflater.inflate(R.layout.lv_lyrics_list, null);

		LinearLayout llayout = (LinearLayout) convertView
				.findViewById(R.id.llayout_lines);
		// A new random color is picked on every bind, so a row's color can change when it scrolls
		// back into view.
		llayout.setBackgroundColor(CommonUtils.randomColor());

		FadeInNetworkImageView movieImage = (FadeInNetworkImageView) convertView
				.findViewById(R.id.imageView_movie);
		movieImage.setDefaultImageResId(R.drawable.default_movie);

		movieImage.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(songs.get(position)
				.getYoutube()), this.imageLoader);

		TextView txtTitle = (TextView) convertView
				.findViewById(R.id.textView_song_title);
		// A title of Rain displays as Rain Song Lyrics.
		txtTitle.setText(songs.get(position).getSongTitle() + " Song Lyrics");

		TextView txtComposer = (TextView) convertView
				.findViewById(R.id.textView_lyrics_composer);

		TextView txtSinger = (TextView) convertView
				.findViewById(R.id.textView_singer);

		// All three credit fields must be non-null, since each is trimmed below.
		String lyricsBy = songs.get(position).getLyricsBy();
		String musicBy = songs.get(position).getComposer();
		String singer = songs.get(position).getSingers();

		SpannableString lyricsByText;
		// A blank or whitespace-only credit gives an empty string with no icon. Otherwise a
		// leading space is added and an icon span covers that one character, so Smith becomes "
		// Smith" with the icon drawn over index 0.
		if (!lyricsBy.trim().equals("")) {
			lyricsByText = new SpannableString(" " + lyricsBy);
			Drawable drwlyricsBy = activity.getResources().getDrawable(
					R.drawable.ic_s_lyrics_by);
			// Bounds must be set before the drawable goes into an ImageSpan, otherwise it has zero
			// size and draws nothing.
			drwlyricsBy.setBounds(0, 0, drwlyricsBy.getIntrinsicWidth(),
					drwlyricsBy.getIntrinsicHeight());
			ImageSpan spanlyricsBy = new ImageSpan(drwlyricsBy,
					ImageSpan.ALIGN_BASELINE);
			lyricsByText.setSpan(spanlyricsBy, 0, " ".length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			lyricsByText = new SpannableString("");
		}

		SpannableString musicByText;
		if (!musicBy.trim().equals("")) {
			musicByText = new SpannableString(" " + musicBy);
			Drawable drwmusicBy = activity.getResources().getDrawable(
					R.drawable.ic_s_music_by);
			drwmusicBy.setBounds(0, 0, drwmusicBy.getIntrinsicWidth(),
					drwmusicBy.getIntrinsicHeight());
			ImageSpan spanerMusicBy = new ImageSpan(drwmusicBy,
					ImageSpan.ALIGN_BASELINE);
			musicByText.setSpan(spanerMusicBy, 0, " ".length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			musicByText = new SpannableString("");
		}

		SpannableString singerText;
		if (!singer.trim().equals("")) {
			singerText = new SpannableString(" " + singer);
			Drawable drwSinger = activity.getResources().getDrawable(
					R.drawable.ic_s_singer);
			drwSinger.setBounds(0, 0, drwSinger.getIntrinsicWidth(),
					drwSinger.getIntrinsicHeight());
			ImageSpan spanerSinger = new ImageSpan(drwSinger,
					ImageSpan.ALIGN_BASELINE);
			singerText.setSpan(spanerSinger, 0, " ".length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			singerText = new SpannableString("");
		}

		// Lyricist and composer share one line joined by a space. With both blank the text is just
		// a single space, and with only the composer present the line starts with that space
		// before the icon.
		txtComposer.setText(TextUtils.concat(lyricsByText, " ", musicByText));
		// Lets any clickable spans in the text respond to touches.
		txtComposer.setMovementMethod(LinkMovementMethod.getInstance());
		// Concat with one argument yields the singer text alone, so blank singers leave this line
		// empty.
		txtSinger.setText(TextUtils.concat(singerText));
		txtSinger.setMovementMethod(LinkMovementMethod.getInstance());

		return convertView;
	}
}
