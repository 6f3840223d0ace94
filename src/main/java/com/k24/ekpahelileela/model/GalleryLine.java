/*
 * Holds a gallery's name, its preview picture id and its list of GalleryPicLine pictures, and
 * carries them between screens as a Parcelable.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One picture gallery and its pictures.
 */
public class GalleryLine implements Parcelable {

	private String previewPicId;
	private String galleryName;
	private ArrayList<GalleryPicLine> pictures;

	public GalleryLine() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them. The pictures list is rebuilt
	 * through GalleryPicLine.CREATOR, and a null list that was written comes back null.
	 */
	protected GalleryLine(Parcel in) {
		previewPicId = in.readString();
		galleryName = in.readString();
		pictures = in.createTypedArrayList(GalleryPicLine.CREATOR);
	}

	public void setPreviewPicId(String previewPicId) {
		this.previewPicId = previewPicId;
	}

	public String getGalleryName() {
		return galleryName;
	}

	public void setGalleryName(String galleryName) {
		this.galleryName = galleryName;
	}

	/**
	 * Returns the held list itself, so changes the caller makes show up here.
	 */
	public ArrayList<GalleryPicLine> getPictures() {
		return pictures;
	}

	public void setPictures(ArrayList<GalleryPicLine> pictures) {
		this.pictures = pictures;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(previewPicId);
		dest.writeString(galleryName);
		dest.writeTypedList(pictures);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static field to rebuild galleries from a parcel, as when a MovieLine's
	 * galleries are read.
	 */
	public static final Creator<GalleryLine> CREATOR = new Creator<GalleryLine>() {
		@Override
		public GalleryLine createFromParcel(Parcel in) {
			return new GalleryLine(in);
		}

		@Override
		public GalleryLine[] newArray(int size) {
			return new GalleryLine[size];
		}
	};
}
