/*
 * Registered on the instance-id lookup in refreshPushToken, with the presenter fixed at
 * construction. Each success builds a new push-token request in updatePushId.
 */
package com.evdeto.vas.ui.intro;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Push-token success listener. The token result goes on to updatePushId.
 */
public final class PostInitCallback implements OnSuccessListener<InstanceIdResult> {
    public final IntroPresenter presenter;

    public PostInitCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(InstanceIdResult obj){
        IntroPresenter.relayUpdatePushId(presenter, obj);
    }
}
