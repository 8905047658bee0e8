/*
 * Robolectric tests of the app's background work. Push messages and a new token are handed
 * straight to VasFirebaseMessagingService, an SMS goes straight to VasSMSBroadcastReceiver, a call
 * is replayed after expired tokens, and the app is checked when it returns to the foreground. Each
 * test sets state on the server or on the shadowed system services and drives the component or the
 * activity lifecycle by hand. It then reads the result from the notification manager, the member
 * record, the preferences, the last request headers or the next started activity. Before the
 * lifecycle tests bring a screen up, freshForeground resets the tracker and environment-checker
 * state that the JVM keeps across tests.
 */
package com.evdeto.vas.test.start;

import static com.evdeto.vas.test.start.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.messaging.VasFirebaseMessagingService;
import com.evdeto.vas.receiver.VasSMSBroadcastReceiver;
import com.evdeto.vas.ui.LockScreenActivity;
import com.evdeto.vas.ui.auth.StartAuthActivity;
import com.evdeto.vas.ui.dialog.FatalDialog;
import com.evdeto.vas.ui.intro.IntroActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import apicall.CommonHeaders;
import app.mvp.EnvironmentChecker;
import app.prefs.AppPreferences;
import app.prefs.AccountPreferences;
import app.util.ForegroundTracker;
import vasserver.VasServer;

