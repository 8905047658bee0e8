/*
 * Holds one naCode until a view is handed over, then casts it to ContactListView and loads that
 * code's stored contacts into it via loadListInto.
 */
package app.autoconnection;

import app.callback2.ValueConsumer;
import app.calllog.ContactListView;

public final class AutoConnectionListRequestListener implements ValueConsumer {
  public final String naCode;

  public AutoConnectionListRequestListener(String code) {
    naCode = code;
  }

  @Override
  public final void accept(Object view) {
    AutoConnectionListPresenter.loadListInto(naCode, (ContactListView) view);
  }
}
