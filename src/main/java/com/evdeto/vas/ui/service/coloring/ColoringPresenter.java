/*
 * Loads the coloring-service song config and plays a short pre-listen clip of it on demand.
 * loadConfig sends the config request, and onConfig records songIndex and pushes the config to the
 * view. startPreListen replays a clip already saved at localPath, or runs an Rx chain in which
 * PublishSubjects turn the callback-style URL and download requests into events. Playback uses the
 * single MediaPlayer in player, and ProgressTicker refreshes the view every 200 ms. onCompletion,
 * detachView and the fragment's pause all call stopPlayback, which releases the player and cancels
 * any pending chain.
 */
package com.evdeto.vas.ui.service.coloring;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;

import app.coloring.AfterConfigRunnable;
import app.coloring.BeforeConfigRunnable;
import app.coloring.BeforeFetchRunnable;
import app.coloring.ColoringHandlerCallback;
import app.coloring.ConfigErrorConsumer;
import app.coloring.ConfigSuccessConsumer;
import app.coloring.DownloadErrorConsumer;
import app.coloring.DownloadSuccessConsumer;
import app.coloring.ErrorLogger;
import app.coloring.PlaybackCompleteListener;
import app.coloring.PreListenCompleteConsumer;
import app.coloring.PreListenErrorConsumer;
import app.coloring.PreListenNextConsumer;
import app.coloring.PreListenResultConsumer;
import app.coloring.PreListenSuccessConsumer;
import app.download.DownloadFactory;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import com.evdeto.vas.model.remote.api.coloring.ColoringRequestFactory;
import com.evdeto.vas.model.remote.dto.ColoringConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PreListenUrlDto;
import com.evdeto.vas.util.StreamSaver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

public class ColoringPresenter extends BasePresenter<ColoringView> {
    /**
     * Null whenever nothing is loaded. Package-visible so that ProgressTicker can read it and stop
     * rescheduling once it is null.
     */
    MediaPlayer player;

    /**
     * Set only by onConfig. It stays null until a config arrives, which onAfterFetch tests, and it
     * also names the cached clip file.
     */
    private String songIndex = null;
    /**
     * Path of the last saved clip; checkLocalFile allows reuse only while this file still exists.
     */
    private String localPath;

    private final File cacheDir;
    private final Context context;

    /**
     * A single instance that is reposted on every tick, so the loop always schedules the same
     * Runnable.
     */
    private final Runnable progressTicker = new ProgressTicker(this);

    final WeakCallbackHandler handler = new WeakCallbackHandler(ColoringHandlerCallback.INSTANCE);
    /**
     * Null until the first resetSubscriptions; holds the pre-listen chain so that stopPlayback can
     * cancel it.
     */
    private CompositeDisposable subscriptions;

    public ColoringPresenter(Context context) {
        this.context = context;
        this.cacheDir = context.getCacheDir();
    }

    public void loadError(CommonResultDto result) {
        Logger.logWarning(TAG, "! 컬러링 정보 로딩 실패:" + result.message);
    }

    public void notifyBeforeFetch() {
        invokeView(ShowLoadingTextAction.INSTANCE);
    }

    public void loadConfig() {
        ColoringRequestFactory.createColoringConfig()
            .withAccessTokenErrorListener(this)
            .setSuccessHandler(new ConfigSuccessConsumer(this))
            .setFailureHandler(new ConfigErrorConsumer(this))
            .addBeforeHandler(new BeforeConfigRunnable(this))
            .addAfterHandler(new AfterConfigRunnable(this))
            .execute();
    }

    public void onConfig(CommonResultDto result) {
        // A null result or null data is ignored, and earlier state and the view stay as they were.
        if (result != null && result.data != null) {
            ColoringConfigDto config = (ColoringConfigDto) result.data;
            songIndex = config.songIndex;
            // Forget the clip cached for the previous config, so the next preview fetches audio
            // for this songIndex.
            localPath = null;
            invokeView(new ColoringConfigAction(config));
        }
    }

    static void deliverConfig(ColoringConfigDto config, ColoringView view) {
        view.showConfig(config);
    }

    public void onAfterFetch() {
        // The screen is cleared only while no config has ever set songIndex; once one has arrived,
        // later fetches leave the screen as it is.
        if (songIndex == null) {
            invokeView(DismissLoadingAction.INSTANCE);
        }
    }

    static void dispatchHide(ColoringView view) {
        view.clearScreen();
    }

    public void updateView() {
        invokeView(ReloadStateAction.INSTANCE);
    }

    static void reloadState(ColoringView view) {
        view.reloadState();
    }

    static void showLoadingText(ColoringView view) {
        view.showLoadingText();
    }

    static void resetMax(ColoringView view) {
        view.setMax(0);
    }

