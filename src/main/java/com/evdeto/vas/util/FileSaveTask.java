/*
 * Copies an OkHttp response body to a file path on a background thread and reports the outcome on
 * the main thread. doInBackground streams the body through writeToFile, and onPostExecute uses
 * that boolean to choose a listener: the success listener on true, the optional failure listener
 * on false. Both listeners receive the path given to the constructor.
 */
package com.evdeto.vas.util;

import android.os.AsyncTask;

import app.util.Logger;

import okhttp3.ResponseBody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileSaveTask extends AsyncTask<Void, Void, Boolean> {

    private final ResponseBody streamSource;
    private final String filePath;
    private final SaveSuccessListener successListener;
    private final SaveFailureListener failureListener;

    public interface SaveSuccessListener {
        void onSaved(String path);
    }

    public interface SaveFailureListener {
        void onFailed(String path);
    }

    public FileSaveTask(ResponseBody source, String path, SaveSuccessListener listener) {
        // Without a failure listener, a failed save is only logged.
        this(source, path, listener, null);
    }

    public FileSaveTask(ResponseBody source, String path, SaveSuccessListener successListener, SaveFailureListener failureListener) {
        this.streamSource = source;
        this.filePath = path;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    private boolean writeToFile(ResponseBody source, String destPath) {
        // Try-with-resources closes both streams, even when opening, reading or writing throws.
        try (InputStream input = source.byteStream();
             OutputStream output = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[4096];
            int bytesRead;

            // Copies in 4096-byte chunks until read returns -1 at the end of the body.
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            output.flush();
        } catch (IOException e) {
            // Any IOException, whether from opening the file or from copying, becomes false; bytes
            // already written stay in the file.
            Logger.logException(e);
            return false;
        }

        return true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (!writeToFile(streamSource, filePath)) {
            Logger.logWarning("FileSaveTask", "!! \ub514\uc2a4\ud06c \uc800\uc7a5 \uc2e4\ud328: " + filePath);
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            successListener.onSaved(filePath);
        } else if (failureListener != null) {
            failureListener.onFailed(filePath);
        }
    }
}
