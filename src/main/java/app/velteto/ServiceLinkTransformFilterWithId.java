/*
 * Linkify transform filter whose result is ServiceInfoFragment.resolveTWorldLink for the captured
 * fragment, the id fixed at construction, the matcher and the matched text; Linkify uses that
 * string as the link target.
 */
package app.velteto;

import android.text.util.Linkify;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

import java.util.regex.Matcher;

public final class ServiceLinkTransformFilterWithId implements Linkify.TransformFilter {
    public final ServiceInfoFragment fragment;
    public final String id;

    public ServiceLinkTransformFilterWithId(ServiceInfoFragment serviceInfoFragment, String id) {
        this.fragment = serviceInfoFragment;
        this.id = id;
    }

    @Override
    public final String transformUrl(Matcher matcher, String str) {
        return ServiceInfoFragment.resolveTWorldLink(this.fragment, this.id, matcher, str);
    }
}
