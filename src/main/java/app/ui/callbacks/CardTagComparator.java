package app.ui.callbacks;

import java.util.Comparator;

/**
 * Stateless comparator that orders card tags by ServiceCardAdapter.compareTags.
 */
public enum CardTagComparator implements Comparator<ServiceCardAdapter.CardTag> {
    INSTANCE;

    @Override
    public final int compare(ServiceCardAdapter.CardTag a, ServiceCardAdapter.CardTag b) {
        return ServiceCardAdapter.compareTags(a, b);
    }
}
