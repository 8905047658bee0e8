/*
 * Static helpers for temporary WAV files in the app cache: they create the files, check their
 * size, header and duration, clear them, and save downloaded response bodies into them. The save
 * methods first create an empty file in the T_ARS cache subdirectory and then hand its path to a
 * FileSaveTask, which fills it in the background and calls the listeners. clearWavCache later
 * removes .wav files anywhere under the cache directory, including those from createRecordFile.
 */
package com.evdeto.vas.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import app.util.FragmentCallbackAdapter;
import app.util.Logger;

import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {

    public static void showFileDialog(androidx.fragment.app.FragmentActivity fragment, String file) {
        showFileDialogImpl(fragment, file);
    }

    public static File createTempWavFile(Context context) throws IOException {
        File dir = getWavCacheDir(context);
        if (!dir.exists()) {
            // The result of mkdir is ignored; if the directory is still unusable, createTempFile
            // below throws an IOException to the caller.
            dir.mkdir();
        }
        return File.createTempFile("T_ARS_", ".wav", dir);
    }

    private static boolean deleteFilesWithSuffix(File dir, String suffix) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Recursion reaches files in nested folders such as T_ARS; each visited
                    // directory then tries to delete itself, which File.delete only does once the
                    // directory is empty.
                    if (file.isDirectory()) {
                        deleteFilesWithSuffix(file, suffix);
                    } else if (file.getName().endsWith(suffix)) {
                        Logger.logDebug(file.delete()
                                ? "\uc784\uc2dc \ud30c\uc77c \uc0ad\uc81c: " + file.getAbsolutePath()
                                : "!! \uc784\uc2dc\ud30c\uc77c \uc0ad\uc81c \uc2e4\ud328: " + file.getAbsolutePath());
                    }
                }
            }
        }
        return dir.delete();
    }

    public static void clearWavCache(Context context) {
        deleteFilesWithSuffix(context.getCacheDir(), ".wav");
    }

    private static File getWavCacheDir(Context context) {
        return new File(context.getCacheDir(), "T_ARS");
    }

    public static File createRecordFile(Context context) {
        File cacheDir = context.getCacheDir();
        File file = null;
        try {
            // Returns null when creation fails, so callers must check the result.
            file = File.createTempFile("recordFile", ".wav", cacheDir);
        } catch (IOException e) {
            Logger.logDebug("!! \uc784\uc2dc\ud30c\uc77c \uc0dd\uc131 \uc2e4\ud328");
        }
        return file;
    }

    public static boolean isOversized(String path) {
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes, so a file of exactly that size passes;
        // a missing file has length 0 and is never oversized.
        return new File(path).length() > 10 * 1024 * 1024L;
    }

    public static boolean isValidWavFile(String path) {
        File file = new File(path);
        byte[] bytes = new byte[32];

        try {
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
            // A single read of up to 32 bytes; if 22 or fewer bytes come back, the header is
            // treated as too short.
            int len = is.read(bytes, 0, bytes.length);
            is.close();

            if (len <= 22) return false;

            // Audio format field of the WAV header (little-endian)
            byte[] formatBytes = new byte[]{bytes[21], bytes[20]};
            StringBuilder hex = new StringBuilder();
            for (byte b : formatBytes) {
                // Bytes 21 and 20 are formatted in that order, so the hex reads as a big-endian
                // number; for example, byte 20 = 0x01 and byte 21 = 0x00 give "0001".
                hex.append(String.format("%02X", b));
            }

            Logger.logDebug("wav file: " + path + " format: " + hex.toString());

            // Only format codes 1 and 6 are accepted; any other code, and any read failure below,
            // gives false.
            switch (hex.toString()) {
                case "0001":
                case "0006":
                    return true;
                default:
                    return false;
            }
        } catch (FileNotFoundException e) {
            Logger.logDebug("!! WAV \ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc74c");
        } catch (IOException e) {
            Logger.logDebug("!! WAV \ud30c\uc77c \uc77d\uae30 \uc2e4\ud328");
        }

        return false;
    }

    public static boolean isPlayableAudio(String path) {
        long duration = 0L;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // extractMetadata can return null, and parseLong then throws, so a file with no
                // duration ends in the catch and reports false.
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            Logger.logDebug("FileUtil", "!! \ud30c\uc77c\uc5d0\ub7ec: " + e.getLocalizedMessage());
        }
        return duration > 0;
    }

    private static void showFileDialogImpl(androidx.fragment.app.FragmentActivity fragment, String file) {
        new TtsPreviewDialog.Builder(fragment.getSupportFragmentManager())
                .setTextToRead(file)
                .show();
    }

    public static void saveFromSource(androidx.fragment.app.FragmentActivity fragment, ResponseBody source) {
        // FragmentCallbackAdapter wraps the activity as the success listener, and no failure
        // listener is set.
        saveToCacheFile(fragment, source, new FragmentCallbackAdapter(fragment));
    }

    public static void saveToCacheFile(Context context, ResponseBody source, FileSaveTask.SaveSuccessListener listener) {
        File audioFile = null;
        try {
            audioFile = createTempWavFile(context);
        } catch (IOException e) {
            Logger.logWarning("FileUtil", "!! \uc2e4\ud328: " + e.getMessage());
            // When the file cannot be created, the listener is never called, so the caller gets no
            // signal.
            return;
        }
        Logger.logDebug("FileUtil", "File saved: " + audioFile.getPath());
        // execute returns at once, and the listener fires later on the main thread after the copy
        // finishes.
        new FileSaveTask(source, audioFile.getPath(), listener).execute(new Void[0]);
    }

    public static void saveToCacheFileWithFailure(Context context, ResponseBody source, FileSaveTask.SaveSuccessListener successListener, FileSaveTask.SaveFailureListener failureListener) {
        File audioFile = null;
        try {
            audioFile = createTempWavFile(context);
        } catch (IOException e) {
            Logger.logWarning("FileUtil", "!! \uc2e4\ud328: " + e.getMessage());
            // Reports failure with an empty path because no file exists yet.
            failureListener.onFailed("");
            return;
        }
        Logger.logDebug("FileUtil", "File saved: " + audioFile.getPath());
        new FileSaveTask(source, audioFile.getPath(), successListener, failureListener).execute(new Void[0]);
    }

}