/** Push messages and tokens, SMS code auto-fill, token refresh, the lock screen on return. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands a push message to the app's messaging service and returns the notification it then shows. */
    private Notification push(Map<String, String> data) throws InterruptedException {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting the notifications first lets the wait detect a new one and lets the return pick
        // it: with 2 shown before, the new one is read at index 2.
        int before = shadowOf(nm).getAllNotifications().size();
        Robolectric.setupService(VasFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("vas@fcm").setData(data).build());
        until(() -> shadowOf(nm).getAllNotifications().size() > before);
        return shadowOf(nm).getAllNotifications().get(before);
    }

    @Test
    public void pushMessageBecomesANotification() throws Exception {
        TestServer.get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Blocked call");
        data.put("body", "A call from 0212345678 was blocked");
        Notification n = push(data);
        assertEquals("Blocked call", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Without an extra, tapping the notification opens IntroActivity.
        assertEquals(IntroActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // With a url in the JSON extra, the next push's tap intent carries that url as its data.
        data.put("extra", "{\"url\":\"https://www.service.example/event\"}");
        n = push(data);
        assertEquals("https://www.service.example/event", shadowOf(n.contentIntent).getSavedIntent().getDataString());
    }

    /** CORE-19: a push message naming an image shows its notification with that image (from the image service) as the big picture. */
    @Test
    public void pushWithImageShowsItsNotification() throws Exception {
        TestServer.get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "New event");
        data.put("body", "See what is new");
        // The image value is percent-encoded; the test only checks that some picture is attached,
        // not which one.
        data.put("extra", "{\"image\":\"https%3A%2F%2Fwww.service.example%2Fevent.png\"}");
        Notification n = push(data);
        assertEquals("New event", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newPushTokenIsSentWhenLoggedIn() throws Exception {
        VasServer.Member member = TestAccount.login();
        Robolectric.setupService(VasFirebaseMessagingService.class).onNewToken("token-42");
        // onNewToken is called directly, and the token is expected to reach the logged-in member's
        // record on the server.
        until(() -> "token-42".equals(member.deviceToken));
        assertEquals("token-42", member.deviceToken);
    }

    @Test
    public void smsRetrieverFillsTheCode() throws Exception {
        VasServer server = TestServer.get();
        TestAccount.phone();
        android.app.Activity auth = AuthFlowTest.smsCodeSent(R.id.btn_login);
        // Builds a successful SMS_RETRIEVED intent whose message holds the app name and the issued
        // code. The receiver is invoked directly, and the code is expected to appear in the
        // dialog's input.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "[" + str(R.string.app_name) + "] 인증번호 " + server.lastSmsCode);
        new VasSMSBroadcastReceiver().onReceive(app, sms);
        settle();
        assertEquals(server.lastSmsCode, ((EditText) auth.findViewById(R.id.cert_input)).getText().toString());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallReplayed() throws Exception {
        VasServer.Member member = TestAccount.login();
        member.agreements.put("TTC01", "ATC01");
        member.agreements.put("TTC02", "ATC01");
        // Clearing the device token makes its return the sign that the intro's calls, which send
        // it, went through after the refresh.
        member.deviceToken = null;
        String before = AccountPreferences.getAccessToken();
        // The access token is read before the tokens expire, so a changed token afterwards can
        // only come from a refresh.
        com.evdeto.vas.TestServer.get().expireTokens();
        Robolectric.buildActivity(IntroActivity.class).setup();
        until(() -> member.deviceToken != null);
        settle();
        assertNotEquals(before, AccountPreferences.getAccessToken());
        // MainActivity being started shows that the replayed calls finished the start path.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockScreenOpensWhenTheAppReturns() throws Exception {
        TestAccount.login();
        AccountPreferences.setLoginPassword("1234");
        ActivityController<StartAuthActivity> screen = freshForeground();
        // Clears intents queued earlier, so the null check after stopping sees only what leaving
        // the app starts.
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Sleeping just over a second puts this return outside the one-second window, so it does
        // open the lock screen.
        Thread.sleep(1100);
        screen.restart().start().resume();
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // CORE-11: a second return within a second of opening it opens no second lock screen.
        screen.pause().stop();
        screen.restart().start().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void airplaneModeOnReturnOrALostSimShowsTheFatalNotice() throws Exception {
        TestAccount.login();
        ActivityController<StartAuthActivity> screen = freshForeground();
        screen.pause().stop();
        // Airplane mode is switched on while the screen is stopped, so the check on return finds
        // it.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        Thread.sleep(1100);
        shadowOf(app).clearNextStartedActivities();
        screen.restart().start().resume();
        Intent fatal = shadowOf(app).getNextStartedActivity();
        assertEquals(FatalDialog.class.getName(), fatal.getComponent().getClassName());
        assertEquals(str(R.string.dialog_msg_airplane), fatal.getCharSequenceExtra("message").toString());
        // Airplane mode is turned back off before the SIM step, leaving an absent SIM as the only
        // changed condition.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // The SIM change is announced by broadcast; the notice that follows is also expected to
        // log the account out.
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        settle();
        fatal = shadowOf(app).getNextStartedActivity();
        assertEquals(str(R.string.dialog_msg_sim), fatal.getCharSequenceExtra("message").toString());
        assertFalse(AccountPreferences.isLoggedIn());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
    }

    @Test
    public void everyRequestCarriesTheCommonHeadersAndTheLaunchLinksValues() throws Exception {
        VasServer server = TestServer.get();
        TestAccount.login();
        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvas://main?eparam=101&joinChnlType=SMS"))).setup();
        // The wait is for a request carrying eparam 101, because requests from earlier launches
        // may already have set lastHeaders.
        until(() -> server.lastHeaders != null && "101".equals(server.lastHeaders.getFirst("X-TCALL-EPARAM")));
        assertEquals("AOS", server.lastHeaders.getFirst("X-TCALL-OS-TYPE"));
        assertEquals("1.8.3", server.lastHeaders.getFirst("X-TCALL-APP-VERSION"));
        assertEquals(AppPreferences.getUniqueId(), server.lastHeaders.getFirst("X-TCALL-IMEI"));
        assertEquals("SMS", server.lastHeaders.getFirst("X-TCALL-JOIN-CHANNEL-TYPE"));
        // An eparam outside 100-103 keeps the one set before; the join channel is taken as given.
        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvas://main?eparam=555&joinChnlType=WEB"))).setup();
        until(() -> "WEB".equals(server.lastHeaders.getFirst("X-TCALL-JOIN-CHANNEL-TYPE")));
        assertEquals("101", server.lastHeaders.getFirst("X-TCALL-EPARAM"));
        // One that a header can't carry is left out; the requests still go out, with the one before.
        server.lastHeaders = null;
        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvas://main?joinChnlType=%ED%95%9C"))).setup();
        until(() -> server.lastHeaders != null);
        assertEquals("WEB", server.lastHeaders.getFirst("X-TCALL-JOIN-CHANNEL-TYPE"));
        CommonHeaders.applyUri(null);
        settle(); // the intro's calls end here, not in the next test
    }

    /** One process per app, but one JVM for all tests: forget earlier tests' activities, then bring a screen up. */
    private ActivityController<StartAuthActivity> freshForeground() throws Exception {
        // Zeroing startedCount by reflection drops the activities that earlier tests left counted
        // in the singleton tracker.
        Field count = ForegroundTracker.class.getDeclaredField("startedCount");
        count.setAccessible(true);
        count.setInt(ForegroundTracker.getInstance(), 0);
        // register is called before the static registered field is read, so the field holds an
        // instance, whose appContext is then set to null.
        EnvironmentChecker.register();
        Field checker = EnvironmentChecker.class.getDeclaredField("registered");
        checker.setAccessible(true);
        Field context = EnvironmentChecker.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(checker.get(null), null);
        // Robolectric's setup leaves the activity resumed, so tests can pause, stop and restart it
        // through the returned controller.
        return Robolectric.buildActivity(StartAuthActivity.class).setup();
    }
}
