/*
 * Builds a DownloadTask for the given file name, nothing more.
 */
package app.download;

public class DownloadFactory {

    public static DownloadTask create(String fileName) {
        return new DownloadTask(fileName);
    }
}
