/*
 * View contract for the blocked-number screen: success handling, messages by resource id, and
 * showing a loaded list.
 */
package app.blocking;

import app.mvp.DialogView;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;

interface BlockNumberView extends DialogView {
    void onSuccess();

    void showMessageRes2(int messageRes);
    void showBlockNumbers(SelectReceiveBlockNumberListDto selectReceiveBlockNumberListDto);
}
