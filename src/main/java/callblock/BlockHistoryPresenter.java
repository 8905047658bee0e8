package callblock;

import android.content.Context;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callblock.ui.BlockListView;
import app.mvp.BasePresenter;
import app.util.Logger;

/**
 * Presenter for deleting one call-block history entry. On success the view refreshes its list; on
 * failure the server message is logged and a generic failure text is shown.
 */
public class BlockHistoryPresenter extends BasePresenter<BlockListView> {
    private final Context context;

    public BlockHistoryPresenter(Context context) {
        this.context = context;
    }

    public void deleteBlockNumber(int idx) {
        CallBlockApiFactory.createDeleteCallBlockHistoryRequest(idx)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(dto -> invokeView(view -> view.refreshList()))
                .setFailureHandler(dto -> handleFailure(dto))
                .execute();
    }

    private void handleFailure(BaseDto response) {
        invokeView(view -> view.showMessage(context.getString(R.string.message_fail)));
        Logger.logWarning(TAG, response.message);
    }
}
