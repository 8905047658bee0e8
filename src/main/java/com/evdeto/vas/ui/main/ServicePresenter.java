/*
 * The card list lives in cards, which setServiceMap rebuilds and every redraw reads as a whole.
 * Each new card gets a status request tagged with its naCode. The answer is bound into that card
 * and the full list is pushed to the view again, while a failed request removes the card. Card
 * buttons arrive in navigate as action strings. Toggles go through send, which starts the busy
 * state and reloads that card once the answer comes. Screen actions become an intent that the view
 * starts. Most static methods are short routes that redraw, reload every card, change the busy
 * state or only log.
 */
package com.evdeto.vas.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.alvenix.AlveNixRequests;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionApiFactory;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.api.callforward.CallForwardApiFactory;
import com.evdeto.vas.model.remote.api.coloring.ColoringRequestFactory;
import com.evdeto.vas.model.remote.api.jaltevan.JalteVanRequestFactory;
import com.evdeto.vas.model.remote.api.lettering.LetteringRequestFactory;
import com.evdeto.vas.model.remote.api.numberplus.NumberPlusCallFactory;
import com.evdeto.vas.model.remote.api.pcaspini.PcaSpiniCallFactory;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.api.spamars.SpamArsApiFactory;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.api.tmemoring.TSolritoRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PreListenUrlDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;
import com.evdeto.vas.util.FileSaveTask;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apicall.BaseApiCall;
import apicall.OAuthApiCall;
import app.download.DownloadFactory;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.safecall.vo.ServiceItem;
import app.service.AlveNixItem;
import app.service.AutoConnectionItem;
import app.service.BlankServiceItem;
import app.service.CallBlockHistoryItem;
import app.service.CallForwardItem;
import app.service.ColoringService;
import app.service.ContentListItem;
import app.service.DorleTixItem;
import app.service.EventService;
import app.service.FlagService;
import app.service.GroupService;
import app.service.LetteringService;
import app.service.NumberPlusService;
import app.service.PasswordCallItem;
import app.service.PasswordCallService;
import app.service.ReceiveStatusItem;
import app.service.SafeCallListItem;
import app.service.ServiceBase;
import app.service.SmsManagerItem;
import app.service.SolritoService;
import app.service.SortableItem;
import app.service.SpamBlockNumberItem;
import app.service.ViewOnlyServiceItem;
import app.service.codes.ServiceCodeMapper;
import app.ui.callbacks.MainFileDownloadCallback;
import app.ui.callbacks.MainObjectCallback;
import app.ui.callbacks.MainRefreshRunnable;
import app.ui.callbacks.MainResultCallbackWithText;
import app.ui.callbacks.MainStringCallback;
import app.ui.callbacks.MainTaggedResultCallback;
import app.ui.callbacks.MainTaggedResultRemoveCallback;
import app.ui.callbacks.ToggleResultCallback;
import app.util.Logger;
import okhttp3.ResponseBody;

/**
 * Presenter of the "My services" page. It turns the service map into one card per joined
 * service (plus event cards), keeps the order the user dragged them into, loads each card's
 * status from its service, and carries out the actions of the card buttons.
 *
 * The static methods are the targets of the small callback classes in this package and in
 * app.ui.callbacks; each of them is given the presenter or view it works on.
 */
public class ServicePresenter extends BasePresenter<ServiceResultView> {

    private static final String TAG = "ServicePresenter";

    /** Cards by naCode, in display order. */
    private final Map<String, ServiceBase> cards = new LinkedHashMap<>();
    /** False while the user is not logged in: the page then shows its placeholder only. */
    private boolean loggedIn;

    // ===========================================================================================
    // Work called by MyListFragment

    /**
     * Builds the cards from the service map: joined services in the saved order, then event cards
     * of services not joined yet.
     */
    public void setServiceMap(Map<String, ServiceDto> map) {
        // The login state is read again on every rebuild, and onPresenterBound passes this stored
        // value to the view. A login or logout therefore takes effect with the next service map.
        loggedIn = AccountPreferences.isLoggedIn();
        // built follows the iteration order of the map; the saved user order is applied
        // afterwards, when cards is refilled.
        Map<String, ServiceBase> built = new LinkedHashMap<>();
        // created holds only the cards made in this pass. They are the only ones whose status is
        // requested at the end.
        List<ServiceBase> created = new ArrayList<>();
        for (ServiceDto dto : map.values()) {
            // Services joined as part of a package are shown inside the package card.
            if (dto.isJoined() && !dto.isJoinedAsChild()) {
                // A card whose data did not change keeps the status already loaded.
                ServiceBase old = cards.get(dto.naCode);
                // A card is reused only when isChanged says the new DTO does not differ from it.
                // Any other card, including one for a newly joined service, is created fresh and
                // queued for a status load.
                if (old != null && !old.isChanged(dto)) {
                    built.put(dto.naCode, old);
                } else {
                    ServiceBase card = createCard(dto);
                    created.add(card);
                    built.put(dto.naCode, card);
                }
            }
        }
        // cards is cleared only here, after the loop above has looked up the old cards in it.
        // Clearing earlier would lose every reusable card.
        cards.clear();
        // Saved naCodes come first, in saved order. remove() takes each one out of built so it is
        // not added twice, and saved codes that are no longer joined find nothing and are skipped.
        // Example: saved [B, A] and built {A, C, B} give B, A, and then C from putAll.
        for (String naCode : savedOrder()) {
            ServiceBase card = built.remove(naCode);
            if (card != null) {
                cards.put(naCode, card);
            }
        }
        // Joined cards missing from the saved order, such as newly joined services, follow in map
        // order.
        cards.putAll(built);
        // Event cards are appended after all joined cards. They are created anew on every rebuild
        // and never reused or status-loaded.
        for (ServiceDto dto : map.values()) {
            if (dto.isNotJoinedEventService()) {
                cards.put(dto.naCode, new EventService(dto));
            }
        }
        // An empty result and a non-empty one reach the view through different actions. The
        // non-empty path pushes the whole card list.
        if (cards.isEmpty()) {
            invokeView(NotifyEmptyAction.INSTANCE);
        } else {
            invokeView(new PresenterBoundCallback(this));
        }
        // Cards kept from the previous map already have their status.
        for (ServiceBase card : created) {
            // These loads start only after the view has the new list, so new cards appear first
            // without status and are redrawn as each answer arrives.
            loadStatus(card);
        }
    }

