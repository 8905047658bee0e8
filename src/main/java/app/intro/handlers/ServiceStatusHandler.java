/*
 * RxJava Consumer that passes every emitted item, untyped, with the held fragment to the static
 * PermissionNoticeFragment.relayDismiss.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.PermissionNoticeFragment;
import io.reactivex.functions.Consumer;

public final class ServiceStatusHandler implements Consumer<Object> {
    public final PermissionNoticeFragment dialogHost;

    public ServiceStatusHandler(PermissionNoticeFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void accept(Object item) {
        PermissionNoticeFragment.relayDismiss(this.dialogHost, item);
    }
}
