/*
 * Carries a video list's name and its string of ids between Android components as a Parcelable,
 * with no other logic.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named list of video ids, such as the "Youtube" entry of other_videos (ids joined by ",").
 */
public class VideoLine implements Parcelable {

	private String name;
	private String videoIds;

	public VideoLine() {
	}

	/**
	 * Reads in the order writeToParcel writes, name then ids; changing one order without the other
	 * would swap the two fields.
	 */
	protected VideoLine(Parcel in) {
		name = in.readString();
		videoIds = in.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVideoIds() {
		return videoIds;
	}

	public void setVideoIds(String videoIds) {
		this.videoIds = videoIds;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(videoIds);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static field by name to rebuild VideoLine objects and arrays from a
	 * parcel.
	 */
	public static final Creator<VideoLine> CREATOR = new Creator<VideoLine>() {
		@Override
		public VideoLine createFromParcel(Parcel in) {
			return new VideoLine(in);
		}

		@Override
		public VideoLine[] newArray(int size) {
			return new VideoLine[size];
		}
	};
}