    /** Loads the status of every card; each card is shown again when its answer arrives. */
    public void getServiceStatus() {
        // The loop runs over a copy because failure handling removes entries from cards. Changing
        // the map while iterating it directly would throw ConcurrentModificationException.
        for (ServiceBase card : new ArrayList<>(cards.values())) {
            loadStatus(card);
        }
    }

    /**
     * Carries out a card button: a toggle is sent to the service and the card reloaded, anything
     * else opens the service's screen.
     */
    public void navigate(String action, Bundle extras) {
        Logger.logDebug(TAG, ">> navigate: " + action);
        // A null extras becomes an empty Bundle, so the reads below return null, 0 or false
        // instead of failing.
        Bundle args = extras != null ? extras : new Bundle();
        // This is a switch on a String, so a null action throws NullPointerException before any
        // branch runs.
        switch (action) {
            case "TARS_ON":
            case "TARS_OFF":
                // Both TARS actions share one branch; the flag passed on is true only for TARS_ON.
                toggleTars(args.getString("KEY_NA_CODE"), "TARS_ON".equals(action));
                break;
            case "SOLRITO_ON":
            case "SOLRITO_OFF":
                // Only the on/off flag comes from the action. The daily count, bell, default-days
                // and day values are taken from the extras as given, and missing keys arrive as 0
                // or false. The card NA00004195 is reloaded afterwards.
                send(TSolritoRequestFactory.newPutConfigRequest(
                    args.getInt("KEY_SOLRITO_DAILY_COUNT"), "SOLRITO_ON".equals(action),
                    args.getInt("KEY_SOLRITO_NOTI_BELL"), args.getBoolean("KEY_SOLRITO_DEFAULT_DAYS"),
                    args.getInt("KEY_SOLRITO_DAILY_COUNT_DAY")), "NA00004195");
                break;
            case "PASSWD_CALL_ON":
            case "PASSWD_CALL_OFF":
                // Both password-call toggles read the same KEY_PASSWD_CALLEE_TAS_PRIVATE_ID extra.
                // Each toggle then reloads its own card, NA00000324 here and NA00000314 below.
                send(PcaSpiniCallFactory.passwordCallAllOnOff(
                    args.getString("KEY_PASSWD_CALLEE_TAS_PRIVATE_ID"), "PASSWD_CALL_ON".equals(action)),
                    "NA00000324");
                break;
            case "PASSWD_CALLEE_ON":
            case "PASSWD_CALLEE_OFF":
                send(PcaSpiniCallFactory.passwordCalleeOnOff(
                    args.getString("KEY_PASSWD_CALLEE_TAS_PRIVATE_ID"), "PASSWD_CALLEE_ON".equals(action)),
                    "NA00000314");
                break;
            case "CHOICECALL_BLOCK":
            case "CHOICECALL_OFF":
                // BWLTC01 turns the black list on, BWLTC02 turns it off (see ReceiveStatusItem).
                send(SelectReceiveRequests.newPutSelectReceiveConfig(
                    "CHOICECALL_BLOCK".equals(action) ? "BWLTC01" : "BWLTC02"), "NA00004417");
                break;
            case "SAFE_SMS_ON":
            case "SAFE_SMS_OFF":
                // The flag is true only for SAFE_SMS_ON, and the card NA00001509 is reloaded when
                // the answer comes.
                send(AlveNixRequests.newAlveNixStatusUpdate("SAFE_SMS_ON".equals(action)), "NA00001509");
                break;
            case "COLORING_GET_PREVIEW":
                // This branch only starts fetching the preview address. Nothing happens when there
                // is no colouring card or song index.
                loadColoringPreview();
                break;
            case "NUMBER_PLUS_CALL":
                // Both Number Plus cards call through the screen of the one the user joined.
                openService(cards.containsKey("NA00000295") ? "NA00000295" : "NA00004073", args);
                break;
            case "TARS_CALL":
                // The timeline screen is opened directly instead of the activity that
                // ServiceCodeMapper would pick for the code.
                openScreen(TarsTimelineActivity.class, args.getString("KEY_NA_CODE"), args);
                break;
            case "SHOW_SERVICE_T_ARS_FROM_SMART_CALL_PICK":
                // From the pick's TARS row: the TARS quick settings (on/off, unread count).
                openScreen(com.evdeto.vas.ui.service.tars.TarsOnOffActivity.class, "NA00005172", args);
                break;
            case "TARS_SETTING":
            case "SMART_CALL_PICK_SETTING":
            case "CALL_FORWARD_SETTING":
                // These settings carry their own naCode in the extras. A missing KEY_NA_CODE gives
                // null, and openService then opens nothing.
                openService(args.getString("KEY_NA_CODE"), args);
                break;
            default:
                // Every other action is mapped through codeForAction; an action it does not know
                // is only logged.
                String naCode = codeForAction(action);
                if (naCode == null) {
                    Logger.logWarning(TAG, "! no screen for " + action);
                } else {
                    openService(naCode, args);
                }
                break;
        }
    }

