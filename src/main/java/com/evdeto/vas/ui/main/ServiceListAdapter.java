/*
 * RecyclerView adapter for the service card list. setCards collects the cards that pass the
 * filters into serviceCards. It then rebuilds items as either those cards or a single
 * SecondViewService, followed by the shared footer. itemsByType indexes one item per view type,
 * and onCreateViewHolder and the code lookups read that index. Drag moves swap items in place, and
 * onClear re-collects serviceCards in the new order, while swipes and the close dialog remove
 * single items. A holder created for code NA00000282 is kept, so that its playback can be allowed
 * or stopped.
 */
package com.evdeto.vas.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

import analytics.Analytics;
import app.ui.callbacks.ItemActionClickListener;
import app.ui.callbacks.MainActionDialogClickListener;
import app.ui.callbacks.ServiceErrorConsumer;
import app.ui.callbacks.ServiceFilterPredicate;
import app.service.codes.ServiceCodeMapper;
import app.coloring.ColoringViewHolder;
import app.coloring.EventServiceViewHolder;
import app.coloring.ResultCallback;
import app.coloring.ServiceViewHolder;
import app.format.AlveNixTextUtils;
import app.prefs.AccountPreferences;
import app.service.EventService;
import app.service.FirstViewService;
import app.service.SecondViewService;
import app.service.ServiceBase;
import app.service.ViewItem;
import touch.DragStarter;
import touch.ItemMoveListener;
import app.util.DialogHelper;
import app.util.Logger;

/**
 * 서비스 목록 어댑터.
 */
