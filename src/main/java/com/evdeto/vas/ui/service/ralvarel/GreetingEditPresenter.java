package com.evdeto.vas.ui.service.ralvarel;

import app.ralvarel.listeners.RalvaRelLabelCallback;
import app.ralvarel.listeners.RalvaRelMenuSaveCallback;
import app.ralvarel.listeners.RalvaRelResultCallback;
import android.content.Context;
import android.content.DialogInterface;

import app.mvp.BasePresenter;
import app.util.Logger;

import ars.ArsInfo;
import ars.ArsMenu;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;
import com.evdeto.vas.util.FileSaveTask;

import okhttp3.ResponseBody;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 소리샘 서비스 설정
 */
public class GreetingEditPresenter extends BasePresenter<ArsSetupView> {

    /**
     * Save-completion flags. Each is cleared before its save request and set only when that
     * request succeeds, so the dialog closes only after both the greeting and the menus are saved.
     */
    private boolean menuLoaded;
    private boolean greetingLoaded;
    /**
     * Created fresh by initialize and filled in by the load callbacks. It is bound to the view
     * once greetingText and menus are both non-null.
     */
    private ArsInfo arsInfo;

    private static void onDialogDismissed(ArsSetupView view, DialogInterface dialog, int which) {
        view.dismissDialog();;
    }

    /**
     * Closes any open alert first so that only this dialog is shown. Its confirm button dismisses
     * the dialog through onDialogDismissed.
     */
    private static void showConfirmDialog(String title, ArsSetupView view) {
        Context context = view.getContext();

        // 실행중이던 다이얼로그를 닫는다.
        view.hideLoadingOverlay();

        view.showConfirmDialog(title, (context.getString(R.string.dialog_btn_confirm)),
                new PresenterClickListener(view));
    }

    /**
     * 메뉴 및 인사말 데이터가 모두 있는지 확인한 이후, 화면 데이터 갱신
     */
    private void notifyIfReady() {
        // The greeting and menu requests run side by side in either order. Only the one that
        // finishes second passes this check and binds the data.
        if (arsInfo.greetingText == null || arsInfo.menus == null) return;

        invokeView(view -> bindArsInfo((ArsSetupView) view));
    }

    /**
     * MMS 이미지 데이터를 파일로 저장 함
     */
    private void requestMmsImageData(final ResponseBody response, final String objectKey) {
        invokeView(new PresenterActionE(this, objectKey, response));
    }

    /**
     * 메뉴, 인사말 정보 자동 응답 최초 정보 수신 처리
     */
    private void handleGreetingList(final List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingInfoList) {
        // 인사말 정보가 없는 경우
        if (greetingInfoList == null || greetingInfoList.size() == 0) {
            // With no greeting entry, greetingText stays null, so the screen is never bound and
            // only the error dialog appears.
            invokeView(new PresenterActionP(this));
            return;
        }

        // 처음으로 있는 정보에 대해서만 처리 함
        TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfo = greetingInfoList.get(0);

        // 인사말을 설정 한다.
        arsInfo.greetingText = greetingInfo.greetingText;
        arsInfo.arsId = greetingInfo.arsId;

        // 데이터 준비되면 화면 갱신
        notifyIfReady();
    }

    /**
     * 최초 메뉴 정보 수신 시 후처리
     */
    private void handleMenuList(TarsMenuListDto response) {

        // 메뉴 설정
        arsInfo.menus = new ArrayList<>();

        // 메뉴 정보 없으면 그냥 화면 갱신
        if (response == null || response.arsMenuList == null) {
            // menus is already an empty list here, so a missing menu list still counts as loaded,
            // and the greeting alone can complete binding.
            Logger.logDebug(TAG, "! 메뉴 정보 없음");
            notifyIfReady();
            return;
        }

        // 메뉴 정보 값이 있는 경우 -> 메뉴 정보 설정 및, 필요한 이미지 정보 요청 하기
        for (TarsMenuDto m : response.arsMenuList) {

            ArsMenu menu = ArsMenu.from(m);
            arsInfo.menus.add(menu);

            // 이미지 메뉴인 경우 이미지 정보를 수신 함
            if ("AMTC02".equals(m.menuTypeCd)) {
                // Only menus with this type code request an image. The menu is already in arsInfo,
                // so the saved image can find it later by id.
                fetchMenuDetail(response.arsId, String.valueOf(m.menuId));
            }
        }

        // 화면 갱신
        notifyIfReady();
    }

