/*
 * Captures microphone audio with AudioRecord on a background writer thread and saves it as a WAV
 * file. start launches the thread, which first writes 44 zero bytes as a header placeholder and
 * then appends each PCM chunk it reads. stop clears the volatile running flag, stops capture,
 * waits for the thread and releases the recorder. On seeing the flag cleared, the thread seeks
 * back and writes the real header. The singleton's fields carry this state between calls.
 */
package app.greeting;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

import app.util.Logger;

/**
 * Records the microphone into a 16-bit mono PCM WAV file (format 1), the kind that
 * FileUtil.isValidWavFile accepts. One recording runs at a time: setOutputFile, prepare, start,
 * then stop, which writes the final RIFF sizes into the 44-byte header.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Created lazily in getInstance under the class lock, so all callers share one recorder and
     * its fields.
     */
    private static AudioRecorder instance;

    private String outputPath;
    private AudioRecord audioRecord;
    private int bufferSize;
    private Thread writerThread;
    /**
     * Volatile so the writer thread sees the false written by stop and leaves its loop.
     */
    private volatile boolean running;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setOutputFile(String path) {
        this.outputPath = path;
    }

    /** Creates the AudioRecord. Needs the RECORD_AUDIO permission. */
    public void prepare() {
        // Frees a recorder left over from an earlier prepare that was never stopped.
        release();
        // getMinBufferSize can return a negative error code. The max with SAMPLE_RATE / 5 = 3200
        // keeps the size positive; at 16000 samples of 2 bytes, that is 32000 bytes per second, so
        // 3200 bytes is 100 ms of audio.
        bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), SAMPLE_RATE / 5);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.logWarning(TAG, "!! AudioRecord not created: " + e);
            audioRecord = null;
        }
    }

    /** Starts recording on a writer thread; does nothing if prepare failed. */
    public void start() {
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED || outputPath == null) {
            Logger.logWarning(TAG, "!! recorder not ready");
            return;
        }
        running = true;
        audioRecord.startRecording();
        // Locals are captured so the thread keeps this recorder and path even if the fields are
        // changed later.
        final AudioRecord record = audioRecord;
        final String path = outputPath;
        writerThread = new Thread(() -> writeWav(record, path), "AudioRecorder");
        writerThread.start();
    }

    /** Stops recording, waits for the writer to finish the header and frees the recorder. */
    public void stop() {
        // The flag is cleared first so the writer's loop ends after its current read.
        running = false;
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        if (writerThread != null) {
            try {
                // Waits at most 2 seconds; release below runs whether or not the writer has
                // finished.
                writerThread.join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt status so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            writerThread = null;
        }
        release();
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void writeWav(AudioRecord record, String path) {
        byte[] buffer = new byte[bufferSize];
        long dataSize = 0;
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            // Truncates any existing file, so a shorter recording keeps no trailing bytes from an
            // older one.
            out.setLength(0);
            // Reserves the header space, since the sizes are known only when the loop ends.
            out.write(new byte[44]);
            while (running) {
                int read = record.read(buffer, 0, buffer.length);
                // AudioRecord.read returns a negative error code on failure; such reads are
                // skipped and not counted.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                }
            }
            out.seek(0);
            out.write(wavHeader(dataSize));
        } catch (IOException e) {
            Logger.logWarning(TAG, "!! record file write failed: " + e);
        }
    }

    /**
     * Example: 1 second of audio is 32000 data bytes. That gives a RIFF size of 36 + 32000 = 32036
     * at offset 4 and a data size of 32000 at offset 40.
     */
    private static byte[] wavHeader(long dataSize) {
        int channels = 1;
        int bitsPerSample = 16;
        int byteRate = SAMPLE_RATE * channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataSize));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        // 16 is the size of the fmt chunk body. The 1 at offset 20 marks uncompressed PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        // Block align is 1 channel times 16 / 8, which is 2 bytes per frame.
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        return h;
    }

    /**
     * Copies exactly four characters; each tag is ASCII, so the cast keeps each one as a single
     * byte.
     */
    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) s.charAt(i);
    }

    /**
     * Writes the value little-endian, lowest byte first, as WAV requires: 32036 (0x7D24) becomes
     * 24 7D 00 00.
     */
    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
