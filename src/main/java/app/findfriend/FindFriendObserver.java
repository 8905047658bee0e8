package app.findfriend;

import com.evdeto.vas.ui.service.findfriend.FindFriendFragment;

import n9.d_2;

public final class FindFriendObserver implements d_2 {
    public final FindFriendFragment owner;

    public FindFriendObserver(FindFriendFragment findFriendFragment) {
        this.owner = findFriendFragment;
    }

    @Override
    public final void d(Object obj) {
        FindFriendFragment.callMoveToFindFriends(this.owner, obj);
    }
}
