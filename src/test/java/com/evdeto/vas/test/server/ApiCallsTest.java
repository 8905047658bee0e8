/*
 * Drives the app's API call classes against the test server, running each call as a presenter
 * would and recording how it ended. start attaches a new BasePresenter, points every handler at
 * end and executes the call; run adds await, which drains the main looper until the Result has a
 * code or 30 seconds pass. The tests then cover SMS sign-up and login, token refresh and its two
 * failure paths, the mandatory update header, the shape of every read endpoint, write-then-read
 * round trips, and answers that depend on the member. One server and one member serve all tests,
 * so several tests clear the member's store and joined list first.
 */
package com.evdeto.vas.test.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.model.remote.api.alvenix.AlveNixRequests;
import com.evdeto.vas.model.remote.api.auth.AuthRequestFactory;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionApiFactory;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.api.callforward.CallForwardApiFactory;
import com.evdeto.vas.model.remote.api.coloring.ColoringRequestFactory;
import com.evdeto.vas.model.remote.api.jaltevan.JalteVanRequestFactory;
import com.evdeto.vas.model.remote.api.lettering.LetteringRequestFactory;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.numberplus.NumberPlus1StatusCall;
import com.evdeto.vas.model.remote.api.numberplus.NumberPlus2StatusCall;
import com.evdeto.vas.model.remote.api.numberplus.NumberPlusCallFactory;
import com.evdeto.vas.model.remote.api.numberplus.SetNumberPlus2StatusCall;
import com.evdeto.vas.model.remote.api.pcaspini.PcaSpiniCallFactory;
import com.evdeto.vas.model.remote.api.safecall.GetSafeCallInfoCall;
import com.evdeto.vas.model.remote.api.safecall.SearchNumberCall;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.api.smsmanager.SmsManagerCallFactory;
import com.evdeto.vas.model.remote.api.spamars.SpamArsApiFactory;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.api.tmemoring.TSolritoRequestFactory;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.model.remote.dto.CommonInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.model.remote.dto.MemberNumberDto;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;
import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.evdeto.vas.model.remote.dto.PushConfigDto;
import com.evdeto.vas.model.remote.dto.PushConfigListDto;
import com.evdeto.vas.model.remote.dto.MultiNoDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;
import com.evdeto.vas.model.remote.dto.NumberPlusStatusDto;
import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.model.remote.dto.UnsubscribeDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendListDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveStatusDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.model.remote.dto.TermsAgreementListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import apicall.BaseApiCall;
import apicall.OAuthApiCall;
import apicall.TokenErrorHandler;
import app.certtype.AppConfig;
import app.certtype.ApplicantType;
import app.certtype.AuthActionType;
import app.certtype.CertValidityType;
import app.dorletix.JoinServiceListTask;
import app.dorletix.RecommendListTask;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** The app's API layer (call classes, interceptors, token refresh) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    /** How a call ended: the envelope's code, "oauth" (token answer), "raw" (file), "update", "http N" or "error …". */
    public static final class Result {
        /**
         * Stays null until a handler fires, which is what await polls for. It is volatile so the
         * polling thread sees a write made on whichever thread runs the handler.
         */
        public volatile String code;
        /**
         * The handler's argument: an envelope DTO, a raw file body, the token answer, or null for
         * server errors, errors and update.
         */
        Object body;
    }

    /** Runs a call as a presenter does (attach(presenter) + handlers) and waits for its end (the blocking tests join their service with it). */
    @SuppressWarnings("rawtypes")
    public static Result run(BaseApiCall call) {
        // await returns after 30 seconds even if nothing ended; r.code is then null, so the
        // caller's assertion fails instead of the test hanging.
        Result r = start(call);
        await(() -> r.code != null);
        return r;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Result start(BaseApiCall call) {
        Result r = new Result();
        BasePresenter presenter = new BasePresenter();
        // An OAuthApiCall is cast so its own attach is called; any other call uses the base
        // attach.
        if (call instanceof OAuthApiCall) ((OAuthApiCall) call).attach(presenter); else call.attach(presenter);
        // Success with a BaseDto records its code, and any other success body records "raw".
        // Failure bodies are read as envelopes. The response handler ends the call only for a
        // non-envelope body, marking the token answer as "oauth". Server errors record the status,
        // for example "http 503". If more than one handler fires, the last one's values stay.
        call.setSuccessHandler(b -> end(r, b instanceof BaseDto ? ((BaseDto) b).code : "raw", b))
                .setFailureHandler(b -> end(r, ((BaseDto) b).code, b))
                .setResponseHandler(b -> { if (!(b instanceof BaseDto)) end(r, "oauth", b); })
                .setServerErrorHandler(c -> end(r, "http " + c, null))
                .setErrorHandler(t -> end(r, "error " + t, null))
                .setUpdateHandler(() -> end(r, "update", null))
                .execute();
        return r;
    }

    /**
     * body is written before the volatile code, so a reader that sees a code also sees its body.
     */
    static void end(Result r, String code, Object body) {
        r.body = body;
        r.code = code;
    }

    /**
     * The condition is checked before each pass. Each pass sleeps 50 ms, then idles the main
     * looper so handlers posted there can run. A timeout is not reported here; callers assert on
     * the outcome.
     */
    static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T data(Result r) {
        return ((CommonResultDto<T>) r.body).data;
    }

    @Test
    public void signUpBySmsThenLogInAndCallWithTheTokens() {
        // The server object is needed to read the last SMS code it sent.
        VasServer server = TestServer.get();
        TestAccount.phone();
        String mdn = "01055550001";
        // The answer's index names this SMS in the checks and in both authorization calls that
        // follow.
        Result sms = run(AuthRequestFactory.createRequestSms(mdn, CertValidityType.TIME_LIMIT_CERT));
        assertEquals("TC200", sms.code);
        int idx = ((SmsResultDto) data(sms)).index;
        // A wrong code is refused with AU702 while the same index stays usable for the right code.
        assertEquals("AU702", run(AuthRequestFactory.createCheckSms(idx, "12345", mdn)).code);
        Result check = run(AuthRequestFactory.createCheckSms(idx, server.lastSmsCode, mdn));
        assertEquals("TC200", check.code);
        // smsAuthKey and pToken from this answer are what the authorization calls need.
        SmsAuthDto auth = data(check);

        // logging in before signing up: not a member
        assertEquals("AU714", run(AuthRequestFactory.createAuthorization(mdn, ApplicantType.INDIVIDUAL, "900101",
                AuthActionType.LOGIN, idx, auth.smsAuthKey, auth.pToken)).code);
        // Signing up returns the member number that the login needs.
        Result cert = run(AuthRequestFactory.createAuthorization(mdn, ApplicantType.INDIVIDUAL, "900101",
                AuthActionType.SIGN_UP, idx, auth.smsAuthKey, auth.pToken));
        assertEquals("TC200", cert.code);
        Result login = run(AuthRequestFactory.createLogin(auth.smsAuthKey, ((MemberNumberDto) data(cert)).memberNo));
        // The token answer is not an envelope, so it ends through the response handler as "oauth".
        assertEquals("oauth", login.code);
        // Stores the tokens so the init call below goes out signed in as the new member.
        AccountPreferences.setOAuthInfo((OAuthDto) login.body);

        Result init = run(MemberRequestFactory.createInit());
        assertEquals("TC200", init.code);
        // init must report the number that was just signed up.
        assertEquals(mdn, ((InitialMemberInfoDto) data(init)).mdn);
    }

    @Test
    public void blockedNumberStoredIsListedNextAndAnEmptyListIsAnEmptyPage() {
        // Removing the "callblock" entry makes the list start empty whatever earlier tests stored.
        TestAccount.login().store.remove("callblock");
        Result empty = run(CallBlockApiFactory.createGetCallBlockNumberListRequest());
        assertEquals("TC200", empty.code);
        // An empty list comes back as a page with zero entries, not as a missing list.
        assertEquals(0, ((GetCallBlockNumListDto) data(empty)).blockNumberList.size());
        assertEquals("TC200", run(CallBlockApiFactory.createSetCallBlockNumberRequest("01099998888", 1, true, false)).code);

        // The read returns what the write stored: the number, a message text, and voice blocking
        // on with SMS blocking off.
        Result list = run(CallBlockApiFactory.createGetCallBlockNumberListRequest());
        assertEquals("TC200", list.code);
        BlockNumberDto n = ((GetCallBlockNumListDto) data(list)).blockNumberList.get(0);
        assertEquals("01099998888", n.mdn);
        assertEquals("Please leave a message.", n.ment);
        assertTrue(n.isVoiceBlockActive);
        assertFalse(n.isSmsBlockActive);
    }

    /** One process per app, but one JVM for all tests: the handler keeps the first test's application. */
    private static void startTokenHandlerOnThisApp() throws Exception {
        // contextRef is cleared by reflection before setContext, so the singleton uses this test's
        // application instead of a reference kept from an earlier test.
        java.lang.reflect.Field context = TokenErrorHandler.class.getDeclaredField("contextRef");
        context.setAccessible(true);
        context.set(TokenErrorHandler.getInstance(), null);
        TokenErrorHandler.getInstance().setContext(RuntimeEnvironment.getApplication());
        // A token error is only handled once the handler has been started.
        TokenErrorHandler.getInstance().start();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallReplayed_aDeadRefreshTokenEndsTheSession() throws Exception {
        TestAccount.login();
        // Keeps the current access token but swaps in the refresh token "unknown", so the refresh
        // the handler attempts is refused.
        OAuthDto dead = new Gson().fromJson("{\"access_token\":\"" + AccountPreferences.getAccessToken()
                + "\",\"refresh_token\":\"unknown\"}", OAuthDto.class);
        AccountPreferences.setOAuthInfo(dead);
        startTokenHandlerOnThisApp();
        // From here the server rejects the current access token, so the next call triggers a
        // refresh.
        TestServer.get().expireTokens();
        // start rather than run: this call is expected never to end, and run would spend its full
        // wait on it.
        Result dropped = start(MemberRequestFactory.createPushConfig());
        await(() -> AccountPreferences.getAccessToken() == null);
        assertNull(AccountPreferences.getAccessToken());
        // The dropped call's handlers never fired; ending the session is the only result.
        assertNull(dropped.code);
        // With the session gone, the app is sent back to its intro screen.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evdeto.vas.ui.intro.IntroActivity", restart.getComponent().getClassName());

        // The session ended above, so the test logs in again and starts the handler again before
        // the successful case.
        TestAccount.login();
        TokenErrorHandler.getInstance().start();
        // Kept so the test can show that the refresh replaced the token.
        String old = AccountPreferences.getAccessToken();
        TestServer.get().expireTokens();
        // TC200 here means the refused call was replayed with the new token after the refresh.
        assertEquals("TC200", run(MemberRequestFactory.createPushConfig()).code);
        assertNotEquals(old, AccountPreferences.getAccessToken());
    }

    /** CORE-22: a refresh that fails otherwise (HTTP 503) stops the handler and shows the fatal notice; the member stays signed in. */
    @Test
    public void aRefreshFailingWithAServerErrorShowsTheFatalNotice() throws Exception {
        TestAccount.login();
        startTokenHandlerOnThisApp();
        // Clears the activities started earlier, so the next one read is the one this refresh
        // failure starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestServer.get().expireTokens();
        // The refresh itself now answers HTTP 503, a failure other than a refused token.
        TestServer.get().refreshFault = 503;
        Result dropped = start(MemberRequestFactory.createPushConfig());
        // A one-element array lets the polling lambda keep the intent it pops, since
        // getNextStartedActivity removes it.
        Intent[] fatal = new Intent[1];
        await(() -> (fatal[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.evdeto.vas.ui.dialog.FatalDialog", fatal[0].getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.galtanor.vas.R.string.server_error_message),
                String.valueOf(fatal[0].getCharSequenceExtra("message")));
        // The call that met the expired token never reaches any handler.
        assertNull(dropped.code);
        // Unlike a refused refresh token, this failure keeps the stored tokens.
        assertTrue(AccountPreferences.isLoggedIn());
        // The failure stopped the handler, so it is started again for later tests.
        TokenErrorHandler.getInstance().start();
    }

    @Test
    public void commonInfoAnswersAndTheMandatoryUpdateHeaderStopsDispatch() throws Exception {
        TestServer.get();
        Result info = run(ServiceCallFactory.commonInfoCall());
        assertEquals("TC200", info.code);
        // The first answer is a normal envelope carrying the app version data.
        assertEquals("1.8.3", ((CommonInfoDto) data(info)).appVersion.version);
        // With a mandatory version set, the server's answer carries the update header; the call
        // then ends through the update handler instead of success.
        TestServer.get().mandatoryUpdateVersion = "9.0.0";
        try {
            assertEquals("update", run(ServiceCallFactory.commonInfoCall()).code);
        } finally {
            TestServer.get().mandatoryUpdateVersion = null;
        }
    }

    /** Every read endpoint the app declares answers in the shape its DTO reads (an empty page where the member's list is empty; audio as a file). */
    @Test
    public void everyReadEndpointAnswersInTheShapeItsDtoReads() {
        // Clearing the whole store means every list-type read is checked on an empty member.
        TestAccount.login().store.clear();
        List<String> wrong = new ArrayList<>();
        // Each row pairs the expected ending with a call. The two audio calls expect "raw" because
        // they answer with a file, not an envelope.
        Object[][] calls = {
                {"TC200", ServiceCallFactory.goodsCall()}, {"TC200", ServiceCallFactory.featuredServicesCall()},
                {"TC200", ServiceCallFactory.termsListCall()}, {"TC200", ServiceCallFactory.popupListCall()},
                {"TC200", ServiceCallFactory.noticeListCall(1, 10)}, {"TC200", ServiceCallFactory.noticeCall(1)},
                {"TC200", ServiceCallFactory.faqListCall(1, 10)}, {"TC200", ServiceCallFactory.faqCall(1)},
                {"TC200", ServiceCallFactory.agencyInfoCall("A1001")}, {"TC200", ServiceCallFactory.bannerListCall()},
                {"TC200", MemberRequestFactory.createCallVolume()}, {"TC200", MemberRequestFactory.createPushConfig()},
                {"TC200", MemberRequestFactory.createTermsAgreementList("TTC01", "TTC02")},
                {"TC200", MemberRequestFactory.createWithdrawCheck()}, {"TC200", MemberRequestFactory.createRelation("NA00006399")},
                {"TC200", MemberRequestFactory.createRelations(Arrays.asList("NA00000273", "NA00006399"))},
                {"TC200", CallBlockApiFactory.createGetCallBlockHistoryRequest()},
                {"TC200", CallBlockApiFactory.createGetCallBlockMentListRequest()},
                {"TC200", CallBlockApiFactory.createGetCallBlockConfigSmsRequest()},
                {"TC200", AlveNixRequests.newAlveNixList()},
                {"TC200", AlveNixRequests.newAlveNixStatus()},
                {"TC200", AutoConnectionApiFactory.createAutoConnectionConfigRequest()},
                {"TC200", CallForwardApiFactory.createCallForwardConfigRequest()},
                {"TC200", ColoringRequestFactory.createColoringConfig()},
                {"TC200", ColoringRequestFactory.createPreListenUrl("1")},
                {"TC200", JalteVanRequestFactory.createGetCallList("NA00004343")},
                {"TC200", LetteringRequestFactory.createGetLetteringConfig()},
                {"TC200", LetteringRequestFactory.createGetLetteringContent()},
                {"TC200", LetteringRequestFactory.createGetReadyMadeContent()},
                {"TC200", NumberPlusCallFactory.multiNoList(TestAccount.MDN)},
                {"TC200", new NumberPlus1StatusCall()},
                {"TC200", new NumberPlus2StatusCall()},
                {"TC200", PcaSpiniCallFactory.passwordCallConfig()},
                {"TC200", new GetSafeCallInfoCall()},
                {"TC200", new SearchNumberCall("1234")},
                {"TC200", SelectReceiveRequests.newGetSelectReceiveConfig()},
                {"TC200", SelectReceiveRequests.newGetResponseMentList()},
                {"TC200", SelectReceiveRequests.newGetMessageConfig()},
                {"TC200", SelectReceiveRequests.newGetBlockAlarmConfig()},
                {"TC200", SelectReceiveRequests.newGetBlockNumberList(1, 100)},
                {"TC200", SelectReceiveRequests.newGetBlockHistoryList(1, 20, "BWLTC00")},
                {"TC200", SmsManagerCallFactory.registeredCall()},
                {"TC200", SmsManagerCallFactory.freeCountCall()},
                {"TC200", SmsManagerCallFactory.dailyFreeCountCall()},
                {"TC200", SmsManagerCallFactory.amountUsedCall("NA00001449")},
                {"TC200", SmsManagerCallFactory.encryptMdnCall()},
                {"TC200", SpamArsApiFactory.getSpamNumber()},
                {"TC200", SpamArsApiFactory.getSpamHistory()},
                {"TC200", TSolritoRequestFactory.newGetConfigRequest()},
                {"TC200", TSolritoRequestFactory.newGetDefaultListRequest()},
                {"TC200", TSolritoRequestFactory.newGetPlayUrlRequest(1)},
                {"TC200", TarsRequestFactory.createGetInfo()},
                {"TC200", TarsRequestFactory.createGetLiteInfo()},
                {"TC200", TarsRequestFactory.createGetUserConfig()},
                {"TC200", TarsRequestFactory.createGetLiteUserConfig()},
                {"TC200", TarsRequestFactory.createGetUnreadCount()},
                {"TC200", TarsRequestFactory.createGetLiteUnreadCountApi()},
                {"TC200", TarsRequestFactory.createGetGreetingTemplate()},
                {"TC200", TarsRequestFactory.createGetHistoryInfoApi(1)},
                {"TC200", TarsRequestFactory.createGetMenuInfo("1")},
                {"TC200", TarsRequestFactory.createGetGreeting("1")},
                {"TC200", TarsRequestFactory.createGetSchedule("1")},
                {"TC200", TarsRequestFactory.createGetTarget(1)},
                {"raw", TarsRequestFactory.createGetTtsPreview("Hello", "VCTC01")},
                {"raw", TarsRequestFactory.createGetGreetingTemplateVoiceActor(1, 1)},
                {"TC200", new RecommendListTask("NA00006399")},
                {"TC200", new JoinServiceListTask("NA00006399")},
        };
        // Every call runs even after a mismatch, so one run reports all endpoints whose answer has
        // the wrong shape.
        for (Object[] c : calls) {
            // A call that times out shows up as code null.
            String code = run((BaseApiCall<?, ?>) c[1]).code;
            if (!c[0].equals(code)) wrong.add(c[1].getClass().getSimpleName() + ": " + code);
        }
        // Comparing with "[]" puts the whole list of mismatches in the failure message.
        assertEquals("[]", wrong.toString());
    }

    /** What a write stores, the next read of the same setting shows. */
    @Test
    public void whatAWriteStoresTheNextReadShows() {
        // The store and joined list are emptied, so each read below can only show what this test
        // wrote.
        VasServer.Member m = TestAccount.login();
        m.store.clear();
        m.joined.clear();
        assertEquals("TC200", run(AlveNixRequests.newAlveNixStatusUpdate(true)).code);
        assertTrue(((AlveNixStatusDto) data(run(
                AlveNixRequests.newAlveNixStatus()))).isActive);

        // Write results are not checked here; the following read of the same setting is the check.
        run(SelectReceiveRequests.newPutSelectReceiveConfig("BWLTC01"));
        assertEquals("BWLTC01", ((SelectReceiveStatusDto) data(run(
                SelectReceiveRequests.newGetSelectReceiveConfig()))).blackWhiteListCode);

        run(MemberRequestFactory.createPutPushConfig(PushConfigListDto.of("PTC01", false)));
        PushConfigDto push = ((PushConfigListDto) data(run(
                MemberRequestFactory.createPushConfig()))).pushConfigList.get(0);
        assertEquals("PTC01", push.typeCode);
        assertFalse(push.isActive);

        run(MemberRequestFactory.createPutServiceTermsAgreement("TTC03", true));
        assertEquals("ATC01", ((TermsAgreementListDto) data(run(
                MemberRequestFactory.createTermsAgreementList("TTC03")))).termsAgreementList.get(0).agreement);

        run(LetteringRequestFactory.createAddLetteringContent("Hello there"));
        assertEquals("Hello there", ((LetteringContentDto) data(run(
                LetteringRequestFactory.createGetLetteringContent()))).contentList.get(0).contentName);

        run(SpamArsApiFactory.changeSpamNumber(Arrays.asList("030", "060")));
        assertEquals("060", ((GetSpamBlockNumDto) data(run(
                SpamArsApiFactory.getSpamNumber()))).blockNumberList.get(1).number);

        run(new SetNumberPlus2StatusCall("7", "050712340001", true));
        assertTrue(((NumberPlus2StatusDto) data(run(
                new NumberPlus2StatusCall()))).isActivate);

        run(TarsRequestFactory.createPutUserConfig(true, false, "NMTC01"));
        assertTrue(((TarsUserConfigDto) data(run(
                TarsRequestFactory.createGetUserConfig()))).active);

        run(TSolritoRequestFactory.newPutConfigRequest(3, true, 1, true, 1));
        assertEquals(3, ((SolritoConfigDto) data(run(
                TSolritoRequestFactory.newGetConfigRequest()))).dailyCount);

        // joining shows the service as joined; leaving twice ends in the unsubscribe error code
        assertEquals("TC200", run(MemberRequestFactory.createSubscribe("NA00004805", null)).code);
        // The flag becomes true if any service row is NA00004805 with join type JTC02.
        boolean joined = false;
        for (ServiceDto svc : ((ServiceListDto) data(run(
                ServiceCallFactory.goodsCall()))).serviceList) {
            joined |= "NA00004805".equals(svc.naCode) && "JTC02".equals(svc.joinTypeCode);
        }
        assertTrue(joined);
        // The first leave succeeds and the second is refused with GD704, since the service is no
        // longer joined.
        assertEquals("TC200", run(MemberRequestFactory.createUnsubscribe("NA00004805")).code);
        assertEquals("GD704", run(MemberRequestFactory.createUnsubscribe("NA00004805")).code);
    }

    /** Answers computed from the request and the member: relations, numbers, recommendations, notices, push config, voices. */
    @Test
    public void answersFollowTheMember() {
        // Starts from an empty store and joined list, so every answer below follows only from what
        // this test sets.
        VasServer.Member m = TestAccount.login();
        m.store.clear();
        m.joined.clear();
        // Safe call lite needs T safe call left by hand only while the member has it
        assertEquals("[]", ((RelationDto) data(run(MemberRequestFactory.createRelation("NA00004805")))).manualLeaveSvcListIfJoin.toString());
        // The joined list is changed directly on the server's member, without a subscribe call.
        m.joined.add("NA00004689");
        assertEquals("[NA00004689]", ((RelationDto) data(run(MemberRequestFactory.createRelation("NA00004805")))).manualLeaveSvcListIfJoin.toString());
        // the pick's recommended pack puts what the member pays for alone first
        assertEquals("TC200", run(MemberRequestFactory.createSubscribe("NA00000273", null)).code);
        assertEquals("NA00000273", ((DorleTixRecommendListDto) data(run(new RecommendListTask("NA00006399")))).recommendList.get(0).vpSvcCodeList.get(0));
        // leaving recommends an unjoined service of the same kind
        String other = ((UnsubscribeDto) data(run(MemberRequestFactory.createUnsubscribe("NA00000273")))).rcmmdSvcCode;
        // other is also the assertion message, so a failure shows which code came back.
        assertTrue(other, Arrays.asList("NA00004417", "NA00000324", "NA00000314", "NA00002128").contains(other));
        // Number Plus II: numbers ending in the digits typed; the one joined with is the member's
        for (String n : ((MultiNoDto) data(run(NumberPlusCallFactory.multiNoList("5678")))).multiNoList) assertTrue(n, n.endsWith("5678"));
        // Joining with an event binds the chosen number, which the status call must then report.
        assertEquals("TC200", run(MemberRequestFactory.createSubscribeWithEvent("NA00004073", Arrays.asList("01099995678"), null)).code);
        assertEquals("01099995678", ((NumberPlus2StatusDto) data(run(new NumberPlus2StatusCall()))).multiNo);
        // Number Plus I's number is "0507" plus the member number from its fourth character on;
        // for a number 01012345678 that gives 050712345678.
        assertEquals("0507" + TestAccount.MDN.substring(3), ((NumberPlusStatusDto) data(run(new NumberPlus1StatusCall()))).multiNo);
        // notices newest first
        assertEquals("2", ((NoticeListDto) data(run(ServiceCallFactory.noticeListCall(1, 10)))).noticeList.get(0).index);
        // a push config change keeps the other type as it was
        run(MemberRequestFactory.createPutPushConfig(PushConfigListDto.of("PTC02", false)));
        // Both push types are still present after changing one of them, and the first stays
        // active.
        List<PushConfigDto> push = ((PushConfigListDto) data(run(MemberRequestFactory.createPushConfig()))).pushConfigList;
        assertEquals(2, push.size());
        assertTrue(push.get(0).isActive);
        // the chosen voice speaks
        Object female = audioHash(run(TarsRequestFactory.createGetTtsPreview("Hello", "VCTC01")));
        Object male = audioHash(run(TarsRequestFactory.createGetTtsPreview("Hello", "VCTC02")));
        assertNotEquals(female, male);
    }

    static Object audioHash(Result r) {
        try {
            // bytes() reads the whole body and consumes it, so each Result's audio can be hashed
            // only once; an IOException is rethrown unchecked.
            return Arrays.hashCode(((okhttp3.ResponseBody) r.body).bytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
