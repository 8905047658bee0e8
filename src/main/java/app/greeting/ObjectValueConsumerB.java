package app.greeting;

/**
 * Passes the value uncast to runSendTtsClicked, so any type is accepted here.
 */
public final class ObjectValueConsumerB implements n9.d_2 {
    public final TarsGreetingEditFragment fragment;

    public ObjectValueConsumerB(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void d(Object value) {
        TarsGreetingEditFragment.runSendTtsClicked(this.fragment, value);
    }
}
