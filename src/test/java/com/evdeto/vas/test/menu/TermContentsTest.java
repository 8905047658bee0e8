/*
 * Opens T safe call's terms step with TermAgreementTest's helper, taps the detail link on its
 * single row and builds TermContentsActivity from the intent that tap started. The test checks
 * that the WebView was given the test server's page for TTC07 and NA00004689. It then fetches that
 * URL itself to check that the server answers 200 with an HTML page that has the expected heading.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.dorletix.TermContentsActivity;
import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;
import com.galtanor.vas.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terms text of a service, opened from the terms step of its join. */
@RunWith(RobolectricTestRunner.class)
public class TermContentsTest {

    @Test
    public void termsDetailLoadsTheServedPage() throws Exception {
        TermsSmsActivity terms = TermAgreementTest.termsOfTSafeCall();
        assertTrue(MenuWait.until(() -> terms.findViewById(R.id.recyclerView) != null));
        RecyclerView rows = terms.findViewById(R.id.recyclerView);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 1));
        // The detail link is the terms_detail view inside the row, not the row's check area that
        // agreeing uses.
        rows.getChildAt(0).findViewById(R.id.terms_detail).performClick();
        Intent next = shadowOf(terms).getNextStartedActivity();
        // The intent may be started from the activity or from the application context, so the
        // activity is asked first and the application second.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TermContentsActivity a = Robolectric.buildActivity(TermContentsActivity.class, next).setup().get();
        // Robolectric's WebView shadow records the URL handed to it rather than fetching the page,
        // so only the URL can be checked here.
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(System.getProperty("vas.serverUrl") + "terms/TTC07-NA00004689.html", url);
        // This connects directly to the test server to prove that the URL the screen loads really
        // serves the page.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>T safe call terms</h1>"));
    }
}
