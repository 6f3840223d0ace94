/*
 * Application subclass that turns on ACRA crash reporting at startup and hands out shared Volley
 * objects. onCreate stores the instance in a static field, so getInstance returns null until the
 * process has created the Application. The request queue and the image loader are built on first
 * use and then reused, and addToRequestQueue tags each request before queuing it.
 */
package com.k24.ekpahelileela.app;

import android.app.Application;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.k24.ekpahelileela.commutility.BitmapLruCache;
import com.k24.ekpahelileela.commutility.RequestQueueFactory;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
        httpMethod = HttpSender.Method.PUT
		,reportType = HttpSender.Type.JSON
		,formKey = ""
		,formUri = "http://www.appmaker.example/appCrashReports/report/report.php"
)
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static AppController instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // From here the ReportsCrashes settings above apply, so crash reports go out as JSON by
        // HTTP PUT to formUri.
        ACRA.init(this);

    }


    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        getRequestQueue();
        if (imageLoader == null) {
            // The loader gets its own queue from RequestQueueFactory, with a disk cache, rather
            // than the one from getRequestQueue, and it keeps decoded bitmaps in memory.
            imageLoader = new ImageLoader(RequestQueueFactory.newRequestQueue(getApplicationContext()), new BitmapLruCache());
        }
        return this.imageLoader;
    }


    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }


}
