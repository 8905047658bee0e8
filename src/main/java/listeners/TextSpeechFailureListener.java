package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

/**
 * Reports a failed lite TTS request to the presenter (logged only).
 */
public final class TextSpeechFailureListener implements ValueConsumer<ResponseBody> {
    private final TtsPresenter presenter;

    public TextSpeechFailureListener(TtsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ResponseBody result) {
        TtsPresenter.reportDownloadFailure(presenter, result);
    }
}
