/*
 * MediaPlayer prepared listener that hands the prepared player to
 * BaseMediaDialogFragment.onLastPlayerStatic along with the owning dialog fragment.
 */
package app.tars.bridge;

import android.media.MediaPlayer;

public final class TarsPreparedListener implements MediaPlayer.OnPreparedListener {

    public final BaseMediaDialogFragment owner;

    public TarsPreparedListener(BaseMediaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        BaseMediaDialogFragment.onLastPlayerStatic(this.owner, mediaPlayer);
    }
}
