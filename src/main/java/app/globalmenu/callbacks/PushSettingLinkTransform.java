/*
 * Stateless singleton Linkify transform filter that delegates to
 * PushSettingActivity.transformLinkMatch. Linkify supplies the regex match and the matched text
 * and uses the returned string as the link URL.
 */
package app.globalmenu.callbacks;

import android.text.util.Linkify;

import com.evdeto.vas.ui.globalmenu.PushSettingActivity;

import java.util.regex.Matcher;

public final class PushSettingLinkTransform implements Linkify.TransformFilter {
    public static final PushSettingLinkTransform INSTANCE = new PushSettingLinkTransform();

    private PushSettingLinkTransform() {
    }

    @Override
    public final String transformUrl(Matcher matcher, String str) {
        return PushSettingActivity.transformLinkMatch(matcher, str);
    }
}
