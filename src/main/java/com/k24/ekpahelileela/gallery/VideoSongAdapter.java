/*
 * Binds song records to rows of a video-song list. Each row shows a thumbnail derived from the
 * song's YouTube field, a title ending in - Video Song, and one credit line where composer and
 * singers each carry an inline icon. getView reuses recycled rows, and the activity supplies the
 * inflater and the icon drawables. The image loader comes once from the application singleton in
 * the constructor.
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
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.model.SongLine;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class VideoSongAdapter extends BaseAdapter {

	private Activity activity;
	ArrayList<SongLine> songs = new ArrayList<SongLine>();
	private LayoutInflater inflater = null;
	ImageLoader imageLoader;

	public VideoSongAdapter(Activity activity, ArrayList<SongLine> data) {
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
			convertView = this.inflater.inflate(R.layout.lv_video, null);

		FadeInNetworkImageView movieImage = (FadeInNetworkImageView) convertView
				.findViewById(R.id.imageView_video_song);
		movieImage.setDefaultImageResId(R.drawable.default_movie);

		movieImage.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(songs.get(position)
				.getYoutube()), this.imageLoader);

		TextView txtTitle = (TextView) convertView
				.findViewById(R.id.textView_video_title);
		// A title of Rain displays as Rain - Video Song.
		txtTitle.setText(songs.get(position).getSongTitle() + " - Video Song");

		TextView txt = (TextView) convertView
				.findViewById(R.id.textView_song_details);
		
		// Both credits must be non-null, as each is trimmed below.
		String musicBy = songs.get(position).getComposer();
		String singer = songs.get(position).getSingers();

		SpannableString musicByText;
		// A blank composer gives an empty string. Otherwise the name gets a leading space, and an
		// icon span over that space at index 0 places the icon before the name.
		if (!musicBy.trim().equals("")) {
			musicByText = new SpannableString(" " + musicBy);
			Drawable drwmusicBy = activity.getResources().getDrawable(
					R.drawable.ic_s_music_by);
			// Without explicit bounds the drawable would have zero size inside the ImageSpan.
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
		
		// Joined by one space. With both blank the line holds only that space. With only the
		// singer, "" plus " " plus " X" gives two leading spaces, with the icon on index 1.
		txt.setText(TextUtils.concat(musicByText, " ", singerText));
		txt.setMovementMethod(LinkMovementMethod.getInstance());
		return convertView;
	}
}
