package com.k24.ekpahelileela.commutility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.a.a.m;

import java.io.File;

public class RequestQueueFactory {

    /**
     * Builds a new disk-cached queue on every call. Callers that want one queue must keep the
     * result.
     */
    public static m newRequestQueue(Context context) {

        if( context.getExternalCacheDir() == null ) {
            Log.i("Can't find External Cache Dir, ", "switching to application specific cache directory");
            context.getCacheDir();
        }

        // The folder on external storage sits outside the app's own directories.
        File cacheDir;

        // use a folder on external storage if it is mounted,
        // otherwise use internal cache dir
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "Ek Paheli Leela/cache");
        else
            cacheDir = context.getCacheDir();

        // The cache folder is created if it is missing.
        if(!cacheDir.exists())
            cacheDir.mkdirs();


        com.a.a.a.g stack = new com.a.a.a.g();
        com.a.a.a.a network = new com.a.a.a.a(stack);

        // 1024*1024*25
        com.a.a.a.c cache = new com.a.a.a.c(cacheDir,  26214400);

        // Use the cache and network to instantiate our RequestQueue.
        m mRequestQueue = new m(cache, network);
        mRequestQueue.a();

        return mRequestQueue;
    }

}
