package app.fileio;

import java.io.File;
import java.io.IOException;

/**
 * Loading of file contents.
 */
public class FileLoader {

    /**
     * Reads the whole content of a file as text.
     */
    public interface ContentReader {
        String readContent(File file) throws IOException;
    }
}
