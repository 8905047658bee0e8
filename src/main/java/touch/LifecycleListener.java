package touch;

/**
 * Implemented by list view holders that want to know when a drag or swipe of them starts and
 * ends (see SwipeDragCallback).
 */
public interface LifecycleListener {

    void onItemSelected();

    void onItemClear();
}
