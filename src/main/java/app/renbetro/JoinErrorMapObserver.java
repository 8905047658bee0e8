/*
 * LiveData observer that casts each emitted value to Map and passes it, with the held activity, to
 * DorleTixJoinActivity.bridgeServiceMapChanged.
 */
package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;

import java.util.Map;

public final class JoinErrorMapObserver implements Observer {
    public final DorleTixJoinActivity activity;

    public JoinErrorMapObserver(DorleTixJoinActivity dorleTixJoinActivity) {
        this.activity = dorleTixJoinActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DorleTixJoinActivity.bridgeServiceMapChanged(this.activity, (Map) obj);
    }
}
