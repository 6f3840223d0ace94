/*
 * Holds everything shown about one movie: text fields as strings, plus lists of VideoLine,
 * GenreLine, SongLine and GalleryLine entries. Screens pass it in a list under the "movieLine"
 * extra. The parcel code writes thirteen strings, then three lists, then three strings, then two
 * lists, and the protected constructor must read them back in exactly that sequence.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One movie row of the shipped database, with its songs, galleries, genres and videos.
 */
public class MovieLine implements Parcelable {

	private String movieName;
	private String movieSynopsis;
	private String movieStoryline;
	private String movieImg;
	private String movieImgFeatured;
	private String directedBy;
	private String writtenBy;
	private String musicBy;
	private String producedBy;
	private String starring;
	private String year;
	/**
	 * The movie-level video field, kept as a plain string and separate from the VideoLine lists.
	 */
	private String youtube;
	private String dailymotion;
	private ArrayList<VideoLine> watchMovieVideos;
	/**
	 * YouTubeVideoListGrid scans these entries for the one named "Youtube", whose video ids are
	 * joined by commas.
	 */
	private ArrayList<VideoLine> otherVideos;
	private ArrayList<GenreLine> genres;
	private String blogUrl;
	private String metaTags;
	private String url;
	private ArrayList<SongLine> songs;
	private ArrayList<GalleryLine> galleries;

	public MovieLine() {
	}

	/**
	 * Reads in the same order writeToParcel writes. A parcel keeps no field names, so reading one
	 * item out of place shifts every read after it. Each list comes back through its element
	 * type's CREATOR, and a null list that was written comes back null.
	 */
	protected MovieLine(Parcel in) {
		movieName = in.readString();
		movieSynopsis = in.readString();
		movieStoryline = in.readString();
		movieImg = in.readString();
		movieImgFeatured = in.readString();
		directedBy = in.readString();
		writtenBy = in.readString();
		musicBy = in.readString();
		producedBy = in.readString();
		starring = in.readString();
		year = in.readString();
		youtube = in.readString();
		dailymotion = in.readString();
		// Both video lists use VideoLine.CREATOR, so they must keep the same relative order as in
		// writeToParcel, or their contents would swap without any error.
		watchMovieVideos = in.createTypedArrayList(VideoLine.CREATOR);
		otherVideos = in.createTypedArrayList(VideoLine.CREATOR);
		genres = in.createTypedArrayList(GenreLine.CREATOR);
		blogUrl = in.readString();
		metaTags = in.readString();
		url = in.readString();
		songs = in.createTypedArrayList(SongLine.CREATOR);
		galleries = in.createTypedArrayList(GalleryLine.CREATOR);
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public String getMovieSynopsis() {
		return movieSynopsis;
	}

	public void setMovieSynopsis(String movieSynopsis) {
		this.movieSynopsis = movieSynopsis;
	}

	public String getMovieStoryline() {
		return movieStoryline;
	}

	public void setMovieStoryline(String movieStoryline) {
		this.movieStoryline = movieStoryline;
	}

	public String getMovieImg() {
		return movieImg;
	}

	public void setMovieImg(String movieImg) {
		this.movieImg = movieImg;
	}

	public String getMovieImgFeatured() {
		return movieImgFeatured;
	}

	public void setMovieImgFeatured(String movieImgFeatured) {
		this.movieImgFeatured = movieImgFeatured;
	}

	public String getDirectedBy() {
		return directedBy;
	}

	public void setDirectedBy(String directedBy) {
		this.directedBy = directedBy;
	}

	public void setWrittenBy(String writtenBy) {
		this.writtenBy = writtenBy;
	}

	public String getMusicBy() {
		return musicBy;
	}

	public void setMusicBy(String musicBy) {
		this.musicBy = musicBy;
	}

	public String getProducedBy() {
		return producedBy;
	}

	public void setProducedBy(String producedBy) {
		this.producedBy = producedBy;
	}

	public String getStarring() {
		return starring;
	}

	public void setStarring(String starring) {
		this.starring = starring;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getYoutube() {
		return youtube;
	}

	public void setYoutube(String youtube) {
		this.youtube = youtube;
	}

	public String getDailymotion() {
		return dailymotion;
	}

	public void setDailymotion(String dailymotion) {
		this.dailymotion = dailymotion;
	}

	public void setWatchMovieVideos(ArrayList<VideoLine> watchMovieVideos) {
		this.watchMovieVideos = watchMovieVideos;
	}

	/**
	 * Returns the held list itself; a caller that changes it changes this movie.
	 */
	public ArrayList<VideoLine> getOtherVideos() {
		return otherVideos;
	}

	public void setOtherVideos(ArrayList<VideoLine> otherVideos) {
		this.otherVideos = otherVideos;
	}

	public ArrayList<GenreLine> getGenres() {
		return genres;
	}

	public void setGenres(ArrayList<GenreLine> genres) {
		this.genres = genres;
	}

	public String getBlogUrl() {
		return blogUrl;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public void setMetaTags(String metaTags) {
		this.metaTags = metaTags;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ArrayList<SongLine> getSongs() {
		return songs;
	}

	public void setSongs(ArrayList<SongLine> songs) {
		this.songs = songs;
	}

	public ArrayList<GalleryLine> getGalleries() {
		return galleries;
	}

	public void setGalleries(ArrayList<GalleryLine> galleries) {
		this.galleries = galleries;
	}

	/**
	 * Any new field must be added here and in the Parcel constructor at the same position, or the
	 * fields after it read back wrong.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(movieName);
		dest.writeString(movieSynopsis);
		dest.writeString(movieStoryline);
		dest.writeString(movieImg);
		dest.writeString(movieImgFeatured);
		dest.writeString(directedBy);
		dest.writeString(writtenBy);
		dest.writeString(musicBy);
		dest.writeString(producedBy);
		dest.writeString(starring);
		dest.writeString(year);
		dest.writeString(youtube);
		dest.writeString(dailymotion);
		// writeTypedList writes the length and then each element through its own writeToParcel. So
		// VideoLine, GenreLine, SongLine and GalleryLine must each parcel themselves symmetrically
		// too.
		dest.writeTypedList(watchMovieVideos);
		dest.writeTypedList(otherVideos);
		dest.writeTypedList(genres);
		dest.writeString(blogUrl);
		dest.writeString(metaTags);
		dest.writeString(url);
		dest.writeTypedList(songs);
		dest.writeTypedList(galleries);
	}

	@Override
	public int describeContents() {
		// No file descriptors are held, so no content flags are set.
		return 0;
	}

	/**
	 * Android uses this static field to rebuild movies from getParcelableArrayList("movieLine")
	 * and similar reads.
	 */
	public static final Creator<MovieLine> CREATOR = new Creator<MovieLine>() {
		@Override
		public MovieLine createFromParcel(Parcel in) {
			return new MovieLine(in);
		}

		@Override
		public MovieLine[] newArray(int size) {
			return new MovieLine[size];
		}
	};
}
