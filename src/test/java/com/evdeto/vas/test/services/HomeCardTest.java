/*
 * Robolectric tests for the service cards on the main page's first tab, and for how their buttons,
 * switches and package rows reach a service screen or the test server. A card is either found in
 * the page's RecyclerView by its service_title text after a forced layout, or built directly
 * through an item's createViewHolder and bound with onResult. The member's joined list is replaced
 * before MainActivity is built. Navigation checks go through opens, which compares each started
 * intent with the activity ServiceCodeMapper gives for the code.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.main.MyListFragment;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.coloring.ResultCallback;
import app.coloring.ServiceViewHolder;
import app.service.AlveNixItem;
import app.service.CallForwardItem;
import app.service.ReceiveStatusItem;
import app.service.codes.ServiceCodeMapper;
import app.ui.callbacks.HomeResultBundleListener;
import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class HomeCardTest {

    /**
     * Builds a bare AppCompatActivity as context and a FrameLayout as parent. The navigation
     * listener only records each url it receives into keys, so a test can read what the card sent.
     * onResult binds the item into the holder before it is returned.
     */
    static ServiceViewHolder holder(app.service.ServiceBase<?> item, List<String> keys) {
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ServiceViewHolder holder = (ServiceViewHolder) item.createViewHolder(a, new FrameLayout(a), (url, bundle) -> keys.add(url));
        ((ResultCallback) holder).onResult(item);
        return holder;
    }

    /**
     * Joins naCode for the logged-in test account, then returns that code's entry from the
     * application's ServiceManager service map.
     */
    static com.evdeto.vas.model.remote.dto.ServiceDto joined(String naCode) {
        Svc.join(TestAccount.login(), naCode);
        return ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager().getServiceMap().getValue().get(naCode);
    }

    /** The safe-SMS card shows the loaded status, and its switch sends SAFE_SMS_OFF to the host. */
    @Test
    public void safeSmsCardToggleSendsKey() {
        AlveNixItem item = new AlveNixItem(joined("NA00001509"));
        CommonResultDto<AlveNixStatusDto> dto = new CommonResultDto<>();
        dto.data = new AlveNixStatusDto();
        dto.data.isActive = true;
        // The status is bound before the holder is built, so the switch is already checked when
        // the card appears.
        item.bind(dto);
        List<String> keys = new ArrayList<>();
        ServiceViewHolder holder = holder(item, keys);
        SwitchCompat sw = holder.itemView.findViewById(R.id.safe_sms_switch);
        assertTrue(sw.isChecked());
        assertEquals("AlveNix", ((TextView) holder.titleText).getText().toString());
        // Turning the switch off must send SAFE_SMS_OFF as the first recorded key and leave the
        // switch disabled.
        sw.performClick();
        assertEquals("SAFE_SMS_OFF", keys.get(0));
        assertFalse(sw.isEnabled());
    }

    /** From the intro, the coloring card shows the song; its play button plays the preview on the card, and a tap while playing stops it. */
    @Test
    public void coloringCardPlaysAndStopsPreview() {
        VasServer.Member m = TestAccount.login();
        // Only the coloring service stays joined, so the page reached from the intro has that
        // card.
        m.joined.clear();
        m.joined.add("NA00000282");
        // Any source gets a 30000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // a phone used by touch: no view takes focus on a layout (any focus change stops the card's preview)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Main.fromIntro(m);
        RecyclerView list = page(main).getView().findViewById(R.id.recycler_view);
        // The card must exist and show a non-empty song title before play is tapped.
        assertTrue(Svc.until(() -> card(list, "Coloring") != null
                && !((TextView) card(list, "Coloring").findViewById(R.id.coloring_title)).getText().toString().isEmpty()));
        String preview = main.getString(R.string.my_service_preview);
        String stop = main.getString(R.string.my_service_stop);
        // Each card() call measures and lays out the list again before searching, so every step
        // looks up the card's current view.
        card(list, "Coloring").findViewById(R.id.coloring_play).performClick();
        assertTrue(Svc.until(() -> stop.equals(((TextView) card(list, "Coloring").findViewById(R.id.play_text)).getText().toString())));
        card(list, "Coloring").findViewById(R.id.coloring_play).performClick();
        // The label is read right after the second tap, with no wait, so stopping must change it
        // back to the preview text at once.
        assertEquals(preview, ((TextView) card(list, "Coloring").findViewById(R.id.play_text)).getText().toString());
    }

    /**
     * Replaces the member's joined codes with the given ones before building MainActivity with an
     * empty intent. Without the clear, any codes already in the list would also appear as cards.
     */
    static MainActivity main(VasServer.Member m, String... joined) {
        m.joined.clear();
        Collections.addAll(m.joined, joined);
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /**
     * Returns the first tab's fragment from the ViewPager's TabPagerAdapter. The cast throws if
     * item 0 is another type.
     */
    public static MyListFragment page(MainActivity main) {
        return (MyListFragment) ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
    }

    /**
     * Builds a minimal dto with only the code and JOIN_JOINED set, for items built outside the
     * page's own loading.
     */
    static ServiceDto dto(String naCode) {
        ServiceDto d = new ServiceDto();
        d.naCode = naCode;
        d.joinTypeCode = ServiceDto.JOIN_JOINED;
        return d;
    }

    /**
     * Lays the list out at 1080 × 20000 pixels so a tall viewport lets many cards get child views.
     * It then returns the first child, in child order, whose service_title text equals title, or
     * null if none matches.
     */
    public static View card(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.service_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** A card's view, built and bound the way the page's adapter does, sending to nav. */
    @SuppressWarnings("unchecked")
    static View bound(app.service.ServiceBase<?> item, MainActivity main, MyListFragment.NavigationListener nav) {
        ServiceViewHolder holder = (ServiceViewHolder) item.createViewHolder(main, new FrameLayout(main), nav);
        ((ResultCallback) holder).onResult(item);
        return holder.itemView;
    }

    /** Taps the view and checks that the screen of naCode was started for naCode. */
    static void opens(MainActivity main, View button, String naCode) {
        // Earlier started activities are cleared, so getNextStartedActivity only sees what this
        // click starts.
        shadowOf(main).clearNextStartedActivities();
        button.performClick();
        // The result is ignored here.
        Svc.until(() -> true);
        Intent next = shadowOf(main).getNextStartedActivity();
        // naCode is the assertion message, so a failure names the card's service.
        assertNotNull(naCode, next);
        // The started component must be the class ServiceCodeMapper maps naCode to, and the extra
        // must carry the same code.
        assertEquals(naCode, ServiceCodeMapper.activityForCode(naCode).getName(), next.getComponent().getClassName());
        assertEquals(naCode, next.getStringExtra("naCode"));
    }

    /** The page's cards send their setting buttons and switches through the page's presenter to the service. */
    @Test
    public void cardActionsReachTheirServices() {
        VasServer.Member m = TestAccount.login();
        // Clears the stored list that packageRowsOpenTheirServices fills with the pick card's
        // children.
        m.store.remove("vaspass:NA00006399");
        MainActivity main = main(m, "NA00000298", "NA00004073", "NA00000282", "NA00007017", "NA00000262", "NA00004195", "NA00006399");
        RecyclerView list = page(main).getView().findViewById(R.id.recycler_view);
        // Only these two titles are waited for. The lookups below throw NullPointerException if
        // another card is not yet among the list's children.
        assertTrue(Svc.until(() -> card(list, "T-Memoring") != null && card(list, "Smart call pick") != null));
        opens(main, card(list, "Lettering").findViewById(R.id.setting_btn), "NA00000298");
        opens(main, card(list, "Number Plus II").findViewById(R.id.number_plus_call), "NA00004073");
        opens(main, card(list, "Coloring").findViewById(R.id.coloring_change), "NA00000282");
        opens(main, card(list, "V-Coloring").findViewById(R.id.settingButton), "NA00007017");
        opens(main, card(list, "Sorisam").findViewById(R.id.setting_button), "NA00000262");
        opens(main, card(list, "Smart call pick").findViewById(R.id.setting_button), "NA00006399");
        SwitchCompat memo = card(list, "T-Memoring").findViewById(R.id.solrito_switch);
        // Reads the switch state before the click, so the check works whichever way the config
        // left it.
        boolean was = memo.isChecked();
        memo.performClick();
        // The stored tmemoring object must exist and its isActive must differ from the switch's
        // state before the click.
        assertTrue(Svc.until(() -> Svc.obj(m, "tmemoring") != null && Svc.obj(m, "tmemoring").get("isActive").getAsBoolean() != was));
        // cards of services the catalog does not list, on the same page's listener
        MyListFragment.NavigationListener nav = new HomeResultBundleListener(page(main));
        // These items are built straight from dtos and bound with bound(), not found in the list.
        opens(main, bound(new CallForwardItem(dto("NA00001350")), main, nav).findViewById(R.id.setting_btn), "NA00001350");
        bound(new ReceiveStatusItem(dto("NA00004417")), main, nav).findViewById(R.id.choicecall_switch).performClick();
        // The choice-call switch click must leave a stored bw object whose bwListCode is BWLTC01.
        assertTrue(Svc.until(() -> Svc.obj(m, "bw") != null && "BWLTC01".equals(Svc.obj(m, "bw").get("bwListCode").getAsString())));
    }

    /** Package and pick cards give each child a row that opens the child's screen; an unknown child's row does nothing. */
    @Test
    public void packageRowsOpenTheirServices() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("vaspass:NA00006399");
        // Three children are stored for the pick card. The test expects the rows for the first two
        // to open their screens and the row for the last to have no click listener.
        for (String c : new String[] {"NA00000282", "NA00004195", "NA00000001"}) Svc.list(m, "vaspass:NA00006399").add(c);
        MainActivity main = main(m, "NA00006399", "NA00000295", "NA00004350");
        RecyclerView list = page(main).getView().findViewById(R.id.recycler_view);
        // Waiting for at least three rows under service_holder ensures that indexes 0 to 2 exist
        // before they are read.
        assertTrue(Svc.until(() -> card(list, "Number Plus") != null && card(list, "Smart call pick") != null
                && ((ViewGroup) card(list, "Smart call pick").findViewById(R.id.service_holder)).getChildCount() >= 3
                && card(list, "My smart call") != null));
        opens(main, card(list, "Number Plus").findViewById(R.id.number_plus_call), "NA00000295"); // Number Plus I's own screen
        ViewGroup rows = card(list, "Smart call pick").findViewById(R.id.service_holder);
        opens(main, rows.getChildAt(0), "NA00000282");
        opens(main, rows.getChildAt(1), "NA00004195");
        // The third child's row has no listener, so tapping it starts nothing.
        assertFalse(rows.getChildAt(2).hasOnClickListeners());
        // The rows are checked in the order of the children array.
        rows = card(list, "My smart call").findViewById(R.id.service_holder); // the catalogue's package
        String[] children = {"NA00000273", "NA00004343", "NA00001350"};
        for (int i = 0; i < 3; i++) opens(main, rows.getChildAt(i), children[i]);
    }
}
