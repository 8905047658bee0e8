package app.velteto;

import app.mvp.BasePresenter;
import app.mvp.DialogView;

/**
 * Adds nothing to BasePresenter and uses the plain DialogView as view type.
 */
public class EmptyObserverBase extends BasePresenter<DialogView> {
}
