/*
 * LiveData observer that casts each value to a raw List and hands it, with the held
 * AllTtsPreviewDialog, to onRecordsLoaded. Element types are not checked here.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.AllTtsPreviewDialog;

import java.util.List;

public final class TarsListObserver implements Observer {
    public final AllTtsPreviewDialog dialog;

    public TarsListObserver(AllTtsPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        AllTtsPreviewDialog.onRecordsLoaded(this.dialog, (List) obj);
    }
}
