/*
 * Custom AppBarLayout behavior that ends a non-touch scroll, such as a fling, once the app bar
 * cannot move any further. Both nested-scroll callbacks first let the base behavior apply the
 * scroll, then pass the vertical delta to updateOverscrollState, which checks the bar's current
 * offset. For a non-touch scroll pushing up against a fully expanded bar, or down against a fully
 * collapsed one, it stops the target view's nested scroll.
 */
package com.evdeto.vas.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    // 기본 생성자
    public FixAppBarLayoutBehavior() {}

    // attr xml로 오버라이트 할 수 있도록 함
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 비터치 스크롤에서 앱바가 완전히 펼쳐졌거나 접힌 상태면 대상 뷰를 갱신
    private void updateOverscrollState(int dy, AppBarLayout appBarLayout, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The offset is 0 when fully expanded and minus getTotalScrollRange() when fully
            // collapsed; with a range of 200, dy 30 at offset -200 stops the scroll, while at
            // offset -150 it continues.
            int offset = getTopAndBottomOffset();

            // 위로 스크롤하며 완전히 펼쳐졌거나, 아래로 스크롤하며 완전히 접힌 경우
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -appBarLayout.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {
        // The base behavior runs first so the offset read afterwards already includes this step's
        // movement.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        updateOverscrollState(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               AppBarLayout child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed,
                               int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the unconsumed part is checked, that is, scroll the target view could not use
        // itself.
        updateOverscrollState(dyUnconsumed, child, target, type);
    }
}
