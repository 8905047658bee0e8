package com.evdeto.vas.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.MainBannerDto;
import com.evdeto.vas.model.remote.dto.PopupDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.util.List;
import java.util.Map;

import app.dialog.MainEventDialog;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.ui.callbacks.FloatConverter;
import app.ui.callbacks.MainActivityBooleanConsumer;
import app.ui.callbacks.MainActivityNavClickListener;
import app.ui.callbacks.MainAppBarOffsetListener;
import app.ui.callbacks.MainBannerClickListener;
import app.ui.callbacks.MainBooleanObserver;
import app.ui.callbacks.MainMapObserver;
import app.ui.callbacks.MainMenuClickListener;
import app.ui.callbacks.MainNavigationItemListener;
import app.ui.callbacks.MainPopupCloseListener;
import app.ui.callbacks.MainPopupLinkListener;
import app.ui.callbacks.MainRefreshListener;
import app.ui.callbacks.MainSearchClickListener;
import app.ui.callbacks.ViewPagerVisibilityCallback;
import app.util.Logger;

/**
 * Main screen: the "My services" and "All services" pages in a pager, the banners, the event
 * popups, the side menu in a drawer, the search button and pull-to-refresh.
 */
public class MainActivity extends BaseActivity<PopupPresenter>
    implements PopupView, MyListFragment.LoadStateListener {

  /** Intent extra with the page to show: 0 = my services, 1 = all services. */
  public static final String EXTRA_CURRENT_PAGE = "currentPage";

  private DrawerLayout drawerLayout;
  private SwipeRefreshLayout swipeRefreshLayout;
  private ViewPager viewPager;
  private ImageView menuButton;
  private LinearLayout bannerLayout;
  private View headerView;
  private TabPagerAdapter pagerAdapter;
  /** True while an event popup is on screen; the presenter then keeps its queue. */
  private boolean popupShowing;
  /** True while the app bar is fully expanded. */
  private boolean appBarExpanded = true;

  // ===========================================================================================
  // Bridges called by the listener classes in app.ui.callbacks

  public static void onSideMenuIconChanged(MainActivity activity, Boolean hasNewNotice) {
    activity.menuButton.setImageResource(hasNewNotice != null && hasNewNotice
        ? R.drawable.ic_main_menu_new : R.drawable.ic_main_menu);
  }

  public static boolean onNavItemSelected(MainActivity activity, MenuItem item) {
    activity.drawerLayout.closeDrawer(GravityCompat.START);
    return true;
  }

  public static void onServiceMapUpdate(MainActivity activity, Map map) {
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  public static void onRefreshRequested(MainActivity activity) {
    AccountPreferences.setWillUpdateServices(true);
    activity.getServiceManager().refreshServiceInfo();
    activity.presenter.loadBanners();
  }

  /** The loading value is posted on every load end (true = failed), so the spinner stops. */
  public static void onRefreshDone(MainActivity activity, Boolean failed) {
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  /** The menu button opens the side menu. */
  public static void onPopupDismissClick(MainActivity activity, View view) {
    activity.drawerLayout.openDrawer(GravityCompat.START);
  }

  /** The close button in the side menu closes it. */
  public static void onPopupCloseClick(MainActivity activity, View view) {
    activity.drawerLayout.closeDrawer(GravityCompat.START);
  }

  /** The popup's content was tapped: the dialog is already dismissed, so open its target; the queue goes on. */
  public static void onPopupTargetClick(MainActivity activity, PopupDto popup, View view) {
    activity.popupShowing = false;
    activity.openLink(popup.linkTypeCode, popup.targetPage);
    activity.presenter.drainPopupQueue();
  }

  /** The popup was closed: show the next queued popup. */
  public static void onPopupActionClick(MainActivity activity, PopupDto popup, View view) {
    activity.popupShowing = false;
    activity.presenter.drainPopupQueue();
  }

  public static void onBannerClick(MainActivity activity, MainBannerDto banner, View view) {
    activity.openLink(banner.linkTypeCode, banner.linkUrl);
  }

  /** Pull-to-refresh only works with the app bar fully expanded; the header fades as it folds. */
  public static void onAppBarOffsetChanged(MainActivity activity, AppBarLayout appBarLayout,
      int offset) {
    activity.appBarExpanded = offset == 0;
    activity.swipeRefreshLayout.setEnabled(offset == 0);
    int range = appBarLayout.getTotalScrollRange();
    float fraction = range == 0 ? 1.0F : 1.0F - (float) Math.abs(offset) / range;
    activity.headerView.setAlpha((Float) FloatConverter.instance.map(fraction));
  }

  public static void onSearchClick(MainActivity activity, View view) {
    activity.startActivity(new Intent(activity, SearchActivity.class));
  }

  /** Keeps a fraction within the 0..1 range of View alpha. */
  public static Object alphaOf(Float fraction) {
    return Math.max(0.0F, Math.min(1.0F, fraction));
  }

  /** A guest has no joined services, so the pager moves to "All services". */
  public static void applyLoginState(MainActivity activity, ViewPager viewPager,
      Boolean loggedIn) {
    if (loggedIn == null || !loggedIn) {
      viewPager.setCurrentItem(1);
    }
  }

  // ===========================================================================================

  @Override protected PopupPresenter createPresenter() {
    return new PopupPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    drawerLayout = findViewById(R.id.drawer_layout);
    swipeRefreshLayout = findViewById(R.id.swipe_refresh);
    viewPager = findViewById(R.id.viewpager);
    menuButton = findViewById(R.id.menu_button);
    bannerLayout = findViewById(R.id.banner_layout);
    headerView = findViewById(R.id.main_header);

    MyListFragment myListFragment = new MyListFragment();
    // Must be set before the fragment creates its adapter.
    myListFragment.setListener(this);
    RecommendedServiceFragment recommendedFragment = new RecommendedServiceFragment();
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    pagerAdapter.addFragment(myListFragment, myListFragment.toString());
    pagerAdapter.addFragment(recommendedFragment, recommendedFragment.toString());
    viewPager.setAdapter(pagerAdapter);
    ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.side_menu_container, new GlobalMenuFragment())
        .commit();
    ((NavigationView) findViewById(R.id.nav_view))
        .setNavigationItemSelectedListener(new MainNavigationItemListener(this));
    menuButton.setOnClickListener(new MainMenuClickListener(this));
    findViewById(R.id.side_menu_close).setOnClickListener(new MainActivityNavClickListener(this));
    findViewById(R.id.search_button).setOnClickListener(new MainSearchClickListener(this));
    ((AppBarLayout) findViewById(R.id.app_bar))
        .addOnOffsetChangedListener(new MainAppBarOffsetListener(this));
    swipeRefreshLayout.setOnRefreshListener(new MainRefreshListener(this));

    ServiceManager serviceManager = getServiceManager();
    serviceManager.getServiceMap().observe(this, new MainMapObserver(this));
    serviceManager.getLoading().observe(this, new MainBooleanObserver(this));
    disposables.add(AppPreferences.getNewNoticeState()
        .subscribe(new MainActivityBooleanConsumer(this)));
    disposables.add(AccountPreferences.getLoginState()
        .subscribe(new ViewPagerVisibilityCallback(this, viewPager)));

    if (savedInstanceState == null) {
      handleIntent(getIntent());
    }

    // Loads only when the services are flagged for update (after login, logout or a failure).
    serviceManager.refreshServiceInfo();
    presenter.loadBanners();
    presenter.loadPopups();
    presenter.checkNewNotice();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    handleIntent(intent);
  }

  @Override public void onBackPressed() {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
      return;
    }
    super.onBackPressed();
  }

  /** Selects the page from the "currentPage" extra and runs the deep link in the data, if any. */
  private void handleIntent(Intent intent) {
    if (intent.hasExtra(EXTRA_CURRENT_PAGE)) {
      viewPager.setCurrentItem(intent.getIntExtra(EXTRA_CURRENT_PAGE, 0));
    }
    Uri uri = intent.getData();
    if (uri != null) {
      new DeepLinkHandler(this, uri).launch();
    }
  }

  private ServiceManager getServiceManager() {
    return ((MainApplication) getApplication()).getServiceManager();
  }

  /** LTC01 = in-app deep link, LTC02 = external browser, LTC03 = nothing. */
  private void openLink(String linkTypeCode, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (MainBannerDto.LINK_INTERNAL.equals(linkTypeCode)) {
      new DeepLinkHandler(this, Uri.parse(url)).launch();
    } else if (MainBannerDto.LINK_EXTERNAL.equals(linkTypeCode)) {
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
        Logger.reportError(e);
      }
    }
  }

  // ===========================================================================================
  // PopupView

  @Override public boolean isBusy() {
    return popupShowing || dialog != null || drawerLayout.isDrawerOpen(GravityCompat.START);
  }

  @Override public void showPopup(PopupDto popup) {
    popupShowing = true;
    MainEventDialog.showDialog(getSupportFragmentManager(), popup,
        new MainPopupLinkListener(this, popup), new MainPopupCloseListener(this, popup));
  }

  /** Null or empty clears and hides the banner area. */
  @Override public void showBannerList(List<MainBannerDto> banners) {
    bannerLayout.removeAllViews();
    if (banners == null || banners.isEmpty()) {
      bannerLayout.setVisibility(View.GONE);
      return;
    }
    for (MainBannerDto banner : banners) {
      ImageView bannerView = new ImageView(this);
      bannerView.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      bannerView.setAdjustViewBounds(true);
      bannerView.setContentDescription(banner.title);
      bannerView.setOnClickListener(new MainBannerClickListener(this, banner));
      Glide.with(this).load(banner.imageUrl).into(bannerView);
      bannerLayout.addView(bannerView);
    }
    bannerLayout.setVisibility(View.VISIBLE);
  }

  // ===========================================================================================
  // MyListFragment.LoadStateListener: no pull-to-refresh while a card is dragged

  @Override public void onLoadStart() {
    swipeRefreshLayout.setEnabled(false);
  }

  @Override public void onLoadEnd() {
    swipeRefreshLayout.setEnabled(appBarExpanded);
  }
}
