/*
 * Static wrappers over Glide that load images into views or bitmaps. Each wrapper catches
 * load-setup exceptions and reports them through Logger, so callers never see them. Three methods
 * build a thumbnail-service URL from AppConfig.thumbnailUrl: they URL-encode the source, then
 * append the width and fixed quality, crop, format and key parameters.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageLoader {
    /**
     * Loads a drawable resource scaled with fitCenter.
     */
    public static void loadResource(Context context, int resId, ImageView view) {
        try {
            Glide.with(context).load(resId)
                    .apply(new com.bumptech.glide.request.RequestOptions().fitCenter())
                    .into(view);
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    public static void loadUri(Context context, Uri uri, int placeholder, ImageView imageView) {
        // Null or Uri.EMPTY skips Glide and shows the placeholder at once.
        if (uri == null || Uri.EMPTY.equals(uri)) {
            imageView.setImageResource(placeholder);
            return;
        }

        try {
            // Decodes the image as a bitmap and shows it through a BitmapImageViewTarget, with the
            // placeholder shown meanwhile.
            Glide.with(context)
                    .asBitmap()
                    .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(placeholder))
                    .load(uri)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView));

        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    public static void loadThumbnail(Context context, int width, String url, ImageView view) {
        try {
            // Encodes the whole source URL so it can sit in one query parameter; for example, "a
            // b&c" becomes "a+b%26c". If encoding fails, the raw URL is used.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
        }

        // thumbnailUrl is joined to the path directly, so any separator it needs must already be
        // part of it.
        String realUrl = app.certtype.AppConfig.thumbnailUrl + "thumbnail?url="
                + url
                + "&width=" + width
                + "&quality=91"
                + "&crop=0"
                + "&format=png"
                + "&clientKey=YOUR_CLIENT_KEY";

        try {
            Glide.with(context).load(realUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions().fitCenter())
                    .into(view);
        } catch (Exception e1) {
            Logger.reportError(e1);
        }
    }

    /**
     * Like loadThumbnail, but with no fitCenter option. The listener is told whether the load
     * succeeded or failed.
     */
    public static void loadThumbnailWithListener(Context context, String url, int widthPx, com.bumptech.glide.request.RequestListener<Drawable> listener, ImageView view) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
        }

        String realUrl = app.certtype.AppConfig.thumbnailUrl + "thumbnail?url="
                + url
                + "&width=" + widthPx
                + "&quality=91"
                + "&crop=0"
                + "&format=png"
                + "&clientKey=YOUR_CLIENT_KEY";
        try {
            Glide.with(context).load(realUrl)
                    .listener(listener)
                    .into(view);
        } catch (Exception e1) {
            Logger.reportError(e1);
        }
    }

    /**
     * Has no target view: submit() starts the load, and the result reaches the caller only through
     * the listener.
     */
    public static void loadBitmap(Context context, String url, int widthPx, com.bumptech.glide.request.RequestListener<Bitmap> listener) {
        Logger.logDebug("Glide", ">> Bitmap 이미지 로딩");
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
        }

        String realUrl = app.certtype.AppConfig.thumbnailUrl + "thumbnail?url="
                + url
                + "&width=" + widthPx
                + "&quality=91"
                + "&crop=0"
                + "&format=png"
                + "&clientKey=YOUR_CLIENT_KEY";
        // The full request URL is logged, though only when debug is on.
        Logger.logDebug("Glide", " # url: " + realUrl);
        Logger.logDebug("Glide", " # widthPx: " + widthPx);

        try {
            Glide.with(context)
                    .asBitmap()
                    .load(realUrl)
                    .listener(listener)
                    .submit();
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }
}