@SuppressWarnings("VariableCanBeFinal")
public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

    public void refreshPromo() {
        // promoCardHolder is set only in onCreateViewHolder, so both promo calls do nothing until
        // a holder for that code has been created.
        if (promoCardHolder != null && containsCode("NA00000282")) {
            promoCardHolder.allowPlayback();
        }
    }

    public void stopPromo() {
        if (promoCardHolder != null && containsCode("NA00000282")) {
            promoCardHolder.stopPlayback();
        }
    }

    public int getServiceItemCount() {
        // When the full list is shown, items holds one SecondViewService plus the footer, and 1 is
        // reported. Otherwise event cards are not counted, so 5 cards with 2 EventService among
        // them give 3.
        if (!showMyCardListOnly) {
            return 1;
        }

        int eventServiceCount = 0;
        for (ServiceBase service : serviceCards) {
            if (service instanceof EventService) {
                eventServiceCount++;
            }
        }

        return serviceCards.size() - eventServiceCount;
    }

    @Override
    public void onClear() {
        if (loadListener != null) {
            loadListener.onLoadStart();
        }

        // Re-collects serviceCards from items after a drag, so their order follows the new card
        // order.
        setItemsAsync(items, gson);

        // An empty items list makes get(0) throw, which the catch logs. The event is sent only
        // when the first item is a card.
        try {
            ViewItem firsItem = items.get(0);
            if (firsItem instanceof ServiceBase) {
                Analytics.getInstance().logParamEvent("view_item", "item_name",
                        String.format("카드정렬_%s", AlveNixTextUtils.removeWhitespace(((ServiceBase) firsItem).name)));
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 항목 위치 스왑.
     */
    @Override
    public boolean onMove(int from, int to) {
        // Only items is swapped here; serviceCards keeps its old order until onClear re-collects
        // it.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);

        return true;
    }

    @Override
    public void onSwiped(int fromPosition) {
        // The removed item is also dropped from serviceCards, where remove does nothing for items
        // it does not hold.
        final ViewItem swiped = items.remove(fromPosition);
        serviceCards.remove(swiped);
        notifyItemRemoved(fromPosition);
    }

    /**
     * 전체 항목 개수.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    void setCards(Collection<ServiceBase> cards, boolean myCardListOnly) {
        this.showMyCardListOnly = myCardListOnly;
        // The Observable in setItemsAsync has no scheduler, so it runs synchronously and
        // serviceCards is filled before refreshAll copies it into items.
        setItemsAsync(new ArrayList<>(cards), gson);
        refreshAll();
    }

    void removeCardByCode(String cardCode) {
        ServiceBase card = findCardByCode(cardCode);
        // indexOf(null) returns -1 when no null item is present, so a code that is not found
        // leaves the list unchanged.
        int position = items.indexOf(card);
        if (card != null && position >= 0) {
            items.remove(position);
            serviceCards.remove(card);
            rebuildIndex();
            notifyItemRemoved(position);
        }
    }

    /**
     * 인덱스 항목의 뷰 종류.
     */
    @Override
    public int getItemViewType(int index) {
        // View types double as keys in itemsByType. For cards, findCardByCode expects the type to
        // equal ServiceCodeMapper.parseCodeNumber of the card's code.
        return items.get(index).viewType;
    }

    /**
     * 인덱스 항목의 뷰 재생성.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewItem item = items.get(position);

        // Data binding is left to the holder when it implements ResultCallback. The listeners
        // below are set again on every bind, replacing those from the item a recycled holder
        // showed before.
        if (holder instanceof ResultCallback) {
            ((ResultCallback) holder).onResult(item);
        }

        if (holder instanceof ServiceViewHolder) {
            final ServiceViewHolder w = (ServiceViewHolder) holder;
            w.movingHandle.setOnTouchListener((v, event) -> onCardTouch(w, v, event));
        }

        if (holder instanceof EventServiceViewHolder) {
            ((EventServiceViewHolder) holder).removeButton.setOnClickListener(
                    new ItemActionClickListener(this, item));
        }
    }

    /**
     * 뷰 종류에 맞는 뷰 생성.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Looks up a representative item for the view type, so each type must be in itemsByType
        // when RecyclerView creates holders. The last item indexed with that type is used.
        ViewItem item = itemsByType.get(viewType);
        RecyclerView.ViewHolder holder = item.createViewHolder(context, parent, holderFactory);
        if (ServiceCodeMapper.formatCode(item.viewType).equals("NA00000282")) {
            promoCardHolder = (ColoringViewHolder) holder;
        }
        return holder;
    }

    private final Gson gson = new Gson();

    private final List<ViewItem> items = new ArrayList<>();
    /**
     * Maps view type to item and is rebuilt from items by rebuildIndex. With duplicate types,
     * SparseArray.append keeps the last item.
     */
    private final android.util.SparseArray<ViewItem> itemsByType = new android.util.SparseArray<>();

    /**
     * Cards collected by setItemsAsync, in items order at collection time. rebuildItems and
     * getServiceItemCount read it.
     */
    private final List<ServiceBase> serviceCards = new ArrayList<>();
    private final FirstViewService footerItem = new FirstViewService();

    private final MyListFragment.NavigationListener holderFactory;
    private final Context context;
    private final DragStarter touchHandler;

    private ServiceBase findCardByCode(String cardCode) {
        return (ServiceBase) itemsByType.get(ServiceCodeMapper.parseCodeNumber(cardCode));
    }

    private boolean containsCode(String serviceCode) {
        return findCardByCode(serviceCode) != null;
    }

    private final MyListFragment.LoadStateListener loadListener;
    private boolean showMyCardListOnly = false;
    private ColoringViewHolder promoCardHolder;

    public ServiceListAdapter(Context context, DragStarter servicesTouchHandler,
                              MyListFragment.NavigationListener holderFactory,
                              MyListFragment.LoadStateListener loadListener) {
        this.context = context;
        this.touchHandler = servicesTouchHandler;
        this.holderFactory = holderFactory;
        this.loadListener = loadListener;
    }

    private boolean onCardTouch(ServiceViewHolder w, View v, MotionEvent event) {
        // A press on the handle starts the drag and signals loadListener.onLoadEnd. Returning
        // false lets the touch continue to the view's default handling.
        v.performClick();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchHandler.onStartDrag(w);
            loadListener.onLoadEnd();
        }
        return false;
    }

    /********
     * 보여줄 항목 목록 생성
     ********/

    /**
     * 이벤트 카드 제거하고 어댑터에 알림.
     */
    private void removeCard(ViewItem item, DialogInterface dialog, int which) {
        // Removes the event card from items only, then records its eventIndex in
        // AccountPreferences. The item must be an EventService, or the cast throws.
        int position = items.indexOf(item);
        items.remove(position);
        notifyItemRemoved(position);

        // 제거한 이벤트 번호 저장.
        AccountPreferences.setLatestEventServiceIndex(((EventService) item).eventIndex);
    }

    private void showCloseDialog(ViewItem item, View v) {
        DialogHelper.showLinkifiedDialog(context,
                context.getString(R.string.free_trial_close_message, ((EventService) item).serviceName),
                context.getString(R.string.dialog_btn_confirm),
                new MainActionDialogClickListener(this, item), null, false);
    }

    // Bridges called by the listener classes in app.ui.callbacks.

    public static void onItemClick(ServiceListAdapter adapter, ViewItem item, View v) {
        adapter.showCloseDialog(item, v);
    }

    public static void onItemDialogClick(ServiceListAdapter adapter, ViewItem item,
            DialogInterface dialog, int which) {
        adapter.removeCard(item, dialog, which);
    }

    public static boolean isServiceCard(ViewItem element) throws Exception {
        return isServiceBase(element);
    }

    private static boolean isServiceBase(ViewItem element) throws Exception {
        return element instanceof ServiceBase;
    }

    private static boolean isNotJtc03(ViewItem element) throws Exception {
        // Casts without a check, so this must follow isServiceBase in the chain. A null
        // joinTypeCode passes, and the comparison ignores case ("jtc03" also counts).
        return !"JTC03".equalsIgnoreCase(((ServiceBase) element).joinTypeCode);
    }

    private void addServiceCard(ViewItem element) throws Exception {
        serviceCards.add(((ServiceBase) element));
    }

    private static String getNaCode(ViewItem element) throws Exception {
        return ((ServiceBase) element).naCode;
    }

    /**
     * 서비스 카드를 모으고 NA 코드 목록을 JSON으로 만든다.
     */
    private void setItemsAsync(List<ViewItem> items, Gson gson) {
        // Clearing first means serviceCards ends up holding only the items that pass both filters,
        // in list order. The JSON of their NA codes goes to ServiceErrorConsumer.
        serviceCards.clear();
        Observable.fromIterable(items).filter(ServiceFilterPredicate.INSTANCE)
                .filter(ServiceListAdapter::isNotJtc03)
                .doOnNext(this::addServiceCard)
                .map(ServiceListAdapter::getNaCode).toList()
                .map(codes -> serializeCodes(gson, codes))
                .subscribe(ServiceErrorConsumer.INSTANCE);
    }

    /**
     * NA 코드 목록으로 JSON 배열 작성.
     */
    private String serializeCodes(Gson gson, List<String> keys) throws Exception {
        // The TypeToken gives Gson the List<String> type, so two codes produce a JSON array such
        // as ["NA1","NA2"].
        return gson.toJson(keys, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * 목록 항목을 다시 생성한다.
     */
    private void refreshAll() {
        // Order matters here: the index is built from the rebuilt items, and only then is
        // RecyclerView told to rebind.
        rebuildItems();
        rebuildIndex();
        notifyDataSetChanged();
    }

    /**
     * 항목의 인덱스를 다시 생성한다.
     */
    private void rebuildIndex() {
        itemsByType.clear();
        for (ViewItem item : items) {
            itemsByType.append(item.viewType, item);
        }
    }

    /**
     * 목록 항목을 다시 생성한다.
     */
    private void rebuildItems() {
        items.clear();
        if (showMyCardListOnly) {
            // Holds either all cards or one SecondViewService. The footer always ends the list, so
            // items is never empty after a rebuild.
            items.addAll(serviceCards);
        } else {
            items.add(new SecondViewService());
        }
        items.add(footerItem);
    }
}
