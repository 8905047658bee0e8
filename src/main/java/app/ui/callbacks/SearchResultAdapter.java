/*
 * Binds search results as service cards in a RecyclerView. Each card highlights the query's words
 * in its name, summary and tags, and shows a badge chosen from the service's join state. setItems
 * supplies the package list used for badge lookups and the rows to show, then triggers a full
 * rebind; setKeywordQuery supplies the words, which take effect from the next bind. During a bind,
 * tags are scored by keyword matches, sorted, and wrapped into horizontal rows that fit the screen
 * width. A row click opens the service's info screen; tag clicks, when the remote config flag
 * clickable_tag is on, put the tag into the search box. Both kinds of click log analytics events.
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
import app.font.FontLoader;
import app.format.AlveNixTextUtils;
import app.service.ServiceItem;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * T is the hosting activity. Tag clicks cast it to SearchActivity, so tag clicks work only when
 * the adapter is built with one.
 */
public class SearchResultAdapter<T extends BaseActivity> extends RecyclerView.Adapter<RecommendedServiceViewHolder> {
    private final T context;
    /**
     * Words of the last query, split on single spaces. The field is null until setKeywordQuery
     * runs, and binding then skips all highlighting and scoring.
     */
    private String[] keywords;
    /**
     * The raw query; it is used only in analytics labels.
     */
    private String keywordQuery;
    private final String freeText;
    /**
     * Rows shown by the adapter; getItemCount and binding read only this list.
     */
    private final List<ServiceItem> items = new ArrayList();
    /**
     * Package services, used only to find a badge's name by naCode.
     */
    private final List<ServiceItem> packageItems = new ArrayList();
    private final String priceUnitText;
    private final FirebaseRemoteConfig remoteConfig;
    private final int redColor;

    /**
     * Holds a tag's text, which binding replaces with a highlighted copy, and a score summed from
     * keyword matches that decides the tag order before layout.
     */
    static class SearchTag {
        public int score;
        public Spannable text;

        public SearchTag(Spannable spannable) {
            this.text = spannable;
        }
    }

    public SearchResultAdapter(T activity) {
        this.context = activity;
        this.redColor = activity.getResources().getColor(R.color.red_point);
        this.freeText = activity.getString(R.string.service_card_price_free);
        this.priceUnitText = activity.getString(R.string.service_price_unit);
        // The remote config flags are read at each use rather than cached, so a change reaches the
        // next bind.
        this.remoteConfig = ((MainApplication) activity.getApplication()).getRemoteConfig();
    }

