/*
 * RxJava consumer that hands each Throwable, with the ServiceManager captured at construction, to
 * ServiceManager.callOnPreLoginLoadError.
 */
package resultcallbacks;

import com.evdeto.vas.ServiceManager;

import io.reactivex.functions.Consumer;

public final class PreLoginErrorConsumer implements Consumer<Throwable> {

    public final ServiceManager serviceManager;

    public PreLoginErrorConsumer(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        ServiceManager.callOnPreLoginLoadError(this.serviceManager, th);
    }
}
