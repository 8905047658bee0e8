package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import java.util.List;

import app.callback2.a_2;

/**
 * Captures the item list at construction so the close-next handler receives that same list
 * alongside the CommonResultDto result.
 */
public final class ResultWithListCallback implements a_2 {
    public final List items;
    public final DorleTixSettingViewModel presenter;

    public ResultWithListCallback(DorleTixSettingViewModel dorleTixSettingViewModel, List list) {
        this.presenter = dorleTixSettingViewModel;
        this.items = list;
    }

    @Override // z6.a_2
    public final void d(Object obj) {
        DorleTixSettingViewModel.bridgeCloseNext$lambda$4(this.presenter, this.items, (CommonResultDto) obj);
    }
}
