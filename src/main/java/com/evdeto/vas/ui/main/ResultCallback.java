/*
 * Holds one CommonResultDto and, once handed a PopupView, passes the result and that view to
 * PopupPresenter.forwardApplyBanners.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ResultCallback implements ValueConsumer {
   public final CommonResultDto result;

   public ResultCallback(CommonResultDto result) {
      this.result = result;
   }

   @Override
   public final void accept(Object view) {
      PopupPresenter.forwardApplyBanners(this.result, (PopupView) view);
   }
}
