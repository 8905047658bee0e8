/*
 * Adapts an RxJava Consumer to a list row: it keeps the holder, position and TarsInfoDto given at
 * creation, and each accept passes them with the emitted object to TarsViewHolder.callSelectItem.
 */
package app.service.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;

// 항목 이벤트를 위치와 항목 정보와 함께 뷰홀더로 전달
public final class TarsInfoAction implements io.reactivex.functions.Consumer {
    public final TarsAdapter.TarsViewHolder owner;
    public final int index;
    public final TarsInfoDto info;

    public TarsInfoAction(TarsAdapter.TarsViewHolder owner, int index, TarsInfoDto info) {
        this.owner = owner;
        this.index = index;
        this.info = info;
    }

    @Override
    public final void accept(Object object) {
        TarsAdapter.TarsViewHolder.callSelectItem(owner, index, info, object);
    }
}
