/*
 * Shows featured categories as swipeable pages, one FeaturedListFragment per category, with a
 * title above and previous/next arrows. onCreate reads a FeaturedCategoryList and a start index
 * from the launching intent, builds the pager through populatePages, and logs an analytics event
 * and screen. Scrolling updates the title and arrow images through pageChangeListener, which
 * shares categoryList, viewPager and pagerAdapter with the arrow handlers. The static
 * onPrevClicked and onNextClicked let outside click listener classes step the pager.
 */
package com.evdeto.vas.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import app.ui.callbacks.FeaturedCategoryClickListener;
import app.ui.callbacks.FeaturedCategoryOtherClickListener;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.service.FeaturedCategoryItem;
import app.service.FeaturedCategoryList;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class FeaturedCategoryActivity extends BaseActivity {
   /**
    * Page i of the pager corresponds to categories.get(i); the title lookups in onCreate and
    * onPageScrolled both rely on that order.
    */
   private FeaturedCategoryList categoryList;
   private TextView titleText;
   private ViewPager viewPager;
   private TabPagerAdapter pagerAdapter;
   private ImageView leftArrow;
   private ImageView rightArrow;
   private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int i) {
      }

      @Override
      public void onPageScrolled(int i, float v, int i1) {
         // During a scroll i is the position of the leftmost visible page, so the title follows
         // that page.
         FeaturedCategoryActivity.this.titleText.setText(FeaturedCategoryActivity.this.categoryList.categories.get(i).description);
         // Both arrows are reset to their enabled images first so that only an end the pager sits
         // at shows a disabled arrow; with three pages, item 0 disables left, item 2 disables
         // right and item 1 leaves both enabled.
         FeaturedCategoryActivity.this.leftArrow.setImageResource(R.drawable.bg_ui_button_circle_prev);
         FeaturedCategoryActivity.this.rightArrow.setImageResource(R.drawable.bg_ui_button_circle_next);
         if(FeaturedCategoryActivity.this.viewPager.getCurrentItem() == 0) {
            FeaturedCategoryActivity.this.leftArrow.setImageResource(R.drawable.ui_button_circle_prev_disable);
         } else if(FeaturedCategoryActivity.this.viewPager.getCurrentItem() == FeaturedCategoryActivity.this.pagerAdapter.getCount() - 1) {
            FeaturedCategoryActivity.this.rightArrow.setImageResource(R.drawable.ui_button_circle_next_disable);
         }

      }

      @Override
      public void onPageSelected(int i) {
      }
   };

   private void populatePages(int index) {
      FeaturedListFragment fragment;
      // The body creates a fragment and the update clause then reads the next category and
      // attaches its service list, so fragment is always set before attachServiceList uses it and
      // fragments line up one to one with categories.
      for(Iterator<FeaturedCategoryItem> iterator = this.categoryList.categories.iterator(); iterator.hasNext(); this.attachServiceList(iterator.next().serviceList, fragment)) {
         fragment = new FeaturedListFragment();
         this.pagerAdapter.addFragment(fragment, "");
      }
      // The adapter is attached only after every fragment is added, and setCurrentItem comes after
      // it, since the pager needs its pages before it can move to index.
      this.viewPager.setAdapter(this.pagerAdapter);
      this.viewPager.setCurrentItem(index);
   }

   private void attachServiceList(ArrayList<String> services, FeaturedListFragment fragment) {
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("ServiceList", services);
      // Arguments have to be set before the fragment is added to a FragmentManager, which is why
      // they are attached while the pages are being built.
      fragment.setArguments(bundle);
   }

   private void showPreviousPage(View view) {
      int pageIndex = this.viewPager.getCurrentItem();
      // The guard keeps the pager from being asked for a page below zero when already on the first
      // page.
      if(pageIndex > 0) {
         this.viewPager.setCurrentItem(pageIndex - 1);
      }
   }

   private void showNextPage(View view) {
      int pageIndex = this.viewPager.getCurrentItem();
      if(pageIndex < this.pagerAdapter.getCount()) {
         this.viewPager.setCurrentItem(pageIndex + 1);
      }

   }

   @Override
   protected BasePresenter createPresenter() {
      return null;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_featured_category);
      this.setTitle(R.string.recommended_service_title);
      this.categoryList = this.getIntent().getParcelableExtra("FeatureCategoryList");
      // With a missing or empty list the screen only logs, dismisses the dialog and returns,
      // leaving every view field unset.
      if(this.categoryList == null || this.categoryList.categories == null || this.categoryList.categories.size() == 0) {
         Logger.logWarning("! Featured 정보 존재하지 않음");
         this.dismissDialog();
         return;
      }

      // The index defaults to 0 and goes unchecked into get(index), so callers must pass a value
      // below the category count.
      int index = this.getIntent().getIntExtra("FeatureIndex", 0);
      this.titleText = this.findViewById(R.id.category_title);
      this.titleText.setText(this.categoryList.categories.get(index).description);
      this.viewPager = this.findViewById(R.id.viewpager);
      this.pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
      this.viewPager.addOnPageChangeListener(this.pageChangeListener);
      this.leftArrow = this.findViewById(R.id.category_left);
      this.leftArrow.setOnClickListener(new FeaturedCategoryOtherClickListener(this));
      this.rightArrow = this.findViewById(R.id.category_right);
      this.rightArrow.setOnClickListener(new FeaturedCategoryClickListener(this));
      this.populatePages(index);
      // The same login-dependent label is used for both the event and the screen log; each line
      // reads isLoggedIn on its own.
      String eventSource = AccountPreferences.isLoggedIn() ? "이럴 때 추천해요" : "이럴 때 추천해요_비로그인";
      Analytics.getInstance().logEvent(eventSource);
      eventSource = !AccountPreferences.isLoggedIn() ? "이럴 때 추천해요_비로그인" : "이럴 때 추천해요";
      Analytics.getInstance().logScreen(this, eventSource);
   }

   @Override
   protected void onResume() {
      // Service info is refreshed every time the screen resumes; the cast requires the application
      // context to be a MainApplication.
      super.onResume();
      ((MainApplication)this.getApplicationContext()).getServiceManager().refreshServiceInfo();
   }

   /**
    * Static bridges for the click listener classes, which cannot call the private page-stepping
    * methods directly.
    */
   public static void onPrevClicked(FeaturedCategoryActivity activity, View v) {
      activity.showPreviousPage(v);
   }

   public static void onNextClicked(FeaturedCategoryActivity activity, View v) {
      activity.showNextPage(v);
   }
}
