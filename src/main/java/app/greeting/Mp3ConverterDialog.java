/*
 * Shows a progress dialog while an MP3 file is decoded to a 16-bit PCM WAV file on a background
 * thread. Builder.show sets the input path, output path and Callback, then shows the fragment.
 * onCreateDialog inflates the layout and calls subscribeConversion, whose Observable runs
 * convertToWav on the io scheduler and delivers percentages, completion and errors on the main
 * thread. The static run* methods let the separate Rx helper objects, each holding this dialog,
 * reach its private handlers. The dialog dismisses itself when the stream ends, and onDetach
 * disposes the stream and drops the callback.
 */
package app.greeting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.mvp.BaseDialogFragment;
import app.mvp.BasePresenter;
import app.util.Logger;

import com.galtanor.vas.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Mp3ConverterDialog extends BaseDialogFragment {

    /**
     * Kept so the conversion chain can be disposed in onDetach; stays null if onCreateDialog never ran.
     */
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Null until onCreateDialog inflates it, so getProgressBar cannot be used before then.
     */
    private View dialogView;

    /**
     * Set only by Builder.show, not through fragment arguments, so an instance the framework
     * recreates starts with both paths null; a null inputPath ends in ERR_INVALID_INPUT_FILE.
     */
    private String inputPath;
    private String outputPath;


    /**
     * Cleared in onDetach; notifySuccess and notifyError skip it when null.
     */
    private Callback callback;

    // Entry points used by the Rx callbacks
    public static void runNoOpInteger(Integer integer) throws Exception {
        noOpInteger(integer);
    }

    public static void runNotifyError(Mp3ConverterDialog dialog, Throwable e) throws Exception {
        dialog.notifyError(e);
    }

    public static void runConvertToWav(Mp3ConverterDialog dialog, io.reactivex.ObservableEmitter emitter) throws Exception {
        dialog.convertToWav(emitter);
    }

    public static void runUpdateProgress(Mp3ConverterDialog dialog, Integer integer) throws Exception {
        dialog.updateProgress(integer);
    }

    public static void runNotifySuccess(Mp3ConverterDialog dialog) throws Exception {
        dialog.notifySuccess();
    }

    /**
     * Runs when the conversion ends, whether it succeeded, failed or was disposed: closes the
     * dialog if it is still shown.
     */
    public void refreshGreetings() {
        // isAdded avoids dismissing a fragment already removed; the state-loss variant still
        // dismisses after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Started from onCreateDialog after dialogView is inflated, so getProgressBar can find popup_progress when
     * progress arrives.
     */
    private void subscribeConversion() {
        // create runs its emitter body on an io thread because decoding blocks. observeOn moves
        // every later hook and the subscriber to the main thread, where views may be touched.
        // doFinally runs after completion, error or disposal.
        subscription = io.reactivex.Observable.create(new GreetingResultHandler(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new GreetingIntConsumer(this))
                .doOnComplete(new GreetingCompleteRunnable(this))
                .doFinally(new GreetingRefreshRunnable(this))
                .subscribe(GreetingIntegerConsumer.INSTANCE, new GreetingErrorConsumer(this));
    }

    /**
     * Collects paths and callback without checking them; validation happens only when conversion
     * runs.
     */
    public static class Builder {

        private final androidx.fragment.app.FragmentManager fragmentManager;

        private String path;
        private String outputPath;

        private Callback callback;

        public Builder(androidx.fragment.app.FragmentManager manager) {
            this.fragmentManager = manager;
        }

        public Builder setPaths(String path, String outputPath) {
            this.path = path;
            this.outputPath = outputPath;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public void show() {
            // Fields are assigned on the new instance before show is called, so they are in place
            // when onCreateDialog later starts the conversion.
            Mp3ConverterDialog dialog = newInstance();
            dialog.inputPath = this.path;
            dialog.outputPath = this.outputPath;
            dialog.callback = this.callback;

            dialog.show(fragmentManager, "Mp3ConverterDialog");
        }
    }

    private static Mp3ConverterDialog newInstance() {
        return new Mp3ConverterDialog();
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Disposing makes isDisposed true inside convertToWav, which returns at its next check and
        // releases its resources in the finally block.
        if (subscription != null) {
            subscription.dispose();
        }

        // Dropped so nothing that arrives after detach reaches the caller.
        callback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();

        dialogView = View.inflate(context, R.layout.dialog_fragment_mp3_to_wav, null);


        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(dialogView);

        Dialog dialog = builder.create();


        if (dialog.getWindow() != null) {
            // Clearing the decor background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        // Subscribing after dialogView exists means progress updates can find the progress bar.
        subscribeConversion();

        return dialog;
    }

    private void notifySuccess() throws Exception {
        if (callback != null) {
            callback.onSuccess(outputPath);
        }
    }

    private void notifyError(Throwable t) throws Exception {
        if (callback != null) {
            // The caller receives only the message text, such as ERR_INVALID_INPUT_FILE,
            // ERR_FILE_NOT_FOUND, ERR_IO or ERR_OUTPUT_FILE_SIZE_EXCEED.
            callback.onError(t.getLocalizedMessage());
        }
    }

    private static void noOpInteger(Integer integer) throws Exception {
    }

    protected ProgressBar getProgressBar() {
        // Looked up on each call rather than cached; a null dialogView here throws
        // NullPointerException.
        return (ProgressBar) dialogView.findViewById(R.id.popup_progress);
    }

    private void updateProgress(Integer i) throws Exception {
        // Expects whole percentages as produced by convertToWav.
        getProgressBar().setProgress(i);
    }

    /**
     * Emits progress as a percentage of input bytes read, then writes a 44-byte WAV header
     * followed by raw decoded PCM. Returns without emitting whenever the emitter is disposed.
     */
    private void convertToWav(io.reactivex.ObservableEmitter presenter) throws Exception {

        MediaExtractor mediaExtractor = new MediaExtractor();
        // Only the extension is checked, case-insensitively, so MUSIC.MP3 passes. A null path or
        // any other extension ends the stream with ERR_INVALID_INPUT_FILE and writes nothing.
        if (this.inputPath == null || !this.inputPath.toLowerCase().endsWith(".mp3")) {
            mediaExtractor.release();
            if (presenter.isDisposed()) {
                return;
            }

            presenter.onError(new Throwable("ERR_INVALID_INPUT_FILE"));
        } else {
            RandomAccessFile randomAccessFile = null;
            MediaCodec mediaCodec = null;

            File f = new File(this.inputPath);
            if (!f.exists()) {
                mediaExtractor.release();
                // Thrown outside the try, so it is not mapped to ERR_IO; Observable.create passes
                // it to onError with this message.
                throw new IOException("ERR_FILE_NOT_FOUND");
            }

            long fileSize = f.length();

            try {
                mediaExtractor.setDataSource(this.inputPath);
                // Only track 0 is read; its sample rate and channel count fill the WAV header.
                MediaFormat inputFmt = mediaExtractor.getTrackFormat(0);
                String mime = inputFmt.getString(MediaFormat.KEY_MIME);
                int sampleRate = inputFmt.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                int chanCount = inputFmt.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                Logger.logDebug("InputPath : " + this.inputPath + ", Mime : " + mime + ", SampleRate : " + sampleRate + ", ChannelCnt : " + chanCount);
                Logger.logDebug("Input Format : " + inputFmt);
                mediaExtractor.selectTrack(0);

                mediaCodec = MediaCodec.createDecoderByType(mime);
                mediaCodec.configure(inputFmt, null, null, 0);
                mediaCodec.start();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

                randomAccessFile = new RandomAccessFile(this.outputPath, "rw");
                // Truncating first means no bytes of an older, longer output file remain.
                randomAccessFile.setLength(0);
                // RandomAccessFile writes big-endian while WAV fields are little-endian, so each
                // number is byte-reversed. The sizes at offsets 4 and 40 start as zero and are
                // patched after decoding.
                randomAccessFile.writeBytes("RIFF");
                randomAccessFile.writeInt(0);
                randomAccessFile.writeBytes("WAVE");
                randomAccessFile.writeBytes("fmt ");
                // fmt chunk fields in order: length 16, format 1 for PCM, channels, sample rate,
                // byte rate, block align, 16 bits per sample.
                randomAccessFile.writeInt(Integer.reverseBytes(16));
                randomAccessFile.writeShort(Short.reverseBytes((short) 1));
                randomAccessFile.writeShort(Short.reverseBytes((short) chanCount));
                randomAccessFile.writeInt(Integer.reverseBytes(sampleRate));
                // Bits per second; 44,100 Hz stereo gives 44,100 × 2 × 16 = 1,411,200, so the byte
                // rate is 176,400 and the block align 2 × 16 / 8 = 4.
                int bitRate = (sampleRate * chanCount) * 16;
                randomAccessFile.writeInt(Integer.reverseBytes((int) ((long) (bitRate / 8))));
                randomAccessFile.writeShort(Short.reverseBytes((short) ((chanCount * 16) / 8)));
                randomAccessFile.writeShort(Short.reverseBytes((short) 16));
                randomAccessFile.writeBytes("data");
                randomAccessFile.writeInt(0);

                ByteBuffer[] inputBuffers = null;
                ByteBuffer[] outputBuffers = null;
                // Below API 21, buffers are reached through these arrays by index; from 21 on,
                // getInputBuffer and getOutputBuffer are used instead.
                if (Build.VERSION.SDK_INT < 21) {
                    inputBuffers = mediaCodec.getInputBuffers();
                    outputBuffers = mediaCodec.getOutputBuffers();
                }

                int p_now = 0;

                int sampleSize = 0;
                int outputDataSize = 0;

                // Set once the extractor runs out of samples; after that no input is queued and
                // the loop only drains output until the last buffer is flagged.
                boolean isIff = false;
                boolean outputDone = false;

                while (!outputDone) {
                    ByteBuffer inputBuffer;
                    if (!isIff) {
                        // Waits up to 10,000 µs; with no free input buffer in that time, output
                        // is drained and input is tried again on the next pass.
                        int inputIndex = mediaCodec.dequeueInputBuffer(10000);
                        if (inputIndex >= 0) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                            } else {
                                inputBuffer = inputBuffers[inputIndex];
                            }

                            // A negative size means no samples remain.
                            sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                            p_now += sampleSize;

                            if (presenter.isDisposed()) {
                                return;
                            }

                            // Percentage of input bytes read so far, e.g. 50,000 of 200,000 gives
                            // 25.
                            presenter.onNext((int) (p_now * 100 / fileSize));

                            long presentationTimeUs = 0;
                            // At the end, an empty buffer is queued with flag 4, MediaCodec's
                            // end-of-stream flag, so the decoder flushes and later marks its final
                            // output.
                            if (sampleSize < 0) {
                                isIff = true;
                                sampleSize = 0;
                            } else {
                                presentationTimeUs = mediaExtractor.getSampleTime();
                            }
                            mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs, isIff ? 4 : 0);
                            if (!isIff) {
                                mediaExtractor.advance();
                            }
                        } else {
                            if (presenter.isDisposed()) {
                                return;
                            }

                            Logger.logDebug("no input buffer available, try again later.");
                        }
                    }

                    // Each pass drains at most one output buffer, so input and output move forward
                    // together.
                    int outputBufferId = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
                    if (outputBufferId >= 0) {
                        ByteBuffer outputBuffer;
                        if (Build.VERSION.SDK_INT >= 21) {
                            outputBuffer = mediaCodec.getOutputBuffer(outputBufferId);
                        } else {
                            outputBuffer = outputBuffers[outputBufferId];
                        }

                        // bufferInfo.size bytes are copied out and appended to the data chunk;
                        // outputDataSize keeps the total for the header.
                        byte[] outData = new byte[bufferInfo.size];
                        outputBuffer.get(outData);
                        ((Buffer) outputBuffer).clear();
                        randomAccessFile.write(outData);
                        outputDataSize += outData.length;
                        // Returning the buffer without rendering lets the decoder reuse it.
                        mediaCodec.releaseOutputBuffer(outputBufferId, false);

                        if (presenter.isDisposed()) {
                            return;
                        }

                        // reject >10M file
                        if (outputDataSize > 10*1024*1024) {
                            // The limit is 10,485,760 PCM bytes, checked after the buffer is
                            // already written; the catch block maps this message to its own error
                            // code.
                            throw new IOException("ERR_OUTPUT_FILE_SIZE_EXCEED");
                        }

                        // Flag 4 on output marks the decoder's last buffer and ends the loop.
                        if ((bufferInfo.flags & 4) != 0) {
                            outputDone = true;
                        }
                    } else if (outputBufferId == -3) {
                        // -3 means the output buffers changed, so the pre-21 array is fetched
                        // again; -2 (format changed) and -1 (nothing ready) are only logged.
                        outputBuffers = mediaCodec.getOutputBuffers();
                        Logger.logDebug("output buffers have changed.");
                    } else if (outputBufferId == -2) {
                        Logger.logDebug("output format has changed to " + mediaCodec.getOutputFormat());
                    } else if (outputBufferId == -1) {
                        Logger.logDebug("try again later.");
                    } else {
                        Logger.logDebug("dequeueOutputBuffer returned " + outputBufferId);
                    }
                }

                randomAccessFile.seek(4);
                // RIFF size is the data size plus the 36 header bytes after this field; e.g. 1,000
                // PCM bytes give 1,036.
                randomAccessFile.writeInt(Integer.reverseBytes(outputDataSize + 36));

                randomAccessFile.seek(40);
                // Offset 40 holds the data chunk length, the PCM byte count alone.
                randomAccessFile.writeInt(Integer.reverseBytes(outputDataSize));

                Logger.logDebug("Output Wav Bit rate : " + bitRate + ", Raw Size : " + outputDataSize);

            } catch (IOException e1) {
                if (presenter.isDisposed()) {
                    return;
                }

                Logger.logDebug("IOException: " + e1.toString());

                // Only the size-limit failure keeps its own code; every other IOException, such as
                // from setDataSource or decoder creation, becomes ERR_IO.
                if(e1.getLocalizedMessage().equals("ERR_OUTPUT_FILE_SIZE_EXCEED")) {
                    presenter.onError(new Throwable("ERR_OUTPUT_FILE_SIZE_EXCEED"));
                } else {
                    presenter.onError(new Throwable("ERR_IO"));
                }
            } finally {
                // Runs on every exit from the try, including the early returns taken when the
                // stream is disposed.
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }

                if (mediaCodec != null) {
                    mediaCodec.stop();
                    mediaCodec.release();
                }

                mediaExtractor.release();
            }

            presenter.onComplete();
        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface Callback {
        void onSuccess(String path);
        void onError(String message);
    }


    @Override
    public String toString() {
        return "Mp3ConverterDialog";
    }
}