    /**
     * 소리샘 정보, 인사말, 메뉴 리스트 최초 정보 요청
     */
    public void initialize() {

        // 로딩 표시
        invokeView(PresenterActionG.INSTANCE);

        // 데이터 초기화
        arsInfo = new ArsInfo();

        // 데이터 요청 시작
        fetchInitialArs();
    }

    /**
     * 데이터 모두 로딩되었는지 체크
     */
    private void checkBothLoaded() {
        if (menuLoaded && greetingLoaded) {
            invokeView(PresenterActionJ.INSTANCE);
        }
    }

    private void markGreetingLoaded() {
        greetingLoaded = true;
        checkBothLoaded();
    }

    private void markMenuLoaded() {
        menuLoaded = true;
        checkBothLoaded();
    }

    /**
     * 자동응답 인사말 설정하기 API 요청
     */
    private void fetchGreeting(String arsId, String text) {
        // Cleared before the request so that an earlier save's success cannot count toward closing
        // the dialog.
        greetingLoaded = false;

        TarsRequestFactory.createPostLiteGreetings(arsId, text)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(() -> requestRetry())
                .setSuccessHandler(result -> onSaveSuccess((CommonResultDto) result))
                .setFailureHandler(result -> showResultError((CommonResultDto) result))
                .execute();
    }


    /**
     * 자동응답 메뉴 정보 설정하기 API 요청
     */
    private void saveMenus(String arsId, List<ArsMenu> menus) {
        // Same reset as greetingLoaded. The start hook of this request also clears the screen.
        menuLoaded = false;

        // 메뉴 저장 요청
        TarsRequestFactory.createPostLiteMenuInfo(arsId, menus)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(() -> requestArsList())
                .setSuccessHandler((app.callback2.ValueConsumer) new RalvaRelMenuSaveCallback(this))
                .setFailureHandler((app.callback2.ValueConsumer) new RalvaRelResultCallback(this))
                .execute();
    }

    /**
     * 에러 메시지 표시 요청
     */
    private void showError(String message) {
        invokeView(new PresenterActionW(message));
    }

    /**
     * Creates the subdirectory under the app cache on first use and reuses it afterwards.
     */
    private File getCacheSubDir(Context context, String subdir) {
        File subcache = new File(context.getCacheDir(), subdir);
        if (!subcache.exists()) subcache.mkdir();

        return subcache;
    }

    private File getAttachFile(Context context, String objectKey) throws IOException {
        File sub = getCacheSubDir(context, "downloads");
        // The file name is built from objectKey, for example "12" gives
        // <cache>/downloads/attach12.jpg.
        return new File(sub, "attach" + objectKey + ".jpg");
    }

    private String getAttachPath(Context context, String objectKey) {
        try {
            return getAttachFile(context, objectKey).getPath();
        } catch (IOException e) {
            Logger.logException(e);
            // A null path makes sendMmsImage skip saving the image.
            return null;
        }
    }

    /**
     * 자동응답 인사말 및 메뉴 정보 요청
     */
    private void loadArsDetails(String arsId) {
        // Both requests are sent at once, so either callback may run first.
        fetchArsInfo(arsId);
        fetchGreetingInfo(arsId);
    }

    /**
     * 자동응답 최초 정보 요청
     */
    private void fetchArsInfo(String arsId) {

        // 기본 정보 요청
        TarsRequestFactory.createGetLiteGreeting(arsId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> onGreetingInfoLoaded((CommonResultDto) result))
                .setFailureHandler(result -> showDeleteError((CommonResultDto) result))
                .execute();
    }

