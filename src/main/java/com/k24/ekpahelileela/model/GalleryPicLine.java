/*
 * Holds one gallery picture's title, file path and order id as strings, and carries them through a
 * parcel.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery; picturePath is its file name on the image server.
 */
public class GalleryPicLine implements Parcelable {

	private String pictureTitle;
	private String picturePath;
	private String orderId;

	public GalleryPicLine() {
	}

	/**
	 * The three strings must be read in the same order writeToParcel writes them. A parcel keeps
	 * no field names, so a swap would put the path into the title.
	 */
	protected GalleryPicLine(Parcel in) {
		pictureTitle = in.readString();
		picturePath = in.readString();
		orderId = in.readString();
	}

	public void setPictureTitle(String pictureTitle) {
		this.pictureTitle = pictureTitle;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	/**
	 * orderId is kept as the string it was given; nothing here sorts by it.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pictureTitle);
		dest.writeString(picturePath);
		dest.writeString(orderId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GalleryPicLine> CREATOR = new Creator<GalleryPicLine>() {
		@Override
		public GalleryPicLine createFromParcel(Parcel in) {
			return new GalleryPicLine(in);
		}

		@Override
		public GalleryPicLine[] newArray(int size) {
			return new GalleryPicLine[size];
		}
	};
}
