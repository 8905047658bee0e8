/*
 * Click listener that binds an adapter and one list item when built, and on each click forwards
 * both, plus the clicked view, to the adapter's static item-click handler.
 */
package app.ui.callbacks;

import android.view.View;

import app.service.ViewItem;

import com.evdeto.vas.ui.main.ServiceListAdapter;

public final class ItemActionClickListener implements View.OnClickListener {

  public final ServiceListAdapter adapter;
  public final ViewItem item;

  public ItemActionClickListener(ServiceListAdapter adapter, ViewItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    ServiceListAdapter.onItemClick(adapter, item, v);
  }
}
