/*
 * Wraps a stream and a file name as a Callable, so StreamSaver.saveStream can run on an executor.
 * call returns whatever saveStream returns.
 */
package app.util;

import java.io.InputStream;
import java.util.concurrent.Callable;

import com.evdeto.vas.util.StreamSaver;

public final class InputStreamCallable implements Callable {
    public final InputStream inputStream;
    public final String fileName;

    public InputStreamCallable(InputStream inputStream, String fileName) {
        this.inputStream = inputStream;
        this.fileName = fileName;
    }

    @Override
    public final Object call() {
        return StreamSaver.saveStream(this.inputStream, this.fileName);
    }
}
