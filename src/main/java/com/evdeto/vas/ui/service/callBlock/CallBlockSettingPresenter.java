/*
 * Presents the call-block settings screen by loading three things, the SMS alarm setting, the
 * blocked number list and the block history, and passing each result to the BlockNumberListView.
 * loadAll merges three Observables whose emitters are handed to callback objects, and each success
 * or failure handler updates the view and emits Done.INSTANCE. Every emitted item reaches
 * onCompleted, which runs CallBlockRefreshConsumer on the view. The public static methods forward
 * to private handlers so callback objects built with this presenter can reach them. Changes to the
 * alarm are sent separately through requestSmsAlarm.
 */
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

import app.callblock.ui.BlockNumberListView;
import app.callblock.ui.CallBlockCallbackAdapter;
import app.callblock.ui.CallBlockCommonResultConsumer;
import app.callblock.ui.CallBlockCommonResultConsumerFive;
import app.callblock.ui.CallBlockCommonResultConsumerFour;
import app.callblock.ui.CallBlockCommonResultConsumerSix;
import app.callblock.ui.CallBlockCommonResultConsumerThree;
import app.callblock.ui.CallBlockCommonResultConsumerTwo;
import app.callblock.ui.CallBlockQueryConsumer;
import app.callblock.ui.CallBlockRefreshConsumer;
import app.callblock.ui.CallBlockResultConsumer;
import app.callblock.ui.CallBlockStateConsumer;
import app.callblock.ui.CallBlockStatusConsumer;
import app.callblock.ui.CommonResultConsumer;
import app.callblock.ui.CommonResultWithCallbackConsumer;
import calllog.adapter.HeaderItem;
import calllog.adapter.MainItem;
import app.mvp.BasePresenter;
import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import app.util.DateUtil;
import app.util.Logger;

public class CallBlockSettingPresenter extends BasePresenter<BlockNumberListView> {
    // Builds the history list with a header row per day; the count is the number of entries within one day of the reference time.
    private Pair<Integer, ArrayList<ListItem>> buildHistoryItems(List<BlockHistoryDto> blockHistoryDtoList) {
        ArrayList<ListItem> result = new ArrayList<>();
        int count = 0;
        // Null or empty input gives a count of 0 and an empty list, so the caller still has a pair
        // to show.
        if (blockHistoryDtoList == null || blockHistoryDtoList.isEmpty()) {
            return new Pair<>(Integer.valueOf(0), result);
        }
        long prevDate = 0L;
        // The end of today is the reference, so an entry only reaches a whole-day difference once
        // it is at least 24 hours older than that boundary.
        long now = DateUtil.endOfDay();
        // Reverses the caller's list in place, so the DTO list inside the response stays reversed
        // afterwards.
        Collections.reverse(blockHistoryDtoList);

        for (BlockHistoryDto dto : blockHistoryDtoList) {
            MainItem item = new MainItem(ListItem.ItemType.MAIN);
            item.contentIndex = dto.idx;
            item.phoneNumber = dto.mdn;
            item.time = dto.createDate;

            long startOfDay = DateUtil.startOfDay(item.time);

            // A header is added only where an entry's day differs from the entry before it, so a
            // day whose entries are not adjacent after the reversal gets more than one header.
            if (startOfDay != prevDate) {
                prevDate = startOfDay;
                result.add(new HeaderItem(ListItem.ItemType.HEADER, prevDate));
            }

            result.add(item);

            // Integer division truncates. An entry 30,000,000 ms before now gives 30,000,000 /
            // 86,400,000 = 0 and is counted, and one 90,000,000 ms before gives 1 and is not. A
            // createDate less than a day after now also truncates to 0 and is counted.
            long daysBefore = (now - dto.createDate) / (24 * 60 * 60 * 1000);

            if (daysBefore == 0) {
                count++;
            }

            // Any type other than CBC01 or CBC02 leaves callType at whatever MainItem starts with.
            if (dto.isTypeOf("CBC01")) {
                item.callType = MainItem.CallType.CALL;
            } else if (dto.isTypeOf("CBC02")) {
                item.callType = MainItem.CallType.SMS;
            }
        }

        return new Pair<>(Integer.valueOf(count), result);
    }

