/*
 * Holds the screen state for editing a greeting as LiveData: the chosen input type, the recording
 * state machine, the template list, the voice-actor recording and the loading flags. Views read
 * these through the getters and drive changes through itemSelectedListener, toggleRecordState and
 * the three request methods. Each request is built with TarsRequestFactory and runs success,
 * failure and after handlers constructed around this view model. Those handlers reach the private
 * callbacks through the public static run methods, as RecordedFileConsumer and
 * RecordedVoiceFailureConsumer do. loadingState is inherited from BaseViewModel.
 */
package app.greeting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;
import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateListDto;
import com.evdeto.vas.util.FileUtil;

import okhttp3.ResponseBody;
import java.util.List;

public class GreetingRecordViewModel extends BaseViewModel {

    // 로깅시 TAG
    protected final String tag = toString();

    // view type (0 : 직접 입력, 1 : 녹음하기, 2: 파일선택, 3: 템플릿 )
    private final MutableLiveData<UiType> uiType = new MutableLiveData<>();

    // 현재 녹음 상태
    private final SingleEventLiveData<RecordState> recordState = new SingleEventLiveData<>();

    public long elapsed;

    // 템플릿 리스트 라이브 데이터
    private final MutableLiveData<List<TarsGreetingTemplateDto>> templates = new MutableLiveData<>();

    // 로딩 상태 여부
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    // 아이템 선택시 리스너
    private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position is read as a UiType code, so uiType must hold a value before
            // the first selection. A new value is set only when the code differs, so reselecting
            // the current type does not notify observers again.
            if (uiType.getValue().getCode() != position) {
                uiType.setValue(UiType.fromCode(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    // 성우 녹음 음원 파일 라이브 데이터
    private final SingleEventLiveData<ResponseBody> recordedFile = new SingleEventLiveData<>();

    private final MutableLiveData<String> title = new MutableLiveData<>();

    // 인사말 정보 라이브 데이터
    private final MutableLiveData<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingInfo = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    /** True while a server recording is being downloaded. */
    private final MutableLiveData<Boolean> isServerLoading = new MutableLiveData<>();

    /**
     * Only forwards to openFile, which passes the response body and the callback, wrapped in a
     * MessageCallbackAdapter, to FileUtil.saveToCacheFile.
     */
    public static void launchPlayback(Context context, FileCallback callback, ResponseBody result) {
        openFile(context, callback, result);
    }

    private static void openFile(Context context, FileCallback callback, ResponseBody result) {
      FileUtil.saveToCacheFile(context, result, new MessageCallbackAdapter(callback));
    }

    private void onRecordFileFailed(ResponseBody result) {
        Logger.logWarning(tag, "<< " + "실패: T ARS-인사말 파일 듣기");
    }

    /**
     * hideRecordLoading, hideTemplateLoading and hideFileLoading all clear the same inherited
     * loadingState, so whichever runs first turns the shared flag off.
     */
    private void hideRecordLoading() {
        loadingState.setValue(false);
    }

    /**
     * Casts result.data to TarsGreetingTemplateListDto, so a result carrying any other type throws
     * ClassCastException. Observers of templates receive greetingTemplateInfoList as is.
     */
    private void setTemplates(CommonResultDto result) {
        TarsGreetingTemplateListDto dto = (TarsGreetingTemplateListDto) result.data;
        templates.setValue(dto.greetingTemplateInfoList);
    }

    private void onTemplateFailed(CommonResultDto result) {
        Logger.logWarning(tag, "<< " + "실패: T ARS-인사말 템플릿");
    }

    private void hideTemplateLoading() {
        loadingState.setValue(false);
    }

    private void setRecordedFile(ResponseBody result) {
        recordedFile.setValue(result);
    }

    private void onRecordedVoiceFailed(ResponseBody result) {
        Logger.logWarning(tag, "<< " + "실패: T ARS-인사말 성우 녹음 음원 듣기");
    }

    private void hideFileLoading() {
        loadingState.setValue(false);
    }

    /**
     * The public static wrappers from here on let handler objects outside this class call the
     * private callbacks. Each only forwards its arguments to the matching instance method.
     */
    public static void runHideFileLoading(GreetingRecordViewModel viewModel) {
        viewModel.hideFileLoading();
    }

    public static void runHideRecordLoading(GreetingRecordViewModel viewModel) {
        viewModel.hideRecordLoading();
    }

    public static void runHideTemplateLoading(GreetingRecordViewModel viewModel) {
        viewModel.hideTemplateLoading();
    }

    public static void runOnRecordFileFailed(GreetingRecordViewModel viewModel, ResponseBody result) {
        viewModel.onRecordFileFailed(result);
    }

    public static void runSetTemplates(GreetingRecordViewModel viewModel, CommonResultDto result) {
        viewModel.setTemplates(result);
    }

    public static void runOnTemplateFailed(GreetingRecordViewModel viewModel, CommonResultDto result) {
        viewModel.onTemplateFailed(result);
    }

    public static void runSetRecordedFile(GreetingRecordViewModel viewModel, ResponseBody result) {
        viewModel.setRecordedFile(result);
    }

    public static void runOnRecordedVoiceFailed(GreetingRecordViewModel viewModel, ResponseBody result) {
        viewModel.onRecordedVoiceFailed(result);
    }

    // UI 종류
    public enum UiType {
        // 직접 입력
        TYPE_UI_DIRECT_INPUT(0),
        // 녹음하기
        TYPE_UI_RECORDING(1),
        // 파일 선택
        TYPE_UI_FILE(2),
        // 템플릿
        TYPE_UI_TEMPLATE(3);

        /**
         * Matches the selector position; itemSelectedListener compares it with the selected
         * position.
         */
        private final int code;

        UiType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Maps a spinner position to a type. Any code outside 0 to 3 falls back to direct input,
         * for example fromCode(7) gives TYPE_UI_DIRECT_INPUT.
         */
        public static UiType fromCode(int code) {
            switch (code) {
                case 0:
                    return TYPE_UI_DIRECT_INPUT;
                case 1:
                    return TYPE_UI_RECORDING;
                case 2:
                    return TYPE_UI_FILE;
                case 3:
                    return TYPE_UI_TEMPLATE;
                default:
                    return TYPE_UI_DIRECT_INPUT;
            }
        }
    }

    /**
     * States change only through toggleRecordState here. PERMISSION_NOT_GRANTED and
     * SERVER_RECORDED_NOT_READY have no case there, so toggling while in them changes nothing.
     */
    public enum RecordState {
        // 권한 없음
        PERMISSION_NOT_GRANTED,
        // 초기 상태
        INITIAL_READY,
        // 서버에서 제공한 음원 아직 준비 안됨
        SERVER_RECORDED_NOT_READY,
        // 서버에서 제공한 음원 준비됨
        SERVER_RECORDED_READY,
        // 서버에서 제공한 음원 재생 중
        SERVER_RECORDED_PLAYING,
        // 새로 녹음하는 중
        NEW_RECORDING,
        // 새로 녹음한 음원 준비됨
        RECORD_FINISH_READY,
        // 새로 녹음한 음원 재생 중
        RECORDED_PLAYING
    }

    /*
    웹호출 레이어
     */
    public void requestGreetingFile(final String callingScreenType, int telNoIndex, final Context context, final FileCallback callback) {
        // The context and callback reach only the success handler. Unlike requestTemplates, this
        // request does not set loadingState to true before it runs.
        TarsRequestFactory.createGetGreetingFile(callingScreenType, telNoIndex)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ContextResultConsumer(context, callback))
                .setFailureHandler(new ResultValueConsumer(this))
                .addAfterHandler(new StopRunnable(this))
                .execute();
    }

    public void requestTemplates() {
        // Loading is turned on before the request is built, so the flag is already set when any of
        // its handlers run.
        loadingState.setValue(true);
        TarsRequestFactory.createGetGreetingTemplate()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CommonResultConsumer(this))
                .setFailureHandler(new CommonResultConsumerB(this))
                .addAfterHandler(new UpdateRunnable(this))
                .execute();
    }

    public void requestGreetingInfo(int categoryId, int templateId) {
        // Fetches the voice-actor recording for one template. RecordedFileConsumer stores the body
        // in recordedFile and RecordedVoiceFailureConsumer logs a warning; both cast the value to
        // ResponseBody.
        TarsRequestFactory.createGetGreetingTemplateVoiceActor(categoryId, templateId)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new RecordedFileConsumer(this))
                .setFailureHandler(new RecordedVoiceFailureConsumer(this))
                .addAfterHandler(new StartRunnable(this))
                .execute();
    }

