/*
 * Shared raw Comparator for PopupDto values; the ordering comes entirely from
 * PopupPresenter.comparePopups, and arguments of any other type throw ClassCastException.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.PopupDto;

import java.util.Comparator;

public final class PopupOrderComparator implements Comparator {
   public static final PopupOrderComparator instance = new PopupOrderComparator();

   private PopupOrderComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      return PopupPresenter.comparePopups((PopupDto) a, (PopupDto) b);
   }
}
