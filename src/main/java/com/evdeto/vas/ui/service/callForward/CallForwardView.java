/*
 * Display contract the presenter drives: the forward setting, the usage list and error messages.
 * clearScreen and hideLoadingOverlay come from DialogView.
 */
package com.evdeto.vas.ui.service.callForward;

import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;

import app.mvp.DialogView;

import java.util.List;

interface CallForwardView extends DialogView {
    void showCallForward(CallForwardDto callForwardDto);

    void showError(int resId);

    void showCallVolume(List<CallVolumeDto.Volume> callVolumeList);
}
