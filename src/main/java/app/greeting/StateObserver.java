/*
 * LiveData observer that casts each change to GreetingRecordViewModel.UiType and passes it, with
 * the owning fragment, to runInputTypeChanged.
 */
package app.greeting;

public final class StateObserver implements androidx.lifecycle.Observer {
    public final TarsGreetingEditFragment owner;

    public StateObserver(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runInputTypeChanged(owner, (GreetingRecordViewModel.UiType) value);
    }
}
