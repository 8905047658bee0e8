/*
 * Comparator for Integer values whose single shared instance delegates every comparison to
 * DialPlayerFragment.compareSlots; ordering, null handling and consistency of any sort using it
 * depend entirely on that method.
 */
package app.ralvarel.listeners;

import com.evdeto.vas.ui.service.ralvarel.DialPlayerFragment;

import java.util.Comparator;

/**
 * 目标页面：DialPlayerFragment-排序-比较方法。<br>
 * 目标操作：比较A、B两个Integer。<br>
 */
public final class RalvaRelIntegerComparator implements Comparator<Integer> {

  public static final RalvaRelIntegerComparator instance = new RalvaRelIntegerComparator();

  @Override public final int compare(Integer o1, Integer o2) {
    return DialPlayerFragment.compareSlots(o1, o2);
  }

  private RalvaRelIntegerComparator() {
    // 这个实例只通过instance这个字段引用，没必要让外部创建。
  }

}
