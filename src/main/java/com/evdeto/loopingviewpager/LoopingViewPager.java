/*
 * Advances pages on a timer and slows the animation of each automatic step. replaceScroller swaps
 * ViewPager's internal scroller for SpeedScroller through reflection, and SpeedScroller multiplies
 * every scroll duration by a shared factor. AutoScrollHandler raises that factor to 6.3 around
 * nextPage, lowers it back to 1.0, then posts its next tick. The flags autoScrollEnabled,
 * autoScrollRunning and resumeAllowed are shared by pause/resume, touch dispatch and the handler.
 * Touch-down cancels the pending tick, and lifting the finger restarts it unless the pager was
 * paused. The accessibility delegate reports positions modulo the real item count of a
 * LoopingPagerAdapter.
 */
package com.evdeto.loopingviewpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import loopingpager.LoopingPagerAdapter;

/**
 * 루핑/롤링이 가능한 viewPager
 */
public class LoopingViewPager extends ViewPager {

	private AutoScrollHandler autoScrollHandler;

	/**
	 * Assigned only by replaceScroller; its factor is shared by automatic and user scrolls.
	 */
	private SpeedScroller scroller = null;
	/**
	 * Cleared by cancelAutoScroll; a touch-down only counts as interrupting auto-scroll while this
	 * is true.
	 */
	private boolean autoScrollEnabled = true;
	/**
	 * False after pauseAutoScroll, so lifting a finger does not restart a paused pager.
	 */
	private boolean resumeAllowed = true;
	/**
	 * Returned by isAutoScrolling and read by setAutoScroll to keep a running scroll going.
	 */
	private boolean autoScrollRunning = true;
	/**
	 * True from a down that cancelled auto-scroll until the matching up or cancel.
	 */
	private boolean touchInProgress = false;

