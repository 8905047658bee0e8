package app.velteto;

import app.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter and leaves the view type as Object.
 */
public class EmptyObserverBase extends BasePresenter<Object> {
}
