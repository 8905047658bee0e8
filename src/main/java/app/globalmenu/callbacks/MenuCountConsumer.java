/*
 * Stateless singleton RxJava consumer that passes each emitted value, cast to Integer, to the
 * static NoticePresenter.saveNoticeIndex. No presenter instance is involved.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.NoticePresenter;

public final class MenuCountConsumer implements io.reactivex.functions.Consumer {
        public static final MenuCountConsumer INSTANCE = new MenuCountConsumer();

    private MenuCountConsumer() {
    }

        @Override
            public final void accept(Object obj) {
            NoticePresenter.saveNoticeIndex((Integer) obj);
            }
}
