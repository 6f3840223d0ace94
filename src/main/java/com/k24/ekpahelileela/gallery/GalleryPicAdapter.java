/*
 * Binds a list of gallery picture records to grid cells, each showing a thumbnail loaded over the
 * network. The grid calls getCount to size itself and getView for each visible cell. getView
 * reuses a recycled cell when one is passed and points its image view at a URL built from the
 * record's picture path. The image loader comes from the application singleton.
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
import com.k24.ekpahelileela.model.GalleryPicLine;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class GalleryPicAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Replaced by the caller's list in the constructor, so later changes to that list show up
	 * here.
	 */
	ArrayList<GalleryPicLine> galleryPics = new ArrayList<GalleryPicLine>();
	private LayoutInflater inflater = null;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	public GalleryPicAdapter(Activity activity,
			ArrayList<GalleryPicLine> data) {
		this.activity = activity;

		this.galleryPics = data;
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return galleryPics.size();
	}

	@Override
	public Object getItem(int location) {
		// Returns the position itself, not the record; to get the record, index galleryPics with
		// the position.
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
			convertView = this.inflater.inflate(R.layout.gv_gallery_pic, null);

		FadeInNetworkImageView movieImage = (FadeInNetworkImageView) convertView
				.findViewById(R.id.imageView_galley_pic);

		movieImage.setDefaultImageResId(R.drawable.default_movie);

		// Fetches the loader again when the field initialiser got null from the singleton.
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		// The URL is the shared prefix from CommonUtils followed by the record's path, so a path
		// of pic1.jpg is appended directly after that prefix.
		movieImage.setImageUrl(CommonUtils.galleryThumbUrl+galleryPics.get(position).getPicturePath(), imageLoader);

		return convertView;
	}
}
