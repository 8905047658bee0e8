package listeners;

import com.evdeto.vas.ui.service.ralvarel.TtsPresenter;
import com.evdeto.vas.util.FileSaveTask;

/**
 * Passes the path of the saved audio file to the presenter, which hands it to the view.
 */
public final class DownloadSuccessListener implements FileSaveTask.SaveSuccessListener {
    private final TtsPresenter presenter;

    public DownloadSuccessListener(TtsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSaved(String path) {
        TtsPresenter.speakText(presenter, path);
    }
}
