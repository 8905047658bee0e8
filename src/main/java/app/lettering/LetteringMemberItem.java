/*
 * Wraps one config member as a list item of type MAIN, which PersonalListAdapter binds through
 * PersonalMainHolder.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.view.ListItem;

public class LetteringMemberItem extends ListItem {

    public final LetteringConfigDto.Member member;

    public LetteringMemberItem(LetteringConfigDto.Member member) {
        super(ItemType.MAIN);
        this.member=member;
    }
}
