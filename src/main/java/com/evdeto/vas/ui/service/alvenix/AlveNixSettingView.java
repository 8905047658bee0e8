/*
 * What AlveNixSettingPresenter drives on the settings screen: showing a loaded status with its
 * replies, and reporting the outcome of a save.
 */
package com.evdeto.vas.ui.service.alvenix;

import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;

import app.mvp.DialogView;

interface AlveNixSettingView extends DialogView {
    void showStatus(AlveNixStatusDto status, AlveNixListDto replies);
    void onStatusSaved(boolean active);
    void onStatusSaveFailed();
}
