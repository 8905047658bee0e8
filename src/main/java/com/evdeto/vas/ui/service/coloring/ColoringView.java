/*
 * Operations ColoringPresenter drives through its action classes: ring max and position in ms,
 * button state, loading text, config display.
 */
package com.evdeto.vas.ui.service.coloring;

import com.evdeto.vas.model.remote.dto.ColoringConfigDto;

import app.mvp.DialogView;

interface ColoringView extends DialogView {
    void setProgress(int progress);
    void setMax(int max);
    void showStopButton();
    void showPreviewButton();
    void showLoadingText();
    void showConfig(ColoringConfigDto coloringConfigDto);
    void reloadState();
}
