/*
 * Callbacks for the auto-reply screen: it receives the loaded replies, then whether saving one
 * succeeded.
 */
package com.evdeto.vas.ui.service.alvenix;

import com.evdeto.vas.model.remote.dto.AlveNixListDto;

import app.mvp.DialogView;

interface AutoReplyView extends DialogView {
    void showReplies(AlveNixListDto replies);
    void onReplySaved(String reply);
    void onReplySaveFailed();
}
