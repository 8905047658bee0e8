package loopingpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 루핑 페이저 아답터
 * <pre>
 * With more than one real item the pager holds two extra pages: item 0 repeats real item 0 and
 * item count + 1 repeats real item 1, so LoopingView can jump to item count or 1 once scrolling
 * settles. Item p shows real item p % count.
 * </pre>
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

	private final List<T> items;

	public LoopingPagerAdapter(List<T> items) {
		this.items = items;
	}

	/**
	 * 페이지 뷰 생성
	 * @param container 페이저 뷰
	 * @param item 실제 아이템
	 * @return 페이지 뷰
	 */
	public abstract View createItemView(ViewGroup container, T item);

	/**
	 * 실제 아이템 개수
	 * @return 아이템 개수
	 */
	public int getRealCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getCount() {
		int count = getRealCount();
		return count > 1 ? count + 2 : count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = createItemView(container, items.get(position % getRealCount()));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
