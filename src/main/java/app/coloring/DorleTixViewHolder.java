/*
 * Renders a bundle card that lists one clickable sub-card per service in the bound item, plus a
 * settings button, and routes each click to a navigation screen. bind rebuilds the sub-cards and
 * picks a listener class for each one by its service code through createClickListener. Those
 * listener objects call back into the public static handle* methods, which forward to private
 * on*Click methods that navigate and log through trackServiceClick. The holder's own naCode
 * reaches only the settings screen. The price and count limits decide whether a trailing extra
 * view is appended, and the NavigationListener from the constructor is shared by every sub-card
 * listener and by the settings route.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;
import analytics.Analytics;
import app.format.AlveNixTextUtils;
import app.safecall.vo.ServiceItem;
import app.service.DorleTixItem;
import app.util.Logger;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class DorleTixViewHolder extends ServiceViewHolder<DorleTixItem> {

    private final Context context;
    private final NavigationListener listener;
    /**
     * Exclusive upper bound on the summed service prices: the trailing extra view appears only
     * while the total stays below it.
     */
    private final int priceLimit;
    /**
     * Exclusive upper bound on the number of listed services, used in the same check as
     * priceLimit.
     */
    private final int countLimit;
    /**
     * Code of the holder itself, sent only as KEY_NA_CODE to the settings screen; sub-card
     * listeners are chosen by each service's own code instead.
     */
    private final String naCode;

    /**
     * Field initializers run after the superclass constructor, so itemView is already set here;
     * the sub-cards for each bind go into this container.
     */
    private final ViewGroup serviceHolder = (ViewGroup) itemView.findViewById(R.id.service_holder);
    /**
     * Looked up by R.id.setting_button, a different id from the one the base class uses for its
     * settingButton (R.id.setting_btn).
     */
    private final View settingButton4 = itemView.findViewById(R.id.setting_button);

    public DorleTixViewHolder(final Context context,
                                   final ViewGroup parent,
                                   String naCode,
                                   int priceLimit,
                                   int countLimit,
                                   final NavigationListener listener) {
        // The view is inflated without attaching it to parent, because RecyclerView adds the item
        // view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_smart_call_pick, parent, false));

        this.context = context;
        this.naCode = naCode;
        this.listener = listener;
        this.priceLimit = priceLimit;
        // priceLimit and countLimit are fixed for the life of this holder; only the bound item
        // changes between binds.
        this.countLimit = countLimit;
    }


    /**
     * Maps a service code to the listener class for its sub-card, each built with this holder, the
     * navigator and the service name used for analytics. An unlisted code only logs and returns
     * null, so that card gets no click listener. A null code makes the string switch throw
     * NullPointerException.
     */
    private View.OnClickListener createClickListener(String naCode, String serviceName, NavigationListener listener) {
        switch (naCode) {
            case "NA00000273":   return new ItemActionClickListener(this, listener, serviceName);
            case "NA00000278":   return new ServiceActionAutoConnectionListener(this, listener, serviceName);
            case "NA00000282":   return new ServiceActionColoringListener(this, listener, serviceName);
            case "NA00000286":   return new ServiceActionJalteVanOldListener(this, listener, serviceName);
            case "NA00000288":   return new ServiceActionAlarmCallableListener(this, listener, serviceName);
            // This code uses ServiceClickListener, whose click goes through handleCallForwardClick
            // to the call-forward route.
            case "NA00001350":   return new ServiceClickListener(this, listener, serviceName);
            case "NA00001509":   return new ServiceActionAlveNixListener(this, listener, serviceName);
            case "NA00003708":   return new ServiceActionFindFriendListener(this, listener, serviceName);
            case "NA00004195":   return new ServiceActionSolritoListener(this, listener, serviceName);
            case "NA00004343":   return new ServiceActionJalteVanListener(this, listener, serviceName);
            case "NA00004687":   return new ServiceActionSolritoPremiumListener(this, listener, serviceName);
            case "NA00004689":   return new ServiceActionSafeCallListener(this, listener, serviceName);
            case "NA00004805":   return new ServiceActionTSafeCallLiteListener(this, listener, serviceName);
            case "NA00005172":   return new ServiceActionTArsListener(this, listener, serviceName);
            case "NA00007740":   return new ServiceActionVColoringLiteListener(this, listener, serviceName);
            default:
                Logger.logDebug("T-VAS", "정의되지 않은 서비스, 클릭 동작 없음: " + naCode);
                return null;
        }
    }


    /**
     * Creates a fresh card for one service on every bind. The parameters shadow the fields, and
     * naCode here is the service's code, not the holder's.
     */
    private PackageServiceItemView2 createServiceCard(Context context, String naCode, String name, NavigationListener listener) {
        PackageServiceItemView2 card = new PackageServiceItemView2(context);
        card.setTitle(name);
        card.setOnClickListener(createClickListener(naCode, name, listener));
        return card;
    }

    // 클릭 리스너에서 호출하는 정적 진입점
    public static void handleAutoConnectionClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        // Each handle* method only calls its private counterpart on the given holder, so listener
        // classes outside this class can reach the private handlers.
        holder.onAutoConnectionClick(navigator, pkgName, view);
    }

    public static void handleColoringClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onColoringClick(navigator, pkgName, view);
    }

    /**
     * Takes no navigator or name, because openSettings uses the holder's own listener and naCode.
     */
    public static void handleSettingClick(DorleTixViewHolder holder, View view) {
        holder.onSettingClick(view);
    }

    public static void handleFindFriendClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onFindFriendClick(navigator, pkgName, view);
    }

    public static void handleSolritoClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onSolritoClick(navigator, pkgName, view);
    }

    public static void handleAlveNixClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onAlveNixClick(navigator, pkgName, view);
    }

    public static void handleTArsClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onTArsClick(navigator, pkgName, view);
    }

    public static void handleJalteVanOldClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onJalteVanOldClick(navigator, pkgName, view);
    }

    public static void handleSolritoPremiumClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onSolritoPremiumClick(navigator, pkgName, view);
    }

    public static void handleCallForwardClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onCallForwardClick(navigator, pkgName, view);
    }

    public static void handleRejectBlacklistClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onRejectBlacklistClick(navigator, pkgName, view);
    }

    public static void handleSafeCallClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onSafeCallClick(navigator, pkgName, view);
    }

    public static void handleVColoringLiteClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onVColoringLiteClick(navigator, pkgName, view);
    }

    public static void handleTSafeCallLiteClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onTSafeCallLiteClick(navigator, pkgName, view);
    }

    public static void handleAlarmCallableClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onAlarmCallableClick(navigator, pkgName, view);
    }

    public static void handleJalteVanClick(DorleTixViewHolder holder, NavigationListener navigator, String pkgName, View view) {
        holder.onJalteVanClick(navigator, pkgName, view);
    }

    /**
     * view is ignored, since the settings route needs only the holder's fields.
     */
    private void onSettingClick(View view) {
        openSettings();
    }

    private void onJalteVanClick(NavigationListener navigator, String pkgName, View view) {
        // Each on*Click method follows the same two steps: navigate to a fixed route with null
        // extras, then log the service name passed in by the listener object.
        navigator.navigate("SHOW_SERVICE_JALTEVAN", null);
        trackServiceClick(pkgName);
    }

    private void onJalteVanOldClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_JALTEVAN_OLD", null);
        trackServiceClick(pkgName);
    }

    private void onAutoConnectionClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_AUTO_CONNECTION", null);
        trackServiceClick(pkgName);
    }

    private void onFindFriendClick (NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_FIND_FRIEND", null);
        trackServiceClick(pkgName);
    }

    private void onSolritoClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_SOLRITO", null);
        trackServiceClick(pkgName);
    }

    private void onSolritoPremiumClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_SOLRITO_PREMIUM", null);
        trackServiceClick(pkgName);
    }

    private void onVColoringLiteClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_VCOLORING_LITE", null);
        trackServiceClick(pkgName);
    }

    private void onColoringClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_COLORING", null);
        trackServiceClick(pkgName);
    }

    private void onCallForwardClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_CALL_FORWARD", null);
        trackServiceClick(pkgName);
    }

    private void onAlveNixClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_ALVENIX", null);
        trackServiceClick(pkgName);
    }

    private void onRejectBlacklistClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_REJECTBLACKLIST", null);
        trackServiceClick(pkgName);
    }

    private void onSafeCallClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_SAFE_CALL", null);
        trackServiceClick(pkgName);
    }

    private void onTArsClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_T_ARS_FROM_SMART_CALL_PICK", null);
        trackServiceClick(pkgName);
    }

    private void onTSafeCallLiteClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_TSAFECALL_LITE", null);
        trackServiceClick(pkgName);
    }

    private void onAlarmCallableClick(NavigationListener navigator, String pkgName, View view) {
        navigator.navigate("SHOW_SERVICE_ALARM_CALLABLE_P", null);
        trackServiceClick(pkgName);
    }

    /**
     * Builds the analytics item name by formatting the service name into "스마트콜Pick_%s" and passing
     * the result through AlveNixTextUtils.removeWhitespace, then logs it as a view_item event. For
     * a service name X, the formatted text is 스마트콜Pick_X before that pass.
     */
    private void trackServiceClick(String serviceName) {
        String itemName = AlveNixTextUtils.removeWhitespace(String.format("스마트콜Pick_%s", serviceName));
        Analytics.getInstance().logItemEvent("view_item", "item_name", itemName);
    }

    /**
     * Puts the holder's own naCode under KEY_NA_CODE, navigates with the constructor's listener,
     * then logs a fixed settings item name rather than a service name.
     */
    private void openSettings() {
        Bundle extra = new Bundle();
        extra.putString("KEY_NA_CODE", naCode);
        listener.navigate("SMART_CALL_PICK_SETTING", extra);
        Analytics.getInstance().logItemEvent("view_item", "item_name", "스마트콜Pick_설정");
    }


    @Override
    public void bind(DorleTixItem item) {
        // The base bind sets the title, icon and package badge, and attaches the card listener
        // that opens this item's service activity.
        super.bind(item);

        // Holders are recycled, so the views from the previously bound item are cleared first;
        // without this, sub-cards from earlier items would pile up in the container.
        serviceHolder.removeAllViews();

        // 스마트콜픽 설정 버튼 리스너 등록
        settingButton4.setOnClickListener(new ItemClickListener(this));

        // Running sum of svcPrice over all services, checked against priceLimit after the loop.
        int totalPrice = 0;
        // Cards are added in serviceList order, and each card's click behaviour comes from its own
        // svcCd.
        for (DorleTixServiceDto res : item.serviceList) {

            PackageServiceItemView2 card = createServiceCard(context, res.svcCd, res.svcName, listener);
            serviceHolder.addView(card);

            // serviceMap is keyed by service code; a code with no entry leaves the card with only
            // its title and listener. bindView runs after the card is already in serviceHolder.
            ServiceItem datum = item.serviceMap.get(res.svcCd);
            if (datum != null) {
                datum.bindView(card);
            }

            totalPrice += res.svcPrice;
        }

        // 가격 및 개수 제한 두기
        if (totalPrice < priceLimit && item.serviceList.size() < countLimit) {
            // For example, with priceLimit 5000 and countLimit 3, two services priced 1000 and
            // 2000 sum to 3000. Since 3000 < 5000 and 2 < 3, the extra view is added. A third
            // service makes the count 3, which is not below 3, so the view is left out.
            serviceHolder.addView(new PackageServiceItemView(context));
        }
    }
}
