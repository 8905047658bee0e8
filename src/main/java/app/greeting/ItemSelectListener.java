/*
 * Adapter item-click listener that passes the chosen StringPair to the select fragment's static
 * loadFolderItem, using the fragment given at construction.
 */
package app.greeting;

public final class ItemSelectListener implements MusicPathAdapter.OnItemClickListener {
    public final TarsMusicFileSelectFragment owner;

    public ItemSelectListener(TarsMusicFileSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(StringPair str) {
        TarsMusicFileSelectFragment.loadFolderItem(this.owner, str);
    }
}