    /**
     * menuId is passed on as objectKey. It names the cache file and lets updateMenuKey attach the
     * saved key to this menu.
     */
    private void fetchMenuDetail(String arsId, String menuId) {

        // 이미지 유알엘 정보 요청
        TarsRequestFactory.createGetMenuImageUrl(arsId, menuId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(response -> requestMmsImage(menuId, (ResponseBody) response))
                .setFailureHandler(response -> logImageUrlError((ResponseBody) response))
                .setServerErrorHandler(code -> logImageError(menuId, (Integer) code))
                .execute();
    }

    /**
     * 자동응답 메뉴 조회 API 요청
     */
    private void fetchInitialArs() {
        TarsRequestFactory.createGetLiteInfo()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> onInfoListLoaded((CommonResultDto) result))
                .setFailureHandler(result -> onArsInfoFailure((CommonResultDto) result))
                .execute();
    }

    /**
     * 자동응답 메뉴 정보 요청
     */
    private void fetchGreetingInfo(String arsId) {

        // 메뉴 정보 요청
        TarsRequestFactory.createGetLiteMenuInfo(arsId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> processMenuListResult((CommonResultDto) result))
                .setFailureHandler(result -> onMenuFailure((CommonResultDto) result))
                .execute();

    }


    /**
     * 소리샘 기본 정보 조회 - 성공
     */
    private void onGreetingInfoLoaded(CommonResultDto result) {
        handleGreetingList(((TarsGreetingInfoListDto) result.data).greetingConfigInfoList);
    }

    /**
     * 오류 메시지 표시 처리
     */
    private void showDeleteError(CommonResultDto result) {
        showError(result.message);
    }

    /**
     * 메뉴 이미지 정보 요청 실패 처리
     */
    private void logImageError(String arsId, Integer errorCode) {
        // Called with the menu id. Codes other than 400 and 404 are not logged.
        switch (errorCode) {
            case 400:
                Logger.logDebug(TAG, "!! 이미지가 등록되지 않음 " + arsId);
                break;

            case 404:
                Logger.logDebug(TAG, "!! 기타에러 " + arsId);
                break;
        }
    }

    /**
     * 메뉴 이미지 url 조회 성공 시 이미지 파일 저장 요청
     */
    private void requestMmsImage(final String arsId, final ResponseBody response) {
        requestMmsImageData(response, arsId);
    }

    /**
     * mms url (이미지 주소) 가져 오기 실패 로깅
     */
    private void logImageUrlError(ResponseBody apiResult) {
        Logger.logWarning(TAG, "!! MMS 이미지 url 조회 실패");
    }

    /**
     * 소리샘 기본 정보 가져 오는 것에 성공하는 경우
     */
    private void onInfoListLoaded(CommonResultDto result) {
        TarsInfoListDto dto = (TarsInfoListDto) result.data;

        // An empty autoResponseInfoList shows an error. Only the first entry's arsId drives the
        // greeting and menu requests.
        if (dto.autoResponseInfoList == null || dto.autoResponseInfoList.size() == 0) {
            invokeView(view -> showUnknownError((ArsSetupView) view));
            return;
        }
        loadArsDetails(dto.autoResponseInfoList.get(0).arsId);
    }

    //region View action dispatch

    /**
     * 소리샘 조회 시 오류 처리
     */
    private void onArsInfoFailure(CommonResultDto result) {
        showError(result.message);
    }

    /**
     * 메뉴 리스트 결과
     */
    private void processMenuListResult(CommonResultDto result) {
        handleMenuList((TarsMenuListDto) result.data);
    }

    /**
     * 자동응답 메뉴 조회 시 오류 처리
     */
    private void onMenuFailure(CommonResultDto result) {
        showError(result.message);
    }

    private static void hideProgressIndicator(ArsSetupView view) {
        view.clearScreen();
    }

    private void bindArsInfo(ArsSetupView view) {
        view.bindArsInfo(arsInfo);

        // 자동응답 메뉴, 소리샘 조회 완료 후 애니메이션 종료
        view.hideLoadingOverlay();
    }

    private void updateMenuKey(String menuId, String menuKey) {
        // If no menu with this id is in arsInfo, the key is dropped.
        ArsMenu menu = arsInfo.findMenu(menuId);
        if (menu != null)
            menu.mmsImagePath = menuKey;
    }

