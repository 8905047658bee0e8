package app.ui.callbacks;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment;

import java.util.List;

import n9.d_2;

/**
 * The flag is fixed at construction and passed through unchanged with every list delivered to
 * onServiceListLoaded.
 */
public final class HomeListConsumer implements d_2<List<ServiceDto>> {
    public final MyListFragment owner;
    public final boolean flag;

    public HomeListConsumer(MyListFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void d(List<ServiceDto> list) {
        MyListFragment.onServiceListLoaded(owner, flag, list);
    }
}
