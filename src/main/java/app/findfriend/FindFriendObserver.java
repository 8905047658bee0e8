/*
 * RxJava consumer that takes each emitted item and passes it, together with the fragment given at
 * construction, to FindFriendFragment's static handleConfirmClick.
 */
package app.findfriend;

import com.evdeto.vas.ui.service.findfriend.FindFriendFragment;

import io.reactivex.functions.Consumer;

public final class FindFriendObserver implements Consumer {
    public final FindFriendFragment owner;

    public FindFriendObserver(FindFriendFragment findFriendFragment) {
        this.owner = findFriendFragment;
    }

    @Override
    public final void accept(Object obj) {
        FindFriendFragment.handleConfirmClick(this.owner, obj);
    }
}
