/*
 * Deletes one blocked number through the call-block API and reports the outcome to a MessageView.
 * requestBlockNumber builds the request and attaches success and failure consumers, which call the
 * static onRequest* bridges; those reach the private handlers. On success the view is closed
 * through EmptyResultConsumer. On failure the server message is logged, and
 * BlockNumberResultConsumer shows the R.string.message_fail text, which is the only use of the
 * context field.
 */
package app.callblock.ui;

import android.content.Context;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.api.callblock.DeleteCallBlockNumberRequest;
import com.evdeto.vas.model.remote.dto.BaseDto;

import app.mvp.BasePresenter;
import app.util.Logger;

public class BlockNumberPresenter extends BasePresenter<MessageView> {
    private final Context context;

    public BlockNumberPresenter(Context context) {
        this.context = context;
    }

    private void showFailMessage(MessageView view) {
        view.showMessage(context.getString(R.string.message_fail));
    }

    /**
     * The view gets the generic fail text rather than response.message; that message goes only to
     * the log.
     */
    private void handleFailure(final BaseDto response) {
        invokeView(new BlockNumberResultConsumer(this));
        Logger.logWarning(response.message);
    }

    public static void onRequestDto(BlockNumberPresenter presenter, BaseDto o) {
        presenter.handleSuccess(o);
    }

    public static void onRequestFail(BlockNumberPresenter presenter, MessageView dialogView) {
        presenter.showFailMessage(dialogView);
    }

    public static void onRequestError(BlockNumberPresenter presenter, BaseDto dto) {
        presenter.handleFailure(dto);
    }

    public static void onRequestDone(MessageView v) {
        finishView(v);
    }

    private static void finishView(MessageView view) {
        view.closeView();
    }

    /**
     * The response content is ignored, so any success simply closes the view.
     */
    private void handleSuccess(BaseDto response) {
        invokeView(EmptyResultConsumer.INSTANCE);
    }

    /**
     * The presenter is the access-token error listener, and both consumers capture this instance
     * so that every result routes back here.
     */
    public void requestBlockNumber(int id) {
        DeleteCallBlockNumberRequest request = CallBlockApiFactory.createDeleteCallBlockNumberRequest(id);
        request
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new BlockNumberDtoConsumer(this))
                .setFailureHandler(new BlockNumberFailureConsumer(this))
                .execute();
    }

}
