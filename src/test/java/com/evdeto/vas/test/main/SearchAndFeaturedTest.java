/*
 * Opens SearchActivity through the main screen's search button and FeaturedCategoryActivity
 * through a featured tile, and checks what each lists. Robolectric only records a started
 * activity, so each test takes the recorded intent and builds the next screen from it. openSearch
 * signs in with no joined service and waits for page 1 to show the catalogue before the button is
 * tapped. A tag, when given, is put on that intent as SEARCH_TAG before the search is created.
 * Results then arrive asynchronously and are polled with waitUntil.
 */
package com.evdeto.vas.test.main;

import static com.evdeto.vas.test.main.Main.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.ui.main.FeaturedCategoryActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.main.SearchActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search (by name, by tag) and the featured categories ("이럴 때 추천해요"). */
@RunWith(RobolectricTestRunner.class)
public class SearchAndFeaturedTest {

    /** The main screen's search button opens the search; typing a name lists the matching services. */
    @Test
    public void searchByName() throws Exception {
        // Without a tag the search starts with an empty field.
        SearchActivity search = openSearch(null);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("Smart");
        RecyclerView results = search.findViewById(R.id.search_result);
        // The list filters as the text changes; "Call block" lacks "Smart" and so is left out.
        assertTrue(waitUntil(() -> texts(results).contains("Smart call pick")));
        assertFalse(texts(results).contains("Call block"));
    }

    /** Opened from a tag, the search shows the tag without '#' and the services that carry it. */
    @Test
    public void searchByTag() throws Exception {
        // The tag is passed with its '#', which the field shows without.
        SearchActivity search = openSearch("#pack");
        assertTrue(waitUntil(() -> texts(search.findViewById(R.id.search_result)).contains("Smart call pick")));
        assertEquals("pack", ((EditText) search.findViewById(R.id.search_edit_text)).getText().toString());
    }

    /** No hit: the empty message names the keyword. Empty text (at the start, after reset) shows the tags and hides reset. */
    @Test
    public void searchWithoutHitSaysSo() throws Exception {
        SearchActivity search = openSearch(null);
        // The suggestion tags and the reset button swap visibility with the field's text.
        View tags = search.findViewById(R.id.suggestion_tags), reset = search.findViewById(R.id.search_reset);
        // Idling applies the screen's starting state before it is checked.
        idle();
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(View.GONE, reset.getVisibility());
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("zzz");
        TextView empty = search.findViewById(R.id.search_empty);
        assertTrue(waitUntil(() -> empty.getVisibility() == View.VISIBLE));
        // The empty message is the format string filled with the typed keyword.
        assertEquals(search.getString(R.string.search_empty_with_keyword, "zzz"), empty.getText().toString());
        assertEquals(View.GONE, tags.getVisibility());
        assertEquals(View.VISIBLE, reset.getVisibility());
        // Reset clears the field, so the tags return while the empty message and reset itself
        // hide.
        reset.performClick();
        assertTrue(waitUntil(() -> tags.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, reset.getVisibility());
    }

    /** A featured tile opens its category; the arrow moves to the next one. */
    @Test
    public void featuredCategoryShowsItsServices() throws Exception {
        // One joined service, which the featured category then leaves out.
        loginWith("NA00004805");
        MainActivity main = start(new Intent());
        Fragment all = page(main, 1);
        assertTrue(waitUntil(() -> texts(all).contains("Protect your calls")));
        // feature_1 is the first featured tile.
        all.getView().findViewById(R.id.feature_1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeaturedCategoryActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the recorded intent so it gets what the tile put on it;
        // featuredCategoryWithoutListCloses shows that an intent without this closes the screen.
        FeaturedCategoryActivity featured = Robolectric.buildActivity(FeaturedCategoryActivity.class, next).setup().get();
        TextView title = featured.findViewById(R.id.category_title);
        assertEquals("Protect your calls", title.getText().toString());
        ViewPager pager = featured.findViewById(R.id.viewpager);
        // Item 0 is the first category's page.
        Fragment first = ((TabPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(waitUntil(() -> texts(first).contains("Call block")));
        assertFalse(texts(first).contains("Safe call lite"));   // joined already

        // The right arrow moves the pager from item 0 to item 1.
        featured.findViewById(R.id.category_right).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    /** Without a category list the screen closes. */
    @Test
    public void featuredCategoryWithoutListCloses() throws Exception {
        loginWith();
        // An intent with no extras carries no category list.
        FeaturedCategoryActivity featured = Robolectric.buildActivity(FeaturedCategoryActivity.class, new Intent()).setup().get();
        // The screen has already called finish by the time setup returns.
        assertTrue(featured.isFinishing());
    }

    private static SearchActivity openSearch(String tag) throws Exception {
        loginWith();
        MainActivity main = start(new Intent());
        // The catalogue is loaded before the search opens, so the search has services to match.
        assertTrue(waitUntil(() -> texts(page(main, 1)).contains("Call block")));
        main.findViewById(R.id.search_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The tag goes on before the activity is built, as the search reads its intent when it
        // starts.
        if (tag != null) next.putExtra("SEARCH_TAG", tag);
        return Robolectric.buildActivity(SearchActivity.class, next).setup().get();
    }
}
