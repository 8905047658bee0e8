/*
 * RxJava consumer that casts each emitted value to Long and forwards it, with the held fragment,
 * to runOnTimerTick.
 */
package app.greeting;

public final class LongValueConsumerB implements io.reactivex.functions.Consumer {
    public final TarsGreetingEditFragment fragment;

    public LongValueConsumerB(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsGreetingEditFragment.runOnTimerTick(this.fragment, (Long) value);
    }
}