    // ===========================================================================================
    // Inner work

    /** Chooses the card model for a joined service. */
    private ServiceBase createCard(ServiceDto dto) {
        // A package with at least one child code becomes a group card. NA00006399 is the
        // exception: it falls through to its own card type below even when it is a package.
        if (dto.isPackage() && dto.childServiceCodeList != null && !dto.childServiceCodeList.isEmpty()
            && !"NA00006399".equals(dto.naCode)) {
            return new GroupService(getContext(), dto);
        }
        // Each listed naCode chooses one card model, and several codes share a model. For example,
        // NA00005146, NA00005147 and NA00005172 all become FlagService.
        switch (dto.naCode) {
            case "NA00000282": return new ColoringService(dto);
            case "NA00004195": return new SolritoService(dto);
            case "NA00000298": return new LetteringService(dto);
            case "NA00005146":
            case "NA00005147":
            case "NA00005172": return new FlagService(dto);
            case "NA00006399": return new DorleTixItem(getContext(), dto);
            case "NA00004073": return new app.service.NumberPlus2Service(dto);
            case "NA00000295": return new NumberPlusService(dto);
            case "NA00000324": return new PasswordCallService(dto);
            case "NA00000314": return new PasswordCallItem(dto);
            case "NA00001509": return new AlveNixItem(dto);
            case "NA00004417": return new ReceiveStatusItem(dto);
            case "NA00001350":
            case "NA00000318": return new CallForwardItem(dto);
            case "NA00004689":
            case "NA00004805": return new SafeCallListItem(dto);
            case "NA00000273": return new CallBlockHistoryItem(dto);
            case "NA00004343":
            case "NA00000286": return new ContentListItem(dto);
            case "NA00000278": return new AutoConnectionItem(dto);
            case "NA00001449":
            case "NA00001451":
            case "NA00001668": return new SmsManagerItem(dto);
            case "NA00002128": return new SpamBlockNumberItem(dto);
            case "NA00007017":
            case "NA00007740": return new app.service.ListServiceItem(dto);
            default:
                // Services that have a screen of their own get a card that opens it.
                return ServiceCodeMapper.activityForCode(dto.naCode)
                    == com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity.class
                    ? new BlankServiceItem(dto) : new ViewOnlyServiceItem(dto);
        }
    }

    /** The naCodes in the order the user left the cards (a JSON list), or none. */
    private static List<String> savedOrder() {
        // A missing or empty preference means no saved order, so every joined card keeps map
        // order.
        String json = AccountPreferences.getMyServiceOrder();
        if (TextUtils.isEmpty(json)) {
            return Collections.emptyList();
        }
        // Gson returns null for a JSON null, and the next line turns that into an empty list.
        String[] codes = new Gson().fromJson(json, String[].class);
        // Arrays.asList gives a fixed-size list over the array; setServiceMap only reads it.
        return codes == null ? Collections.<String>emptyList() : Arrays.asList(codes);
    }

