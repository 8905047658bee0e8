package app.ralvarel.listeners;

import app.mvp.DialogView;

/**
 * The view of TtsPresenter: the TTS preview dialog.
 */
public interface TtsPreviewView extends DialogView {

    /** Plays the audio file at audioPath (the name is historical: it receives a path, not text). */
    void displayText(String audioPath);
}
