/*
 * Backs the auto-response settings screen: it loads one ARS ID and that ID's settings from the
 * server into LiveData, and on start it validates the edited settings and posts them back. init
 * fetches the ARS ID list when nothing is loaded yet, and the first ID's greetings, menu info,
 * user config and, when useArsIdList is set, target and schedule are requested without waiting on
 * each other. updateLoadingState ends the spinner once every required LiveData holds a value.
 * onStart creates an ARS ID first when none exists, then saveAll issues one request per setting
 * group, each gated by a has* flag. As each group ends, its LiveData field is unobserved and set
 * to null, and finished becomes true once all of them are null; callback classes in another
 * package reach the private handlers through the public static bridges at the end.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.TarsFinishLoadingRunnable;
import app.tars.bridge.TarsStopLoadingRunnable;
import app.tars.bridge.TarsBaseCallback;
import app.tars.bridge.TarsBaseCallbackB;
import app.tars.bridge.TarsBaseCallbackC;
import app.tars.bridge.TarsBaseCallbackD;
import app.tars.bridge.TarsBaseDtoObserver;
import app.tars.bridge.TarsCommonResultCallbackB;
import app.tars.bridge.TarsCommonResultCallbackD;
import app.tars.bridge.TarsCommonResultObserver;
import app.tars.bridge.TarsMessageErrorObserver;
import app.tars.bridge.TarsMenuFailureObserver;
import app.tars.bridge.TarsScheduleFailureObserver;
import app.tars.bridge.TarsDataCallbackB;
import app.tars.bridge.TarsDataCallbackC;
import app.tars.bridge.TarsDtoObserver;
import app.tars.bridge.TarsResultCallbackA;
import app.tars.bridge.TarsResultCallbackB;
import app.tars.bridge.TarsResultCallbackC;
import app.tars.bridge.TarsResultCallbackE;
import app.tars.bridge.TarsResultCallbackF;
import app.tars.bridge.TarsResultCallbackG;
import app.tars.bridge.TarsResultHandler;
import app.tars.bridge.TarsResultObserver;
import app.tars.bridge.TarsResultSaveHandler;
import app.tars.bridge.RalvaRelDataObserver;
import app.tars.bridge.TarsGreetingVoiceObserver;
import app.tars.bridge.StringResultCallback;
import app.tars.bridge.TarsApiDataObserver;
import app.tars.bridge.TarsDataCallback;
import app.tars.bridge.TarsGreetingObserver;
import app.tars.bridge.TarsStringCallback;
import app.tars.bridge.TarsMenuImageSavedCallback;
import app.tars.bridge.TarsGreetingUploadFailureCallback;
import app.tars.bridge.TarsToggleObserver;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.BaseViewModel;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.util.FileSaveTask;
import com.evdeto.vas.util.FileUtil;

import okhttp3.ResponseBody;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on loadingState, primaryResId, codeResId, textMessage and logTag inherited from
 * BaseViewModel for the spinner, resource-id messages, server messages and log tag.
 */
public class TarsMainViewModel extends BaseViewModel {

    /**
     * Greeting entries; the save path changes these items in place (voiceTypeCode, filePath)
     * before posting them, and clearGreetings sets the field itself to null.
     */
    public MutableLiveData<List<TarsGreetingInfoListDto.TarsGreetingInfoDto>> greetingList = new MutableLiveData();
    /**
     * Menu entries built by applyMenus; each object later receives its MMS image path through
     * setMenuKey, after the list was already published.
     */
    public MutableLiveData<List<MenuUploadRequest>> dialList = new MutableLiveData();
    public MutableLiveData<TarsTargetDto> target = new MutableLiveData();
    public MutableLiveData<TarsScheduleDto> schedule = new MutableLiveData();
    public MutableLiveData<Boolean> active = new MutableLiveData();
    public MutableLiveData<Boolean> useMms = new MutableLiveData();
    public MutableLiveData<String> mmsPeriod = new MutableLiveData();

    /**
     * Holds the value of the latest setHas* call, not a combination of the flags: setHasDial(true)
     * followed by setHasTarget(false) leaves it false.
     */
    public final MediatorLiveData<Boolean> configChanged = new MediatorLiveData();
    /**
     * Set to true only by updateFinished, after every save group has cleared its LiveData.
     */
    public final MutableLiveData<Boolean> finished = new MutableLiveData();

    /**
     * Overwritten by applyMenus when the server returns a menu list, and defaulted to VCTC01 in
     * loadSchedule when still null at save time.
     */
    private String voiceTypeCd;

    /**
     * Needed by every clear method to remove observers, so init must run before any save
     * completes.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Kept from init because responses arriving later (onArsIdCreated, onGreetingFileSaved,
     * downloadMenuVoice) use this context, not the one handed to onStart.
     */
    private Context context;

    /**
     * When true, target and schedule are loaded as well and become required by updateLoadingState;
     * set it before init or setArsId, since both read it.
     */
    private boolean useArsIdList = false;
    /**
     * Null until taken from the ARS ID list, passed to setArsId or created by onArsIdCreated;
     * saveAll and loadTargetConfig parse it as an int.
     */
    public String arsId = null;
    /**
     * The has* flags decide, per group, whether saveAll posts the group or just clears it without
     * a request.
     */
    private boolean hasGreetingConfig = false;
    private boolean hasTarget = false;
    private boolean hasSchedule = false;
    private boolean hasDial = false;
    private boolean hasUserConfig = false;

    public void init(LifecycleOwner lifecycleOwner, Context context) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;

