package app.globalmenu.callbacks;

import app.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter; its type parameter is fixed to Object.
 */
public class MenuEmptyHolder extends BasePresenter<Object> {}
