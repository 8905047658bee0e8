/*
 * RxJava Consumer that takes an emitted List and passes it, with the captured ServiceListView, to
 * ServiceListPresenter.showListSafe.
 */
package com.evdeto.vas.ui.main;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ServiceListConsumer implements Consumer {
  public final ServiceListView view;

  public ServiceListConsumer(ServiceListView view) {
    this.view = view;
  }

  @Override public final void accept(Object input) {
    ServiceListPresenter.showListSafe(view, (List) input);
  }
}
