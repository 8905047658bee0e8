/*
 * RxJava Predicate that casts each item to Long and asks the edit fragment's runWithinRecordLimit,
 * with the index captured at construction, whether to let it through.
 */
package app.greeting;

public final class LongPredicateAdapter implements io.reactivex.functions.Predicate {
    public final int index;
    public final TarsGreetingEditFragment owner;

    public LongPredicateAdapter(TarsGreetingEditFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return TarsGreetingEditFragment.runWithinRecordLimit(this.owner, this.index, (Long) obj);
    }
}