    public void openWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.ringtone.example/index.jsp?chid=10"));
        context.startActivity(intent);
    }

    private boolean checkLocalFile() {
        // A path whose file has since been deleted counts as absent, so the clip is downloaded
        // again.
        return localPath != null && new File(localPath).exists();
    }

    public void startPreListen() {
        if (checkLocalFile()) {
            play(localPath);
        } else {
            // Creates the container on first use and cancels any chain still running from an
            // earlier tap.
            resetSubscriptions();
            // Fetch the pre-listen URL, download the audio, cache it, then play it.
            subscriptions.add(
                getPreListenUrl()
                    .flatMap(new PreListenNextConsumer(this))
                    .flatMap(new PreListenCompleteConsumer(this))
                    .subscribe(new PreListenResultConsumer(this), ErrorLogger.INSTANCE));
        }
    }

    private Observable<String> getPreListenUrl() {
        // Bridges the callback request into an Observable: success emits the URL with onNext, and
        // failure ends the stream with onError.
        PublishSubject result = PublishSubject.create();
        ColoringRequestFactory.createPreListenUrl(songIndex)
            .withAccessTokenErrorListener(this)
            .addBeforeHandler(new BeforeFetchRunnable(this))
            .setSuccessHandler(new PreListenSuccessConsumer(result))
            .setFailureHandler(new PreListenErrorConsumer(result))
            .execute();
        return result;
    }

    public static void onPreListenUrl(PublishSubject subject, CommonResultDto result) {
        // Assumes result.data is a PreListenUrlDto; any other type throws ClassCastException here.
        subject.onNext(((PreListenUrlDto) result.data).preListenUrl);
    }

    public static void onPreListenUrlError(PublishSubject subject, CommonResultDto result) {
        subject.onError(new RuntimeException(result.message));
    }

    public void playLocal(String path) {
        // The saved path is stored before playing, so a later startPreListen replays it without
        // downloading.
        localPath = path;
        invokeView(new PlayPathAction(this, path));
    }

    void playFromPath(String path, ColoringView view) {
        play(path);
    }

    private void play(String path) {
        try {
            // Stopping first releases any earlier player, so only one MediaPlayer is live. It also
            // shows the preview button, and startPlayback then switches it back to stop.
            stopPlayback();
            preparePlayer(path);
            startPlayback();
        } catch (IOException e) {
            // Only IOException is caught here; the unchecked exceptions that preparePlayer
            // declares still reach the caller.
            Logger.logException(e);
        }
    }

    public Observable<ResponseBody> downloadPreListen(String url) {
        // Same bridge as getPreListenUrl: the response body goes out through onNext, and a failure
        // becomes onError with a fixed message.
        PublishSubject result = PublishSubject.create();
        DownloadFactory.create(url).setListeners(this)
            .setSuccessHandler(new DownloadSuccessConsumer(result))
            .setFailureHandler(new DownloadErrorConsumer(result))
            .execute();
        return result;
    }

    public static void onDownloadSuccess(PublishSubject subject, ResponseBody body) {
        subject.onNext(body);
    }

    public static void downloadError(PublishSubject subject, ResponseBody body) {
        subject.onError(new RuntimeException("오디오 파일 다운로드 실패"));
    }

    public ObservableSource<String> saveFile(ResponseBody body) throws Exception {
        return StreamSaver.saveStreamAsync(body.byteStream(), localFilePath());
    }

    private String localFilePath() {
        // With songIndex "123" and cache dir /data/cache this gives /data/cache/123.wav; a null
        // songIndex gives null.wav.
        return cacheDir.getPath() + "/" + songIndex + ".wav";
    }

    private void preparePlayer(String path) throws IllegalArgumentException,
        SecurityException, IllegalStateException, IOException {
        player = new MediaPlayer();
        player.reset();
        player.setDataSource(path);
        // prepare() is synchronous, so the calling thread blocks until the source is ready; the
        // completion listener is attached afterwards.
        player.prepare();
        player.setOnCompletionListener(new PlaybackCompleteListener(this));
    }

    public void onCompletion(MediaPlayer mp) {
        // Ending playback sets player to null, which ends the ProgressTicker loop at its next run.
        stopPlayback();
    }

    private void startPlayback() {
        invokeView(ShowStopButtonAction.INSTANCE);

        player.start();
        // The first tick runs 200 ms after start. ResetMaxAction then sets the ring's max to 0
        // until that tick posts the real duration.
        handler.postDelayed(progressTicker, 200L);
        invokeView(ResetMaxAction.INSTANCE);
    }

    // Handler callback; messages are left unhandled.
    public static boolean handleMessage(Message msg) {
        return false;
    }

    public void stopPlayback() {
        invokeView(ShowPreviewButtonAction.INSTANCE);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        // Also disposes a download or save still running, so its result never reaches the
        // subscriber that would play it.
        resetSubscriptions();
    }

    private void resetSubscriptions() {
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }

        // A disposed CompositeDisposable disposes anything later added to it at once, so a new one
        // is created for the next chain.
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Releases the player and cancels pending work once the view is detached, so no audio
        // keeps going.
        stopPlayback();
    }
}
