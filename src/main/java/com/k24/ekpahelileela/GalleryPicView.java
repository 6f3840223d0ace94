/*
 * Shows a gallery's pictures one per page in a swipeable pager and lets the user download, set as,
 * view or share each one. onCreate reads the picture list, start position and title from the
 * intent extras and builds PicPagerAdapter, whose pages load each image over the network with the
 * Volley ImageLoader. The download button starts ImageDownloadTask, which fetches the bytes on a
 * background thread and decodes a Bitmap. Back on the UI thread, the Bitmap goes through
 * saveBitmap and insertImage into the media store and a folder on external storage, and then a
 * viewer opens. Set as and share work only on pictures whose file already exists in that folder,
 * as tested by isImageDownloaded.
 */
package com.k24.ekpahelileela;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.k24.ekpahelileela.app.AppController;
import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.FadeInNetworkImageView;
import com.k24.ekpahelileela.model.GalleryPicLine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class GalleryPicView extends FontActivity {

	ImageLoader imageLoader;
	
	ArrayList<GalleryPicLine> picLines = new ArrayList<GalleryPicLine>();
	ViewPager viewPager;
	PicPagerAdapter pagerAdapter;
	int currentPos;
	
	String galleryTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_pic_view);

		// ActionBar Customization starts here
		Bundle extras = getIntent().getExtras();

		// picLines must be set before PicPagerAdapter is built, because the adapter copies its
		// size into pageCount at construction.
		picLines = extras.getParcelableArrayList("galleryPicLine");
		galleryTitle = extras.getString("galleryTitle");
		currentPos = extras.getInt("picPos");
		
        imageLoader = AppController.getInstance().getImageLoader();
        
        SpannableString s = new SpannableString(galleryTitle+" - "+CommonUtils.appName);
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		viewPager = (ViewPager)findViewById(R.id.myviewpager);
		pagerAdapter = new PicPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPos);
	}
	
	private class PicPagerAdapter extends PagerAdapter{
		/**
		 * The size is copied once, so the pager keeps this count even if picLines changes later.
		 */
		int pageCount = picLines.size();
		
		@Override
	    public Object instantiateItem(ViewGroup container, final int position) {
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	        // The view is inflated without a parent. Only the inner LinearLayout is added to the
	        // container and returned as the page key, and isViewFromObject and destroyItem both
	        // rely on that same object.
	        View view = inflater.inflate(R.layout.pic_single_view, null);
	        LinearLayout layout = (LinearLayout)view.findViewById(R.id.linearLayout_pic_single);
	        FadeInNetworkImageView imageView = (FadeInNetworkImageView)view.findViewById(R.id.imageView_galley_pic_single);
	        
	        imageView.setDefaultImageResId(R.drawable.default_movie);
			// The URL is galleryUrl followed by the picture path. The default movie drawable shows
			// until the image arrives.
			imageView.setImageUrl(CommonUtils.galleryUrl+picLines.get(position).getPicturePath(), imageLoader);
			
			Button setAsButton = (Button)view.findViewById(R.id.button_set_as);
			Button downloadButton = (Button)view.findViewById(R.id.button_download);
			
			setAsButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String imageFile = picLines.get(position).getPicturePath();
					// Set as points at the saved copy in the external folder, so the picture must
					// have been downloaded first. The file name used here is the picture path
					// unchanged.
					if(isImageDownloaded(imageFile)){
						File rootFolder = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela");
						File imgFile = new File(rootFolder, imageFile);
						Uri imgUri = Uri.fromFile(imgFile);
						Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
						setAsIntent.setDataAndType(imgUri, "image/png");
						setAsIntent.putExtra("mimeType", "image/png");
						startActivity(Intent.createChooser(setAsIntent, "Set as"));
					} else{
						Toast.makeText(GalleryPicView.this, "Kindly download the image to use this option",
								Toast.LENGTH_LONG).show();
					}
				}
			});
			
			downloadButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					URL url;
					try{
						String imageFile = picLines.get(position).getPicturePath();
						
						// A picture whose file already exists is not fetched again. A repeated
						// press only shows a toast.
						if(!isImageDownloaded(imageFile)){
							url = new URL(CommonUtils.galleryUrl+picLines.get(position).getPicturePath());
							// The task gets the full URL both as the address to read and as the
							// source of the file name. onBitmapDownloaded keeps only the part
							// after the last slash.
							ImageDownloadTask loadTask = new ImageDownloadTask(url, CommonUtils.galleryUrl+picLines.get(position).getPicturePath());
							// The empty array only satisfies the varargs call. downloadBitmap
							// reads imageUrl from the constructor, not these arguments.
							loadTask.execute(new URL[0]);
							Log.v("log_tag", "if");
						}
						else{
							Log.v("log_tag", "else");
							Toast.makeText(GalleryPicView.this, "Image Already Downloaded", Toast.LENGTH_LONG).show();
						}
					}catch (MalformedURLException e) {
						
						// If galleryUrl joined with the path does not parse as a URL, nothing is
						// downloaded and the failure is only logged.
						Log.v("IMG_SAVE", e.toString());
					}
				}
			});
			
			container.addView(layout);
	        return layout;
	    }

	    @Override
	    public int getCount() {
	        return pageCount;
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view == object;
	    }
	    
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	    		container.removeView((LinearLayout) object);
	    }
	}

	 /**
	  * This is a raw AsyncTask, so arguments and the result are plain Objects and get cast. The
	  * result is a Bitmap or null. The loading dialog shown in onPreExecute is dismissed in
	  * onBitmapDownloaded whether or not a bitmap came back.
	  */
	 private class ImageDownloadTask extends AsyncTask {
		 
		 URL imageUrl;
		 String fileName;
		 Dialog progressDialog = null;

	    public ImageDownloadTask(URL url, String imgFileName) {
	      this.fileName = imgFileName;
	      imageUrl = url;
	    }
	    
	    @Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog = CommonUtils.showLoadingDialog(GalleryPicView.this);
		}

	    @Override
	    protected Object doInBackground(Object... urls) {
	      return downloadBitmap((URL[]) urls);
	    }

	    // once the image is downloaded, saves it and opens it in a viewer
	    @Override
	    protected void onPostExecute(Object bitmap) {
	      onBitmapDownloaded((Bitmap)bitmap);
	    }

	    protected Bitmap downloadBitmap(URL... urls) {
	      try {
	          // The connection is used only to read the announced Content-Length. The bytes
	          // themselves come from the stream that getContent returns, cast to InputStream.
	          HttpURLConnection urlConnection = (HttpURLConnection) imageUrl.openConnection();
	          int fileLength = urlConnection.getContentLength();
	          InputStream stream = (InputStream) imageUrl.getContent();
	          
	          ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	          // reads in chunks and reports progress against the announced length
	          int batchSize = fileLength > 0 ? (int)Math.min(8192, Math.ceil(fileLength/100.0)) : 8192;
	          byte[] chunk = new byte[batchSize];
	          int count = 0;
	          int bytesRead;
	          
	          while((bytesRead = stream.read(chunk, 0, chunk.length)) != -1)
	          {
	        	  buffer.write(chunk, 0, bytesRead);
	        	  count += bytesRead;
	        	  
	        	  if(fileLength > 0){
	        		  // count is widened to long before multiplying, so large files cannot
	        		  // overflow int. Example: 25,000 of 50,000 bytes gives 50. The cap holds the
	        		  // value at 100 if more bytes arrive than announced.
	        		  int progress = (int)Math.min(100L, ((long)count * 100)/fileLength);
	        		  publishProgress(progress);
	        	  }
	          }
	          byte[] data = buffer.toByteArray();
	          // decodeByteArray returns null when the bytes are not a decodable image. That null
	          // becomes the task result, and nothing is saved.
	          Bitmap downloadedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
	          
	          if(downloadedBitmap != null){
	          	  Log.i("IMG_SAVE", "Bitmap created");
	          }else{
	          	  Log.i("IMG_SAVE", "Bitmap not created");
	          }

	        stream.close();
	        return downloadedBitmap;
	      } catch (MalformedURLException e) {
	    	  Log.e("IMG_SAVE", "Malformed exception: " + e.toString());
	      } catch (IOException e) {
	    	  Log.e("IMG_SAVE", "IOException: " + e.toString());
	      } catch (Exception e) {
	    	  Log.e("IMG_SAVE", "Exception: " + e.toString());
	      }

	      // Every caught exception ends here, so the caller receives null and saves nothing.
	      return null;
	    }
	    
	    protected void onBitmapDownloaded(Bitmap bitmap){
	    	// For example, "gallery/abc.png" gives "abc.png". isImageDownloaded looks up
	    	// getPicturePath() as it is, so the two names agree when the image name holds no "/".
	    	String name = fileName.substring(fileName.lastIndexOf("/")+1);
			if(bitmap!=null){
				saveBitmap(bitmap, name);
			}
			
			// The dialog is dismissed either way; the viewer opens only on a saved file.
			CommonUtils.dismissDialog(progressDialog);
			File rootFolder = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela");
			File imgFile = new File(rootFolder, name);
			// When saving produced no file, for example after a null bitmap or on read-only
			// storage, no viewer is opened.
			if(!imgFile.exists()) return;
			Uri imgUri = Uri.fromFile(imgFile);
			Intent mediaIntent = new Intent(android.content.Intent.ACTION_VIEW);
			mediaIntent.setDataAndType(imgUri, "image/png");
			mediaIntent.putExtra("mimeType", "image/png");
			startActivity(Intent.createChooser(mediaIntent, "View Via"));
	    }
	  }

	 /**
	  * Only mounted, writable external storage leads to insertImage. In the read-only and missing
	  * cases the two flags feed the log message only, and the bitmap is not stored.
	  */
	 public void saveBitmap(Bitmap bitmap, String fileName){

		// let's test the sd card first
		 String state = Environment.getExternalStorageState();

		 boolean mExternalStorageWriteable = false;
		 boolean mExternalStorageAvailable = false;

		 // Check if external storage is AVAILABLE
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		    	//AVAILABLE for read and write
		    	mExternalStorageAvailable = mExternalStorageWriteable = true;

		    	
		    	Log.v("IMG_SAVE", "SD Card is available for read and write "
		             + mExternalStorageAvailable + mExternalStorageWriteable);

		    	insertImage(bitmap,fileName);

		    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    	//AVAILABLE for read only
		    	mExternalStorageAvailable = true;
		    	Log.v("IMG_SAVE", "SD Card is available for read "
		             + mExternalStorageAvailable);

		    } else {
		      //NOT AVAILABLE
		      mExternalStorageAvailable = mExternalStorageWriteable = false;
		      Log.v("IMG_SAVE","Please insert a SD Card to save your Video "+ mExternalStorageAvailable + mExternalStorageWriteable);
		    }
	}
	 
	private void insertImage(Bitmap imgBitmap, String imgTitle) {

		
		
	    ContentValues values = new ContentValues();
	    File folder = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela");
	    // The app folder is created on the first save. An existing folder is left as it is.
	    folder.mkdirs();
	    File file = new File(folder, imgTitle);
	    // The row's DATA column names the file in the app folder. The stream opened below on the
	    // returned Uri writes the PNG to that path, and isImageDownloaded later tests the same
	    // folder.
	    values.put(MediaStore.Images.ImageColumns.DATA, file.toString());
	    values.put(MediaStore.Images.ImageColumns.TITLE, imgTitle);
	    // DATE_ADDED is stored in seconds, hence the division of the millisecond clock.
	    values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
	    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
	    Uri url = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	    try{

	    OutputStream imageOut = getContentResolver().openOutputStream(url);
	    // PNG is lossless, so the quality value of 95 does not change the output.
	    imgBitmap.compress(Bitmap.CompressFormat.PNG, 95, imageOut);
	    imageOut.flush();
	    imageOut.close();

	    }catch(FileNotFoundException e) {
	    		e.printStackTrace();
	    } catch(IOException e) {
	    		e.printStackTrace();
	    }
	}
	
	private boolean isImageDownloaded(String imageFile){
    	// The file on disk is the only record of a download. Nothing is kept in memory, so files
    	// saved in earlier sessions count too.
    	File rootFolder = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela");
		File imgFile = new File(rootFolder, imageFile);
		return imgFile.exists();
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		// if the action bar back button is selected finish the activity
		case android.R.id.home:
			finish();
			ret = true;
			break;
		case R.id.action_share:
			// The share acts on the page currently shown, not the one the activity opened on.
			int pos = viewPager.getCurrentItem();
			String imageFile = picLines.get(pos).getPicturePath();
			if(isImageDownloaded(imageFile)){
				File rootFolder = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela");
				File imgFile = new File(rootFolder, imageFile);
				Uri imgUri = Uri.fromFile(imgFile);
				
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.appName+" Movie - "+galleryTitle+" Image Gallery"
						+ " @ AppPortal.example \n "
						+ "\n "+CommonUtils.shareMovieInfoText);
				
				sendIntent.putExtra(
						android.content.Intent.EXTRA_SUBJECT,
								CommonUtils.appName+" Movie - "+galleryTitle+" Image Gallery"
								+ " @ AppPortal.example \n ");
				// The image travels as a file Uri in EXTRA_STREAM, with the text and subject
				// alongside. The read-permission flag lets the receiving app open that Uri.
				sendIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
				sendIntent.setType("image/png");
				sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				
				startActivity(Intent.createChooser(sendIntent, "Share Via"));
			} else{
				Toast.makeText(GalleryPicView.this, "Kindly download the image to use this option",
						Toast.LENGTH_LONG).show();
			}
			
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
}
