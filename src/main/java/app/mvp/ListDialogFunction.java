/*
 * Captures a title, an int, a listener and a raw List so DialogActions.showLinkifiedMessageAction
 * can run later on the DialogView passed to map. The list is passed on unchecked, in the position
 * where DialogView.showLinkifiedMessage takes its Pattern/TransformFilter pairs.
 */
package app.mvp;

import android.content.DialogInterface;

import java.util.List;

import app.callback2.ValueMapper;

public final class ListDialogFunction implements ValueMapper {
    public final CharSequence title;
    public final int resId;
    public final DialogInterface.OnClickListener listener;
    public final List items;

    public ListDialogFunction(CharSequence title, int resId, DialogInterface.OnClickListener listener, List items) {
        this.title = title;
        this.resId = resId;
        this.listener = listener;
        this.items = items;
    }

    @Override public final Object map(Object obj) {
        return DialogActions.showLinkifiedMessageAction(title, resId, listener, items, (DialogView) obj);
    }
}
