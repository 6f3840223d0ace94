/*
 * Builds and starts a new Volley request queue that sends requests through HttpURLConnection and
 * keeps a 25 MB disk cache. The cache lives in an app-named folder on external storage when that
 * storage is mounted, and in the app's internal cache directory otherwise.
 */
package com.k24.ekpahelileela.commutility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestQueueFactory {

    public static RequestQueue newRequestQueue(Context context) {

        if( context.getExternalCacheDir() == null ) {
            Log.i("Can't find External Cache Dir, ", "switching to application specific cache directory");
            context.getCacheDir();
        }

        File cacheDir;

        // use a folder on external storage if it is mounted,
        // otherwise use internal cache dir
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela/cache");
        else
            cacheDir = context.getCacheDir();

        // The folder, along with any missing parent folders, is created before DiskBasedCache uses
        // it.
        if(!cacheDir.exists())
            cacheDir.mkdirs();


        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);

        // 1024*1024*25
        DiskBasedCache cache = new DiskBasedCache(cacheDir,  26214400);

        // Use the cache and network to instantiate our RequestQueue.
        RequestQueue mRequestQueue = new RequestQueue(cache, network);
        // start launches the cache and network dispatcher threads, so each call of this method
        // makes a separate running queue with its own threads.
        mRequestQueue.start();

        return mRequestQueue;
    }

}