        // When a previous load already filled every required value, updateLoadingState hides the
        // spinner and no request is made; otherwise the ARS ID list is fetched, which createArsId
        // skips if arsId is already set.
        if (updateLoadingState() == false) {
            createArsId();  // ARS ID 목록 조회
        }
    }

    public void setVoiceTypeCd(String voiceTypeCd) {
        this.voiceTypeCd = voiceTypeCd;
    }

    public String getVoiceTypeCd(){
        return this.voiceTypeCd;
    }

    public void setArsId(String arsId) {
        this.arsId = arsId;

        // Same check as init: settings are reloaded for the new ID only while some required value
        // is still missing.
        if (updateLoadingState() == false) {
            refreshData();
        }
    }

    /**
     * Must be called before init or setArsId, because updateLoadingState and refreshData branch on
     * it.
     */
    public void setUseArsIdList(boolean useArsIdList) {
        this.useArsIdList = useArsIdList;
    }

    // 설정된 자동응답 정보 읽어오기
    private void refreshData() {
        // A null ID gives nothing to query, so the spinner is left untouched.
        if (arsId == null) {
            return;
        }

        // Cleared later by updateLoadingState once every required response has been applied, or by
        // error handlers.
        loadingState.setValue(true);

        // Request names differ from their handlers' names: loadMenus asks for the user config,
        // loadDial for the greetings and loadConnection for the menu info.
        loadMenus();
        loadDial(arsId);
        loadConnection(arsId);
        if (useArsIdList == true) {
            loadTargetConfig(arsId);    // 자동응답 수신대상
            loadGreetingDetail(arsId);
        }
    }

    /**
     * Each setHas* setter stores its flag for saveAll and pushes the same value into
     * configChanged.
     */
    public void setHasTarget(boolean hasTarget) {
        this.hasTarget = hasTarget;
        configChanged.setValue(hasTarget);
    }

    public void setHasDial(boolean hasDial) {
        this.hasDial = hasDial;
        configChanged.setValue(hasDial);
    }

    public void setHasGreetingConfig(boolean hasGreetingConfig) {
        this.hasGreetingConfig = hasGreetingConfig;
        configChanged.setValue(hasGreetingConfig);
    }

    public void setHasSchedule(boolean hasSchedule) {
        this.hasSchedule = hasSchedule;
        configChanged.setValue(hasSchedule);
    }

    public void setHasUserConfig(boolean hasUserConfig) {
        this.hasUserConfig = hasUserConfig;
        configChanged.setValue(hasUserConfig);
    }

    public void onStart(Context context) {
        // On failure validateConditions has already posted the message resource, so the spinner is
        // never shown.
        if (validateConditions() == false) {
            return;
        }

        loadingState.setValue(true);

        // Creating the ID runs asynchronously; its success path sets arsId and then calls saveAll
        // itself.
        if (arsId == null) {    // ARS ID 발급전
            loadArsName();      // ARS ID 생성 후 전체 저장
        } else {                // ARS ID 발급후
            saveAll(context);
        }
    }

    public void loadVoiceList(int arsId, int greetingId, TtsPreviewDialog.ReadyCallback callback) {

        // Fetches the voice-actor template audio for a greeting and hands it to the preview
        // dialog's callback; the after-handler runs once the request ends, success or failure.
        TarsRequestFactory.createGetGreetingTemplateVoiceActor(arsId, greetingId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new RalvaRelDataObserver(callback))
                .setFailureHandler(new TarsResultObserver(this))
                .addAfterHandler(new TarsStopLoadingRunnable(this))
                .execute();
    }

    public void loadGreetingVoice(String arsIdStr, int greetingId, TtsPreviewDialog.ReadyCallback callback ) {

        // Same preview flow as loadVoiceList, but for the stored greeting file addressed by the
        // string ID.
        TarsRequestFactory.createGetGreetingFile(arsIdStr, greetingId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsGreetingVoiceObserver(callback))
                .setFailureHandler(new TarsDataCallbackC(this))
                .addAfterHandler(new TarsFinishLoadingRunnable(this))
                .execute();

    }


    /////////////////////////////////// 체크 ///////////////////////////////////

    private boolean hasValue(MutableLiveData liveData) {
        // Checks the field as well as its value, because the clear methods set these LiveData
        // fields to null after saving.
        return liveData != null && liveData.getValue() != null;
    }

    /**
     * Only recorded greeting types GTC04 and GTC05 are checked; an empty list passes.
     */
    private boolean allGreetingFilesExist(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list) {

        for (TarsGreetingInfoListDto.TarsGreetingInfoDto item : list) {

            // 녹음 조건 + 녹음파일 체크
            if (item.greetingTypeCd.equalsIgnoreCase("GTC04") || item.greetingTypeCd.equalsIgnoreCase("GTC05")) {

                // A null path passes, since saveGreetingConfig downloads such files before
                // posting; only a path whose file is gone from disk fails.
                if (item.filePath != null && !(new File(item.filePath).exists())) {
                    return false;
                }

            }
        }

        return true;
    }

    // 설정 유효성 체크
    private boolean validateConditions() {

        // Groups that are not loaded (null value) skip their checks; the first failing check wins
        // and later ones are not run.
        if (hasValue(greetingList) && greetingList.getValue().size() < 1) {        // 안내멘트
            primaryResId.setValue(R.string.tars_condition_greeting);
            return false;
        }

        if (hasValue(dialList) && dialList.getValue().size() < 1) {               // 전환번호
            primaryResId.setValue(R.string.tars_condition_dial);
            return false;
        }

        if (hasValue(target)) {                                            // 전환대상
            TarsTargetDto dto = target.getValue();

            // For any target type other than ATTC00 at least one caller is required, e.g. a
            // non-ATTC00 target with an empty caller list yields tars_condition_contact.
            if (dto.targetTypeCode.equalsIgnoreCase("ATTC00") == false) {

                List<TarsTargetCallerDto> caller = dto.caller;
                if (caller == null || caller.size() == 0) {
                    primaryResId.setValue(R.string.tars_condition_contact);
                    return false;
                }

            }
        }

        if (hasValue(schedule)) {                                          // 부재중 설정
            TarsScheduleDto dto = schedule.getValue();

            // Without always-active mode, at least one schedule entry is required.
            if (dto.isUseAlwaysActive == false) {

                List<TarsScheduleDto.ScheduleDto> scheduleList = dto.scheduleList;
                if (scheduleList == null || scheduleList.size() == 0) {
                    primaryResId.setValue(R.string.tars_condition_schedule);
                    return false;
                }
            }
        }

        // Checked last, so a missing recording is reported only when every other condition holds.
        if (hasValue(greetingList) && allGreetingFilesExist(greetingList.getValue()) == false) {    // 녹음된 안내 멘트
            primaryResId.setValue(R.string.tars_greeting_wav_file_not_found);
            return false;
        }

        return true;
    }

    /**
     * Returns true and hides the spinner only when every required value is present; otherwise it
     * returns false and leaves loadingState unchanged. active is not part of either check.
     */
    private boolean updateLoadingState() {

        if (useArsIdList == false) {
            if (greetingList.getValue() != null && dialList.getValue() != null && useMms.getValue() != null && mmsPeriod.getValue() != null) {
                loadingState.setValue(false);
                return true;
            }
        } else {

            // With useArsIdList, target and schedule must also have arrived, so the spinner stays
            // until those two responses are applied too.
            if (greetingList.getValue() != null && dialList.getValue() != null && target.getValue() != null && schedule.getValue() != null && useMms.getValue() != null && mmsPeriod.getValue() != null) {
                loadingState.setValue(false);
                return true;
            }
        }

        return false;
    }

    private void updateFinished() {

        // The six fields become null only through clearGreetings, clearDial, clearTarget,
        // clearSchedule and clearUserConfig, so finished waits until all five groups have cleared,
        // in any order. Example: with only hasDial set, saveAll clears the other four groups at
        // once, and finished fires when clearDial runs.
        if (greetingList == null && dialList == null && target == null && schedule == null && useMms == null && mmsPeriod == null) {
            loadingState.setValue(false);
            finished.setValue(true);
        }
    }

    private void finishLoading() {
        loadingState.setValue(false);
    }

    /////////////////////////////////// 체크 /////////////////////////////////////


    /////////////////////////////////// 파일 /////////////////////////////////////

    private File getCacheFolder(Context context, String name) {
        // Creates the subfolder under the app cache directory when missing; the result of mkdir is
        // not checked.
        File directory = new File(context.getCacheDir(), name);
        if (!directory.exists()) {
            directory.mkdir();
        }

        return directory;
    }

    private File getAttachFile(Context context, int photoNo) throws IOException {
        File directory = getCacheFolder(context, "downloads");
        // Example: photoNo 7 gives cacheDir/downloads/attach7.jpg; the same menu ID always maps to
        // the same file.
        return new File(directory, "attach" + photoNo + ".jpg");
    }

    private String getAttachPath(Context context, int photoNo) {

        // Returns null if building the file throws, and callers skip the save in that case.
        try {
            return getAttachFile(context, photoNo).getPath();
        } catch (IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    /////////////////////////////////// 파일 /////////////////////////////////////


    /////////////////////////////////// 전체 저장 ///////////////////////////////////

    private void saveAll(Context context) {
        // Greetings and menu entries are sent before the integer parse below, so those two
        // requests are already under way when the remaining groups are handled.
        saveGreetingConfig(context);        // 안내멘트 설정
        // Despite its name, loadSchedule posts the menu entries (dialList), not the schedule.
        loadSchedule();
        // arsId must be a decimal integer string here; Integer.valueOf throws for anything else.
        int arsIdInt = Integer.valueOf(this.arsId);

        saveTarget(arsIdInt);               // 전환대상
        saveSchedule(arsIdInt);             // 부재중 설정
        saveUserConfig();
    }

    /////////////////////////////////// 전체 저장 ///////////////////////////////////


    private void loadConnection(String arsId) {
        // Requests the menu info; the success observer feeds the result into the menu list path.
        TarsRequestFactory.createGetMenuInfo(arsId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler((app.callback2.ValueConsumer) new TarsCommonResultObserver(this))
                .setFailureHandler((app.callback2.ValueConsumer) new TarsMenuFailureObserver(this))
                .execute();
    }


    //////////////////////////////////// 전환번호 /////////////////////////////////////

    private void loadDial(String arsId) {
        // Requests the greeting configuration list for this ARS ID; on error the server message is
        // shown.
        TarsRequestFactory.createGetGreeting(arsId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsResultCallbackA(this))
                .setFailureHandler((app.callback2.ValueConsumer) new TarsMessageErrorObserver(this))
                .execute();
    }

    // 전환번호 설정
    private void loadSchedule() {
        // When menus are not flagged as changed, the group is cleared without a request so
        // finished can still fire.
        if (hasDial) {
            if(voiceTypeCd == null) {
                voiceTypeCd = "VCTC01";
            }
            // Posts the current dialList entries together with their files; a failed post logs,
            // clears the group and shows a generic error.
            TarsRequestFactory.createPostLiteMenuInfoWithFiles(arsId, voiceTypeCd, dialList.getValue())
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(new TarsCommonResultCallbackB(this))
                    .setFailureHandler(this::onDialSaveError)
                    .execute();
        } else {
            clearDial();
        }
    }

    private void clearDial() {
        if (dialList == null) {
            return;
        }

        // Observers are removed before the field is set to null, so the screen stops getting
        // updates from a LiveData that is being dropped.
        dialList.removeObservers(lifecycleOwner);
        dialList = null;

        updateFinished();
    }

    //////////////////////////////////// 전환번호 /////////////////////////////////////


    /////////////////////////////////// 전환대상 /////////////////////////////////////

    // 전환대상 설정 ( 자동응답 수신대상 )
    private void saveTarget(final int arsId) {
        // A flagged target with no loaded value falls through to clearTarget, so nothing is
        // posted.
        if (hasTarget && target.getValue() != null) {
            boolean isTargetAll = target.getValue().targetTypeCode.equalsIgnoreCase("ATTC00");

            // For type code ATTC00 the caller list is sent as null; any other code sends
            // dto.caller, which validateConditions has required to be non-empty.
            TarsRequestFactory.createPostTargetApi(arsId, target.getValue().targetTypeCode, isTargetAll ? null : target.getValue().caller)
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(new TarsBaseCallback(this))
                    .setFailureHandler(new TarsBaseDtoObserver(this))
                    .execute();
        } else {
            clearTarget();
        }
    }

    private void clearTarget() {
        if (target == null) {
            return;
        }

        target.removeObservers(lifecycleOwner);
        target = null;

        updateFinished();
    }

    /////////////////////////////////// 전환대상 /////////////////////////////////////


    //////////////////////////////////// 부재중설정 /////////////////////////////////////

    // 부재중 설정
    private void saveSchedule(final int arsId) {
        // Assumes schedule holds a value whenever hasSchedule is true; onArsIdCreated sets both
        // together.
        if (hasSchedule) {
            // In always-active mode the list is removed on the stored DTO itself, so the schedule
            // LiveData keeps the change without notifying observers.
            if (schedule.getValue().isUseAlwaysActive) {    // 항상 적용
                schedule.getValue().scheduleList = null;
            }

            TarsScheduleDto dto = schedule.getValue();

            // Success and failure both lead through the bridge handlers to clearing a group, which
            // is how this request's end reaches updateFinished.
            TarsRequestFactory.createPostScheduleApi(arsId, schedule.getValue())
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(new TarsBaseCallbackB(this))
                    .setFailureHandler(new TarsDtoObserver(this))
                    .execute();
        } else {
            clearSchedule();
        }
    }

    private void clearSchedule() {
        if (schedule == null) {
            return;
        }

        schedule.removeObservers(lifecycleOwner);
        schedule = null;

        updateFinished();
    }

    //////////////////////////////////// 부재중설정 /////////////////////////////////////


    /////////////////////////////////// MMS 사용 /////////////////////////////////////

    // MMS 사용
    private void saveUserConfig() {
        if (hasUserConfig) {

            // Sends active, useMms and mmsPeriod together in one request, so all three are
            // overwritten on the server.
            TarsRequestFactory.createPutUserConfig(active.getValue(), useMms.getValue(), mmsPeriod.getValue())
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(new TarsBaseCallbackC(this))
                    .setFailureHandler(new TarsBaseCallbackD(this))
                    .execute();
        } else {
            clearUserConfig();
        }
    }

    private void clearUserConfig() {
        // Only useMms loses its observers; mmsPeriod is dropped without that, and updateFinished
        // runs even when the group was already cleared.
        if (useMms != null) {
            useMms.removeObservers(lifecycleOwner);
            useMms = null;
        }
        mmsPeriod = null;

        updateFinished();
    }

    /////////////////////////////////// MMS 사용 /////////////////////////////////////


    //////////////////////////////////// 안내멘트 ////////////////////////////////////

    private void loadGreetingDetail(String arsId) {
        // Requests the schedule for this ARS ID; its result is applied through the schedule
        // handler.
        TarsRequestFactory.createGetSchedule(arsId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsResultSaveHandler(this))
                .setFailureHandler((app.callback2.ValueConsumer) new TarsScheduleFailureObserver(this))
                .execute();
    }

    private void saveGreetingConfig(Context context) {
        // Requires a loaded greeting list as well as the flag; otherwise the greetings are cleared
        // unsent.
        if (hasGreetingConfig && hasValue(greetingList)) {

            for (TarsGreetingInfoListDto.TarsGreetingInfoDto dto : greetingList.getValue()) {
                // Voice type is kept only for GTC01 and GTC03 entries and removed from all others
                // before posting; this runs again on each re-entry from onGreetingFileSaved, with
                // the same outcome.
                if (dto.greetingTypeCd.equals("GTC01") == false && dto.greetingTypeCd.equals("GTC03") == false) {
                    dto.voiceTypeCode = null;
                }

            }

            boolean allSaved = true;
            for (TarsGreetingInfoListDto.TarsGreetingInfoDto dto : greetingList.getValue()) {

                // 녹음 멘트 파일이 아직 없으면 먼저 받아온 뒤 저장
                if (dto.greetingTypeCd.equalsIgnoreCase("GTC04") || dto.greetingTypeCd.equalsIgnoreCase("GTC05")) {

                    // Only the first recorded entry without a file path is fetched, because the
                    // loop stops there. onGreetingFileSaved then runs this check again, so each
                    // missing file is fetched in turn, and allSaved false defers the post until
                    // no entry lacks a file.
                    if (TextUtils.isEmpty(dto.filePath)) {
                        allSaved = false;
                        uploadGreetingFile(context, dto);
                        break;
                    }
                }
            }

            // Reached with true only when no recorded entry lacks a path, so the post happens at
            // most once the downloads are done.
            if (allSaved) {
                saveGreetings();
            }

        } else {
            clearGreetings();
        }
    }

    private void saveGreetings() {

        // Success clears the greetings group; failure also clears it, then shows the upload-failed
        // message and hides the spinner.
        TarsRequestFactory.createPostTarsGreetings(arsId, greetingList.getValue())
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(this::onGreetingSaveDone)
                .setFailureHandler(this::onGreetingUploadError)
                .execute();
    }

    private void clearGreetings() {
        // Guards against running twice, since both save outcomes and the unflagged branch call
        // this.
        if (greetingList == null) {
            return;
        }

        greetingList.removeObservers(lifecycleOwner);
        greetingList = null;

        updateFinished();
    }
    ////////////////////////////////// 안내멘트 ////////////////////////////////////


    /////////////////////////////////////////// 요청 Api 응답가공 ///////////////////////////////////////////

    ///////////////////////////////// ARS ID 목록 조회시 /////////////////////////////////

    private void createArsId() {
        // An ID set earlier through setArsId or creation makes the list lookup unnecessary.
        if (arsId != null) {
            return;
        }

        loadingState.setValue(true);

        // Fetches the account's ARS ID list; the result is handled by onArsIdListLoaded through
        // its bridge.
        TarsRequestFactory.createGetInfo()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsResultCallbackB(this))
                .setFailureHandler(new TarsResultCallbackC(this))
                .execute();
    }

    // 첫번째 ARS ID 로 설정 정보 조회
    private void onArsIdListLoaded(CommonResultDto dto) {
        // Assumes dto.data is a TarsInfoListDto; an empty or null list hides the spinner and
        // leaves arsId null, so onStart will create one.
        TarsInfoListDto infoList = (TarsInfoListDto) dto.data;
        if (infoList.autoResponseInfoList != null && infoList.autoResponseInfoList.size() != 0) {
            List<String> arsIdList = new ArrayList<>();
            for (TarsInfoDto info : ((TarsInfoListDto) dto.data).autoResponseInfoList) {
                arsIdList.add(info.arsId);
            }

            // Only the first ID is used, even though all IDs were collected; the same loads as
            // refreshData follow for it.
            arsId = arsIdList.get(0);
            loadDial(arsIdList.get(0));
            loadConnection(arsIdList.get(0));
            if (useArsIdList) {
                loadTargetConfig(arsIdList.get(0));
                loadGreetingDetail(arsIdList.get(0));
            }
            loadMenus();
            return;
        }

        loadingState.setValue(false);
    }

    ///////////////////////////////// ARS ID 목록 조회시 /////////////////////////////////


    ///////////////////////////////// ARS 이름 설정시 /////////////////////////////////

    private void loadArsName() {
        // Creates a new ARS with the fixed name TArsName; unlike the other requests, no
        // access-token error listener is attached.
        TarsRequestFactory.createPostTarsApi("TArsName")
                .setSuccessHandler(new TarsResultCallbackE(this))
                .setFailureHandler(this::onArsIdCreateError)
                .execute();
    }

    private void onArsIdCreated(CommonResultDto dto) {
        // The new ID comes from the response's TarsInfoDto and replaces the null arsId that sent
        // onStart here.
        arsId = ((TarsInfoDto) dto.data).arsId;

        // A new ARS gets an always-active schedule, and hasSchedule is forced true so saveAll
        // posts it even if the user never touched the schedule; any loaded schedule is replaced.
        TarsScheduleDto scheduleDto = new TarsScheduleDto();
        scheduleDto.arsId = arsId;
        scheduleDto.isUseAlwaysActive = true;
        schedule.setValue(scheduleDto);
        hasSchedule = true;

        // Uses the context stored by init, since the one given to onStart is not kept.
        saveAll(context);
    }

    ///////////////////////////////// ARS 이름 설정시 /////////////////////////////////


    //////////////////////////////// 멘트 파일 @GET 없는 경우 ////////////////////////////////
    private void uploadGreetingFile(Context context, TarsGreetingInfoListDto.TarsGreetingInfoDto item) {
        // Downloads the greeting file and stores it locally. Once stored, the greeting list is
        // checked again and posted when no file is missing.
        TarsRequestFactory.createGetGreetingFile(arsId, item.greetingId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsGreetingObserver(this, context, item))
                .setFailureHandler(new TarsDataCallbackB(this))
                .execute();
    }

    private void recordGreetingVoice(Context context, TarsGreetingInfoListDto.TarsGreetingInfoDto item, ResponseBody apiResult) {
        // Writes the downloaded body to a cache file; the item and the saved path are handed on by
        // the success callback, while a failure ends in the upload-failed message.
        FileUtil.saveToCacheFileWithFailure(context, apiResult, new StringResultCallback(this, item), new TarsGreetingUploadFailureCallback(this));
    }

    private void onGreetingFileSaved(TarsGreetingInfoListDto.TarsGreetingInfoDto item, String filePath) {
        // Setting the path makes this entry pass the empty-path check, so the re-run of
        // saveGreetingConfig moves on to the next missing file or posts the list.
        item.filePath = filePath;
        saveGreetingConfig(context);
    }
    //////////////////////////////// 멘트 파일 @GET 없는 경우 ////////////////////////////////


    /////////////////////////////////// MMS 이미지 /////////////////////////////////////
    private void loadMenuDetail(MenuUploadRequest menu) {
        // Without an ID or menu there is nothing to request.
        if (arsId == null || menu == null) {
            return;
        }

        // Fetches the MMS image for this menu; a server error is passed with the menu to
        // onMenuError, and a body goes on to be written to the menu's attach file.
        TarsRequestFactory.createGetMenuImageUrl(arsId, String.valueOf(menu.menuId))
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsApiDataObserver(this, menu))
                .setFailureHandler(new TarsDataCallback(this))
                .setServerErrorHandler(new TarsToggleObserver(this, menu))
                .execute();
    }

    private void downloadMenuVoice(ResponseBody apiResult, MenuUploadRequest menu) {

        // A null path means the attach file could not be built, and the image is then not saved.
        String path = getAttachPath(context, menu.menuId);
        if (path != null) {
            // The path is set asynchronously on a menu object already published in dialList, so
            // the entry gains its file after the list was delivered.
            new FileSaveTask(apiResult, path, new TarsMenuImageSavedCallback(menu), new TarsStringCallback(this)).execute();
        }
    }

    private void uploadMenuVoice(MenuUploadRequest menu, ResponseBody apiResult) {
        // Only reorders the arguments for downloadMenuVoice.
        downloadMenuVoice(apiResult, menu);
    }
    /////////////////////////////////// MMS 이미지 /////////////////////////////////////


    private void showMessage(CommonResultDto dto) {
        // Shows the server's message text as given; showMessage2 does the same.
        textMessage.setValue(dto.message);
    }

    private void showMessage2(CommonResultDto dto) {
        textMessage.setValue(dto.message);
    }

    private void stopLoading() {
        loadingState.setValue(false);
    }

    private void onConnectionError(CommonResultDto dto) {
        Logger.logDebug("dev", "[DEV-OkHttp][TarsMainViewModel][getConnectionData] ERROR");
        // Any failure of this request shows the same generic error message.
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onDialError(CommonResultDto dto) {
        Logger.logDebug("dev", "[DEV-OkHttp][TarsMainViewModel][getDialData] ERROR");
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onDialFailure(CommonResultDto dto) {
        // Clears the dial group without a message, letting updateFinished run.
        clearDial();
    }

    private void onDialSaveError(CommonResultDto dto) {
        Logger.logWarning(dto.message);
        clearDial();
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onScheduleError(CommonResultDto dto) {
        Logger.logDebug("dev", "[DEV-OkHttp][TarsMainViewModel][getScheduleData] ERROR");
        codeResId.setValue(R.string.unknown_error_message);

        // Only the TC500 code also hides the spinner; other codes leave it as it is. Comparing the
        // constant first keeps a null code from throwing.
        if (dto != null && "TC500".equals(dto.code)) {
            stopLoading();
        }
    }

    private void onUploadError(CommonResultDto dto) {
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onArsIdCreateError(CommonResultDto dto) {
        Logger.logDebug("dev", "[DEV-OkHttp][TarsMainViewModel][createTarsId] ERROR");
        codeResId.setValue(R.string.unknown_error_message);
        // Hiding the spinner here matters because no save request was sent, so no later handler
        // would end loading.
        loadingState.setValue(false);
    }


    /////////////////////////////////// 응답 Callback /////////////////////////////////////

    private void onGreetingSaveDone(CommonResultDto dto) {
        // A successful greeting post ends the greetings group, one of the five that updateFinished
        // waits for.
        clearGreetings();
    }

    private void onTargetCleared(BaseDto dto) {
        clearTarget();
    }

    /**
     * Failure still clears the target group, so finished can fire after a failed save; the error
     * message is shown in addition.
     */
    private void onTargetDeleteFailure(BaseDto dto) {
        Logger.logWarning(dto.message);
        clearTarget();
        codeResId.setValue(R.string.unknown_error_message);
    }

    /**
     * Despite its name, this clears the schedule group, not the target.
     */
    private void onTargetDeleteError(BaseDto dto) {
        Logger.logWarning(dto.message);
        clearSchedule();
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onUserConfigSaved(BaseDto dto) {
        clearUserConfig();
    }

    /**
     * Like the other failure handlers, it clears the group so the finish check is not blocked.
     */
    private void onUserConfigFailure(BaseDto dto) {
        Logger.logWarning(dto.message);
        clearUserConfig();
        codeResId.setValue(R.string.unknown_error_message);
    }

    private void onScheduleDeleted(BaseDto dto) {
        clearSchedule();
    }

    /**
     * Leaves the greetings group in place, so finished does not fire after a failed file write.
     */
    private void onGreetingUploadFailed(String string) {
        getPrimaryResId().setValue(R.string.tars_greeting_file_upload_failed);
        loadingState.setValue(false);
    }

    /**
     * Unlike onGreetingUploadFailed, this clears the greetings group before showing the message.
     */
    private void onGreetingUploadError(CommonResultDto dto) {
        Logger.logWarning(dto.message);
        clearGreetings();
        getPrimaryResId().setValue(R.string.tars_greeting_file_upload_failed);
        loadingState.setValue(false);
    }

    private void onGreetingFileError(ResponseBody apiResult) {
        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 파일 듣기");
    }

    private void onGreetingVoiceError(ResponseBody apiResult) {
        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 파일 듣기");
    }

    private void onVoiceActorFileError(ResponseBody apiResult) {
        Logger.logWarning(logTag, "<< 실패: T ARS-인사말 성우 녹음 음원 듣기");
    }

    private void onMmsUrlError(ResponseBody apiResult) {
        Logger.logWarning(logTag, "!! MMS 이미지 url 조회 실패");
    }

    /**
     * Failing to write an MMS image is only logged; the menu keeps no image path.
     */
    private void onAttachFileError(String error) {
        Logger.logWarning(logTag, "!! MMS 이미지 파일 생성 실패: " + error);
    }

    private void onMenuError(MenuUploadRequest menu, Integer statusCode) {
        // The Integer is unboxed for the switch, so a null status code throws. Example: 400 for
        // menu 12 logs that no image is registered for 12; codes other than 400 and 404 are
        // ignored.
        switch (statusCode) {
            case 400:
                Logger.logDebug(logTag, "!! 이미지가 등록되지 않음 " + menu.menuId);
                break;

            case 404:
                Logger.logDebug(logTag, "!! 기타에러 " + menu.menuId);
                break;

            default:
                break;
        }
    }

    /////////////////////////////////// 응답 Callback /////////////////////////////////////


    /////////////////////////////////// 응답 데이터 적용 /////////////////////////////////////

    private void onTargetLoaded(CommonResultDto dto) {
        // Assumes dto.data is a TarsTargetDto; storing it may complete the loading state.
        updateTarget((TarsTargetDto) dto.data);
    }

    private void onMenuListLoaded(CommonResultDto dto) {
        applyMenus((TarsMenuListDto) dto.data);
    }

    private void onGreetingListLoaded(CommonResultDto dto) {
        // Uses only the greetingConfigInfoList of the response.
        applyGreetings(((TarsGreetingInfoListDto) dto.data).greetingConfigInfoList);
    }

    private void onScheduleLoaded(CommonResultDto dto) {
        applySchedule((TarsScheduleDto) dto.data);
    }

    private void onUserConfigLoaded(CommonResultDto dto) {
        applyUserConfig((TarsUserConfigDto) dto.data);
    }

    private void updateTarget(TarsTargetDto dto) {
        target.setValue(dto);
        updateLoadingState();
    }

    private void applyUserConfig(TarsUserConfigDto dto) {
        // All three values are set before updateLoadingState, which needs useMms and mmsPeriod.
        active.setValue(dto.active);
        useMms.setValue(dto.isUseMms);
        mmsPeriod.setValue(dto.mmsPeriod);
        updateLoadingState();
    }

    private void applyMenus(TarsMenuListDto dto) {
        // A null response or menu list still publishes an empty list, so updateLoadingState is not
        // held back by the menu request.
        List<MenuUploadRequest> list = new ArrayList<>();
        if (dto != null) {
            List<TarsMenuDto> arsMenuList = dto.arsMenuList;
            if (arsMenuList != null) {
                // voiceTypeCd is taken only when the response has a menu list; otherwise the
                // earlier value is kept.
                voiceTypeCd = dto.voiceTypeCd;
                for (TarsMenuDto menuDto : arsMenuList) {
                    MenuUploadRequest menu = new MenuUploadRequest(menuDto);
                    list.add(menu);
                    // One image request is made per entry, e.g. three menus start three
                    // loadMenuDetail calls, whose results land after dialList is already set.
                    loadMenuDetail(menu);
                }
            }
        }

        dialList.setValue(list);
        updateLoadingState();
    }

    /**
     * Only a non-empty list is stored; an empty or null list shows an error and leaves
     * greetingList null, so loading cannot complete through this response.
     */
    private void applyGreetings(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list) {
        if (list != null && list.size() != 0) {
            greetingList.setValue(list);
            updateLoadingState();
            return;
        }

        codeResId.setValue(R.string.unknown_error_message);
    }

    private void applySchedule(TarsScheduleDto dto) {
        schedule.setValue(dto);
        updateLoadingState();
    }

    /////////////////////////////////// 응답 데이터 적용 /////////////////////////////////////


    private void loadMenus() {
        // Requests the user config; its result reaches applyUserConfig.
        TarsRequestFactory.createGetUserConfig()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsCommonResultCallbackD(this))
                .setFailureHandler(new TarsResultCallbackG(this))
                .execute();
    }


    private void loadTargetConfig(String arsId) {
        // Parses arsId as an int, so it must be numeric.
        TarsRequestFactory.createGetTarget(Integer.valueOf(arsId))
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TarsResultHandler(this))
                .setFailureHandler(new TarsResultCallbackF(this))
                .execute();
    }

    // Bridges for the callback classes of this screen.
    public static void onArsIdCreatedSuccess(TarsMainViewModel owner, CommonResultDto a0) {
        // Each bridge forwards to one private method of the owner; the bridge's name does not
        // always match what the target does, so check the target. This one and onArsIdCreated both
        // run onArsIdCreated.
        owner.onArsIdCreated(a0);
    }

    public static void onArsListLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        // Starts the per-ID loads from the fetched list.
        owner.onArsIdListLoaded(a0);
    }

    public static void onAttachFileFailure(TarsMainViewModel owner, String a0) {
        owner.onAttachFileError(a0);
    }

    public static void onFileUploadFailed(TarsMainViewModel owner, String a0) {
        // Ends a failed greeting file write with a message and no group clear.
        owner.onGreetingUploadFailed(a0);
    }

    public static void onGreetingFileReady(TarsMainViewModel owner, TarsGreetingInfoListDto.TarsGreetingInfoDto a0, String a1) {
        // Continues the greeting download loop with the saved path.
        owner.onGreetingFileSaved(a0, a1);
    }

    public static void onGreetingLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        owner.onGreetingListLoaded(a0);
    }

    public static void onMenuErrorCode(TarsMainViewModel owner, MenuUploadRequest a0, Integer a1) {
        // Passes the menu and HTTP status to the logging switch.
        owner.onMenuError(a0, a1);
    }

    public static void onMenuLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        // onMenuLoaded, onConnectionLoaded and onConnectionLoadedResult all rebuild dialList
        // through onMenuListLoaded.
        owner.onMenuListLoaded(a0);
    }

    public static void onMmsUrlFailure(TarsMainViewModel owner, ResponseBody a0) {
        owner.onMmsUrlError(a0);
    }

    public static void onTargetSaveFailure(TarsMainViewModel owner, BaseDto a0) {
        // Clears the target group and shows an error.
        owner.onTargetDeleteFailure(a0);
    }

    public static void onVoiceFileFailure(TarsMainViewModel owner, ResponseBody a0) {
        owner.onVoiceActorFileError(a0);
    }

    public static void onArsIdCreated(TarsMainViewModel owner, CommonResultDto a0) {
        // Same target as onArsIdCreatedSuccess.
        owner.onArsIdCreated(a0);
    }

    public static void onUserConfigLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        owner.onUserConfigLoaded(a0);
    }

    public static void onTargetLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        owner.onTargetLoaded(a0);
    }

    public static void onScheduleLoaded(TarsMainViewModel owner, CommonResultDto a0) {
        owner.onScheduleLoaded(a0);
    }

    public static void onConnectionLoaded(TarsMainViewModel owner, CommonResultDto value) {
        owner.onMenuListLoaded(value);
    }

    public static void onConnectionLoadedResult(TarsMainViewModel owner, CommonResultDto value) {
        owner.onMenuListLoaded(value);
    }

    public static void onDialLoaded(TarsMainViewModel owner, CommonResultDto value) {
        // Routes to the greeting list handler, not to a dial handler.
        owner.onGreetingListLoaded(value);
    }

    public static void onMenuFailure(TarsMainViewModel owner, CommonResultDto value) {
        // Routes to onDialError, which shows the generic error.
        owner.onDialError(value);
    }

    public static void onMessageError(TarsMainViewModel owner, CommonResultDto value) {
        // onMessageError and onMessageShown both post the server message text.
        owner.showMessage2(value);
    }

    public static void onMessageShown(TarsMainViewModel owner, CommonResultDto value) {
        owner.showMessage(value);
    }

    public static void onScheduleFailure(TarsMainViewModel owner, CommonResultDto value) {
        // Shows the generic error and hides the spinner for code TC500.
        owner.onScheduleError(value);
    }

    public static void onScheduleSaved(TarsMainViewModel owner, CommonResultDto value) {
        // Routes to onDialFailure, which clears the dial group.
        owner.onDialFailure(value);
    }

    public static void onTargetError(TarsMainViewModel owner, CommonResultDto value) {
        // Routes to onConnectionError, which shows the generic error.
        owner.onConnectionError(value);
    }

    public static void onUploadResult(TarsMainViewModel owner, CommonResultDto value) {
        owner.onUploadError(value);
    }

    public static void onGreetingFailure(TarsMainViewModel owner, BaseDto value) {
        // Routes to onTargetDeleteError, which clears the schedule group.
        owner.onTargetDeleteError(value);
    }

    public static void onGreetingSaved(TarsMainViewModel owner, BaseDto value) {
        // Routes to onUserConfigSaved, which clears the user config group.
        owner.onUserConfigSaved(value);
    }

    public static void onScheduleCleared(TarsMainViewModel owner, BaseDto value) {
        // Clears the schedule group.
        owner.onScheduleDeleted(value);
    }

    public static void onTargetSaved(TarsMainViewModel owner, BaseDto value) {
        // Routes to onTargetCleared, which clears the target group.
        owner.onTargetCleared(value);
    }

    public static void onUserConfigError(TarsMainViewModel owner, BaseDto value) {
        // Clears the user config group and shows an error.
        owner.onUserConfigFailure(value);
    }

    public static void onRecordingFailure(TarsMainViewModel owner, ResponseBody value) {
        // Both voice failure bridges only log.
        owner.onGreetingVoiceError(value);
    }

    public static void onVoiceUploadFailure(TarsMainViewModel owner, ResponseBody value) {
        owner.onGreetingFileError(value);
    }

    public static void onLoadComplete(TarsMainViewModel owner) {
        // onLoadComplete and onFlagsReset both just hide the spinner.
        owner.finishLoading();
    }

    public static void onFlagsReset(TarsMainViewModel owner) {
        owner.stopLoading();
    }

    public static void onMenuVoiceFailure(TarsMainViewModel owner, MenuUploadRequest menu, ResponseBody apiResult) {
        // Despite its name, this writes the received body to the menu's attach file.
        owner.uploadMenuVoice(menu, apiResult);
    }

    public static void recordGreeting(TarsMainViewModel owner, Context context, TarsGreetingInfoListDto.TarsGreetingInfoDto item, ResponseBody apiResult) {
        // Writes a downloaded greeting body to the cache.
        owner.recordGreetingVoice(context, item, apiResult);
    }

    /** The saved MMS image path of a menu. */
    public static void setMenuKey(MenuUploadRequest menu, String filePath) {
        // Called after the image file is written, so the menu object in dialList gains its path
        // later than the list itself.
        menu.mmsImageFile = filePath;
    }

    public static void dispatchToReadyCallback(TtsPreviewDialog.ReadyCallback callback, ResponseBody apiResult) {
        // Both dispatch bridges pass the audio body unchanged to the preview dialog's callback.
        callback.onReady(apiResult);
    }

    public static void dispatchResultToReadyCallback(TtsPreviewDialog.ReadyCallback callback, ResponseBody apiResult) {
        callback.onReady(apiResult);
    }
}
