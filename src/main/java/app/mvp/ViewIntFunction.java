/*
 * Holds one string resource id and, on map, shows it through DialogActions.showMessageResAction on
 * the given DialogView.
 */
package app.mvp;

import app.callback2.ValueMapper;

public final class ViewIntFunction implements ValueMapper {
    public final int resId;

    public ViewIntFunction(int resId) {
        this.resId = resId;
    }

    @Override public final Object map(Object obj) {
        return DialogActions.showMessageResAction(resId, (DialogView) obj);
    }
}
