/*
 * Stateless singleton comparator for call-list content entries. All ordering comes from
 * CallLogPresenter.compareByDate, so changes to the sort order belong there.
 */
package jaltevan;

import com.evdeto.vas.model.remote.dto.GetCallListDto;

import java.util.Comparator;

public final class ContentComparator implements Comparator<GetCallListDto.Content> {

    public static final ContentComparator INSTANCE = new ContentComparator();

    private ContentComparator() {
    }

    @Override
    public final int compare(GetCallListDto.Content first, GetCallListDto.Content second) {
        return CallLogPresenter.compareByDate(first, second);
    }
}
