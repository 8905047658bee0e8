/*
 * Edits one dial entry of a list held in an activity-scoped TarsMainViewModel: onCreate finds the
 * entry by the number passed in the arguments and builds a separate working MenuUploadRequest, or
 * a blank one on the first free number from 1 to 10. The spinner choice swaps the option view at
 * the end of buttonLayout: a voice message, a text with an optional photo, or an empty view for
 * the voicemail and call types. Each text or image change re-runs updateSaveButton, which enables
 * cancelButton while a name is entered and something differs from the original entry. Saving
 * copies the inputs into the working entry, validates them and writes it into dialList at the
 * original's position or appends it; deleting removes the original; both then go back. Photos come
 * from the camera (through an optional crop step) or the gallery, are shrunk to at most 1280 px on
 * the long side and a JPEG estimate under 300000 bytes, shown as a preview, and written to a
 * temporary JPEG at save time.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.DialogButtonListener;
import app.tars.bridge.DialogClickListenerA;
import app.tars.bridge.DialogClickListenerB;
import app.tars.bridge.DialogClickListenerC;
import app.tars.bridge.TarsCancelConfirmListener;
import app.tars.bridge.TarsConfirmDialogListener;
import app.tars.bridge.TarsDialogStaticListenerA;
import app.tars.bridge.TarsDialogStaticListenerB;
import app.tars.bridge.TarsDialogStaticListenerC;
import app.tars.bridge.TarsDialogStaticListenerD;
import app.tars.bridge.TarsIntegerHandler;
import app.tars.bridge.TarsNoopDialogListener;
import app.tars.bridge.TarsSecondaryClickListener;
import app.tars.bridge.TarsStateCallbackA;
import app.tars.bridge.TarsTextHandler;
import app.tars.bridge.TarsViewClickHandler;
import app.tars.bridge.TarsViewClickListener;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import app.util.Logger;
import app.util.PermissionUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.ui.dialog.NumberPickerDialog;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.tars.bridge.TarsResultStatus;
import app.tars.bridge.TarsTextViewModel;
import app.format.ByteLimitTextWatcher;
import app.format.AlveNixTextUtils;
import app.text.TextWatcherBase;
import app.ralvarel.listeners.CharCounterWatcher;

import app.ui.BaseActivity;
import app.binding.IncludeTarsOptionTextBinding;
import app.binding.TarsOptionVoiceBinding;
import app.binding.LiteDialSettingBinding;
import app.ui.BaseFragment;

/**
 * 다이얼 1개에 대한 상세 설정을 조작하는 화면.
 */
public class TarsDialSettingFragment extends BaseFragment<TarsTextViewModel> implements TarsResultStatus {

    /**
     * Request code for the camera capture; a successful result starts the crop step on photoUri.
     */
    private static final int RQ_CAMERA = 101;

    /**
     * Request code for the crop step, whose output goes to the same photoUri; a successful result
     * loads the image from tempPhotoFile.
     */
    private static final int RQ_CROP = 102;

    /**
     * Request code for the gallery pick; a successful result decodes the picked image through
     * loadRotatedImage.
     */
    private static final int RQ_GALLERY = 103;

    /**
     * 메뉴 타입 코드 : 음성
     */
    private static final String MMC_TYPE_CODE_VOICE = "AMTC01";

    /**
     * 메뉴 타입 코드 : 텍스트
     */
    private static final String MMC_TYPE_CODE_TEXT = "AMTC02";

    /**
     * 메뉴 타입 코드 : 음성 사서함
     */
    private static final String MMC_TYPE_CODE_VOICEMAIL = "AMTC03";

    /**
     * 메뉴 타입 코드 : 전화걸기
     */
    private static final String MMC_TYPE_CODE_CALL_PHONE = "AMTC04";

    /**
     * Activity-scoped model shared with the other fragments of the activity; it holds dialList,
     * the fallback arsId and the voice type copied into each edited entry.
     */
    private TarsMainViewModel viewModel;
    /** The TarsTextViewModel that createViewModel hands to the base. */
    private TarsTextViewModel textViewModel;

    /**
     * The dial instance as stored in dialList, or a blank placeholder for a new dial; saveEntry
     * and deleteEntry find the list slot through it, and updateSaveButton compares the inputs
     * against it, so it is read but not modified while editing.
     */
    private MenuUploadRequest originalEntry; // master instance

    /**
     * Working copy that receives spinner and number changes and, on save, the inputs; as a
     * separate object it leaves the list values untouched until saveEntry puts it into the slot.
     */
    private MenuUploadRequest editEntry;

    private LiteDialSettingBinding mainBinding;

    /**
     * Option view for the voice type; it stays null until that type has been selected, and
     * saveSettings and playTextMessage read from it.
     */
    private TarsOptionVoiceBinding voiceBinding;

    /**
     * Option view for the text type; it stays null until that type has been selected, so
     * showImagePreview drops images that arrive before it exists.
     */
    private IncludeTarsOptionTextBinding textBinding;

    /**
     * Read from the "CurrentNo" argument; null means a new dial is being created.
     */
    private String currentNo = null; //사용자가 선택하기 이전 메뉴번호

    /**
     * Falls back to viewModel.arsId in initData when no argument was given.
     */
    private String arsId; //아스아이디

    /**
     * Deleted before each new capture and in onDestroy; the file written on save is created
     * separately by saveBitmapToPath.
     */
    private File tempPhotoFile; // 카메라 촬영 결과를 저장할 임시파일

    /**
     * Last path handed to setImagePath.
     */
    private String imagePath;

    /**
     * The shrunk but not screen-fitted bitmap that saveSettings writes to disk for the text type;
     * null means no image is attached.
     */
    private Bitmap photoBitmap;

    /**
     * FileProvider URI of tempPhotoFile, used as the camera output and again as the crop output,
     * so both steps write into the same file.
     */
    private Uri photoUri;

    /**
     * Set by any successful picker result or by clearing the image and never reset here;
     * updateSaveButton treats it as a change even when no text differs.
     */
    private boolean imageChanged;

    /**
     * 다른 화면으로부터 이용될 생성자.
     */
    public TarsDialSettingFragment() {
    }

