package touch;

/**
 * Receives move, swipe and clear events. SwipeDragCallback ignores what onMove returns.
 */
public interface ItemMoveListener {
    boolean onMove(int fromPosition, int toPosition);

    void onClear();

    /**
     *  스와이프 요청
     *  @param position index
     */
    void onSwiped(int position);
}
