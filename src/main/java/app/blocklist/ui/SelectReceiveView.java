/*
 * Screen operations that SelectReceivePresenter calls, on top of DialogView: setting the list
 * code, showing errors, notices and messages, showing the block-number list, clearing the screen
 * and hiding progress.
 */
package app.blocklist.ui;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;

interface SelectReceiveView extends DialogView {

    void setBlackWhiteListCode(String mode);

    void showErrorMessage(int msgResId);

    void showNotice(String text);

    void showMessage(String key);

    void clearScreen();

    void hideProgress();

    void showBlockNumberList(SelectReceiveBlockNumberListDto blockNumberListDto);
}
