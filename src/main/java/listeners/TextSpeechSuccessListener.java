package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

/**
 * Hands the lite TTS audio to the presenter, which saves it to the cache.
 */
public final class TextSpeechSuccessListener implements ValueConsumer<ResponseBody> {
    private final TtsPresenter presenter;

    public TextSpeechSuccessListener(TtsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ResponseBody result) {
        TtsPresenter.cacheAudio(presenter, result);
    }
}
