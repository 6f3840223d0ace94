/*
 * Holds one song's details, all as strings: title, credits, lyrics, video fields and several
 * links. It parcels all twelve fields so that song lists can travel in intents, as
 * YouTubeVideoSongList receives them under "songLineVideo".
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song of the movie, as read from the songs table.
 */
public class SongLine implements Parcelable {

	private String id;
	private String songTitle;
	private String singers;
	private String composer;
	private String lyricsBy;
	private String lyrics;
	/**
	 * YouTubeVideoSongList passes this value to YouTubeSingleVideo.play, which appends it to the
	 * embed address, so a bare video id is what plays.
	 */
	private String youtube;
	private String dailymotion;
	private String download;
	private String blogUrl;
	private String url;
	private String lyricsDownload;

	public SongLine() {
	}

	/**
	 * Reads the twelve strings in the order writeToParcel writes them, starting with id. Null
	 * strings round-trip as null.
	 */
	protected SongLine(Parcel in) {
		id = in.readString();
		songTitle = in.readString();
		singers = in.readString();
		composer = in.readString();
		lyricsBy = in.readString();
		lyrics = in.readString();
		youtube = in.readString();
		dailymotion = in.readString();
		download = in.readString();
		blogUrl = in.readString();
		url = in.readString();
		lyricsDownload = in.readString();
	}

	/**
	 * id is parceled first, so it survives the trip with the rest.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getSongTitle() {
		return songTitle;
	}

	public void setSongTitle(String songTitle) {
		this.songTitle = songTitle;
	}

	public String getSingers() {
		return singers;
	}

	public void setSingers(String singers) {
		this.singers = singers;
	}

	public String getComposer() {
		return composer;
	}

	public void setComposer(String composer) {
		this.composer = composer;
	}

	public String getLyricsBy() {
		return lyricsBy;
	}

	public void setLyricsBy(String lyricsBy) {
		this.lyricsBy = lyricsBy;
	}

	public String getLyrics() {
		return lyrics;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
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

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public String getBlogUrl() {
		return blogUrl;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLyricsDownload(String lyricsDownload) {
		this.lyricsDownload = lyricsDownload;
	}

	/**
	 * Keep this order in step with the Parcel constructor. For example, dropping lyricsBy here
	 * alone would make the constructor read lyrics into lyricsBy and shift every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(songTitle);
		dest.writeString(singers);
		dest.writeString(composer);
		dest.writeString(lyricsBy);
		dest.writeString(lyrics);
		dest.writeString(youtube);
		dest.writeString(dailymotion);
		dest.writeString(download);
		dest.writeString(blogUrl);
		dest.writeString(url);
		dest.writeString(lyricsDownload);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Used when a song list is read back, such as the "songLineVideo" extra or a MovieLine's
	 * songs.
	 */
	public static final Creator<SongLine> CREATOR = new Creator<SongLine>() {
		@Override
		public SongLine createFromParcel(Parcel in) {
			return new SongLine(in);
		}

		@Override
		public SongLine[] newArray(int size) {
			return new SongLine[size];
		}
	};
}
