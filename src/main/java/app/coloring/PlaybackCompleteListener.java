/*
 * Reports to ColoringPresenter.onCompletion, with the same MediaPlayer, when the preview clip
 * reaches its end.
 */
package app.coloring;

import android.media.MediaPlayer;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * End of the preview clip: ColoringPresenter.onCompletion.
 */
public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final ColoringPresenter presenter;

    public PlaybackCompleteListener(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // MediaPlayer does not call this while looping is on, so a looping clip never reaches the
        // presenter here.
        presenter.onCompletion(mp);
    }
}
