package app.ralvarel.listeners;

import ars.ArsMenu;
import com.evdeto.vas.ui.service.ralvarel.DialPlayerFragment;

import java.util.Comparator;

/**
 * 目标页面：DialPlayerFragment-排序-比较方法。<br>
 * 目标操作：比较A、B两个ArsMenu。<br>
 */
public final class RalvaRelTimelineComparator implements Comparator<ArsMenu> {

  public final DialPlayerFragment owner;

  public RalvaRelTimelineComparator(DialPlayerFragment owner) {
    this.owner = owner;
  }

  /**
   * Ordering comes entirely from compareDialOrder. Sorts using this comparator need that method to be
   * consistent and transitive.
   */
  @Override public final int compare(ArsMenu o1, ArsMenu o2) {
    return owner.compareDialOrder(o1, o2);
  }

}
