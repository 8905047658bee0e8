/*
 * A LiveData observer that casts each new value to Map and passes it to
 * TermsSmsActivity.onMapChanged along with the held activity.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;

import java.util.Map;

public final class TermsSmsObserver implements androidx.lifecycle.Observer {
    public final TermsSmsActivity activity;

    public TermsSmsObserver(TermsSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TermsSmsActivity.onMapChanged(this.activity, (Map) obj);
    }
}