    /**
     * Builds the arguments read back in onCreate, so the keys "CurrentNo" and "ArsId" must match
     * there; currentNo is the menuOrder of the dial to edit, or null for a new dial.
     */
    public static Bundle createArguments(String currentNo, String arsId) {
        Bundle arg = new Bundle();
        arg.putString("CurrentNo", currentNo);
        arg.putString("ArsId", arsId);
        return arg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Scoped to the activity, so edits to dialList made here are seen by the other fragments
        // of the same activity.
        viewModel = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsMainViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentNo = bundle.getString("CurrentNo", null);
            arsId = bundle.getString("ArsId");

            if (currentNo != null) {
                try {
                    // Looks the entry up with indexOf and a probe holding only the number; any
                    // exception, such as a null list value, is printed and leaves editEntry null,
                    // so the code below creates a new entry instead.
                    int idx = viewModel.dialList.getValue().indexOf(new MenuUploadRequest(currentNo));
                    if (idx > -1) {
                        originalEntry = viewModel.dialList.getValue().get(idx);
                        // Field-by-field copy into a new object; voiceTypeCd is taken from the
                        // view model rather than the stored entry, so the current voice setting is
                        // used for previews and for the saved entry.
                        editEntry = new MenuUploadRequest(originalEntry.menuOrder);
                        editEntry.menuId = originalEntry.menuId;
                        editEntry.menuTypeCd = originalEntry.menuTypeCd;
                        editEntry.mmsImageFile = originalEntry.mmsImageFile;
                        editEntry.menuText = originalEntry.menuText;
                        editEntry.voiceTypeCd = viewModel.getVoiceTypeCd();
                        editEntry.menuName = originalEntry.menuName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Also reached for an unknown or unmatched number, which then becomes a new dial; the
        // blank originalEntry has no slot to replace, so saveEntry appends the working entry when
        // indexOf finds none.
        if (editEntry == null) {
            originalEntry = new MenuUploadRequest();
            editEntry = createNewEntry(); // fill out basic information
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainBinding = LiteDialSettingBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.tars_dial_menu_title);
        return mainBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears first so items added to the menu elsewhere do not remain next to the delete item.
        menu.clear();
        inflater.inflate(R.menu.fragment_tars_dial_setting_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the delete item is handled here; every other item goes to the base class.
        if (itemId == R.id.menu_delete) {
            confirmDelete();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only the capture temp file; an image file already written by saveBitmapToPath is
        // separate and stays.
        deleteTempFile();
    }

    @Override
    public boolean isSuccess() {
        // cancelButton being enabled marks unsaved changes: then a confirmation dialog is shown
        // and true returned; otherwise false is returned with no dialog.
        if (mainBinding.cancelButton.isEnabled()) {
            showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save), R.string.dialog_btn_confirm, new TarsCancelConfirmListener(this),
                    R.string.dialog_btn_cancel, TarsDialogStaticListenerC.instance
            );
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected TarsTextViewModel createViewModel() {
        // Also activity-scoped, so a value left in text is delivered to the next observer;
        // saveEntry removes this fragment's observers and clears the value, deleteEntry only
        // removes the observers.
        textViewModel = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsTextViewModel.class);
        return textViewModel;
    }

    @Override
    protected void initViews() {
        // The observer is tied to this fragment's lifecycle; TarsTextHandler receives each value
        // published to text, including the stored image path from loadSavedAudio.
        textViewModel.text.observe(this, new TarsTextHandler(this));
    }

    @Override
    protected void initData() {
        // current number
        int posNumber = Integer.valueOf(editEntry.menuOrder) % 10;
        // posNumber keeps only the last digit: menuOrder "10" is shown as 0 and "3" as 3; a
        // non-numeric order makes Integer.valueOf throw NumberFormatException.
        mainBinding.labelText.setText(String.valueOf(posNumber));

        // spinner
        mainBinding.spinner.setSelection(typeIndex(editEntry.menuTypeCd));
        // typeIndex maps a null type to position 0 (voice); the option view for the selected type
        // is built by onTypeSelected when the listener reports the selection.
        mainBinding.spinner.setOnItemSelectedListener(typeSelectedListener);

        // save click
        mainBinding.cancelButton.setEnabled(false);
        // cancelButton starts disabled and is re-enabled only through updateSaveButton, once an
        // input differs from originalEntry.
        mainBinding.cancelButton.setOnClickListener(new TarsViewClickListener(this));

        // 다이얼명 음성 재생
        mainBinding.saveButton.setOnClickListener(new TarsViewClickHandler(this));

        // 다이얼명 설정
        mainBinding.inputText.addTextChangedListener(new CharCounterWatcher(mainBinding.titleText, 25));
        // Each change of the name runs updateSaveButton through this watcher.
        mainBinding.inputText.addTextChangedListener(new ValidationWatcher(editEntry.menuName));
        mainBinding.inputText.addTextChangedListener(new ByteLimitTextWatcher(getContext(), asBaseView()));
        // Caps the name at 25 characters, the same limit the CharCounterWatcher above counts
        // against.
        mainBinding.inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        if (!TextUtils.isEmpty(editEntry.menuName)) {
            // Set after the watchers are attached, so this already runs updateSaveButton; an
            // unchanged stored name keeps saving disabled unless another field differs.
            mainBinding.inputText.setText(editEntry.menuName);
        }

        // 다이얼번호
        com.jakewharton.rxbinding2.view.RxView.clicks(mainBinding.labelText).subscribe(new TarsStateCallbackA(this));

        // ARS 아이디가 전달되지 않은 경우 뷰모델의 값을 사용함
        if (arsId == null) {
            arsId = viewModel.arsId;
        }
    }

    /**
     * 새 다이얼 항목을 생성한다.
     *
     * @return 비어있는 첫 번호가 지정된 새 항목
     */
    @NonNull
    private MenuUploadRequest createNewEntry() {
        // The first free number from 1 to 10; e.g. with 1, 2 and 4 in use it is 3. When all ten
        // are taken the list is empty and get(0) throws IndexOutOfBoundsException.
        int dialNumber = getAvailableNumbers().get(0);

        MenuUploadRequest result = new MenuUploadRequest();
        result.menuOrder = String.valueOf(dialNumber);
        result.voiceTypeCd = viewModel.getVoiceTypeCd();
        return result;
    }

    /**
     * Maps stored type codes to spinner positions (voice 0, text 1, voicemail 2, call 3); null
     * counts as voice, and any other code gives -1, which the switch statements that use it send
     * to their default branch.
     */
    private int typeIndex(@Nullable String type) {
        if (type == null) return 0; //음성
        int index;
        switch (type) {
            case MMC_TYPE_CODE_VOICE:
                index = 0;
                break;
            case MMC_TYPE_CODE_TEXT:
                index = 1;
                break;
            case MMC_TYPE_CODE_VOICEMAIL:
                index = 2;
                break;
            case MMC_TYPE_CODE_CALL_PHONE:
                index = 3;
                break;
            default:
                index = -1;
        }
        return index;
    }

    /**
     * Maps the spinner's displayed label to the same positions as typeIndex by comparing it with
     * the string resources, so the spinner entries must be exactly those strings; any other label
     * throws RuntimeException.
     */
    private int menuLabelToIndex(String type) {
        int index;
        if (getString(R.string.tars_menu_type_voice).equals(type)) {
            index = 0;
        } else if (getString(R.string.tars_menu_type_text).equals(type)) {
            index = 1;
        } else if (getString(R.string.tars_menu_type_voice_mail).equals(type)) {
            index = 2;
        } else if (getString(R.string.tars_menu_type_call_request).equals(type)) { // 전화걸기
            index = 3;
        } else {
            throw new RuntimeException("!! 잘못된 타입: " + type);
        }

        return index;
    }

    private void onTypeSelected(String type) {
        switch (menuLabelToIndex(type)) { //실제 선택된 타입에 따라 표시되는 다이얼 동작 설정을 변경한다.
            case 0: {
                editEntry.menuTypeCd = MMC_TYPE_CODE_VOICE;
                // Each branch removes the last child of buttonLayout before adding the new option
                // view, so switching types replaces the previous option view instead of stacking
                // them.
                removeLastView();
                addVoiceInputView();
                break;
            }
            case 1: {
                editEntry.menuTypeCd = MMC_TYPE_CODE_TEXT;
                removeLastView();
                addTextInputView();
                // Runs after addTextInputView so textBinding exists when the stored image path is
                // published and previewed.
                loadSavedAudio();
                break;
            }
            case 2: {
                // Only one voicemail dial is allowed in the list. The edited entry's own list object
                // (originalEntry) is skipped, so its own voicemail type does not conflict.
                if (hasConflictingVoiceMail()) {
                    showMessage(getString(R.string.dialog_msg_tars_voice_mail_setting));
                    // Reverts the spinner to originalEntry's type, not to the previously chosen
                    // type, and returns before updateSaveButton; editEntry.menuTypeCd and the
                    // option view are left as they were.
                    restoreTypeSelection();
                    return;
                }
                editEntry.menuTypeCd = MMC_TYPE_CODE_VOICEMAIL;
                removeLastView();
                // Voicemail and call types have no options, so an empty View fills the slot that
                // the next removeLastView takes out.
                addBlankView();
                break;
            }
            case 3: {
                editEntry.menuTypeCd = MMC_TYPE_CODE_CALL_PHONE;
                removeLastView();
                addBlankView();
                break;
            }
        }

        // Runs after the option view is swapped, so the content comparison sees the new binding.
        updateSaveButton();
    }

    /**
     * Kept in a field so restoreTypeSelection can detach and re-attach the same instance.
     */
    final AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The adapter items are the displayed labels, which onTypeSelected turns into
            // positions with menuLabelToIndex.
            onTypeSelected(((String) parent.getItemAtPosition(position)));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private void onSaveClick(View v) {
        saveSettings();
    }

    /**
     * save the user input.
     */
    private void saveSettings() {
        // The name is taken for every type; the content below depends on the type code.
        editEntry.menuName = mainBinding.inputText.getText().toString();

        // Uses editEntry's type code, which onTypeSelected keeps in step with the spinner, so the
        // matching binding has already been inflated.
        switch (typeIndex(editEntry.menuTypeCd)) { //editEntry의 메뉴타입 기준으로 타입에 따라 menuText를 설정한다.
            case 0: //음성
                editEntry.menuText = voiceBinding.messageEdit.getText().toString();
                // Voice entries never carry an image.
                editEntry.mmsImageFile = null;
                break;
            case 1: //텍스트
                editEntry.menuText = textBinding.inputText.getText().toString();
                // Writes photoBitmap to a new temporary JPEG and stores its path; with no image,
                // or when writing fails, the path is null.
                editEntry.mmsImageFile = saveBitmapToPath(photoBitmap);
                break;
            default: //음성사서함 or 전화걸기
                // menuText keeps its previous value for these types.
                editEntry.mmsImageFile = null;
                break;
        }

        // Either check returning true stops the save before validation; the warning itself comes
        // from AlveNixTextUtils.
        if (AlveNixTextUtils.warnIfUnencodable(editEntry.menuName, asBaseView())
                || AlveNixTextUtils.warnIfUnencodable(editEntry.menuText, asBaseView())) return;

        if (!validateInputs()) return;

        // Disabled before saveEntry so isSuccess no longer reports unsaved changes while the
        // screen closes.
        mainBinding.cancelButton.setEnabled(false);

        saveEntry();
    }

    /**
     * add text input view for SMS type.
     */
    private void addTextInputView() {
        // Inflated without attaching and then added, so it becomes the last child that
        // removeLastView takes out on the next type change.
        textBinding = IncludeTarsOptionTextBinding.inflate(getLayoutInflater(), mainBinding.buttonLayout, false);
        mainBinding.buttonLayout.addView(textBinding.getRoot());

        // 다이얼 내용 설정
        textBinding.inputText.addTextChangedListener(new CharCounterWatcher(textBinding.messageText, 250));
        textBinding.inputText.addTextChangedListener(new ValidationWatcher(editEntry.menuText));
        textBinding.inputText.addTextChangedListener(new ByteLimitTextWatcher(getContext(), asBaseView()));
        // The text message is limited to 250 characters, the same limit its counter shows.
        textBinding.inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        // Setting the text runs the watchers, which refreshes the save state against
        // originalEntry.
        textBinding.inputText.setText(editEntry.menuText);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KITKAT the left button is hidden; otherwise it gets its click listener.
            textBinding.leftButton.setVisibility(View.GONE);
        } else {
            textBinding.leftButton.setOnClickListener(new TarsSecondaryClickListener(this));
        }

        textBinding.rightButton.setOnClickListener(new DialogClickListenerA(this));

        // 사진 삭제
        textBinding.centerButton.setOnClickListener(new DialogClickListenerB(this));
    }

    /**
     * add voice input view.
     */
    private void addVoiceInputView() {
        // Same layout handling as the text view, with a 100-character limit for the voice message.
        voiceBinding = TarsOptionVoiceBinding.inflate(getLayoutInflater(), mainBinding.buttonLayout, false);
        mainBinding.buttonLayout.addView(voiceBinding.getRoot());
        voiceBinding.messageEdit.addTextChangedListener(new CharCounterWatcher(voiceBinding.messageBytes, 100));
        voiceBinding.messageEdit.addTextChangedListener(new ValidationWatcher(editEntry.menuText));
        voiceBinding.messageEdit.addTextChangedListener(new ByteLimitTextWatcher(getContext(), asBaseView()));
        voiceBinding.messageEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Runs the watchers, refreshing the save state.
        voiceBinding.messageEdit.setText(editEntry.menuText);

        voiceBinding.saveButton.setOnClickListener(new DialogClickListenerC(this));
    }

    /**
     * 편집 중인 항목을 원본으로 되돌리고 화면을 닫는다.
     */
    private void replaceEntry() {
        List<MenuUploadRequest> copy = viewModel.dialList.getValue();
        if (copy != null) {
            if (editEntry != null) {
                try {
                    // Finds the working entry's slot and puts originalEntry back there; an
                    // exception is printed and the list is published unchanged.
                    int idx = copy.indexOf(editEntry);
                    if (idx > -1) {
                        copy.set(idx, originalEntry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Published even when nothing was replaced, so observers of dialList are notified in
            // both cases.
            viewModel.dialList.setValue(copy);

            // Cleared so isSuccess reports no pending changes afterwards.
            mainBinding.cancelButton.setEnabled(false);
        }

        // Closes the screen even when the list value was null.
        getActivity().onBackPressed();
    }

    /**
     * sync dial instance within dial list.
     */
    private void saveEntry() {
        List<MenuUploadRequest> copy = viewModel.dialList.getValue();
        // A null list value is replaced by a new list, so the first dial can be saved.
        if (copy == null) {
            copy = new ArrayList<>();
        }

        int idx = -1;

        try {
            // When no slot matches originalEntry, as for a new dial, the working entry is
            // appended; otherwise it replaces the stored one in place and the list order is kept.
            idx = copy.indexOf(originalEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (idx == -1) {
            copy.add(editEntry);
        } else {
            copy.set(idx, editEntry);
        }

        // Observers are removed before the value is cleared, so this fragment's handler is not
        // called with null and the shared value starts empty for the next screen.
        textViewModel.text.removeObservers(this);
        textViewModel.text.setValue(null);
        viewModel.dialList.setValue(copy);
        viewModel.setHasDial(true);

        getActivity().onBackPressed();
    }

    /**
     * confirm & check whether the current dial number can be removed.
     */
    private void confirmDelete() {
        // A stored dial (menuId not 0) cannot be deleted while it is the only one; e.g. a single
        // saved dial gives a toast, while a new dial (menuId 0) goes straight to the confirmation
        // dialog.
        if ((editEntry.menuId != 0)
                && (viewModel.dialList.getValue().size() <= 1)) {
            // 마지막 남아있는 다이얼은 삭제 금지
            showToast(getString(R.string.tars_more_one_dial_message), Toast.LENGTH_SHORT);
            return;
        }

        showResTwoButtonDialog(getString(R.string.tars_dial_delete), R.string.dialog_btn_confirm, new TarsConfirmDialogListener(this),
                R.string.dialog_btn_cancel, TarsDialogStaticListenerA.instance);
    }

    private void onDeleteSettingConfirmed(DialogInterface dialog, int which) {
        // Dialog arguments are not needed; deletion works only from the fragment's state.
        Logger.logDebug(logTag, ">> 설정 삭제");
        deleteEntry();
    }

    /**
     * delete dial entry.
     */
    private void deleteEntry() {
        List<MenuUploadRequest> copy = viewModel.dialList.getValue();
        if (copy != null) {
            int idx = -1;

            try {
                if (originalEntry != null) {
                    // Only originalEntry is looked up, because the working copy is not in the list
                    // before saving.
                    idx = copy.indexOf(originalEntry);
                    if (idx != -1) {
                        copy.remove(idx);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Published even when the list value was null.
        viewModel.dialList.setValue(copy);
        viewModel.setHasDial(true);
        // Unlike saveEntry, the text value itself is not cleared here.
        textViewModel.text.removeObservers(this);
        getActivity().onBackPressed();
    }

    /**
     * remove the last option view.
     */
    private void removeLastView() {
        int bottomIdx = mainBinding.buttonLayout.getChildCount();

        // getChildCount is a count, so count minus 1 is the index of the last child, the current
        // option view.
        mainBinding.buttonLayout.removeViewAt(bottomIdx - 1);
    }

    private void addBlankView() {
        // 아무것도 보이지 않는 뷰를 생성한다.
        View blankView = new View(getContext());
        mainBinding.buttonLayout.addView(blankView);
    }

    /**
     * update states of button layout.
     */
    private void updateSaveButton() {
        // 이름이 없는 경우 저장 안 함
        if (mainBinding.inputText.getText().length() == 0) {
            // An empty name disables saving whatever else has changed.
            setSaveEnabled(false);
            return;
        }

        // 다이얼 위치가 수정된 경우 저장
        if (!editEntry.menuOrder.equalsIgnoreCase(originalEntry.menuOrder)) {
            // A changed number enables saving; for a new dial originalEntry.menuOrder is null, so
            // "3".equalsIgnoreCase(null) is false and any typed name enables saving.
            setSaveEnabled(true);
            return;
        }

        // 다이얼 표시이름이 수정된 경우 저장
        if (!mainBinding.inputText.getText().toString().equalsIgnoreCase(originalEntry.menuName)) {
            // The comparison ignores case, so changing only upper or lower case in the name does
            // not count as an edit.
            setSaveEnabled(true);
            return;
        }

        // 메뉴타입이 수정된 경우 저장
        int typeIndex = menuLabelToIndex((String) mainBinding.spinner.getSelectedItem());
        // Uses the spinner's label rather than editEntry.menuTypeCd, comparing both as positions 0
        // to 3.
        if (typeIndex != typeIndex(originalEntry.menuTypeCd)) {
            setSaveEnabled(true);
            return;
        }

        // 메뉴 내용이 수정된 경우 저장
        CharSequence chars = null;
        // Only the voice and text types have content to compare, and only once their binding
        // exists; the other types leave chars null.
        switch (typeIndex) {
            case 0:
                if (voiceBinding != null) chars = voiceBinding.messageEdit.getText();
                break;
            case 1:
                if (textBinding != null) chars = textBinding.inputText.getText();
                break;
        }
        if (chars != null) {
            if (!chars.toString().equalsIgnoreCase(originalEntry.menuText)) {
                setSaveEnabled(true);
                return;
            }
        }

        // Image changes count only through the flag, since no bitmap is compared.
        if (imageChanged) {
            setSaveEnabled(true);
            return;
        }

        // Reached only when nothing differs from originalEntry.
        setSaveEnabled(false);
    }

    /**
     * 다이얼명과 내용이 입력되었는지 검사한다.
     * 누락된 항목이 있으면 안내 대화창을 띄운다.
     *
     * @return 내용 유효 여부
     */
    private boolean validateInputs() {
        // 이름 유효성 검사
        String result = "";

        // result collects the labels of missing fields; e.g. an empty name and empty voice text
        // give "name label, voice label", shown in one dialog.
        if (TextUtils.isEmpty(editEntry.menuName)) {
            result = getString(R.string.tars_lite_dial_number_setting);
        }

        if (TextUtils.isEmpty(editEntry.menuText)) {
            if (!TextUtils.isEmpty(result)) {
                result += ", ";
            }
            // Voicemail and call types add nothing for empty text, so with a name present they
            // always pass.
            if (MMC_TYPE_CODE_VOICE.equals(editEntry.menuTypeCd)) {
                result += getString(R.string.input_voice_message);
            } else if (MMC_TYPE_CODE_TEXT.equals(editEntry.menuTypeCd)) {
                result += getString(R.string.input_text_message);
            }
        }

        if (!TextUtils.isEmpty(result)) {
            showConfirmDialog(getString(R.string.tars_dial_required_text, result),
                    getString(R.string.dialog_btn_confirm), TarsDialogStaticListenerB.instance);
        }

        // Valid only when no label was collected; callers stop saving on false.
        return TextUtils.isEmpty(result);
    }

    private void restoreTypeSelection() {
        // The listener is removed while the selection is set back and attached again afterwards.
        mainBinding.spinner.setOnItemSelectedListener(null);
        mainBinding.spinner.setSelection(typeIndex(originalEntry.menuTypeCd));
        mainBinding.spinner.setOnItemSelectedListener(typeSelectedListener);
    }

    private boolean hasConflictingVoiceMail() {
        boolean result = false;
        if (viewModel.dialList.getValue() == null) return result;
        for (MenuUploadRequest entry : viewModel.dialList.getValue()) {
            // Compared by identity with originalEntry so the edited dial's own stored voicemail
            // does not count; a new dial's placeholder is in no list, so any voicemail entry
            // conflicts.
            if (MMC_TYPE_CODE_VOICEMAIL.equals(entry.menuTypeCd)
                    && entry != originalEntry) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Allows one text dial with an image: true when a text entry at another number already has
     * one; for a new dial originalEntry.menuOrder is null, equalsIgnoreCase(null) is false, and
     * every text entry with an image counts.
     */
    public boolean hasConflictingImage() {
        boolean result = false;
        if (viewModel.dialList.getValue() == null) return result;
        for (MenuUploadRequest entry : viewModel.dialList.getValue()) {
            if (MMC_TYPE_CODE_TEXT.equalsIgnoreCase(entry.menuTypeCd)
                    && entry.mmsImageFile != null
                    && !entry.menuOrder.equalsIgnoreCase(originalEntry.menuOrder)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Attached to the name, voice and text inputs; each change re-evaluates whether saving is
     * enabled.
     */
    class ValidationWatcher extends TextWatcherBase {

        public ValidationWatcher(String message) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Button 상태 변경 체크
            updateSaveButton();
        }
    }

    // ------
    // 이미지 처리부분

    /**
     * 캡처된 이미지를 담을 Jpeg 임시파일을 생성한다.
     *
     * @return 생성된 Jpeg 파일
     * @throws IOException 파일 생성 실패시.
     */
    private File createTempImageFile() throws IOException {
        String imageFileName = "attach";

        // createTempFile inserts a unique part between "attach" and ".jpg", so each call gives a
        // new file in the app's external pictures directory; if that directory is null, the
        // default temp directory is used.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    /**
     * fit the bitmap scale into 1280px @ long-side.
     *
     * @param src bitmap to resize
     * @return result bitmap
     */
    private Bitmap resizeBitmap(Bitmap src) {
        Bitmap result = src;

        int longSideSize = Math.max(src.getWidth(), src.getHeight());

        // e.g. 4000x3000: scale 1280/4000 = 0.32 gives 1280x960; a bitmap already within 1280 px
        // on its long side is returned as the same object.
        if (longSideSize > 1280) {
            float scale = 1280f / longSideSize;
            result = Bitmap.createScaledBitmap(src,
                    (int) (src.getWidth() * scale),
                    (int) (src.getHeight() * scale),
                    false);
        }

        Logger.logDebug(logTag,
                "! 파일 해상도 축소 완료: "
                        + src.getWidth() + "(w) x " + src.getHeight() + "(h) =>"
                        + " " + result.getWidth() + "(w) x " + result.getHeight() + "(h)");
        return result;
    }

    /**
     * 주어진 비트맵을 JPEG(품질 95)로 인코딩했을 때의 크기를 얻어낸다.
     *
     * @param src bitmap
     * @return 인코딩된 크기(bytes)
     * @throws IOException 스트림 처리 실패시.
     */
    private long getJpegSize(Bitmap src) throws IOException {
        int result;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // Quality 95 matches saveBitmapToFile, so the estimate is the size the saved file will
            // have.
            src.compress(Bitmap.CompressFormat.JPEG, 95, buffer);
            result = buffer.size();
        } finally {
            try {
                buffer.close();
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    /**
     * JPEG 인코딩 크기가 300K 이내가 되도록 비트맵을 축소한다.
     *
     * @param src 원본 비트맵
     * @return 압축된 비트맵
     * @throws IOException 크기 계산 실패시.
     */
    private Bitmap compressBitmap(Bitmap src) throws IOException {
        // retrieve the estimated size
        long estimation = getJpegSize(src);
        // The bound is exclusive: 299999 bytes passes unchanged, 300000 is shrunk.
        if (estimation < 300000L) {
            // nothing to do
            Logger.logDebug(logTag, "! 파일 사이즈 축소 완료: " + estimation + "bytes");
            return src;
        }

        // The size follows the area, which changes with the square of the scale, so the square
        // root of the ratio aims at 300000 bytes and 0.1 more is taken off; e.g. 1200000 bytes
        // gives sqrt(0.25) - 0.1 = 0.4, turning 1280x960 into 512x384.
        double scale = Math.sqrt(300000.0D / (double) estimation) - 0.1f;
        int newWidth = (int) ((double) src.getWidth() * scale);
        int newHeight = (int) ((double) src.getHeight() * scale);
        Logger.logDebug(logTag,
                ">> 이미지 축소: " + src.getWidth() + "x" + src.getHeight() + " -> " + newWidth + "x" + newHeight);
        // Recursion through scaleAndCompress measures the smaller bitmap again and ends once its
        // estimate is under 300000 bytes.
        return scaleAndCompress(Bitmap.createScaledBitmap(src, newWidth, newHeight, false));
    }

    private Bitmap scaleAndCompress(Bitmap src) throws IOException {
        // Applies the 1280 px bound first, then shrinks until the JPEG estimate is under 300000
        // bytes.
        return compressBitmap(resizeBitmap(src));
    }

    /**
     * 주어진 비트맵을 File 안에 JPEG 파일로 저장한다.
     * 기존 파일을 덮어 쓰므로 사용에 유의할 것.
     *
     * @param src       비트맵
     * @param location  대상 파일
     * @throws IOException 파일 쓰기 실패시.
     */
    private void saveBitmapToFile(Bitmap src, @NonNull File location) throws IOException {
        // On any failure the stream is closed and the same throwable rethrown; on success it is
        // closed after the flush.
        FileOutputStream out = new FileOutputStream(location);
        try {
            src.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.flush();
        } catch (Throwable throwable) {
            try {
                out.close();
            } catch (Throwable ignored) {
            }
            throw throwable;
        }
        out.close();
    }

    private String saveBitmapToPath(Bitmap bitmap) {
        // No image gives a null path, which saveSettings stores as mmsImageFile.
        if (bitmap == null) return null;

        String result = null;

        try {
            // A new file is created on every save, separate from tempPhotoFile.
            File newImageFile = createTempImageFile();
            saveBitmapToFile(bitmap, newImageFile);
            result = newImageFile.getPath();
        } catch (IOException e) {
            Logger.logException(e);
        }

        return result;
    }

    private Bitmap scaleToPreviewWidth(Bitmap src) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float horizontalMargins = getResources().getDimensionPixelOffset(R.dimen.margin_large) * 2f;
        // maxWidth is the screen width minus margin_large on both sides; e.g. 1080 px with a 32 px
        // margin gives 1016.
        float maxWidth = metrics.widthPixels - horizontalMargins;

        float scale;
        float srcRatio = src.getWidth() / (float) src.getHeight();
        // dstRatio is maxWidth / maxWidth, so 1: wider-than-tall images get width maxWidth and the
        // rest get height maxWidth; e.g. 1280x960 (ratio 1.33) scales by 1016/1280 to 1016x762,
        // and small images are enlarged the same way.
        float dstRatio = maxWidth / maxWidth;
        if (srcRatio > dstRatio) {
            scale = maxWidth / src.getWidth();
        } else {
            scale = maxWidth / src.getHeight();
        }

        return Bitmap.createScaledBitmap(src,
                (int) (src.getWidth() * scale),
                (int) (src.getHeight() * scale),
                false);
    }

    // 이미지 로딩 부분 (캡처, 갤러리)
    private void deleteTempFile() {
        // Safe to call with no temp file, since deleteFile ignores null and missing files.
        deleteFile(tempPhotoFile);
    }

    /**
     * 주어진 경로의 Exif 정보를 읽는다.
     *
     * @param path 대상 파일 경로
     * @return Exif 정보. 실패 시 null
     */
    private ExifInterface readExif(String path) {
        ExifInterface result = null;

        try {
            File file = new File(path);
            // An IOException is logged and null returned, which getOrientation treats as normal
            // orientation.
            result = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            Logger.logWarning(logTag, "!! 이미지 생성 실패:" + e.getMessage());
        }

        return result;
    }

    /**
     * Exif의 방향 값을 얻어낸다.
     *
     * @param exif src
     * @return 방향 값. Exif가 없으면 1(정상)
     */
    private int getOrientation(ExifInterface exif) {
        // 1 is ExifInterface.ORIENTATION_NORMAL, also used when the tag is missing.
        int result = 1;
        if (exif != null) {
            result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        return result;
    }

    /**
     * Uri에서 파일 위치를 찾아내 그에 따라 비트맵을 회전시킨다.
     *
     * @param uri 비트맵을 얻어 낼 대상 경로
     * @return 회전이 적용된 결과 비트맵
     */
    private Bitmap loadRotatedImage(Uri uri) {
        if (uri == null) {
            Logger.logDebug("!! 이미지 로딩 실패: Uri(null)");
            return null;
        }

        // Resolves a file path through MediaStore so both BitmapFactory and ExifInterface can read
        // the picked file directly.
        String path = getFilePath(uri);
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            Logger.logWarning(logTag, "!! 이미지 로딩 실패(null)");
            return null;
        }
        try {
            // Shrinking happens before rotation; the EXIF data is read from the picked file, not
            // from the decoded bitmap.
            src = scaleAndCompress(src);
        } catch (IOException e) {
            Logger.reportError(e);
            return null;
        }

        ExifInterface exif = readExif(path);

        Bitmap result;
        // Only the three plain rotations are applied; flipped or transposed orientations keep the
        // decoded bitmap.
        switch (getOrientation(exif)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                result = rotateBitmap(src, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                result = rotateBitmap(src, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                result = rotateBitmap(src, 270);
                break;
            default:
                result = src;
                break;
        }

        return result;
    }

    private String getFilePath(Uri uri) {
        String result = null;
        String fileName = MediaStore.Files.FileColumns.DATA;
        // Asks for the DATA column only and takes it from the first row; a null or empty cursor
        // gives null, and the cursor is closed in every case.
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{fileName}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(fileName);
                result = cursor.getString(index);
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return result;
    }

    public static Bitmap rotateBitmap(Bitmap src, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // The matrix is applied to the full bitmap with filtering on; 90 and 270 degrees swap
        // width and height.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }

    /**
     * 주어진 파일이 존재하면 삭제한다.
     *
     * @param file 삭제할 파일. 없는 경우 null을 전달.
     */
    private void deleteFile(File file) {
        // Null and missing files are skipped; the return value of delete is not checked.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void loadSavedAudio() {
        // Publishes the stored image path through textViewModel.text when there is one; a null
        // path publishes nothing.
        String value = editEntry.mmsImageFile;
        if (value != null) {
            textViewModel.text.setValue(value);
        }
    }

    /**
     * 설정된 사진을 텍스트 옵션에 표시하기 위해 호출됨.
     *
     * @param src 사용자가 설정한 사진의 파일 경로.
     */
    private void setImagePath(String src) {
        // Null is ignored, so a null value does not reset imagePath or photoBitmap.
        if (src == null) {
            return;
        }

        imagePath = src;

        // decodeFile returns null for an unreadable file, which showImagePreview logs and ignores.
        photoBitmap = BitmapFactory.decodeFile(imagePath);

        // 타입에 따라 선택적 적용
        if (1 == typeIndex(editEntry.menuTypeCd)) {
            // Only the text type shows the preview; for other types the bitmap is decoded but not
            // displayed.
            showImagePreview(photoBitmap);
        }
    }

    private void loadImageFromTemp() {
        // Camera and crop results are read from tempPhotoFile rather than from the intent, and
        // unlike the gallery path no EXIF rotation is applied.
        Bitmap src = tempPhotoFile == null ? null : BitmapFactory.decodeFile(tempPhotoFile.getPath());
        if (src == null) {
            Logger.logWarning(logTag, "!! 이미지 로딩 실패(null)");
            return;
        }
        try {
            src = scaleAndCompress(src);
            showImagePreview(src);
        } catch (IOException e) {
            Logger.reportError(e);
        }
    }

    /**
     * 캡처된 사진을 텍스트 옵션에 표시하기 위해 호출됨.
     *
     * @param image 사용자가 설정한 사진을 담은 Bitmap.
     */
    private void showImagePreview(Bitmap image) {
        if (image == null || textBinding == null) {
            Logger.logWarning(logTag, "!! 이미지 설정 실패(null)");
            return;
        }

        // photoBitmap keeps the shrunk image that saveSettings writes; only the displayed copy is
        // fitted to the screen width.
        photoBitmap = image;

        image = scaleToPreviewWidth(image);

        textBinding.icon.setImageBitmap(image);
        textBinding.icon.setVisibility(View.VISIBLE);
        textBinding.titleText.setVisibility(View.GONE);

        // 이미지 선택되어 있으면 파일 삭제 기능 활성화
        textBinding.centerButton.setVisibility(View.VISIBLE);
    }

    /**
     * 카메라 촬영을 요청한다.
     */
    private void openCamera() {
        // A missing permission only triggers the request and returns; the user has to tap again
        // after granting it.
        if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
            ((BaseActivity) getActivity()).requestRuntimePermissions(new String[]{Manifest.permission.CAMERA});
            return;
        }

        // Checked before any file is created, so a refused capture leaves no temp file.
        if (hasConflictingImage()) {
            showImageLimitDialog();
            return;
        }

        try {
            // 이전 임시파일 삭제
            deleteTempFile();

            // The previous temp file has just been deleted, so at most one capture file exists at
            // a time.
            tempPhotoFile = createTempImageFile();

            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            photoUri = FileProvider.getUriForFile(getContext(),
                    "com.evdeto.vas.fileprovider", tempPhotoFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // On LOLLIPOP and older the URI is also put into ClipData with read and write flags,
            // since URI grants are carried by an intent's data or ClipData.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.setClipData(ClipData.newRawUri("", photoUri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            startActivityForResult(intent, RQ_CAMERA);
        } catch (ActivityNotFoundException ex) {
            Logger.reportError(ex);
            showToast(getString(R.string.toast_msg_not_found_camera), Toast.LENGTH_LONG);
        } catch (IOException ioex) {
            // A temp-file failure is logged and no camera is started.
            Logger.logException(ioex);
        }
    }

    /**
     * 갤러리에서 사진 선택을 요청한다.
     */
    private void openGallery() {
        // From TIRAMISU images need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                ((BaseActivity) getActivity()).requestRuntimePermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                return;
            }
        } else {
            if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ((BaseActivity) getActivity()).requestRuntimePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                return;
            }
        }

        if (hasConflictingImage()) {
            showImageLimitDialog();
            return;
        }

        try {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_PICK);
            // EXTRA_LOCAL_ONLY asks for images stored on the device.
            galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(galleryIntent, RQ_GALLERY);
        } catch (ActivityNotFoundException ex) {
            Logger.reportError(ex);
            showToast(getString(R.string.toast_msg_not_found_gallery), Toast.LENGTH_LONG);
        }
    }

    /**
     * 사진 삭제 여부를 확인한다.
     */
    private void confirmDeleteImage() {
        // The image is cleared only after confirmation in this dialog.
        showResTwoButtonDialog(getString(R.string.dialog_msg_confirm_delete_image), R.string.dialog_btn_confirm,
                new DialogButtonListener(this),
                R.string.dialog_btn_cancel, TarsNoopDialogListener.INSTANCE);
    }

    /**
     * 선택된 사진을 취소한다.
     */
    private void clearImage() {
        // UI 변경
        textBinding.titleText.setVisibility(View.VISIBLE);
        textBinding.icon.setVisibility(View.GONE);
        textBinding.icon.setImageBitmap(null);
        textBinding.centerButton.setVisibility(View.GONE); // 이미지 선택 취소되면 파일 삭제 기능 비활성화

        // A null photoBitmap makes saveSettings store a null mmsImageFile.
        photoBitmap = null;

        // Publishes null to the observer of text.
        textViewModel.text.setValue(null);
        // Clearing counts as an image change even if no image had been stored.
        imageChanged = true;
        updateSaveButton();
    }

    /**
     * 이미지 첨부 개수 제한을 안내한다.
     */
    private void showImageLimitDialog() {
        showConfirmDialog(getString(R.string.tars_limit_image),
                getString(R.string.dialog_btn_confirm),
                TarsDialogStaticListenerD.instance
        );
    }

    private void startCrop(Uri src) {
        try {
            // The crop output goes to photoUri and overwrites the camera file; without a crop
            // handler the uncropped camera image is loaded directly.
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(src, "image/*");
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cropIntent, RQ_CROP);
        } catch (ActivityNotFoundException ex) {
            Logger.logDebug(logTag, "!! 크롭 실패: 지원 패키지 없음");
            loadImageFromTemp();
        }
    }

    private void playTextMessage() {
        // Reads the voice input, so voiceBinding must exist; empty text plays nothing.
        String text = voiceBinding.messageEdit.getText().toString();

        if (TextUtils.isEmpty(text)) return;

        hideKeyboard();
        playTts(text);
    }

    // end of image
    // ---

    private void playTts(String text) {
        // Uses editEntry.voiceTypeCd, set from the view model in onCreate or createNewEntry.
        new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                .withTextAndVoice(text, editEntry.voiceTypeCd)
                .show();
    }

    private void setSaveEnabled(boolean enabled) {
        // cancelButton is the control gated here, and isSuccess reads its enabled state as pending
        // changes.
        mainBinding.cancelButton.setEnabled(enabled);
    }

    /**
     * 현재 선택 가능한 다이얼번호 목록을 얻어낸다.
     *
     * @return 선택 가능한 다이얼 번호 목록
     */
    @SuppressWarnings("JavaDoc")
    private ArrayList<Integer> getAvailableNumbers() {
        // Candidates 1 to 10 minus the numbers in dialList, e.g. "1" and "3" used leaves 2 and 4
        // to 10; the edited dial's own number is removed too, as it is in the list.
        ArrayList<Integer> collection = new ArrayList<>();

        // create possible dial numbers
        for (int i = 1; i <= 10; i++) {
            collection.add(i);
        }

        // 이미 등록된 번호를 숨김
        List<MenuUploadRequest> usedList = viewModel.dialList.getValue();
        if (usedList != null) {
            for (MenuUploadRequest used : usedList) {
                try {
                    // indexOf takes the boxed value and remove gets an int index, so the element
                    // is removed by position; a non-numeric menuOrder throws here, is printed and
                    // skipped.
                    int idx = collection.indexOf(Integer.valueOf(used.menuOrder));
                    if (idx >= 0) {
                        collection.remove(idx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return collection;
    }

    private List<String> getUsedNumbers() {
        // Includes the edited dial's own number; the picker receives these strings as disabled
        // values.
        List<String> result = new ArrayList<>();
        List<MenuUploadRequest> usedList = viewModel.dialList.getValue();
        if (usedList != null) {
            for (MenuUploadRequest used : usedList) {
                result.add(used.menuOrder);
            }
        }
        return result;
    }

    private void showNumberPicker(Object v) throws Exception {
        // The initial value is the working entry's number; a non-numeric order throws
        // NumberFormatException, passed on by the throws clause.
        new NumberPickerDialog.Builder(getActivity().getSupportFragmentManager())
                .setDisabledValues(getUsedNumbers())
                .setInitialValue(Integer.valueOf(editEntry.menuOrder))
                .setCallback(new TarsIntegerHandler(this))
                .show();
    }

    /**
     * 인스턴스의 다이얼번호 표시 정보를 관리하기 위해 호출됨.
     *
     * @param id 설정될 다이얼 번호
     */
    private void setDialNumber(Integer id) throws Exception {
        // e.g. id 10 shows "0" while menuOrder stores "10".
        int number = id % 10;
        mainBinding.labelText.setText(String.valueOf(number));

        editEntry.menuOrder = String.valueOf(id);

        // A changed number alone is enough to enable saving.
        updateSaveButton();
    }

    private void playNumber() {
        String text = mainBinding.inputText.getText().toString();
        if (TextUtils.isEmpty(text)) return;

        String number = editEntry.menuOrder;

        // Dial 10 is announced as 0, matching the label; the spoken text is the name, a space, the
        // number and "번", e.g. "Sales 3번".
        if ("10".equalsIgnoreCase(number)) {
            number = "0";
        }

        playTts(text + " " + number + "번");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing here apart from the base call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RQ_CAMERA:
                    // After capture the photo is cropped in place before it is loaded.
                    startCrop(photoUri);
                    break;
                case RQ_CROP:
                    loadImageFromTemp();
                    break;
                case RQ_GALLERY:
                    Bitmap preview = loadRotatedImage(data.getData());
                    showImagePreview(preview);
                    break;
            }

            // Set for every OK result, including the camera step before cropping and a gallery
            // image that failed to load.
            imageChanged = true;
            updateSaveButton();
        }

        // The base class receives every result, whatever its code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Bridges for the callback classes of this screen.
    public static void onDeleteSettingAction(TarsDialSettingFragment owner, DialogInterface a0, int a1) {
        // Each bridge takes the fragment explicitly because the listener classes live in another
        // package and cannot call these private members.
        owner.onDeleteSettingConfirmed(a0, a1);
    }

    public static void setDialNumberAction(TarsDialSettingFragment owner, Integer a0) throws Exception  {
        // Exceptions from setDialNumber propagate to the calling callback.
        owner.setDialNumber(a0);
    }

    public static void setImagePathAction(TarsDialSettingFragment owner, String a0) {
        owner.setImagePath(a0);
    }

    public static void showNumberPickerAction(TarsDialSettingFragment owner, Object a0) throws Exception  {
        // Exceptions from showNumberPicker propagate to the calling callback.
        owner.showNumberPicker(a0);
    }

    // The dialog closes by itself; these buttons do nothing else.
    public static void dismissConfirmDialog(DialogInterface dialog, int which) {
    }

    public static void dismissDialogAction(DialogInterface dialog, int which) {
    }

    public static void ignoreAlertDialog(DialogInterface dialog, int which) {
    }

    public static void ignoreNoticeDialog(DialogInterface dialog, int which) {
    }

    public static void onNoopDialogClick(DialogInterface dialog, int which) {
    }

    public static void onSaveAction(TarsDialSettingFragment owner, View view) {
        // Runs the full save path: collect, check, validate, write into dialList and go back.
        owner.onSaveClick(view);
    }

    public static void onPlayNumberAction(TarsDialSettingFragment owner, View view) {
        owner.playNumber();
    }

    public static void onCameraAction(TarsDialSettingFragment owner, View view) {
        owner.openCamera();
    }

    public static void onGalleryAction(TarsDialSettingFragment owner, View view) {
        owner.openGallery();
    }

    public static void onDeleteImageAction(TarsDialSettingFragment owner, View view) {
        // Only asks for confirmation; the image is cleared through onClearImageAction.
        owner.confirmDeleteImage();
    }

    public static void onPlayTextAction(TarsDialSettingFragment owner, View view) {
        owner.playTextMessage();
    }

    public static void onClearImageAction(TarsDialSettingFragment owner, DialogInterface dialog, int which) {
        // Dialog arguments are ignored; only the fragment's state is changed.
        owner.clearImage();
    }

    public static void onReplaceConfirmedAction(TarsDialSettingFragment owner, DialogInterface dialog, int which) {
        // Puts originalEntry back into dialList and closes the screen.
        owner.replaceEntry();
    }
}
