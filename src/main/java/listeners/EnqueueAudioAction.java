package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import app.ralvarel.listeners.TtsPreviewView;
import okhttp3.ResponseBody;

/**
 * Runs on the attached view: saves the received audio into the view's cache folder.
 */
public final class EnqueueAudioAction implements ValueConsumer<TtsPreviewView> {
    private final TtsPresenter presenter;
    private final ResponseBody result;

    public EnqueueAudioAction(TtsPresenter presenter, ResponseBody result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void accept(TtsPreviewView view) {
        TtsPresenter.downloadAudio(presenter, result, view);
    }
}
