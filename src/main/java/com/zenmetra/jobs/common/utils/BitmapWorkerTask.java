package com.zenmetra.jobs.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

/**
 * Decodes a picture off the main thread: execute(base64, "forBase64") decodes base64 data, execute(path) a file;
 * the callback hears the bitmap when there is one.
 */
public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
    public interface BitmapWorkerCallback {
        void onBitmapDecoded(Bitmap bitmap);
    }

    private final BitmapWorkerCallback callback;

    public BitmapWorkerTask(BitmapWorkerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // A second argument other than "forBase64" means params[0] is read as a file path.
        if (params.length > 1 && "forBase64".equals(params[1])) {
            // Base64.decode throws IllegalArgumentException on text that is not Base64; nothing
            // here catches it.
            byte[] bytes = Base64.decode(params[0], Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return BitmapFactory.decodeFile(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Data that does not decode and a missing file both give null, and then the callback is
        // never called.
        if (bitmap != null) {
            callback.onBitmapDecoded(bitmap);
        }
    }
}
