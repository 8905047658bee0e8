/*
 * Prepared callback for one player in a chain. It keeps the owning fragment and the index of the
 * following player, and passes both with the prepared player to onPlayerPrepared.
 */
package app.tars.bridge;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BaseMediaDialogFragment owner;
    public final int index;

    public MediaPreparedListener(BaseMediaDialogFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        BaseMediaDialogFragment.onPlayerPrepared(owner, index, player);
    }
}
