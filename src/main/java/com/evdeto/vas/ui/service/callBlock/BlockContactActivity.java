/*
 * Lets the user pick or type a number and, once it passes validateNumber, opens
 * BlockSettingActivity in add mode for it. onCreate reads the BlockType and an optional title from
 * the launching Intent. The BlockType then decides both the ChoiceCall flag sent on and whether
 * the own-number check runs. ContactResultObserver and SearchCallback reach the private
 * startBlockSetting and validateNumber through the static call helpers.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;

import java.util.regex.Pattern;

import callblock.ContactResultObserver;
import callblock.SearchCallback;
import app.calllog.BaseContactActivity;
import app.calllog.Contact;
import app.calllog.SearchContactFragment;
import app.util.PhoneNumbers;

public class BlockContactActivity extends BaseContactActivity<SearchContactFragment> {
    private BlockType blockType = BlockType.BLOCK_NUMBER;

    // Entry points for the contact result observer and the search callback.
    public static void callStartBlockSetting(BlockContactActivity activity, Contact contact) {
        activity.startBlockSetting(contact);
    }

    public static Boolean callValidateNumber(BlockContactActivity activity, String number) {
        return activity.validateNumber(number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Overrides the field default. A missing extra keeps the default BLOCK_NUMBER.
        BlockType extraType = (BlockType) intent.getSerializableExtra("BlockType");
        if (extraType != null) {
            blockType = extraType;
        }

        String titleName = intent.getStringExtra("ChoiceCallTitle");
        if (titleName != null) {
            setTitle(titleName);
        }
        setSearchCallback(new SearchCallback(this));
    }

    @Override
    protected io.reactivex.functions.Consumer<Contact> createResultObserver() {
        return new ContactResultObserver(BlockContactActivity.this);
    }

    @Override
    protected SearchContactFragment createFragment() {
        return new SearchContactFragment();
    }

    private void startBlockSetting(Contact contact) {
        BlockNumberDto blockNumber = new BlockNumberDto(contact.number);
        Intent intent = new Intent(getContext(), BlockSettingActivity.class);
        intent.putExtra("BlockNumberDto", blockNumber);
        intent.putExtra("BlockNumberAdd", true);
        // ChoiceCall is true for both CHOICE_CALL_BLOCK and CHOICE_CALL_ALLOW; only BLOCK_NUMBER
        // sends false.
        intent.putExtra("ChoiceCall", blockType != BlockType.BLOCK_NUMBER);
        startActivityForResult(intent, 1);

        // Runs after the setting screen has been requested, so this picker backs out while
        // BlockSettingActivity starts.
        onBackPressed();
    }

    /**
     * Checks run in order, and only the first failing one is shown as a toast, returning false;
     * true means every check passed. Example: "0123" is all digits and has length 4, but it starts
     * with 0, so the third check fails; "012" stops earlier at the length check.
     */
    private Boolean validateNumber(String basedNumber) {

        int errorLabel = 0;

        // Dashes are stripped before every check, so "12-34" is judged as "1234".
        String number = PhoneNumbers.removeDashes(basedNumber);

        if (!Pattern.matches("^[0-9]+$", number)) {
            // Any remaining non-digit, such as a space or a plus sign, fails here; an empty string
            // also fails, because + needs at least one digit.
            errorLabel = R.string.service_block_fail_check_number;
        } else if (number.length() < 4) {
            errorLabel = R.string.my_service_contact_search_min_length;
        } else if (number.length() == 4 && number.startsWith("0")) {
            // Only a number of exactly four digits with a leading 0 is refused; five or more
            // digits starting with 0 pass.
            errorLabel = R.string.my_service_contact_search_start_with_0;
        } else if (blockType != BlockType.CHOICE_CALL_ALLOW && PhoneNumbers.isOwnNumber(getContext(), number)) {
            // The own-number check is skipped for CHOICE_CALL_ALLOW, so the user's own number can
            // be added to that list.
            errorLabel = R.string.toast_error_my_number;
        } else if (addedList.contains(number)) {
            // The comparison uses the dash-free number, so a match needs addedList to hold the
            // same digits-only form.
            errorLabel = R.string.toast_error_already_registered;
        }

        if (errorLabel != 0) {
            Toast.makeText(this, errorLabel, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public enum BlockType {
        BLOCK_NUMBER,
        CHOICE_CALL_BLOCK,
        CHOICE_CALL_ALLOW
    }
}
