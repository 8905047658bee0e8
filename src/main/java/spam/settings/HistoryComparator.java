/*
 * Singleton comparator that casts both arguments to GetSpamHistoryDto.History and leaves the
 * ordering to SpamArsViewModel.compareHistories; any other argument type throws
 * ClassCastException.
 */
package spam.settings;

import com.evdeto.vas.model.remote.dto.GetSpamHistoryDto;

import java.util.Comparator;

public final class HistoryComparator implements Comparator
{
    /**
     * The one shared instance; the private constructor prevents others.
     */
    public static final HistoryComparator INSTANCE;

    static {
        INSTANCE = new HistoryComparator();
    }

    private HistoryComparator() {
        super();
    }

    @Override
    public final int compare(Object history, Object history2) {
        return SpamArsViewModel.compareHistories((GetSpamHistoryDto.History)history,
                (GetSpamHistoryDto.History)history2);
    }                                  
}
