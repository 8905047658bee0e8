package app.ui.callbacks;

import app.service.ServiceBase;
import com.evdeto.vas.ui.main.MyListFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The flag is fixed at construction and passed through unchanged with every list delivered to
 * showCardsSafe.
 */
public final class HomeListConsumer implements Consumer<List<ServiceBase>> {
    public final MyListFragment owner;
    public final boolean flag;

    public HomeListConsumer(MyListFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void accept(List<ServiceBase> list) {
        MyListFragment.showCardsSafe(owner, flag, list);
    }
}
