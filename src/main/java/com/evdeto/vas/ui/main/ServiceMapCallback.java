/*
 * Carries a service map into the presenter's invokeView; when given the PopupListView it starts
 * RecommendedPresenter.publishServicesSafe with both.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

import java.util.Map;

public final class ServiceMapCallback implements ValueConsumer {
    public final Map map;

    public ServiceMapCallback(Map map) {
        this.map = map;
    }

    @Override
    public final void accept(Object view) {
        RecommendedPresenter.publishServicesSafe(this.map, (PopupListView) view);
    }
}
