/*
 * LiveData observer that casts each change to Boolean and passes it, with the owning fragment, to
 * runUpdateSaveButton.
 */
package app.greeting;

public final class FlagObserver implements androidx.lifecycle.Observer {
    public final TarsGreetingEditFragment owner;

    public FlagObserver(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runUpdateSaveButton(owner, (Boolean) value);
    }
}
