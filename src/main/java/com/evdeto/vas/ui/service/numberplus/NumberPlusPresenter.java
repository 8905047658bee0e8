package com.evdeto.vas.ui.service.numberplus;

import android.os.Bundle;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.numberplus.NumberPlusCallFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;
import com.evdeto.vas.model.remote.dto.NumberPlusStatusDto;

import analytics.Analytics;
import app.mvp.BasePresenter;
import app.numberplus.ServiceCancelConsumer;
import app.numberplus.ServiceInfoConsumer;
import app.numberplus.ServiceListConsumer;
import app.numberplus.ServiceStatusConsumer;
import app.numberplus.ServiceToggleConsumer;
import app.numberplus.ServiceUpdateConsumer;
import app.prefs.ServicePreferences;
import app.util.Logger;

/**
 * code is the value last passed to loadNumber. status stays null until onStatusLoaded, and
 * updateUseState refuses to send until then.
 */
public class NumberPlusPresenter extends BasePresenter<NumberPlusView> {

    private String code;
    private NumberPlus2StatusDto status;

    /**
     * 넘버플러스 번호 정보 표시
     * @param result 응답 정보
     * @param view NumberPlusView
     */
    static void showMultiNo(CommonResultDto result, NumberPlusView view) {
        // result.data must be a NumberPlusStatusDto, otherwise the cast throws.
        NumberPlusStatusDto status = (NumberPlusStatusDto) result.data;
        view.showNumber(status.multiNo);
    }

    /**
     * 넘버플러스 번호 정보 처리
     * @param result 응답 정보
     */
    public void onLoadSucceeded(CommonResultDto result) {
        invokeView(new MultiNoLoadedAction(result));
    }

    /**
     * 넘버플러스 정보 처리 실패
     * @param result 응답 정보
     */
    public void onLoadFailed(CommonResultDto result) {
        Logger.logWarning(TAG, "! 넘플 설정 로딩 실패");
    }

    /**
     * 넘버플러스2 설정 상태 표시
     * @param view NumberPlusView
     */
    void notifyStatus(NumberPlusView view) {
        view.showStatus(status);
    }

    /**
     * 넘플2 설정 상태 처리
     * @param result 응답 정보
     */
    public void onStatusLoaded(CommonResultDto result) {
        // result.data must be a NumberPlus2StatusDto. It is kept because updateUseState needs its
        // multiNoId and multiNo.
        status = (NumberPlus2StatusDto) result.data;

        invokeView(new NotifyStatusAction(this));
    }

    /**
     * 넘플2 설정 로딩 실패
     * @param result 응답 정보
     */
    public void onChangeFailed(CommonResultDto result) {
        Logger.logWarning(TAG, "! 넘플2 설정 로딩 실패 : " + result.message);

        // bindSwitch restores the switch to the stored preference, undoing the user's flip.
        invokeView(NotifyStoppedAction.instance);
    }

    /**
     * 실패 정보 표시
     * @param view NumberPlusView
     */
    static void showSetupFailed(NumberPlusView view) {
        view.showToastRes(R.string.service_setting_failed, 0);
        // Reverts the switch to the stored value after the message.
        view.bindSwitch();
    }

    /**
     * 넘플2 설정 변경 실패
     * @param result 응답 정보
     */
    public void onSetupFailed(BaseDto result) {
        Logger.logWarning(TAG, "! 넘플2 설정 실패: " + result.message);

        invokeView(ShowSetupFailedAction.instance);
    }

    /**
     * 실패 토스트 메시지 표시
     * @param view NumberPlusView
     */
    static void showFailedToast(NumberPlusView view) {
        view.showToastRes(R.string.service_setting_failed, 0);
    }

    /**
     * 넘플2 변경된 서비스 스위치 반영
     * @param enabled 사용 여부
     * @param view NumberPlusView
     */
    void applyToggleResult(boolean enabled, NumberPlusView view) {
        // Saved before bindSwitch because bindSwitch reads this preference. Calling it first would
        // redraw the old value.
        ServicePreferences.setServiceSwitch(code, enabled);

        int textId;

        if (enabled) {
            textId = R.string.service_numberplus_on;
        } else {
            textId = R.string.service_numberplus_off;
        }

        view.showToastRes(textId, 0);
        view.bindSwitch();
    }

    /**
     * 넘플2 변경 성공
     * @param enabled
     * @param result
     */
    public void onToggleSucceeded(boolean enabled, BaseDto result) {
        invokeView(new ToggleResultAction(this, enabled));
    }

    /**
     * Stores the code for later preference writes. The literal code selects the number-plus-1 call
     * and every other code uses the number-plus-2 call.
     */
    public void loadNumber(String highCode) {
        this.code = highCode;

        // 넘플1 사용하기
        if("NA00000295".equals(highCode))
        NumberPlusCallFactory.numberPlus1Status()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ServiceListConsumer(this))
                .setFailureHandler(new ServiceStatusConsumer(this))
                .execute();
        else
        NumberPlusCallFactory.numberPlus2Status()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ServiceUpdateConsumer(this))
                .setFailureHandler(new ServiceCancelConsumer(this))
                .execute();
    }

    public void updateUseState(boolean enabled) {
        if (status == null) {
            Logger.logWarning(TAG, "! 넘플2 설정 실패: 로딩 정보x");

            // This path also calls bindSwitch to restore the stored value.
            invokeView(ShowSetupFailedAction.instance);
            return;
        }

        // 사용 여부 토글
        Bundle item = new Bundle();
        item.putString("item_name", "넘버플러스II_상세설정_toggle");
        item.putString("item_value", enabled ? "넘버플러스II_상세설정_ON" : "넘버플러스II_상세설정_OFF");
        // Logged before the request, so the event records the attempt whatever the server replies.
        Analytics.getInstance().logEvent("view_item", item);

        NumberPlusCallFactory.setNumberPlus2Status(status.multiNoId, status.multiNo, enabled)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ServiceToggleConsumer(this, enabled))
                .setFailureHandler(new ServiceInfoConsumer(this))
                .execute();
    }

    @Override
    public String toString() {
        return "넘플설정P";
    }
}
