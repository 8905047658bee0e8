package com.evdeto.vas.ui.service.callBlock;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockHistoryDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockConfigSmsDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callblock.CallBlockView;
import history.BlockHistoryItem;
import history.HistoryHeaderItem;
import mvp.BasePresenter;
import pair.ValuePair;
import reactive.EventSource;
import reactive.ResultEmitter;
import util.DateUtil;
import util.ToastUtil;

public class CallBlockSettingPresenter extends BasePresenter<CallBlockView> {
    // Builds the history list with a header row per day; the count is the number of entries within one day of the reference time.
    private ValuePair<Integer, ArrayList<ListItem>> buildHistoryItems(List<BlockHistoryDto> blockHistoryDtoList) {
        ArrayList<ListItem> result = new ArrayList<>();
        int count = 0;
        if (blockHistoryDtoList == null || blockHistoryDtoList.isEmpty()) {
            return new ValuePair<>(Integer.valueOf(0), result);
        }
        long prevDate = 0L;
        long now = DateUtil.endOfDay();
        // This reverses the caller's list in place, so data.blockHistoryList keeps the reversed
        // order after this call.
        Collections.reverse(blockHistoryDtoList);

        for (BlockHistoryDto dto : blockHistoryDtoList) {
            BlockHistoryItem item = new BlockHistoryItem(ListItem.ItemType.MAIN);
            item.index = dto.idx;
            item.phoneNumber = dto.mdn;
            item.time = dto.createDate;

            long startOfDay = DateUtil.startOfDay(item.time);

            if (startOfDay != prevDate) {
                prevDate = startOfDay;
                result.add(new HistoryHeaderItem(ListItem.ItemType.HEADER, prevDate));
            }

            result.add(item);

            // now is the end of today, and integer division truncates toward zero. An entry one
            // hour before midnight gives 3,600,000 / 86,400,000 = 0, so it is counted. An entry 25
            // hours back gives 1, so it is not. A future timestamp less than a day ahead also
            // gives 0.
            long daysBefore = (now - dto.createDate) / (24 * 60 * 60 * 1000);

            if (daysBefore == 0) {
                count++;
            }

            // Types other than CBC01 and CBC02 leave callType unset.
            if (dto.isTypeOf("CBC01")) {
                item.callType = BlockHistoryItem.CallType.CALL;
            } else if (dto.isTypeOf("CBC02")) {
                item.callType = BlockHistoryItem.CallType.SMS;
            }
        }

        return new ValuePair<>(Integer.valueOf(count), result);
    }

    /**
     * Success and failure both emit Done, so this request always adds one item to the merged load
     * in loadAll.
     */
    private void requestBlockHistory(final ResultEmitter emitter) throws Exception {
        CallBlockApiFactory.createGetCallBlockHistoryRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> loadHistory(emitter, dto))
                .setFailureHandler(dto -> onHistoryLoadFailed(emitter, dto))
                .execute();
    }

    // Emitted when one of the combined load requests has finished.
    enum Done {
        INSTANCE
    }

    private void requestBlockNumberList(final ResultEmitter emitter) throws Exception {
        CallBlockApiFactory.createGetCallBlockNumListRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> onRequestSuccess(emitter, dto))
                .setFailureHandler(dto -> onNumberListLoadFailed(emitter, dto))
                .execute();
    }

    private void onHistoryLoadFailed(ResultEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> view.showMessage(R.string.service_setting_failed));
        ToastUtil.showWarning(commonResultDto.message);
        emitter.emit(Done.INSTANCE);
    }

    private void onCompleted(Object object) throws Exception {
        invokeView(view -> view.hideLoading());
    }

    private void onError(Throwable throwable) throws Exception {
        invokeView(view -> view.hideLoading());
    }

    private void onSmsAlarmSaved(BaseDto baseDto) {
        invokeView(view -> view.onSmsAlarmSettingResult(true));
    }

    private void onSmsAlarmSaveFailed(BaseDto baseDto) {
        invokeView(view -> view.onSmsAlarmSettingResult(false));
        ToastUtil.showWarning(baseDto.message);
    }

    /**
     * Done is emitted before the null check, so a response without data still counts as finished,
     * and the view is then left untouched.
     */
    private void loadHistory(ResultEmitter emitter, CommonResultDto commonResultDto) {
        emitter.emit(Done.INSTANCE);
        GetCallBlockHistoryDto data = (GetCallBlockHistoryDto) commonResultDto.data;
        if (data == null) {
            return;
        }

        // The count is passed to the view as result.first and the list as result.second.
        ValuePair<Integer, ArrayList<ListItem>> result = buildHistoryItems(data.blockHistoryList);

        invokeView(view -> view.showBlockHistory(result.first, result.second));
    }

    /**
     * Here Done is emitted inside the view callback, after showBlockNumberList has run.
     */
    private void onRequestSuccess(ResultEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> {
            view.showBlockNumberList((GetCallBlockNumListDto) commonResultDto.data);
            emitter.emit(Done.INSTANCE);
        });
    }

    private void onConfigLoaded(ResultEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> view.setSmsAlarmActive(((GetCallBlockConfigSmsDto) commonResultDto.data).isSmsAlarmActive));
        emitter.emit(Done.INSTANCE);
    }

    /**
     * This is not part of the merged load. It has no emitter, and its outcome reaches the view
     * only through onSmsAlarmSettingResult.
     */
    protected void requestSmsAlarm(boolean isSmsAlarmActive) {
        CallBlockApiFactory.createSetCallBlockConfigSmsRequest(isSmsAlarmActive)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> onSmsAlarmSaved(dto))
                .setFailureHandler(dto -> onSmsAlarmSaveFailed(dto))
                .execute();
    }

    private void onConfigLoadFailed(ResultEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> view.onConfigRequestFailed());
        ToastUtil.showWarning(commonResultDto.message);
        emitter.emit(Done.INSTANCE);
    }

    private void onNumberListLoadFailed(ResultEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> view.showMessage(R.string.service_setting_failed));
        ToastUtil.showWarning(commonResultDto.message);
        emitter.emit(Done.INSTANCE);
    }

    private void requestConfigSms(ResultEmitter emitter) throws Exception {
        CallBlockApiFactory.createGetCallBlockConfigSmsRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> onConfigLoaded(emitter, dto))
                .setFailureHandler(dto -> onConfigLoadFailed(emitter, dto))
                .execute();
    }

    /**
     * A new source is built on every call. The config source is private, so it is requested only
     * through loadAll.
     */
    public EventSource<Object> historyObservable() {
        return EventSource.create(emitter -> requestBlockHistory(emitter));
    }

    private EventSource<Object> configObservable() {
        return EventSource.create(emitter -> requestConfigSms(emitter));
    }

    public EventSource<Object> numberListObservable() {
        return EventSource.create(emitter -> requestBlockNumberList(emitter));
    }

    /**
     * Each of the three sources emits Done on success and on failure. Every item and any error
     * goes to handlers that hide the loading indicator.
     */
    public void loadAll() {
        invokeView(view -> view.showLoading());

        EventSource.merge(configObservable(), numberListObservable(), historyObservable()).subscribe(this::onCompleted, this::onError);
    }
}
