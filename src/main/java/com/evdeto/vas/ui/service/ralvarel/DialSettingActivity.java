/*
 * Edits one speed-dial menu entry (ArsMenu), either passed in the launching Intent or newly
 * created on the first available dial number, and returns it to the caller. A spinner picks the
 * menu type, which swaps the last child of the option container for a type-specific layout whose
 * views are looked up again on each swap. The text type can attach an image taken by camera (then
 * cropped) or picked from the gallery. Each image is scaled to at most 1280 px on its longest side
 * and shrunk until its JPEG form is under 300000 bytes. Confirm validates the input, writes it
 * into the entry and finishes with result 2 for a new entry or 1 for an existing one; delete
 * finishes with 3; back asks first when edits differ from the loaded copy. Listener classes
 * outside this type reach the private handlers only through the static invoke bridges at the end.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.dialog.NumberPickerDialog;

import ars.ArsMenu;
import app.ralvarel.listeners.DialSettingCameraClickListener;
import app.ralvarel.listeners.DialSettingCancelListener;
import app.ralvarel.listeners.DialSettingClearImageListener;
import app.ralvarel.listeners.DialSettingConfirmClickListener;
import app.ralvarel.listeners.DialSettingDialogListener;
import app.ralvarel.listeners.DialSettingGalleryClickListener;
import app.ralvarel.listeners.DialSettingIgnoreBackListener;
import app.ralvarel.listeners.DialSettingIgnoreDeleteListener;
import app.ralvarel.listeners.DialSettingIgnoreImageListener;
import app.ralvarel.listeners.DialSettingIntegerCallback;
import app.ralvarel.listeners.DialSettingObjectCallback;
import app.ralvarel.listeners.CharCounterWatcher;
import ralvarel.DialSettingPresenter;
import app.util.Logger;
import app.util.PermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * TARS Lite 단축번호 설정 화면
 * 메뉴 타입이 설정된 단축번호를 추가/수정/삭제 하는 화면이다. 메뉴 타입에 따라 UI가 변환된다.
 *
 * @see ArsMenu#menuType
 *
 */
public class DialSettingActivity extends BaseActivity<DialSettingPresenter> {
    // UI
    /** 다이얼 넘버 표시 영역 */
    private TextView dialNumberView;
    /** 메세지 입력 영역 */
    private EditText messageEdit;
    /** 메세지 글자수 표시 영역 */
    private TextView dialMsgBytesView;

    /** 음성 또는 TTS안내 문구 입력 영역 */
    private EditText voiceGuideEdit;
    /** 음성 안내 메세지 글자수 표시 영역 */
    private TextView voiceMsgBytesView;

    /** 문자 안내 메세지 입력 영역 */
    private EditText textGuideEdit;
    /** 문자 안내 메세지 글자수 표시 영역 */
    private TextView textMsgBytesView;
    /** 첨부 이미지 표시 영역 */
    private ImageView imageView;
    /** 첨부 이미지 초기화 버튼 */
    private Button deleteImageButton;
    /** 첨부 이미지가 없을때 표시하는 이미지 영역 */
    private View emptyImageNotice;

    /** 메뉴 타입에 따라 바뀌는 옵션 영역 레이아웃 */
    private ViewGroup optionContainer;
    /** 메뉴 타입(음성, 문자 등) 선택 Spinner */
    private Spinner typeSpinner;

    // Data
    /**
     * 수정된 단축번호 설정 값
     */
    private ArsMenu dial;
    /**
     * 최초 로딩된 단축번호 설정 값
     */
    private ArsMenu originalDial;
    /**
     * Dial numbers the caller allows; the first one becomes the number of a new entry, and every
     * digit not in this list is disabled in the number picker.
     */
    private List<Integer> availableDials;

    /** 음성 사서함 메뉴 선택 가능 여부 */
    private boolean hasVoiceMail;
    /** 이미지 첨부 데이터 */
    private Bitmap attachedBitmap;
    /** 카메라 촬영 이미지를 저장할 임시 파일 */
    private File tempImageFile;
    /** 카메라 앱에 넘기기 위해 FileProvider에서 생성한 파일 Uri */
    private Uri imageUri;
    /** 이미지 첨부 가능 여부 */
    private boolean canPickImage;

    /** 현재 선택된 메뉴 타입 */
    private int selectedType;
    /** 첨부 이미지가 변경되었는지 여부 */
    private boolean imageChanged;

