package app.tars.bridge;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.GetUnreadCount;
import com.evdeto.vas.model.remote.api.tars.GetUserConfig;
import com.evdeto.vas.model.remote.api.tars.PutUserConfig;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;

/**
 * Holds the service's on/off config and unread count for observers. Handlers stay private and are
 * reached through the static relays at the bottom.
 */
public class TarsOnOffViewModel extends BaseViewModel {

    public MutableLiveData<TarsUserConfigDto> userConfig = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();


    /**
     * Issues both requests. Each request has its own handlers, so a failure in one does not stop
     * the other from updating its value.
     */
    public void refresh() {
        fetchUserConfig();
        fetchUnreadCount();
    }

    private void fetchUserConfig() {
        GetUserConfig api = TarsRequestFactory.createGetUserConfig();
        api.withAccessTokenErrorListener(this);

        api.setSuccessHandler(new TarsCommonResultCallbackC(this));
        api.setFailureHandler(new TarsCommonResultCallbackF(this));

        api.execute();
    }

    private void fetchUnreadCount() {
        GetUnreadCount api = TarsRequestFactory.createGetUnreadCount();
        api.withAccessTokenErrorListener(this);

        api.setSuccessHandler(new TarsCommonResultCallbackG(this));
        api.setFailureHandler(new TarsCommonResultCallbackE(this));

        api.execute();

    }


    /**
     * Sends the flipped active flag with the current isUseMms and mmsPeriod, so only the on/off
     * state changes on the server.
     */
    public void toggleTars() {
        TarsUserConfigDto clonedConfig = userConfig.getValue();
        clonedConfig.active = !clonedConfig.active;

        PutUserConfig api = TarsRequestFactory.createPutUserConfig(clonedConfig.active, clonedConfig.isUseMms, clonedConfig.mmsPeriod);
        api.withAccessTokenErrorListener(this);

        // The success handler is given this config, and it is published to userConfig only once
        // the server accepts the change.
        api.setSuccessHandler(new TarsConfigCallback(this, clonedConfig));
        api.setFailureHandler(new TarsBaseDtoCallbackA(this));

        api.execute();
    }

    private void onUserConfigResult(CommonResultDto <TarsUserConfigDto> result) {

        // A null result or missing data keeps the previous config and only logs.
        if (result == null || result.data == null) {
            Logger.logWarning(logTag, "<< 실패: T ARS On Off, 상태");
            return;
        }

        this.userConfig.setValue(result.data);
    }

    private void onUserConfigFailure(CommonResultDto result) {
        Logger.logWarning(logTag, "<< 실패: T ARS On Off, 상태");
    }

    private void onListFailure(CommonResultDto result) {
        Logger.logWarning(logTag, "<< 실패: T ARS On Off, 목록 ");
    }

    private void onUnreadCountResult(CommonResultDto<TarsUnreadCountDto> result) {
        // A null result or missing data keeps the last unread count and only logs.
        if (result == null || result.data == null) {
            Logger.logWarning(logTag, "<< 실패: T ARS On Off, 목록");
            return;
        }
        this.unreadCount.setValue(result.data.unreadCount);
    }

    private void onToggleSuccess(TarsUserConfigDto config, BaseDto baseDto) {
        this.userConfig.setValue(config);

        // The confirmation message is posted only when the service was turned on. Turning it off
        // shows nothing.
        if (this.userConfig.getValue().active) {
            primaryResId.setValue(R.string.service_use_set);
        }
    }

    private void onToggleFailure(BaseDto baseDto) {
        Logger.logWarning(logTag, "<< 실패: T ARS On Off 설정");
    }

    /**
     * Static relays let the separate callback classes reach the private handlers above.
     */
    public static void relayToggleSuccess(TarsOnOffViewModel viewModel, TarsUserConfigDto config, BaseDto baseDto) {
        viewModel.onToggleSuccess(config, baseDto);
    }

    public static void relayUserConfigResult(TarsOnOffViewModel viewModel, CommonResultDto result) {
        viewModel.onUserConfigResult(result);
    }

    public static void relayListFailure(TarsOnOffViewModel viewModel, CommonResultDto result) {
        viewModel.onListFailure(result);
    }

    public static void relayUserConfigFailure(TarsOnOffViewModel viewModel, CommonResultDto result) {
        viewModel.onUserConfigFailure(result);
    }

    public static void relayToggleFailure(TarsOnOffViewModel viewModel, BaseDto baseDto) {
        viewModel.onToggleFailure(baseDto);
    }

    public static void relayUnreadCountResult(TarsOnOffViewModel viewModel, CommonResultDto result) {
        viewModel.onUnreadCountResult(result);
    }
}
