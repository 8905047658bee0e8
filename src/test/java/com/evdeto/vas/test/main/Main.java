package com.evdeto.vas.test.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.Screens;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the main-screen tests. */
final class Main {
    private Main() {}

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's network answers arrive until the condition holds (at most ~5 s). */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Signs the member in with exactly these services joined. */
    static void loginWith(String... codes) {
        List<String> joined = TestAccount.login().joined;
        joined.clear();
        for (String code : codes) joined.add(code);
    }

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment page(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Draws the window for a while: animations that advance on draw (the drawer) then settle. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
    }

    /** 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The image host the app names is not reachable here: every image URL answers with a PNG. */
    static void serveImages() {
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) {
                                return new LoadData<>(new ObjectKey(url), new DataFetcher<InputStream>() {
                                    @Override public void loadData(Priority p, DataCallback<? super InputStream> cb) {
                                        cb.onDataReady(new ByteArrayInputStream(PNG));
                                    }
                                    @Override public void cleanup() {}
                                    @Override public void cancel() {}
                                    @Override public Class<InputStream> getDataClass() { return InputStream.class; }
                                    @Override public DataSource getDataSource() { return DataSource.LOCAL; }
                                });
                            }
                            @Override public boolean handles(GlideUrl url) { return true; }
                        };
                    }
                    @Override public void teardown() {}
                });
    }

    static List<String> texts(View view) {
        return Screens.visibleTexts(view);
    }

    static List<String> texts(Fragment fragment) {
        return Screens.visibleTexts(fragment.getView());
    }
}
