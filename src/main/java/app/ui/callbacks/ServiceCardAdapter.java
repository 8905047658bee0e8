/*
 * Fills its rows from setItems, which replaces them all and rebinds. Service rows show the name,
 * price and summary without highlighting, and show the price and summary only while the remote
 * config flags show_price and show_description are on. Each tag is clickable: a click hides the
 * keyboard, opens SearchActivity with the tag text and logs the tag with the service's naCode. A
 * click on a row opens the service's info screen, passing only its naCode.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.main.SearchActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;

import analytics.Analytics;
import app.coloring.RecommendedServiceViewHolder;
import app.coloring.TitleViewHolder;
import app.font.FontLoader;
import app.format.AlveNixTextUtils;
import app.service.BasicService;
import app.service.ListItem;
import app.service.ServiceItem;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for a mixed list. View type 3 rows show a title, and every other row is a service card
 * with a price, a package badge and wrapped tag rows. T must be a BaseActivity because the adapter
 * uses it for hideSoftKeyboard, window metrics and starting activities.
 */
public class ServiceCardAdapter<T extends BaseActivity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final T context;
    private final String freePriceText;
    /**
     * Rows of mixed kinds. An item of view type 3 must be a BasicService and every other item a
     * ServiceItem, or binding throws ClassCastException.
     */
    private final List<ListItem> items = new ArrayList();
    private final String priceUnitText;
    private final FirebaseRemoteConfig remoteConfig;
    private final int redColor;

    /**
     * Holds a tag's text and its sort score. Nothing in this adapter writes score, so all of its
     * tags compare as equal.
     */
    static class CardTag {
        public int score;
        public final Spannable text;

        public CardTag(Spannable spannable) {
            this.text = spannable;
        }
    }

    public ServiceCardAdapter(T activity) {
        this.context = activity;
        this.redColor = activity.getResources().getColor(R.color.red_point);
        this.freePriceText = activity.getString(R.string.service_card_price_free);
        this.priceUnitText = activity.getString(R.string.service_price_unit);
        this.remoteConfig = ((MainApplication) activity.getApplication()).getRemoteConfig();
    }

    private LinearLayout createTagRow() {
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Orientation 0 is horizontal, and -2 is wrap_content in both directions.
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return linearLayout;
    }

    private TextView createTagView(Spannable spannable) {
        TextView textView = new TextView(this.context);
        textView.setText(spannable);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        // setTextAppearance(int) exists only from API 23; older versions need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(R.style.SearchTagText);
        } else {
            textView.setTextAppearance(this.context, R.style.SearchTagText);
        }
        // Every tag gets the button background, since layoutTags makes every tag clickable.
        textView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_tag_btn));
        try {
            Typeface loadFont = FontLoader.loadFont(this.context, R.font.noto_regular);
            if (loadFont != null) {
                textView.setTypeface(loadFont);
            }
        } catch (Exception e) {
            Logger.logWarning("T-VAS", "getFont 실패:" + e.toString());
        }
        return textView;
    }

    public static int compareTags(CardTag cardTag, CardTag cardTag2) {
        return compareByScore(cardTag, cardTag2);
    }

    private static int compareByScore(CardTag cardTag, CardTag cardTag2) {
        // Subtracts the first score from the second, so higher scores sort first.
        return cardTag2.score - cardTag.score;
    }

    // Lays the tags out in rows, starting a new row once the screen width minus the side margins is exceeded.
    private void layoutTags(LinearLayout linearLayout, ArrayList<CardTag> arrayList, ServiceItem serviceItem) {
        // Removes the rows from a previous bind, because the holder's layout is recycled.
        linearLayout.removeAllViews();
        int rowWidth = 0;
        LinearLayout createTagRow = createTagRow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The row limit in pixels: the screen width minus margin_xlarge on each side.
        int dimension = (int) (displayMetrics.widthPixels - (this.context.getResources().getDimension(R.dimen.margin_xlarge) * 2.0f));
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            CardTag cardTag = arrayList.get(index);
            TextView createTagView = createTagView(cardTag.text);
            createTagView.measure(0, 0);
            int measuredWidth = createTagView.getMeasuredWidth();
            int widthWithTag = rowWidth + measuredWidth;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // Only the container's very first tag sees rowWidth 0 and skips the margin here; a tag
            // that wraps resets its margin below.
            layoutParams.leftMargin = widthWithTag == measuredWidth ? 0 : (int) this.context.getResources().getDimension(R.dimen.service_info_tag_text_margin);
            rowWidth = widthWithTag + layoutParams.leftMargin;
            // Example with a 720 px limit and a 12 px margin: tags of 300, 300 and 200 bring
            // rowWidth to 300, then 612, then 824, which exceeds the limit. The third tag
            // therefore starts a new row with rowWidth 200.
            if (rowWidth > dimension) {
                layoutParams.leftMargin = 0;
                linearLayout.addView(createTagRow);
                createTagRow = createTagRow();
                rowWidth = measuredWidth;
            }
            createTagView.setLayoutParams(layoutParams);
            createTagRow.addView(createTagView);
            // Each listener keeps this tag and the row's ServiceItem, so the click can log the
            // service's naCode with the tag.
            createTagView.setOnClickListener(new CardTagClickListener(this, cardTag, serviceItem));
        }
        // Attaches the last row, which is still open; the loop adds a row only when the next one
        // starts.
        linearLayout.addView(createTagRow);
    }

    private void openSearch(String str) {
        Intent intent = new Intent(this.context, SearchActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. The tag text travels in the SEARCH_TAG
        // extra.
        intent.addFlags(67108864);
        intent.putExtra("SEARCH_TAG", str);
        this.context.hideSoftKeyboard();
        this.context.startActivity(intent);
    }

    private void openServiceInfo(ServiceItem serviceItem, View view) {
        Intent intent = new Intent(this.context, ServiceInfoActivity.class);
        intent.putExtra("naCode", serviceItem.naCode);
        this.context.startActivity(intent);
    }

    public void setItems(Collection<? extends ListItem> collection) {
        this.items.clear();
        this.items.addAll(collection);
        notifyDataSetChanged();
    }

    public static void onTagClick(ServiceCardAdapter serviceCardAdapter, CardTag cardTag, ServiceItem serviceItem, View view) {
        serviceCardAdapter.onTagSelected(cardTag, serviceItem, view);
    }

    /**
     * Opens search with the tag's plain text, without spans, then logs that text with the
     * service's naCode.
     */
    private void onTagSelected(CardTag cardTag, ServiceItem serviceItem, View view) {
        this.context.hideSoftKeyboard();
        openSearch(cardTag.text.toString());
        Analytics.getInstance().logEvent("검색", "태그클릭", "태그_%s_%s_전체리스트", cardTag.text.toString(), serviceItem.naCode);
    }

    public static void openServiceInfoClick(ServiceCardAdapter serviceCardAdapter, ServiceItem serviceItem, View view) {
        serviceCardAdapter.openServiceInfo(serviceItem, view);
    }

    /**
     * Only isPackage decides the badge: packages get the dark blue badge and all other services
     * get none. Visibility is set in both branches because holders are reused.
     */
    private void bindPackageBadge(RecommendedServiceViewHolder item, ServiceItem serviceItem) {
        if (serviceItem.isPackage) {
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_darkblue_fill);
            int color = ContextCompat.getColor(this.context, R.color.white);
            item.usedText.setVisibility(0);
            item.usedText.setText(R.string.cardview_service_package);
            item.usedText.setBackground(drawable);
            item.usedText.setTextColor(color);
            return;
        }
        item.usedText.setVisibility(8);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        return this.items.get(pos).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ListItem listItem = this.items.get(pos);
        // View type 3 rows get a TitleViewHolder because onCreateViewHolder uses the same test, so
        // the casts below hold only while both tests stay in step.
        if (listItem.getViewType() == 3) {
            ((TitleViewHolder) holder).titleText.setText(((BasicService) listItem).serviceName);
            return;
        }
        ServiceItem serviceItem = (ServiceItem) listItem;
        RecommendedServiceViewHolder recommendedServiceViewHolder = (RecommendedServiceViewHolder) holder;
        // Visibility 4 hides the first row's divider but keeps its space.
        recommendedServiceViewHolder.divider.setVisibility(pos == 0 ? 4 : 0);
        // A price of 0 shows the free text; any other price shows formatNumber of the price
        // followed by the unit text.
        String str = serviceItem.price == 0 ? this.freePriceText : AlveNixTextUtils.formatNumber(serviceItem.price) + this.priceUnitText;
        bindPackageBadge(recommendedServiceViewHolder, serviceItem);
        ArrayList arrayList = new ArrayList();
        // Every tag string becomes a tag with score 0; this adapter does no keyword highlighting.
        Iterator<String> it = serviceItem.tagList.iterator();
        while (it.hasNext()) {
            arrayList.add(new CardTag(new SpannableString(it.next())));
        }
        recommendedServiceViewHolder.titleText.setText(serviceItem.name);
        recommendedServiceViewHolder.priceText.setText(str);
        recommendedServiceViewHolder.priceText.setTextColor(this.redColor);
        recommendedServiceViewHolder.summaryText.setText(serviceItem.summary);
        // Collections.sort is stable, so tags that compare as equal keep their order from tagList.
        Collections.sort(arrayList, CardTagComparator.INSTANCE);
        layoutTags(recommendedServiceViewHolder.tagsLayout, arrayList, serviceItem);
        recommendedServiceViewHolder.itemView.setOnClickListener(new ServiceInfoClickListener(this, serviceItem));
        // The flags are read on every bind; visibility 8 takes the view out of the layout.
        recommendedServiceViewHolder.summaryText.setVisibility(this.remoteConfig.getBoolean("show_description") ? 0 : 8);
        recommendedServiceViewHolder.priceText.setVisibility(this.remoteConfig.getBoolean("show_price") ? 0 : 8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 3) {
            return new RecommendedServiceViewHolder(parent);
        }
        return new TitleViewHolder(parent);
    }
}
