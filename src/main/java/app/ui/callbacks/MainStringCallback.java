/*
 * Receives the string that FileSaveTask reports on a successful save and passes it, with the
 * presenter held here, to ServicePresenter.onFileSaved.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;
import com.evdeto.vas.util.FileSaveTask;

public final class MainStringCallback implements FileSaveTask.SaveSuccessListener {
    public final ServicePresenter owner;

    public MainStringCallback(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSaved(String string) {
        ServicePresenter.onFileSaved(owner, string);
    }
}
