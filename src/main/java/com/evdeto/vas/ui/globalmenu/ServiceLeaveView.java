/*
 * View contract ServiceLeavePresenter drives, adding progress toggles and the subscribed-service
 * list to DialogView.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;

import java.util.List;

import app.mvp.DialogView;

public interface ServiceLeaveView extends DialogView
{
	void showProgress2();
	void hideProgress();
	void showServiceList(List<CheckAccountItemDto> serviceList);
}
