/*
 * Holds a presenter and a ColoringService until a view is supplied, then passes all three to
 * ServicePresenter.handleColoring; input that is not a ServiceResultView fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.ColoringService;

public final class ColoringAction implements ValueConsumer {
  public final ServicePresenter presenter;
  public final ColoringService coloring;

  public ColoringAction(ServicePresenter presenter, ColoringService coloring) {
    this.presenter = presenter;
    this.coloring = coloring;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.handleColoring(presenter, coloring, (ServiceResultView) input);
  }
}
