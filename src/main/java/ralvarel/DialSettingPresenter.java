package ralvarel;

import app.mvp.BasePresenter;
import app.mvp.DialogView;

/**
 * Presenter of the TARS Lite dial editor (DialSettingActivity). The editor works on its own data
 * and calls no server, so this only carries the base presenter's view handling.
 */
public class DialSettingPresenter extends BasePresenter<DialogView> {
}
