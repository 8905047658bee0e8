/*
 * Edits the voice block, SMS block and mention choice for one BlockNumberDto taken from the
 * Intent, either as a new entry or as an existing one. onCreate wires the views and asks
 * CallBlockPresenter for the mention list, and showBlockMents fills it and enables confirm.
 * onResume fills in the number and name and, outside add mode, the saved check states. It also
 * watches the shared contact map to swap in a contact's name and photo. saveBlockSetting copies
 * the UI state into the DTO and calls the add or update presenter method. showCompleted returns
 * RESULT_OK, and cancel returns RESULT_CANCELED.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockMentDto;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.BaseActivity;

import java.util.List;
import java.util.Map;

import app.callblock.ui.BlockSettingClickListener;
import app.callblock.ui.BlockSettingClickListenerFour;
import app.callblock.ui.BlockSettingClickListenerThree;
import app.callblock.ui.BlockSettingClickListenerTwo;
import app.callblock.ui.BlockSettingMapObserver;
import app.calllog.AppRepository;
import app.calllog.Contact;
import app.util.BitmapUtil;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PhoneNumbers;

public class BlockSettingActivity extends BaseActivity<CallBlockPresenter> implements CallBlockView {
    /**
     * When true, onResume does not load saved check states, and saving calls applyBlockNumber
     * instead of applyBlockNumberIndex.
     */
    private boolean isAddMode;
    /**
     * The list mode handed to the presenter both when loading mentions and when saving.
     */
    private boolean isChoiceCall;
    private ImageView contactImageView;
    private TextView numberText;
    private TextView nameText;
    private CheckBox voiceBlockCheck;
    private CheckBox smsBlockCheck;
    private RecyclerView mentionList;
    private BlockMentAdapter mentionAdapter;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Null when the Intent carries no BlockNumberDto; onResume then logs and leaves the fields as
     * onCreate set them.
     */
    private BlockNumberDto blockNumber;

    // Entry points for the click listeners and the contact map observer.
    public static void runSave(BlockSettingActivity activity, View view) {
        activity.saveBlockSetting(view);
    }

    public static void runEnsureSmsChecked(BlockSettingActivity activity, View view) {
        activity.ensureSmsChecked(view);
    }

    public static void runEnsureVoiceChecked(BlockSettingActivity activity, View view) {
        activity.ensureVoiceChecked(view);
    }

    public static void runShowContactInfo(BlockSettingActivity activity, String formatedNumber, Map<String, Contact> contactMap) {
        activity.showContactInfo(formatedNumber, contactMap);
    }

    public static void runCancel(BlockSettingActivity activity, View view) {
        activity.goBackToCallBlock(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_number_setting);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();

        // BlockContactActivity and ChoiceCallBlockFragment both put this extra;
        // BlockContactActivity builds it from the picked contact's number.
        blockNumber = intent.getParcelableExtra("BlockNumberDto");
        // Both flags default to false, so ChoiceCallBlockFragment.onOpenRequested, which sends
        // only the DTO, opens this screen with isAddMode and isChoiceCall both false.
        isAddMode = intent.getBooleanExtra("BlockNumberAdd", false);
        isChoiceCall = intent.getBooleanExtra("ChoiceCall", false);

        contactImageView = findViewById(R.id.contact_image);
        numberText = findViewById(R.id.call_log_number);
        nameText = findViewById(R.id.call_log_name);
        voiceBlockCheck = findViewById(R.id.check_call_block);
        smsBlockCheck = findViewById(R.id.check_massage_block);
        mentionList = findViewById(R.id.mention_list);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(cancelClickListener);
        confirmButton.setOnClickListener(confirmClickListener);

        View underLine = findViewById(R.id.under_line);
        underLine.setVisibility(View.GONE);

        mentionAdapter = new BlockMentAdapter(getContext());
        if (blockNumber != null) {
            // Presets the saved mention index before the list has items; with no DTO, the adapter
            // keeps its own default.
            mentionAdapter.setSelectedPosition(blockNumber.mentIdx);
        }
        mentionList.setHasFixedSize(true);
        mentionList.setAdapter(mentionAdapter);

        Bitmap defImage = ((BitmapDrawable) getResources().getDrawable(R.drawable.ui_img_thumb_default_contact)).getBitmap(); // 기본 이미지 설정

        Bitmap bm = defImage;
        // The default thumbnail is cropped to a circle; showContactInfo replaces it with a contact
        // photo when one is found.
        bm = BitmapUtil.cropCircle(bm);
        contactImageView.setImageBitmap(bm);

        // Both boxes start checked, and onResume overwrites them only outside add mode, so a new
        // entry blocks both voice and SMS by default.
        voiceBlockCheck.setChecked(true);
        smsBlockCheck.setChecked(true);

        // Stays disabled until showBlockMents, so the selected mention position is read only
        // after the list is filled.
        confirmButton.setEnabled(false);

        voiceBlockCheck.setOnClickListener(new BlockSettingClickListenerTwo(this));

        smsBlockCheck.setOnClickListener(new BlockSettingClickListenerThree(this));


        // Loads mentions for the list that matches the mode. Completion arrives at
        // showBlockMents.
        presenter.loadCallBlockList(isChoiceCall);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (blockNumber == null) {
            Logger.logError("번호 정보 없음");
            return;
        }

        // Formatted once, then used both for the shown text and as the contact map key.
        String formatedNumber = PhoneNumbers.formatPhoneNumber(this, blockNumber.mdn);
        numberText.setText(formatedNumber);
        // The own number gets the my-number label and any other number gets the unknown label,
        // until the contact map supplies a name.
        nameText.setText(PhoneNumbers.isOwnNumber(this, blockNumber.mdn) ? R.string.list_item_default_my_number : R.string.list_item_default_calllogs_unknown);
        // The observer is given the formatted number so that showContactInfo can use it as the map
        // key.
        AppRepository.getInstance().getContactMap()
                .observe(this, new BlockSettingMapObserver(this, formatedNumber));

        // In edit mode the saved states replace the checks. Because this runs on every resume, it
        // also resets any unsaved toggles.
        if (!isAddMode) {
            voiceBlockCheck.setChecked(blockNumber.isVoiceBlockActive);
            smsBlockCheck.setChecked(blockNumber.isSmsBlockActive);
        }
    }


    private void showContactInfo(String formatedNumber, Map<String, Contact> contactMap) {
        // A number with no map entry keeps the label from onResume and the default image from
        // onCreate.
        Contact contact = contactMap.get(formatedNumber);
        if (contact != null) {
            nameText.setText(contact.name);
            ImageLoader.loadUri(getContext(),contact.photoUri, R.drawable.ui_img_thumb_default_contact, contactImageView);
        }
    }

    private void goBackToCallBlock(View view) {
        // Only the result code is meaningful; the Intent names CallBlockActivity but carries no
        // extras.
        setResult(Activity.RESULT_CANCELED, new Intent(getContext(), CallBlockActivity.class));
        finish();
    }

    /**
     * Field initializers run when the activity object is built, so both button listeners exist
     * before onCreate attaches them.
     */
    private final View.OnClickListener cancelClickListener = new BlockSettingClickListenerFour(BlockSettingActivity.this);



    /**
     * Writes the UI state into the same DTO object that came from the Intent, then sends it;
     * isChoiceCall is passed in both modes.
     */
    private void saveBlockSetting(View view) {
        blockNumber.isVoiceBlockActive = voiceBlockCheck.isChecked();
        blockNumber.isSmsBlockActive = smsBlockCheck.isChecked();
        // Reads the adapter's current selection, which may differ from the mentIdx preset in
        // onCreate.
        blockNumber.mentIdx = mentionAdapter.getSelectedPosition();
        if (isAddMode) {
            presenter.applyBlockNumber(blockNumber, isChoiceCall);
        } else {
            presenter.applyBlockNumberIndex(blockNumber, isChoiceCall);
        }
    }

    // At least one of voice and SMS blocking stays selected.
    private void ensureSmsChecked(View view) {
        // A CheckBox click fires after the box has toggled, so this check sees the new state.
        // Example: voice is off and SMS is on, then the user clears SMS; both are off, so SMS is
        // set back on.
        if (!voiceBlockCheck.isChecked() && !smsBlockCheck.isChecked()) {
            smsBlockCheck.setChecked(true);
        }
    }

    /**
     * Same test as ensureSmsChecked, but it restores the voice box instead.
     */
    private void ensureVoiceChecked(View view) {
        if (!voiceBlockCheck.isChecked() && !smsBlockCheck.isChecked()) {
            voiceBlockCheck.setChecked(true);
        }
    }

    private final View.OnClickListener confirmClickListener = new BlockSettingClickListener(BlockSettingActivity.this);

    @Override
    protected CallBlockPresenter createPresenter() {
        return new CallBlockPresenter(getContext());
    }

    @Override
    public void showBlockMents(List<BlockMentDto> items) {
        // This is the only place confirm is enabled, so if showBlockMents is never called, saving
        // stays unavailable.
        mentionAdapter.setMents(items);
        confirmButton.setEnabled(true);
    }

    @Override
    public void showCompleted() {
        showToastRes(R.string.service_set, 0);
        // The result code goes to the screen that started this one for a result, and then this
        // activity closes.
        setResult(Activity.RESULT_OK, new Intent(getContext(), CallBlockActivity.class));
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message, 0);
    }
}
