/*
 * View contract that PopupPresenter drives: isBusy gates popping the next queued popup, showPopup
 * shows one popup, and showBannerList takes banners or null.
 */
package com.evdeto.vas.ui.main;

import app.mvp.DialogView;
import com.evdeto.vas.model.remote.dto.MainBannerDto;
import com.evdeto.vas.model.remote.dto.PopupDto;

import java.util.List;

interface PopupView extends DialogView {

    boolean isBusy();

    void showPopup(PopupDto popup);

    void showBannerList(List<MainBannerDto> banners);
}
