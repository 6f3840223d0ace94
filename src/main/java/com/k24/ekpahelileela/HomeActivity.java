/*
 * Builds the home screen of a single-movie app from a local SQLite database and sends taps on it
 * to the other screens. onCreate binds every view and listener first, and only then calls
 * loadHomeData. loadHomeData reads the movie, song, gallery and picture tables into MovieLine
 * objects, then fills the banner and the horizontal boxes with tiles built by the create...View
 * methods. After loading, the class reads only movieLines.get(0), and the song tiles index into
 * the playSongs and videoSongs lists derived from it. Navigation passes these lists as parcelable
 * extras, some branches first check the network, and most call showAd then loadAd on the StartApp
 * ad after starting the next activity.
 */
package com.k24.ekpahelileela;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.DatabaseHelper;
import com.k24.ekpahelileela.model.GalleryLine;
import com.k24.ekpahelileela.model.GalleryPicLine;
import com.k24.ekpahelileela.model.GenreLine;
import com.k24.ekpahelileela.model.MovieLine;
import com.k24.ekpahelileela.model.SongLine;
import com.k24.ekpahelileela.model.VideoLine;
import com.k24.ekpahelileela.musicplayer.K24MusicPlayerActivity;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the one click listener for the fixed views registered in onCreate; the banner and
 * every tile get their own anonymous listeners instead.
 */
public class HomeActivity extends FontActivity implements View.OnClickListener 
{
	/**
	 * Shared Volley image loader taken from AppController, used by the banner and by every tile
	 * thumbnail built in this class.
	 */
	ImageLoader imageLoader;
	
	/**
	 * Filled by loadHomeData; after loading only element 0 is read here, and the whole list is
	 * handed to MovieInfo, SocialActivity, GalleryGrid, LyricsList and YouTubeVideoListGrid under
	 * the key "movieLine".
	 */
	ArrayList<MovieLine> movieLines;
	/**
	 * Songs of the first movie whose download value is not empty, copied with title, singers and
	 * download only; a play tile's position is an index into this list, which goes to the music
	 * player as "songLinePlay".
	 */
	ArrayList<SongLine> playSongs = new ArrayList<SongLine>();
	/**
	 * Songs of the first movie whose youtube value is not empty; a video tile's position is an
	 * index into this list, which also goes to YouTubeVideoSongList as "songLineVideo".
	 */
	ArrayList<SongLine> videoSongs = new ArrayList<SongLine>();

	// Top Banner
	FadeInNetworkImageView topBannerImage;
	/**
	 * Play overlay on the banner, made visible only when the banner shows a YouTube thumbnail.
	 */
	ImageView youtubePlayIcon; 
	
	// Play All Songs Box
	LinearLayout playSongsBox;
	
	// Video Songs Box
	LinearLayout videoSongsBox;
	
	// Gallery List Box 
	LinearLayout galleryListBox;
	
	// Video Gallery Box 
	LinearLayout videoGalleryBox;
	
	/**
	 * These text views, like the four info layouts below, are matched by reference in onClick to
	 * choose the screen to open.
	 */
	TextView playAllSongView, viewAllVideoSongsView, viewAllVideoGalleryView, viewLyricsView, socialFeedsView;
	TextView youtubeMoreView, newsFeedView, inviteFriendsView, helpUsView, feedbackView, disclaimerView, officialWebsiteView;
	TextView moreAppsView;
	

	/**************** Movie Info, Social, Share ****************/
	LinearLayout infoLayout, webLayout, feedLayout, shareLayout;
	
	// StartApp Ad
	StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, or those lookups find no views.
		setContentView(R.layout.home);
		
		// Image Loader
		imageLoader = AppController.getInstance().getImageLoader();
		
		// Created here, before loadHomeData appends to it.
		movieLines = new ArrayList<MovieLine>();
		
		// Set Font
		SpannableString s = new SpannableString(CommonUtils.appName);
		// The span runs from 0 to the full length, so the whole app name uses the bold font file;
		// getActionBar() returns null when the theme has no action bar, so the next line needs a
		// theme that provides one.
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		
		// Top Banner
		topBannerImage = (FadeInNetworkImageView) findViewById(R.id.imageView_top_banner);
		youtubePlayIcon = (ImageView) findViewById(R.id.imageView_youtube_play);
		
		/**************** Movie Info, Social, Share ****************/
		infoLayout = (LinearLayout) findViewById(R.id.linearLayout_info);
		webLayout = (LinearLayout) findViewById(R.id.linearLayout_web);
		feedLayout = (LinearLayout) findViewById(R.id.linearLayout_feed);
		shareLayout = (LinearLayout) findViewById(R.id.linearLayout_shar);
		