    /**
     * Receives a file path through onFileReady; launchPlayback passes it on to FileUtil wrapped in
     * a MessageCallbackAdapter.
     */
    public interface FileCallback {
        void onFileReady(String filePath);
    }
    /*
    getter methods
     */


    public MutableLiveData<UiType> getUiTypeLiveData() {
        return this.uiType;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return this.title;
    }

    public AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return this.itemSelectedListener;
    }

    public SingleEventLiveData<RecordState> getRecordStateLiveData() {
        return this.recordState;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return this.isLoading;
    }

    public MutableLiveData<TarsGreetingInfoListDto.TarsGreetingInfoDto> getGreetingInfoLiveData() {
        return this.greetingInfo;
    }

    public MutableLiveData<List<TarsGreetingTemplateDto>> getTemplatesLiveData() {
        return this.templates;
    }

    public SingleEventLiveData<ResponseBody> getRecordedFileLiveData() {
        return this.recordedFile;
    }

    public MutableLiveData<Boolean> getBusyLiveData() {
        return this.isBusy;
    }

    public MutableLiveData<Boolean> getServerLoadingLiveData() {
        return this.isServerLoading;
    }

    /**
     * Each call moves one step. SERVER_RECORDED_READY and SERVER_RECORDED_PLAYING swap with each
     * other. A new recording goes from INITIAL_READY to NEW_RECORDING to RECORD_FINISH_READY,
     * which then swaps with RECORDED_PLAYING. For example, three toggles from INITIAL_READY end in
     * RECORDED_PLAYING.
     */
    public void toggleRecordState() {
        RecordState state = this.recordState.getValue();

        // With no state set yet, nothing changes and only a debug line is logged.
        if (state == null) {
            Logger.logDebug("RecordState is null");
            return;
        }

        switch (state) {
            case SERVER_RECORDED_READY:
                this.recordState.setValue(RecordState.SERVER_RECORDED_PLAYING);
                break;
            case SERVER_RECORDED_PLAYING:
                this.recordState.setValue(RecordState.SERVER_RECORDED_READY);
                break;
            case INITIAL_READY:
                this.recordState.setValue(RecordState.NEW_RECORDING);
            break;
            case NEW_RECORDING:
                this.recordState.setValue(RecordState.RECORD_FINISH_READY);
                break;
            case RECORD_FINISH_READY:
                this.recordState.setValue(RecordState.RECORDED_PLAYING);
                break;
            case RECORDED_PLAYING:
                this.recordState.setValue(RecordState.RECORD_FINISH_READY);
            break;
        }
    }
}
