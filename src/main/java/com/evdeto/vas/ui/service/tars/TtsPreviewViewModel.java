/*
 * Fetches the audio pieces of a greeting preview, saves each one to a temporary .wav file in the
 * cache's tts folder, and publishes them as numbered entries. Every load method takes the next
 * requestCounter value before sending its request and passes it to its success callback. Because
 * of this, a file keeps its request order whatever order the responses arrive in. Downloads go
 * through downloadAudio and FileSaveTask, and onFileSaved passes a saved path and its index on to
 * addAudioEntry. The dialog compares the list size with requestCounter to know when all files are
 * in, and calls deleteTtsCache when it is dismissed.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.TarsCommandObserver;
import app.tars.bridge.TarsDataObserver;
import app.tars.bridge.TarsIndexedObserver;
import app.tars.bridge.TarsTtsPreviewObserver;
import app.tars.bridge.TarsTemplateVoiceObserver;
import app.tars.bridge.TarsLoadRunnable;
import app.tars.bridge.TarsProgressCallback;
import app.tars.bridge.TarsRefreshRunnable;
import app.tars.bridge.TarsResultCallback;
import app.tars.bridge.TarsResultListener;
import app.tars.bridge.TarsSetupResultBinder;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.MutableLiveData;
import com.evdeto.vas.model.remote.api.tars.GetGreetingFile;
import com.evdeto.vas.model.remote.api.tars.GetGreetingTemplateVoiceActor;
import com.evdeto.vas.model.remote.api.tars.GetTtsPreview;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.api.tars.PostMenuPreviewApi;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.util.FileSaveTask;

import okhttp3.ResponseBody;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.ui.BaseViewModel;

public class TtsPreviewViewModel extends BaseViewModel {

    /**
     * Pairs a cached audio file path with the request index it was issued under.
     */
    public class TtsFileEntry implements Comparable<TtsFileEntry> {
        int index;
        String filePath;

        public TtsFileEntry(int index, String filePath) {
            this.index = index;
            this.filePath = filePath;
        }

        @Override
        public int compareTo(TtsFileEntry otherEntry) {
            // Orders entries by ascending index, so entries 2, 0, 1 sort to 0, 1, 2.
            return index > otherEntry.index ? 1 : -1;
        }
    }

    /**
     * Serves as both the next index to hand out and the number of entries the preview waits for.
     * It only grows, by one per request or local file.
     */
    public int requestCounter = 0;

    private Context context;

    public final MutableLiveData<List<TtsFileEntry>> entries = new MutableLiveData<>();

    /**
     * Running sum, in milliseconds, of the durations of every added file.
     */
    public Long totalDuration = 0L;

    public void setContext(Context context) {
        this.context = context;
    }

    private File createTempAudioFile(Context context) throws IOException {
        File cacheFolder = getTtsCacheDir(context);
        // Creates the folder on first use, so createTempFile has a directory to write into.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }

        // Each call yields a new, uniquely named tts_all_ .wav file, so separate downloads never
        // share a file.
        return File.createTempFile("tts_all_", ".wav", cacheFolder);
    }

    private File getTtsCacheDir(Context context) {
        return new File(context.getCacheDir(), "tts");
    }

    private long getAudioDurationMs(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);

            // The duration metadata is a millisecond count held as text. A file without it yields
            // null, and parseLong then throws NumberFormatException.
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                // The retriever is released in finally, so it is freed whether or not parsing
                // succeeds.
                mmr.release();
            } catch (Exception ignored) {
                // Nothing more to free once release itself fails.
            }
        }
    }

    public void deleteTtsCache(Context context) {
        File cacheDir = getTtsCacheDir(context);
        if (cacheDir.exists()) {
            // A directory can only be removed once its files are gone
            File[] cachedFiles = cacheDir.listFiles();
            // listFiles returns null when the directory cannot be read, and then only the
            // directory delete is attempted.
            if (cachedFiles != null) {
                for (File cachedFile : cachedFiles) {
                    cachedFile.delete();
                }
            }
            cacheDir.delete();
        }
    }

    public void loadArsGreeting(String arsId, int greetingId) {
        // The index is taken before the request is built, so it follows the order in which
        // loadGreetings issues its calls.
        int index = requestCounter++;
        GetGreetingFile request = TarsRequestFactory.createGetGreetingFile(arsId, greetingId);
        request.withAccessTokenErrorListener(this).setSuccessHandler(new TarsResultCallback(this, index)).setFailureHandler(new TarsSetupResultBinder(this)).addAfterHandler(new TarsLoadRunnable(this)).execute();
    }

    public void loadCategoryTemplate(int categoryId, int templateId) {
        int index = requestCounter++;
        GetGreetingTemplateVoiceActor request = TarsRequestFactory.createGetGreetingTemplateVoiceActor(categoryId, templateId);
        request.withAccessTokenErrorListener(this).setSuccessHandler(new TarsTemplateVoiceObserver(this, index)).setFailureHandler(new TarsResultListener(this)).addAfterHandler(new TarsRefreshRunnable(this)).execute();
    }

    public void loadGreetingList(Context context, String key, List<MenuUploadRequest> templates) {
        // The context is stored so downloadAudio can reach the cache directory when the response
        // arrives.
        this.context = context;

        int index = requestCounter++;
        PostMenuPreviewApi request = TarsRequestFactory.createPostMenuPreviewApi(key, templates);

        request.withAccessTokenErrorListener(this).setSuccessHandler(new TarsIndexedObserver(this, index)).setFailureHandler(new TarsCommandObserver(this)).execute();
    }

    public void loadGreetingAudio(Context context, String key, String text) {
        this.context = context;

        int index = requestCounter++;
        GetTtsPreview request = TarsRequestFactory.createGetTtsPreview(text, key);
        request.withAccessTokenErrorListener(this).setSuccessHandler(new TarsTtsPreviewObserver(this, index)).setFailureHandler(new TarsDataObserver(this)).execute();
    }

    private void onPrimaryAudioReady(int index, ResponseBody res) {
        downloadAudio(res, index);
    }

    private void logTtsDownloadError(ResponseBody err) {

        // Only a warning is logged; the error body is not read.
        Logger.logWarning(logTag, "!! TTS 오디오 파일 다운로드 실패");
    }

    private void onSecondaryAudioReady(int index, ResponseBody res) {
        downloadAudio(res, index);
    }

    private void logRecordingError(ResponseBody err) {

        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 성우 녹음 음원 듣기");
    }

    private void onTertiaryAudioReady(int index, ResponseBody res) {
        downloadAudio(res, index);
    }

    private void logTtsDownloadErrorAlt(ResponseBody err) {

        Logger.logWarning(logTag, "!! TTS 오디오 파일 다운로드 실패");
    }

    private void onQuaternaryAudioReady(int index, ResponseBody res) {
        downloadAudio(res, index);
    }

    private void logInsuranceFileError(ResponseBody err) {

        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 파일 듣기");
    }

    private void onTtsFileReady(int index, String filePath) {
        addAudioEntry(filePath, index);
    }

    /**
     * Creating the temporary file can fail with IOException. That failure is only logged, so no
     * entry is added for this index.
     */
    private void downloadAudio(ResponseBody res, int index) {
        try {
            File audioFile = createTempAudioFile(context);

            // The save runs as a task, and the index travels in its callback, so the saved path
            // keeps its request order.
            FileSaveTask fileSaveTask = new FileSaveTask(res, audioFile.getPath(), new TarsProgressCallback(this, index));
            fileSaveTask.execute();

            Logger.logDebug("createAudioCacheFile : " + audioFile);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    private void clearLoadingState() {

        loadingState.setValue(false);
    }

    private void clearLoadingFlag() {
        loadingState.setValue(Boolean.FALSE);
    }

    private void addAudioEntry(String filePath, int index) {
        // A null path adds nothing, which leaves requestCounter ahead of the entry count.
        if (filePath == null) {
            return;
        }

        // The duration is read before the entry is added, so an exception here leaves the list
        // unchanged.
        totalDuration += getAudioDurationMs(filePath);

        List<TtsFileEntry> records = this.entries.getValue();
        if (records == null) {
            // The first entry creates the list; later entries are appended to that same list
            // object.
            records = new ArrayList<>();
        }

        records.add(new TtsFileEntry(index, filePath));
        // setValue must run on the main thread. It notifies observers, such as the preview dialog,
        // with the whole list each time.
        this.entries.setValue(records);
    }

    public void addAudioEntryAuto(String filePath) {
        // Local files take their index synchronously, in the same sequence as the network requests
        // issued around them.
        int index = requestCounter++;
        addAudioEntry(filePath, index);
    }

    // Bridges for the callback classes of this screen.
    public static void onFileSaved(TtsPreviewViewModel owner, int a0, String a1) {
        // Receives a saved file's index and path and adds them as an entry.
        owner.onTtsFileReady(a0, a1);
    }

    public static void onResult(TtsPreviewViewModel owner, ResponseBody err) {
        owner.logRecordingError(err);
    }

    public static void onSetupResult(TtsPreviewViewModel owner, ResponseBody err) {
        owner.logInsuranceFileError(err);
    }

    public static void onCommandResult(TtsPreviewViewModel owner, ResponseBody err) {
        owner.logTtsDownloadError(err);
    }

    public static void onDataResult(TtsPreviewViewModel owner, ResponseBody err) {
        owner.logTtsDownloadErrorAlt(err);
    }

    public static void onIndexedResult(TtsPreviewViewModel owner, int index, ResponseBody res) {
        owner.onPrimaryAudioReady(index, res);
    }

    public static void onIndexedUpdate(TtsPreviewViewModel owner, int index, ResponseBody res) {
        owner.onSecondaryAudioReady(index, res);
    }

    public static void onIndexedFinish(TtsPreviewViewModel owner, int index, ResponseBody res) {
        owner.onTertiaryAudioReady(index, res);
    }

    public static void onPreviewResult(TtsPreviewViewModel owner, int index, ResponseBody res) {
        owner.onQuaternaryAudioReady(index, res);
    }

    public static void runLoad(TtsPreviewViewModel owner) {
        owner.clearLoadingState();
    }

    public static void runRefresh(TtsPreviewViewModel owner) {
        owner.clearLoadingFlag();
    }
}
