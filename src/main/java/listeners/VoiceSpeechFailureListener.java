package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

/**
 * Reports a failed voice TTS request to the presenter (logged only).
 */
public final class VoiceSpeechFailureListener implements ValueConsumer<ResponseBody> {
    private final TtsPresenter presenter;

    public VoiceSpeechFailureListener(TtsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ResponseBody result) {
        TtsPresenter.logDownloadFailureBridge(presenter, result);
    }
}
