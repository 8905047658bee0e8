package app.globalmenu.callbacks;

import app.mvp.BasePresenter;
import app.mvp.DialogView;

/**
 * Adds nothing to BasePresenter; its view type is the plain DialogView.
 */
public class MenuEmptyHolder extends BasePresenter<DialogView> {}
