/*
 * Forwards MediaPlayer completion to ColoringViewHolder.dispatchPlaybackComplete for its owning
 * holder, which stops and releases the player and resets the card to its stopped look.
 */
package app.coloring;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  public final ColoringViewHolder owner;
  
  public PlaybackCompletionListener(ColoringViewHolder paramColoringViewHolder)
  {
    this.owner = paramColoringViewHolder;
  }
  
  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    ColoringViewHolder.dispatchPlaybackComplete(this.owner, paramMediaPlayer);
  }
}
