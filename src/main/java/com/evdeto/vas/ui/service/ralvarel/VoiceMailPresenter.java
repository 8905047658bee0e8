package com.evdeto.vas.ui.service.ralvarel;

import android.content.Context;

import com.evdeto.vas.model.remote.api.tars.GetLiteVoiceMail;
import com.evdeto.vas.model.remote.api.tars.GetVoiceMail;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryDto;
import com.evdeto.vas.util.FileSaveTask;

import db.ApiResult;

import app.ralvarel.listeners.RalvaRelStringResultListener;
import app.mvp.BasePresenter;
import app.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Fetches a history entry's voice mail, saves it to a temp file in the cache, and returns the file
 * path to the view.
 */
public class VoiceMailPresenter extends BasePresenter<RalvaRelStringResultListener> {

    /**
     * Does nothing if the cache directory does not exist.
     */
    public void deleteCachedVoice(Context context) {
        File cacheDir = getVoiceCacheDir(context);
        if(cacheDir.exists()) {
            // The directory can only be removed once it is empty
            File[] files = cacheDir.listFiles();
            // listFiles returns null on an I/O error. Delete results are ignored, so a file that
            // stays also keeps the directory in place.
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            cacheDir.delete();
        }
    }

    private File getVoiceCacheDir(Context context) {
        return new File(context.getCacheDir(), "voicemail");
    }

    /**
     * autoPlay picks the lite endpoint. Both endpoints take the history id and the mail id as a
     * string, and both success paths save the result to a file.
     */
    public void requestVoiceMail(boolean autoPlay, TarsHistoryDto history) {
        if(autoPlay) {
            GetLiteVoiceMail requestApi = TarsRequestFactory.createGetLiteVoiceMail(
                    history.useHistoryId,
                    String.valueOf(history.mailId)
            ).withAccessTokenErrorListener(this);
            requestApi.setSuccessHandler(this::playDownloadedFile)
                    .setFailureHandler(this::logFileDownloadFailure)
                    .execute();
        } else {
            GetVoiceMail requestApi = TarsRequestFactory.createGetVoiceMail(
                    history.useHistoryId,
                    String.valueOf(history.mailId)
            ).withAccessTokenErrorListener(this);
            requestApi.setSuccessHandler(this::playStreamedFile)
                    .setFailureHandler(this::logTtsDownloadFailure)
                    .execute();
        }
    }

    private void requestPlayback(String path) {
        invokeView(view -> notifyPlayingTimeInstance(path, view));
    }

    private void logFileDownloadFailure(ApiResult model) {
        Logger.logWarning(TAG, "!! TTS 오디오 파일 다운로드 실패");
    }

    private File createTempVoiceFile(Context context) throws IOException {
        File dir = getVoiceCacheDir(context);
        // The mkdir result is ignored. If the directory is still missing, createTempFile throws an
        // IOException, which downloadVoiceFile catches.
        if (!dir.exists()) dir.mkdir();
        // The random name means repeated plays never overwrite each other. All of these files are
        // removed in deleteCachedVoice.
        return File.createTempFile("voicemail_", ".wav", dir);
    }

    private void downloadVoiceFile(ApiResult model, RalvaRelStringResultListener view) {
        Context context = view.getContext();

        try {
            File wavFile = createTempVoiceFile(context);

            FileSaveTask fileSaveTask = new FileSaveTask(model, wavFile.getPath(), this::requestPlayback);
            fileSaveTask.execute();

        } catch (IOException e) {
            // The failure is only logged, so the view never receives onResult and nothing plays.
            Logger.logException(e);
        }
    }

    private static void notifyPlayingTimeInstance(String path, RalvaRelStringResultListener view) {
        view.onResult(path);
    }

    private void startPlayback(ApiResult model) {
        invokeView(view -> downloadVoiceFile(model, view));
    }

    private void logTtsDownloadFailure(ApiResult model) {
        Logger.logWarning(TAG, "!! TTS 오디오 파일 다운로드 실패");
    }

    private void playDownloadedFile(ApiResult model) {
        startPlayback(model);
    }

    private void playStreamedFile(ApiResult model) {
        startPlayback(model);
    }
}
