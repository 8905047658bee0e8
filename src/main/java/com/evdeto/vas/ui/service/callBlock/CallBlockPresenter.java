/*
 * Sends call-block requests to one of two backends, chosen on each call by isSelectReceive:
 * CallBlockApiFactory when it is false and SelectReceiveRequests when it is true. Each request is
 * built, given this presenter as its access-token error listener and given success and failure
 * handlers, then executed. Results reach the view only through invokeView with callback objects.
 * The static handle methods take the presenter explicitly so that classes outside it can post view
 * actions. The static show, clear and reset methods each turn a view callback into one
 * CallBlockView call.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.content.Context;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockMentListDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

import app.callblock.ui.CallBlockDtoConsumer;
import app.callblock.ui.CallBlockDtoConsumerFive;
import app.callblock.ui.CallBlockDtoConsumerFour;
import app.callblock.ui.CallBlockDtoConsumerThree;
import app.callblock.ui.CallBlockDtoConsumerTwo;
import app.callblock.ui.CallBlockRunnable;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.PhoneNumbers;

public class CallBlockPresenter extends BasePresenter<CallBlockView> {
    /**
     * Used only to resolve the setting-failed string in showPresenterLoad and
     * showPresenterRefresh.
     */
    private final Context context;

    public CallBlockPresenter(Context context) {
        this.context = context;
    }

    /**
     * Registers a new number, identified by its mdn. Dashes are stripped before sending, so a
     * number written with dashes goes out as digits only. mentIdx and the voice and SMS flags are
     * passed along unchanged.
     */
    public void applyBlockNumber(BlockNumberDto blockNumberDto, boolean isSelectReceive) {
    	if(!isSelectReceive) {
            CallBlockApiFactory
                .createSetCallBlockNumberRequest(
                    PhoneNumbers.removeDashes(blockNumberDto.mdn),
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockDtoConsumer(this))
                .setFailureHandler(new CallBlockDtoConsumerTwo(this))
                .execute();
    	}else {
    		SelectReceiveRequests
                .newPostBlockNumber(
                    PhoneNumbers.removeDashes(blockNumberDto.mdn),
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> invokeView(UpdateCallback.INSTANCE))
                .setFailureHandler(result -> {
                    invokeView(new BaseDtoSaveCallback(result));
                    Logger.logWarning(TAG, result.message);
                })
                .execute();
    	}

	}

	/**
	 * Changes an existing entry, identified by blockNumberIdx rather than by number. The two
	 * backends take the same values in different orders: the config request takes the flags before
	 * mentIdx, and the select-receive request takes mentIdx first.
	 */
	public void applyBlockNumberIndex(final BlockNumberDto blockNumberDto, boolean isSelectReceive) {
		if(!isSelectReceive) {
            CallBlockApiFactory
                .createSetCallBlockNumberConfigRequest(
                    blockNumberDto.blockNumberIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive,
                    blockNumberDto.mentIdx)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockDtoConsumerThree(this))
                .setFailureHandler(new CallBlockDtoConsumerFive(this))
                .execute();
		}else {
			SelectReceiveRequests
                .newPutBlockNumberIndex(
                    blockNumberDto.blockNumberIdx,
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> invokeView(ShowErrorCallback.INSTANCE))
                .setFailureHandler(result -> {
                    invokeView(new BaseDtoDeleteCallback(result));
                    Logger.logWarning(TAG, result.message);
                })
				.execute();
		}

    }
    
    /**
     * Both branches add one handler that runs before the request and one that runs after it, in
     * addition to the success and failure handlers.
     */
    public void loadCallBlockList(final boolean isSelectReceive){
    	if(!isSelectReceive) {
    		// The casts in the two success view actions differ: GetCallBlockMentListDto here
    		// (showCommonResult) and MentListDto below (showCommonResultFailure). Both expose
    		// mentList, and a result of another type throws ClassCastException.
    		CallBlockApiFactory
                .createGetCallBlockMentListRequest()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new CallBlockDtoConsumerFour(this))
                .setFailureHandler(result -> {
                    invokeView(new PresenterLoadCallback(this));
                    Logger.logWarning(TAG, result.message);
                })
                .addBeforeHandler(new CallBlockRunnable(this))
                .addAfterHandler(() -> invokeView(ResetCallback.INSTANCE))
                .execute();
    	}else {
    		SelectReceiveRequests
                .newGetResponseMentList()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(result -> invokeView(new CommonResultFailCallback(result)))
                .setFailureHandler(result -> {
                    invokeView(new PresenterRefreshCallback(this));
                    Logger.logWarning(TAG, result.message);
                })
                .addBeforeHandler(() -> invokeView(RequestCallback.INSTANCE))
                .addAfterHandler(() -> invokeView(LoadMentsCallback.INSTANCE))
                .execute();
    	}
    }

    /**
     * handleBlockDto and handleSettingDto ignore the result and post a fixed view action.
     * handleHistoryDto and handleStatusDto pass the result on and log its message.
     */
    public static void handleBlockDto(CallBlockPresenter presenter, BaseDto result) {
        presenter.invokeView(VerifyCallback.INSTANCE);
    }

    public static void handleHistoryDto(CallBlockPresenter presenter, BaseDto result) {
        presenter.invokeView(new BaseDtoRegisterCallback(result));
        Logger.logWarning(presenter.TAG, result.message);
    }

    public static void handleSettingDto(CallBlockPresenter presenter, BaseDto result) {
        presenter.invokeView(ShowEmptyCallback.INSTANCE);
    }

    public static void handleStatusDto(CallBlockPresenter presenter, BaseDto result) {
        presenter.invokeView(new BaseDtoUpdateCallback(result));
        Logger.logWarning(presenter.TAG, result.message);
    }

    public static void handleMentDto(CallBlockPresenter presenter, BaseDto result) {
        // The cast throws ClassCastException if the result is not a CommonResultDto.
        presenter.invokeView(new CommonResultCallback((CommonResultDto) result));
    }

    public static void refreshHistory(CallBlockPresenter presenter) {
        presenter.invokeView(ClearCallback.INSTANCE);
    }

    /**
     * showVerified, showUpdated, showEmptyState and showErrorMessage all end in the same
     * showCompleted call, just as the four result methods below all end in showMessage.
     */
    static void showVerified(CallBlockView view) {
        view.showCompleted();
    }

    static void showUpdated(CallBlockView view) {
        view.showCompleted();
    }

    static void showEmptyState(CallBlockView view) {
        view.showCompleted();
    }

    static void showErrorMessage(CallBlockView view) {
        view.showCompleted();
    }

    static void showRegisterResult(BaseDto result, CallBlockView view) {
        view.showMessage(result.message);
    }

    static void showSaveResult(BaseDto result, CallBlockView view) {
        view.showMessage(result.message);
    }

    static void showUpdateResult(BaseDto result, CallBlockView view) {
        view.showMessage(result.message);
    }

    static void showDeleteResult(BaseDto result, CallBlockView view) {
        view.showMessage(result.message);
    }

    static void showCommonResult(CommonResultDto result, CallBlockView view) {
        view.showBlockMents(((GetCallBlockMentListDto) result.data).mentList);
    }

    static void showCommonResultFailure(CommonResultDto result, CallBlockView view) {
        view.showBlockMents(((MentListDto) result.data).mentList);
    }

    /**
     * Needs the presenter only for its context, to turn the setting-failed resource into text.
     */
    static void showPresenterLoad(CallBlockPresenter presenter, CallBlockView view) {
        view.showMessage(presenter.context.getString(R.string.service_setting_failed));
    }

    static void showPresenterRefresh(CallBlockPresenter presenter, CallBlockView view) {
        view.showMessage(presenter.context.getString(R.string.service_setting_failed));
    }

    /**
     * clearScreen and hideLoadingOverlay are not declared in CallBlockView, so they come from the
     * DialogView side of the interface.
     */
    static void clearView(CallBlockView view) {
        view.clearScreen();
    }

    static void showRequesting(CallBlockView view) {
        view.clearScreen();
    }

    static void resetView(CallBlockView view) {
        view.hideLoadingOverlay();
    }

    static void showLoadedMents(CallBlockView view) {
        view.hideLoadingOverlay();
    }
}
