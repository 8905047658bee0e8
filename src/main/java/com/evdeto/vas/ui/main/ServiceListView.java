/*
 * View contract for ServiceListPresenter: showing a list of items and setting a loading flag.
 */
package com.evdeto.vas.ui.main;

import app.mvp.DialogView;
import app.service.ListItem;

import java.util.List;

interface ServiceListView extends DialogView {

    void showServices(List<ListItem> popupList);

    void setLoading2(boolean loading);
}
