/*
 * Shows a package service card with one row per sub-service code and sends row clicks to
 * navigation and analytics. The constructor builds the rows once from subList. Each code gets a
 * PackageServiceItemView2 with a title and a click listener chosen by code, is stored in
 * serviceViews, and is added to the service_holder container. bind later fills each stored row
 * from the matching child service. Listener classes call back through the public static on*Click
 * bridges into private methods that navigate and then log up to two events: one keyed by the
 * card's own package code, and one built from userKey and the clicked row's title.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import analytics.Analytics;
import app.format.AlveNixTextUtils;
import app.safecall.vo.ServiceItem;
import app.service.GroupService;
import app.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCardHolder extends BaseCardHolder<GroupService> {

    /**
     * Package code of the card itself, separate from the row codes. Only logServiceClick reads it,
     * to choose an analytics label.
     */
    private final String serviceCode;
    /**
     * Prefix for the item name that logServiceView logs.
     */
    private final String userKey;
    /**
     * Maps each row code to its view. It is filled once in the constructor and read in bind.
     * Iteration order is irrelevant because each row is looked up by key.
     */
    private final Map<String, PackageServiceItemView2> serviceViews = new HashMap<>();
    private final Context context;
    private final ViewGroup serviceHolder;

    public ServiceCardHolder(final Context context, ViewGroup parent, String serviceCode, String userKey, List<String> subList, final MyListFragment.NavigationListener mainHandler) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_package, parent, false));
        this.context = context;
        this.serviceHolder = itemView.findViewById(R.id.service_holder);
        this.serviceCode = serviceCode;
        this.userKey = userKey;
        addServiceViews(subList, mainHandler);
    }

    /**
     * Each static on*Click forwards to a private instance method so listener classes in the
     * package can reach it. The subItem passed in is the row code the listener captured.
     */
    public static void onVcoloringClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logVcoloringClick(mainHandler, subItem, v);
    }

    public static void onAlarmCallablePlusClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logAlarmCallablePlusClick(mainHandler, subItem, v);
    }

    public static void onTsafecallClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logTsafecallClick(mainHandler, subItem, v);
    }

    public static void onTsafecallLiteClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logTsafecallLiteClick(mainHandler, subItem, v);
    }

    public static void onColoringClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logColoringClick(mainHandler, subItem, v);
    }

    public static void onJaltevanClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logJaltevanClick(mainHandler, subItem, v);
    }

    public static void onJaltevanOldClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logJaltevanOldClick(mainHandler, subItem, v);
    }

    /**
     * The only bridge without a holder, because its target method is static and logs nothing.
     */
    public static void onAlarmCallableClick(MyListFragment.NavigationListener mainHandler, View v) {
        logAlarmCallableClick(mainHandler, v);
    }

    public static void onAlveNixClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logAlveNixClick(mainHandler, subItem, v);
    }

    public static void onCallForwardClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logCallForwardClick(mainHandler, subItem, v);
    }

    public static void onVcoloringLiteClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logVcoloringLiteClick(mainHandler, subItem, v);
    }

    public static void onRejectBlacklistClick(ServiceCardHolder holder, MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        holder.logRejectBlacklistClick(mainHandler, subItem, v);
    }

    /**
     * subList must not be null, and an empty list yields a card with no rows. With a duplicate
     * code, both views are added to the container but the map keeps only the last one, so bind
     * fills only that one.
     */
    private void addServiceViews(List<String> serviceCodeList, MyListFragment.NavigationListener mainHandler) {
        for (String serviceCode : serviceCodeList) {
            PackageServiceItemView2 serviceView = createServiceView(serviceCode, mainHandler);
            serviceViews.put(serviceCode, serviceView);
            serviceHolder.addView(serviceView);
        }
    }

    /**
     * Chooses the listener class by row code. Each one except the "NA00000287" case captures this
     * holder, the handler and the code.
     */
    private View.OnClickListener createClickListener(String serviceCode, MyListFragment.NavigationListener mainHandler) {
        switch (serviceCode) {
            case "NA00000273": {
                return new RejectBlacklistCardListener(this, mainHandler, serviceCode);
            }
            case "NA00000282": {
                return new ColoringCardListener(this, mainHandler, serviceCode);
            }
            case "NA00000286": {
                return new JalteVanOldCardListener(this, mainHandler, serviceCode);
            }
            case "NA00000287":
                // This row's listener is built from the handler alone, with no holder and no code.
                return new ServiceCallbackClickListener(mainHandler);
            case "NA00000288": {
                return new AlarmCallablePlusCardListener(this, mainHandler, serviceCode);
            }
            case "NA00001350": {
                return new CallForwardCardListener(this, mainHandler, serviceCode);
            }
            case "NA00001509": {
                return new AlveNixCardListener(this, mainHandler, serviceCode);
            }
            case "NA00004343": {
                return new JalteVanCardListener(this, mainHandler, serviceCode);
            }
            case "NA00004689": {
                return new TSafeCallCardListener(this, mainHandler, serviceCode);
            }
            case "NA00004805": {
                return new TSafeCallLiteCardListener(this, mainHandler, serviceCode);
            }
            case "NA00007017": {
                return new VColoringCardListener(this, mainHandler, serviceCode);
            }
            case "NA00007740": {
                return new ServiceActionClickListener(this, mainHandler, serviceCode);
            }
            default: {
                Logger.logDebug("T-VAS", "정의되지 않은 서비스, 클릭 동작 없음: " + serviceCode);
                // Unknown codes are logged and return null, so the row is given no click action.
                return null;
            }
        }
    }

    /**
     * The title and the listener are both chosen from the same row code.
     */
    private PackageServiceItemView2 createServiceView(String serviceCode, MyListFragment.NavigationListener mainHandler) {
        PackageServiceItemView2 serviceView = new PackageServiceItemView2(context);
        serviceView.setTitle(getServiceTitle(serviceCode));
        serviceView.setOnClickListener(createClickListener(serviceCode, mainHandler));
        return serviceView;
    }

    /**
     * The same code-to-title mapping also feeds the analytics item name in logServiceView. Unknown
     * codes log a debug line and get an empty title.
     */
    private String getServiceTitle(String serviceCode) {
        switch (serviceCode) {
            case "NA00004343":
                return context.getString(R.string.service_title_jaltevan);
            case "NA00000286":
                return context.getString(R.string.service_title_jaltevan_o);
            case "NA00000282":
                return context.getString(R.string.service_title_coloring);
            case "NA00000287":
                return context.getString(R.string.service_title_alarmcallable);
            case "NA00000288":
                return context.getString(R.string.service_title_alarmcallable_p);
            case "NA00000273":
                return context.getString(R.string.service_title_rejectblacklist);
            case "NA00001509":
                return context.getString(R.string.service_title_alvenix);
            case "NA00001350":
                return context.getString(R.string.service_title_call_forward);
            case "NA00004805":
                return context.getString(R.string.service_title_safecall_l);
            case "NA00004689":
                return context.getString(R.string.service_title_safecall);
            case "NA00007740":
                return context.getString(R.string.service_vcoloring_lite_title);
            case "NA00007017":
                return context.getString(R.string.service_vcoloring_title);
            default: {
                Logger.logDebug("T-VAS", "정의되지 않은 서비스 이름, 공백이름 이용: " + serviceCode);
                return "";
            }
        }
    }

    @Override
    public void bind(GroupService value) {
        super.bind(value);

        for (Map.Entry<String, PackageServiceItemView2> entry : serviceViews.entrySet()) {
            // Children are looked up by row code. A row with no matching child service is left
            // unchanged by this bind.
            ServiceItem service = value.childServices.get(entry.getKey());
            if (service != null) {
                service.bindView(entry.getValue());
            }
        }
    }

    private void logServiceClick(String name) {
        // Switches on the card's package code, not on the clicked row, so every row of one card
        // shares the label. Codes outside these six cases send no event. Example: card
        // "NA00004350" with name "컬러링_click" sends ("서비스카드", "컬러링_click", "서비스카드_마이스마트콜").
        switch (serviceCode) {
            case "NA00001890": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_퍼펙트콜플러스");
                break;
            }
            case "NA00004350": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_마이스마트콜");
                break;
            }
            case "NA00005638": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_마이스마트콜II");
                break;
            }
            case "NA00006356": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_콜링");
                break;
            }
            case "NA00006357": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_콜링플러스");
                break;
            }
            case "NA00008715": {
                Analytics.getInstance().sendEvent("서비스카드", name, "서비스카드_마이스마트콜III");
                break;
            }
        }
    }

    /**
     * Every caller passes userKey as subType. Example: userKey "U1" and row "NA00000282" join into
     * "U1_" plus the coloring title. The result goes through removeWhitespace and is logged as
     * item_name. An unknown row code leaves just "U1_".
     */
    private void logServiceView(String subType, String packageServiceCode) {
        String serviceTitle = getServiceTitle(packageServiceCode);
        serviceTitle = AlveNixTextUtils.removeWhitespace(subType + "_" + serviceTitle);
        Analytics.getInstance().logEventParam("view_item", "item_name", serviceTitle);
    }

    /**
     * Each click handler follows the same order: navigate, then log the card-level click, then log
     * the row-level view.
     */
    private void logJaltevanClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_JALTEVAN", null);
        logServiceClick("콜키퍼_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * Sends the same click label as the newer jaltevan, so analytics cannot tell the two apart
     * by name.
     */
    private void logJaltevanOldClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_JALTEVAN_OLD", null);
        logServiceClick("콜키퍼_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * Shares its navigation target with the lite variant, and only the click label differs.
     */
    private void logVcoloringClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_VCOLORING", null);
        logServiceClick("V 컬러링_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * Navigates to the same "SHOW_SERVICE_VCOLORING" target as the full V coloring row. The click
     * label and the row title in the view event still tell the two apart.
     */
    private void logVcoloringLiteClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_VCOLORING", null);
        logServiceClick("V 컬러링라이트_click");
        logServiceView(this.userKey, subItem);
    }

    private void logColoringClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_COLORING", null);
        logServiceClick("컬러링_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * The lite and full safe-call rows use separate navigation targets and separate labels.
     */
    private void logTsafecallLiteClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_TSAFECALL_LITE", null);
        logServiceClick("안심콜 라이트_click");
        logServiceView(this.userKey, subItem);
    }

    private void logTsafecallClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_TSAFECALL", null);
        logServiceClick("안심콜_click");
        logServiceView(this.userKey, subItem);
    }

    private void logCallForwardClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_CALL_FORWARD", null);
        logServiceClick("착신전환_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * Only navigates. Unlike the other handlers, it logs no click or view event.
     */
    private static void logAlarmCallableClick(MyListFragment.NavigationListener mainHandler, View v) {
        mainHandler.navigate("SHOW_SERVICE_ALARM_CALLABLE", null);
    }

    /**
     * Uses a different navigation target and label from the plain alarm-callable row, which logs
     * nothing.
     */
    private void logAlarmCallablePlusClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_ALARM_CALLABLE_P", null);
        logServiceClick("통화가능통보플러스_click");
        logServiceView(this.userKey, subItem);
    }

    private void logAlveNixClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_ALVENIX", null);
        logServiceClick("안심문자_click");
        logServiceView(this.userKey, subItem);
    }

    /**
     * Uses the "SHOW_SERVICE_REJECTBLACKLIST" target with its own click label, then logs the row
     * view like the other instance handlers.
     */
    private void logRejectBlacklistClick(MyListFragment.NavigationListener mainHandler, String subItem, View v) {
        mainHandler.navigate("SHOW_SERVICE_REJECTBLACKLIST", null);
        logServiceClick("개별통화수신거부_click");
        logServiceView(this.userKey, subItem);
    }
}
