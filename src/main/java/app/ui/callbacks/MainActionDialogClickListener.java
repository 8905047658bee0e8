/*
 * Dialog button listener holding an adapter and an item; each press passes them, the dialog and
 * the pressed button index which, unchanged, to the adapter's static dialog-click handler.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.service.ViewItem;

import com.evdeto.vas.ui.main.ServiceListAdapter;

public final class MainActionDialogClickListener implements DialogInterface.OnClickListener {

  public final ServiceListAdapter adapter;
  public final ViewItem item;

  public MainActionDialogClickListener(ServiceListAdapter adapter, ViewItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    ServiceListAdapter.onItemDialogClick(adapter, item, dialog, which);
  }
}
