/*
 * RxJava consumer that casts each emitted value to String and forwards it, with the held fragment,
 * to runRecordPermissionGranted.
 */
package app.greeting;

public final class StringValueConsumer implements io.reactivex.functions.Consumer {
    public final TarsGreetingEditFragment fragment;

    public StringValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsGreetingEditFragment.runRecordPermissionGranted(this.fragment, (String) value);
    }
}
