/*
 * RxJava Consumer that passes every emitted item, untyped, with the held fragment to the static
 * PermissionNoticeFragment.relayRequestPermissions.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.PermissionNoticeFragment;
import io.reactivex.functions.Consumer;

public final class ServiceResultHandler implements Consumer<Object> {
    public final PermissionNoticeFragment dialogHost;

    public ServiceResultHandler(PermissionNoticeFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void accept(Object item) {
        PermissionNoticeFragment.relayRequestPermissions(this.dialogHost, item);
    }
}
