package app.service;

/** A card that the My-services list orders by its saved position. */
public interface SortableItem {
    int getSortOrder();
}
