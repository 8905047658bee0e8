/*
 * LiveData observer that casts each change to GreetingRecordViewModel.RecordState and passes it,
 * with the owning fragment, to runRecordStateChanged.
 */
package app.greeting;

public final class ItemsObserver implements androidx.lifecycle.Observer {
    public final TarsGreetingEditFragment owner;

    public ItemsObserver(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runRecordStateChanged(owner, (GreetingRecordViewModel.RecordState) value);
    }
}
