/*
 * Lifecycle observer that, whenever the observed raw Map changes, passes the activity captured at
 * construction and the new map to TarsTimelineActivity.refreshAdapter without reading it.
 */
package app.ralvarel.listeners;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;

import java.util.Map;

/**
 * 目标页面：TarsTimelineActivity-观察Map数据变化，回调监听。<br>
 */
public final class TarsTimelineObserver implements Observer<Map> {

  public final TarsTimelineActivity activity;

  public TarsTimelineObserver(TarsTimelineActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Map map) {
    TarsTimelineActivity.refreshAdapter(activity, map);
  }

}
