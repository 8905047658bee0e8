package com.evdeto.vas.test.main;

import static com.evdeto.vas.test.main.Main.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;
import com.evdeto.vas.ui.globalmenu.NoticeActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.galtanor.vas.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.certtype.AppConfig;
import app.dialog.MainEventDialog;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;

/** Banners, event popups, the new-notice badge, the side menu and deep links of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainExtrasTest {

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Main.start, keeping the screen so that tearDown can close it. */
    private MainActivity start(Intent intent) {
        started.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        return started.get(started.size() - 1).get();
    }

    @After
    public void tearDown() {
        // Closing the screens first drops their image requests, so none starts on the stopped Glide.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
        Glide.tearDown();   // no image request of this test's screens outlives it
    }

    /** The server's banner is shown; tapping it follows its in-app link to the service's page. */
    @Test
    public void bannerOpensItsLink() throws Exception {
        loginWith();
        MainActivity main = start(new Intent());
        LinearLayout banners = main.findViewById(R.id.banner_layout);
        assertTrue(waitUntil(() -> banners.getChildCount() == 1));
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertTrue(waitUntil(() -> ((ImageView) banners.getChildAt(0)).getDrawable() != null && banners.getHeight() > 0)); // its picture, from the replacement
        banners.getChildAt(0).performClick();
        assertTrue(waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00005172", next.getStringExtra("naCode"));
    }

    /** main-10: from the intro, the event popup shows its image (the replacement's /thumbnail); "don't show again" + close records it as ignored, and the next queued popup follows. */
    @Test
    public void eventPopupCanBeIgnored() throws Exception {
        MainActivity main = start(introStartsMain(TestAccount.login()));
        assertTrue(waitUntil(() -> popup(main) != null && popup(main).getView() != null));
        View view = popup(main).getView();
        assertTrue(waitUntil(() -> view.findViewById(R.id.buttons_holder).getVisibility() == View.VISIBLE));
        ((CheckBox) view.findViewById(R.id.not_again_checkbox)).setChecked(true);
        view.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals(1, AppPreferences.getIgnorePopupList().size());
        assertEquals(1, AppPreferences.getIgnorePopupList().get(0).notiId);
        assertTrue(waitUntil(() -> popup(main) != null && popup(main).getView() != null && popup(main).getView() != view));
        popup(main).getView().findViewById(R.id.btn_close).performClick();
        idle();
        assertNull(popup(main));
    }

    /** main-10: a popup whose image can't be had closes itself, and the queue goes on to the next one. */
    @Test
    public void popupWithoutItsImageLetsTheQueueGoOn() throws Exception {
        String images = AppConfig.thumbnailUrl;
        AppConfig.thumbnailUrl = AppConfig.serverUrl + "no-images/"; // the image service answers 404
        try {
            loginWith();
            MainActivity main = start(new Intent());
            // both popups show and close themselves; one may come and go between two looks, so the shown dialogs are counted
            assertTrue(waitUntil(() -> popup(main) == null && !main.isBusy() && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.findViewById(R.id.event_contents) != null).count() == 2));
            assertEquals(0, AppPreferences.getIgnorePopupList().size());
        } finally {
            AppConfig.thumbnailUrl = images;
        }
    }

    /** A notice newer than the last one read puts the badge on the side-menu icon. */
    @Test
    public void newNoticeShowsBadge() throws Exception {
        loginWith();
        MainActivity main = start(new Intent());
        ImageView menu = main.findViewById(R.id.menu_button);
        assertTrue(waitUntil(() -> shadowOf(menu.getDrawable()).getCreatedFromResId() == R.drawable.ic_main_menu_new));
        assertTrue(AppPreferences.hasNewNotice());
    }

    /** A notice already read leaves the plain icon. */
    @Test
    public void knownNoticeShowsNoBadge() throws Exception {
        loginWith();
        AppPreferences.setLatestNoticeId(99);
        MainActivity main = start(new Intent());
        ImageView menu = main.findViewById(R.id.menu_button);
        waitUntil(() -> false);
        assertEquals(R.drawable.ic_main_menu, shadowOf(menu.getDrawable()).getCreatedFromResId());
    }

    /** The menu button opens the drawer with the global menu in it. */
    @Test
    public void menuButtonOpensSideMenu() throws Exception {
        loginWith();
        MainActivity main = start(new Intent());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.menu_button).performClick();
        drawFrames(main);
        assertTrue(waitUntil(() -> drawer.isDrawerVisible(GravityCompat.START)));
        Fragment menu = main.getSupportFragmentManager().findFragmentById(R.id.side_menu_container);
        assertTrue(menu instanceof GlobalMenuFragment);
        assertTrue(menu.getView().isShown());
    }

    /** Deep links: a main page, a notice and a service's information. */
    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        loginWith();
        Intent next = shadowOf(start(link("/main/all"))).getNextStartedActivity();
        assertEquals(1, next.getIntExtra(MainActivity.EXTRA_CURRENT_PAGE, -1));

        next = shadowOf(start(link("/notice/2"))).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("noticeId"));

        MainActivity main = start(link("/service/NA00004805"));
        assertTrue(waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00004805", next.getStringExtra("naCode"));
    }

    /** A code the catalogue lacks opens nothing. */
    @Test
    public void deepLinkToUnknownServiceOpensNothing() throws Exception {
        loginWith();
        MainActivity main = start(link("/service/NA09999999"));
        waitUntil(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The TARS history link opens the timeline only for a joined service; a link without a path opens nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void historyLinkNeedsAJoinedServiceAndAnEmptyPathIsIgnored() throws Exception {
        loginWith();
        MainActivity main = start(link("/service/NA00005146/history"));
        waitUntil(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());
        main = start(link(""));
        waitUntil(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());

        loginWith("NA00005146");
        ServiceManager services = ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager();
        ((MutableLiveData<Map<String, ServiceDto>>) services.getServiceMap()).setValue(new HashMap<>()); // not the map loaded above
        AccountPreferences.setWillUpdateServices(true);
        MainActivity joined = start(link("/service/NA00005146/history"));
        assertTrue(waitUntil(() -> shadowOf(joined).peekNextStartedActivity() != null));
        Intent next = shadowOf(joined).getNextStartedActivity();
        assertEquals(TarsTimelineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00005146", next.getStringExtra("KEY_NA_CODE"));
    }

    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service.example" + path));
    }

    private static MainEventDialog popup(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainEventDialog) return (MainEventDialog) f;
        }
        return null;
    }
}
