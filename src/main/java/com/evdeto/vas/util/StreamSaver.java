/*
 * Writes an input stream to a file path and returns that path, either synchronously or as an
 * RxJava Observable. The Observable runs an InputStreamCallable on the IO scheduler and delivers
 * the result on the main thread. saveStream sends writeStream's checked IOException through
 * sneakyThrow, so it reaches callers undeclared.
 */
package com.evdeto.vas.util;

import app.util.InputStreamCallable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamSaver {
    public static String saveStream(InputStream input, String outputPath) {
        try {
            return saveStreamOrThrow(input, outputPath);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static String saveStreamOrThrow(InputStream input, String outputPath) throws Exception {
        return writeStream(input, outputPath);
    }

    public static Observable<String> saveStreamAsync(InputStream input, String outputPath) {
        // Nothing runs until subscription; the work then happens on an IO thread, and the result
        // or error arrives on the main thread.
        return Observable.fromCallable(new InputStreamCallable(input, outputPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String writeStream(InputStream input, String outputPath) throws IOException {
        // The input is owned here: try-with-resources closes it together with the output, so
        // callers must not reuse the stream.
        try (InputStream localInput = input;
             OutputStream output = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[4096];
            int read;

            while ((read = localInput.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.flush();
        }

        return outputPath;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
