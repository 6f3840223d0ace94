package com.k24.ekpahelileela.app;

import android.app.Application;

import com.a.a.a.h;
import com.a.a.a.n;
import com.a.a.l;
import com.a.a.m;
import com.k24.ekpahelileela.commutility.BitmapLruCache;
import com.k24.ekpahelileela.commutility.RequestQueueFactory;

import org.acra.ACRA;
import org.acra.a.a;
import org.acra.sender.HttpSender;

@a(
        O = HttpSender.Method.PUT
		,P = HttpSender.Type.JSON
		,j = ""
		,k = "http://www.appmaker.example/appCrashReports/report/report.php"
)
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private m requestQueue;
    private h imageLoader;

    private static AppController instance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getInstance. Until onCreate runs, getInstance returns
        // null.
        instance = this;

        ACRA.init(this);

    }


    public static synchronized AppController getInstance() {
        return instance;
    }

    public m getRequestQueue() {
        // Created on first use and then kept, so every caller shares one queue.
        if (requestQueue == null) {
            requestQueue = n.a(getApplicationContext());
        }

        return requestQueue;
    }

    public h getImageLoader() {
        getRequestQueue();
        if (imageLoader == null) {
            // The image loader runs on its own queue from RequestQueueFactory, not on the queue
            // returned above.
            imageLoader = new h(RequestQueueFactory.newRequestQueue(getApplicationContext()), new BitmapLruCache());
        }
        return this.imageLoader;
    }


    public <T> void addToRequestQueue(l<T> req) {
        req.a((Object) TAG);
        getRequestQueue().a(req);
    }


}