    private void logMmsFileFailure(String s) {
        Logger.logWarning(TAG, "!! MMS 이미지 파일 생성 실패: " + s);

    }

    /**
     * On success, the key from FileSaveTask is stored on the menu whose id is objectKey. On
     * failure, only a warning is logged.
     */
    private void sendMmsImage(String objectKey, ResponseBody response, ArsSetupView view) {

        Context context = view.getContext();
        String path = getAttachPath(context, objectKey);

        // 파일 경로를 얻지 못한 경우 -> 종료 함
        if (path == null) return;

        // FileSaveTask 이용해서 결과물로 파일 저장함
        new FileSaveTask(response,
                path,
                new RalvaRelLabelCallback(this, objectKey),
                message -> logMmsFileFailure((String) message)).execute();
    }

    private void showUnknownError(ArsSetupView view) {
        showError(view.getContext().getString(R.string.unknown_error_message));
    }

    private static void closeViewStatic(ArsSetupView view) {
        view.dismissDialog();
    }

    private static void hideViewStatic(ArsSetupView view) {
        view.clearScreen();
    }

    private void requestRetry() {
        invokeView(new PresenterActionR(this));
    }

    private void onSaveSuccess(CommonResultDto greetingInfoDtoCommonResultDto) {
        markGreetingLoaded();
    }

    private void showResultError(CommonResultDto result) {
        showError(result.message);
    }

    private static void hideProgressForView(ArsSetupView view) {
        view.clearScreen();
    }

    private void requestArsList() {
        invokeView(PresenterActionU.INSTANCE);
    }

    private void onMenuUpdateDone(CommonResultDto result) {
        markMenuLoaded();
    }

    private void showUpdateError(CommonResultDto result) {
        showError(result.message);
    }

    //endregion

    public void loadArsData(ArsInfo ars) {
        // 인사말 설정하기
        fetchGreeting(ars.arsId, ars.greetingText);

        // 메뉴 설정하기
        saveMenus(ars.arsId, ars.menus);
    }

    @Override
    public void attachView(ArsSetupView view) {
        super.attachView(view);

        WeakContextHolder.keepWeakContext(view.getContext());
    }

    @Override
    public String toString() {
        return "소리샘 플러스";
    }

    // Bridges for the callback classes of this screen.
    public static void sendMmsImageTo(GreetingEditPresenter owner, String a0, ResponseBody a1, ArsSetupView a2) {
        owner.sendMmsImage(a0, a1, a2);
    }

    public static void closeView(ArsSetupView a0) {
        GreetingEditPresenter.closeViewStatic(a0);
    }

    public static void dismissDialog(ArsSetupView a0, DialogInterface a1, int a2) {
        GreetingEditPresenter.onDialogDismissed(a0, a1, a2);
    }

    public static void handleMenuSave(GreetingEditPresenter owner, CommonResultDto a0) {
        owner.onMenuUpdateDone(a0);
    }

    public static void handleNameUpdate(GreetingEditPresenter owner, String a0, String a1) {
        owner.updateMenuKey(a0, a1);
    }

    public static void handleSaveFailure(GreetingEditPresenter owner, CommonResultDto a0) {
        owner.showUpdateError(a0);
    }

    public static void handleUnknownError(GreetingEditPresenter owner, ArsSetupView a0) {
        owner.showUnknownError(a0);
    }

    public static void hideLoadingFor(ArsSetupView a0) {
        GreetingEditPresenter.hideProgressIndicator(a0);
    }

    public static void hideProgress(ArsSetupView a0) {
        GreetingEditPresenter.hideProgressForView(a0);
    }

    public static void hideView(ArsSetupView a0) {
        GreetingEditPresenter.hideViewStatic(a0);
    }

    public static void showConfirm(String a0, ArsSetupView a1) {
        GreetingEditPresenter.showConfirmDialog(a0, a1);
    }

    public static void retryLoad(GreetingEditPresenter owner, ArsSetupView view) {
        GreetingEditPresenter.hideViewStatic(view);
    }
}
