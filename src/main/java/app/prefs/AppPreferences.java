/*
 * Stores app-wide settings in the private "AppPreferences" file: a generated device id, notice
 * flags, a wrapping notification counter, ignored popups, and terms lists kept as JSON. init must
 * run first. It holds the application context weakly and emits the stored new-notice flag. Every
 * accessor then goes through prefs(), which throws IllegalStateException without a live context.
 * setHasNewNotice both commits and emits, so subscribers of getNewNoticeState follow the stored
 * flag, and AccountPreferences migration writes its notice values through these setters.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.Logger;

import com.evdeto.vas.model.remote.dto.IgnorePopupDto;
import com.evdeto.vas.model.remote.dto.PopupDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class AppPreferences {

    private static WeakReference<Context> context;

    /**
     * Replays the last value to late subscribers; it is fed only by init and setHasNewNotice.
     */
    private static final BehaviorSubject<Boolean> newNoticeState = BehaviorSubject.create();

    public static void setUniqueId(String uniqueId) {
        Logger.logDebug("AppPrefs", "<< UUID: " + uniqueId);
        edit().putString("UniqueID", uniqueId).commit();
    }

    private static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        Context context = AppPreferences.context.get();
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        return context;
    }

    private static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public static Observable<Boolean> getNewNoticeState() {
        return newNoticeState;
    }

    public static LinkedList<IgnorePopupDto> getIgnorePopupList() {
        String str = prefs().getString("IgnorePopupList", "");
        // Gson returns null for the empty-string default, so a missing key ends up as a new empty
        // list below.
        LinkedList<IgnorePopupDto> popupList = new Gson().fromJson(str, new TypeToken<LinkedList<IgnorePopupDto>>() {
        }.getType());

        if (popupList == null) {
            popupList = new LinkedList<>();
        }

        return popupList;
    }

    public static int getLatestNoticeId() {
        return prefs().getInt("LatestNoticeId", -1);
    }

    /**
     * Increments the persisted counter and wraps to 0 instead of reaching Integer.MAX_VALUE, so
     * ids stay non-negative. From the default 0 the first call returns 1; with MAX_VALUE - 1
     * stored, the next call returns 0.
     */
    public static int nextNotificationId() {
        int nextId = getNotificationId() + 1;
        if (nextId == Integer.MAX_VALUE) {
            nextId = 0;
        }
        setNotificationId(nextId);
        return nextId;
    }

    private static int getNotificationId() {
        return prefs().getInt("NotificationId", 0);
    }

    private static int getPrefVersion() {
        return prefs().getInt("PrefVersion", 0);
    }

    /**
     * @return 이전에 저장된 약관동의 URL코드리스트(문자열형태/json으로파씽)
     */
    public static List<String> getAgreeTermsUrlCodeList() {
        // Null when the key is absent, because the empty-string default parses to null; callers
        // must check for that.
        return new Gson().fromJson(prefs().getString("AgreeTermsUrlCodeList", ""), new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * @return 저장된 약관(URL)코드 리스트(문자열형태/json으로파씽)
     */
    public static List<String> getTermsUrlCodeList() {
        // Also null when nothing has been saved, since "" parses to null.
        return new Gson().fromJson(prefs().getString("TermsUrlCodeList", ""), new TypeToken<ArrayList<String>>() {
                                   }.getType()
        );
    }

    /**
     * @return 코드에 따른 약관 정보
     */
    public static TermsInfoDto getTermsInfo(String termsUrlCode) {
        // Null when saveTerms has stored no terms under this code.
        TermsInfoDto termsInfo = new Gson().fromJson(prefs().getString("TermsUrl" + termsUrlCode, null), TermsInfoDto.class);
        return termsInfo;
    }

    public static String getUniqueId() {
        // On first use a random UUID is generated and persisted, so later calls return the same id
        // until the store is cleared.
        String uniqueId = prefs().getString("UniqueID", null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            setUniqueId(uniqueId);
        }
        return uniqueId;
    }

    /**
     * @return 주어진 팝업이 무시되었는지 여부
     */
    public static boolean isPopupIgnored(PopupDto popup) {
        LinkedList<IgnorePopupDto> ignorePopupList = getIgnorePopupList();

        // Entries match by notiId alone; the other fields of an ignore entry play no part.
        for (IgnorePopupDto ignorePopup : ignorePopupList) {
            if (ignorePopup.notiId == popup.notiId) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasNewNotice() {
        return prefs().getBoolean("HasNewNotice", false);
    }

    public static void init(Context context) {
        // The application context is kept so no Activity is held, and it must be set before
        // getPrefVersion reads through getContext.
        AppPreferences.context = new WeakReference<>(context.getApplicationContext());

        int prefVersion = getPrefVersion();
        if (prefVersion < CURRENT_PREF_VERSION) {
            migratePrefs(prefVersion, CURRENT_PREF_VERSION);
            setPrefVersion(CURRENT_PREF_VERSION);
        }

        // Emitted after any version update so the first value seen reflects the stored flag.
        notifyNewNoticeState();
    }

    private static void notifyNewNoticeState() {
        newNoticeState.onNext(hasNewNotice());
    }

    private static void migratePrefs(int oldVersion, int newVersion) {
        prefs().getAll().isEmpty();
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static void setHasNewNotice(boolean hasNewNotice) {
        Logger.logDebug("AppPrefs", "<< 신규 공지사항 존재?: " + hasNewNotice);
        edit().putBoolean("HasNewNotice", hasNewNotice).commit();
        newNoticeState.onNext(hasNewNotice);
    }

    public static void setIgnorePopupList(LinkedList<IgnorePopupDto> popupList) {
        String jsonList = new Gson().toJson(popupList, new TypeToken<LinkedList<IgnorePopupDto>>() {
        }.getType());
        edit().putString("IgnorePopupList", jsonList).commit();
    }

    public static void setLatestNoticeId(int latestNoticeId) {
        Logger.logDebug("AppPrefs", "<< 신규 공지사항 ID: " + latestNoticeId);
        edit().putInt("LatestNoticeId", latestNoticeId).commit();
    }

    private static void setNotificationId(int notificationId) {
        edit().putInt("NotificationId", notificationId).commit();
    }

    private static void setPrefVersion(int prefVersion) {
        edit().putInt("PrefVersion", prefVersion).commit();
    }

    /**
     * 동의한 약관(URL)코드 리스트를 저장 (비어 있으면 저장하지 않음)
     *
     * @param agreeTermsUrlCodeList 동의한 약관(URL)코드 리스트
     */
    public static void setAgreeTermsUrlCodeList(List<String> agreeTermsUrlCodeList) {
        Gson gson = new Gson();

        // Null or empty lists are not written, so a previously stored list stays in place.
        if (agreeTermsUrlCodeList != null && agreeTermsUrlCodeList.size() > 0) {
            String agreeTermsUrlCodeListStr = gson.toJson(agreeTermsUrlCodeList, new TypeToken<ArrayList<String>>() {
            }.getType());
            edit().putString("AgreeTermsUrlCodeList", agreeTermsUrlCodeListStr).commit();
        }
    }

    private static void saveTermsInfo(TermsInfoDto termsInfoDto, Gson gson) {
        Logger.logDebug("AppPrefs", "<< 약관: " + termsInfoDto);
        // Keyed by "TermsUrl" plus the code, the same key that getTermsInfo builds.
        edit().putString("TermsUrl" + termsInfoDto.code, gson.toJson(termsInfoDto)).commit();
    }

    /**
     * 약관 정보와 약관 코드 리스트를 저장 ..
     */
    public static void saveTerms(List<TermsInfoDto> termsInfoList) {
        // Each entry is saved under its own key, and the code list is replaced with exactly this
        // batch's codes. Entries from earlier batches keep their keys but drop out of the list.
        // One Gson instance is shared across the loop.
        Gson gson = new Gson();
        List<String> newUrlCodeList = new ArrayList<>();

        for (TermsInfoDto termsInfoDto : termsInfoList) {
            saveTermsInfo(termsInfoDto, gson);
            newUrlCodeList.add(termsInfoDto.code);
        }

        String newUrlCodeStr = gson.toJson(newUrlCodeList, new TypeToken<ArrayList<String>>() {
        }.getType());
        edit().putString("TermsUrlCodeList", newUrlCodeStr).commit();
    }

    private static final int CURRENT_PREF_VERSION = 1;
}
