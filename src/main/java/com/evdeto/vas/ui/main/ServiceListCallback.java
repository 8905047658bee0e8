package com.evdeto.vas.ui.main;

import java.util.List;

/**
 * Passes the finished list to RecommendedPresenter.showServicesSafe for the bound view.
 */
public final class ServiceListCallback implements n9.d_2 {
    public final PopupListView view;

    public ServiceListCallback(PopupListView view) {
        this.view = view;
    }

    @Override
    public final void d(Object list) {
        RecommendedPresenter.showServicesSafe(this.view, (List) list);
    }
}
