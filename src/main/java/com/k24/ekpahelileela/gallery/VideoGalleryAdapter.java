/*
 * Binds a list of YouTube video ids to grid cells that each show the video's thumbnail. getView
 * reuses a recycled cell when one is passed, sets a default image, and loads the thumbnail through
 * the image loader obtained from the application singleton.
 */
package com.k24.ekpahelileela.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class VideoGalleryAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Replaced by the caller's list in the constructor, so the adapter sees later changes to that
	 * list.
	 */
	ArrayList<String> videoIds = new ArrayList<String>();
	private LayoutInflater inflater = null;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	public VideoGalleryAdapter(Activity activity,
			ArrayList<String> data) {
		this.activity = activity;
		this.videoIds = data;
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return videoIds.size();
	}

	@Override
	public Object getItem(int location) {
		// Returns the position, not the id; use videoIds.get with the position for the id.
		return location;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = this.inflater.inflate(R.layout.gv_video_gall, null);

		FadeInNetworkImageView movieImage = (FadeInNetworkImageView) convertView
				.findViewById(R.id.imageView_galley_pic);

		movieImage.setDefaultImageResId(R.drawable.default_movie);

		// Re-fetched here when the field initialiser got null from the singleton.
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		// The thumbnail URL is derived from the video id on each bind rather than stored per
		// item.
		movieImage.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(videoIds.get(position)),
				imageLoader);

		return convertView;
	}
}