    /** Sends the status request matching the card; package cards load their children. */
    private void loadStatus(ServiceBase card) {
        // The first matching branch wins. A card that matches no branch gets no status request,
        // and its card stays as built.
        if (card instanceof ColoringService) {
            request(ColoringRequestFactory.createColoringConfig(), card.naCode);
        } else if (card instanceof SolritoService) {
            request(TSolritoRequestFactory.newGetConfigRequest(), card.naCode);
        } else if (card instanceof LetteringService) {
            request(LetteringRequestFactory.createGetLetteringConfig(), card.naCode);
        } else if (card instanceof NumberPlusService) {
            request(NumberPlusCallFactory.numberPlus1Status(), card.naCode);
        } else if (card instanceof app.service.NumberPlus2Service) {
            request(NumberPlusCallFactory.numberPlus2Status(), card.naCode);
        } else if (card instanceof PasswordCallService || card instanceof PasswordCallItem) {
            request(PcaSpiniCallFactory.passwordCallConfig(), card.naCode);
        } else if (card instanceof AlveNixItem) {
            request(AlveNixRequests.newAlveNixStatus(), card.naCode);
        } else if (card instanceof CallForwardItem) {
            request(CallForwardApiFactory.createCallForwardConfigRequest(), card.naCode);
        } else if (card instanceof ReceiveStatusItem) {
            request(SelectReceiveRequests.newGetSelectReceiveConfig(), card.naCode);
        } else if (card instanceof CallBlockHistoryItem) {
            request(CallBlockApiFactory.createGetCallBlockHistoryRequest(), card.naCode);
        } else if (card instanceof ContentListItem) {
            // The content-list request is built for the card's own naCode, so one branch serves
            // both codes that map to ContentListItem.
            request(JalteVanRequestFactory.createGetCallList(card.naCode), card.naCode);
        } else if (card instanceof SpamBlockNumberItem) {
            request(SpamArsApiFactory.getSpamNumber(), card.naCode);
        } else if (card instanceof AutoConnectionItem) {
            request(AutoConnectionApiFactory.createAutoConnectionConfigRequest(), card.naCode);
        } else if (card instanceof SafeCallListItem) {
            request(safecall.SafeCallApiFactory.createSafeCallInfoRequest(), card.naCode);
        } else if (card instanceof FlagService) {
            // Flag cards send three independent requests whose answers may arrive in any order.
            // Only this info request has a failure handler that drops the card; the other two do
            // nothing on failure.
            TarsRequestFactory.createGetInfo()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new MainObjectCallback(this, card.naCode))
                .setFailureHandler(new MainTaggedResultRemoveCallback(this, card.naCode))
                .execute();
            // The switch shows whether TARS answers calls (the user config), the count the unread answers.
            TarsRequestFactory.createGetUserConfig().withAccessTokenErrorListener(this).setSuccessHandler(r -> {
                ((FlagService) card).flag = ((TarsUserConfigDto) ((CommonResultDto) r).data).active;
                // Each partial answer redraws the whole list, so the switch and the count appear
                // as soon as their own answer lands.
                showCards();
            }).execute();
            TarsRequestFactory.createGetUnreadCount().withAccessTokenErrorListener(this).setSuccessHandler(r -> {
                ((FlagService) card).count = ((TarsUnreadCountDto) ((CommonResultDto) r).data).unreadCount;
                showCards();
            }).execute();
        } else if (card instanceof GroupService) {
            // A group card sends nothing itself. Each child loads its own data, and the runnable
            // passed with it comes back when the child is done.
            for (ServiceItem child : ((GroupService) card).childServices.values()) {
                child.loadData(this, new MainRefreshRunnable(this));
            }
        } else if (card instanceof DorleTixItem) {
            // The pick's own list comes first; bindCard then loads each child's line.
            request(app.dorletix.DorleTixTasks.joinServiceList(card.naCode), card.naCode);
        }
    }

    /** A status request: the answer is bound into the card of naCode, a failure drops the card. */
    @SuppressWarnings("unchecked")
    private void request(OAuthApiCall call, String naCode) {
        ((BaseApiCall) call.withAccessTokenErrorListener(this))
            .setSuccessHandler(new MainTaggedResultCallback(this, naCode))
            .setFailureHandler(new MainTaggedResultRemoveCallback(this, naCode))
            .execute();
    }

    /** A toggle: the card of naCode is reloaded afterwards, so it shows the real state. */
    @SuppressWarnings("unchecked")
    private void send(OAuthApiCall call, String naCode) {
        // The busy state starts before the request. The same callback is set for success and
        // failure, so the card is reloaded and the busy state ended whichever way the toggle goes.
        invokeView(NotifyStartAction.INSTANCE);
        ((BaseApiCall) call.withAccessTokenErrorListener(this))
            .setSuccessHandler(new ToggleResultCallback(this, naCode))
            .setFailureHandler(new ToggleResultCallback(this, naCode))
            .execute();
    }

    /**
     * A toggle needs a flag card whose ARS code has already been filled from the TARS info answer.
     * Otherwise the view is told the code is gone and nothing is sent.
     */
    private void toggleTars(String naCode, boolean on) {
        ServiceBase card = cards.get(naCode);
        if (!(card instanceof FlagService) || ((FlagService) card).code == null) {
            Logger.logWarning(TAG, "! no TARS to toggle: " + naCode);
            invokeView(new CodeRemovedAction(naCode));
            return;
        }
        // On/off is the user config's flag; the MMS settings are sent back as they are.
        TarsRequestFactory.createGetUserConfig().withAccessTokenErrorListener(this).setSuccessHandler(r -> {
            // The current config is read first, so the put sends isUseMms and mmsPeriod unchanged
            // and only the on flag differs. This read has no failure handler: if it fails, no
            // toggle is sent and the busy state is never started.
            TarsUserConfigDto config = (TarsUserConfigDto) ((CommonResultDto) r).data;
            send(TarsRequestFactory.createPutUserConfig(on, config.isUseMms, config.mmsPeriod), naCode);
        }).execute();
    }

    /**
     * Returns null when there is no card under NA00000282 or the card there is another type.
     */
    private ColoringService coloringCard() {
        ServiceBase card = cards.get("NA00000282");
        return card instanceof ColoringService ? (ColoringService) card : null;
    }

    /** Fetches the preview address of the current colouring song; the rest follows in order. */
    private void loadColoringPreview() {
        ColoringService coloring = coloringCard();
        // Without a colouring card, or when the card has no song index, there is nothing to
        // preview and no request is sent.
        if (coloring == null || TextUtils.isEmpty(coloring.index)) {
            return;
        }
        // The song index travels with the success callback, and the download is later named after
        // it. A failure drops the colouring card like a failed status load.
        ColoringRequestFactory.createPreListenUrl(coloring.index)
            .withAccessTokenErrorListener(this)
            .setSuccessHandler(new MainResultCallbackWithText(this, coloring.index))
            .setFailureHandler(new MainTaggedResultRemoveCallback(this, coloring.naCode))
            .execute();
    }

    /** Binds a status answer into the card of naCode and shows the cards again. */
    @SuppressWarnings("unchecked")
    private void bindCard(String naCode, CommonResultDto dto) {
        ServiceBase card = cards.get(naCode);
        // An answer for a card removed in the meantime, or one without data, is ignored without a
        // redraw.
        if (card == null || dto == null || dto.data == null) {
            return;
        }
        card.bind(dto);
        // DorleTix children are loaded only after bind. Their list comes from this answer, so
        // loading them earlier would find no children.
        if (card instanceof DorleTixItem) {
            for (ServiceItem child : ((DorleTixItem) card).serviceMap.values()) {
                child.loadData(this, new MainRefreshRunnable(this));
            }
        }
        // The whole list is redrawn even though only one card changed.
        showCards();
    }

    /**
     * Every redraw hands the full card list to the view, never a single card.
     */
    private void showCards() {
        invokeView(new PresenterBoundCallback(this));
    }

    /** The naCode whose screen a SHOW_… or …_SETTING action opens, or null. */
    private static String codeForAction(String action) {
        // Several actions can share one code. For example, SHOW_SERVICE_TSAFECALL and
        // SHOW_SERVICE_SAFE_CALL both return NA00004689, and SHOW_SERVICE_VCOLORING and
        // VCOLORING_SETTING both return NA00007017.
        switch (action) {
            case "SHOW_SERVICE_JALTEVAN": return "NA00004343";
            case "SHOW_SERVICE_JALTEVAN_OLD": return "NA00000286";
            case "SHOW_SERVICE_VCOLORING":
            case "VCOLORING_SETTING": return "NA00007017";
            case "SHOW_SERVICE_VCOLORING_LITE": return "NA00007740";
            case "SHOW_SERVICE_COLORING":
            case "COLORING_SETTING": return "NA00000282";
            case "SHOW_SERVICE_TSAFECALL":
            case "SHOW_SERVICE_SAFE_CALL": return "NA00004689";
            case "SHOW_SERVICE_TSAFECALL_LITE": return "NA00004805";
            case "SHOW_SERVICE_CALL_FORWARD": return "NA00001350";
            case "SHOW_SERVICE_ALVENIX": return "NA00001509";
            case "SHOW_SERVICE_REJECTBLACKLIST": return "NA00000273";
            case "SHOW_SERVICE_AUTO_CONNECTION": return "NA00000278";
            case "SHOW_SERVICE_FIND_FRIEND": return "NA00003708";
            case "SHOW_SERVICE_SOLRITO": return "NA00004195";
            case "SHOW_SERVICE_SOLRITO_PREMIUM": return "NA00004687";
            case "LETTERING_SETTING": return "NA00000298";
            case "PASSWD_CALL_SETTING": return "NA00000324";
            case "PASSWD_CALLEE_SETTING": return "NA00000314";
            case "SORISAM_SETTING": return "NA00000262";
            default: return null;
        }
    }

    private void openService(String naCode, Bundle extras) {
        // A null code, for example from a missing KEY_NA_CODE extra, opens nothing.
        if (naCode == null) {
            return;
        }
        // ServiceCodeMapper chooses the activity class for the code.
        openScreen(ServiceCodeMapper.activityForCode(naCode), naCode, extras);
    }

    /** The view starts the screen, so nothing is opened while the page is detached. */
    private void openScreen(Class target, String naCode, Bundle extras) {
        Context context = getContext();
        // Without a context, no intent can be built, so the action is dropped.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        // The extras go in first, so the naCode and visibleOption put below replace any keys of
        // the same name in them.
        intent.putExtras(extras);
        intent.putExtra("naCode", naCode);
        intent.putExtra("visibleOption", true);
        // Only flag cards add tarsMigration. It is true when their TARS info listed more than one
        // ARS.
        if (cards.get(naCode) instanceof FlagService) {
            intent.putExtra("tarsMigration", ((FlagService) cards.get(naCode)).selected);
        }
        // The intent is handed to the view rather than started here.
        invokeView(new IntentBoundCallback(intent));
    }

    // ===========================================================================================
    // View callbacks (ServiceResultView)

    public static void notifyEmpty(ServiceResultView view) {
        // The login state is read at call time, unlike onPresenterBound, which uses the value
        // stored by setServiceMap.
        view.showServicesResult(Collections.<ServiceBase>emptyList(), AccountPreferences.isLoggedIn());
    }

    /** A guest sees the page's placeholder instead of cards. */
    public static void onPresenterBound(ServicePresenter presenter, ServiceResultView view) {
        // The view gets a new list copied from cards, so later changes to the map do not alter the
        // list it already holds.
        view.showServicesResult(new ArrayList<>(presenter.cards.values()), presenter.loggedIn);
    }

    public static void onIntentBound(Intent intent, ServiceResultView view) {
        // The activity is started with the view's own context.
        view.getContext().startActivity(intent);
    }

    public static void notifyCodeRemoved(String code, ServiceResultView view) {
        // A removed code and a hidden code end in the same showError call.
        view.showError(code);
    }

    public static void notifyCodeHidden(String code, ServiceResultView view) {
        view.showError(code);
    }

    public static void notifyCodeLoaded(ServiceResultView view, String code) {
        // Only logs; the view is not touched.
        Logger.logDebug(TAG, "# loaded: " + code);
    }

    public static void notifyStart(ServiceResultView view) {
        view.setLoading(true);
    }

    public static void notifyComplete(ServiceResultView view) {
        view.setLoading(false);
    }

    public static void notifyReady(ServiceResultView view) {
        view.setLoading(false);
    }

    public static void notifyFailed(ServiceResultView view) {
        view.setLoading(false);
        // A failure first ends the busy state and then shows the generic error text.
        view.showMessageRes(R.string.unknown_error_message);
    }

    /** Popup, notice and dialog closers: each hides the loading overlay. */
    public static void notifyCancelled(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void notifyCleared(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void notifyClosed(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void notifyHidden(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void notifyPaused(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void acknowledgePopup(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void closePopup(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void dismissPopup(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void hidePopup(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void closeNotice(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void onClear(ServiceResultView view) { view.hideLoadingOverlay(); }
    public static void onReset(ServiceResultView view) { view.hideLoadingOverlay(); }

    /** Busy markers around a request. */
    public static void onCheck(ServiceResultView view) { view.setLoading(true); }
    public static void onSubmit(ServiceResultView view) { view.setLoading(true); }
    public static void onToggle(ServiceResultView view) { view.setLoading(true); }
    public static void onClicked(ServiceResultView view) { view.setLoading(true); }
    /**
     * From here on, these markers clear the busy state instead of setting it.
     */
    public static void onSync(ServiceResultView view) { view.setLoading(false); }
    public static void onRefresh(ServiceResultView view) { view.setLoading(false); }
    public static void onReload(ServiceResultView view) { view.setLoading(false); }
    public static void onResumed(ServiceResultView view) { view.setLoading(false); }
    public static void notifyRefresh(ServiceResultView view) { view.setLoading(false); }
    public static void notifyResumed(ServiceResultView view) { view.setLoading(false); }
    public static void notifyUpdated(ServiceResultView view) { view.setLoading(false); }
    public static void readModel(ServiceResultView view) { view.setLoading(false); }
    public static void writeModel(ServiceResultView view) { view.setLoading(false); }

    /** Popup and notice openers: this page has no popup of its own, so they are only logged. */
    public static void openPopup(ServiceResultView view) { Logger.logDebug(TAG, "# openPopup"); }
    public static void refreshPopup(ServiceResultView view) { Logger.logDebug(TAG, "# refreshPopup"); }
    public static void showPopupDetail(ServiceResultView view) { Logger.logDebug(TAG, "# showPopupDetail"); }
    public static void openNotice(ServiceResultView view) { Logger.logDebug(TAG, "# openNotice"); }

    /**
     * These code notices only log the code through notifyCodeLoaded. Note the swapped argument
     * order when calling it.
     */
    public static void notifyCodeAdded(String code, ServiceResultView view) { notifyCodeLoaded(view, code); }
    public static void notifyCodeSelected(String code, ServiceResultView view) { notifyCodeLoaded(view, code); }
    public static void notifyCodeShown(String code, ServiceResultView view) { notifyCodeLoaded(view, code); }
    public static void notifyCodeUpdated(String code, ServiceResultView view) { notifyCodeLoaded(view, code); }
    public static void onCodeBound(String code, ServiceResultView view) { notifyCodeLoaded(view, code); }
    public static void onIdBound(String id, ServiceResultView view) { notifyCodeLoaded(view, id); }
    public static void onKeyBound(String key, ServiceResultView view) { notifyCodeLoaded(view, key); }
    public static void onTokenBound(String token, ServiceResultView view) { notifyCodeLoaded(view, token); }

    /** A named message; the flag says whether it is an error. */
    public static void onNameBound(String name, ServiceResultView view) { view.showToast(name, 0); }

    public static void onNameFlag(String name, boolean flag, ServiceResultView view) {
        // A true flag shows a message, while false shows a toast, the same as onNameBound.
        if (flag) {
            view.showMessage(name);
        } else {
            view.showToast(name, 0);
        }
    }

    // ===========================================================================================
    // Card-model callbacks

    public static void onItemBound(SolritoService item, ServiceResultView view) {
        // Shows just this one card as the whole list, and passes true as the logged-in flag
        // regardless of the stored state.
        view.showServicesResult(Collections.<ServiceBase>singletonList(item), true);
    }

    /**
     * These four only set selected or enabled; nothing is redrawn until the next showCards.
     */
    public static void onItemSelect(FlagService item, ServiceResultView view) { item.selected = true; }
    public static void onItemOpen(FlagService item, ServiceResultView view) { item.enabled = true; }
    public static void onItemClose(FlagService item, ServiceResultView view) { item.enabled = false; }
    public static void onItemDismiss(FlagService item, ServiceResultView view) { item.selected = false; }

    public static void onScheduleBound(FlagService item, TarsScheduleDto.ScheduleDto schedule,
        ServiceResultView view) {
        // flag only records whether a schedule exists, so a null schedule turns it off.
        item.flag = schedule != null;
    }

    public static void bindNotice(FlagService item, String noticeKey, ServiceResultView view) {
        // The key is stored in name2, the same field handleTaggedObject fills with the ARS name.
        item.name2 = noticeKey;
    }

    // ===========================================================================================
    // Presenter + view

    public static void showNotice(ServicePresenter presenter, ServiceResultView view) {
        // Same as onPresenterBound: the full card list and the stored login state go to the view.
        onPresenterBound(presenter, view);
    }

    public static void unbindNotice(ServicePresenter presenter, String naCode, ServiceResultView view) {
        // The card is removed and its code reported, but the list is not redrawn here.
        presenter.cards.remove(naCode);
        view.showError(naCode);
    }

    /** The colouring card was bound again: show it. */
    public static void handleColoring(ServicePresenter presenter, ColoringService coloring,
        ServiceResultView view) {
        // The whole list is redrawn, not only the colouring card.
        onPresenterBound(presenter, view);
    }

    public static void handleCallPickSelected(ServicePresenter presenter, DorleTixItem item, String code,
        ServiceResultView view) {
        // Opens the screen mapped to the chosen code, with empty extras.
        presenter.openService(code, new Bundle());
    }

    @SuppressWarnings("unchecked")
    public static void handleCallPickResult(ServicePresenter presenter, String code, DorleTixItem item,
        ServiceResultView view, CommonResultDto dto) {
        // A result with data is bound into the pick card and the list is redrawn. Otherwise the
        // code is reported as an error and the card keeps its old content.
        if (dto != null && dto.data != null) {
            item.bind(dto);
            onPresenterBound(presenter, view);
        } else {
            view.showError(code);
        }
    }

    // ===========================================================================================
    // Server results (ServicePresenter, CommonResultDto): a result reloads every card's status

    public static void handleCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void deleteCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void fetchCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void loadCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void removeCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void saveCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void updateCommonResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void handleResultOne(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void handleResultTwo(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void handleResultThree(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void handleResultFour(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void handleResultFive(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onAgreementResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onCallPickResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onCancelResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onCountResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onDeleteResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onJoinResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onLeaveResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onLoadResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onPriceResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onRegisterResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onSearchResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onSettingResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onSortResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onStatusResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onSubscribeResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onUnsubscribeResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }
    public static void onUpdateResult(ServicePresenter p, CommonResultDto dto) { p.getServiceStatus(); }

    // ===========================================================================================
    // Server results for one card (ServicePresenter, naCode, CommonResultDto)

    /** Status answer of one card. */
    public static void handleTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) {
        // bindCard ignores answers for cards that are gone or that come without data.
        p.bindCard(naCode, dto);
    }

    /** Failed status request: the card is dropped from the page. */
    public static void removeTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) {
        Logger.logWarning(TAG, "! status failed: " + naCode);
        // The card is removed before anything else, so a late status answer for it is ignored by
        // bindCard.
        p.cards.remove(naCode);
        // The view first learns which code failed and then gets the list without that card.
        p.invokeView(new CodeRemovedAction(naCode));
        p.showCards();
    }

    /** A toggle ended (either way): reload that card so its switch shows the real state. */
    public static void onToggleResult(ServicePresenter p, String naCode, BaseDto dto) {
        // Ends the busy state started in send. It then requests fresh status for the card, and a
        // card removed in the meantime is not reloaded.
        p.invokeView(NotifyCompleteAction.INSTANCE);
        ServiceBase card = p.cards.get(naCode);
        if (card != null) {
            p.loadStatus(card);
        }
    }

    /** TARS answer: the ARS of the card is taken from the list. */
    public static void handleTaggedObject(ServicePresenter p, String naCode, Object value) {
        ServiceBase card = p.cards.get(naCode);
        CommonResultDto dto = (CommonResultDto) value;
        // Answers are ignored if their card is no longer a flag card or if they carry another data
        // type.
        if (!(card instanceof FlagService) || dto == null || !(dto.data instanceof TarsInfoListDto)) {
            return;
        }
        List<TarsInfoDto> list = ((TarsInfoListDto) dto.data).autoResponseInfoList;
        if (list != null && !list.isEmpty()) {
            FlagService tars = (FlagService) card;
            // Only the first ARS in the list fills the card. An empty list leaves the card as it
            // was but still redraws.
            TarsInfoDto info = list.get(0);
            tars.code = info.arsId;
            tars.name2 = info.arsName;
            tars.enabled = info.isAutoresponseActive;
            // With more than one ARS the member first chooses the one to keep (as ServiceSearchPresenter reads it).
            tars.selected = list.size() > 1;
        }
        // The list is redrawn even when the answer held no ARS.
        p.showCards();
    }

    /** Preview address of the colouring song: download it into the cache, then play it. */
    public static void handleResultWithText(ServicePresenter p, String songIndex, CommonResultDto dto) {
        Context context = p.getContext();
        // Nothing is downloaded without a context or a preview-address answer.
        if (context == null || dto == null || !(dto.data instanceof PreListenUrlDto)) {
            return;
        }
        String url = ((PreListenUrlDto) dto.data).preListenUrl;
        // The file goes into the app cache under coloring_ plus the song index, for example
        // coloring_123 for index 123. Each song therefore always uses the same file name.
        DownloadFactory.create(url).setListeners(p)
            .setSuccessHandler(new MainFileDownloadCallback(p, context.getCacheDir(),
                "coloring_" + songIndex, new MainStringCallback(p)))
            .execute();
    }

    /**
     * These load-style results bind the answer into the card of naCode, like handleTaggedResult.
     */
    public static void handleResultWithTextTwo(ServicePresenter p, String naCode, CommonResultDto dto) { p.bindCard(naCode, dto); }
    public static void handleTaggedCommonResult(ServicePresenter p, String naCode, CommonResultDto dto) { p.bindCard(naCode, dto); }
    public static void checkTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { p.bindCard(naCode, dto); }
    public static void fetchTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { p.bindCard(naCode, dto); }
    public static void loadTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { p.bindCard(naCode, dto); }
    /**
     * These save, sync, update, join, select and key results end the busy state and reload the
     * card, like onToggleResult.
     */
    public static void saveTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void syncTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void updateTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    /**
     * Delete and remove results drop the card, like a failed status load.
     */
    public static void deleteTaggedResult(ServicePresenter p, String naCode, CommonResultDto dto) { removeTaggedResult(p, naCode, dto); }
    public static void onJoinResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onPackageResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onSelectResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onRemoveResult(ServicePresenter p, String naCode, CommonResultDto dto) { removeTaggedResult(p, naCode, dto); }
    public static void onKeyCancelResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onKeyJoinResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onKeyRegisterResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onKeyUpdateResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }
    public static void onKeyResult(ServicePresenter p, String naCode, CommonResultDto dto) { onToggleResult(p, naCode, dto); }

    // ===========================================================================================
    // (ServicePresenter, BaseDto): a plain answer reloads the cards

    public static void onBaseDtoLoaded(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void onBaseDtoReceived(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void onBaseResult(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void handleBaseDto(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void fetchBaseDto(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void loadBaseDto(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void saveBaseDto(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }
    public static void updateBaseDto(ServicePresenter p, BaseDto dto) { p.getServiceStatus(); }

    // ===========================================================================================
    // Downloads

    /** A body arrived without a target: nothing to keep. */
    public static void handleApiResponse(ServicePresenter p, ResponseBody body) {
        // The body is only logged; nothing is saved.
        Logger.logDebug(TAG, "# response: " + body);
    }

    public static void handleFileDownload(ServicePresenter p, File dir, String fileName,
        FileSaveTask.SaveSuccessListener listener, ResponseBody body) {
        // The target path is the directory joined with the file name. FileSaveTask gets the body,
        // that path and the listener.
        new FileSaveTask(body, new File(dir, fileName).getPath(), listener).execute();
    }

    public static void onFileSaved(ServicePresenter p, String path) {
        // Nothing happens when the colouring card is gone by the time the file is saved.
        ColoringService coloring = p.coloringCard();
        if (coloring != null) {
            // The card plays the file it is handed (ColoringViewHolder.onResult) and shows its playing state.
            coloring.selected = true;
            coloring.tag = path;
            // Only the colouring card is passed on, through ColoringAction, rather than redrawing
            // the whole list.
            p.invokeView(new ColoringAction(p, coloring));
        }
    }

    public static void onBusyChanged(ServicePresenter p, Boolean busy) {
        // A null value counts as not busy.
        p.invokeView(busy != null && busy ? NotifyStartAction.INSTANCE : NotifyCompleteAction.INSTANCE);
    }

    // ===========================================================================================
    // Runnables: after an async step the cards are shown or loaded again

    /** A package child finished loading: show the cards. */
    public static void refresh(ServicePresenter p) { p.showCards(); }

    public static void refreshTask(ServicePresenter p) { p.showCards(); }

    /**
     * These reload every card's status instead of only redrawing the list.
     */
    public static void refreshServices(ServicePresenter p) { p.getServiceStatus(); }

    public static void reload(ServicePresenter p) { p.getServiceStatus(); }

    public static void reloadServices(ServicePresenter p) { p.getServiceStatus(); }

    /** Orders cards by their saved position. */
    public static int compareItems(SortableItem a, SortableItem b) {
        // Sorts ascending by sort order. Integer.compare avoids the overflow that subtracting two
        // extreme values could give.
        return Integer.compare(a.getSortOrder(), b.getSortOrder());
    }
}
