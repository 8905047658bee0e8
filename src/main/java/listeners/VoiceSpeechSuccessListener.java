package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

/**
 * Hands the TTS audio spoken in the chosen voice to the presenter, which saves it to the cache.
 */
public final class VoiceSpeechSuccessListener implements ValueConsumer<ResponseBody> {
    private final TtsPresenter presenter;

    public VoiceSpeechSuccessListener(TtsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ResponseBody result) {
        TtsPresenter.fetchAudio(presenter, result);
    }
}
