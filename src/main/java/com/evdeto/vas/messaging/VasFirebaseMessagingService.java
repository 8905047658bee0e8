/*
 * Turns incoming push messages into notifications and sends refreshed push tokens to the server.
 * onMessageReceived copies the title and body into a Data object and parses the extra field with
 * Gson. If extra names an image, a Handler on the main looper runs ImageLoadRunnable, which calls
 * back through dispatchImageLoad into loadImage. In that case the notification is posted only once
 * Glide delivers the bitmap; otherwise showNotification runs at once with no image. onNewToken
 * uploads the token only while an account is logged in.
 */
package com.evdeto.vas.messaging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import app.util.DimensionUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NotificationHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.ui.intro.IntroActivity;

import app.prefs.AccountPreferences;

import apicall.AccessTokenErrorListener;
import apicall.OAuthApiCall;

import java.util.Map;

public class VasFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM";

    /**
     * Push payload built in onMessageReceived. The title falls back to the app name, while body
     * and extra may stay null.
     */
    static class Data {
        public String title;
        public String body;
        public Extra extra;

        private Data() {}

        @Override
        public String toString() {
            return "Data{" +
                    "title=" + title +
                    ", body=" + body +
                    ", extra=" + extra +
                    '}';
        }
    }

    /**
     * Shape of the extra JSON field as Gson maps it. url becomes the target opened on tap, and
     * image is the address of the picture to load.
     */
    private static class Extra {
        public String url;
        public String image;

        @Override
        public String toString() {
            return "Extra{" +
                    "url=" + url +
                    ", image=" + image +
                    '}';
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.logError(TAG, ">> Message received");

        Map<String, String> data = remoteMessage.getData();
        // Returns early on a missing data map, before any of the get calls below run.
        if (data == null) {
            Logger.logWarning(TAG, " !! 널 데이터");
            return;
        }

        Data pushData = new Data();
        pushData.title = data.get("title");
        pushData.body = data.get("body");
        // Gson returns null when extra is absent, so extra stays null and the plain path is taken.
        // Malformed JSON throws JsonSyntaxException out of this method.
        pushData.extra = new Gson().fromJson(data.get("extra"), Extra.class);

        Logger.logDebug(TAG, " ## title: "+data.get("title"));
        Logger.logDebug(TAG, " ## body: "+data.get("body"));
        Logger.logDebug(TAG, " ## extra: "+data.get("extra"));
        Logger.logDebug(TAG, " ## "+pushData);

        // A missing title is replaced by the app name. A null body is passed on unchanged.
        if (pushData.title == null) {
            pushData.title = getString(R.string.app_name);
        }

        // Only a non-empty image address takes the asynchronous path. For example, extra
        // {"url":"..."} with no image shows the notification at once without a picture.
        if (pushData.extra != null && !TextUtils.isEmpty(pushData.extra.image)) {
            enqueueImageLoad(pushData);
        } else {
            showNotification(pushData, null);
        }
    }

    private void enqueueImageLoad(Data pushData) {
        Logger.logDebug(TAG, "<< enqueue image loading: "+pushData.extra.image);
        // Size limit for the bitmap, computed here and carried by the runnable into loadImage.
        int maxSize = DimensionUtils.getNotificationImageSize(getApplicationContext());

        // onMessageReceived runs on a background thread, so the load is posted to the main looper
        // and Glide is started from there.
        Handler handler = new Handler(getMainLooper());
        handler.post(new ImageLoadRunnable(this, pushData, maxSize));
    }

    /**
     * Static bridge that lets ImageLoadRunnable reach the private loadImage. self is the service
     * that enqueued the load.
     */
    public static void dispatchImageLoad(final VasFirebaseMessagingService self, final Data pushData, int maxSize) {
        self.loadImage(pushData, maxSize);
    }

    private void loadImage(final Data pushData, int maxSize) {
        Context context = getApplicationContext();
        // Uri.decode undoes percent-encoding before the address is handed to ImageLoader, so %20
        // becomes a space.
        String imageUrl = Uri.decode(pushData.extra.image);
        ImageLoader.loadBitmap(context, imageUrl, maxSize,
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Logger.logWarning(TAG, " !! 이미지 로딩 실패");
                        // Returning false leaves Glide's normal failure handling in place. Only
                        // this warning is logged, and no notification is posted for the message.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // The notification appears only here, once the bitmap has arrived.
                        // Returning false lets Glide still deliver the bitmap to its target.
                        showNotification(pushData, resource);
                        return false;
                    }
                });
    }

    /**
     * Builds the tap intent and posts the notification. image is null for pushes without a
     * picture.
     */
    private void showNotification(Data data, Bitmap image) {
        Context context = getApplicationContext();
        String title = data.title;
        String content = data.body;
        final Extra extra = data.extra;
        final String targetUrl = (extra == null) ? null : extra.url;

        Intent intent;
        // A non-empty url opens as ACTION_VIEW in whatever app handles it. Otherwise the tap
        // starts IntroActivity.
        if (!TextUtils.isEmpty(targetUrl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        } else {
            intent = new Intent(context, IntroActivity.class);
        }
        // NEW_TASK is needed because the intent starts from the application context rather than an
        // activity. CLEAR_TASK clears the existing task so the target starts on a fresh stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Marks the launch with from=push for the screen that receives it.
        intent.putExtra("from", "push");

        // 노티 알림 보여주기
        NotificationHelper.showPushNotification(context, intent, title, content, targetUrl, image);
    }

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        Logger.logError(TAG, ">> Push 토큰 업데이트");

        // 로그인 상태일 때만 업데이트
        if (AccountPreferences.isLoggedIn()) {
            MemberRequestFactory.createPutPushToken(token)
                    .withAccessTokenErrorListener(new AccessTokenErrorListener() {
                        @Override
                        public void onNetworkError() {
                            Logger.logDebug("! onNetworkError");
                        }

                        @Override
                        public void onTimeOut() {
                            Logger.logDebug("! onTimeOut");
                        }

                        @Override
                        public void onAccessTokenError(OAuthApiCall caller) {
                            Logger.logDebug("! onAccessTokenError");
                        }

                        @Override
                        public void onUpdateRequired() {
                            Logger.logDebug("! onUpdateRequired");
                        }

                        @Override
                        public void onServerError(int errorCode) {
                            Logger.logDebug("! onServerError: "+errorCode);
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.logException(t);
                        }
                    }).execute();
        }
    }
}
