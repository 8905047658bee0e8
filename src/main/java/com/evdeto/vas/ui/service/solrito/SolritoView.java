/*
 * Callbacks SolritoPresenter drives: a load calls onConfigLoaded then showMonthlyContents, a sent
 * save ends in onConfigSaved or onSaveFailed, and other view calls come from DialogView.
 */
package com.evdeto.vas.ui.service.solrito;

import com.evdeto.vas.model.remote.dto.SolritoConfigDto;

import app.solrito.listeners.SolritoContentPage;
import app.mvp.DialogView;

import java.util.List;
import java.util.Map;

interface SolritoView extends DialogView {
    void showMonthlyContents(Map<Integer, List<SolritoContentPage>> listMap);
    void showError(int messageResId);
    void onSaveFailed();
    void onConfigSaved(SolritoConfigDto config);
    void onConfigLoaded(SolritoConfigDto config);
}
