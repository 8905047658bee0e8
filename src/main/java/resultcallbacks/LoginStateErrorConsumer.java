/*
 * RxJava consumer that hands each Throwable, with the ServiceManager captured at construction, to
 * ServiceManager.callOnLoginStateError.
 */
package resultcallbacks;

import com.evdeto.vas.ServiceManager;

import io.reactivex.functions.Consumer;

public final class LoginStateErrorConsumer implements Consumer<Throwable> {

    public final ServiceManager serviceManager;

    public LoginStateErrorConsumer(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        ServiceManager.callOnLoginStateError(this.serviceManager, th);
    }
}