		// playSongsBox, videoSongsBox and galleryListBox are made visible only when loadHomeData
		// adds a tile to them; videoGalleryBox is set visible or gone by the id count.
		playSongsBox = (LinearLayout) findViewById(R.id.LinearLayout_box_play_song);
		videoSongsBox = (LinearLayout) findViewById(R.id.LinearLayout_box_video_song);
		galleryListBox = (LinearLayout) findViewById(R.id.LinearLayout_box_gallery_list);
		videoGalleryBox = (LinearLayout) findViewById(R.id.LinearLayout_box_video_gallery_list);
		
		// Listener
		infoLayout.setOnClickListener(this);
		webLayout.setOnClickListener(this);
		feedLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		
		// Play All Songs
		playAllSongView = (TextView) findViewById(R.id.textView_play_all_song);
		viewAllVideoSongsView = (TextView) findViewById(R.id.textView_view_all_video_songs);
		viewAllVideoGalleryView = (TextView) findViewById(R.id.textView_view_all_video_gallery_list);
		
		// These three headers open the full player or the full lists rather than a single item.
		playAllSongView.setOnClickListener(this);
		viewAllVideoSongsView.setOnClickListener(this);
		viewAllVideoGalleryView.setOnClickListener(this);
		
		// Main Menu
		viewLyricsView = (TextView) findViewById(R.id.textView_view_lyrics);
		socialFeedsView = (TextView) findViewById(R.id.textView_social_feeds);
		youtubeMoreView = (TextView) findViewById(R.id.textView_youtube_more);
		newsFeedView = (TextView) findViewById(R.id.textView_news_feed);
		
		// Other Menu
		inviteFriendsView = (TextView) findViewById(R.id.textView_InviteFriends);
		helpUsView = (TextView) findViewById(R.id.textView_Help_Us);
		feedbackView = (TextView) findViewById(R.id.textView_Feedback);
		disclaimerView = (TextView) findViewById(R.id.textView_Disclaimer);
		officialWebsiteView = (TextView) findViewById(R.id.textView_Official_Website);
		moreAppsView = (TextView) findViewById(R.id.textView_More_Apps);
		
		// Listener
		viewLyricsView.setOnClickListener(this);
		socialFeedsView.setOnClickListener(this);
		youtubeMoreView.setOnClickListener(this);
		newsFeedView.setOnClickListener(this);
		
		// The lower menu entries share the same onClick dispatch as the main menu.
		inviteFriendsView.setOnClickListener(this);
		helpUsView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		disclaimerView.setOnClickListener(this);
		officialWebsiteView.setOnClickListener(this);
		moreAppsView.setOnClickListener(this);
		
