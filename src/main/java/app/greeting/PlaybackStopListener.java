/*
 * MediaPlayer completion listener bound to one fragment; when playback ends it passes the player
 * to TarsGreetingEditFragment.runServerPlayerCompleted.
 */
package app.greeting;

import android.media.MediaPlayer;

public final class PlaybackStopListener implements MediaPlayer.OnCompletionListener {
    public final TarsGreetingEditFragment owner;

    public PlaybackStopListener(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        TarsGreetingEditFragment.runServerPlayerCompleted(owner, player);
    }
}
