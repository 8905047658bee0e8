package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.service.dorletix.TermContentsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SVC-20: the terms text of a pack service. */
@RunWith(RobolectricTestRunner.class)
public class TermContentsTest {

    static TermContentsActivity open(String url) {
        com.evdeto.vas.TestServer.get();
        TermsInfoDto terms = new TermsInfoDto();
        terms.code = "TTC07";
        terms.title = "Pack terms";
        terms.url = url;
        return Robolectric.buildActivity(TermContentsActivity.class,
                TermContentsActivity.createIntent(RuntimeEnvironment.getApplication(), terms)).setup().get();
    }

    @Test
    public void missingUrlShowsTimeoutAndCloses() {
        TermContentsActivity a = open(null);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.alert_webview_timeout), ShadowToast.getTextOfLatestToast());
    }
}
