/*
 * Screen contract for LetteringPresenter's actions; clearScreen, which they also call, comes from
 * DialogView. showError takes server text, and showMessage takes a string resource id.
 */
package com.evdeto.vas.ui.service.lettering;

import app.mvp.DialogView;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.model.remote.dto.ReadyMadeContent;

import java.util.List;

interface LetteringView extends DialogView {

    void showMessage(int resourceId);

    void showReadyMadeContents(List<ReadyMadeContent> list);

    void refreshList();

    void showError(String message);

    void showContents(List<LetteringContentDto.Content> contents);
}
