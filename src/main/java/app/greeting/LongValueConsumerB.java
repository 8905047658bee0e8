package app.greeting;

/**
 * Forwards each value, cast to Long, to runOnTimerTick; a non-Long value fails the cast.
 */
public final class LongValueConsumerB implements n9.d_2 {
    public final TarsGreetingEditFragment fragment;

    public LongValueConsumerB(TarsGreetingEditFragment f) {
        this.fragment = f;
    }

    @Override
    public final void d(Object value) {
        TarsGreetingEditFragment.runOnTimerTick(this.fragment, (Long) value);
    }
}
