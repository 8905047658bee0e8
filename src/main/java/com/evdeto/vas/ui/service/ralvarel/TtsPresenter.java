/*
 * Fetches preview audio for a text from a remote API and relays the results to the TtsPreviewView
 * through invokeView, saving audio as temporary .wav files under the tts folder of the cache
 * directory. requestVoiceSpeech chooses a voice-specific request, or the lite request when no
 * voice is given, and each request has its own success and failure listeners. The public static
 * methods at the bottom expose the private steps to other classes. clearCache empties and then
 * removes the tts folder.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.content.Context;

import com.evdeto.vas.model.remote.api.tars.GetLiteTTSPreviewApi;
import com.evdeto.vas.model.remote.api.tars.GetTtsPreview;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.util.FileSaveTask;

import okhttp3.ResponseBody;
import java.io.File;
import java.io.IOException;

import listeners.DownloadSuccessListener;
import listeners.EnqueueAudioAction;
import listeners.ShowTextAction;
import listeners.TextSpeechFailureListener;
import listeners.TextSpeechSuccessListener;
import app.ralvarel.listeners.TtsPreviewView;
import listeners.VoiceSpeechFailureListener;
import listeners.VoiceSpeechSuccessListener;

import app.util.Logger;

import app.mvp.BasePresenter;

public class TtsPresenter extends BasePresenter<TtsPreviewView> {

    /**
     * Each call starts a new request; nothing here cancels or merges an earlier one.
     */
    public void requestTextSpeech(String text) {
        GetLiteTTSPreviewApi connection = TarsRequestFactory
                .createGetLiteTTSPreviewApi(text)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TextSpeechSuccessListener(this))
                .setFailureHandler(new TextSpeechFailureListener(this));

        connection.execute();
    }

    public void requestVoiceSpeech(String text, String voiceName) {
        // Only a null voice falls back to the lite request; an empty voice name is sent as it is.
        if (voiceName == null) {
            requestTextSpeech(text);
            return;
        }

        GetTtsPreview connection = TarsRequestFactory
                .createGetTtsPreview(text, voiceName)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new VoiceSpeechSuccessListener(this))
                .setFailureHandler(new VoiceSpeechFailureListener(this));

        connection.execute();
    }

    private static void showTextOn(String text, TtsPreviewView tts) {
        tts.displayText(text);
    }

    /**
     * Wraps the path in a ShowTextAction and hands it to invokeView.
     */
    private void enqueueSpeech(String path) {
        invokeView(new ShowTextAction(path));
    }

    /**
     * Each call makes a new file named tts_ plus generated digits and .wav, so earlier files stay
     * until clearCache removes them.
     */
    private File createTempAudioFile(Context context) throws IOException {
        File cache = this.getCacheDirectory(context);

        // The result of mkdir is not checked; if the folder cannot be made, createTempFile throws
        // IOException, which downloadAudioFile logs.
        if(!cache.exists()) {
            cache.mkdir();
        }

        return File.createTempFile("tts_", ".wav", cache);
    }

    /**
     * Creating and clearing use the same folder, so clearCache finds every file made here.
     */
    private File getCacheDirectory(Context context) {
        return new File(context.getCacheDir(), "tts");
    }

    /**
     * 오디오 결과를 로컬 캐쉬 디렉토리의 임시 파일로 저장한다.
     * @param result 오디오 파일 결과
     * @param view 결과를 표시할 화면
     */
    private void downloadAudioFile(ResponseBody result, TtsPreviewView view) {
        Context context = view.getContext();

        try {
            final File tempAudioFile = this.createTempAudioFile(context);

            // FileSaveTask writes the body to the new file's path and reports completion to a
            // DownloadSuccessListener bound to this presenter.
            FileSaveTask downloader = new FileSaveTask(result, tempAudioFile.getPath(),
                    new DownloadSuccessListener(this));

            downloader.execute();
        } catch(IOException e) {
            // A failure to create the file is only logged, and the view then receives neither
            // audio nor an error.
            Logger.logException(e);
        }
    }

    /**
     * Like onAudioFetched, this sends the response body itself, not a file path, to the view
     * through EnqueueAudioAction.
     */
    private void onAudioCached(ResponseBody result) {
        this.enqueueAudio(result);
    }

    /**
     * Like onAudioFileError, this only logs a warning and tells the view nothing.
     */
    private void onAudioDownloadFailed(ResponseBody result) {
        Logger.logWarning(TAG,"!! TTS 오디오 파일 다운로드 실패");
    }

    private void onAudioFetched(ResponseBody result) {
        this.enqueueAudio(result);
    }

    private void onAudioFileError(ResponseBody result) {
        Logger.logWarning(TAG,"!! TTS 오디오 파일 다운로드 실패");
    }

    private void enqueueAudio(ResponseBody result) {
        invokeView(new EnqueueAudioAction(this, result));
    }

    /**
     * Files are deleted first because File.delete cannot remove a folder that still has entries;
     * listFiles returns null on an I/O error, and then only the folder deletion is tried. Only
     * direct entries are deleted, and each delete result is ignored.
     */
    public void clearCache(Context context) {
        // delete TTS audio cache
        File cacheDir = this.getCacheDirectory(context);

        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            cacheDir.delete();
        }
    }

    /**
     * Each static method below forwards to one private method, with the presenter as the first
     * argument.
     */
    public static void showText(String text, TtsPreviewView tts) {
        TtsPresenter.showTextOn(text, tts);
    }


    public static void speakText(TtsPresenter presenter, String text) {
        presenter.enqueueSpeech(text);
    }

    public static void downloadAudio(TtsPresenter presenter, ResponseBody result, TtsPreviewView view) {
        presenter.downloadAudioFile(result, view);
    }

    public static void reportDownloadFailure(TtsPresenter presenter, ResponseBody result) {
        presenter.onAudioDownloadFailed(result);
    }

    public static void cacheAudio(TtsPresenter presenter, ResponseBody result) {
        presenter.onAudioCached(result);
    }

    public static void fetchAudio(TtsPresenter presenter, ResponseBody result) {
        presenter.onAudioFetched(result);
    }

    public static void logDownloadFailureBridge(TtsPresenter presenter, ResponseBody result) {
        presenter.onAudioFileError(result);
    }
}
