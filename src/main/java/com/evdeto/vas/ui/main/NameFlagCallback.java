/*
 * Captures a name and a boolean flag, then passes name, flag and the ServiceResultView, in that
 * order, to ServicePresenter.onNameFlag.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NameFlagCallback implements ValueConsumer {
   public final boolean flag;
   public final String name;

   public NameFlagCallback(String name, boolean flag) {
      this.name = name;
      this.flag = flag;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onNameFlag(this.name, this.flag, (ServiceResultView) view);
   }
}
