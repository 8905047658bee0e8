/*
 * Customizes ItemTouchHelper for a RecyclerView. In a grid, items drag in four directions; in a
 * list, they drag up and down and swipe start or end. Moves, swipes and clears go to an
 * ItemMoveListener. During a drag or move the row gets swipeBackground at 0.85 alpha; its own
 * background is captured in getMovementFlags and put back in clearView. Long-press drag and view
 * swipe are both off, so a gesture starts only when startDrag or startSwipe is called on the
 * helper. Holders implementing LifecycleListener are told when they are selected and cleared, and
 * only they accept drops.
 */
package touch;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move, swipe and clear from this callback.
     */
    private final ItemMoveListener listener;
    /**
     * Shown on the row while it is dragged or moved.
     */
    private final Drawable swipeBackground;

    /**
     * Background captured in getMovementFlags and restored in clearView. Null means nothing has been captured yet.
     */
    private Drawable background = null;

    public SwipeDragCallback(ItemMoveListener listener, Drawable swipeBackground) {
        this.listener = listener;
        this.swipeBackground = swipeBackground;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2: drag state
        if (actionState == 2) {
            // onMove applies the same look again on each move.
            viewHolder.itemView.setAlpha(0.85f);
            viewHolder.itemView.setBackground(swipeBackground);
        }

        // 0: idle state
        if (actionState != 0 && viewHolder instanceof LifecycleListener) {
            ((LifecycleListener) viewHolder).onItemSelected();
        }

        // Called last so the custom look is already set when the default handling runs.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The adapter position is passed on as is, including NO_POSITION when the holder is no
        // longer bound.
        listener.onSwiped(holder.getAdapterPosition());
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A target that doesn't implement LifecycleListener always refuses a drop; others use the
        // default check.
        if (target instanceof LifecycleListener) {
            return super.canDropOver(recyclerView, source, target);
        }

        return false;
    }

    /**
     * Restores full alpha and the captured background, then clears the capture so the next getMovementFlags call
     * takes a fresh one.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // One field serves all holders, so this restores the background captured from whichever
        // holder getMovementFlags saw first.
        super.clearView(recyclerView, holder);
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setBackground(background);
        background = null;

        // onClear is sent to the listener only for LifecycleListener holders.
        if (holder instanceof LifecycleListener) {
            ((LifecycleListener) holder).onItemClear();
            listener.onClear();
        }
    }

    /**
     * The background is captured only once, before onSelectedChanged or onMove replace it with swipeBackground.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (background == null) {
            background = holder.itemView.getBackground();
        }

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 15 is UP|DOWN|LEFT|RIGHT for drag, with no swipe directions.
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }

        // 3 is UP|DOWN for drag, and 48 is START|END for swipe.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 48);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 1: swipe state
        if (actionState == 1) {
            // Alpha fades with horizontal distance: width 400 and dX -100 give 1 - 100/400 = 0.75,
            // reaching 0 at a full width.
            float alpha = 1 - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            // The translation is set directly, so the default swipe drawing in super is skipped.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reapplies the drag look on every move.
        viewHolder.itemView.setAlpha(0.85f);
        viewHolder.itemView.setBackground(swipeBackground);
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // The listener's boolean result is not used, and true tells ItemTouchHelper that each move
        // was accepted.
        return true;
    }
}
