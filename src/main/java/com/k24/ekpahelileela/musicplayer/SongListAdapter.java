/*
 * Binds a list of SongLine entries to rows showing title and singers, each with a download icon
 * that is dimmed once the song's mp3 exists under external storage. Tapping the icon checks that
 * the target file stays inside the songs folder and is not already present, then starts a
 * DownloadTask. The task streams the URL to that file on a background thread while a status-bar
 * notification shows progress and finally the outcome. Errors from the background thread reach the
 * user through showToast, which posts to the UI thread.
 */
package com.k24.ekpahelileela.musicplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.k24.ekpahelileela.R;
import com.k24.ekpahelileela.model.SongLine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class SongListAdapter extends BaseAdapter {

	/**
	 * Replaced by the list given to the constructor; the adapter keeps that list itself, so rows
	 * reflect its contents when next drawn.
	 */
	ArrayList<SongLine> songs = new ArrayList<SongLine>();
	private Activity activity;
	private LayoutInflater inflater = null;

	public SongListAdapter(Activity a, ArrayList<SongLine> s) {
		activity = a;
		songs = s;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return songs.size();
	}

	/**
	 * Returns the position itself rather than the SongLine; code that needs the song must index
	 * songs directly.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row keeps its old contents, so every view below is set again on each call,
		// including the icon and its click listener.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.lv_play_song, null);

		TextView textView_song_title = (TextView) convertView
				.findViewById(R.id.textView_song_title);
		TextView textView_song_singer = (TextView) convertView
				.findViewById(R.id.textView_singer);

		textView_song_title.setText("" + songs.get(position).getSongTitle());
		textView_song_singer.setText("" + songs.get(position).getSingers());
		// Only spaces are encoded as %20; other characters go into the URL as they are.
		final String song_url = songs.get(position).getDownload().replaceAll(" ", "%20");

		final String song_title = songs.get(position).getSongTitle();

		// Songs are stored on external storage, one file per title
		final File songsFolder = new File(Environment
				.getExternalStorageDirectory(), "Ek Paheli Leela/Songs");

		// The title enters the path unchanged, so a title holding "../" could point outside
		// songsFolder; the click handler checks this before anything is written.
		final File file = new File(songsFolder
				+ "/" + song_title + "-musicsite.example.mp3");

		ImageView imageView_download_mp3 = (ImageView) convertView
				.findViewById(R.id.imageView_download_mp3);

		// The icon reflects the file's existence at bind time; a finished download shows dimmed
		// only once the row is bound again.
		if (!isDownloaded(file)) {

			imageView_download_mp3.setImageResource(R.drawable.ic_m_download_white);

		} else {
			imageView_download_mp3.setImageResource(R.drawable.ic_m_download_white_dim);
		}

		imageView_download_mp3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!isWithin(songsFolder, file)) {
					showToast("Error : Invalid song title");
					return;
				}

				// Checked again at tap time, since the file may have been written after the row
				// was bound.
				if (!isDownloaded(file)) {
                    Log.v("log_tag", "if");
					new DownloadTask(song_url, song_title, file, position)
							.execute();

				} else {

					Log.v("log_tag", "else");
					Toast.makeText(activity, "Song Already Downloaded",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		return convertView;
	}

	/**
	 * Posted to the UI thread because DownloadTask calls this from doInBackground, which runs on a
	 * background thread.
	 */
	void showToast(final String toast) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Canonical paths resolve ".." and symbolic links; the trailing separator stops a sibling
	 * folder from matching as a prefix, e.g. base /x/Songs becomes /x/Songs/, which
	 * /x/Songs2/a.mp3 does not start with. An IOException counts as outside.
	 */
	private boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	private boolean isDownloaded(File file) {
		if (file.exists()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs onPreExecute, doInBackground and onPostExecute in that order; the Integer result is the
	 * byte count on success and null on failure, which onDownloadComplete turns into the final
	 * notification text.
	 */
	private class DownloadTask extends AsyncTask<Void, Integer, Integer> {

		String url;
		String songTitle;
		File destination;
		// The list position doubles as the notification id
		int notificationId;
		/**
		 * Bytes written so far, passed to publishProgress after each chunk.
		 */
		int downloaded = 0;
		int totalSize = 0;

        public DownloadTask(String url, String songTitle, File destination, int notificationId) {
            this.url = url;
            this.songTitle = songTitle;
            this.destination = destination;
            this.notificationId = notificationId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Manager and builder are created here on the UI thread and reused by each later
            // update under the same notification id.
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(activity);
            notificationBuilder.setContentTitle(songTitle + " | " + "Download")
                    .setContentText("Download in progress")
                    .setSmallIcon(R.drawable.ic_download);
            // Zero maximum and progress show no bar until the first progress update.
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // With totalSize -1 the bar is indeterminate; otherwise it shows downloaded bytes out
            // of totalSize, e.g. 512000 of 4096000 fills one eighth.
            notificationBuilder.setProgress(totalSize, values[0], totalSize < 0);
            notificationManager.notify(notificationId, notificationBuilder.build());
            super.onProgressUpdate(values);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            URL downloadUrl;
            try {
                downloadUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();

                // Creates the songs folder if needed so the FileOutputStream below can open the
                // file.
                destination.getParentFile().mkdirs();
                FileOutputStream outputStream = new FileOutputStream(destination);
                InputStream inputStream = connection.getInputStream();
                // Read only after the stream is opened; until then totalSize stays 0. It is -1 when
                // the server sends no length, and the bar then shows no amount.
                totalSize = connection.getContentLength();
                notificationBuilder.setProgress(totalSize, 0, totalSize < 0);

                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream and, with a 1024-byte buffer, blocks rather
                // than returning 0, so the loop ends only at end of stream.
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                    downloaded = downloaded + count;
                    // Each chunk of up to 1024 bytes posts one progress update, and each update
                    // reposts the notification.
                    this.publishProgress(downloaded);
                }
                outputStream.close();
                // A non-null return marks success; each catch block instead falls through to the
                // cleanup below.
                return downloaded;

            } catch (MalformedURLException e) {

                showToast("Error : MalformedURLException " + e);
                e.printStackTrace();
            } catch (IOException e) {

                showToast("Error : IOException " + e);
                e.printStackTrace();
            } catch (Exception e) {

                showToast("Error : Please check your internet connection " + e);
            }

            // Only a failed download gets here: its partial file goes, so that it can be tried again
            destination.delete();
            return null;
        }

        @Override
		protected void onPostExecute(Integer result) {
			onDownloadComplete(result);
		}

		protected void onDownloadComplete(Integer result) {
			super.onPostExecute(result);
			// Any caught failure leaves result null and reads as failed; setProgress(0, 0, false)
			// removes the bar from the final notification.
			notificationBuilder.setContentText(result != null ? "Download complete" : "Download failed");
			notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
		}

        private NotificationManager notificationManager;
        private NotificationCompat.Builder notificationBuilder;
	}
}
