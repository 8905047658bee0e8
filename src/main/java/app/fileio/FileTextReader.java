/*
 * FileLoader content reader that opens the file by path, reads the whole stream into a String
 * through IoUtils, and closes the stream in a finally block even when reading throws.
 */
package app.fileio;

import app.io.IoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class FileTextReader implements FileLoader.ContentReader {
    private static String readFileToString(String str) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        try {
            // A missing or unreadable file makes FileInputStream throw FileNotFoundException, an
            // IOException, straight to the caller.
            bufferedInputStream = new BufferedInputStream(new FileInputStream(str));
            return IoUtils.readStream(bufferedInputStream);
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
    }

    @Override
    public String readContent(File file) throws IOException {
        return readFileToString(file.getPath());
    }
}
