/*
 * Value consumer bound to one list at construction. The list is stored by reference, not copied,
 * and is passed with each CommonResultDto to DorleTixSettingViewModel.dispatchCloseNext.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import java.util.List;

public final class ResultWithListCallback implements app.callback2.ValueConsumer {
    public final List items;
    public final DorleTixSettingViewModel presenter;

    public ResultWithListCallback(DorleTixSettingViewModel dorleTixSettingViewModel, List list) {
        this.presenter = dorleTixSettingViewModel;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        DorleTixSettingViewModel.dispatchCloseNext(this.presenter, this.items, (CommonResultDto) obj);
    }
}
