/*
 * Service rows implement this: loadData fetches their state, then bindView shows it in the view.
 */
package app.safecall.vo;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public interface ServiceItem
{
    void bindView(PackageServiceItemView2 vo);

    void loadData(AccessTokenErrorListener callback, Runnable done);
}
