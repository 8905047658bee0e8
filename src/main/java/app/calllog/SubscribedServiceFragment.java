package app.calllog;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads a list of contact rows; the returned Observable emits the list once it has been read.
 */
public interface SubscribedServiceFragment {

    Observable<List<Contact>> load();
}
