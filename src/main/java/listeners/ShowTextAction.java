package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import app.callback2.ValueConsumer;
import app.ralvarel.listeners.TtsPreviewView;

/**
 * Runs on the attached view: plays the audio file at path.
 */
public final class ShowTextAction implements ValueConsumer<TtsPreviewView> {
    private final String path;

    public ShowTextAction(String path) {
        this.path = path;
    }

    @Override
    public void accept(TtsPreviewView view) {
        TtsPresenter.showText(path, view);
    }
}
