/*
 * Feeds a RecyclerView with an optional featured-category row, a list of service cards and a
 * trailing loading row, and turns taps on those rows into activity launches. setFeatured and
 * setServices each store their input and call rebuildItems, which recomposes the items list in
 * that fixed order and refreshes the whole list. onCreateViewHolder and onBindViewHolder pick the
 * holder and the binding by each item's view type, and service cards get price, package badge and
 * tag rows wrapped by hand to the screen width. Remote Config flags are read on every bind and
 * decide whether the description and price are shown and whether tags respond to taps.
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

import app.format.AlveNixTextUtils;
import app.service.FeaturedCategoryList;
import app.service.ListItem;
import app.service.BasicService;
import app.service.LoadingRow;
import app.service.ServiceItem;
import app.coloring.FooterHolder;
import app.coloring.RecommendedFeatureViewHolder;
import app.coloring.RecommendedServiceViewHolder;
import app.coloring.TitleViewHolder;
import app.util.Logger;
import app.util.ImageLoader;
import app.util.DimensionUtils;
import analytics.Analytics;
import app.font.FontLoader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.main.FeaturedCategoryActivity;
import com.evdeto.vas.ui.main.SearchActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CurationAdapter<T extends BaseActivity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity: it supplies resources, the window used for the screen width, the keyboard
     * helper and the context for starting activities.
     */
    private final T activity;
    private final int highlightColor;
    private final String freeText;
    private final String priceUnit;
    private final FirebaseRemoteConfig remoteConfig;

    /**
     * Rows in display order: the featured row if set, then the services, then one LoadingRow.
     * rebuildItems rebuilds this list from scratch.
     */
    private final List<ListItem> items = new ArrayList<>();
    /**
     * Holds a copy of the last service list, so setFeatured can rebuild the items without the
     * caller passing the services again.
     */
    private final List<ServiceItem> services = new ArrayList<>();
    /**
     * Null until setFeatured is given a value; while it is null, no featured row is shown.
     */
    private FeaturedCategoryList featured;

    public CurationAdapter(T activity) {
        this.activity = activity;
        // Resolved once here so that binding does not look resources up for every row;
        // highlightColor colours every price label.
        this.highlightColor = activity.getResources().getColor(R.color.red_point);
        this.freeText = activity.getString(R.string.service_card_price_free);
        this.priceUnit = activity.getString(R.string.service_price_unit);
        // The cast requires the activity's Application to be a MainApplication, or construction
        // throws ClassCastException.
        this.remoteConfig =  ((MainApplication) activity.getApplication()).getRemoteConfig();
    }

    // Entry points for the listener classes of this package, which cannot reach the private members.
    public static void onFeaturedLaidOut(CurationAdapter adapter, RecommendedFeatureViewHolder holder, FeaturedCategoryList featuredList) {
        adapter.loadFeaturedImages(holder, featuredList);
    }

    public static void onFirstCategoryClick(CurationAdapter adapter, FeaturedCategoryList featuredItem, View view) {
        adapter.openFirstCategory(featuredItem, view);
    }

    public static int compareTags(TagItem lhs, TagItem rhs) {
        return compareScores(lhs, rhs);
    }

    public static void onServiceClick(CurationAdapter adapter, ServiceItem serviceItem, View view) {
        adapter.openServiceInfo(serviceItem, view);
    }

    public static void onThirdCategoryClick(CurationAdapter adapter, FeaturedCategoryList featuredItem, View view) {
        adapter.openThirdCategory(featuredItem, view);
    }

    public static void onTagClick(CurationAdapter adapter, TagItem tag, ServiceItem serviceItem, View view) {
        adapter.searchByTag(tag, serviceItem, view);
    }

    public static void onSecondCategoryClick(CurationAdapter adapter, FeaturedCategoryList featuredItem, View view) {
        adapter.openSecondCategory(featuredItem, view);
    }

    public void setFeatured(final FeaturedCategoryList featured) {
        this.featured = featured;
        rebuildItems();
    }

    public void setServices(final Collection<ServiceItem> list) {
        // Clearing before adding makes each call replace the list rather than append to it; a null
        // collection makes addAll throw.
        services.clear();
        services.addAll(list);
        rebuildItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself and must be one that both onCreateViewHolder
        // and onBindViewHolder handle.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);

        // Rows of view type 0 get a FooterHolder from onCreateViewHolder and have no data to bind.
        if (item.getViewType() == 0) { //TagHeadView
            return;
        }

        if (item.getViewType() == 2) {
            FeaturedCategoryList featuredItem = (FeaturedCategoryList) item;
            RecommendedFeatureViewHolder viewHolder = (RecommendedFeatureViewHolder) holder;
            // Assumes the list has at least three categories; a shorter list throws
            // IndexOutOfBoundsException here.
            viewHolder.featureText1.setText(featuredItem.categories.get(0).description);
            viewHolder.featureText2.setText(featuredItem.categories.get(1).description);
            viewHolder.featureText3.setText(featuredItem.categories.get(2).description);
            // Image loading waits for measurement because loadFeaturedImages sizes each thumbnail
            // by its view's measured width, which is zero before layout.
            DimensionUtils.runAfterMeasure(viewHolder.itemView, new RecommendedFeatureBindRunnable(this, viewHolder, featuredItem));
            // Listeners are recreated on every bind, so a recycled holder always points at the
            // item it now shows.
            viewHolder.featureView1.setOnClickListener(new ServiceCategoryClickListener(this, featuredItem));
            viewHolder.featureView2.setOnClickListener(new SecondCategoryClickListener(this, featuredItem));
            viewHolder.featureView3.setOnClickListener(new ServiceCategoryMoreClickListener(this, featuredItem));
            return;
        }

        if (item.getViewType() == 3) {
            BasicService sectionHeaderRow = (BasicService) item;
            TitleViewHolder headerHolder = (TitleViewHolder) holder;
            headerHolder.titleText.setText(sectionHeaderRow.serviceName);
            return;
        }

        // Any view type not handled above is treated as a service card.
        ServiceItem serviceItem = (ServiceItem) item;
        RecommendedServiceViewHolder serviceHolder = (RecommendedServiceViewHolder) holder;
        // The row at position 0 hides its divider, so the list does not start with a line.
        serviceHolder.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        // A price of 0 shows the free label. Otherwise the formatted number is followed by the
        // unit string; for example, 3300 becomes formatNumber(3300) followed by priceUnit.
        String priceStr = serviceItem.price == 0 ? freeText : AlveNixTextUtils.formatNumber(serviceItem.price) + priceUnit;
        bindPackageBadge(serviceHolder, serviceItem);

        // Tags are rebuilt from serviceItem.tagList on every bind, and a null tagList throws here.
        ArrayList<TagItem> tags = new ArrayList<>();
        for (String tag : serviceItem.tagList) {
            tags.add(new TagItem(new SpannableString(tag)));
        }

        serviceHolder.titleText.setText(serviceItem.name);
        serviceHolder.priceText.setText(priceStr);
        serviceHolder.priceText.setTextColor(highlightColor);
        serviceHolder.summaryText.setText(serviceItem.summary);
        // Sorting has to come before layoutTags, because layoutTags places the tags in list order.
        Collections.sort(tags, ServiceItemComparator.INSTANCE);
        layoutTags(serviceHolder.tagsLayout, tags, serviceItem);
        serviceHolder.itemView.setOnClickListener(new ServiceCardClickListener(this, serviceItem));
        // The flags are read from Remote Config at each bind, so their current values apply to
        // each row as it is bound.
        serviceHolder.summaryText.setVisibility(remoteConfig.getBoolean("show_description") ? View.VISIBLE : View.GONE);
        serviceHolder.priceText.setVisibility(remoteConfig.getBoolean("show_price") ? View.VISIBLE : View.GONE );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 2 and 0 get their own holders; every other type gets a service card holder.
        switch (viewType) {
            case 2:
                return new RecommendedFeatureViewHolder(parent);
            case 0:
                return new FooterHolder(parent.getContext(), parent);
            default:
                return new RecommendedServiceViewHolder(parent);
        }
    }

    /**
     * Creates a fresh horizontal row for layoutTags, using wrap_content so the row is only as wide
     * as its tags.
     */
    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(activity) ;
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    /**
     * Lays the tags out left to right in rows and starts a new row when the running width plus
     * margin would pass maxWidth.
     */
    private void layoutTags(LinearLayout tagsLayout, ArrayList<TagItem> tags, ServiceItem serviceItem) {
        // Removes the tags left over from an earlier bind of a recycled holder.
        tagsLayout.removeAllViews();
        LinearLayout rowLayout = createRowLayout();
        int width = 0;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The available width is the screen width minus margin_xlarge on each side.
        int maxWidth = (int) (outMetrics.widthPixels - activity.getResources().getDimension(R.dimen.margin_xlarge) * 2);

        int cnt = tags.size();
        for (int i = 0; i < cnt; i++) {
            TagItem tag = tags.get(i);
            TextView tagView = createTagView(tag.text);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the tag's natural
            // single-line width.
            tagView.measure(0, 0);
            int tagWidth = tagView.getMeasuredWidth();
            width += tagWidth;
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
            // A tag gets no left margin only when it is the first in its row, because only then
            // does width equal its own width; every later tag gets the tag margin.
            int tagMargin = width == tagWidth ? 0 : (int)activity.getResources().getDimension(R.dimen.service_info_tag_text_margin);
            textLayoutParams.leftMargin = tagMargin;
            width += tagMargin;
            // Trace with maxWidth 1000, margin 20 and tag widths 400, 400, 300: the running width
            // goes 400, then 820, then 1140. Since 1140 passes 1000, the third tag opens a new row
            // with width 300 and margin 0.
            if (width > maxWidth) {
                tagsLayout.addView(rowLayout);
                rowLayout = createRowLayout();
                // The new row's width starts at this tag's width; the margin that was counted into
                // width is cleared on the next line.
                width = tagWidth;
                textLayoutParams.leftMargin = 0;
            }
            tagView.setLayoutParams(textLayoutParams);
            rowLayout.addView(tagView);
            // Tag taps are wired only when clickable_tag is on, which matches the button
            // background that createTagView sets.
            if (remoteConfig.getBoolean("clickable_tag")) {
                tagView.setOnClickListener(new ServiceItemClickListener(this, tag, serviceItem));
            }
        }
        // The last row is always added, so an empty tag list still leaves one empty row.
        tagsLayout.addView(rowLayout);
    }

    private TextView createTagView(Spannable text) {
        TextView tag = new TextView(activity);
        tag.setText(text);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setLines(1);
        // The one-argument setTextAppearance exists only from API 23, so older devices need the
        // form that takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tag.setTextAppearance(R.style.SearchTagText);
        } else {
            tag.setTextAppearance(activity, R.style.SearchTagText);
        }
        if (remoteConfig.getBoolean("clickable_tag")) {
            tag.setBackground(activity.getResources().getDrawable(R.drawable.bg_tag_btn));
        }
        // If the font fails to load, the failure is logged and the tag keeps its default typeface.
        try {
            Typeface mCustomFont = FontLoader.loadFont(activity, R.font.noto_regular);
            if (mCustomFont != null) {
                tag.setTypeface(mCustomFont);
            }
        } catch (Exception e) {
            Logger.logWarning("T-VAS", "getFont 실패:" + e.toString());
        }
        return tag;
    }

    /**
     * Opens search for the tag text and records two analytics events; the second uses the tag text
     * after it passes through removeHashes.
     */
    private void searchByTag(TagItem tag, ServiceItem serviceItem, View itemView) {
        activity.hideSoftKeyboard();
        openSearch(tag.text.toString());
        Analytics.getInstance().logEvent("검색", "태그클릭", "태그_%s_%s_전체리스트", tag.text.toString(), serviceItem.naCode);
        String keyword = AlveNixTextUtils.removeHashes(tag.text.toString());
        Analytics.getInstance().logParamEvent("search_tag","search_term", String.format("추천서비스_%s", keyword));
    }

    private void loadFeaturedImages(RecommendedFeatureViewHolder holder, FeaturedCategoryList featuredList) {
        // Requests each thumbnail at the measured width of its ImageView, for categories 0 to 2 in
        // order.
        ImageLoader.loadThumbnail(activity.getContext(), holder.featureImage1.getMeasuredWidth(), featuredList.categories.get(0).imageUrl, holder.featureImage1);
        ImageLoader.loadThumbnail(activity.getContext(), holder.featureImage2.getMeasuredWidth(), featuredList.categories.get(1).imageUrl, holder.featureImage2);
        ImageLoader.loadThumbnail(activity.getContext(), holder.featureImage3.getMeasuredWidth(), featuredList.categories.get(2).imageUrl, holder.featureImage3);
    }

    private void openFirstCategory(FeaturedCategoryList featuredItem, View view) {
        // The three openers differ only in the category index they pass on.
        openFeaturedCategory(view, featuredItem, 0);
    }

    private void openSecondCategory(FeaturedCategoryList featuredItem, View view) {
        openFeaturedCategory(view, featuredItem, 1);
    }

    private void openThirdCategory(FeaturedCategoryList featuredItem, View view) {
        openFeaturedCategory(view, featuredItem, 2);
    }

    /**
     * Orders higher scores first: lhs 5 and rhs 2 give -3, so lhs sorts ahead.
     */
    private static int compareScores(TagItem lhs, TagItem rhs) {
        return rhs.score - lhs.score;
    }

    private void openServiceInfo(ServiceItem serviceItem, final View view) {
        // naCode is passed to ServiceInfoActivity, and the result returns to the host activity
        // under request code 9990.
        Intent intent = new Intent(activity, ServiceInfoActivity.class);
        intent.putExtra("naCode", serviceItem.naCode);
        activity.startActivityForResult(intent, 9990);
    }

    /**
     * Both setters end here, and notifyDataSetChanged then makes every visible row rebind.
     */
    private void rebuildItems() {
        items.clear();
        if (featured != null) {
            items.add(featured);
        }
        items.addAll(services);
        // A LoadingRow is appended on every rebuild, even when there are no services.
        items.add(new LoadingRow());
        notifyDataSetChanged();
    }

    private void bindPackageBadge(RecommendedServiceViewHolder holder, ServiceItem serviceItem) {
        // Both branches set the visibility, so a recycled holder never keeps a badge left from a
        // package row.
        if (serviceItem.isPackage) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.round_tag_background_darkblue_fill);
            int color = ContextCompat.getColor(activity, R.color.white);
            holder.usedText.setVisibility(View.VISIBLE);
            holder.usedText.setText(R.string.cardview_service_package);
            holder.usedText.setBackground(drawable);
            holder.usedText.setTextColor(color);
        } else {
            holder.usedText.setVisibility(View.GONE);
        }
    }

    private void openFeaturedCategory(final View view, final FeaturedCategoryList featuredItem, final int index) {
        // The activity is started from the clicked view's context, not from the host activity.
        Intent intent = new Intent(view.getContext(), FeaturedCategoryActivity.class);
        intent.putExtra("FeatureIndex", index);
        // The list object itself is put as an extra, so its type has to be one that
        // Intent.putExtra accepts.
        intent.putExtra("FeatureCategoryList", featuredItem);
        view.getContext().startActivity(intent);
        // Analytics runs after the launch, and any exception it throws is only logged, so a
        // logging failure cannot undo the navigation.
        try {
            Analytics.getInstance().logEvent("이럴 때 추천해요", "click", "이럴 때 추천해요_%s", featuredItem.categories.get(index).description);
            Analytics.getInstance().logParamEvent("curation", "item_category", String.format("이럴때추천해요_%s", featuredItem.categories.get(index).description));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void openSearch(String searchTag) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // CLEAR_TOP finishes any activities above an existing SearchActivity in the task, so
        // repeated tag searches do not stack search screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SEARCH_TAG", searchTag);
        activity.hideSoftKeyboard();
        activity.startActivity(intent);
    }

    /**
     * Pairs a tag's text with a sort score. The score defaults to 0 and is compared through
     * compareTags.
     */
    static class TagItem {
        public final Spannable text;
        public int score;

        public TagItem(Spannable text) {
            this.text = text;
        }
    }

}
