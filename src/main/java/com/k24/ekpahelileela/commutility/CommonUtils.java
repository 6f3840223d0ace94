/*
 * Holds app-wide settings as public static strings, such as identifiers, share texts and server
 * and image URLs, along with static helpers used across screens. The helpers format compact
 * counts, check the network, prepare strings for HTML display, build YouTube thumbnail URLs, pick
 * random colours and build intents that prefer an installed app over the web. A loading dialog is
 * shown by one helper and closed by its paired dismiss helper.
 */
package com.k24.ekpahelileela.commutility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;

import com.k24.ekpahelileela.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CommonUtils {

	/**
	 * Every setting here is public, static and not final, so any class can read or reassign it at
	 * run time.
	 */
	public static String appId              = "1272";
    public static String appName            = "Ek Paheli Leela";
    public static String categoryId         = "2";
	public static String appTitle           = "Ek Paheli Leela Hindi Movie";
	public static String twitterSearchUrl   = "https://mobile.twitter.com/search?q=Ek+Paheli+Leela";
	public static String googlePlusSearchUrl = "https://plus.google.com/s/Ek+Paheli+Leela";
	public static String flickrSearchUrl = "https://m.flickr.com/#/search/advanced_QM_q_IS_Ek+Paheli+Leela_AND_ss_IS_0_AND_mt_IS_all_AND_w_IS_all";
    public static String websiteUrl = "http://www.appmaker.example/";
    public static String facebookUrl = "https://www.facebook.com/appmaker";
    public static String googlePlusUrl = "https://plus.google.com/+AppMaker/";
    public static String twitterUrl = "https://twitter.com/AppMaker";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.k24.ekpahelileela";
    public static String playStoreDeveloperUrl = "https://play.google.com/store/apps/developer?id=AppMaker";
	
	public static String firstNumericId  = "103706672";
	public static String secondNumericId = "203828464";
	
	public static String contactEmail = "contact@appmaker.example";
	
	public static String regularFontFile = "MyriadPro-Regular.otf";
	public static String boldFontFile    = "MyriadPro-Bold.otf";
	
	/**
	 * Built once at class load, so it keeps the playStoreUrl value from that moment even if that
	 * field is reassigned later.
	 */
	public static String shareAppText  		 = "Hey, Use This 'Ek Paheli Leela Hindi Movie App' I'm Sure You Will Love It. \n\n "+playStoreUrl;
	public static String shareSubject  		 = "Hey, Use This  Ek Paheli Leela Hindi Movie | AppMaker.Example";
	public static String shareMovieInfoText  = "To get more info about 'Ek Paheli Leela Hindi Movie' checkout this app. \n\n "+playStoreUrl;

    // Error Messages
    public static String networkErrorMessage = "Please enable your network connection ...!";

    // Url
    public static String baseUrl = "http://www.appmaker.example/";
    public static String apiPath = "wp-content/plugins/k24_lyrics/appMovies/v1.0/";

    /**
     * These image URLs are concatenated from baseUrl when the class loads, so changing baseUrl
     * later does not change them. The th_, th_m_ and th_s_ variants differ only in the file-name
     * prefix.
     */
    public static String movieImageUrl         = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/movie_img/";
    public static String movieThumbUrl         = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/movie_img/th_";
    public static String movieThumbMediumUrl   = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/movie_img/th_m_";
    public static String movieThumbSmallUrl    = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/movie_img/th_s_";

    public static String galleryUrl            = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/gallery/";
    public static String galleryThumbUrl       = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/gallery/th_";
    public static String galleryThumbMediumUrl = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/gallery/th_m_";
    public static String galleryThumbSmallUrl  = baseUrl+"wp-content/plugins/k24_lyrics/file/upload/gallery/th_s_";

    public static String homeDataUrl           = baseUrl+apiPath+"getHomeData.php";

    // Videos play in a WebView on this page, followed by the video id
    public static String youtubeEmbedUrl       = "https://www.youtube.com/embed/";

    // Search services (NewsAPI, YouTube Data API v3) and their keys, which are not set here
    public static String newsSearchUrl         = "https://newsapi.org/v2/everything";
    public static String newsApiKey            = "";
    public static String youTubeSearchUrl      = "https://www.googleapis.com/youtube/v3/search";
    public static String youTubeApiKey         = "";


	// Typeface
    public static Typeface getRegularTypeface(Context context) {

        Map<String, Typeface> cache_typefaces = new HashMap<String, Typeface>();

        Typeface tf = cache_typefaces.get(CommonUtils.regularFontFile);

        if (tf == null) {
            // The map is local to this call and starts empty, so tf is null here and the font is
            // read from fonts/ in the app assets.
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + CommonUtils.regularFontFile);
            cache_typefaces.put(CommonUtils.regularFontFile, tf);
        }

        return tf;
    }



    /**
     * Turns a raw count into a short label. The count is divided by 1000 with one decimal
     * truncated, not rounded, and the method recurses one unit up while the result is 1000 or
     * more. With notation 0, 1500 gives 15, then 1.5, which prints as 1.5k. 2000 gives 2.0, which
     * has no remainder and prints as 2k. 1234567 gives 1234.5, so the method recurses with
     * notation 1 and prints 1.2m.
     */
    public static String formatCompactNumber(double count, int notation) {

        // notation indexes this array, so the starting value plus each recursion step must stay
        // within 0 to 3.
        char[] notations = {'k', 'm', 'b', 't'};

        count = (long) count / 100;
        count = count / 10;

        boolean noRemainder = ((count*10) % 10) == 0;


        if (count < 1000) {
            // Whole numbers and values above 9.99 drop the decimal through the int cast, so 12345
            // gives 12.3, which prints as 12k. Only values under 10 with a nonzero tenth keep the
            // decimal.
            return (count > 99.9 || noRemainder || (!noRemainder && count > 9.99)? (Object) ((int) count * 10 / 10) : (Object) count) + String.valueOf(notations[notation]);
        } else {
            return formatCompactNumber(count, notation+1);
        }
    }

    public static Boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network or the active one is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? true : false;
    }

    public static String toSafeString(Object obj) {
        // Null becomes an empty string, and anything else becomes its trimmed toString.
        if ( obj != null ) return obj.toString().trim();
        else               return "";
    }

    public static String newlinesToBr(String str) {

        // str must not be null. replace swaps every newline in one call, so the while loop ends
        // after a single pass.
        if (str.contains("\n")) {
            while (str.contains("\n")) {
                str = str.replace("\n", "<br />");
            }

            // Remove extra linebreaks
            if (str.contains("<br /><br />")) {
                // This is one non-overlapping pass. Three newlines give three breaks, which
                // collapse to two, and four newlines give four breaks, which also collapse to two.
                str = str.replace("<br /><br />", "<br />");
            }
        }

        return str;
    }

    public static String stripBr(String str) {
        // Null passes through as null, and each <br /> is removed with nothing in its place.
        return  str != null ? str.replace("<br />", "") : null;
    }

    public static String getYoutubeThumbnailUrl(String video_id) {
        // An empty id gives an empty string rather than a URL. video_id must not be null.
        return ( !video_id.equals("") ) ? "http://img.youtube.com/vi/" + video_id + "/mqdefault.jpg" : "";
    }


    public static int randomColor() {

        Random rnd = new Random();

        // nextInt(255) yields 0 to 254 for each channel, and Color.rgb makes the colour fully
        // opaque.
        return Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
    }



	// Intents
	
	public static Intent getFacebookIntent(Context context) { // get the Intent for FB
	    Intent i;

	    // getPackageInfo throws when the package is not installed, and that exception switches the
	    // result to the browser URL instead of the app link.
	    try {
	        // get the Facebook app if possible
	        context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
	        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    } catch (Exception e) {
	        // no Facebook app, revert to browser
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
	    }
	    return i; // return the final intent
	}

    public static Intent getGooglePlusIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlusUrl));
    }


	public static Intent getTwitterIntent(Context context) {
	    Intent i;

	    // Follows the same pattern as the Facebook intent: an installed Twitter app gets its own
	    // link scheme, and otherwise twitterUrl opens in a browser.
	    try {
	        // get the Twitter app if possible
	        context.getPackageManager().getPackageInfo("com.twitter.android", 0);
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000"));
	    } catch (Exception e) {
	        // no Twitter app, revert to browser
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
	    }
	    return i; // return the final intent
	}


	public static Intent getRateAppIntent(Context context) {
	    Intent i;

	    // When the Play Store app is present, the market link opens the listing there. Otherwise
	    // playStoreUrl is used.
	    try {
	        // get the Play Store app if possible
	        context.getPackageManager().getPackageInfo("com.android.vending", 0);
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.k24.ekpahelileela"));
	    } catch (Exception e) {
	        // no Play Store app, revert to browser
	        i = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
	    }
	    return i; // return the final intent
	}


    // Loading Dialog
	public static Dialog showLoadingDialog(Activity activity) {
		// The dialog is already showing when it is returned, and the caller keeps it and closes it
		// with dismissDialog.
		Dialog loadingDialog = new Dialog(activity);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.loading_custom);

		ImageView image_progress = (ImageView) loadingDialog.findViewById(R.id.image_progress);
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		image_progress.setBackgroundResource(R.drawable.animation_loading_custom);
		AnimationDrawable frameAnimation = (AnimationDrawable)image_progress.getBackground();
		// The cast requires the background set just above to be a frame animation, which is
		// started before the dialog shows.
		frameAnimation.start();

		loadingDialog.show();

		return loadingDialog;
	}


	public static void dismissDialog(Dialog dialog) {
		try {

            // Null or already hidden dialogs are skipped, and any exception from dismiss is
            // swallowed, so this can be called from cleanup paths.
            if (dialog != null && dialog.isShowing() ) {
                dialog.dismiss();
            }

        } catch (Exception e){}
	}

}
