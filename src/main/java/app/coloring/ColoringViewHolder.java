/*
 * Binds a ColoringService to a list card that shows a thumbnail, title and artist, and plays an
 * audio preview with a circular progress ring. A tap on the preview button requests a preview
 * through the navigation listener, and a later onResult with selected set and a non-empty tag uses
 * that tag as the audio source. One MediaPlayer field is shared by all paths: a new preview, clip
 * completion, any focus change and a second tap all go through stopPlayback, which releases it and
 * resets the UI. suppressPlayback and allowPlayback toggle a flag that stops startPlayback from
 * starting audio.
 */
package app.coloring;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.customprogressbar.CircleProgressBar;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

import java.io.IOException;

import analytics.Analytics;
import app.service.ColoringService;
import app.util.DimensionUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.WeakCallbackHandler;

public class ColoringViewHolder
  extends ServiceViewHolder<ColoringService>
{
  /**
   * Shared stateless callback whose handleMessage always returns false; in this class the handler
   * is only used to post progressUpdater, never to send messages.
   */
  private final Handler.Callback messageCallback = MessageHandlerCallback.instance;
  private final Context context;
  private final TextView artistView;
  private final ImageView playIcon;
  /**
   * Null whenever nothing is loaded: prepareAudio creates it and stopPlayback releases and nulls
   * it, so callbacks that can run after a stop check it for null first.
   */
  private MediaPlayer player;
  private final TextView playText;
  private final CircleProgressBar progressBar;
  private final WeakCallbackHandler progressHandler = new WeakCallbackHandler(this.messageCallback);
  // Refreshes the progress ring every 200 ms while a preview is playing.
  private final Runnable progressUpdater = new Runnable()
  {
    @Override
    public void run()
    {
      // This ends the repost loop: once stopPlayback nulls player, the next tick returns without
      // scheduling another.
      if (ColoringViewHolder.this.player == null) {
        return;
      }
      long l1 = ColoringViewHolder.this.player.getDuration();
      long l2 = ColoringViewHolder.this.player.getCurrentPosition();
      // startPlayback resets max to 0, so the first tick after each start copies the clip duration
      // into it and later ticks keep it; e.g. a 30000 ms clip gives max 30000, and a position of
      // 15000 fills half the ring.
      if (ColoringViewHolder.this.progressBar.getMax() == 0) {
        ColoringViewHolder.this.progressBar.setMax((int)l1);
      }
      ColoringViewHolder.this.progressBar.setProgress((int)l2);
      ColoringViewHolder.this.progressHandler.postDelayed(this, 200L);
    }
  };
  /**
   * Set by suppressPlayback and cleared by allowPlayback; while true, startPlayback returns before
   * starting audio.
   */
  private boolean stopped = false;
  private final ImageView thumbnail;
  /**
   * 62 dp converted to pixels once here and passed to ImageLoader.loadThumbnail as the requested
   * size.
   */
  private final int thumbnailSize;
  private final TextView titleView;
  private final View playButton, changeButton;
  
  public ColoringViewHolder(Context paramContext, ViewGroup paramViewGroup, MyListFragment.NavigationListener paramNavigationListener)
  {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is not
    // added to it here.
    super(LayoutInflater.from(paramContext).inflate(R.layout.item_my_coloring, paramViewGroup, false));
    this.context = paramContext;
    this.progressBar = ((CircleProgressBar)this.itemView.findViewById(R.id.coloring_progress));
    this.thumbnail = ((ImageView)this.itemView.findViewById(R.id.coloring_thumbnail));
    // Any focus change in the window, not only on the thumbnail, stops playback.
    // The listener is held by the window only while this card is attached to it.
    final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = new ColoringFocusChangeListener(this);
    this.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
    {
      @Override
      public void onViewAttachedToWindow(View paramView)
      {
        paramView.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
      }
      
      @Override
      public void onViewDetachedFromWindow(View paramView)
      {
        paramView.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
      }
    });
    this.thumbnailSize = ((int)DimensionUtils.dpToPx(paramContext.getResources(), 62.0F));
    this.titleView = ((TextView)this.itemView.findViewById(R.id.coloring_title));
    this.artistView = ((TextView)this.itemView.findViewById(R.id.coloring_artist));
    this.playButton = this.itemView.findViewById(R.id.coloring_play);
    this.changeButton = this.itemView.findViewById(R.id.coloring_change);
    this.playIcon = ((ImageView)this.itemView.findViewById(R.id.play_icon));
    this.playText = ((TextView)this.itemView.findViewById(R.id.play_text));
    this.itemView.findViewById(R.id.coloring_info).setOnTouchListener(new ColoringInfoTouchListener(this));
    this.playButton.setOnClickListener(new ColoringPreviewClickListener(this, paramNavigationListener));
    this.changeButton.setOnClickListener(new ColoringChangeClickListener(this, paramNavigationListener));
  }
  
  /**
   * These static entry points let the separate listener classes reach the private handlers; each
   * passes its arguments straight through.
   */
  public static void dispatchFocusChange(ColoringViewHolder paramColoringViewHolder, View paramView1, View paramView2)
  {
    paramColoringViewHolder.onFocusChanged(paramView1, paramView2);
  }
  
  public static void dispatchChangeClick(ColoringViewHolder paramColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    paramColoringViewHolder.onChangeClick(paramNavigationListener, paramView);
  }
  
  public static void dispatchPlaybackComplete(ColoringViewHolder paramColoringViewHolder, MediaPlayer paramMediaPlayer)
  {
    paramColoringViewHolder.onPlaybackComplete(paramMediaPlayer);
  }
  
  /**
   * Takes no holder: MessageHandlerCallback routes every message here and it is reported
   * unhandled.
   */
  public static boolean dispatchMessage(Message paramMessage)
  {
    return ignoreMessage(paramMessage);
  }
  
  public static void dispatchPreviewClick(ColoringViewHolder paramColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    paramColoringViewHolder.onPreviewClick(paramNavigationListener, paramView);
  }
  
  public static boolean dispatchInfoTouch(ColoringViewHolder paramColoringViewHolder, View paramView, MotionEvent paramMotionEvent)
  {
    return paramColoringViewHolder.onInfoTouch(paramView, paramMotionEvent);
  }
  
  /**
   * player is assigned before setDataSource, so if a later step throws, the next stopPlayback
   * still releases that instance. prepare() is synchronous and blocks until the source is ready.
   */
  private void prepareAudio(String paramString)
    throws IllegalArgumentException, SecurityException, IllegalStateException, IOException
  {
    this.player = new MediaPlayer();
    this.player.reset();
    this.player.setDataSource(paramString);
    this.player.prepare();
    // The completion listener is attached after prepare, so when the clip ends, onPlaybackComplete
    // runs stopPlayback and the card returns to its stopped look.
    this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
  }
  
  private void onPlaybackComplete(MediaPlayer paramMediaPlayer)
  {
    stopPlayback();
  }
  
  private static boolean ignoreMessage(Message paramMessage)
  {
    return false;
  }
  
  /**
   * Ignores which views lost and gained focus: any focus move in the window stops playback.
   */
  private void onFocusChanged(View paramView1, View paramView2)
  {
    stopPlayback();
  }
  
  private boolean onInfoTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // 0 is ACTION_DOWN (tracked), 1 is ACTION_UP (performs the click).
    int i = paramMotionEvent.getAction();
    if (i != 0)
    {
      if (i == 1) {
        paramView.performClick();
      }
    }
    else {
      trackEvent("설정_click");
    }
    return false;
  }
  
  private void onPreviewClick(MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    // A tap during playback only stops it. Otherwise nothing plays here; playback starts in
    // onResult once selected is set.
    if ((this.player != null) && (this.player.isPlaying()))
    {
      stopPlayback();
      return;
    }
    paramNavigationListener.navigate("COLORING_GET_PREVIEW", null);
    trackEvent("미리듣기_click");
    Analytics.getTracker().sendItemEvent("view_item", "item_name", "컬러링_미리듣기");
  }
  
  private void onChangeClick(MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    paramNavigationListener.navigate("COLORING_SETTING", null);
    trackEvent("변경_click");
    Analytics.getTracker().sendItemEvent("view_item", "item_name", "컬러링_변경하기");
  }
  
  /**
   * Stops and releases any current player before loading the new source, so a holder keeps at most
   * one MediaPlayer. Any exception from preparing or starting is only logged, and the card stays
   * in the stopped look set by the first stopPlayback.
   */
  private void startPreview(String paramString)
  {
    try
    {
      stopPlayback();
      prepareAudio(paramString);
      startPlayback();
      return;
    }
    catch (Exception localException)
    {
      Logger.logException(localException);
    }
  }
  
  /**
   * Returns true only if audio was actually playing. Either way, any existing player is released
   * and nulled and the stopped UI is restored, so a call with no player just resets the UI.
   */
  public boolean stopPlayback()
  {
    boolean bool;
    if ((this.player != null) && (this.player.isPlaying()))
    {
      bool = true;
      this.player.stop();
    }
    else
    {
      bool = false;
    }
    if (this.player != null) {
      this.player.release();
    }
    this.player = null;
    showStoppedState();
    return bool;
  }
  
  private void trackEvent(String paramString)
  {
    Analytics.getTracker().sendEvent("서비스카드", paramString, "서비스카드_컬러링");
  }
  
  public void allowPlayback()
  {
    this.stopped = false;
  }
  
  @Override
  public void onResult(ColoringService paramColoringService)
  {
    super.onResult(paramColoringService);
    // A null or empty image URL falls back to the bundled default music thumbnail.
    if (TextUtils.isEmpty(paramColoringService.imageUrl))
    {
      ImageLoader.loadResource(this.context, R.drawable.ui_img_thumb_default_music, this.thumbnail);
    }
    else
    {
      ImageLoader.loadThumbnail(this.context, this.thumbnailSize, paramColoringService.imageUrl, this.thumbnail);
    }
    TextView localTextView = this.titleView;
    // 8 is View.GONE and 0 is View.VISIBLE, so an empty title or artist is removed from layout
    // instead of left blank; e.g. a null artist with a non-empty title hides only artistView.
    int j = 0;
    int i;
    if (TextUtils.isEmpty(paramColoringService.title)) {
      i = 8;
    } else {
      i = 0;
    }
    localTextView.setVisibility(i);
    localTextView = this.artistView;
    if (!TextUtils.isEmpty(paramColoringService.artist)) {
      i = j;
    } else {
      i = 8;
    }
    localTextView.setVisibility(i);
    this.titleView.setText(paramColoringService.title);
    this.artistView.setText(paramColoringService.artist);
    // selected works as a one-shot request: it is cleared before playing, so rebinding the same
    // object does not restart the preview. The tag is the audio data source; a null or empty tag
    // leaves selected set and plays nothing.
    if ((paramColoringService.selected) && (paramColoringService.tag != null) && (paramColoringService.tag.length() > 0))
    {
      paramColoringService.selected = false;
      startPreview(paramColoringService.tag);
    }
  }
  
  /**
   * Stopping first ends current audio; setting stopped afterwards blocks later starts until
   * allowPlayback. startPreview still creates and prepares a player while stopped, and only
   * start() is skipped.
   */
  public void suppressPlayback()
  {
    stopPlayback();
    this.stopped = true;
  }
  
  private void showPlayingState()
  {
    // The thicker 3 dp ring marks the playing state; showStoppedState sets it back to 1 dp with
    // zero progress.
    this.progressBar.setStrokeWidth(DimensionUtils.dpToPx(this.context.getResources(), 3.0F));
    this.playIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui_icon_stop_grey));
    this.playText.setText(this.context.getString(R.string.my_service_stop));
  }
  
  private void showStoppedState()
  {
    this.progressBar.setProgress(0.0F);
    this.progressBar.setStrokeWidth(DimensionUtils.dpToPx(this.context.getResources(), 1.0F));
    this.playIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui_icon_play_grey));
    this.playText.setText(this.context.getString(R.string.my_service_preview));
  }
  
  private void startPlayback()
  {
    if (this.stopped)
    {
      Logger.logDebug("ColoringVH", "컬러링 표시되지 않는상태. 재생하지 않음.");
      return;
    }
    showPlayingState();
    this.player.start();
    scheduleProgressUpdates();
    // Runs after the first update is scheduled but before it fires 200 ms later, so that tick
    // reads the new clip's duration into max.
    this.progressBar.setMax(0);
  }
  
  private void scheduleProgressUpdates()
  {
    this.progressHandler.postDelayed(this.progressUpdater, 200L);
  }
}
