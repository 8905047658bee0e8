/*
 * Adapts an RxJava Consumer so each emitted value reaches the save-click handling of one
 * IssueSafeNumberActivity through its static accessor.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * Passes any value, uncast, to IssueSafeNumberActivity.accessOnSaveClick for the held activity.
 */
public final class ObjectConsumer implements Consumer {
    /**
     * Fixed at construction; each accept call acts on this activity.
     */
    public final IssueSafeNumberActivity activity;

    public ObjectConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        IssueSafeNumberActivity.accessOnSaveClick(activity, obj);
    }
}
