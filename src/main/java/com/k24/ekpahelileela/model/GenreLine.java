/*
 * Wraps one genre name so that a movie's genres can travel as a typed list inside a MovieLine
 * parcel.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One genre name of the movie.
 */
public class GenreLine implements Parcelable {

	private String genreName;

	public GenreLine() {
	}

	/**
	 * Reads back the single string that writeToParcel writes; a null name round-trips as null.
	 */
	protected GenreLine(Parcel in) {
		genreName = in.readString();
	}

	public String getGenreName() {
		return genreName;
	}

	public void setGenreName(String genreName) {
		this.genreName = genreName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(genreName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * MovieLine uses this field to rebuild its genres list.
	 */
	public static final Creator<GenreLine> CREATOR = new Creator<GenreLine>() {
		@Override
		public GenreLine createFromParcel(Parcel in) {
			return new GenreLine(in);
		}

		@Override
		public GenreLine[] newArray(int size) {
			return new GenreLine[size];
		}
	};
}
