/*
 * Exercises the main screen's two pages, the catalogue reload flag, the parts answered without
 * data, card taps, and the empty and guest states. Each test signs in through the Main helpers,
 * starts MainActivity and polls with waitUntil while the test server's answers arrive. Tests that
 * need it reach the application's shared ServiceManager and plant values in its LiveData. Fault
 * settings on TestServer are cleared in a finally block, so a failing assertion still clears them.
 */
package com.evdeto.vas.test.main;

import static com.evdeto.vas.test.main.Main.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.MutableLiveData;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import app.prefs.AccountPreferences;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Page 0 shows the joined services as cards, page 1 the services not joined yet. */
    @Test
    public void pagesShowJoinedAndOtherServices() throws Exception {
        // One joined service, so page 0 holds a single card and that service is absent from page
        // 1.
        loginWith("NA00004805");
        MainActivity main = start(new Intent());
        Fragment my = page(main, 0);
        Fragment all = page(main, 1);
        assertTrue(waitUntil(() -> texts(my).contains("Safe call lite")));
        assertTrue(waitUntil(() -> texts(all).contains("Call block")));
        // Each service is checked to appear on only one of the two pages.
        assertFalse(texts(all).contains("Safe call lite"));
        assertFalse(texts(my).contains("Call block"));
        // With at least one card the empty view stays gone.
        assertEquals(View.GONE, my.getView().findViewById(R.id.empty_view).getVisibility());
    }

    /** CORE-23: the catalogue reloads only while WillUpdateServices is set, and a load clears the flag. */
    @Test
    @SuppressWarnings("unchecked")
    public void catalogueReloadsOnlyWhenMarkedForUpdate() throws Exception {
        loginWith("NA00004805");
        ServiceManager manager = ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager();
        // The cast lets the test plant its own map, and the sentinel's identity shows whether a
        // reload replaced it.
        MutableLiveData<Map<String, ServiceDto>> map = (MutableLiveData<Map<String, ServiceDto>>) manager.getServiceMap();
        Map<String, ServiceDto> sentinel = new HashMap<>();
        map.setValue(sentinel);
        // With the flag cleared, refreshServiceInfo is expected to load nothing.
        AccountPreferences.setWillUpdateServices(false);
        manager.refreshServiceInfo();
        // The pause and idle give any load that had started time to post its result, so the
        // assertSame below would catch it.
        Thread.sleep(300);
        idle();
        assertSame(sentinel, map.getValue());
        AccountPreferences.setWillUpdateServices(true);
        manager.refreshServiceInfo();
        // The flag is already cleared right after the call, before any answer has arrived.
        assertFalse(AccountPreferences.shouldUpdateServices());
        // A load puts in a new map, which holds the joined code.
        assertTrue(waitUntil(() -> map.getValue() != sentinel));
        assertTrue(map.getValue().containsKey("NA00004805"));
        assertFalse(AccountPreferences.shouldUpdateServices());
    }

    /** A featured list or a service list answered without data loads as an empty part; the other part still shows. */
    @Test
    public void partsAnsweredWithoutDataLoadEmpty() throws Exception {
        loginWith("NA00004805");
        // The test server answers requests matching this method and path with this code instead of
        // data.
        TestServer.get().faultCode = "TC200";
        TestServer.get().faultRequest = "GET /service/v1/goods/rcmmd";
        try {
            MainActivity main = start(new Intent());
            // The services still show on page 1 while the featured list fails.
            assertTrue(waitUntil(() -> texts(page(main, 1)).contains("Call block")));
            ServiceManager manager = ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager();
            // The fault moves to the service list, so from now on the featured list answers
            // normally.
            TestServer.get().faultRequest = "GET /service/v1/goods";
            AccountPreferences.setWillUpdateServices(true);
            manager.refreshServiceInfo();
            // A service list without data gives an empty map, not null; the featured categories
            // loaded earlier keep their list.
            assertTrue(waitUntil(() -> manager.getServiceMap().getValue().isEmpty()));
            assertTrue(manager.getFeaturedCategories().getValue().categoryList != null);
        } finally {
            // Cleared even on failure, so the fault does not stay set on the server.
            TestServer.get().faultRequest = null;
        }
    }

    /** Tapping a card opens the screen ServiceCodeMapper names for its code. */
    @Test
    public void cardOpensItsServiceScreen() throws Exception {
        loginWith("NA00005172");
        MainActivity main = start(new Intent());
        RecyclerView list = page(main, 0).getView().findViewById(R.id.recycler_view);
        // The card is the first child once its title shows, so child 0 is the one tapped.
        assertTrue(waitUntil(() -> texts(list).contains("TARS")));
        list.getChildAt(0).performClick();
        // The start is recorded during the click, so it can be read without idling.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TarsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00005172", next.getStringExtra("naCode"));
    }

    /** No joined service: the page says so instead of showing cards. */
    @Test
    public void noJoinedServiceShowsEmptyView() throws Exception {
        // No codes: the member has joined no service.
        loginWith();
        MainActivity main = start(new Intent());
        View empty = page(main, 0).getView().findViewById(R.id.empty_view);
        assertTrue(waitUntil(() -> empty.getVisibility() == View.VISIBLE));
    }

    /** A guest has no services of their own: the pager starts on "All services". */
    @Test
    public void guestStartsOnAllServices() throws Exception {
        TestServer.get();
        TestAccount.phone();
        MainActivity main = start(new Intent());
        idle();
        // Item 1 of the pager is "All services".
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // "My services" asks a guest to log in, not that they have joined nothing
        View mine = page(main, 0).getView();
        assertTrue(waitUntil(() -> com.evdeto.vas.Screens.visibleTexts(mine).contains(main.getString(R.string.global_menu_login_message))));
        // The guest sees the login message while the empty view stays gone, unlike
        // noJoinedServiceShowsEmptyView.
        assertEquals(View.GONE, mine.findViewById(R.id.empty_view).getVisibility());
    }

    /** The remote config defaults (show_price, show_description on; clickable_tag off) decide what a card shows. */
    @Test
    public void cardsFollowTheRemoteConfigDefaults() throws Exception {
        TestServer.get();
        TestAccount.phone();
        MainActivity main = start(new Intent());
        View all = page(main, 1).getView();
        // The test waits until some card on page 1 has a price view.
        assertTrue(waitUntil(() -> all.findViewById(R.id.service_price) != null));
        View card = (View) all.findViewById(R.id.service_price).getParent();
        while (card.findViewById(R.id.service_tags) == null) card = (View) card.getParent();
        assertEquals(View.VISIBLE, card.findViewById(R.id.service_price).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.summary).getVisibility());
        // The tags view's first child is a row and the row's children are tags; with clickable_tag
        // off, the first tag has no click listener.
        ViewGroup row = (ViewGroup) ((ViewGroup) card.findViewById(R.id.service_tags)).getChildAt(0);
        assertTrue(row.getChildCount() > 0);
        assertFalse(row.getChildAt(0).hasOnClickListeners());
    }
}
