package com.evdeto.vas.ui.service.callBlock;

import android.content.Context;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockMentListDto;
import com.evdeto.vas.model.remote.dto.MentListDto;

import mvp.BasePresenter;
import app.util.Logger;
import app.util.PhoneNumbers;

/**
 * Presenter for call-block settings. Each operation sends either a CallBlockApiFactory request or
 * a SelectReceiveRequests request, depending on isSelectReceive.
 */
public class CallBlockPresenter extends BasePresenter<CallBlockView> {
    private final Context context;

    public CallBlockPresenter(Context context) {
        this.context = context;
    }

    /**
     * Registers a new block number. Dashes are stripped from mdn before it is sent. Both branches
     * report success through showCompleted, and on failure they show the server message and log
     * it.
     */
    public void applyBlockNumber(BlockNumberDto blockNumberDto, boolean isSelectReceive) {
    	if(!isSelectReceive) {
            CallBlockApiFactory
                .createSetCallBlockNumberRequest(
                    PhoneNumbers.removeDashes(blockNumberDto.mdn),
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .attach(this)
                .onSuccess(result -> withView(view -> view.showCompleted()))
                .onFailure(result -> {
                    withView(view -> view.showMessage(result.message));
                    Logger.info(result.message);
                })
                .execute();
    	}else {
    		SelectReceiveRequests
                .newPostBlockNumber(
                    PhoneNumbers.removeDashes(blockNumberDto.mdn),
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .attach(this)
                .onSuccess(result -> withView(view -> view.showCompleted()))
                .onFailure(result -> {
                    withView(view -> view.showMessage(result.message));
                    Logger.info(result.message);
                })
                .execute();
    	}

	}

	/**
	 * Updates the settings of an existing entry, identified by blockNumberIdx. The number itself
	 * is not sent.
	 */
	public void applyBlockNumberIndex(final BlockNumberDto blockNumberDto, boolean isSelectReceive) {
		if(!isSelectReceive) {
            // This request takes mentIdx last, after the two flags. The SelectReceiveRequests call
            // below takes it second, so keep each argument order as it is.
            CallBlockApiFactory
                .createSetCallBlockNumberConfigRequest(
                    blockNumberDto.blockNumberIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive,
                    blockNumberDto.mentIdx)
                .attach(this)
                .onSuccess(result -> withView(view -> view.showCompleted()))
                .onFailure(result -> {
                    withView(view -> view.showMessage(result.message));
                    Logger.info(result.message);
                })
                .execute();
		}else {
			SelectReceiveRequests
                .newPutBlockNumberIndex(
                    blockNumberDto.blockNumberIdx,
                    blockNumberDto.mentIdx,
                    blockNumberDto.isVoiceBlockActive,
                    blockNumberDto.isSmsBlockActive)
                .attach(this)
                .onSuccess(result -> withView(view -> view.showCompleted()))
                .onFailure(result -> {
                    withView(view -> view.showMessage(result.message));
                    Logger.info(result.message);
                })
				.execute();
		}

    }
    
    /**
     * Unlike the apply methods, loading shows progress while it runs. On failure it shows a fixed
     * localized message instead of result.message, which is only logged.
     */
    public void loadCallBlockList(final boolean isSelectReceive){
    	if(!isSelectReceive) {
    		// The casts in the two onSuccess handlers differ: GetCallBlockMentListDto here and
    		// MentListDto below. Both expose mentList, and a result of another type throws
    		// ClassCastException.
    		CallBlockApiFactory
                .createGetCallBlockMentListRequest()
                .attach(this)
                .onSuccess(result -> withView(view -> view.showBlockMents(((GetCallBlockMentListDto) result.data).mentList)))
                .onFailure(result -> {
                    withView(view -> view.showMessage(context.getString(R.string.service_setting_failed)));
                    Logger.info(result.message);
                })
                .onStart(() -> withView(view -> view.showProgress()))
                .onFinish(() -> withView(view -> view.hideProgress()))
                .execute();
    	}else {
    		SelectReceiveRequests
                .newGetResponseMentList()
                .attach(this)
                .onSuccess(result -> withView(view -> view.showBlockMents(((MentListDto) result.data).mentList)))
                .onFailure(result -> {
                    withView(view -> view.showMessage(context.getString(R.string.service_setting_failed)));
                    Logger.info(result.message);
                })
                .onStart(() -> withView(view -> view.showProgress()))
                .onFinish(() -> withView(view -> view.hideProgress()))
                .execute();
    	}
    }
}