    /**
     * 메뉴 타입 선택 시 호출
     */
    final AdapterView.OnItemSelectedListener typeSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Spinner items must be the exact menu type strings from resources, because
            // getTypeFromMenuName throws on any other text.
            String type = (String) parent.getItemAtPosition(position);
            onTypeSelected(type);
        }

        @Override public void onNothingSelected(AdapterView<?> parent) { }
    };

    /**
     * 카메라 앱에 이미지를 요청할 때 사용한다.
     */
    private static final int REQ_CAMERA = 101;
    /**
     * 이미지 갤러리에 접근할 때 사용한다.
     */
    private static final int REQ_PICK_GALLERY = 103;
    /**
     * 카메라 앱에 이미지 편집을 요청할 때 사용한다.
     */
    private static final int REQ_CROP_IMAGE = 102;

    /**
     * Intent extra keys shared by createIntent and readIntentExtras; the same KEY_DIAL also
     * carries the edited entry back in the result.
     */
    private static final String KEY_AVAILABLE_DIALS = "available_dials";
    private static final String KEY_DIAL = "dial";
    private static final String KEY_IMAGE_FILE_LIST = "image_file_list";
    static final String KEY_HAS_VOICE_MAIL = "has_voice_mail";

    /**
     * 화면 생성
     *
     * @param savedInstanceState 상태 저장값
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before initViews, because initViews reads dial for the spinner
        // position, the dial number and the message, and the first type selection reads
        // attachedBitmap.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tars_lite_dial_setting);

        // 전달받은 인자 읽기
        readIntentExtras();

        // UI 처리
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the camera/crop file held in tempImageFile is removed here.
        deleteTempImage();
    }

    @Override
    protected DialSettingPresenter createPresenter() {
        return new DialSettingPresenter();
    }

    /**
     * 권한이 허용되었을 때 호출한다.
     *
     * @param perms 권한 유형
     */
    @Override
    protected void onPermissionGranted(String[] perms) {
        // Only the first permission is checked, since every request made in this screen asks for a
        // single permission; a grant re-runs the action that asked for it, which now passes its
        // permission check.
        switch (perms[0]) {
            case Manifest.permission.CAMERA:
                openCamera();
                break;

            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                openGallery();
                break;
        }
    }

    /**
     * 권한이 허용되지 않았을 때 호출한다.
     *
     * @param perms 권한 유형
     */
    @Override
    protected void onPermissionDenied(String[] perms) { }

    /**
     * 카메라, 이미지 편집, 갤러리에서 넘어온 결과를 적용하기 위해 호출한다.
     *
     * @param requestCode 요청 인자
     * @param resultCode 응답 인자
     * @param data 추가 인자
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or picker, leaves the
        // attached image as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CAMERA: {
                    // 카메라 리소스 후처리
                    cropImage(imageUri);
                    break;
                }

                case REQ_CROP_IMAGE: {
                    loadImageFromFile();
                    imageChanged = true;
                    break;
                }

                case REQ_PICK_GALLERY: {
                    // The picker returns the chosen image as the Intent data Uri; a null or
                    // undecodable image makes setAttachedImage keep the current attachment.
                    Bitmap bitmap = loadImageFromUri(data.getData());
                    setAttachedImage(bitmap);
                    imageChanged = true;
                    break;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 백버튼이 눌렸을 때 호출한다.
     */
    @Override
    public void onBackPressed() {
        // The confirm button of this dialog leaves without saving via DialSettingCancelListener;
        // the cancel button keeps the screen open.
        if (hasUnsavedChanges()) {
            showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save),
                    R.string.dialog_btn_confirm, new DialSettingCancelListener(this),
                    R.string.dialog_btn_cancel, DialSettingIgnoreBackListener.instance);
        } else {
            super.onBackPressed();
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * 액션바의 액션 아이템이 클릭됐을 때 호출한다.
     *
     * @param item 선택된 액션 탭
     * @return 선택 결과
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item only exists for saved entries, see onCreateOptionsMenu.
        if (item.getItemId() == R.id.menu_delete) {
            confirmDeleteDial();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 액션바를 표시할 때 호출한다.
     *
     * @param menu 메뉴 그룹
     * @return 메뉴를 표시하는지 여부
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 기존 단축번호에만 삭제 가능
        if(dial.id != 0) {
            // An id of 0 marks an entry that was never saved, so only existing entries get the
            // delete action.
            getMenuInflater().inflate(R.menu.fragment_tars_dial_setting_menu, menu);
        }
        return true;
    }

    /**
     * 음성 사서함 설정 안내를 표시하기 위해 호출한다.
     */
    private void showVoiceMailSettingNotice() {
        String message = getString(R.string.dialog_msg_tars_voice_mail_setting);
        showMessage(message);
    }

    /**
     * 이미지 첨부가 제한됐을 때 호출한다.
     */
    private void showImageLimitDialog() {
        String message = getString(R.string.tars_limit_image);
        String confirmBtnText = getString(R.string.dialog_btn_confirm);
        // The empty handler only lets the dialog close.
        showConfirmDialog(message, confirmBtnText, (dialog, which) -> { });
    }

    /**
     * 전달받은 파라미터를 읽기 위해 호출한다.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // createIntent rejects a null or empty list, which the get(0) below depends on for new
        // entries.
        availableDials = intent.getIntegerArrayListExtra(KEY_AVAILABLE_DIALS);

        // 단축번호(기존 or 신규)
        dial = intent.getParcelableExtra(KEY_DIAL);
        if(dial == null) {
            // No entry was passed, so a new one is created on the first allowed number; for
            // example available dials [3, 5] give dial number 3.
            dial = new ArsMenu();
            dial.dialNumber = availableDials.get(0); // 전달받은 번호 중 첫 번째 번호로 설정
        }

        // Snapshot taken before any edit; hasUnsavedChanges compares the screen against it.
        originalDial = new ArsMenu(dial);

        // 이미지 첨부 이력 설정
        if(dial.mmsImagePath != null) {
            // An existing image path is decoded once here; if the file can't be decoded
            // attachedBitmap stays null and the screen shows no image.
            attachedBitmap = BitmapFactory.decodeFile(dial.mmsImagePath);
        }

        // 음성 사서함 설정이 없거나 기존값이 음성 사서함인 경우 선택 가능
        hasVoiceMail = !getIntent().getBooleanExtra(KEY_HAS_VOICE_MAIL, false) || dial.menuType == 2;

        // 이미지 첨부 가능 여부
        ArrayList<String> imageList = getIntent().getStringArrayListExtra(KEY_IMAGE_FILE_LIST);
        // The image file list must be present in the Intent, since isImageAllowed calls size() on
        // it.
        canPickImage = isImageAllowed(imageList);
    }

    /**
     * 이미지를 첨부할 수 있는지 확인한다.
     *
     * @param imageList 이미지 파일 리스트
     * @return 이미지 첨부 가능 여부
     */
    private boolean isImageAllowed(ArrayList<String> imageList) {
        // An empty list allows images; otherwise only when this entry's own image path is in it,
        // for example list ["a.jpg"] with path "a.jpg" gives true and with a null path gives
        // false.
        if (imageList.size() <= 0) {
            return true;
        } else {
            return imageList.contains(dial.mmsImagePath);
        }
    }

    /**
     * 단축번호 항목들을 초기화한다.
     */
    private void initViews() {
        // 상단 액션바
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 설정값 변경 애니메이션 처리
        optionContainer = findViewById(R.id.setting_container);
        // getLayoutTransition returns null unless the layout enables layout transitions, so both
        // containers must declare one for these calls to work.
        LayoutTransition optionContainerTransition = optionContainer.getLayoutTransition();
        optionContainerTransition.enableTransitionType(LayoutTransition.CHANGING);
        optionContainer.setLayoutTransition(optionContainerTransition);
        ViewGroup dialContainer = findViewById(R.id.dial_setting_container);
        LayoutTransition dialTransition = dialContainer.getLayoutTransition();
        // Disappearing animations are turned off so views removed on a type change vanish at once
        // while size changes still animate.
        dialTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        dialTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        dialTransition.enableTransitionType(LayoutTransition.CHANGING);
        dialContainer.setLayoutTransition(dialTransition);

        // 메뉴 타입 설정
        typeSpinner = findViewById(R.id.option_type);
        // The listener is set before the selection so the initial selection also inflates the
        // option layout for the loaded type.
        typeSpinner.setOnItemSelectedListener(typeSelectListener);
        // Spinner positions are used as menu type numbers, so the spinner items must be ordered
        // voice, text, voice mail, call request to match getTypeFromMenuName.
        typeSpinner.setSelection(dial.menuType);

        // 단축번호 설정
        dialNumberView = findViewById(R.id.dial_no);
        // Only the first click in each 500 ms window is passed on, so a quick double tap opens one
        // number picker.
        com.jakewharton.rxbinding2.view.RxView.clicks(dialNumberView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DialSettingObjectCallback(this));
        // Shows the full number, while setDialNumber shows number % 10; for digits 0 to 9 both
        // give the same text.
        dialNumberView.setText(String.valueOf(dial.dialNumber));

        // 공통 메세지
        messageEdit = findViewById(R.id.edit_message);
        dialMsgBytesView = findViewById(R.id.dial_msg_bytes); // message의 bytes
        // The counter and the length filter share the 25-character limit of the common message.
        messageEdit.addTextChangedListener(new CharCounterWatcher(dialMsgBytesView, 25));
        messageEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        if (!TextUtils.isEmpty(dial.message)) {
            messageEdit.setText(dial.message);
        }
        findViewById(R.id.btn_preview).setOnClickListener(v -> previewDialMessage());

        // 버튼
        findViewById(R.id.confirm_button).setOnClickListener(new DialSettingConfirmClickListener(this));
    }

    private void onTypeSelected(String type) {
        // The local selectedType shadows the field; the field is updated only at the end, from
        // dial.menuType.
        int selectedType = getTypeFromMenuName(type);
        // 선택된 메뉴 타입에 따라 UI를 다르게 표시한다.
        switch (selectedType) {
            case 0:
                // Each case sets the type, removes the current last child of the option container
                // and appends the new layout, so the container ends with exactly one option view.
                dial.menuType = 0;
                removeOptionView();
                inflateOptionLayout(R.layout.include_tars_option_voice);
                setupVoiceOption();
                break;
            case 1:
                dial.menuType = 1;
                removeOptionView();
                inflateOptionLayout(R.layout.include_tars_option_text);
                setupTextOption();
                break;
            case 2:
                // Voice mail is refused when not selectable: a notice is shown, the spinner goes
                // back to the last accepted type, and dial.menuType and the field stay unchanged
                // because of the early return.
                if (!hasVoiceMail) {
                    showVoiceMailSettingNotice();
                    restoreTypeSelection();
                    return;
                } else {
                    dial.menuType = 2;
                    removeOptionView();
                    inflateOptionLayout(R.layout.include_tars_option_voicemail);
                    onVoiceMailSelected();
                }
                break;
            case 3:
                dial.menuType = 3;
                removeOptionView();
                inflateOptionLayout(R.layout.include_tars_option_call_request);
                onCallRequestSelected();
                break;
        }
        // Records the last accepted type so restoreTypeSelection can return the spinner to it.
        this.selectedType = dial.menuType;
    }

    private void setupVoiceOption() {
        // These views are fresh on every inflate; they are used only while the voice layout is
        // shown, which validateInput and hasUnsavedChanges respect by checking the type first.
        voiceGuideEdit = optionContainer.findViewById(R.id.tars_lite_edit_voice_guide);
        voiceMsgBytesView = optionContainer.findViewById(R.id.voice_message_bytes);
        voiceGuideEdit.addTextChangedListener(new CharCounterWatcher(voiceMsgBytesView, 100));
        voiceGuideEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Restores the loaded voice message, since dial.voiceMessage changes only on save; text
        // typed before switching away and back is lost.
        voiceGuideEdit.setText(dial.voiceMessage);

        View voicePreviewButton = optionContainer.findViewById(R.id.voice_message_preview);
        voicePreviewButton.setOnClickListener(v -> previewVoiceMessage());
    }

    private void setupTextOption() {
        textGuideEdit = optionContainer.findViewById(R.id.tars_lite_edit_text_guide);
        textMsgBytesView = optionContainer.findViewById(R.id.text_message_bytes);
        // The text guide shares the 250-character limit between its counter and its length filter.
        textGuideEdit.addTextChangedListener(new CharCounterWatcher(textMsgBytesView, 250));
        textGuideEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        textGuideEdit.setText(dial.textMessage);

        imageView = optionContainer.findViewById(R.id.attached_image);

        // 안드로이드 4.4 미만인 경우 카메라 버튼을 보여주지 않는다.
        View cameraButton = optionContainer.findViewById(R.id.btn_camera);
        // Below API 19 the camera button is hidden and never wired.
        if(Build.VERSION.SDK_INT < 19) {
            cameraButton.setVisibility(View.GONE);
        } else {
            cameraButton.setOnClickListener(new DialSettingCameraClickListener(this));
        }

        optionContainer.findViewById(R.id.btn_gallery).setOnClickListener(new DialSettingGalleryClickListener(this));

        deleteImageButton = optionContainer.findViewById(R.id.btn_delete_image);
        deleteImageButton.setOnClickListener(v -> confirmDeleteImage());

        emptyImageNotice = optionContainer.findViewById(R.id.empty_image_notice);

        // 이미 설정된 정보가 있는 경우 다시 초기화처리
        setAttachedImage(attachedBitmap);
    }

    /**
     * 음성 사서함 타입이 선택됐을 때 호출한다.
     */
    private void onVoiceMailSelected() {
    }

    /**
     * 콜리퀘스트 타입이 선택됐을 때 호출한다.
     */
    private void onCallRequestSelected() {
    }

    private void confirmDeleteDial() {
        // The confirm button goes to DialSettingDialogListener, which leads to
        // onDeleteDialConfirmed; cancel only closes the dialog.
        showResTwoButtonDialog(getString(R.string.tars_dial_delete),
                R.string.dialog_btn_confirm, new DialSettingDialogListener(this), R.string.dialog_btn_cancel,
                DialSettingIgnoreDeleteListener.instance);
    }

    private void onDeleteDialConfirmed(DialogInterface dialog, int which) {
        // 삭제 버튼 클릭
        Logger.logDebug(tag, ">> 설정 삭제: " + dial);
        // Result code 3 marks deletion; the launching Intent is returned unchanged, so its
        // KEY_DIAL extra still holds the entry as it was passed in.
        setResult(3, getIntent());
        finish();
    }

    /**
     * 선택된 메뉴 타입에 따라 표시되는 UI를 제거한다.
     */
    private void removeOptionView() {
        int count = optionContainer.getChildCount();
        // Assumes at least one child; with none, count - 1 is -1 and removeViewAt fails.
        optionContainer.removeViewAt(count - 1);
    }

    /**
     * Builds the disabled values for the number picker: all digits in keypad order 1 to 9 then 0,
     * minus the allowed ones, for example allowed [3, 5] leaves 1, 2, 4, 6, 7, 8, 9, 0.
     */
    private List<String> buildDialNumberOptions() {
        // 다이얼 번호 선정
        List<String> dialNumberOptions = new ArrayList<>();
        // 1~9, 0 순서로 번호 목록 생성
        for(int i = 1; i < 10; i++) {
            dialNumberOptions.add(String.valueOf(i));
        }
        dialNumberOptions.add(String.valueOf(0));

        for(Integer number : availableDials) {
            // The list holds strings, so each number is converted before removal; a missing value
            // is simply not found.
            dialNumberOptions.remove(String.valueOf(number));
        }

        return dialNumberOptions;
    }

    /**
     * 전달된 메뉴 타입에 해당하는  뷰를 추가한다.
     *
     * @param layoutId 표시할 메뉴 타입에 해당하는 레이아웃 ID
     */
    private void inflateOptionLayout(int layoutId) {
        // Inflated without attaching so the parent's layout params apply, then appended last,
        // which is the child removeOptionView later removes.
        View child = getLayoutInflater().inflate(layoutId, optionContainer, false);
        optionContainer.addView(child);
    }

    private void setDialNumber(int number) {
        dial.dialNumber = number;
        // The stored number is kept as given; only its last digit is displayed.
        dialNumberView.setText(String.valueOf(number % 10));
    }

    /**
     * 단축번호를 설정하는 다이얼로그를 호출한다.
     */
    private void showDialNumberDialog() {
        // The picker starts on the current number, greys out the digits not allowed, and reports
        // the choice through DialSettingIntegerCallback.
        new NumberPickerDialog.Builder(getSupportFragmentManager())
                .setDisabledValues(buildDialNumberOptions())
                .setInitialValue(dial.dialNumber)
                .setCallback(new DialSettingIntegerCallback(this))
                .show();
    }

    private void setAttachedImage(Bitmap bitmap) {
        // A null bitmap leaves both attachedBitmap and the views as they were.
        if (bitmap == null) {
            Logger.logWarning(tag, "!! 이미지 설정 실패(null)");
            return;
        }

        // The full prepared bitmap is kept for saving; only a screen-fitted copy goes into the
        // ImageView. These image views exist only in the text layout, which hosts the camera and
        // gallery buttons.
        attachedBitmap = bitmap;
        imageView.setImageBitmap(fitBitmapToScreen(bitmap));
        imageView.setVisibility(View.VISIBLE);
        emptyImageNotice.setVisibility(View.GONE);
        deleteImageButton.setVisibility(View.VISIBLE);
    }

    private void clearAttachedImage() {
        emptyImageNotice.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        imageView.setImageBitmap(null);
        deleteImageButton.setVisibility(View.GONE);
        attachedBitmap = null;
    }

    /**
     * 전달된 입력값에 유효성 검사를 한다.
     *
     * @return 결과값
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure: the common message always, then the
        // guide text only for text (1) or voice (0); voice mail and call request need only the
        // message.
        if (messageEdit.getText().length() == 0) {
            String message = getString(R.string.dialog_msg_need_message_input);
            showMessage(message);
            return false;
        }

        if (dial.menuType == 1 && textGuideEdit.getText().length() == 0) {
            String missingField = getString(R.string.input_text_message);
            showMessage(getString(R.string.dialog_msg_need_more_input, missingField));
            return false;
        }
        if (dial.menuType == 0 && voiceGuideEdit.getText().length() == 0) {
            String missingField = getString(R.string.input_voice_message);
            showMessage(getString(R.string.dialog_msg_need_more_input, missingField));
            return false;
        }

        return true;
    }

    /**
     * Declared to throw Exception to match invokeDialNumberSelected, which the number-picker
     * callback calls.
     */
    private void onDialNumberSelected(Integer number) throws Exception {
        setDialNumber(number);
    }

    // region 입력 값 처리

    /**
     * 임시 이미지 파일을 삭제한다.
     */
    private void deleteTempImage() {
        deleteFileIfExists(tempImageFile);
    }

    private File createTempImageFile() throws IOException {
        // Creates a uniquely named "attach…jpg" file in the app's external pictures folder; if
        // that folder is unavailable (null), File.createTempFile falls back to the default
        // temporary directory.
        return File.createTempFile("attach", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * 갤러리 이미지 버튼이 클릭됐을 때 호출한다.
     */
    private void openGallery() {
        // 안드로이드 13 이상은 READ_MEDIA_IMAGES 권한을 사용한다.
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 gallery access needs READ_MEDIA_IMAGES, before that
            // READ_EXTERNAL_STORAGE; after a request this returns and onPermissionGranted calls it
            // again.
            if (!PermissionUtil.hasPermission(DialSettingActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                requestPermissionsCompat(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                return;
            }
        } else {
            if (!PermissionUtil.hasPermission(DialSettingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissionsCompat(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                return;
            }
        }

        // Even with the permission, picking is blocked when canPickImage is false, and the limit
        // dialog is shown instead.
        if (canPickImage) {
            try {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                // The result arrives in onActivityResult under REQ_PICK_GALLERY.
                startActivityForResult(intent, REQ_PICK_GALLERY);
            } catch (ActivityNotFoundException e) {
                Logger.reportError(e);
                showToastRes(R.string.toast_msg_not_found_gallery, 1);
            }
        } else {
            showImageLimitDialog();
        }
    }

    /**
     * 카메라 버튼이 클릭됐을 때 호출한다.
     */
    private void openCamera() {
        // Same request-then-return pattern as the gallery; a grant calls openCamera again.
        if (!PermissionUtil.hasPermission(DialSettingActivity.this, Manifest.permission.CAMERA)) {
            requestPermissionsCompat(new String[]{Manifest.permission.CAMERA});
            return;
        }

        if (canPickImage) {
            try {
                // 캡쳐된 이미지를 저장할 위치를 지정한다.
                deleteTempImage();
                tempImageFile = createTempImageFile();

                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                imageUri = FileProvider.getUriForFile(getContext(), "com.evdeto.vas.fileprovider", tempImageFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                // 앱 외부 접근 위한 권한 설정(Lollipop 버전 이하에 대해서만 적용됨)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // The Uri is placed in the clip data so the read/write grant flags apply to it
                    // for the camera app on these versions.
                    cameraIntent.setClipData(ClipData.newRawUri("", imageUri));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startActivityForResult(cameraIntent, REQ_CAMERA);
            } catch (ActivityNotFoundException e) {
                Logger.reportError(e);
                showToastRes(R.string.toast_msg_not_found_camera, 1);
            } catch (IOException e) {
                Logger.logException(e);
            }
        } else {
            showImageLimitDialog();
        }
    }

    /**
     * 첨부된 이미지를 삭제하기 이전에 이를 확인하기 위해 호출한다.
     */
    private void confirmDeleteImage() {
        String message = getString(R.string.dialog_msg_confirm_delete_image);

        showResTwoButtonDialog(message, R.string.dialog_btn_confirm, new DialSettingClearImageListener(this),
                R.string.dialog_btn_cancel, DialSettingIgnoreImageListener.instance);
    }

    /**
     * 다이얼로그의 텍스트에 따라 입력 유형을 변환한다.
     * @param menuName 다이얼로그 텍스트값
     * @return 메뉴 타입
     */
    private int getTypeFromMenuName(String menuName) {
        // Matches against localized resource strings, so the spinner entries must come from these
        // same resources; unknown text throws a RuntimeException.
        if (getString(R.string.tars_menu_type_voice).equals(menuName)) {
            return 0;
        } else if (getString(R.string.tars_menu_type_text).equals(menuName)) {
            return 1;
        } else if (getString(R.string.tars_menu_type_voice_mail).equals(menuName)) {
            return 2;
        } else if (getString(R.string.tars_menu_type_call_request).equals(menuName)) {
            return 3;
        }

        throw new RuntimeException("!! 잘못된 타입: " + menuName);
    }

    private void restoreTypeSelection() {
        // 선택 보존
        typeSpinner.setOnItemSelectedListener(null);
        // selectedType is used as the spinner position, relying on positions matching type
        // numbers; the listener is removed around the call and then set again.
        typeSpinner.setSelection(selectedType);
        typeSpinner.setOnItemSelectedListener(typeSelectListener);
    }

    /**
     * 이미지를 주어진 각도만큼 회전시킨다.
     *
     * @param source 원본 이미지 객체
     * @param angle 이미지 회전 각도
     * @return 회전된 이미지 객체
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Rotates the whole bitmap with filtering; for 90 or 270 degrees the width and height of
        // the result are swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * 입력된 문구를 TTS로 미리 들려준다.
     *
     * @param text 미리 들려줄 문구
     */
    private void pictureTTS(String text) {
        new TtsPreviewDialog.Builder(getSupportFragmentManager()).setTextToRead(text).show();
    }

    /**
     * @see #pictureTTS
     */
    private void previewDialMessage() {
        if (TextUtils.isEmpty(messageEdit.getText().toString())) {
            // 프리뷰할 DialMessage 내용이 없습니다.
            return;
        }

        // The dial number is appended with the suffix "번", for example message "Sales" on dial 3
        // is read as "Sales 3번".
        pictureTTS(messageEdit.getText().toString() + " " + dial.dialNumber + "번");
    }

    private void previewVoiceMessage() {
        // An empty voice guide produces no preview.
        if (TextUtils.isEmpty(voiceGuideEdit.getText().toString())) {
            // 프리뷰할 DialMessage 내용이 없습니다.
            return;
        }

        // Hides the keyboard before the preview.
        hideSoftKeyboard();
        pictureTTS(voiceGuideEdit.getText().toString());
    }

    private void saveDialAndFinish() {
        // Nothing is returned or closed when validation fails; validateInput has already shown the
        // reason.
        if (!validateInput()) {
            return;
        }

        // The launching Intent is reused as the result, so the caller also gets back the other
        // extras it sent.
        Intent data = getIntent();
        dial = fillDialFromInputs(dial);
        data.putExtra(KEY_DIAL, dial);

        // 단축번호 저장
        setResult((dial.id == 0) ? 2 : 1, data);
        finish();
    }

    private ArsMenu fillDialFromInputs(ArsMenu dial) {
        // 메시지 처리
        dial.message = messageEdit.getText().toString();

        // 메시지 타입에 따라 처리
        dial.voiceMessage = null;
        dial.textMessage = null;
        dial.mmsImagePath = null;
        switch (dial.menuType) {
            case 1:
                dial.textMessage = textGuideEdit.getText().toString();
                // The image is re-encoded to a new file on every save, even when unchanged; no
                // bitmap or a write failure stores a null path.
                dial.mmsImagePath = saveBitmapToTempFile(attachedBitmap);
                break;
            case 0:
                dial.voiceMessage = voiceGuideEdit.getText().toString();
                break;
        }
        return dial;
    }

    private boolean hasUnsavedChanges() {
        // 단축 번호 변경
        if (!originalDial.dialNumber.equals(dial.dialNumber)) {
            return true;
        }

        // message 변경
        if (!equalsOrBothEmpty(originalDial.message, messageEdit.getText().toString())) {
            return true;
        }

        // 메뉴 타입이 변경됨
        if (originalDial.menuType != dial.menuType) {
            return true;
        }

        // 같은 타입이면 유요성 검사
        switch (originalDial.menuType) {
            case 1:
                // 이미지 메시지를 변경 또는 이미지를 수정
                return !equalsOrBothEmpty(originalDial.textMessage, textGuideEdit.getText().toString()) || imageChanged;
            case 0:
                // 음성 메시지가 음성이고 변경
                return !equalsOrBothEmpty(originalDial.voiceMessage, voiceGuideEdit.getText().toString());
        }

        return false;
    }

    private boolean equalsOrBothEmpty(String a, String b) {
        // True when both are null or empty, or when a is non-null and equals b; for example (null,
        // "") and ("a", "a") give true, (null, "a") gives false.
        return TextUtils.isEmpty(a) && TextUtils.isEmpty(b) || !(a == null || !a.equals(b));
    }

    /**
     * 선택된 이미지를 편집하기 위해 호출한다.
     *
     * @param imageUri 편집할 이미지의 Uri
     */
    private void cropImage(Uri imageUri) {
        try {
            // Crop is requested through this implicit action, which only some devices handle; when
            // none does, the uncropped capture is loaded in the catch below.
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            cropIntent.setDataAndType(imageUri, "image/*");
            // set crop properties
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.putExtra("crop", "true");
            // cropping 할 결과물을 지정한다.
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
            // apply the request code
            startActivityForResult(cropIntent, REQ_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {
            Logger.logDebug(tag, "!! 크롭 실패: 지원 패키지 없음");
            loadImageFromFile();
        }
    }

    /**
     * 다른 앱으로 부터 전달 받아 URI 형태로 가지고 있는 이미지를 읽어들인다.
     *
     * @param uri 이미지 위치
     * @return 이미지 데이터
     */
    private Bitmap loadImageFromUri(Uri uri) {
        if(uri == null) {
            Logger.logWarning("!! 이미지 로딩 실패: Uri(null)");
            return null;
        }

        // The Uri is turned into a file path through the MediaStore DATA column so the same path
        // can be decoded and its EXIF read.
        String imagePath = getImagePathFromUri(uri);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        try {
            // Size limits are applied before rotation, so rotation works on the already reduced
            // bitmap.
            bitmap = prepareBitmap(bitmap);
        } catch (IOException e) {
            Logger.reportError(e);
            return null;
        }

        // EXIF is read from the original file; if it can't be read the orientation counts as
        // normal.
        ExifInterface exif = readExifInterface(imagePath);
        int exifDegree = getExifOrientation(exif);

        // 이미지 회전값을 통해 세로 방향으로 변환
        switch(exifDegree) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
        }
        return bitmap;
    }

    /**
     * 파일로부터 이미지를 읽어들인다.
     *
     * @see #tempImageFile
     */
    private void loadImageFromFile() {
        try {
            // Does nothing when no camera file exists or it can't be decoded.
            Bitmap bitmap = tempImageFile == null ? null : BitmapFactory.decodeFile(tempImageFile.getPath());
            if (bitmap == null) {
                return;
            }
            bitmap = prepareBitmap(bitmap);
            setAttachedImage(bitmap);
        } catch (IOException e) {
            Logger.reportError(e);
        }
    }

    /**
     * Scales the dimensions down first, then shrinks by file size; shrinkToFileSize calls this
     * again, so the two steps repeat until the JPEG is under the limit.
     */
    private Bitmap prepareBitmap(Bitmap bitmap) throws IOException {
        bitmap = scaleToMaxDimension(bitmap);
        bitmap = shrinkToFileSize(bitmap);
        return bitmap;
    }

    private Bitmap scaleToMaxDimension(Bitmap bitmap) {
        // 해상도 설정
        Bitmap scaledBitmap = bitmap;
        // Only images longer than 1280 px are scaled, keeping aspect ratio; for example 4000x3000
        // gives factor 0.32 and 1280x960, while 1000x800 is returned unchanged.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1280) {
            float scaleFactor = 1280.0F / Math.max(bitmap.getWidth(), bitmap.getHeight());
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scaleFactor),
                    (int) (bitmap.getHeight() * scaleFactor), false);
        }

        Logger.logDebug(tag, "! 파일 해상도 축소 완료: " + bitmap.getWidth() + "(w) x " + bitmap.getHeight() + "(h) => " + scaledBitmap.getWidth() + "(w) x " + scaledBitmap.getHeight() + "(h)");
        return scaledBitmap;
    }

    private String getImagePathFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // A null cursor yields a null path; with zero rows the finally block still closes the
        // cursor before null is returned.
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        String strImageUrl = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() == 0) {
                    return null;
                }

                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                strImageUrl = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }
        return strImageUrl;
    }

    private ExifInterface readExifInterface(String path) {
        ExifInterface exif = null;

        try {
            File imageFile = new File(path);
            // An IOException yields null, which getExifOrientation treats as normal orientation.
            exif = new ExifInterface(imageFile.getAbsolutePath());
        } catch (IOException e) {
            Logger.logWarning(tag, "!! 이미지 생성 실패:" + e.getMessage());
        }
        return exif;
    }

    private int getExifOrientation(ExifInterface exif) {
        // 이미지가 있는 경우 회전 정보를 읽는다
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return orientation;
        }

        return ExifInterface.ORIENTATION_NORMAL;
    }

    private Bitmap fitBitmapToScreen(Bitmap bitmap) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // 좌우 마진을 제외한 화면 폭
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_large);
        // The display box is a square whose side is the screen width minus both margins, so
        // screenRatio is always 1.
        float imageMaxWidth = outMetrics.widthPixels - margin * 2;
        float imageMaxHeight = imageMaxWidth;
        float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float screenRatio = imageMaxWidth / imageMaxHeight;

        // 표시 영역에 맞추기 위한 배율
        float ratio = (imageRatio > screenRatio) ? imageMaxWidth / bitmap.getWidth() : imageMaxHeight / bitmap.getHeight();

        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio ), (int) (bitmap.getHeight() * ratio), false);
        return bitmap;
    }

    private Bitmap shrinkToFileSize(Bitmap bitmap) throws IOException {
        // 파일사이즈 설정
        long fileSize = measureJpegSize(bitmap);
        // Bitmaps whose JPEG form is under 300000 bytes are returned as they are.
        if (fileSize < 300000L) {
            Logger.logDebug(tag, "! 파일 사이즈 축소 완료: " + fileSize + "bytes");
            return bitmap;
        }

        double shrinkRatio;
        shrinkRatio = 300000.0 / fileSize;
        // File size follows pixel area, so the square root of the size ratio gives the per-side
        // factor; for example 1200000 bytes gives sqrt(0.25) = 0.5, then 0.4 after the margin,
        // turning 1280x960 into 512x384.
        shrinkRatio = Math.sqrt(shrinkRatio);
        // 목표 크기보다 좀 더 작게 줄인다.
        shrinkRatio -= 0.1f;

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int shrinkWidth = (int) (originalWidth * shrinkRatio);
        int shrinkHeight = (int) (originalHeight * shrinkRatio);
        Logger.logDebug(tag, ">> 이미지 축소: " + originalWidth + "x" + originalHeight + " -> " + shrinkWidth + "x" + shrinkHeight);
        Bitmap shrinked = Bitmap.createScaledBitmap(bitmap, shrinkWidth, shrinkHeight, false);
        // The smaller bitmap is measured again through prepareBitmap and shrunk further while
        // still over the limit.
        return prepareBitmap(shrinked);
    }

    private String saveBitmapToTempFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        String absolutePath;
        try {
            // This file is not tracked in tempImageFile, so onDestroy leaves it in place. Its path
            // is handed back in dial.mmsImagePath.
            File imageFile = createTempImageFile();
            saveBitmapToFile(bitmap, imageFile);
            absolutePath = imageFile.getPath();
        } catch (IOException e) {
            Logger.logException(e);
            absolutePath = null;
        }
        return absolutePath;
    }

    private void saveBitmapToFile(Bitmap bitmap, File destination) throws IOException {
        FileOutputStream stream = new FileOutputStream(destination);
        try {
            // Same JPEG format and quality 95 as measureJpegSize, so the size checked during
            // shrinking is for the encoding written here; the stream is closed even if compress
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            stream.flush();
        } finally {
            stream.close();
        }
    }

    private void deleteFileIfExists(File file) {
        // A null or missing file is ignored.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private long measureJpegSize(Bitmap bitmap) throws IOException {
        // Encodes into memory only to measure the byte count for shrinkToFileSize.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
            return bos.size();
        } finally {
            bos.close();
        }
    }

    // endregion

    // region Factory

    public static Intent createIntent(Context context, ArsMenu dial, ArrayList<Integer> availableDials, boolean hasVoiceMail, ArrayList<String> filenames) {
        // Rejects a null or empty list, which readIntentExtras would otherwise fail on; a null
        // dial makes the screen create a new entry.
        if (availableDials == null || availableDials.size() == 0) {
            // 전달할 단축번호 목록이 없으면 이 화면을 호출할 수 없다.
            throw new IllegalArgumentException();
        }

        Intent intent = new Intent(context, DialSettingActivity.class);
        intent.putExtra(KEY_DIAL, dial);
        intent.putIntegerArrayListExtra(KEY_AVAILABLE_DIALS, availableDials);
        intent.putExtra(KEY_HAS_VOICE_MAIL, hasVoiceMail);
        intent.putStringArrayListExtra(KEY_IMAGE_FILE_LIST, filenames);
        return intent;
    }
    // endregion

    // Bridges for the callback classes of this screen.
    public static void invokeDeleteDialConfirmed(DialSettingActivity owner, DialogInterface a0, int a1) {
        // Each bridge forwards to a private handler of the given screen; parameters the handler
        // doesn't need are ignored.
        owner.onDeleteDialConfirmed(a0, a1);
    }

    public static void invokeDialNumberSelected(DialSettingActivity owner, Integer a0) throws Exception  {
        owner.onDialNumberSelected(a0);
    }

    public static void invokeCameraClick(DialSettingActivity owner, View a0) {
        owner.openCamera();
    }

    public static void invokeGalleryClick(DialSettingActivity owner, View a0) {
        owner.openGallery();
    }

    public static void invokeClearImageConfirmed(DialSettingActivity owner, DialogInterface a0, int a1) {
        owner.clearAttachedImage();
    }

    /**
     * The argument is the click event from the throttled RxBinding stream and is not used.
     */
    public static void invokeOpenDialNumberDialog(DialSettingActivity owner, Object a0) {
        owner.showDialNumberDialog();
    }

    // The dialog closes by itself; these buttons do nothing else.
    public static void invokeIgnoreBackDialog(DialogInterface dialog, int which) {
    }

    public static void invokeIgnoreDeleteDialog(DialogInterface dialog, int which) {
    }

    public static void invokeIgnoreImageDialog(DialogInterface dialog, int which) {
    }

    public static void invokeConfirmClick(DialSettingActivity owner, View view) {
        owner.saveDialAndFinish();
    }

    /** Leaves without saving: the caller gets RESULT_CANCELED. */
    public static void invokeCancelAndFinish(DialSettingActivity owner, DialogInterface dialog, int which) {
        // The result is set before finish so the caller receives RESULT_CANCELED.
        owner.setResult(Activity.RESULT_CANCELED);
        owner.finish();
    }
}
