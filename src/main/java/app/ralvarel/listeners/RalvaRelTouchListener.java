/*
 * Stateless touch handler shared through one static instance; it passes every view and event to
 * DialPlayerFragment.acceptTouch and returns its result, which tells Android whether the event was
 * consumed.
 */
package app.ralvarel.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.DialPlayerFragment;

/**
 * 目标页面：DialPlayerFragment-触摸事件。<br>
 */
public final class RalvaRelTouchListener implements View.OnTouchListener {

  public static final RalvaRelTouchListener instance = new RalvaRelTouchListener();

  @Override public final boolean onTouch(View view, MotionEvent event) {
    return DialPlayerFragment.acceptTouch(view, event);
  }

  private RalvaRelTouchListener() {
    // 这个实例只通过instance这个字段引用，没必要让外部创建。
  }

}
