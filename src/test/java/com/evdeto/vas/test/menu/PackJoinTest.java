/*
 * Tests DorleTixJoinActivity, the pack purchase screen, after ServiceJoinTest.loadServices has
 * prepared the member's services. It checks the pack the screen recommends and the toast that
 * blocks going on while the total is below the pack's minimum price. It also checks that the
 * best-pick row replaces CreatePackFragment with RecommendPackFragment. The expected names and
 * prices come from TestServer's catalogue.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.renbetro.RecommendPackFragment;
import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;
import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Smart Call Pick purchase screen, its recommended pack and the minimum-price check. */
@RunWith(RobolectricTestRunner.class)
public class PackJoinTest {

    @Test
    public void showsRecommendedPackAndBlocksNextBelowPackPrice() {
        ServiceJoinTest.loadServices();
        DorleTixJoinActivity a = Robolectric.setupActivity(DorleTixJoinActivity.class);
        // The recommended pack text is polled because it only shows once the services have loaded.
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "TARS + Safe call lite + Call block")));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof CreatePackFragment);
        a.findViewById(R.id.joinLayout).performClick();
        // Nothing has been chosen, so Next is refused with the minimum-price toast, which carries
        // the formatted price 3,300.
        assertEquals(a.getString(R.string.smart_call_pick_check_min_price, "3,300"), ShadowToast.getTextOfLatestToast());
    }

    /** The best pick (what the member pays for alone first, then the dearest) opens the recommended pack with its services. */
    @Test
    public void bestPickOpensRecommendedPack() {
        // With Call block already joined, the recommendation lists it first, as the doc above
        // describes, unlike the order in the test before.
        ServiceJoinTest.loadServices(ServiceJoinTest.CALL_BLOCK);
        DorleTixJoinActivity a = Robolectric.setupActivity(DorleTixJoinActivity.class);
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Call block + TARS + Safe call lite")));
        a.findViewById(R.id.best_pick_layout).performClick();
        // The best-pick tap replaces the container's fragment, which is polled until it becomes
        // RecommendPackFragment.
        assertTrue(MenuWait.until(() -> a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof RecommendPackFragment));
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Call block")));
    }
}
