/*
 * Linkify transform filter: for each match, the link target Linkify uses is whatever
 * ServiceInfoFragment.resolve114Link returns for the captured fragment, the matcher and the
 * matched text.
 */
package app.velteto;

import android.text.util.Linkify;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

import java.util.regex.Matcher;

public final class ServiceLinkTransformFilter implements Linkify.TransformFilter {
    public final ServiceInfoFragment fragment;

    public ServiceLinkTransformFilter(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final String transformUrl(Matcher matcher, String str) {
        return ServiceInfoFragment.resolve114Link(this.fragment, matcher, str);
    }
}