	public LoopingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		replaceScroller();
		autoScrollHandler = new AutoScrollHandler(this);
		ViewCompat.setAccessibilityDelegate(this, new AccessibilityHelper());
	}

	/**
	 * Removing first keeps at most one tick queued.
	 */
	private void scheduleAutoScroll(long duration) {
		autoScrollHandler.removeMessages(AutoScrollHandler.MSG_AUTO_SCROLL);
		autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_AUTO_SCROLL, duration);
	}

	/**
	 * <pre>
	 * ViewPager 내부 scroller를 리플렉션으로 교체함.
	 * 리플렉션으로 필드를 참조하고 scroller 값 변경후 다시 set 시킴
	 * </pre>
	 */
	private void replaceScroller() {
		// Fields are looked up on ViewPager.class because getDeclaredField does not see superclass
		// fields; any failure leaves the default scroller in place.
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);

			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);

			// Reuses ViewPager's static interpolator so only the duration changes.
			scroller = new SpeedScroller(
					getContext(),
					(Interpolator) interpolatorField.get(null));
			// Set new scroller
			scroller.setDurationFactor(6.3); // 자동 스크롤 시에는 6.3배 느리게
			scrollerField.set(this, scroller);
		} catch (Exception e) {

		}
	}

	private class SpeedScroller extends Scroller {
		private double durationFactor = 1.0;

		public SpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public void setDurationFactor(double durationFactor) {
			this.durationFactor = durationFactor;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
								int duration) {
			// For example, a 200 ms scroll with factor 6.3 runs for 1260 ms.
			super.startScroll(startX, startY, dx, dy,
					(int) (duration * durationFactor));
		}
	}

	private void cancelAutoScroll() {
		autoScrollEnabled = false;
		scroller.setDurationFactor(1.0); // 사용자 스크롤 시에는 원래의 속도로
		autoScrollHandler.removeMessages(AutoScrollHandler.MSG_AUTO_SCROLL); // 스케줄된 자동 스크롤 취소
	}

	/**
	 * 자동 턴테이블 기능 on
	 *
	 * @param enabled            on, off
	 * @param isAccessibilityOpt TalkBack 사용 여부
	 */
	public void setAutoScroll(boolean enabled, boolean isAccessibilityOpt) {
		// With TalkBack on, a pager already stopped stays stopped. For example, enabled=true,
		// running=false, accessibility=true goes to pauseAutoScroll.
		if (enabled == true && (autoScrollRunning == true || isAccessibilityOpt == false)) {
			resumeAutoScroll();
		} else {
			pauseAutoScroll();
		}
	}

	/**
	 * 자동 턴테이블 정지 여부 반환
	 *
	 * @return true: 자동 턴테이블 on, false: 자동 턴테이블 정지
	 */
	boolean isAutoScrolling() {
		return autoScrollRunning;
	}

	/**
	 * 자동 턴테이블 중지
	 */
	public void pauseAutoScroll() {
		autoScrollRunning = false;
		resumeAllowed = false;
		cancelAutoScroll();
	}

	/**
	 * 자동 턴테이블 재시작
	 */
	public void resumeAutoScroll() {
		autoScrollEnabled = true;
		autoScrollRunning = true;
		resumeAllowed = true;
		autoScrollHandler.removeMessages(AutoScrollHandler.MSG_AUTO_SCROLL);
		// getDuration holds the last scroll length including any factor, and dividing by 6.3
		// scales it back. For example, 1260 / 6.3 + 4500 gives a 4700 ms delay.
		scheduleAutoScroll((long) (scroller.getDuration() / 6.3 * 1.0 + 4500.0));
	}

	/**
	 * 다음 페이지로 넘어감
	 */
	public void nextPage() {
		setCurrentItem(getCurrentItem() + 1, true);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// A down on a paused pager leaves touchInProgress false, so its up does not resume.
		if (action == MotionEvent.ACTION_DOWN && autoScrollEnabled == true) {
			touchInProgress = true;
			cancelAutoScroll();
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchInProgress) {
			touchInProgress = false;
			if (resumeAllowed) {
				resumeAutoScroll();
			}
		}
		// The event is always passed on so manual swipes still work.
		return super.dispatchTouchEvent(event);
	}


	/**
	 * 이전 페이지로 돌아감
	 */
	public void previousPage() {
		setCurrentItem(getCurrentItem() - 1, true);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		// Jumps to 0 without animation through the override below.
		setCurrentItem(0);
	}

	@Override
	public void setCurrentItem(int item) {
		// Single-argument calls, including the accessibility actions below, jump without
		// animation.
		setCurrentItem(item, false);
	}

	private static class AutoScrollHandler extends Handler {
		public static final int MSG_AUTO_SCROLL = 1000;
		/**
		 * Held weakly so queued messages do not keep the pager reachable.
		 */
		private final WeakReference<LoopingViewPager> pagerRef;

		public AutoScrollHandler(LoopingViewPager pager) {
			pagerRef = new WeakReference<LoopingViewPager>(pager);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_AUTO_SCROLL) {
				LoopingViewPager pager = pagerRef.get();
				if (pager != null) {
					// The factor is raised only around nextPage, whose smooth scroll starts at
					// once.
					pager.scroller.setDurationFactor(6.3);  // 자동 스크롤은 느리게
					pager.nextPage();
					pager.scroller.setDurationFactor(1.0);
					// getDuration still holds the slowed length, so the next tick waits, for
					// example, 1260 + 4500 = 5760 ms.
					pager.scheduleAutoScroll(pager.scroller.getDuration() + 4500);

				}
			}
		}
	}

	/**
	 * TalkBack모드 지원(접근성 이벤트 추가)
	 */
	class AccessibilityHelper extends AccessibilityDelegateCompat {

		@Override
		public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
			super.onInitializeAccessibilityEvent(host, event);
			// Reported as a plain ViewPager.
			event.setClassName(ViewPager.class.getName());
			final AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
			record.setScrollable(hasMultiplePages());

			if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && getAdapter() != null) {
				PagerAdapter adapter = getAdapter();
				if (adapter instanceof  LoopingPagerAdapter) {
					int count = ((LoopingPagerAdapter) adapter).getRealCount();
					// Maps the looping index to a real position; for example, with 3 real items,
					// item 4 reports 1.
					int pos = getCurrentItem() % count;
					record.setItemCount(count);
					record.setFromIndex(pos);
					record.setToIndex(pos);
				} else {
					record.setItemCount(getAdapter().getCount());
					record.setFromIndex(getCurrentItem());
					record.setToIndex(getCurrentItem());
				}
			}
		}

		@Override
		public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
			super.onInitializeAccessibilityNodeInfo(host, info);
			info.setClassName(ViewPager.class.getName());
			info.setScrollable(hasMultiplePages());
			// Scroll actions are offered only in directions the pager can move.
			if (canScrollHorizontally(1)) {
				info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
			}
			if (canScrollHorizontally(-1)) {
				info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
			}
		}
		//actions 처리
		@Override
		public boolean performAccessibilityAction(View host, int action, Bundle args) {
			if (super.performAccessibilityAction(host, action, args)) {
				return true;
			}
			switch (action) {
				case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
					if (canScrollHorizontally(1)) {
						setCurrentItem(getCurrentItem() + 1);
						return true;
					}
				} return false;
				case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
					if (canScrollHorizontally(-1)) {
						setCurrentItem(getCurrentItem() - 1);
						return true;
					}
				} return false;
			}
			return false;
		}

		private boolean hasMultiplePages() {
			// Uses getCount, not the real count.
			return getAdapter() != null && getAdapter().getCount() > 1;
		}
	}
}
