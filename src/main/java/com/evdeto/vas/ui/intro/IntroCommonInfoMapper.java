/*
 * Mapper step bound to an IntroPresenter: it casts the incoming value to CommonInfoDto and returns
 * whatever IntroPresenter.relayCheckUpdate yields as the mapped result.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueMapper;

import com.evdeto.vas.model.remote.dto.CommonInfoDto;

public final class IntroCommonInfoMapper implements ValueMapper {
    public final IntroPresenter presenter;

    public IntroCommonInfoMapper(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object map(Object obj) {
        return IntroPresenter.relayCheckUpdate(this.presenter, (CommonInfoDto) obj);
    }
}
