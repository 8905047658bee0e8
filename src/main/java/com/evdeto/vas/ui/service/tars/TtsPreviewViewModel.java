package com.evdeto.vas.ui.service.tars;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.u_2;

import com.evdeto.vas.model.remote.api.tars.GetGreetingFile;
import com.evdeto.vas.model.remote.api.tars.GetGreetingTemplateVoiceActor;
import com.evdeto.vas.model.remote.api.tars.GetTtsPreview;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.api.tars.PostMenuPreviewApi;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.util.FileSaveTask;

import db.l0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.ui.BaseViewModel;

/**
 * Downloads greeting audio from several endpoints into temp files under cache/tts and publishes
 * them as indexed entries.
 */
public class TtsPreviewViewModel extends BaseViewModel {

    public class TtsFileEntry implements Comparable<TtsFileEntry> {
        int index;
        String filePath;

        public TtsFileEntry(int index, String filePath) {
            this.index = index;
            this.filePath = filePath;
        }

        @Override
        public int compareTo(TtsFileEntry otherEntry) {
            // Never returns 0. Indexes come from requestCounter and are unique, so two different
            // entries never tie.
            return index > otherEntry.index ? 1 : -1;
        }
    }

    /**
     * Counts the entries expected. Each request takes the current value as its index and then
     * increments it, so three requests get indexes 0, 1 and 2.
     */
    public int requestCounter = 0;

    private Context context;

    public final u_2<List<TtsFileEntry>> entries = new u_2<>();

    /**
     * Running sum in milliseconds over every added file. Nothing here resets it.
     */
    public Long totalDuration = 0L;

    public void setContext(Context context) {
        this.context = context;
    }

    private File createTempAudioFile(Context context) throws IOException {
        File cacheFolder = getTtsCacheDir(context);
        if (!cacheFolder.exists()) {
            // mkdir creates only the last level; the app cache directory itself must already
            // exist.
            cacheFolder.mkdir();
        }

        // Each call gets a distinct file name, so concurrent downloads never overwrite each other.
        return File.createTempFile("tts_all_", ".wav", cacheFolder);
    }

    private File getTtsCacheDir(Context context) {
        return new File(context.getCacheDir(), "tts");
    }

    private long getAudioDurationMs(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);

        // Long.parseLong throws NumberFormatException when the file carries no duration metadata.
        return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    public void deleteTtsCache(Context context) {
        File cacheDir = getTtsCacheDir(context);
        if (cacheDir.exists()) {
            // A directory can only be removed once its files are gone
            File[] cachedFiles = cacheDir.listFiles();
            if (cachedFiles != null) {
                for (File cachedFile : cachedFiles) {
                    cachedFile.delete();
                }
            }
            cacheDir.delete();
        }
    }

    public void loadArsGreeting(String arsId, int greetingId) {
        // The index is fixed when the request is sent, not when it completes, so order follows
        // call order.
        int index = requestCounter++;
        GetGreetingFile request = TarsRequestFactory.createGetGreetingFile(arsId, greetingId);
        // Only this request and the template request clear the loading flag after finishing.
        request.withAccessTokenErrorListener(this).setSuccessHandler(res -> onQuaternaryAudioReady(index, res)).setFailureHandler(err -> logInsuranceFileError(err)).addAfterHandler(() -> clearLoadingState()).execute();
    }

    public void loadCategoryTemplate(int categoryId, int templateId) {
        int index = requestCounter++;
        GetGreetingTemplateVoiceActor request = TarsRequestFactory.createGetGreetingTemplateVoiceActor(categoryId, templateId);
        request.withAccessTokenErrorListener(this).setSuccessHandler(res -> onTertiaryAudioReady(index, res)).setFailureHandler(err -> logRecordingError(err)).addAfterHandler(() -> clearLoadingFlag()).execute();
    }

    public void loadGreetingList(Context context, String key, List<MenuUploadRequest> templates) {
        // Stored because downloadAudio needs it later to reach the cache folder.
        this.context = context;

        int index = requestCounter++;
        PostMenuPreviewApi request = TarsRequestFactory.createPostMenuPreview(key, templates);

        request.withAccessTokenErrorListener(this).setSuccessHandler(res -> onPrimaryAudioReady(index, res)).setFailureHandler(err -> logTtsDownloadError(err)).execute();
    }

    public void loadGreetingAudio(Context context, String key, String text) {
        this.context = context;

        int index = requestCounter++;
        GetTtsPreview request = TarsRequestFactory.createGetTtsPreview(text, key);
        request.withAccessTokenErrorListener(this).setSuccessHandler(res -> onSecondaryAudioReady(index, res)).setFailureHandler(err -> logTtsDownloadErrorAlt(err)).execute();
    }

    private void onPrimaryAudioReady(int index, l0_2 res) {
        downloadAudio(res, index);
    }

    private void logTtsDownloadError(l0_2 err) {

        Logger.logWarning(logTag, "!! TTS 오디오 파일 다운로드 실패");
    }

    private void onSecondaryAudioReady(int index, l0_2 res) {
        downloadAudio(res, index);
    }

    private void logRecordingError(l0_2 err) {

        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 성우 녹음 음원 듣기");
    }

    private void onTertiaryAudioReady(int index, l0_2 res) {
        downloadAudio(res, index);
    }

    private void logTtsDownloadErrorAlt(l0_2 err) {

        Logger.logWarning(logTag, "!! TTS 오디오 파일 다운로드 실패");
    }

    private void onQuaternaryAudioReady(int index, l0_2 res) {
        downloadAudio(res, index);
    }

    private void logInsuranceFileError(l0_2 err) {

        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 파일 듣기");
    }

    private void onTtsFileReady(int index, String filePath) {
        addAudioEntry(filePath, index);
    }

    /**
     * The entry appears only after the save calls back. If the temp file cannot be created, no
     * entry is ever added for this index.
     */
    private void downloadAudio(l0_2 res, int index) {
        try {
            File audioFile = createTempAudioFile(context);

            FileSaveTask fileSaveTask = new FileSaveTask(res, audioFile.getPath(), path -> onTtsFileReady(index, path));
            fileSaveTask.execute();

            Logger.logDebug("createAudioCacheFile : " + audioFile);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    private void clearLoadingState() {

        loading.o(false);
    }

    private void clearLoadingFlag() {
        loading.o(Boolean.FALSE);
    }

    private void addAudioEntry(String filePath, int index) {
        // A null path adds no entry, so collectPaths keeps waiting for the full count.
        if (filePath == null) {
            return;
        }

        // The duration is added before the entry is published, so observers see the updated total.
        totalDuration += getAudioDurationMs(filePath);

        // Appends to the list entries already holds and sets it again, so observers run once per
        // added file.
        List<TtsFileEntry> records = this.entries.e();
        if (records == null) {
            records = new ArrayList<>();
        }

        records.add(new TtsFileEntry(index, filePath));
        this.entries.o(records);
    }

    public void addAudioEntryAuto(String filePath) {
        // For audio already on disk, an index is claimed the same way a request would claim one,
        // and the file is added immediately.
        int index = requestCounter++;
        addAudioEntry(filePath, index);
    }
}
