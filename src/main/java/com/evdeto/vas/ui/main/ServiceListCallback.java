/*
 * RxJava Consumer holding the target PopupListView; it receives the sorted service list and
 * forwards it to RecommendedPresenter.showServicesSafe.
 */
package com.evdeto.vas.ui.main;

import java.util.List;

public final class ServiceListCallback implements io.reactivex.functions.Consumer {
    public final PopupListView view;

    public ServiceListCallback(PopupListView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object list) {
        RecommendedPresenter.showServicesSafe(this.view, (List) list);
    }
}
