/*
 * Callbacks through which CallBlockPresenter shows block ments, messages and completion, on top of
 * DialogView's own methods.
 */
package com.evdeto.vas.ui.service.callBlock;

import com.evdeto.vas.model.remote.dto.BlockMentDto;

import java.util.List;

import app.mvp.DialogView;

interface CallBlockView extends DialogView {
    void showBlockMents(final List<BlockMentDto> mentList);
    void showMessage(final String message);
    void showCompleted();
}
