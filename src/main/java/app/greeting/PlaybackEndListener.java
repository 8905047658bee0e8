/*
 * MediaPlayer completion listener bound to one fragment; when playback ends it passes the player
 * to TarsGreetingEditFragment.runRecordPlayerCompleted.
 */
package app.greeting;

import android.media.MediaPlayer;

public final class PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final TarsGreetingEditFragment owner;

    public PlaybackEndListener(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        TarsGreetingEditFragment.runRecordPlayerCompleted(owner, player);
    }
}
