package com.evdeto.vas.ui.service.autoconnection;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;

import java.util.List;

/**
 * MVP view for auto connection service
 */
interface AutoConnectionView extends DialogView {
    /**
     * Takes a string resource id, not text.
     */
    void showToast(int resId);

    void showAutoConnection(AutoConnectionDto dto);

    /**
     * Receives the list straight from the volume response, without a null check.
     */
    void showVolume(List<CallVolumeDto.Volume> volumes);

}
