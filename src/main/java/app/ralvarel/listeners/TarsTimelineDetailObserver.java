/*
 * Lifecycle observer that, whenever the observed raw Map changes, passes the activity captured at
 * construction and the new map to TarsTimelineDetailActivity.refreshCallerName; the map is not
 * read or copied here.
 */
package app.ralvarel.listeners;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.ralvarel.TarsTimelineDetailActivity;

import java.util.Map;

/**
 * 目标页面：TarsTimelineDetailActivity-观察Map变化，回调监听。<br>
 */
public final class TarsTimelineDetailObserver implements Observer<Map> {

  public final TarsTimelineDetailActivity activity;

  public TarsTimelineDetailObserver(TarsTimelineDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Map map) {
    TarsTimelineDetailActivity.refreshCallerName(activity, map);
  }

}
