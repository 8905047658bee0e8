/*
 * Stateless singleton RxJava predicate that casts each value to Integer. Its boolean comes
 * straight from the static NoticePresenter.checkIndexInRange.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.NoticePresenter;

public final class MenuIntegerPredicate implements io.reactivex.functions.Predicate {
        public static final MenuIntegerPredicate INSTANCE = new MenuIntegerPredicate();

    private MenuIntegerPredicate() {
    }

        @Override
            public final boolean test(Object obj) {
            return NoticePresenter.checkIndexInRange((Integer) obj);
            }
}
