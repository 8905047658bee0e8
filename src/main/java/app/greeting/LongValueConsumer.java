/*
 * RxJava consumer that casts each emitted value to Long and forwards it, with the held fragment,
 * to runPlaybackTick.
 */
package app.greeting;

public final class LongValueConsumer implements io.reactivex.functions.Consumer {
    public final TarsGreetingEditFragment fragment;

    public LongValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsGreetingEditFragment.runPlaybackTick(this.fragment, (Long) value);
    }
}
