/*
 * Dialog click listener that forwards the dialog, the clicked position and the list captured at
 * construction to TarsGreetingEditFragment.runRemoveGreeting, along with its owner fragment.
 */
package app.greeting;

import android.content.DialogInterface;

import java.util.List;

public final class CategoryDialogClickListener implements DialogInterface.OnClickListener {
    public final TarsGreetingEditFragment owner;
    public final List items;

    public CategoryDialogClickListener(TarsGreetingEditFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TarsGreetingEditFragment.runRemoveGreeting(owner, items, dialog, which);
    }
}
