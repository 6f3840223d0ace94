/*
 * Holds one news item's title, summary, image address, publisher, publish time and source link as
 * strings. It parcels them so that NewsSearch can hand its whole list to NewsDesc under the
 * "newsLine" extra.
 */
package com.k24.ekpahelileela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news item found for the movie.
 */
public class NewsLine implements Parcelable {

	private String newsTitle;
	private String newsContent;
	/**
	 * NewsSearch stores "" here, not null, when the service has no image.
	 */
	private String imageUrl;
	private String publisher;
	/**
	 * The service's publishedAt text, kept as given and not parsed.
	 */
	private String publishedOn;
	/**
	 * Like imageUrl, this is "" when the service gives no link.
	 */
	private String sourceLink;

	public NewsLine() {
	}

	/**
	 * Reads the six strings in writeToParcel's order. Changing one side alone moves every later
	 * value into the wrong field.
	 */
	protected NewsLine(Parcel in) {
		newsTitle = in.readString();
		newsContent = in.readString();
		imageUrl = in.readString();
		publisher = in.readString();
		publishedOn = in.readString();
		sourceLink = in.readString();
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getPublishedOn() {
		return publishedOn;
	}

	public void setPublishedOn(String publishedOn) {
		this.publishedOn = publishedOn;
	}

	public String getSourceLink() {
		return sourceLink;
	}

	public void setSourceLink(String sourceLink) {
		this.sourceLink = sourceLink;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(newsTitle);
		dest.writeString(newsContent);
		dest.writeString(imageUrl);
		dest.writeString(publisher);
		dest.writeString(publishedOn);
		dest.writeString(sourceLink);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds each item from the parcelled "newsLine" list.
	 */
	public static final Creator<NewsLine> CREATOR = new Creator<NewsLine>() {
		@Override
		public NewsLine createFromParcel(Parcel in) {
			return new NewsLine(in);
		}

		@Override
		public NewsLine[] newArray(int size) {
			return new NewsLine[size];
		}
	};
}
