/*
 * Drives five app screens in Robolectric and checks what each one shows or starts: PIN counting on
 * the lock screen, the web viewer with and without a page, the fatal notice, and the time-range
 * and number pickers. Each test first calls TestServer.get(). It then builds its activity, or a
 * plain FragmentActivity host for the dialogs, and idles the main looper so posted UI work runs.
 * Last, it checks views, toasts, dialogs or the queue of started activities.
 * getNextStartedActivity hands out each queued intent once, so a second call returns the next
 * intent.
 */
package com.evdeto.vas.test.start;

import static com.evdeto.vas.test.start.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.evdeto.vas.TestServer;
import com.evdeto.vas.ui.FinishActivity;
import com.evdeto.vas.ui.LockScreenActivity;
import com.evdeto.vas.ui.WebViewActivity;
import com.evdeto.vas.ui.dialog.FatalDialog;
import com.evdeto.vas.ui.dialog.NumberPickerDialog;
import com.evdeto.vas.ui.widget.NumberPicker;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.NumberPickerDialogBinding;
import app.dialog.TimeSetDialog;
import app.prefs.AccountPreferences;

/** Lock screen, web page viewer, fatal notice and the two picker dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With the PIN stored as 1234, one wrong entry shows a retry line counting 1 of 5. Four more
     * wrong entries make five, which must bring up a dialog naming 5. Only the right PIN finishes
     * the activity.
     */
    @Test
    public void lockScreenCountsWrongPinsOffersRecoveryAfterFiveAndOpensOnTheRightPin() throws Exception {
        TestServer.get();
        AccountPreferences.setLoginPassword("1234");
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity lock = controller.get();
        lock.onPasswordEntered("0000");
        // Lets the UI work posted by the failed entry run before the screen's texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(lock).contains(str(R.string.global_menu_password_failure_retry, 1, 5)));
        for (int i = 0; i < 4; i++) lock.onPasswordEntered("0000");
        // Advances the looper clock by one second so delayed work queued by the fifth failure runs
        // before the dialog text is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(dialogTexts().contains(str(R.string.global_menu_password_failed_dialog_message, 5)));
        assertFalse(lock.isFinishing());
        lock.onPasswordEntered("1234");
        assertTrue(lock.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * A null URL passed to createIntent leaves the viewer showing its timeout alert, with the web
     * view set to GONE.
     */
    @Test
    public void webPageWithoutUrlShowsTheTimeoutNotice() throws Exception {
        TestServer.get();
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(app, "Terms", null)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.findViewById(R.id.alert_timeout).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.web_view).getVisibility());
    }

    /** CORE-13: a term's detail on the intro opens the viewer on the page the server serves for it. */
    @Test
    public void webPageLoadsItsUrl() throws Exception {
        TestServer.get();
        com.evdeto.vas.TestAccount.phone();
        Activity intro = Robolectric.buildActivity(com.evdeto.vas.ui.intro.IntroActivity.class).setup().get();
        settle();
        ((android.view.ViewGroup) intro.findViewById(R.id.terms_container)).getChildAt(0).findViewById(R.id.terms_detail).performClick();
        // The detail click only queues an intent; building WebViewActivity from that intent is
        // what makes the viewer load its page.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The expected address is the base URL from the vas.serverUrl system property plus the
        // page path, so the check follows whatever server the run points at.
        String url = System.getProperty("vas.serverUrl") + "terms/TTC01.html";
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Fetches the same address over HTTP to check that the server answers with an HTML page
        // carrying the terms heading, not only that the viewer asked for it.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("<h1>Terms of service</h1>"));
    }

    @Test
    public void fatalNoticeEndsTheAppOnConfirm() throws Exception {
        TestServer.get();
        // FatalDialog.show starts its own activity from the application context; the test builds
        // that activity from the queued intent to get the dialog on screen.
        FatalDialog.show(app, "Storage is full");
        Activity fatal = Robolectric.buildActivity(FatalDialog.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(dialogTexts().contains("Storage is full"));
        // Pressing button3 must queue a start of FinishActivity, which is how the notice ends the
        // app.
        clickDialog(R.id.button3);
        assertEquals(FinishActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A range whose two ends are equal is refused with a toast and no callback; one step apart,
     * the range is accepted and reported once.
     */
    @Test
    public void timeRangeNeedsDifferentEnds() throws Exception {
        TestServer.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<int[]> set = new ArrayList<>();
        TimeSetDialog.showDialog(host.getSupportFragmentManager(), (from, to) -> set.add(new int[] {from, to}));
        ShadowLooper.idleMainLooper();
        View root = ((TimeSetDialog) host.getSupportFragmentManager().findFragmentByTag("TimeSetDialog")).getView();
        NumberPicker from = root.findViewById(R.id.from_number), to = root.findViewById(R.id.to_number);
        while (to.getValue() != from.getValue()) root.findViewById(R.id.to_up).performClick();
        // Reached after the loop has stepped the end picker up until it shows the same value as
        // the start picker.
        root.findViewById(R.id.confirm_button).performClick();
        assertEquals(str(R.string.service_lettering_time_info_error), ShadowToast.getTextOfLatestToast());
        assertTrue(set.isEmpty());
        // One step down moves the end off the start value, so confirming must now call the
        // callback exactly once with two different ends.
        root.findViewById(R.id.to_down).performClick();
        root.findViewById(R.id.confirm_button).performClick();
        assertEquals(1, set.size());
        assertNotEquals(set.get(0)[0], set.get(0)[1]);
    }

    /**
     * The value 3 is listed as disabled, passed as a string, so selecting it turns the confirm
     * button off. The value 0 is allowed and is handed to the callback as 10.
     */
    @Test
    public void numberPickerDisablesListedValuesAndReportsZeroAsTen() throws Exception {
        TestServer.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        new NumberPickerDialog.Builder(host.getSupportFragmentManager())
                .setDisabledValues(new ArrayList<>(Arrays.asList("3")))
                .setInitialValue(2)
                .setCallback(picked::add)
                .show();
        ShadowLooper.idleMainLooper();
        NumberPickerDialog dialog = (NumberPickerDialog) host.getSupportFragmentManager().findFragmentByTag("NumPickDialog");
        // The dialog keeps its view binding in a private field named binding, read here by
        // reflection to reach the picker and the confirm button.
        Field field = NumberPickerDialog.class.getDeclaredField("binding");
        field.setAccessible(true);
        NumberPickerDialogBinding binding = (NumberPickerDialogBinding) field.get(dialog);
        binding.numberPicker.setValue(3);
        assertFalse(binding.confirmButton.isEnabled());
        binding.numberPicker.setValue(0);
        assertTrue(binding.confirmButton.isEnabled());
        binding.confirmButton.performClick();
        // Selecting 0 and confirming must yield the list [10], showing that the dialog maps zero
        // to ten before calling back.
        assertEquals(Arrays.asList(10), picked);
    }
}
