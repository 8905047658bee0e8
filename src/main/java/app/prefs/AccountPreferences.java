/*
 * Keeps account state in the private "AccountPreferences" SharedPreferences file: the login
 * password hash, OAuth tokens, push settings, an SMS auth record and assorted flags. init must run
 * first. It keeps the application context weakly, migrates keys when the stored PrefVersion is
 * below CURRENT_PREF_VERSION, loads the tokens into static fields and pushes current values into
 * three BehaviorSubjects. Every later read or write goes through prefs() and getContext(), which
 * throw IllegalStateException before init or once the context is gone. Setters commit
 * synchronously, and the password, OAuth and clear paths also emit to the subjects so observers
 * see each change.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.DigestUtil;
import app.util.Logger;
import app.util.AesCrypto;
import app.util.Version;

import app.format.AlveNixTextUtils;

import app.certtype.ApplicantType;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import com.google.gson.Gson;

import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.evdeto.vas.model.remote.dto.PushConfigDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AccountPreferences {

    /**
     * Set to the application context in init; getContext throws when this is unset or its referent
     * has been collected.
     */
    private static WeakReference<Context> context;

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so observers that
     * subscribe after init still get the current password hash, agency name and login flag.
     */
    private static final BehaviorSubject<String> passwordState = BehaviorSubject.create();
    private static final BehaviorSubject<String> recommendAgencyNameState = BehaviorSubject.create();
    private static final BehaviorSubject<Boolean> loginState = BehaviorSubject.create();

    /**
     * In-memory copies of the stored OAuth tokens. isLoggedIn looks only at accessToken, so these
     * must stay in step with the OAuthInfo JSON through loadTokens, setOAuthInfo and clearTokens.
     */
    private static String accessToken;
    private static String refreshToken;

    private static void loadTokens() {
        // 로그인 여부
        OAuthDto oAuthDto = loadOAuthInfo();

        // With no stored OAuthInfo both tokens become null, which makes isLoggedIn report false.
        accessToken = oAuthDto != null ? oAuthDto.accessToken : null;
        refreshToken = oAuthDto != null ? oAuthDto.refreshToken : null;
    }

    /**
     * Re-emits the persisted values on all three subjects; init and clear call it so subscribers
     * see loaded or reset state.
     */
    private static void notifyStates() {
        passwordState.onNext(getLoginPassword());
        recommendAgencyNameState.onNext(getRecommendAgencyName());
        loginState.onNext(isLoggedIn());
    }

    public static boolean isFingerPrintUsed() {
        return prefs().getBoolean("UseFingerPrintOnLockScreen", false);
    }

    public static boolean shouldUpdateServices() {
        // Defaults to true, so a fresh or cleared store reports that services need updating until
        // setWillUpdateServices(false) is called.
        return prefs().getBoolean("WillUpdateServices", true);
    }

    private static void migrateLegacyPrefs(int oldVersion, int newVersion) {
        // An empty file means a fresh install with nothing to migrate.
        if (prefs().getAll().isEmpty()) {
            return;
        }

        // For version 0, the notice keys are copied into AppPreferences before they are removed,
        // so AppPreferences.init must already have run or its getContext throws. All removals go
        // out in one commit.
        if (oldVersion < 1) {

            SharedPreferences.Editor editor = edit();

            // contains is checked so that an absent key is not copied over as the default false or
            // 0.
            if (prefs().contains("HasNewNotice")) {
                AppPreferences.setHasNewNotice(prefs().getBoolean("HasNewNotice", false));
                editor.remove("HasNewNotice");
            }
            if (prefs().contains("LatestNoticeId")) {
                AppPreferences.setLatestNoticeId(prefs().getInt("LatestNoticeId", 0));
                editor.remove("LatestNoticeId");
            }

            editor.remove("TarsUserKey");
            editor.remove("SymKey");
            editor.remove("PhoneNumber");
            editor.remove("Token");

            editor.remove("ReportPhoneNumber");

            editor.remove("IgnoreNotice");
            editor.remove("IgnoreNotice");

            editor.commit();
        }
    }

    /**
     * Looked up on every call rather than cached, so every accessor passes through the context
     * check.
     */
    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE);
    }

    public static void setAuthType(ApplicantType authType) {
        // Stores the enum constant name, which getAuthType turns back with valueOf; renaming a
        // constant breaks reading values already stored.
        edit().putString("AuthType", authType.name()).commit();
    }

    public static void setUpdateVersion(String version) {
        edit().putString("UpdateVersion", version).commit();
    }

    public static void setLatestEventServiceIndex(int index) {
        Logger.logDebug("AccountPrefs", "<< 가장 최근 무료체험 서비스: " + index);
        edit().putInt("LatestEventServiceIndex", index).commit();
    }

    public static void setLoginLastInputTime(long millis) {
        edit().putLong("LoginLastInputTime", millis).commit();
    }

    public static void setLoginPassword(String password) {
        Logger.logDebug("AccountPrefs", "<< 로그인 비밀번호: ****");
        // Only the SHA-1 digest from DigestUtil is stored, never the plain text. A null digest is
        // stored as an empty string, which isPasswordSaved treats as no password.
        String hashedPassword = AlveNixTextUtils.nullToEmpty(DigestUtil.sha1(password));
        edit().putString("LoginPassword", hashedPassword).commit();
        passwordState.onNext(hashedPassword);
    }

    public static void setMyServiceOrder(String myServiceOrder) {
        edit().putString("MyServiceOrder", myServiceOrder).commit();
    }

    public static void setWillUpdateServices(boolean willUpdateServices) {
        Logger.logDebug("AccountPrefs", "<< 가입된 서비스 갱신예정: " + willUpdateServices);
        edit().putBoolean("WillUpdateServices", willUpdateServices).commit();
    }

    public static void setOAuthInfo(OAuthDto oAuthDto) {
        Logger.logDebug("AccountPrefs", "[jdoe] << setOAuthInfo() .. OAuth : " + oAuthDto);
        edit().putString("OAuthInfo", new Gson().toJson(oAuthDto)).commit();

        // Tokens and the login flag are updated after the commit so that stored and in-memory
        // state agree when observers react.
        accessToken = oAuthDto.accessToken;
        refreshToken = oAuthDto.refreshToken;
        loginState.onNext(isLoggedIn());
    }

    private static void setPrefVersion(int version) {
        edit().putInt("PrefVersion", version).commit();
    }

    /**
     * Read-modify-write: loads the list, sets isActive on the first entry whose typeCode matches
     * and saves the whole list back. With no stored list nothing happens; an unmatched typeCode
     * still rewrites the unchanged list.
     */
    public static void setPushConfigActive(String typeCode, boolean active) {
        List<PushConfigDto> pushConfig = getPushConfig();
        if (pushConfig == null) {
            return;
        }
        for (PushConfigDto dto : pushConfig) {
            if (dto.typeCode.equals(typeCode)) {
                dto.isActive = active;
                break;
            }
        }
        savePushConfig(pushConfig);
    }

    public static void savePushConfig(List<PushConfigDto> pushSettingList) {
        // Copied into an ArrayList so the JSON matches the ArrayList type token that getPushConfig
        // reads with.
        ArrayList<PushConfigDto> pushSettingArrayList = new ArrayList<>(pushSettingList);
        String jsonList = new Gson().toJson(pushSettingArrayList, new TypeToken<ArrayList<PushConfigDto>>() {
        }.getType());
        edit().putString("PushConfig", jsonList).commit();
    }

    /**
     * Serializes the SMS auth DTO, transforms it with AesCrypto.encryptFirst keyed by the 16-digit
     * padded number, and stores the result under "symKey". getSymKey must later be given the same
     * number. The outer catch swallows any other exception, so callers never see one.
     */
    public static void saveSymKey(SmsAuthDto smsAuth, String min) {

        try {

            String smsAuthStr = new Gson().toJson(smsAuth);
            min = padPhoneNumber(min);

            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][setSymKey] 암호화 전 저장값 SymKey  : ****");

            try {
                smsAuthStr = AesCrypto.encryptFirst(smsAuthStr, min);
                Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][setSymKey] 암호화 후 저장값 SymKey : ****");
            } catch (Exception e) {
                Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][setSymKey] << 암호화중 에러 : " + e.getMessage());
            }

            edit().putString("symKey", smsAuthStr).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //--------------------------------------------------> Verification
    public static boolean isPasswordMatch(String password) {
        // Hashes the candidate the same way setLoginPassword does and compares it with the stored
        // hash; a null digest never matches.
        String hashedPassword = DigestUtil.sha1(password);
        return hashedPassword != null && hashedPassword.equals(getLoginPassword());
    }

    public static void clear() {
        // Clearing removes PrefVersion too, so the current version is written straight back and
        // the next init skips migration. Tokens are then cleared and all subjects re-emit their
        // defaults.
        edit().clear().commit();
        clearTokens();
        setPrefVersion(CURRENT_PREF_VERSION);
        notifyStates();
    }

    private static void clearTokens() {
        accessToken = null;
        refreshToken = null;
    }

    /**
     * Two failure cases: init was never called, or the weakly held context has been collected.
     */
    private static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        Context context = AccountPreferences.context.get();
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        return context;
    }

    private static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public static void setFingerPrintUsed(boolean fingerPrintUsed) {
        Logger.logDebug("AccountPrefs", "<< 지문 인식 활성화: " + fingerPrintUsed);
        edit().putBoolean("UseFingerPrintOnLockScreen", fingerPrintUsed).commit();
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static ApplicantType getAuthType() {
        String authType = prefs().getString("AuthType", null);
        // With nothing stored this falls back to INDIVIDUAL; a stored name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        return authType != null ? ApplicantType.valueOf(authType) : ApplicantType.INDIVIDUAL;
    }

    public static Version getUpdateVersion() {
        // Version.parse receives null when no update version has been stored.
        return Version.parse(prefs().getString("UpdateVersion", null));
    }

    public static Observable<Boolean> getLoginState() {
        return loginState;
    }

    public static int getLatestEventServiceIndex() {
        // -1 means no event service has been recorded yet.
        return prefs().getInt("LatestEventServiceIndex", -1);
    }

    public static long getLoginLastInputTime() {
        return prefs().getLong("LoginLastInputTime", 0L);
    }

    private static String getLoginPassword() {
        return prefs().getString("LoginPassword", "");
    }

    public static Observable<String> getPasswordState() {
        return passwordState;
    }

    // 전화번호 16자리로 변환
    public static String padPhoneNumber(String min) {
        // Parses the number and left-pads it with zeros to 16 digits. For example, "01012345678"
        // parses to 1012345678 and becomes "0000001012345678". Input that does not parse as an
        // int, such as one containing dashes, instead gets five zeros prefixed when it is 11 or
        // more characters long and six otherwise.
        try {
            min = String.format("%016d", Integer.parseInt(min));
        } catch (Exception e) {
            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] 전화번호 16변환중 오류 : " + e.getMessage());
            min = (min.length() < 11 ? "000000" : "00000") + min;
        }
        return min;
    }

    public static String getMyServiceOrder() {
        return prefs().getString("MyServiceOrder", "");
    }

    /**
     * Returns null when the key is absent, and otherwise whatever Gson parses from the stored
     * JSON.
     */
    private static OAuthDto loadOAuthInfo() {
        String oauthInfo = prefs().getString("OAuthInfo", null);
        if (oauthInfo != null) {
            return new Gson().fromJson(prefs().getString("OAuthInfo", null), OAuthDto.class);
        } else {
            return null;
        }
    }

    private static int getPrefVersion() {
        return prefs().getInt("PrefVersion", 0);
    }

    /**
     * Gson returns null for null input, so this is null when nothing is stored;
     * setPushConfigActive checks for that.
     */
    public static List<PushConfigDto> getPushConfig() {
        String str = prefs().getString("PushConfig", null);
        ArrayList<PushConfigDto> pushSettingList = new Gson().fromJson(str, new TypeToken<ArrayList<PushConfigDto>>() {
        }.getType());
        return pushSettingList;
    }

    public static String getRecommendAgencyName() {
        return prefs().getString("RecommendAgencyName", "");
    }

    public static Observable<String> getRecommendAgencyNameState() {
        return recommendAgencyNameState;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Loads the stored string, runs it through AesCrypto.encrypt keyed by the padded number, and
     * parses the result as SmsAuthDto JSON. If that call throws, the stored string is parsed
     * unchanged. The method returns null when the string is still null at parse time.
     */
    public static SmsAuthDto getSymKey(String min) {

        String smsAuthStr = prefs().getString("symKey", null);
        min = padPhoneNumber(min);

        Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getSymKey] 복호화 전 load SymKey : ****");

        try {
            smsAuthStr = AesCrypto.encrypt(smsAuthStr, min);
            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getSymKey] 복호화 후 load SymKey : ****");
        } catch (Exception e) {
            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getSymKey] << 암호화중 에러 : " + e.getMessage());
        }

        SmsAuthDto smsAuth = smsAuthStr != null ? new Gson().fromJson(smsAuthStr, SmsAuthDto.class) : null;

        return smsAuth;
    }

    /**
     * Builds the pToken from the stored SMS auth record. symKey is split on "%" into a client key
     * and a server key, and each is transformed with AesCrypto.encrypt under the padded number.
     * pToken is then transformed with the server key, and that result with encryptFirst under the
     * client key. Any exception is logged and yields null, as does a missing record or an empty
     * pToken.
     */
    public static String getPToken(String min) {
        String serverKey = "";
        String clientKey = "";
        try {
            SmsAuthDto smsAuthDto = getSymKey(min);
            // Padded separately because getSymKey pads its own copy; tMdn keys the two key
            // transforms below.
            String tMdn = padPhoneNumber(min);

            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << min : " + min + " -> " + tMdn);

            if (smsAuthDto == null) {

                Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 smsAuthDto : null ");

                return null;

            } else {


                // When symKey is empty, both keys stay empty strings and the pToken steps below
                // still run with them.
                if (smsAuthDto.symKey != null && smsAuthDto.symKey.length() > 0) {

                    String[] arrSymKey = smsAuthDto.symKey.split("%");

                    if (arrSymKey == null || arrSymKey.length < 1) {
                        Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 symKey 파싱 데이터 없음(****) : 저장된 pToken = ****");
                        return null;
                    }

                    clientKey = arrSymKey[0];
                    serverKey = arrSymKey[1];

                    //복호화처리
                    clientKey = AesCrypto.encrypt(clientKey, tMdn);
                    serverKey = AesCrypto.encrypt(serverKey, tMdn);

                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << tMdn : " + tMdn);
                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 symKey : ****");
                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 clientKey : **** ---복호화-->  ****");
                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 serverKey : **** ---복호화-->  ****");

                } else {
                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 symKey 없음 : 저장된 pToken = ****");
                }

                if (smsAuthDto.pToken != null && smsAuthDto.pToken.length() > 0) {

                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 pToken (원본) : ****");

                    // The order is fixed: the server-key step comes first, then encryptFirst with
                    // the client key on its output.
                    String saveServerKeyPToken = AesCrypto.encrypt(smsAuthDto.pToken, serverKey);

                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 pToken (서버키로(****) 복호화) : ****");

                    String saveClientKeyPToken = AesCrypto.encryptFirst(saveServerKeyPToken, clientKey);

                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 pToken = **** : (클라이언트 키로(****) 암호화) : ****");

                    return saveClientKeyPToken;

                } else {
                    Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] << 저장된 pToken 없음 ");
                }

            }

        } catch (Exception e) {
            Logger.logDebug("AccountPrefs", "[jdoe][AccountPreferences][getpToken] error : " + e.getMessage());
        }

        return null;
    }

    //--------------------------------------------------> Verification
    public static boolean isLoggedIn() {
        // Only the in-memory token is checked, so this is false before init even when OAuthInfo is
        // stored.
        return getAccessToken() != null;
    }

    public static boolean isPasswordSaved() {
        return !TextUtils.isEmpty(getLoginPassword());
    }

    public static void init(Context context) {
        // The application context is used so that no Activity is held. It must be set before the
        // version check, because every read goes through getContext.
        AccountPreferences.context = new WeakReference<>(context.getApplicationContext());

        int prefVersion = getPrefVersion();
        if (prefVersion < CURRENT_PREF_VERSION) {
            migrateLegacyPrefs(prefVersion, CURRENT_PREF_VERSION);
            setPrefVersion(CURRENT_PREF_VERSION);
        }

        // loadTokens runs before notifyStates so that the first login emission reflects the stored
        // tokens.
        loadTokens();
        notifyStates();
    }

    /**
     * Any stored version below this triggers migrateLegacyPrefs on init, and the value is written
     * back afterwards.
     */
    private static final int CURRENT_PREF_VERSION = 1;
}