    /**
     * Builds one line of tags: orientation 0 is horizontal, and -2 is wrap_content in both
     * directions.
     */
    private LinearLayout createTagRow() {
        LinearLayout linearLayout = new LinearLayout(this.context);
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
        // With clickable_tag off, tags get no button background, and layoutTags then sets no click
        // listener either.
        if (this.remoteConfig.getBoolean("clickable_tag")) {
            textView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_tag_btn));
        }
        // A failed font load is only logged; the tag keeps the typeface from its style.
        try {
            Typeface loadFont = FontLoader.loadFont(this.context, R.font.noto_regular);
            if (loadFont != null) {
                textView.setTypeface(loadFont);
            }
        } catch (Exception e) {
            Logger.logWarning("T-VAS", "getFont 실패:" + e);
        }
        return textView;
    }

    public static int compareTags(SearchTag searchTag, SearchTag searchTag2) {
        return compareByScore(searchTag, searchTag2);
    }

    /**
     * Subtracts the first score from the second, so higher scores sort first. For scores 3 and 5
     * it returns 2, which places the second tag ahead.
     */
    private static int compareByScore(SearchTag searchTag, SearchTag searchTag2) {
        return searchTag2.score - searchTag.score;
    }

    // Lays the tags out in rows, starting a new row once the screen width minus the side margins is exceeded.
    private void layoutTags(LinearLayout linearLayout, ArrayList<SearchTag> arrayList) {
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
            SearchTag searchTag = arrayList.get(index);
            TextView createTagView = createTagView(searchTag.text);
            // measure(0, 0) passes unspecified specs, which gives the tag's natural one-line
            // width.
            createTagView.measure(0, 0);
            int measuredWidth = createTagView.getMeasuredWidth();
            int widthWithTag = rowWidth + measuredWidth;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // widthWithTag equals measuredWidth only while rowWidth is 0, which holds only for the
            // container's very first tag, so only that tag skips the margin here.
            layoutParams.leftMargin = widthWithTag == measuredWidth ? 0 : (int) this.context.getResources().getDimension(R.dimen.service_info_tag_text_margin);
            rowWidth = widthWithTag + layoutParams.leftMargin;
            // Example with a 1000 px limit and a 10 px margin: tags of 400, 400 and 300 bring
            // rowWidth to 400, then 810, then 1120. The third tag therefore resets its margin to 0
            // and starts a new row with rowWidth 300, after the full row is attached.
            if (rowWidth > dimension) {
                layoutParams.leftMargin = 0;
                linearLayout.addView(createTagRow);
                createTagRow = createTagRow();
                rowWidth = measuredWidth;
            }
            createTagView.setLayoutParams(layoutParams);
            createTagRow.addView(createTagView);
            if (this.remoteConfig.getBoolean("clickable_tag")) {
                createTagView.setOnClickListener(new SearchTagClickListener(this, searchTag));
            }
        }
        // Attaches the last row, which is still open; the loop adds a row only when the next one
        // starts.
        linearLayout.addView(createTagRow);
    }

    /**
     * Passes the tag's plain text, without spans, to the search box, then logs the query together
     * with the tag.
     */
    private void onSearchTagSelected(SearchTag searchTag, View view) {
        this.context.hideSoftKeyboard();
        ((SearchActivity) this.context).setSearchText(searchTag.text.toString());
        Analytics.getInstance().logEvent("검색", "검색 결과 리스트에서 특정 태그_click", "검색_태그_%s_%s", this.keywordQuery, searchTag.text.toString());
        Analytics.getInstance().logParamEvent("search_tag", "search_term", String.format("태그_%s_%s", this.keywordQuery, searchTag.text.toString()));
    }

    /**
     * Static bridge that takes the adapter explicitly and calls its private tag handler.
     */
    public static void onSearchTagClick(SearchResultAdapter searchResultAdapter, SearchTag searchTag, View view) {
        searchResultAdapter.onSearchTagSelected(searchTag, view);
    }

    /**
     * Gives the info screen the service's naCode and its selected flag under the key
     * tarsMigration. It then logs the query with the naCode, and again with the name stripped of
     * whitespace.
     */
    private void openServiceInfo(ServiceItem serviceItem, View view) {
        Intent intent = new Intent(this.context, ServiceInfoActivity.class);
        intent.putExtra("naCode", serviceItem.naCode);
        intent.putExtra("tarsMigration", serviceItem.selected);
        this.context.startActivity(intent);
        Analytics.getInstance().logEvent("검색", "검색 후 이동", "검색_%s_%s_이동", this.keywordQuery, serviceItem.naCode);
        Analytics.getInstance().logParamEvent("search_tag", "search_term", String.format("이동_%s_%s", this.keywordQuery, AlveNixTextUtils.removeWhitespace(serviceItem.name)));
    }

    /**
     * Static bridge that takes the adapter explicitly and calls its private openServiceInfo.
     */
    public static void onServiceMoveClick(SearchResultAdapter searchResultAdapter, ServiceItem serviceItem, View view) {
        searchResultAdapter.openServiceInfo(serviceItem, view);
    }

    // Chooses the badge from the service's join state; the badge is hidden when nothing applies.
    private void bindPackageBadge(RecommendedServiceViewHolder item, ServiceItem serviceItem) {
        // Starts the badge as visible, because holders are reused and an earlier bind may have
        // hidden it; each branch that hides the badge returns at once.
        item.usedText.setVisibility(0);
        boolean joinedAsChild = serviceItem.joinedAsChild;
        String badgeText = null;
        Drawable drawable;
        int color;
        // This case is tried before joinedAsCallPick, so a non-package service joined only as a
        // child shows its parent package's name even when joinedAsCallPick is also set.
        if (joinedAsChild && !serviceItem.joined && !serviceItem.isPackage) {
            for (ServiceItem packageItem : this.packageItems) {
                // A null parentNaCode, or no listed package with that code, hides the badge and
                // ends the method without setting text or colors.
                if (packageItem.naCode.equals(serviceItem.parentNaCode)) {
                    badgeText = packageItem.name;
                    break;
                }
            }
            if (badgeText == null) {
                item.usedText.setVisibility(8);
                return;
            }
            drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_red_border);
            color = ContextCompat.getColor(this.context, R.color.red_point);
            item.usedText.setText(badgeText);
        } else if (serviceItem.joinedAsCallPick) {
            for (ServiceItem packageItem : this.packageItems) {
                if (packageItem.naCode.equals("NA00006399")) {
                    badgeText = packageItem.name;
                    break;
                }
            }
            if (badgeText == null) {
                item.usedText.setVisibility(8);
                return;
            }
            drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_red_border);
            color = ContextCompat.getColor(this.context, R.color.red_point);
            item.usedText.setText(badgeText);
        } else if (!joinedAsChild && serviceItem.joined && serviceItem.isPackage) {
            drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_red_fill);
            color = ContextCompat.getColor(this.context, R.color.white);
            item.usedText.setText(R.string.cardview_service_package_used);
        } else if (!joinedAsChild && serviceItem.joined && !serviceItem.isPackage) {
            drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_red_border);
            color = ContextCompat.getColor(this.context, R.color.red_point);
            item.usedText.setText(R.string.cardview_service_join);
        } else {
            // Only an unjoined package reaches the dark blue badge. For example, an item with
            // joinedAsChild and joined both true, and joinedAsCallPick false, fails every earlier
            // case and is hidden here.
            if (joinedAsChild || serviceItem.joined || !serviceItem.isPackage) {
                item.usedText.setVisibility(8);
                return;
            }
            drawable = ContextCompat.getDrawable(this.context, R.drawable.round_tag_background_darkblue_fill);
            color = ContextCompat.getColor(this.context, R.color.white);
            item.usedText.setText(R.string.cardview_service_package);
        }
        // getDrawable can return null, and a color of 0 is left unapplied; in either case the
        // holder keeps its earlier style.
        if (drawable != null) {
            item.usedText.setBackground(drawable);
        }
        if (color != 0) {
            item.usedText.setTextColor(color);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // Returns the item's own type, but onCreateViewHolder builds the same holder whatever the
        // type.
        return this.items.get(pos).getViewType();
    }

    @Override
    public void onBindViewHolder(RecommendedServiceViewHolder item, int pos) {
        ServiceItem serviceItem = this.items.get(pos);
        // Visibility 4 hides the first row's divider but keeps its space; every other row shows it
        // with 0.
        item.divider.setVisibility(pos == 0 ? 4 : 0);
        // A price of 0 shows the free text; any other price shows formatNumber of the price
        // followed by the unit text.
        String str = serviceItem.price == 0 ? this.freeText : AlveNixTextUtils.formatNumber(serviceItem.price) + this.priceUnitText;
        Spannable spannableString = new SpannableString(serviceItem.name);
        Spannable spannableString2 = new SpannableString(str);
        Spannable spannableString3 = new SpannableString(serviceItem.summary);
        bindPackageBadge(item, serviceItem);
        ArrayList arrayList = new ArrayList();
        // Only the String entries of tagList become tags; any other entry is dropped.
        for (Object obj : serviceItem.tagList) {
            if (obj instanceof String) {
                arrayList.add(new SearchTag(new SpannableString((String) obj)));
            }
        }
        String[] keywordArray = this.keywords;
        if (keywordArray != null) {
            if (keywordArray.length != 0) {
                for (String keyword : keywordArray) {
                    spannableString = AlveNixTextUtils.highlightMatches(spannableString, keyword, this.redColor);
                    // The price is highlighted only when it reads as the free text, so numeric
                    // prices stay plain.
                    if (this.freeText.equalsIgnoreCase(str)) {
                        spannableString2 = AlveNixTextUtils.highlightMatches(spannableString2, keyword, this.redColor);
                    }
                    spannableString3 = AlveNixTextUtils.highlightMatches(spannableString3, keyword, this.redColor);
                }
            }
        }
        // Highlights the keywords in each tag; matches of earlier keywords weigh more in the tag's score.
        for (SearchTag searchTag : (ArrayList<SearchTag>) arrayList) {
            String[] tagKeywords = this.keywords;
            if (tagKeywords != null && tagKeywords.length != 0) {
                int length = tagKeywords.length;
                for (String keyword : tagKeywords) {
                    // Lowercases the tag text after its first character. When a keyword equals
                    // that text, the whole tag, first character included, is highlighted instead
                    // of only the keyword.
                    String tagBody = searchTag.text.toString().substring(1, searchTag.text.length()).toLowerCase();
                    String highlight = keyword.toLowerCase().equalsIgnoreCase(tagBody) ? searchTag.text.toString() : keyword;
                    Spannable highlighted = searchTag.text = AlveNixTextUtils.highlightMatches(new SpannableString(searchTag.text), highlight, this.redColor);
                    // The weight starts at the number of keywords and drops by 1 for each one.
                    // With keywords [red, pen], a tag that matches red once and pen twice scores
                    // 1×2 + 2×1 = 4.
                    searchTag.score += AlveNixTextUtils.countMatches(highlighted.toString(), keyword) * length;
                    length--;
                }
            }
        }
        item.titleText.setText(spannableString);
        item.priceText.setText(spannableString2);
        item.summaryText.setText(spannableString3);
        // Collections.sort is stable, so tags the comparator ranks as equal keep their order from
        // tagList.
        Collections.sort(arrayList, SearchTagComparator.INSTANCE);
        layoutTags(item.tagsLayout, arrayList);
        // The listener captures this row's ServiceItem, so a click opens the service bound at this
        // position.
        item.itemView.setOnClickListener(new ServiceDetailClickListener(this, serviceItem));
    }

    @Override
    public RecommendedServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendedServiceViewHolder(parent);
    }

    /**
     * The first collection is the package list used for badge lookups and the second holds the
     * rows to show; both replace their earlier contents before every row is rebound.
     */
    public void setItems(Collection<ServiceItem> collection, Collection<ServiceItem> collection2) {
        this.items.clear();
        this.items.addAll(collection2);
        this.packageItems.clear();
        this.packageItems.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * str must not be null. A doubled space yields an empty word, so "red  pen" gives [red, ,
     * pen]. Nothing is redrawn here; the words apply from the next bind, such as the one setItems
     * triggers.
     */
    public void setKeywordQuery(String str) {
        this.keywordQuery = str;
        this.keywords = str.split(" ");
    }
}
