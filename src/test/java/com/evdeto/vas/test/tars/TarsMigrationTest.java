package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;

import app.service.tars.TarsGuideFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsMigrationTest {
    @Test
    public void keepsChosenArsAndDeletesTheOther() {
        VasServer.Member m = Tars.join("NA00005172");
        m.store.put("tars:ars", JsonParser.parseString("[{\"arsId\":\"7\",\"arsName\":\"a\",\"createDate\":0,\"isAutoresponseActive\":\"1\"},"
                + "{\"arsId\":\"8\",\"arsName\":\"b\",\"createDate\":0,\"isAutoresponseActive\":\"0\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsActivity.class)
                .putExtra("naCode", "NA00005172").putExtra("tarsMigration", true);
        TarsActivity a = Robolectric.buildActivity(TarsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.infoRecyclerView);
        Tars.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        a.findViewById(R.id.save_button).performClick(); // nothing chosen: nothing asked
        Tars.idle(100);
        org.junit.Assert.assertNull(ShadowDialog.getLatestDialog());
        Tars.idle(500); // taps within 500 ms count once
        list.getChildAt(1).findViewById(R.id.content_layout).performClick();
        Tars.idle(100);
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the app's dialogs: button2 confirms
        Tars.waitFor(() -> Tars.stored(m, "tars:ars").split("arsId").length == 2);
        String ars = Tars.stored(m, "tars:ars");
        assertTrue(ars, ars.contains("\"arsId\":\"8\"") && ars.contains("\"isAutoresponseActive\":\"1\""));
    }

    @Test
    public void previewsOneArsReadOnly() {
        TarsSettingsTest.seeded();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsActivity.class)
                .putExtra("naCode", "NA00005172").putExtra("tarsMigration", true);
        TarsActivity a = Robolectric.buildActivity(TarsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.infoRecyclerView);
        Tars.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.confirm_button).performClick();
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Hello, I am busy."));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TarsGuideFragment));
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Call me back")); // the dial list
    }
}
