package com.evdeto.loopingviewpager;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import com.galtanor.vas.R;

import loopingpager.LoopingPagerAdapter;

/**
 * 루핑 페이저 뷰
 */

public class LoopingView extends LinearLayout {

	private LoopingViewPager viewPager;           // 페이저 뷰
	private Indicator indicator;                  // 페이저 인디케이터 뷰

	private View emptyView;                        // 빈화면 뷰

	private ViewGroup indicatorContainer;         // 인디케이터&롤링버튼 뷰
	private ImageView stopButton;                     // 롤링 멈추기 버튼
	private ImageView startButton;                    // 롤링 재생 버튼

	private LoopingPagerAdapter adapter;          // 페이저뷰 아답터

	private int currentPosition = 0;              // 페이저뷰 현재 위치

	public LoopingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoopingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Used unless the LoopingView_layout attribute names another layout.
		int layoutId = R.layout.looping_view;

		TypedArray styledAttrs =
				context.obtainStyledAttributes(attrs, R.styleable.LoopingView);

		int count = styledAttrs.getIndexCount();
		for (int i = 0; i < count; ++i) {
			int attr = styledAttrs.getIndex(i);

			if (attr == R.styleable.LoopingView_layout) {
				layoutId = styledAttrs.getResourceId(attr, 0);
			}
		}

		styledAttrs.recycle();

		addView(inflate(getContext(), layoutId, null));

		// The inflated layout must contain every id looked up here, or construction fails with a
		// NullPointerException.
		viewPager = requireView(findViewById(R.id.view_pager));
		viewPager.addOnPageChangeListener(pageChangeListener);
		indicator = requireView(findViewById(R.id.indicator));
		emptyView = requireView(findViewById(R.id.empty_view));
		indicatorContainer = requireView(findViewById(R.id.indicator_container));

