package app.greeting;

/**
 * Passes the value uncast to runOpenMusicFileSelect, so any type is accepted here.
 */
public final class ObjectValueConsumer implements n9.d_2 {
    public final TarsGreetingEditFragment fragment;

    public ObjectValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void d(Object value) {
        TarsGreetingEditFragment.runOpenMusicFileSelect(this.fragment, value);
    }
}
