/*
 * Shared raw Comparator for ListItem values; it delegates to RecommendedPresenter.compareItems,
 * which orders ServiceItems by joinCount, largest first.
 */
package com.evdeto.vas.ui.main;

import app.service.ListItem;

import java.util.Comparator;

public final class ServiceRankComparator implements Comparator {
    public static final ServiceRankComparator instance = new ServiceRankComparator();

    private ServiceRankComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return RecommendedPresenter.compareItems((ListItem) a, (ListItem) b);
    }
}
