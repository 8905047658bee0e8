/*
 * LiveData observer for one NumberPlusDialogFragment; each emitted value is cast to a raw List and
 * handed to dispatchContactsChanged, so a non-List value throws ClassCastException.
 */
package app.numberplus;

import androidx.lifecycle.Observer;

import java.util.List;

import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;

public final class NumberPlusListObserver implements Observer {
    public final NumberPlusDialogFragment owner;

    public NumberPlusListObserver(NumberPlusDialogFragment numberPlusDialogFragment) {
        this.owner = numberPlusDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NumberPlusDialogFragment.dispatchContactsChanged(this.owner, (List) obj);
    }
}
