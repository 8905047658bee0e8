package com.evdeto.vas.ui.intro;

import push.PushInfo;
import tasks.Consumer;

/**
 * Push-token success listener. The task result is cast to PushInfo before updatePushId.
 */
public final class PostInitCallback implements Consumer {
    public final IntroPresenter presenter;

    public PostInitCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayUpdatePushId(presenter, (PushInfo)obj);
    }
}
