/*
 * Row model for the adapters. Each row carries only an ItemType, and getNumber returns null unless
 * a subclass overrides it.
 */
package com.evdeto.vas.ui.service.view;

public class ListItem<T extends ListItem> {

    public ItemType itemType;

    public ListItem(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getNumber() {
        return null;
    }

    public enum ItemType {
        HEADER(1),
        MAIN(2),
        SUB(3),
        TITLE(4);

        final int type;

        ItemType(int type) {
            this.type = type;
        }

        /**
         * Compares the type codes, which gives the same result as comparing the constants.
         */
        public boolean is(ItemType type) { return type.type == this.type; }

    }

    public T getThis() {
        return (T) this;
    }
}
