/*
 * One row of the music file list: a folder flag, a name, an absolute path and a formatted
 * duration. The no-argument constructor builds the placeholder row that MusicAdapter shows for an
 * empty list. The File constructor fills the fields from disk and reads the play length of regular
 * files with MediaMetadataRetriever.
 */
package app.greeting;

import android.media.MediaMetadataRetriever;

import app.util.Logger;

import java.io.File;
import java.util.Locale;

public class MusicItem {

    public boolean directory = false;
    public String name;
    public String duration = "";
    public String path;
    boolean empty = false;

    public MusicItem() {

        this.empty = true;

    }

    /**
     * A null or unreadable file leaves the defaults in place: name and path null, directory false,
     * duration "" and empty false.
     */
    public MusicItem(final File file, final String inputName) {
        if (file == null) {
            Logger.logDebug("MusicSelectVo", "Music file is null");
            return;
        }

        if (!file.canRead()) {
            return;
        }

        boolean isDirectory = file.isDirectory();

        this.directory = isDirectory;
        this.name = file.getName();
        this.path = file.getAbsolutePath();

        if (!this.directory) {
            MediaMetadataRetriever meta = null;
            // Any failure while reading metadata, including a missing duration key that makes
            // parseInt fail, is only logged and leaves duration as "".
            try {
                meta = new MediaMetadataRetriever();
                meta.setDataSource(file.getAbsolutePath());
                duration = formatDuration(Integer.parseInt(meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (IllegalArgumentException e) {
                Logger.logDebug("IllegalArgumentException");
            } catch (RuntimeException e) {
                Logger.logDebug("RuntimeException");
            } catch (Exception e) {
                Logger.logDebug("Exception");
            } finally {
                // Released in finally, so the retriever is freed after both success and failure.
                if (meta != null) {
                    try {
                        meta.release();
                    } catch (Exception e) {
                        Logger.logDebug("Exception");
                    }
                }
            }
        }
    }

    /**
     * Milliseconds become mm:ss below one hour and hh:mm:ss from one hour on, e.g. 95000 gives
     * "01:35" and 3725000 gives 3725 s, then 62 min 5 s, then "01:02:05".
     */
    public String formatDuration(final int millisecond) {
        int second = (millisecond / 1000) % 60;
        int minute = (millisecond / 1000) / 60;

        String strDuration;
        if (minute < 60) {
            strDuration = String.format(Locale.KOREA, "%02d:%02d", minute, second);
        } else {
            int hour = minute / 60;
            minute = minute % 60;
            strDuration = String.format(Locale.KOREA, "%02d:%02d:%02d", hour, minute, second);
        }
        return strDuration;
    }

}
