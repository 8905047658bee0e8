/*
 * RxJava consumer that takes the collected list of number items and hands it, together with the
 * view it holds, to the presenter's display helper.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ShowNumberListAction implements Consumer {

    public final PlusNumSettingView view;

    public ShowNumberListAction(PlusNumSettingView plusNumSettingView) {
        this.view = plusNumSettingView;
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.applyNumberList(this.view, (List) obj);
    }
}
