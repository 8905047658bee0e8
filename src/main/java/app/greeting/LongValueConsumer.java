package app.greeting;

/**
 * Forwards each value, cast to Long, to runPlaybackTick; a non-Long value fails the cast.
 */
public final class LongValueConsumer implements n9.d_2 {
    public final TarsGreetingEditFragment fragment;

    public LongValueConsumer(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void d(Object value) {
        TarsGreetingEditFragment.runPlaybackTick(this.fragment, (Long) value);
    }
}
