/*
 * Adapter that lists lettering config members, binding MAIN items through PersonalMainHolder and
 * SUB items through BlockListHolder. The constructor subscribes statusObserver to statusLiveData,
 * and onBindViewHolder reads each item's entry from statusMap using the formatted phone number as
 * key.
 */
package app.lettering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.view.BaseCallLogAdapter;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.BlockListHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import app.calllog.BaseContactViewHolder;
import app.util.Logger;
import app.util.PhoneNumbers;

public class PersonalListAdapter extends BaseCallLogAdapter<LetteringMemberItem, BlockListHolder> {

    public PersonalListAdapter(Context context, ActionListener actionListener) {
        super(context);
        this.actionListener = actionListener;

        // Observes with the context as lifecycle owner, so the context must be a LifecycleOwner or
        // this cast throws ClassCastException; LiveData ends the subscription when that owner is
        // destroyed.
        statusLiveData.observe((LifecycleOwner) this.context, statusObserver);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Base binding runs first; the lines below then return early for a null item, for SUB
        // items, or when the member has no number.
        super.onBindViewHolder(holder, position);

        ListItem item = items.get(position);
        if(item == null) {
            Logger.logError("T-VAS", "기본 아이템 없음");
            return;
        }

        if(item.itemType == ListItem.ItemType.SUB) {
            // 버튼 감추기
            ((BlockListHolder) holder).settingButton.setVisibility(View.GONE);
            return;
        }

        // MAIN items must be LetteringMemberItem shown in a PersonalMainHolder, as
        // onCreateViewHolder creates for MAIN, or these casts throw.
        PersonalMainHolder personalMainHolder = (PersonalMainHolder) holder;
        LetteringMemberItem currentItem = (LetteringMemberItem) item;
        LetteringConfigDto.Member member = currentItem.member;
        if(null != member) {
            if(null == member.memberMdn) {
                return;
            }

            personalMainHolder.nameText.setText(member.memberName);
            personalMainHolder.messageView.setText(currentItem.member.contentName);
            // The formatted number is both displayed and used as the statusMap key.
            String formatNumber = PhoneNumbers.formatPhoneNumber(context, currentItem.member.memberMdn);
            personalMainHolder.numberText.setText(formatNumber);
            personalMainHolder.bindContact(context, statusMap.get(formatNumber));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ListItem.ItemType.MAIN.ordinal()) {
            return new PersonalMainHolder(parent);
        } else if (viewType == ListItem.ItemType.SUB.ordinal()) {
            return new BlockListHolder(parent);
        }

        // View types other than MAIN and SUB yield null.
        return null;
    }

    public static class PersonalMainHolder extends BaseContactViewHolder {

        public final TextView messageView;

        public PersonalMainHolder(ViewGroup parent) {
            super(parent, R.layout.item_lettering_personal_list);
            // Fills fields declared on BaseContactViewHolder from the personal list layout;
            // messageView is the only field this holder adds.
            numberText = (TextView) itemView.findViewById(R.id.log_number);
            nameText = (TextView) itemView.findViewById(R.id.log_name);
            messageView = (TextView) itemView.findViewById(R.id.lettering_message);
            photoView = (ImageView) itemView.findViewById(R.id.contact_image);
        }
    }
}