		ImageView previousButton = requireView(findViewById(R.id.previous_button));
		stopButton = requireView(findViewById(R.id.stop_button));
		startButton = requireView(findViewById(R.id.start_button));
		ImageView nextButton = requireView(findViewById(R.id.next_button));
		previousButton.setOnClickListener(controlClickListener);
		stopButton.setOnClickListener(controlClickListener);
		startButton.setOnClickListener(controlClickListener);
		nextButton.setOnClickListener(controlClickListener);
	}

	/**
	 * 빈뷰 숨기고 PagerView, Indincator 보이기
	 */
	private void showPagerView(){
		emptyView.setVisibility(GONE);
		viewPager.setVisibility(VISIBLE);
		indicator.setVisibility(VISIBLE);
	}

	/**
	 * TalkBack 활성 여부 확인
	 * @return 접근성 기능 사용여부
	 */
	private boolean isTalkBackEnabled() {
		// Reports true only when a spoken-feedback service has one of the two settings activity
		// names below; any exception while checking yields false.
		boolean enabled = false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return enabled;
		}
		try {
			AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
			List<AccessibilityServiceInfo> accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);

			for (AccessibilityServiceInfo el : accessibilityServices) {
				String clsName = el.getSettingsActivityName();
				if (!TextUtils.isEmpty(clsName) && clsName.equals("com.android.talkback.TalkBackPreferencesActivity")){
					enabled = true;
				}
				if (!TextUtils.isEmpty(clsName) && clsName.equals("com.samsung.android.app.talkback.TalkBackPreferencesActivity")){
					enabled = true;
				}
			}
		} catch (Exception ignored) {
		}

		return enabled;
	}

	/**
	 * 페이지 다음으로
	 */
	private void goToNext() {
		viewPager.nextPage();
	}

	/**
	 * 페이지 스크롤 멈추기
	 */
	private void stopAutoScroll() {
		viewPager.pauseAutoScroll();
		stopButton.setVisibility(GONE);
		startButton.setVisibility(VISIBLE);
	}

	/**
	 * 페이지 스크롤 실행
	 */
	private void startAutoScroll() {
		viewPager.resumeAutoScroll();
		stopButton.setVisibility(VISIBLE);
		startButton.setVisibility(GONE);
	}

	/**
	 * 페이지 이전으로
	 */
	private void goToPrevious() {
		viewPager.previousPage();
	}

	/**
	 * null이면 NullPointerException을 던지고, 아니면 그대로 반환
	 * @param view View
	 * @param <T> Type
	 * @return View
	 */
	public static <T> T requireView(final T view) {
		if (view == null) {
			throw new NullPointerException();
		}
		return view;
	}

	/**
	 * LoopingViewPager 버튼 visibility 조정
	 * @param visible 버튼뷰 visibility
	 */
	private void updateControls(boolean visible) {
		// The container, including the previous and next buttons, is shown only when visible is
		// true; callers pass the TalkBack state, so controls appear only with TalkBack on.
		indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
		if (!visible)
			return;
		// Stop and start are mutually exclusive and follow the pager's running flag.
		if (viewPager.isAutoScrolling()) {
			stopButton.setVisibility(VISIBLE);
			startButton.setVisibility(GONE);
		} else {
			stopButton.setVisibility(GONE);
			startButton.setVisibility(VISIBLE);
		}
	}

	/**
	 * LoopingViewPager 빈화면 Visibility 설정
	 */
	private void showEmptyState() {
		emptyView.setVisibility(VISIBLE);
		viewPager.setVisibility(GONE);
		indicator.setVisibility(GONE);
	}

	/**
	 * 자동 스크롤 활성/비활성화
	 *
	 * @param enabled true: 활성, false: 비활성
	 */
	public void setAutoScrollEnabled(boolean enabled) {
		viewPager.setAutoScroll(enabled, isTalkBackEnabled());
	}

	/**
	 * 뷰페이저 버튼 visibitlity 업데이트
	 */
	public void updateVisibility() {
		if (adapter == null) {
			return;
		}
		// A single real page never shows controls, whatever the TalkBack state.
		if (adapter.getRealCount() > 1) {
			updateControls(isTalkBackEnabled());
		} else {
			updateControls(false);
			return;
		}
	}

	/**
	 * LoopingViewPager Adapter 세팅(인디케이터 점 클릭 없음)
	 *
	 * @param adapter LoopingViewPager Adapter
	 * @param unselectedResId not selected indicator resource id
	 * @param selectedResId selected indicator resource id
	 */
	public void bindAdapter(LoopingPagerAdapter adapter, int unselectedResId, int selectedResId) {
		this.adapter = adapter;
		// The pager's setAdapter jumps to item 0. setupDots also selects dot 0 before the saved
		// currentPosition is restored below without animation.
		viewPager.setAdapter(this.adapter);
		indicator.setupDots(this.adapter.getRealCount(), unselectedResId, selectedResId);
		viewPager.setCurrentItem(currentPosition, false);
		updateState();
	}

	/**
	 * LoopingViewPager 세팅
	 *
	 * @param adapter LoopingViewPager Adapter
	 */
	public void setAdapter(LoopingPagerAdapter adapter) {
		bindAdapter(adapter, R.drawable.indicator_dot_unselected, R.drawable.indicator_dot_selected);
	}

	/**
	 * LoopingViewPager Adapter 세팅(dots 클릭 가능)
	 *
	 * @param adapter LoopingViewPager Adapter
	 * @param unselectedResId not selected indicator resource id
	 * @param selectedResId selected indicator resource id
	 */
	public void bindAdapterWithDots(LoopingPagerAdapter adapter, final int unselectedResId, final int selectedResId) {
		this.adapter = adapter;
		viewPager.setAdapter(this.adapter);
		indicator.setupDots(this.adapter.getRealCount(), unselectedResId, selectedResId);

		// 아답터 카운트가 1 유일하면 클릭 이벤트 설정안함
		try {
			// With one page the dots get no click listeners.
			if(adapter.getRealCount() > 1) {
				int posIndex = 0;
				ImageView[] tmpDots = indicator.getImageDotView();
				for (ImageView _dot : tmpDots) {
					// Each dot's plain tag holds its index 0..n-1, which dotClickListener passes
					// straight to setCurrentItem. This tag is separate from the id-keyed selection
					// tag set by Indicator.
					_dot.setTag(new Integer(posIndex));
					_dot.setOnClickListener(dotClickListener);
					posIndex++;
				}
			}
	    } catch(Exception e) {

	    }

		viewPager.setCurrentItem(currentPosition, false);
		updateState();
	}

	/**
	 * LoopingViewPager 세팅 및 갱신
	 */
	public void updateState() {
		// Empty or missing adapter: show the empty view, stop scrolling and hide the controls.
		if (adapter == null || adapter.getRealCount() == 0) { // Either no adapter or no item in the pager
			showEmptyState();
			stopAutoScroll();
			updateControls(false);
		} else {
			setVisibility(VISIBLE);
			showPagerView();
			if (adapter.getRealCount() > 1) {
				// Auto-scroll restarts unless TalkBack is on and the pager's running flag is
				// false.
				viewPager.setAutoScroll(true, isTalkBackEnabled());
				indicator.setVisibility(VISIBLE);
				updateControls(isTalkBackEnabled());
			} else {
				// One page: scrolling is paused and the indicator hidden.
				viewPager.pauseAutoScroll();
				indicator.setVisibility(GONE);
				updateControls(false);
				return;
			}
		}
	}

	/**
	 * LoopingViewPager 페이지 이동 및 인디케이터 뷰 업데이트
	 */
	private final ViewPager.OnPageChangeListener pageChangeListener =
			new ViewPager.OnPageChangeListener() {

				public void onPageScrollStateChanged(int state) {
					if (state == ViewPager.SCROLL_STATE_IDLE) {
						int curItem = viewPager.getCurrentItem();
						int count = adapter.getRealCount();

						// Once scrolling settles, item 0 jumps to count and any item past count
						// jumps to 1, both without animation. With count 3, idle at 0 goes to 3
						// and at 4 goes to 1.
						if (curItem == 0) {
							viewPager.setCurrentItem(count, false);
						} else if (curItem > count) {
							viewPager.setCurrentItem(1, false);
						}
					}
				}

				public void onPageScrolled(int position, float positionOffset,
										   int positionOffsetPixels) {
				}

				public void onPageSelected(int position) {
					currentPosition = position;
					// Maps the pager item to a dot index. With count 3, item 3 gives dot 0 and
					// item 1 gives dot 1. The real count must be non-zero here.
					indicator.selectDot(currentPosition % adapter.getRealCount());
				}

			};

	/**
	 * 롤링 버튼 클릭 이벤트 리스너
	 */
	private final View.OnClickListener controlClickListener =
			new OnClickListener() {

				@Override
				public void onClick(View v) {

					int clickViewId = v.getId();

					if (clickViewId == R.id.previous_button) {
						goToPrevious();
					} else if (clickViewId == R.id.stop_button) {
						stopAutoScroll();
					} else if (clickViewId == R.id.start_button) {
						startAutoScroll();
					} else if (clickViewId == R.id.next_button) {
						goToNext();
					}
				}
			};

	/**
	 * 인디케이터 버튼 클릭 이벤트 리스너
	 */
	private final View.OnClickListener dotClickListener =
			new OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Only dots tagged by bindAdapterWithDots have an index; a non-Integer tag
					// ends in the swallowed exception.
					if (_view.getTag() == null) {
						return;
					}
					try {
						int pos = ((Integer) _view.getTag()).intValue();
						viewPager.setCurrentItem(pos, false);
					} catch (Exception e) {

					}
				}
			};
}
