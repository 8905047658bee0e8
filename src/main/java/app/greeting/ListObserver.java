/*
 * LiveData observer that casts each change to a raw List and passes it, with the owning fragment,
 * to runBindTemplates.
 */
package app.greeting;

import java.util.List;

public final class ListObserver implements androidx.lifecycle.Observer {
    public final TarsGreetingEditFragment owner;

    public ListObserver(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        TarsGreetingEditFragment.runBindTemplates(owner, (List) value);
    }
}
