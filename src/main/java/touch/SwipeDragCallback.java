package touch;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch callback that dims items while they are dragged or swiped, and reports moves, swipes
 * and clears to the listener.
 */
public class SwipeDragCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener listener;
    private final Drawable swipeBackground;

    /**
     * Background captured in k and restored in c. Null means nothing has been captured yet.
     */
    private Drawable background = null;

    public SwipeDragCallback(ItemMoveListener listener, Drawable swipeBackground) {
        this.listener = listener;
        this.swipeBackground = swipeBackground;
    }

    /**
     * Every non-idle state notifies LifecycleListener holders, so they see drag and swipe starts.
     */
    @Override
    public void A(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2: drag state
        if (actionState == 2) {
            viewHolder.a_5.setAlpha(0.85f);
            viewHolder.a_5.setBackground(swipeBackground);
        }

        // 0: idle state
        if (actionState != 0 && viewHolder instanceof LifecycleListener) {
            ((LifecycleListener) viewHolder).onItemSelected();
        }

        super.A(viewHolder, actionState);
    }

    @Override
    public void B(RecyclerView.ViewHolder holder, int direction) {
        listener.onSwiped(holder.p());
    }

    @Override
    public boolean a(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (target instanceof LifecycleListener) {
            return super.a(recyclerView, source, target);
        }

        return false;
    }

    /**
     * Restores full alpha and the captured background, then clears the capture so the next k call
     * takes a fresh one.
     */
    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.c(recyclerView, holder);
        holder.a_5.setAlpha(1.0f);
        holder.a_5.setBackground(background);
        background = null;

        if (holder instanceof LifecycleListener) {
            ((LifecycleListener) holder).onItemClear();
            listener.onClear();
        }
    }

    /**
     * The background is captured only once, before A or y replace it with swipeBackground.
     */
    @Override
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.t(15, 0);
        }

        if (background == null) {
            background = holder.a_5.getBackground();
        }

        return ItemTouchHelper.Callback.t(3, 48);
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return false;
    }

    /**
     * The swipe fades with distance. With width 400, a dX of -100 gives alpha 0.75, and a dX of
     * ±400 gives 0.
     */
    @Override
    public void u(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 1: swipe state
        if (actionState == 1) {
            float alpha = 1 - (Math.abs(dX) / viewHolder.a_5.getWidth());
            viewHolder.a_5.setAlpha(alpha);
            viewHolder.a_5.setTranslationX(dX);
        } else {
            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Returns true whatever onMove returns.
     */
    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        viewHolder.a_5.setAlpha(0.85f);
        viewHolder.a_5.setBackground(swipeBackground);
        listener.onMove(viewHolder.p(), target.p());
        return true;
    }
}
