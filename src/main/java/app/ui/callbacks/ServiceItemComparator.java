package app.ui.callbacks;

import java.util.Comparator;

/**
 * A stateless shared comparator whose ordering comes entirely from CurationAdapter.compareTags
 * on the two tag items.
 */
public final class ServiceItemComparator implements Comparator<CurationAdapter.TagItem> {
    public static final ServiceItemComparator INSTANCE = new ServiceItemComparator();

    private ServiceItemComparator() {
    }

    @Override
    public final int compare(CurationAdapter.TagItem tagItem, CurationAdapter.TagItem tagItem2) {
        return CurationAdapter.compareTags(tagItem, tagItem2);
    }
}
