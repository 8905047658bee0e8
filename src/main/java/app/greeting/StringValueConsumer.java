package app.greeting;

/**
 * Forwards each value, cast to String, to runRecordPermissionGranted on the held fragment.
 */
public final class StringValueConsumer implements n9.d_2 {
    public final TarsGreetingEditFragment fragment;

    public StringValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void d(Object value) {
        TarsGreetingEditFragment.runRecordPermissionGranted(this.fragment, (String) value);
    }
}
