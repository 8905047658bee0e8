/*
 * Fetches a voice mail for a history entry and passes it on to the view. requestVoiceMail chooses
 * between a lite request and a full request, each with its own success and failure handler
 * objects, and the static methods at the end expose the private steps to those handlers.
 * downloadVoiceFile writes a response body with FileSaveTask to a temporary .wav file in the app
 * cache's voicemail folder. notifyPlayingTime hands a path to the view's onResult, and
 * deleteCachedVoice empties and removes the folder.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.ralvarel.listeners.RalvaRelDownloadCallback;
import app.ralvarel.listeners.RalvaRelFileFailureCallback;
import app.ralvarel.listeners.RalvaRelLoadFailureCallback;
import app.ralvarel.listeners.RalvaRelModelCallback;
import app.ralvarel.listeners.RalvaRelStreamPlayCallback;
import app.ralvarel.listeners.RalvaRelStringCallback;
import app.ralvarel.listeners.RalvaRelTokenModelCallback;
import android.content.Context;

import com.evdeto.vas.model.remote.api.tars.GetLiteVoiceMail;
import com.evdeto.vas.model.remote.api.tars.GetVoiceMail;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryDto;
import com.evdeto.vas.util.FileSaveTask;

import okhttp3.ResponseBody;
import app.ralvarel.listeners.RalvaRelStringResultListener;
import app.mvp.BasePresenter;
import app.util.Logger;

import java.io.File;
import java.io.IOException;

public class VoiceMailPresenter extends BasePresenter<RalvaRelStringResultListener> {

    /**
     * Deletes each file in the cache folder, then the folder itself; delete results are ignored,
     * and a nested folder would remain because File.delete removes only empty folders.
     */
    public void deleteCachedVoice(Context context) {
        File cacheDir = getVoiceCacheDir(context);
        if(cacheDir.exists()) {
            // The directory can only be removed once it is empty
            File[] files = cacheDir.listFiles();
            // listFiles returns null on an I/O error; the folder delete then fails because the
            // files are still there.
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

    public void requestVoiceMail(boolean autoPlay, TarsHistoryDto history) {
        // autoPlay picks the lite request with file-download handlers; otherwise the full request
        // with stream-play handlers is used. Both send mailId as text, so 42 becomes "42".
        if(autoPlay) {
            GetLiteVoiceMail requestApi = TarsRequestFactory.createGetLiteVoiceMail(
                    history.useHistoryId,
                    String.valueOf(history.mailId)
            ).withAccessTokenErrorListener(this);
            requestApi.setSuccessHandler(new RalvaRelModelCallback(this))
                    .setFailureHandler(new RalvaRelFileFailureCallback(this))
                    .execute();
        } else {
            GetVoiceMail requestApi = TarsRequestFactory.createGetVoiceMail(
                    history.useHistoryId,
                    String.valueOf(history.mailId)
            ).withAccessTokenErrorListener(this);
            requestApi.setSuccessHandler(new RalvaRelStreamPlayCallback(this))
                    .setFailureHandler(new RalvaRelLoadFailureCallback(this))
                    .execute();
        }
    }

    private void requestPlayback(String path) {
        // Hands the view a callback object that carries the path.
        invokeView(new RalvaRelTokenModelCallback(path));
    }

    private void logFileDownloadFailure(ResponseBody model) {
        Logger.logWarning(TAG, "!! TTS 오디오 파일 다운로드 실패");
    }

    /**
     * mkdir is enough because the app cache folder above it exists; createTempFile adds a unique
     * part between the voicemail_ prefix and the .wav suffix.
     */
    private File createTempVoiceFile(Context context) throws IOException {
        File dir = getVoiceCacheDir(context);
        if (!dir.exists()) dir.mkdir();
        return File.createTempFile("voicemail_", ".wav", dir);
    }

    /**
     * The view supplies the Context for the cache folder. If the file cannot be created, the error
     * is only logged and nothing is saved.
     */
    private void downloadVoiceFile(ResponseBody model, RalvaRelStringResultListener view) {
        Context context = view.getContext();

        try {
            File wavFile = createTempVoiceFile(context);

            // FileSaveTask writes the body to the temporary path and reports to a string callback
            // built around this presenter.
            FileSaveTask fileSaveTask = new FileSaveTask(model, wavFile.getPath(), new RalvaRelStringCallback(this));
            fileSaveTask.execute();

        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    private static void notifyPlayingTimeInstance(String path, RalvaRelStringResultListener view) {
        view.onResult(path);
    }

    private void startPlayback(ResponseBody model) {
        // Passes the body to the view through a callback object that also holds this presenter.
        invokeView(new RalvaRelDownloadCallback(this, model));
    }

    private void logTtsDownloadFailure(ResponseBody model) {
        Logger.logWarning(TAG, "!! TTS 오디오 파일 다운로드 실패");
    }

    /**
     * The downloaded and streamed playback paths both end in the same startPlayback call.
     */
    private void playDownloadedFile(ResponseBody model) {
        startPlayback(model);
    }

    private void playStreamedFile(ResponseBody model) {
        startPlayback(model);
    }

    // Bridges for the callback classes of this screen.
    public static void downloadVoiceFileStatic(VoiceMailPresenter owner, ResponseBody a0, RalvaRelStringResultListener a1) {
        owner.downloadVoiceFile(a0, a1);
    }

    public static void notifyPlayingTime(String a0, RalvaRelStringResultListener a1) {
        VoiceMailPresenter.notifyPlayingTimeInstance(a0, a1);
    }

    public static void playDownloadedFileStatic(VoiceMailPresenter owner, ResponseBody a0) {
        owner.playDownloadedFile(a0);
    }

    public static void playStreamedFileStatic(VoiceMailPresenter owner, ResponseBody a0) {
        owner.playStreamedFile(a0);
    }

    public static void requestPlaybackStatic(VoiceMailPresenter owner, String a0) {
        owner.requestPlayback(a0);
    }

    public static void failTtsFromFile(VoiceMailPresenter owner, ResponseBody a0) {
        owner.logFileDownloadFailure(a0);
    }

    public static void failTtsLoad(VoiceMailPresenter owner, ResponseBody a0) {
        owner.logTtsDownloadFailure(a0);
    }
}
