/*
 * Inflates the footer row for a RecyclerView list and turns three pieces of its text into links
 * right away, in the constructor. The two terms lines are linked only when AppPreferences holds
 * terms info for their key. Their target comes from TermsDetailActivity.buildTermsLink with the
 * stored URL and is applied through ReverseUrlTransformFilter. The business-info line is always
 * linked, through ForwardUrlTransformFilter. The public static transform helpers ignore their
 * arguments and return fixed strings.
 */
package app.coloring;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;

import app.prefs.AppPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FooterHolder extends RecyclerView.ViewHolder {

    public FooterHolder(final Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        final View itemView = this.itemView;
        bindTermsLinks(context, itemView);
    }

    /**
     * Ignores both the match and the incoming url and returns the fixed business-info address held
     * in bizInfoUrl.
     */
    public static String bizInfoTransform(Matcher match, String url) {
        return bizInfoUrl(match, url);
    }

    /**
     * Ignores both arguments and always returns the empty string from emptyUrl.
     */
    public static String emptyTransform(Matcher match, String url) {
        return emptyUrl(match, url);
    }

    private static void bindTermsLinks(final Context context,View item) {
        TextView termsService = (TextView) item.findViewById(R.id.footer_terms_service);
        termsService.setLinkTextColor(context.getResources().getColor(R.color.dark_grey));
        // Each terms line is linked under its own preference key. The text to match is the same
        // string resource that the line displays.
        addTermsLink(context, termsService, context.getString(R.string.footer_terms_service), "TTC01");
        TextView termsPrivacy = (TextView) item.findViewById(R.id.footer_terms_privacy);
        termsPrivacy.setLinkTextColor(context.getResources().getColor(R.color.font_main));
        addTermsLink(context, termsPrivacy, context.getString(R.string.footer_terms_privacy), "TTC06");
        TextView bizInfo = (TextView) item.findViewById(R.id.global_menu_biz_info);
        bizInfo.setLinkTextColor(context.getResources().getColor(R.color.dark_grey));
        // Scheme and match filter are both null, so every match of the resource text is linked and
        // its URL is whatever the transform filter yields. The text is compiled as a regex, so any
        // regex metacharacters in it act as pattern syntax.
        Linkify.addLinks(bizInfo, Pattern.compile(context.getString(R.string.global_menu_biz_info)), null, null, ForwardUrlTransformFilter.instance);
    }

    private static String bizInfoUrl(Matcher match, String s) {
        return "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=1048137225";
    }
    private static String emptyUrl(Matcher match, String s) {
        return "";
    }

    private static void addTermsLink(final Context context, TextView tv, final String title, String key) {
        // A null result means no terms info is stored for this key. The line then keeps its text
        // but gets no link.
        TermsInfoDto data = AppPreferences.getTermsInfo(key);
        if (data != null) {
            // The title doubles as the regex, and the built terms link is passed as the scheme, so
            // the final URL is that link combined with the filter's output.
            Linkify.addLinks(tv, Pattern.compile(title), TermsDetailActivity.buildTermsLink(context, title, data.url, null), null, ReverseUrlTransformFilter.instance);
        }
    }
}
