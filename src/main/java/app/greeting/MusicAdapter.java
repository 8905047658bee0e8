/*
 * RecyclerView adapter that lists MusicItem rows for files and folders, and shows one placeholder
 * row when it is given an empty list. Each bound file or folder row gets a whole-row click
 * listener (MusicItemClickListener) and a throttled play-icon subscription (ItemSelectConsumer).
 * These come back in through the static handleClick and handleConsume, which report the row's item
 * to ItemCallback.onItemSelected or onItemPlayed. setCallback has to be called before the first
 * click, because the dispatch methods call the listener without a null check.
 */
package app.greeting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickSubscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 리스너 인터페이스
     */
    public interface ItemCallback {
        void onItemSelected(MusicItem vo);

        void onItemPlayed(MusicItem vo);
    }

    /**
     * 데이터
     */
    private final List<MusicItem> items = new ArrayList<>();

    /**
     * Play icon click subscriptions made in onBindViewHolder; each one is registered together with
     * the icon view it listens to.
     */
    private final ClickSubscriptions playClicks = new ClickSubscriptions();

    /**
     * 이벤트 콜백
     */
    private ItemCallback listener;

    /**
     * 목록 갱신
     */
    void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * 데이터 저장
     *
     * @param voList 항목 데이터
     */
    public void setItems(List<MusicItem> voList) {
        // The adapter's list is replaced wholesale, so earlier items never linger after a refresh.
        items.clear();

        // An empty input gets one placeholder MusicItem (its empty flag set), so the list always
        // shows at least one row; the caller's own list is changed as well.
        if (voList.size() == 0) voList.add(new MusicItem());
        items.addAll(voList);
        this.notifyDataSetChanged();
    }

    /**
     * 이벤트 콜백 설정
     *
     * @param listener 콜백 객체
     */
    void setCallback(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MusicItem vo = items.get(position);
        // Type 1 marks the placeholder row and type 0 a file or folder row; onCreateViewHolder
        // picks the holder class from this value.
        return vo.empty ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EmptyViewHolder(parent);
        } else {
            return new MusicViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MusicItem vo = items.get(position);
        // The placeholder row has nothing to bind and gets no click listeners, so it can never
        // reach the callback.
        if (vo.empty) {
            return;
        }

        MusicViewHolder viewHolder = (MusicViewHolder) holder;

        viewHolder.itemView.setOnClickListener(new MusicItemClickListener(this, vo));

        // throttleFirst keeps only the first play click in each 500 ms window, e.g. taps at 0 ms
        // and 300 ms play once, while a tap at 600 ms plays again.
        playClicks.subscribe(viewHolder.playIcon, com.jakewharton.rxbinding2.view.RxView.clicks(viewHolder.playIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS), new ItemSelectConsumer(this, vo));

        // 파일명
        viewHolder.fileName.setText(vo.name);

        // 디렉토리 아이콘 설정
        boolean isDir = vo.directory;

        // Folders show only the folder icon; files show their formatted duration and the play
        // button instead.
        if (isDir) {
            viewHolder.folderIcon.setVisibility(View.VISIBLE);
            viewHolder.duration.setVisibility(View.GONE);            // 길이 표시
            viewHolder.playIcon.setVisibility(View.GONE);            // 듣기 버튼
        } else {    // 파일인 경우
            viewHolder.folderIcon.setVisibility(View.GONE);  // 폴더 아이콘

            viewHolder.duration.setVisibility(View.VISIBLE);            // 길이 표시
            viewHolder.duration.setText(vo.duration);
            viewHolder.playIcon.setVisibility(View.VISIBLE);            // 듣기 버튼
        }
    }

    /**
     * Called from MusicItemClickListener via handleClick; the row click selects the item.
     */
    private void dispatchClick(MusicItem vo, View view) {
        // 선택 항목 전달
        listener.onItemSelected(vo);
    }

    private void dispatchConsume(MusicItem vo, Object eventView) throws Exception {
        listener.onItemPlayed(vo);
    }

    /**
     * Rethrows any Throwable unchecked through a generic cast, so handleConsume can call a method
     * declaring Exception without a throws clause of its own; the original exception reaches the
     * caller unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void handleClick(MusicAdapter adapter, MusicItem vo, View view) {
        adapter.dispatchClick(vo, view);
    }

    public static void handleConsume(MusicAdapter adapter, MusicItem vo, Object eventView) {
        try {
            adapter.dispatchConsume(vo, eventView);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

}
