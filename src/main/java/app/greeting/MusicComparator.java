/*
 * Stateless singleton Comparator that casts both arguments to MusicItem and leaves the ordering to
 * TarsMusicFileSelectFragment.compareFileItemsStatic.
 */
package app.greeting;

import java.util.Comparator;

public final class MusicComparator implements Comparator {
    public static final MusicComparator instance = new MusicComparator();

    private MusicComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return TarsMusicFileSelectFragment.compareFileItemsStatic((MusicItem) first, (MusicItem) second);
    }
}
