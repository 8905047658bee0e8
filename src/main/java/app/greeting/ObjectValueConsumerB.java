/*
 * RxJava consumer that passes each emitted value uncast, with the held fragment, to
 * runSendTtsClicked.
 */
package app.greeting;

public final class ObjectValueConsumerB implements io.reactivex.functions.Consumer {
    public final TarsGreetingEditFragment fragment;

    public ObjectValueConsumerB(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void accept(Object value) {
        TarsGreetingEditFragment.runSendTtsClicked(this.fragment, value);
    }
}