		// Runs last, so every view it fills and every listener is already bound when tiles are
		// added and the banner is set.
		loadHomeData();
	}

	/**
	 * Reads everything synchronously on the calling thread, here the UI thread via onCreate, then
	 * builds the banner and the tile rows. Stored text columns pass through
	 * CommonUtils.toSafeString, while the watch_movie and other_videos checks test the raw column
	 * text.
	 */
	private void loadHomeData() {
		
		// Every row is written into the first movie entry
		int movieIndex = 0;
		
		DatabaseHelper dH = new DatabaseHelper(this);
		// openDatabase runs before getWritableDatabase, and this one db handle serves the movie,
		// song, gallery and nested picture queries until every cursor is closed.
		dH.openDatabase();
		SQLiteDatabase db = dH.getWritableDatabase();
		Cursor movieCursor = db.rawQuery("SELECT * FROM "+DatabaseHelper.movieTable, null);
		// An empty movie table skips the loop and leaves movieLines empty.
		if(movieCursor.moveToFirst()) {
			do {
				Log.i("Movie Name ", ""+movieCursor.getString(movieCursor.getColumnIndex("movie_name")));
				movieLines.add(new MovieLine());
				movieLines.get(movieIndex).setMovieName(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("movie_name"))));
				movieLines.get(movieIndex).setMovieSynopsis(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("movie_synopsis"))));
				movieLines.get(movieIndex).setMovieStoryline(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("movie_storyline"))));
				movieLines.get(movieIndex).setMovieImg(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("movie_img"))));
				movieLines.get(movieIndex).setMovieImgFeatured(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("movie_img_featured"))));
				movieLines.get(movieIndex).setDirectedBy(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("directed_by"))));
				movieLines.get(movieIndex).setWrittenBy(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("written_by"))));
				movieLines.get(movieIndex).setMusicBy(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("music_by"))));
				movieLines.get(movieIndex).setProducedBy(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("produced_by"))));
				movieLines.get(movieIndex).setStarring(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("starring"))));
				movieLines.get(movieIndex).setYear(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("year"))));
				movieLines.get(movieIndex).setYoutube(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("youtube"))));
				movieLines.get(movieIndex).setDailymotion(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("dailymotion"))));
				// Watch Movie json
				
				Log.i("Watch Movie", ""+CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("watch_movie"))));
				// The raw column text false or null means no full-movie videos and stores null
				// rather than an empty list.
				if(movieCursor.getString(movieCursor.getColumnIndex("watch_movie")).equals("false") || movieCursor.getString(movieCursor.getColumnIndex("watch_movie")).equals("null")) {
					movieLines.get(movieIndex).setWatchMovieVideos(null);
				}
				else {
					try {
						int videoArrayPos = 0;
						ArrayList<VideoLine> videoLines = new ArrayList<VideoLine>();
						// Each key of the JSON object becomes a VideoLine name and its value, cast
						// to String, its video ids; for example {"Part 1":"a,b"} gives one
						// VideoLine named Part 1 with ids a,b.
						JSONObject jsonObj = new JSONObject(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("watch_movie"))));
						for(Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) { 
							String key = iter.next();
							String value = (String) jsonObj.get(key);
							videoLines.add(new VideoLine());
							videoLines.get(videoArrayPos).setName(key);
							videoLines.get(videoArrayPos).setVideoIds(value);
							Log.i(videoLines.get(videoArrayPos).getName()+"", "--> "+videoLines.get(videoArrayPos).getVideoIds());
							// videoArrayPos always equals the index of the VideoLine just added,
							// so the get calls above reach that new element.
							videoArrayPos++;
						}
						movieLines.get(movieIndex).setWatchMovieVideos(videoLines);
					} catch (JSONException e) {
						e.printStackTrace();
						// Only JSONException is caught; malformed JSON stores null, the same value
						// readers see for false.
						movieLines.get(movieIndex).setWatchMovieVideos(null);
					}
				}
				
				// Other Videos json
				Log.i("Other Videos", ""+CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("other_videos"))));
				// Same encoding as watch_movie; the entry named Youtube in this object later feeds
				// the video gallery row.
				if(movieCursor.getString(movieCursor.getColumnIndex("other_videos")).equals("false") || movieCursor.getString(movieCursor.getColumnIndex("other_videos")).equals("null")) {
					movieLines.get(movieIndex).setOtherVideos(null);
				}
				else {
					try {
						int videoArrayPos = 0;
						ArrayList<VideoLine> videoLines = new ArrayList<VideoLine>();
						JSONObject jsonObj = new JSONObject(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("other_videos"))));
						for(Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) { 
							String key = iter.next();
							String value = (String) jsonObj.get(key);
							videoLines.add(new VideoLine());
							videoLines.get(videoArrayPos).setName(key);
							videoLines.get(videoArrayPos).setVideoIds(value);
							Log.i(videoLines.get(videoArrayPos).getName()+"", "--> "+videoLines.get(videoArrayPos).getVideoIds());
							videoArrayPos++;
						}
						movieLines.get(movieIndex).setOtherVideos(videoLines);
					} catch (JSONException e) {
						e.printStackTrace();
						movieLines.get(movieIndex).setOtherVideos(null);
					}
				}
				
				// Genre Json
				//[{"genre_name":"Crimes"},{"genre_name":"Drama"}]
				Log.i("genreLine", ""+CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("genre"))));
				
				// Only the exact text [] means no genres; any other text is parsed as a JSON array
				// of objects carrying genre_name, one GenreLine per element in array order.
				if(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("genre"))).equals("[]")) {
					movieLines.get(movieIndex).setGenres(null);
				}
				else {
					try {
						ArrayList<GenreLine> genreLines = new ArrayList<GenreLine>();
						JSONArray jsonArray = new JSONArray(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("genre"))));
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							Log.i("Genre Name", ""+obj.getString("genre_name"));
							genreLines.add(new GenreLine());
							// i indexes genreLines as well as the array, since each pass adds
							// exactly one element.
							genreLines.get(i).setGenreName(obj.getString("genre_name"));
						}
						movieLines.get(movieIndex).setGenres(genreLines);
					} catch (JSONException e) {
						e.printStackTrace();
						// A missing genre_name or a non-object element also throws JSONException,
						// so one bad element discards every genre of the row.
						movieLines.get(movieIndex).setGenres(null);
					}
				}
				Log.i("TSTSTSTST", ""+movieLines.get(movieIndex).getMovieImgFeatured());
				
				// The url column read here later decides whether the banner shows a YouTube
				// thumbnail or the poster.
				movieLines.get(movieIndex).setBlogUrl(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("blog_url"))));
				movieLines.get(movieIndex).setMetaTags(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("meta_tags"))));
				movieLines.get(movieIndex).setUrl(CommonUtils.toSafeString(movieCursor.getString(movieCursor.getColumnIndex("url"))));
				
				/**************** Song Info ****************/
				Cursor songsCursor = db.rawQuery("SELECT * FROM "+DatabaseHelper.songsTable, null);
				// The songs table is read whole, with no filter by movie, so each movie row
				// receives every song; an empty table stores null instead of an empty list.
				ArrayList<SongLine> songLines = new ArrayList<SongLine>();
				int songIndex = 0;
				if(songsCursor.moveToFirst()) {
					do {
						Log.i("Song Title -> ", ""+CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("song_tit"))));
						songLines.add(new SongLine());
						songLines.get(songIndex).setId(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("id"))));
						songLines.get(songIndex).setSongTitle(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("song_tit"))));
						songLines.get(songIndex).setSingers(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("singers"))));
						songLines.get(songIndex).setComposer(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("composer"))));
						songLines.get(songIndex).setLyricsBy(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("lyrics_by"))));
						songLines.get(songIndex).setLyrics(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("lyrics"))));
						songLines.get(songIndex).setYoutube(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("youtube"))));
						songLines.get(songIndex).setDailymotion(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("dailymotion"))));
						songLines.get(songIndex).setDownload(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("download"))));
						
						songLines.get(songIndex).setBlogUrl(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("blog_url"))));
						songLines.get(songIndex).setUrl(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("url"))));
						songLines.get(songIndex).setLyricsDownload(CommonUtils.toSafeString(songsCursor.getString(songsCursor.getColumnIndex("lyrics_download"))));
						// songIndex advances once per row, matching the element just added.
						songIndex++;
					} while(songsCursor.moveToNext());
					movieLines.get(movieIndex).setSongs(songLines);
				}
				else {
					movieLines.get(movieIndex).setSongs(null);
				}
				// Closed inside the movie loop, so each row's song cursor is released before the
				// next row opens another.
				songsCursor.close();
				
				/**************** Gallery Data ****************/
				Cursor galleryCursor = db.rawQuery("SELECT * FROM "+DatabaseHelper.galleryTable+" ORDER BY id DESC", null);
				// Galleries come highest id first, and that is the order of the gallery tiles.
				ArrayList<GalleryLine> galleryLines = new ArrayList<GalleryLine>();
				int galleryIndex = 0;
				if(galleryCursor.moveToFirst()) {
					do {
						Log.i("Gallery Title -> ", ""+CommonUtils.toSafeString(galleryCursor.getString(galleryCursor.getColumnIndex("gallery_name"))));
						galleryLines.add(new GalleryLine());
						galleryLines.get(galleryIndex).setPreviewPicId(CommonUtils.toSafeString(galleryCursor.getString(galleryCursor.getColumnIndex("preview_pic_id"))));
						galleryLines.get(galleryIndex).setGalleryName(CommonUtils.toSafeString(galleryCursor.getString(galleryCursor.getColumnIndex("gallery_name"))));
					
						// The gallery id is joined into the SQL as text, and pictures also come
						// highest id first; a gallery without pictures stores null, which the tile
						// loop later skips.
						Cursor galleryImgCursor = db.rawQuery("SELECT * FROM "+DatabaseHelper.galleryPicturesTable+" WHERE gallery_id = "+CommonUtils.toSafeString(galleryCursor.getString(galleryCursor.getColumnIndex("id")))+" ORDER BY id DESC", null);
						ArrayList<GalleryPicLine> galleryImgLines = new ArrayList<GalleryPicLine>();
						int pictureIndex = 0;
						if(galleryImgCursor.moveToFirst()) {
							do {
								Log.i("Gallery Img Title -> ", ""+CommonUtils.toSafeString(galleryImgCursor.getString(galleryImgCursor.getColumnIndex("picture_title"))));
								galleryImgLines.add(new GalleryPicLine());
								galleryImgLines.get(pictureIndex).setPictureTitle(CommonUtils.toSafeString(galleryImgCursor.getString(galleryImgCursor.getColumnIndex("picture_title"))));
								galleryImgLines.get(pictureIndex).setPicturePath(CommonUtils.toSafeString(galleryImgCursor.getString(galleryImgCursor.getColumnIndex("picture_path"))));
								galleryImgLines.get(pictureIndex).setOrderId(CommonUtils.toSafeString(galleryImgCursor.getString(galleryImgCursor.getColumnIndex("order_id"))));
								pictureIndex++;
							} while(galleryImgCursor.moveToNext());
							galleryLines.get(galleryIndex).setPictures(galleryImgLines);
						}
						else {
							galleryLines.get(galleryIndex).setPictures(null);
						}
						// Closed per gallery, before the next gallery row opens its own picture
						// cursor.
						galleryImgCursor.close();
						galleryIndex++;
					} while(galleryCursor.moveToNext());
					movieLines.get(movieIndex).setGalleries(galleryLines);
				}
				else {
					// As with songs, an empty gallery table stores null rather than an empty list.
					movieLines.get(movieIndex).setGalleries(null);
				}
				galleryCursor.close();
			} while(movieCursor.moveToNext());
		}
		// Closed after the loop, which also covers an empty movie table.
		movieCursor.close();
		
		// Close Master DB
		dH.closeDatabase();
		db.close();
		
		// Everything below reads only the first MovieLine, so it expects the movie table to have
		// at least one row.
		if(movieLines != null) {
			
			// Top Banner
			if(movieLines.get(0).getUrl() != null) {
				// The url value is used as a YouTube video id: it yields the thumbnail URL here
				// and is sent as the youTubeID extra to YouTubeFullView on tap.
				topBannerImage.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(movieLines.get(0).getUrl()), imageLoader);
				youtubePlayIcon.setVisibility(View.VISIBLE);
				
				// Set Top Banner Onclick YouTube Video
				topBannerImage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent launchIntent = new Intent(HomeActivity.this, YouTubeFullView.class);
						launchIntent.putExtra("youTubeID", movieLines.get(0).getUrl());
						startActivity(launchIntent);
						
						// StartApp Ad
						startAppAd.showAd();
						startAppAd.loadAd();
					}
				});
			}
			else {
				// Without a url the banner shows the poster, CommonUtils.movieImageUrl plus
				// movie_img, and gets no click listener or play overlay here.
				topBannerImage.setImageUrl(CommonUtils.movieImageUrl+movieLines.get(0).getMovieImg(), imageLoader);
			}
			
			// playSongPos counts only kept songs, so playSongs has no gaps; for download values x,
			// empty, y the list gets two entries and the third song lands at index 1.
			int playSongPos = 0;
			for(int i=0; i<movieLines.get(0).getSongs().size(); i++) {
				if(!movieLines.get(0).getSongs().get(i).getDownload().equals("")) {
					playSongs.add(new SongLine());
					playSongs.get(playSongPos).setSongTitle(movieLines.get(0).getSongs().get(i).getSongTitle());
					playSongs.get(playSongPos).setSingers(movieLines.get(0).getSongs().get(i).getSingers());
					playSongs.get(playSongPos).setDownload(movieLines.get(0).getSongs().get(i).getDownload());
					Log.i("CVD", ""+playSongs.get(playSongPos).getSongTitle());
					playSongPos++;
				}
			}
			// Visibility is set inside the loop, so with no downloadable songs the box keeps the
			// layout's visibility; tile i maps to playSongs.get(i), the start position given to
			// the player.
			for(int i=0; i<playSongs.size(); i++) {
				playSongsBox.setVisibility(View.VISIBLE);
				LinearLayout playSongLayout = (LinearLayout) findViewById(R.id.linearLayout_play_songs);
				playSongLayout.setVisibility(View.VISIBLE);
				playSongLayout.addView(createSongView(playSongs.get(i).getSongTitle(), i));
			}
			
			// Same filtering on the youtube field; composer is copied here too, which playSongs
			// leaves out.
			int videoSongPos = 0;
			for(int i=0; i<movieLines.get(0).getSongs().size(); i++) {
				if(!movieLines.get(0).getSongs().get(i).getYoutube().equals("")) {
					videoSongs.add(new SongLine());
					videoSongs.get(videoSongPos).setSongTitle(movieLines.get(0).getSongs().get(i).getSongTitle());
					videoSongs.get(videoSongPos).setComposer(movieLines.get(0).getSongs().get(i).getComposer());
					videoSongs.get(videoSongPos).setSingers(movieLines.get(0).getSongs().get(i).getSingers());
					videoSongs.get(videoSongPos).setYoutube(movieLines.get(0).getSongs().get(i).getYoutube());
					Log.i("VD", ""+videoSongs.get(videoSongPos).getSongTitle());
					videoSongPos++;
				}
			}
			// As with play songs, tile i maps to videoSongs.get(i), and the box shows only when at
			// least one tile is added.
			for(int i=0; i<videoSongs.size(); i++) {
				videoSongsBox.setVisibility(View.VISIBLE);
				Log.i("VD", ""+videoSongs.get(i).getSongTitle());
				LinearLayout videoSongLayout = (LinearLayout) findViewById(R.id.linearLayout_video_songs);
				videoSongLayout.setVisibility(View.VISIBLE);
				videoSongLayout.addView(createVideoSongView(videoSongs.get(i).getSongTitle(), i));
			}
			
			// Gallery list
			if(movieLines.get(0).getGalleries() != null) {
				// i stays the index into the full gallery list even when a gallery is skipped, so
				// with galleries [no pictures, B] the tile for B carries position 1, which
				// GalleryGrid receives as galleryPos.
				for(int i=0; i<movieLines.get(0).getGalleries().size(); i++) {
					// A gallery without pictures gets no tile
					if(movieLines.get(0).getGalleries().get(i).getPictures() == null) continue;
					galleryListBox.setVisibility(View.VISIBLE);
					Log.i("Img Gallery: ", ""+movieLines.get(0).getGalleries().get(i).getGalleryName());
					LinearLayout galleryLayout = (LinearLayout) findViewById(R.id.linearLayout_gallery_list);
					galleryLayout.setVisibility(View.VISIBLE);
					
					// Get Random Img Url
					Random rand = new Random();
					// nextInt(size) returns 0 to size-1, so any picture can become the thumbnail,
					// and the choice changes on every load; loadHomeData only sets a non-null
					// picture list when it has at least one element, so size is never zero here.
					int randomNumber = rand.nextInt((movieLines.get(0).getGalleries().get(i).getPictures().size()));
					// Thumbnail URL is CommonUtils.galleryThumbUrl followed by the picture_path of
					// the chosen picture.
					String imgUrl = CommonUtils.galleryThumbUrl+movieLines.get(0).getGalleries().get(i).getPictures().get(randomNumber).getPicturePath();
					
					galleryLayout.addView(createGalleryView(movieLines.get(0).getGalleries().get(i).getGalleryName(), imgUrl, i));
				}
			}
			
			// Only entries whose trimmed name is exactly Youtube are used; entries with any other
			// name add no tiles.
			if(movieLines.get(0).getOtherVideos() != null) {
				for(int i=0; i<movieLines.get(0).getOtherVideos().size(); i++) {
					Log.i("Other Video:: ", ""+movieLines.get(0).getOtherVideos().get(i).getVideoIds());
					
					// Get Video Id
					if(movieLines.get(0).getOtherVideos().get(i).getName().trim().equals("Youtube")) {
						// Get Video Ids
						String[] videoIds = movieLines.get(0).getOtherVideos().get(i).getVideoIds().split(",");
						// split(",") on a single id, or on empty text, yields one element, so the
						// row appears only with two or more comma-separated ids; visibility is set
						// per matching entry, so the last Youtube entry decides it.
						if(videoIds.length == 0 || videoIds.length == 1) {
							videoGalleryBox.setVisibility(View.GONE);
						}
						else {
							videoGalleryBox.setVisibility(View.VISIBLE);
							
							// Tiles are added from the last id to the first, so ids a,b,c appear
							// in the row as c, b, a.
							for(int x=(videoIds.length-1); x>=0; x--) {
								LinearLayout videoGalleryLayout = (LinearLayout) findViewById(R.id.linearLayout_video_gallery_list);
								videoGalleryLayout.setVisibility(View.VISIBLE);
								videoGalleryLayout.addView(createVideoGalleryView(videoIds[x]));
							}
						}
					}
				}
			}
		}
	}
	
	// Song View
	View createSongView(String songTitle, final int position) 
	{
		// Builds one tile for the play-songs row; position is its index in playSongs, captured by
		// the click listener, and the built tile is returned for the caller's addView.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.gv_play_song, null);
		
		LinearLayout tileLayout = (LinearLayout) layout.findViewById(R.id.linerlayout_single_movie);
		// Layout params are set in code because inflating with a null parent drops the root's
		// layout attributes; each tile wraps its width and fills the row's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// setMargins takes pixels, not dp, so the 4-pixel gap is not scaled for screen density.
		params.setMargins(4, 4, 4, 4);
		tileLayout.setLayoutParams(params);
		tileLayout.setTag(songTitle);
		
		// Add Listener
		tileLayout.setOnClickListener(new View.OnClickListener() 
		{
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) 
			{
				// The music player opens only with a network connection; otherwise a long toast
				// shows CommonUtils.networkErrorMessage.
				if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
					// Store Data
					Bundle bundle = new Bundle();
					// The whole playSongs list goes along with the tapped index, so the player can
					// start at this song and move through the rest.
					bundle.putParcelableArrayList("songLinePlay", playSongs);
					bundle.putInt("songPos", position);
					
					// Call Activity
					Intent launchIntent = new Intent(HomeActivity.this, K24MusicPlayerActivity.class);
					launchIntent.putExtras(bundle);
					startActivity(launchIntent);
					
					// StartApp Ad
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				else {
					Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Set Song Title
		TextView songTitleView = (TextView) layout.findViewById(R.id.textView_song_title);
		songTitleView.setText(""+songTitle);
		
		// The tile layout found inside the inflated view is what gets returned and added to the
		// row.
		return tileLayout;
	}
	
	// Video Song View
	View createVideoSongView(String songTitle, final int position)
	{
		// Builds one tile for the video-songs row; position indexes videoSongs, which supplies the
		// youTubeID extra for YouTubeSingleVideo and the thumbnail id.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.gv_video_song, null);
		
		LinearLayout tileLayout = (LinearLayout) layout.findViewById(R.id.linerlayout_single_movie);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(4, 4, 4, 4);
		tileLayout.setLayoutParams(params);
		tileLayout.setTag(songTitle);
		
		// Add Listener
		tileLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
					// Store Data
					Bundle bundle = new Bundle();
					// Read from videoSongs at tap time, using the position captured when the tile
					// was built.
					bundle.putString("youTubeID", videoSongs.get(position).getYoutube());
					
					// Call Activity
					Intent launchIntent = new Intent(HomeActivity.this, YouTubeSingleVideo.class);
					launchIntent.putExtras(bundle);
					startActivity(launchIntent);
					
					// StartApp Ad
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				else {
					Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Set Thumbnail
		FadeInNetworkImageView thumbnailImage = (FadeInNetworkImageView) layout.findViewById(R.id.imageView_video_song);
		// Placeholder resource for the thumbnail before or instead of the network image.
		thumbnailImage.setDefaultImageResId(R.drawable.default_movie);
		
		if(movieLines.get(0).getSongs().get(position).getYoutube() != null) {
			// Set Img
			thumbnailImage.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(videoSongs.get(position).getYoutube()), imageLoader);
		}
		else {
			// Set Movie Img
			thumbnailImage.setImageUrl(CommonUtils.movieImageUrl+movieLines.get(0).getMovieImg(), imageLoader);
		}
		
		// Set Song Title
		TextView songTitleView = (TextView) layout.findViewById(R.id.textView_song_title);
		// The title text is the same string stored as the tile's tag.
		songTitleView.setText(""+songTitle);
		
		return tileLayout;
	}
	
	// Gallery View
	View createGalleryView(final String galleryTitle, String url, final int position)
	{
		// Builds one gallery tile; url is the random thumbnail picked by loadHomeData, and
		// position is the gallery's index in the first movie's gallery list.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.gv_gallery, null);
		
		LinearLayout tileLayout = (LinearLayout) layout.findViewById(R.id.linerlayout_single_movie);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(4, 4, 4, 4);
		tileLayout.setLayoutParams(params);
		tileLayout.setTag(galleryTitle);
		
		// Add Listener
		tileLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Store Data
				Bundle bundle = new Bundle();
				// Unlike the song tiles, GalleryGrid opens without a network check and receives
				// the full movie list together with galleryPos and galleryTitle.
				bundle.putParcelableArrayList("movieLine", movieLines);
				bundle.putInt("galleryPos", position);
				bundle.putString("galleryTitle", galleryTitle);
				
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, GalleryGrid.class);
				launchIntent.putExtras(bundle);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		});
		
		// Set Image
		FadeInNetworkImageView imageView = (FadeInNetworkImageView) layout.findViewById(R.id.imageView_galley_thump);
		imageView.setDefaultImageResId(R.drawable.default_movie);
		imageView.setImageUrl(url, imageLoader);
		
		// Set Gallery Title
		TextView galleryTitleView = (TextView) layout.findViewById(R.id.textView_gallery_title);
		galleryTitleView.setText(""+galleryTitle);
		// The title is set but the view is hidden, so the tile shows only the image.
		galleryTitleView.setVisibility(View.GONE);
		
		return tileLayout;
	}
	
	// YouTube Video (Gallery)
	View createVideoGalleryView(final String videoId)
	{
		// Tile for one extra video. The id is used both for the thumbnail and as "youTubeID".
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.gv_video_gallery, null);
		
		LinearLayout tileLayout = (LinearLayout) layout.findViewById(R.id.linerlayout_single_movie);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(4, 4, 4, 4);
		tileLayout.setLayoutParams(params);
		tileLayout.setTag(videoId);
		
		// Add Listener
		tileLayout.setOnClickListener(new View.OnClickListener() 
		{
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) 
			{
				// Same network gate and toast as the song tiles.
				if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
					// Store Data
					Bundle bundle = new Bundle();
					bundle.putString("youTubeID", videoId);
					
					// Call Activity
					Intent launchIntent = new Intent(HomeActivity.this, YouTubeSingleVideo.class);
					launchIntent.putExtras(bundle);
					startActivity(launchIntent);
					
					// StartApp Ad
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				else {
					Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Set Image
		FadeInNetworkImageView imageView = (FadeInNetworkImageView) layout.findViewById(R.id.imageView_galley_thump);
		imageView.setDefaultImageResId(R.drawable.default_movie);
		// The thumbnail URL is derived from the same id that the click sends as youTubeID.
		imageView.setImageUrl(CommonUtils.getYoutubeThumbnailUrl(videoId), imageLoader);
		
		return tileLayout;
	}

	/**
	 * Views are matched by reference in one else-if chain, so each registered view reaches exactly
	 * one branch; a view matching none of them does nothing.
	 */
	@Override
	public void onClick(View view)
	{
		// Movie Info
		if(view == infoLayout) {
			// Store Data
			Bundle bundle = new Bundle();
			// MovieInfo receives the whole movie list and opens without a network check.
			bundle.putParcelableArrayList("movieLine", movieLines);
			
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, MovieInfo.class);
			launchIntent.putExtras(bundle);
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// Web
		else if(view == webLayout) {
			// Open URL with browser
			final String url = ""+movieLines.get(0).getBlogUrl();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
		
		// Feed
		else if(view == feedLayout) {
			// SocialActivity opens only online; the socialFeedsView branch below follows the same
			// path.
			if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
				// Store Data
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("movieLine", movieLines);
				
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, SocialActivity.class);
				launchIntent.putExtras(bundle);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			else {
				Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
			}
		}
		
		// Share
		else if(view == shareLayout) {
			// Share Intent
			Intent sendIntent= new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+CommonUtils.shareAppText);
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""+CommonUtils.shareSubject);
			// Wrapping in a chooser titled Invite Via shows the app picker every time instead of a
			// default target; inviteFriendsView repeats this exact share.
			startActivity(Intent.createChooser(sendIntent, "Invite Via"));
		}
		
		// Play All Songs
		else if(view == playAllSongView) {
			if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
				// Store Data
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("songLinePlay", playSongs);
				// Start position 0 plays playSongs from its first entry.
				bundle.putInt("songPos", 0);
				
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, K24MusicPlayerActivity.class);
				launchIntent.putExtras(bundle);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			else {
				Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
			}
		}
		
		// View All Video Songs
		else if(view == viewAllVideoSongsView) {
			// Store Data
			Bundle bundle = new Bundle();
			// The video-song list goes to YouTubeVideoSongList without a network check, unlike the
			// single-video tiles.
			bundle.putParcelableArrayList("songLineVideo", videoSongs);
			
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, YouTubeVideoSongList.class);
			launchIntent.putExtras(bundle);
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// View All Video Gallery
		else if(view == viewAllVideoGalleryView) {
			// Store Data
			Bundle bundle = new Bundle();
			// YouTubeVideoListGrid receives the whole movie list rather than only the ids shown in
			// the row.
			bundle.putParcelableArrayList("movieLine", movieLines);
			
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, YouTubeVideoListGrid.class);
			launchIntent.putExtras(bundle);
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// View Lyrics
		else if(view == viewLyricsView) {
			// Store Data
			Bundle bundle = new Bundle();
			// LyricsList receives the movie list and opens without a network check.
			bundle.putParcelableArrayList("movieLine", movieLines);
			
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, LyricsList.class);
			launchIntent.putExtras(bundle);
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// Social Feeds
		else if(view == socialFeedsView) {
			if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
				// Store Data
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("movieLine", movieLines);
				
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, SocialActivity.class);
				launchIntent.putExtras(bundle);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			else {
				Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
			}	
		}
		
		// YouTube More 
		else if(view == youtubeMoreView) {
			if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, YouTubeSearchAPI.class);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			else {
				Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
			}
		}
		
		// News
		else if(view == newsFeedView) {
			if(CommonUtils.isNetworkAvailable(HomeActivity.this)) {
				// Call Activity
				Intent launchIntent = new Intent(HomeActivity.this, NewsSearch.class);
				startActivity(launchIntent);
				
				// StartApp Ad
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			else {
				Toast.makeText(HomeActivity.this, ""+CommonUtils.networkErrorMessage, Toast.LENGTH_LONG).show();
			}
		}
		
		// Invite Friends
		else if(view == inviteFriendsView) {
			// Share Intent
			Intent sendIntent= new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+CommonUtils.shareAppText);
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""+CommonUtils.shareSubject);
			startActivity(Intent.createChooser(sendIntent, "Invite Via"));
		}
		
		// Help Us
		else if(view == helpUsView) {
			// Show Social Dialog
			showHelpDialog();
		}
		
		// Feedback
		else if(view == feedbackView) {
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, Feedback.class);
			// Feedback and Disclaimer below open with no extras and no network check, each
			// followed by the ad pair.
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// Disclaimer
		else if(view == disclaimerView) {
			// Call Activity
			Intent launchIntent = new Intent(HomeActivity.this, Disclaimer.class);
			startActivity(launchIntent);
			
			// StartApp Ad
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		// Official Website
		else if(view == officialWebsiteView) {
			// Open URL with browser
			final String url = ""+CommonUtils.websiteUrl;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
		
		// More Apps
		else if(view == moreAppsView) {
			// Open URL with browser
			final String url = ""+CommonUtils.playStoreDeveloperUrl;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}
	
	// Show Help Dialog
	public void showHelpDialog()
	{
		// Builds a new dialog on each call; each of the four rows dismisses it before starting the
		// intent from CommonUtils, so the dialog is gone when the user comes back.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.popup_help_us);
		dialog.setTitle("Thank You For Helping Out!");
		
		TableRow fbTableRow = (TableRow) dialog.findViewById(R.id.tableRow_fb);
		TableRow gpTableRow = (TableRow) dialog.findViewById(R.id.tableRow_gp);
		TableRow twitterTableRow = (TableRow) dialog.findViewById(R.id.tableRow_twitter);
		TableRow rateTableRow = (TableRow) dialog.findViewById(R.id.tableRow_rate_us);
		
		// on click listener
		fbTableRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = CommonUtils.getFacebookIntent(HomeActivity.this);
				startActivity(intent);
			}
		});
		gpTableRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = CommonUtils.getGooglePlusIntent(HomeActivity.this);
				startActivity(intent);
			}
		});
		twitterTableRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = CommonUtils.getTwitterIntent(HomeActivity.this);
				startActivity(intent);
			}
		});
		
		rateTableRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = CommonUtils.getRateAppIntent(HomeActivity.this);
				startActivity(intent);
			}
		});
			
		// Shown only after all four row listeners are attached.
		dialog.show();
	}
	
}
