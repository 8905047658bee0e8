/*
 * Holds a presenter, a text and an audio response body; when given a view, it casts the view to
 * ArsSetupView and passes all four to GreetingEditPresenter.sendMmsImageTo, so any other object
 * type fails with ClassCastException.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

import okhttp3.ResponseBody;
public final class PresenterActionE implements ValueConsumer {
    public final GreetingEditPresenter presenter;
    public final String text;
    public final ResponseBody audioFile;

    public PresenterActionE(GreetingEditPresenter presenter, String text, ResponseBody audioFile) {
        this.presenter = presenter;
        this.text = text;
        this.audioFile = audioFile;
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.sendMmsImageTo(this.presenter, this.text, this.audioFile, (ArsSetupView) view);
    }
}
