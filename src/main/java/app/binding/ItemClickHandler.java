package app.binding;

import android.view.View;

/**
 * Click listener the bindings give to their views: it reports the click to the binding with the
 * id of the view it was set on.
 */
public final class ItemClickHandler implements View.OnClickListener {
    final ItemClickListener mListener;
    final int mSourceId;

    public ItemClickHandler(ItemClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ItemClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
