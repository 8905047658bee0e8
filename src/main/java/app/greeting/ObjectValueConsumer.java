/*
 * RxJava consumer that passes each emitted value uncast, with the held fragment, to
 * runOpenMusicFileSelect.
 */
package app.greeting;

public final class ObjectValueConsumer implements io.reactivex.functions.Consumer {
    public final TarsGreetingEditFragment fragment;

    public ObjectValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void accept(Object value) {
        TarsGreetingEditFragment.runOpenMusicFileSelect(this.fragment, value);
    }
}