    private void requestBlockHistory(final ObservableEmitter emitter) throws Exception {
        // The history outcome goes to two callback objects that receive this presenter and the
        // emitter, so the handlers below can signal the merged load.
        CallBlockApiFactory.createGetCallBlockHistoryRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockCommonResultConsumerSix(this, emitter))
                .setFailureHandler(new CallBlockCommonResultConsumer(this, emitter))
                .execute();
    }

    // Emitted when one of the combined load requests has finished.
    enum Done {
        INSTANCE
    }

    private void requestBlockNumberList(final ObservableEmitter emitter) throws Exception {
        CallBlockApiFactory.createGetCallBlockNumberListRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockCommonResultConsumerFour(this, emitter))
                .setFailureHandler(new CallBlockCommonResultConsumerFive(this, emitter))
                .execute();
    }

    private void onHistoryLoadFailed(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // A failed history load shows the failure text in the count line, then still emits Done so
        // the merged load refreshes the view.
        invokeView(view -> view.showCount(R.string.service_setting_failed));
        Logger.logWarning(TAG, commonResultDto.message);
        emitter.onNext(Done.INSTANCE);
    }

    private void onCompleted(Object object) throws Exception {
        // Subscribed as the item handler, so it runs for each Done from any of the three sources,
        // not once at the end.
        invokeView(CallBlockRefreshConsumer.INSTANCE);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // An error from any source ends the merged stream, and the view is refreshed here as well.
        invokeView(CallBlockRefreshConsumer.INSTANCE);
    }

    private void onSmsAlarmSaved(BaseDto baseDto) {
        invokeView(view -> view.setAllChecked(true));
    }

    private void onSmsAlarmSaveFailed(BaseDto baseDto) {
        invokeView(view -> view.setAllChecked(false));
        Logger.logWarning(TAG, baseDto.message);
    }

    private void loadHistory(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Done is emitted before the data check, so a response without data still counts as
        // finished but leaves the history view unchanged.
        emitter.onNext(Done.INSTANCE);
        GetCallBlockHistoryDto data = (GetCallBlockHistoryDto) commonResultDto.data;
        if (data == null) {
            return;
        }

        Pair<Integer, ArrayList<ListItem>> result = buildHistoryItems(data.blockHistoryList);

        // The pair holds the count of today's entries first and the header and entry rows second.
        invokeView(new CallBlockQueryConsumer(result));
    }

    private void onRequestSuccess(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Unlike the other handlers, this one emits nothing itself; the emitter is passed on with
        // the result to the view consumer.
        invokeView(new CommonResultWithCallbackConsumer(commonResultDto, emitter));
    }

    private void onConfigLoaded(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(new CommonResultConsumer(commonResultDto));
        emitter.onNext(Done.INSTANCE);
    }

    protected void requestSmsAlarm(boolean isSmsAlarmActive) {
        CallBlockApiFactory.createSetCallBlockConfigSmsRequest(isSmsAlarmActive)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockResultConsumer(this))
                .setFailureHandler(new CallBlockStatusConsumer(this))
                .execute();
    }

    private void onConfigLoadFailed(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // A failed settings load shows the empty view, while the other two failures show the
        // failure text in the count line.
        invokeView(view -> view.showEmptyView());
        Logger.logWarning(TAG, commonResultDto.message);
        emitter.onNext(Done.INSTANCE);
    }

    private void onNumberListLoadFailed(ObservableEmitter emitter, CommonResultDto commonResultDto) {
        invokeView(view -> view.showCount(R.string.service_setting_failed));
        Logger.logWarning(TAG, commonResultDto.message);
        emitter.onNext(Done.INSTANCE);
    }

    private void requestConfigSms(ObservableEmitter emitter) throws Exception {
        CallBlockApiFactory.createGetCallBlockConfigSmsRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockCommonResultConsumerThree(this, emitter))
                .setFailureHandler(new CallBlockCommonResultConsumerTwo(this, emitter))
                .execute();
    }

    public Observable<Object> historyObservable() {
        // Observable.create waits until subscription to send the request, so each subscription
        // sends a new one.
        return Observable.create(emitter -> requestBlockHistory(emitter));
    }

    private Observable<Object> configObservable() {
        return Observable.create(emitter -> requestConfigSms(emitter));
    }

    public Observable<Object> numberListObservable() {
        return Observable.create(new CallBlockCallbackAdapter(this));
    }

    public void loadAll() {
        invokeView(CallBlockStateConsumer.INSTANCE);

        // Each of the three sources signals its outcome with onNext only, so the merged stream
        // produces one refresh per finished request.
        Observable.merge(configObservable(), numberListObservable(), historyObservable()).subscribe(this::onCompleted, this::onLoadError);
    }

    /**
     * Static entry points for callback objects; each one only forwards to the private method it
     * calls.
     */
    public static void requestBlockMentsWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter) throws Exception {
        presenter.requestBlockNumberList(emitter);
    }

    public static void loadHistoryWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        presenter.loadHistory(emitter, commonResultDto);
    }

    public static void onHistoryLoadedWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Runs the history failure handler.
        presenter.onHistoryLoadFailed(emitter, commonResultDto);
    }

    public static void onNumberListLoadedWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Runs onRequestSuccess, which passes the emitter on to the view consumer.
        presenter.onRequestSuccess(emitter, commonResultDto);
    }

    public static void onDeleteFailedWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Runs the number list failure handler.
        presenter.onNumberListLoadFailed(emitter, commonResultDto);
    }

    public static void onSettingSavedWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Runs the settings success handler.
        presenter.onConfigLoaded(emitter, commonResultDto);
    }

    public static void onUpdateFailedWrapper(CallBlockSettingPresenter presenter, ObservableEmitter emitter, CommonResultDto commonResultDto) {
        // Runs the settings failure handler.
        presenter.onConfigLoadFailed(emitter, commonResultDto);
    }

    public static void onRequestErrorWrapper(CallBlockSettingPresenter presenter, BaseDto baseDto) {
        // Runs the alarm handler that marks everything checked.
        presenter.onSmsAlarmSaved(baseDto);
    }

    public static void onRequestErrorWithMessageWrapper(CallBlockSettingPresenter presenter, BaseDto baseDto) {
        // Runs the alarm handler that unchecks everything and logs the server message.
        presenter.onSmsAlarmSaveFailed(baseDto);
    }

    public static void showHistoryWrapper(Pair<Integer, ArrayList<ListItem>> result, BlockNumberListView view) {
        view.showSelectedItems(result.first, result.second);
    }

    public static void showBlockNumbersWrapper(CommonResultDto commonResultDto, ObservableEmitter emitter, BlockNumberListView view) {
        // Casts the data to the number list DTO; Done follows only after the view has the list, so
        // the refresh it triggers comes afterwards.
        view.showBlockNumberList((GetCallBlockNumListDto) commonResultDto.data);
        emitter.onNext(Done.INSTANCE);
    }

    public static void showSmsAlarmWrapper(CommonResultDto commonResultDto, BlockNumberListView view) {
        // Casts the data to the SMS config DTO and uses its alarm flag as the view's edit mode.
        view.setEditMode(((GetCallBlockConfigSmsDto) commonResultDto.data).isSmsAlarmActive);
    }

    public static void refreshContentWrapper(BlockNumberListView view) {
        view.hideLoadingOverlay();
    }

    public static void showLoading(BlockNumberListView view) {
        view.clearScreen();
    }
}
