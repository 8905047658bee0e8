/*
 * Edits one greeting in the shared list held by TarsMainViewModel, at the position passed as
 * TARS_GREETING_NUMBER, in one of four modes: typed text, microphone recording, template, or a
 * picked file. LiveData in the activity-scoped GreetingRecordViewModel drives the screen: the UI
 * type picks which section is visible, and the record state moves the recorder and MediaPlayer
 * through ready, recording, playing and finished. initViews sets the starting mode from the stored
 * greeting. runSaveGreeting builds a fresh entry from the current mode, writes it into the shared
 * list and closes the screen.
 */
package app.greeting;

import android.Manifest;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.ui.BaseFragment;
import app.binding.TarsGreetingBinding;
import app.format.ByteLimitTextWatcher;
import app.format.AlveNixTextUtils;
import app.tars.bridge.TarsResultStatus;
import app.ui.BaseActivity;
import app.util.Logger;
import app.util.PermissionUtil;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.util.FileUtil;
import com.evdeto.vas.util.ResourceLoader;
import okhttp3.ResponseBody;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TarsGreetingEditFragment extends BaseFragment<GreetingRecordViewModel> implements TarsResultStatus {
    /**
     * Position of the edited greeting in viewModel.greetingList; -1 until onCreate reads it. An
     * index at or past the list size means a new greeting is appended on save.
     */
    private int greetingIndex = -1;
    private TarsGreetingBinding binding;
    private TarsMainViewModel viewModel;
    /** The activity-scoped GreetingRecordViewModel that createViewModel hands to the base. */
    private GreetingRecordViewModel recordViewModel;
    private String arsId;
    private String voiceType;
    private io.reactivex.disposables.Disposable timerSubscription, permissionSubscription;
    private AudioRecorder recorder;
    private MediaPlayer player;
    private File recordFile;
    private Spinner typeSpinner;
    private EditText textInput;
    private Button saveButton;
    private GreetingPagerAdapter templateAdapter;
    private int primaryColor;
    private int subGreyColor;

    private int templateId = -1;
    private int categoryId = -1;
    private String templateTypeCd;
    private String templateName;
    private String templateText;
    private boolean templateSelected = false;

    /**
     * Values loaded in initViews for the existing greeting; hasUnsavedChanges compares the current
     * input against them.
     */
    private String originalText = "";
    private int originalTemplateId = -1;
    /**
     * Set just before the screen closes itself, so isSuccess stops asking about unsaved changes on
     * that final back press.
     */
    private boolean finished = false;
    private String originalRecordName = "";

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    /**
     * Template picks from the pager. A selection copies the template's fields into this fragment,
     * so runSaveGreeting can build a template greeting without asking the adapter again.
     */
    private final TemplateAdapter.TemplateListener templateListener = new TemplateAdapter.TemplateListener() {
        @Override
        public void onTemplateSelected(TarsGreetingTemplateDto dto) {
            categoryId = dto.categoryId;
            templateId = dto.templateId;
            templateTypeCd = dto.greetingTypeCd;
            templateName = dto.templateName;
            templateText = dto.templateText;
            templateAdapter.selectTemplateInCategory(dto.categoryId, dto.templateId);
            templateSelected = true;
            recordViewModel.getLoadingLiveData().setValue(true);
        }

        // `GTC02` templates fetch greeting info through the view model. Any other type stops local
        // playback and opens the preview dialog that reads `templateText` out.
        @Override
        public void onTemplateToggled(TarsGreetingTemplateDto dto) {
            if (dto.greetingTypeCd.equals("GTC02")) {
                TarsGreetingEditFragment.this.recordViewModel.requestGreetingInfo(dto.categoryId, dto.templateId);
            } else {
                stopPlayer();
                new TtsPreviewDialog.Builder(TarsGreetingEditFragment.this.getActivity().getSupportFragmentManager())
                        .setTextToRead(dto.templateText)
                        .show();
            }
        }
    };

    /**
     * True while recording or local playback runs. isWithinRecordLimit reads it, so clearing it
     * ends a timer before its limit is reached.
     */
    private final AtomicBoolean recording = new AtomicBoolean(false);
    /**
     * Elapsed hundredths of a second per 1% of progress, set by setProgressDuration. The initial
     * 2000 matches no call path; every timer start sets its own value first.
     */
    private float progressDuration = 2000;

    /**
     * Returns true only after it has shown the confirm dialog, which happens when the screen has
     * not finished itself and hasUnsavedChanges reports a change. In every other case it returns
     * false.
     */
    @Override
    public boolean isSuccess() {
        if (!finished) {
            if (hasUnsavedChanges()) {
                showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save),
                        R.string.dialog_btn_confirm,
                        new DialogClickListener(this),
                        R.string.dialog_btn_cancel,
                        DismissClickListener.INSTANCE
                );
                return true;
            }
        }
        return false;
    }

    /**
     * Both click helpers keep their subscription in `disposables`, which `onDestroyView` clears
     * (not disposes: the view is made again when the screen comes back from the back stack).
     */
    public void setClickDebounced500(View view, io.reactivex.functions.Consumer<Object> consumer) {
        // throttleFirst lets the first click through and drops any further click in the next 500
        // ms. With clicks at 0, 300 and 600 ms, the ones at 0 and 600 ms fire.
        final io.reactivex.disposables.Disposable subscription = com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
        disposables.add(subscription);
    }

    public void setClickDebounced2000(View view, io.reactivex.functions.Consumer<Object> consumer) {
        // Same as the 500 ms helper, but with a 2000 ms window. The preview button uses it, so
        // repeated taps open only one TTS dialog.
        final io.reactivex.disposables.Disposable subscription = com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
        disposables.add(subscription);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initViews() {
        // Each observer is registered with the fragment as owner, not its view, which is why
        // onDestroyView removes them by hand.
        recordViewModel.getUiTypeLiveData().observe(this, new StateObserver(this));
        recordViewModel.getRecordStateLiveData().observe(this, new ItemsObserver(this));
        recordViewModel.getTemplatesLiveData().observe(this, new ListObserver(this));
        recordViewModel.getRecordedFileLiveData().observe(this, new ForwardingObserver(this));
        recordViewModel.getLoadingLiveData().observe(this, new FlagObserver(this));

        LiveData<Boolean> busyLiveData = recordViewModel.getBusyLiveData();

        // A true busy flag is left by openMusicFileSelect, so this branch runs when the screen
        // comes back from the music picker. It clears the flag and forces the file mode, skipping
        // the stored greeting so the picked file is not replaced by the saved one.
        if (busyLiveData != null && (busyLiveData.getValue() != null && (busyLiveData.getValue()))) {
            recordViewModel.getBusyLiveData().setValue(false);
            recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_FILE);
            recordViewModel.getLoadingLiveData().setValue(true);
            return;
        }

        List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList = viewModel.greetingList.getValue();

        if (greetingList == null) {
            binding.ttsGreetings.setText(getString(R.string.tars_greeting_tts_add_default));
            recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_DIRECT_INPUT);
        } else {
            // The index lies past the end of the list, so nothing is stored there yet. For
            // example, index 2 with a list of size 2 starts an empty direct-input greeting.
            if (greetingList.size() < greetingIndex + 1) {
                binding.ttsGreetings.setText(getString(R.string.tars_greeting_tts_add_default));
                recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_DIRECT_INPUT);
            } else {
                TarsGreetingInfoListDto.TarsGreetingInfoDto dto = greetingList.get(greetingIndex);

                // The stored type code picks the starting mode and fills the matching original*
                // snapshot: text for GTC03, recording title for GTC05, template id for GTC01 and
                // GTC02. Any other code leaves the UI type unset.
                switch (dto.greetingTypeCd) {
                    case "GTC03":
                        binding.ttsGreetings.setText(dto.greetingText);
                        originalText = dto.greetingText;
                        recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_DIRECT_INPUT);
                        break;
                    case "GTC05":
                        if (!TextUtils.isEmpty(dto.greetingName)) {
                            originalRecordName = dto.greetingName;
                            binding.editRecordTitle.setText(originalRecordName);
                        }

                        recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_RECORDING);
                        break;
                    case "GTC04":
                        recordViewModel.getGreetingInfoLiveData().setValue(dto);
                        recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_FILE);
                        break;
                    case "GTC01":
                    case "GTC02":
                        templateId = dto.templateId;
                        originalTemplateId = dto.templateId;
                        recordViewModel.getUiTypeLiveData().setValue(GreetingRecordViewModel.UiType.TYPE_UI_TEMPLATE);
                        break;
                    default:
                        break;
                }
            }

        }

        recordViewModel.getLoadingLiveData().setValue(true);
    }

    @Override
    protected void initData() {
        typeSpinner = binding.optionType;
        typeSpinner.setSelected(false);
        // Resets the spinner to the first entry. onInputTypeChanged moves it to the real mode once
        // the UI type LiveData emits.
        typeSpinner.setSelection(0, true);

        typeSpinner.setOnItemSelectedListener(recordViewModel.getItemSelectedListener());

        textInput = binding.ttsGreetings;

        // Seeds the counter before the first edit. The watcher below refreshes it with the text
        // length against the limit of 100.
        binding.ttsGreetingsBytes.setText(getString(R.string.tars_greeting_byte, 0, 100));

        textInput.addTextChangedListener(new ByteLimitTextWatcher(getContext(), asBaseView()));
        // Registered after ByteLimitTextWatcher, so on each change the counter and loading flag
        // update after the byte limit has been applied.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ttsGreetingsBytes.setText(getString(R.string.tars_greeting_byte, s.length(), 100));
                recordViewModel.getLoadingLiveData().setValue(true);
            }
        });

        setClickDebounced2000(binding.btnGreetingPreview, new ObjectValueConsumerB(this));

        setClickDebounced500(binding.recordButton, new ResultDispatchConsumerA(this));

        setClickDebounced500(binding.rerecordButton, new ResultDispatchConsumerE(this));

        setClickDebounced500(binding.recordPermissionSettingButton, new ResultDispatchConsumerB(this));

        binding.templateCategory.setupWithViewPager(binding.templatePager);

        subGreyColor = getResources().getColor(R.color.sub_grey);
        primaryColor = getResources().getColor(R.color.primary);

        setClickDebounced500(binding.selectMusicButton, new ObjectValueConsumer(this));

        setClickDebounced500(saveButton = binding.settingButton, new ResultDispatchConsumerD(this));
    }

    @Override
    protected GreetingRecordViewModel createViewModel() {
        // Activity scope shares this instance with other screens in the same activity, such as the
        // music file picker, whose result comes back through its title LiveData.
        recordViewModel = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(GreetingRecordViewModel.class);
        return recordViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();

        // getArguments() must not be null here; the greeting index, ars id and voice type all come
        // from it. The voice type falls back to VCTC01 when missing.
        greetingIndex = arguments.getInt("TARS_GREETING_NUMBER", -1);
        arsId = arguments.getString("ars_id");
        voiceType = arguments.getString("ars_voice_type", "VCTC01");

        viewModel = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TarsMainViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so only this screen's delete menu is shown rather than items
        // added by the host.
        menu.clear();
        inflater.inflate(R.menu.service_tars_welcome_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsGreetingBinding.inflate(inflater, container, false);

        getActivity().setTitle(R.string.tars_greeting);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        stopRecorder();
        stopPlayback();

        // Disposing the timer ends it without completion, so onPlaybackTick does not run and the
        // record state is not moved on after the view is gone.
        if (timerSubscription != null)
            timerSubscription.dispose();

        if (permissionSubscription != null)
            permissionSubscription.dispose();

        disposables.clear();

        recordFile = null;
        // The fragment outlives its view, so without removal these observers would keep firing
        // into a fragment with no view, and a second registration would add duplicates.
        recordViewModel.getUiTypeLiveData().removeObservers(this);
        recordViewModel.getRecordStateLiveData().removeObservers(this);
        recordViewModel.getTemplatesLiveData().removeObservers(this);
        recordViewModel.getRecordedFileLiveData().removeObservers(this);
        recordViewModel.getLoadingLiveData().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList = viewModel.greetingList.getValue();
            if (greetingList == null) {
                return true;
            }
            // The only greeting in the list cannot be deleted; a toast explains this and the
            // delete is refused.
            if (greetingIndex == 0 && greetingList.size() == 1) {
                showToastRes(R.string.tars_greeting_error_remove_last_one, 0);
                return true;
            } else {
                showResTwoButtonDialog(getString(R.string.tars_greeting_remove),
                        R.string.dialog_btn_yes,
                        new CategoryDialogClickListener(this, greetingList),
                        R.string.dialog_btn_no,
                        DismissClickListener.INSTANCE
                );
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void runSaveGreeting() {
        List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list = viewModel.greetingList.getValue();
        TarsGreetingInfoListDto.TarsGreetingInfoDto saveGreeting = new TarsGreetingInfoListDto().new TarsGreetingInfoDto();

        // The current UI type decides how the new entry is built. It replaces the stored one as a
        // whole, so fields not set here stay empty in the saved entry.
        switch (recordViewModel.getUiTypeLiveData().getValue()) {
            case TYPE_UI_DIRECT_INPUT:
                // The text is trimmed before the empty check, so input of only spaces counts as
                // empty and shows the minimum-text toast.
                String text = binding.ttsGreetings.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToastRes(R.string.tars_greeting_min_text_error, 0);
                    return;
                } else if (AlveNixTextUtils.warnIfUnencodable(text, asBaseView())) {
                    return;
                }

                saveGreeting.greetingTypeCd = "GTC03";
                saveGreeting.greetingText = text;
                saveGreeting.greetingName = getString(R.string.tars_greeting_default);

                saveGreeting(list, saveGreeting);
                break;
            case TYPE_UI_RECORDING:
                String title = binding.editRecordTitle.getText().toString();
                // An empty title falls back to the hint text, so a recording always has a name
                // before the encoding check.
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.tars_greeting_record_hint);
                }
                if (AlveNixTextUtils.warnIfUnencodable(title, asBaseView())) {
                    return;
                }

                // RECORD_FINISH_READY is the state whose handler in onRecordStateChanged stops the
                // recorder and the progress timer before the file path is read.
                recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.RECORD_FINISH_READY);

                saveGreeting.greetingTypeCd = "GTC05";
                saveGreeting.greetingName = title;
                saveGreeting.filePath = recordFile.getPath();

                saveGreeting(list, saveGreeting);
                break;
            case TYPE_UI_TEMPLATE:
                saveGreeting.greetingTypeCd = templateTypeCd;
                saveGreeting.greetingName = templateName;
                saveGreeting.greetingText = templateText;
                saveGreeting.categoryId = categoryId;
                saveGreeting.templateId = templateId;

                saveGreeting(list, saveGreeting);
                break;
            case TYPE_UI_FILE:
                saveGreeting.greetingTypeCd = "GTC04";

                String fileName = recordViewModel.getTitleLiveData().getValue();
                // The display name is the part after the last slash: "a/b/song.mp3" gives
                // "song.mp3". A path with no slash gives the whole string, because lastIndexOf
                // returns -1.
                saveGreeting.greetingName = fileName.substring(fileName.lastIndexOf("/") + 1);
                saveGreeting.filePath = fileName;

                showResTwoButtonDialog(getString(R.string.tars_greeting_file_copyright_warning),
                        R.string.dialog_btn_confirm,
                        new ConfirmClickListener(this, list, saveGreeting),
                        R.string.dialog_btn_cancel,
                        DismissClickListener.INSTANCE);
                break;
        }
    }

    private boolean hasUnsavedChanges() {
        // Reports whether the current mode differs from the loaded greeting. It drives both the
        // save button and the back-press prompt.
        switch (recordViewModel.getUiTypeLiveData().getValue()) {
            case TYPE_UI_DIRECT_INPUT:
                // With no original text the greeting is new, so this counts as a change even when
                // the field is empty.
                if (TextUtils.isEmpty(originalText)) {
                    return true;
                }

                String inputText = binding.ttsGreetings.getText().toString();
                // Empty input or text equal to the original, ignoring case, is not a change. For
                // example, original "Hello" and input "hello" gives false.
                return !(TextUtils.isEmpty(inputText) || (inputText.equalsIgnoreCase(originalText)));
            case TYPE_UI_RECORDING:
                // A recording counts as changed only once a file exists, and then only when the
                // title differs from the original ignoring case, or a new take has just finished.
                return recordFile != null && (!originalRecordName.equalsIgnoreCase(binding.editRecordTitle.getText().toString())
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.RECORD_FINISH_READY);
            case TYPE_UI_FILE:
                return !TextUtils.isEmpty(recordViewModel.getTitleLiveData().getValue());
            case TYPE_UI_TEMPLATE:
                return originalTemplateId != templateId;
        }

        return false;
    }

    private void saveGreeting(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list,
                              TarsGreetingInfoListDto.TarsGreetingInfoDto saveGreeting) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Replaces the entry when the index is inside the list and appends otherwise. With a list
        // of size 2, index 1 is replaced while index 2 is added at the end.
        if (list.size() >= greetingIndex + 1) { // update
            saveGreeting.arsId = arsId;
            list.set(greetingIndex, saveGreeting);
        } else { // add
            saveGreeting.arsId = arsId;
            list.add(saveGreeting);
        }

        // Publishes the same list object again, so observers of greetingList see the change, then
        // marks the config as having greetings.
        viewModel.greetingList.setValue(list);
        viewModel.setHasGreetingConfig(true);

        // Must be set before onBackPressed, so isSuccess returns false and does not show the
        // unsaved-changes dialog for this save.
        finished = true;
        getActivity().onBackPressed();
    }

    private void previewInputText() {
        // Sends the untrimmed field text with the voice type from the arguments. An empty field
        // opens no dialog.
        String text = textInput.getText().toString();

        if (TextUtils.isEmpty(text))
            return;

        hideKeyboard();

        new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                .withTextAndVoice(text, voiceType)
                .show();
    }

    /**
     * The string is handed to the dialog as a file path. The file-mode play button passes the
     * picked file's path here.
     */
    private void previewText(String ttsText) {
        if (!TextUtils.isEmpty(ttsText)) {

            new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                    .setFilePath(ttsText)
                    .show();
        }
    }

    private void previewGreeting(TarsGreetingInfoListDto.TarsGreetingInfoDto saveGreeting) {
        // The dialog is built without showing, so its greeting info and load callback are in place
        // before show(). loadGreetingVoice then delivers the audio through that callback.
        TtsPreviewDialog dialog = new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager()).build();
        dialog.setGreetingInfo(saveGreeting);
        viewModel.loadGreetingVoice(saveGreeting.arsId, saveGreeting.greetingId, dialog.getCallback());
        dialog.show(getActivity().getSupportFragmentManager(), "TTSPreview");
    }

    private void startProgressTimer(final int duration) {
        // The interval emits 0, 1, 2 and so on every 10 ms. Each tick updates the progress on the
        // main thread. ignoreElements reduces the stream to completion only, so onPlaybackTick
        // runs once, when takeWhile ends the stream, and never on dispose.
        timerSubscription = io.reactivex.Observable.interval(0L, 10L, TimeUnit.MILLISECONDS)
                .takeWhile(new LongPredicateAdapter(this, duration))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new LongValueConsumerB(this))
                .ignoreElements()
                .subscribe(this::onPlaybackTick);
    }

    private void setProgressDuration(float duration) {
        // Stores hundredths of a second per 1% of progress. A 2000 input gives 20, so 2000 elapsed
        // units fill the bar to 100.
        this.progressDuration = duration / 100;
    }

    /**
     * Updates only in the states where a timer or prepared player is active. It also stores the
     * value in recordViewModel.elapsed.
     */
    private void updateProgress(Long elapsed) {
        if (recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.NEW_RECORDING
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.RECORD_FINISH_READY
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.RECORDED_PLAYING
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.SERVER_RECORDED_READY
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.SERVER_RECORDED_PLAYING) {

            recordViewModel.elapsed = elapsed;
            // Elapsed counts hundredths of a second, so dividing by 100 gives whole seconds. For
            // example, 1530 shows "00:15", and the bar is at 1530 / 20 = 76 for a 2000-unit
            // recording.
            int recordTime = (int) (elapsed / 100);
            updateTimerText(recordTime);
            binding.recordProgress.setProgress((int) (elapsed.intValue() / progressDuration));
        }
    }

    private void updateTimerText(int second) {
        // Shows only seconds under a fixed "00:" prefix, so two digits cover values up to 99.
        String formattedTime = String.format(Locale.KOREA, "00:%02d", second);
        if (second == 0) {
            binding.recordTimer.setText(formattedTime);
        } else {
            Spannable spannableName = new SpannableString(formattedTime);
            // Non-zero times are colored in two passes through highlightMatches: first the whole
            // text in the grey, then the digits of second in the primary color. For second 7 the
            // text is "00:07" and the match string is "7".
            spannableName = AlveNixTextUtils.highlightMatches(spannableName, formattedTime, subGreyColor);
            spannableName = AlveNixTextUtils.highlightMatches(spannableName, "" + second, primaryColor);

            binding.recordTimer.setText(spannableName);
        }
    }

    private void requestRecordPermission() {
        ((BaseActivity) getActivity()).requestRuntimePermissions(new String[]{Manifest.permission.RECORD_AUDIO});

        // Subscribes only when no active subscription exists, so repeated taps on the settings
        // button do not pile up result handlers.
        if (permissionSubscription == null || permissionSubscription.isDisposed()) {
            permissionSubscription = ResourceLoader.create(getContext())
                    .load(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new StringValueConsumer(this));
        }
    }

    private void setRecordingViewsVisible(boolean visible) {
        // The permission message and its settings button always have the opposite visibility to
        // the recording controls.
        int showVisible = visible ? View.VISIBLE : View.GONE;
        int hideVisible = visible ? View.GONE : View.VISIBLE;

        binding.needRecordPermissionMessage.setVisibility(hideVisible);
        binding.recordPermissionSettingButton.setVisibility(hideVisible);
        binding.recordLabel.setVisibility(showVisible);
        binding.editRecordTitle.setVisibility(showVisible);
        binding.editRecordTitle.addTextChangedListener(new ByteLimitTextWatcher(getContext(), asBaseView()));
        binding.editRecordTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recordViewModel.getLoadingLiveData().setValue(true);
                binding.recordTitleBytes.setText(getString(R.string.tars_greeting_byte, s.length(), 25));
            }
        });
        binding.recordTitleBytes.setVisibility(showVisible);
        // Setting the title to its own text fires the watchers just added, so the byte counter
        // shows the current title length against 25 right away.
        binding.editRecordTitle.setText(binding.editRecordTitle.getText());
        binding.recordTimer.setVisibility(showVisible);
        binding.recordTimer.setText(R.string.tars_greeting_timer_initial_value);
        binding.recordTimerMax.setVisibility(showVisible);
        binding.recordProgress.setVisibility(showVisible);
        binding.recordProgress.setProgress(0);
        binding.recordButton.setVisibility(showVisible);
        binding.rerecordButton.setVisibility(View.GONE);
    }

    private void openMusicFileSelect() {
        // Marks the trip to the picker. initViews reads this flag on return to go straight to file
        // mode.
        recordViewModel.getBusyLiveData().setValue(true);

        TarsMusicFileSelectFragment folder = new TarsMusicFileSelectFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.service_container, folder)
                .addToBackStack("TarsMusicFileSelectFragment")
                .setCustomAnimations(android.R.anim.slide_in_left
                        , android.R.anim.slide_out_right)
                .commit();
    }

    private void stopRecorder() {
        if (recorder != null)
            recorder.stop();
    }

    private void stopPlayer() {
        // Stops without releasing, so the prepared player can be started again by resumePlayback.
        if (player != null && player.isPlaying())
            player.stop();
    }

    /**
     * Stops and releases the player and drops the reference. Any code that uses player afterwards
     * must create a new one first.
     */
    private void stopPlayback() {
        stopPlayer();

        if (player != null)
            player.release();

        player = null;
    }

    private void updateSaveButton(Boolean changed) {
        // The save button is clickable only when the passed flag is true and hasUnsavedChanges
        // also reports a change. Otherwise it gets the other background.
        boolean clickable = hasUnsavedChanges() && changed;

        saveButton.setClickable(clickable);
        saveButton.setBackgroundResource(clickable ? R.drawable.bg_rect_btn : R.drawable.bg_rect_left_btn);
    }

    private void onInputTypeChanged(GreetingRecordViewModel.UiType type) {
        // Null is logged and ignored, leaving the current section as it is.
        if (type == null) {
            Logger.logWarning("!! Spinner null");
            return;
        }

        // All four sections are hidden first, so exactly one is visible after the switch below.
        binding.ttsSectionLayout.setVisibility(View.GONE);
        binding.recordScrollView.setVisibility(View.GONE);
        binding.recordSectionLayout.setVisibility(View.GONE);
        binding.templateLayout.setVisibility(View.GONE);
        hideKeyboard();
        // Keeps the spinner in step when the mode is changed from code, such as by initViews.
        typeSpinner.setSelection(type.getCode());

        switch (type) {
            case TYPE_UI_DIRECT_INPUT: {
                showDirectInputState();
                break;
            }

            case TYPE_UI_RECORDING: {
                initRecordingState();
                break;
            }

            case TYPE_UI_TEMPLATE: {
                showTemplateState();
                break;
            }

            case TYPE_UI_FILE: {
                showFileState();
                break;
            }
        }
    }

    private void onRecordStateChanged(GreetingRecordViewModel.RecordState state) {
        // Maps each record state to its screen setup. Local states cover recording and playing a
        // new take; SERVER_* states cover a recording already stored for this greeting.
        switch (state) {
            case PERMISSION_NOT_GRANTED:
                setRecordingViewsVisible(false);
                break;
            case INITIAL_READY:
                setRecordingViewsVisible(true);
                showRecordReadyState();
                break;
            case NEW_RECORDING:
                startRecording();
                break;
            case RECORDED_PLAYING:
                startPlayback();
                break;
            case RECORD_FINISH_READY:
                showRecordFinishState();
                break;
            case SERVER_RECORDED_NOT_READY:
                setRecordingViewsVisible(true);
                showServerNotReadyState();
                break;
            case SERVER_RECORDED_READY:
                setRecordingViewsVisible(true);
                recordViewModel.getServerLoadingLiveData().setValue(false);
                startServerPlayback();
                break;
            case SERVER_RECORDED_PLAYING:
                resumePlayback();
                break;
            default:
                break;
        }
    }

    private void initRecordingState() {
        binding.recordScrollView.setVisibility(View.VISIBLE);

        // Without the microphone permission, the permission request is shown and the state hides
        // the recording controls. A later grant calls this method again.
        if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            requestRecordPermission();
            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.PERMISSION_NOT_GRANTED);
        } else {
            List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList = viewModel.greetingList.getValue();

            if (greetingList != null && greetingList.size() >= greetingIndex + 1) {
                // 기존 녹음된 인사말이 있다면, 해당 녹음 파일 정보를 읽어와 상태를 설정한다.
                TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto = greetingList.get(greetingIndex);

                if (greetingInfoDto != null) {
                    if (greetingInfoDto.greetingTypeCd.equalsIgnoreCase("GTC05")) {
                        // The stored recording has no local file yet. The state shows the
                        // not-ready view and the server loading flag while requestGreetingFile
                        // fetches it.
                        if (TextUtils.isEmpty(greetingInfoDto.filePath)) { // Not Ready
                            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.SERVER_RECORDED_NOT_READY);
                            recordViewModel.getServerLoadingLiveData().setValue(true);
                            recordViewModel.requestGreetingFile(greetingInfoDto.arsId, greetingInfoDto.greetingId, getContext(),
                                    new InfoResultCallback(this, greetingInfoDto));
                        } else {
                            recordFile = new File(greetingInfoDto.filePath);
                            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.SERVER_RECORDED_READY);
                        }
                        // Returns so an existing recording is not overwritten by the INITIAL_READY
                        // state below.
                        return;
                    }
                }
            }

            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.INITIAL_READY);
        }
    }

    private void onServerRecordingDownloaded(TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto, String filePath) {
        // The path is also written onto the list entry, so opening the recording mode again uses
        // the file directly instead of downloading it again.
        greetingInfoDto.filePath = filePath;
        recordFile = new File(filePath);
        recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.SERVER_RECORDED_READY);
    }

    private void showRecordReadyState() {
        recording.set(false);
        stopPlayer();

        recordViewModel.getLoadingLiveData().setValue(false);

        binding.rerecordButton.setVisibility(View.GONE);
        binding.recordTimerMax.setVisibility(View.VISIBLE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_record));
        binding.recordProgress.setProgress(0);
    }

    private void showServerNotReadyState() {
        recording.set(false);
        stopPlayer();

        recordViewModel.getLoadingLiveData().setValue(false);

        binding.rerecordButton.setVisibility(View.GONE);
        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_record));
        binding.recordProgress.setProgress(0);
    }

    private void startRecording() {
        // Setting the flag before the timer starts keeps the takeWhile check true from the first
        // tick.
        recording.set(true);
        updateTimerText(0);
        stopPlayer();

        // Any earlier timer is disposed, so two timers never update the same progress bar.
        if (timerSubscription != null)
            timerSubscription.dispose();

        binding.rerecordButton.setVisibility(View.GONE);
        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_stop));

        recorder = AudioRecorder.getInstance();
        // Each take writes to a new file and replaces recordFile, so saving or playing always uses
        // the latest take.
        File recordFile = FileUtil.createRecordFile(getActivity());
        this.recordFile = recordFile;

        recorder.setOutputFile(recordFile.getPath());
        recorder.prepare();
        recorder.start();

        binding.recordProgress.setProgress(0);
        // Recording uses a fixed 2000-unit limit, so at 10 ms per tick the bar fills in 20
        // seconds.
        setProgressDuration(2000);
        startProgressTimer(2000);
    }

    private void showRecordFinishState() {
        recording.set(false);
        stopPlayer();

        binding.rerecordButton.setVisibility(View.VISIBLE);
        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_play));

        // Disposing rather than letting the timer complete keeps onPlaybackTick from setting the
        // state again.
        if (timerSubscription != null)
            timerSubscription.dispose();

        stopRecorder();

        recordViewModel.getLoadingLiveData().setValue(true);
    }

    private void startServerPlayback() {
        recording.set(false);
        // Any older player is released before a new one is made, so only one MediaPlayer holds the
        // file.
        stopPlayback();

        binding.rerecordButton.setVisibility(View.VISIBLE);
        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_play));

        try {
            player = new MediaPlayer();
            player.reset();
            player.setDataSource(recordFile.getPath());
            player.prepare();
            player.setOnCompletionListener(new PlaybackStopListener(this));

            // getDuration is in milliseconds, and dividing by 10 gives the hundredths of a second
            // the timer counts. The player is prepared but not started, and updateProgress shows
            // the full length. For a 15000 ms file this gives 1500, a timer of "00:15" and a full
            // bar.
            long duration = player.getDuration() / 10;
            setProgressDuration((float) duration);
            updateProgress(duration);
        } catch (IOException e) {
            Logger.logException(e);
        }

        if (timerSubscription != null)
            timerSubscription.dispose();

        stopRecorder();
    }

    private void startPlayback() {
        recording.set(true);
        updateTimerText(0);
        stopPlayback();

        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_stop));

        try {
            player = new MediaPlayer();
            player.reset();
            player.setDataSource(recordFile.getPath());
            player.prepare();
            player.setOnCompletionListener(new PlaybackEndListener(this));

            // Duration in hundredths of a second, the same unit as the 10 ms timer ticks. A 15000
            // ms take gives 1500 ticks and 15 per percent of progress.
            int duration = player.getDuration() / 10;
            player.start();
            binding.recordProgress.setProgress(0);
            setProgressDuration((float) duration);
            startProgressTimer(duration);
        } catch (IOException e) {
            Logger.logException(e);
            // A file that cannot be opened sends the state back to finished, so the play button is
            // shown again instead of a stop button.
            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.RECORD_FINISH_READY);
        }
    }

    private void resumePlayback() {
        recording.set(true);
        updateTimerText(0);
        stopPlayer();


        binding.recordTimerMax.setVisibility(View.GONE);
        binding.recordButton.setImageDrawable(getResources().getDrawable(R.drawable.bg_ui_button_record_stop));

        // Relies on the player prepared by startServerPlayback and on the progressDuration it set.
        // The duration here only limits the timer.
        int duration = player.getDuration() / 10;
        player.start();
        binding.recordProgress.setProgress(0);
        startProgressTimer(duration);
    }

    private void onRecordPermissionGranted(String s) throws Exception {
        initRecordingState();
    }

    private void onFileSelected(ResponseBody fileDtoApiResult) {
        FileUtil.saveFromSource(getActivity(), fileDtoApiResult);
    }

    private void onTimerTickAction(Long aLong) throws Exception {
        // Adds one, so tick 0 counts as one elapsed unit and the last tick before a limit of n
        // reaches exactly n.
        updateProgress(aLong + 1);
    }

    private void onPlaybackTick() throws Exception {
        // Runs when the timer ends on its own. A finished take or local playback moves to
        // finished, and server playback returns to its ready state.
        if (recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.RECORDED_PLAYING
                || recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.NEW_RECORDING) {
            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.RECORD_FINISH_READY);
        } else if (recordViewModel.getRecordStateLiveData().getValue() == GreetingRecordViewModel.RecordState.SERVER_RECORDED_PLAYING) {
            recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.SERVER_RECORDED_READY);
        }
    }

    private boolean isWithinRecordLimit(int recordLimit, Long aLong) throws Exception {
        // Continues only below the limit and while the recording flag is set. With a limit of
        // 2000, tick 1999 passes and tick 2000 ends the timer.
        return aLong < recordLimit && recording.get();
    }

    private void onRecordPlayerCompleted(MediaPlayer mp) {
        stopPlayback();
        recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.RECORD_FINISH_READY);
    }

    private void onServerPlayerCompleted(MediaPlayer mp) {
        // After release, SERVER_RECORDED_READY runs startServerPlayback, which prepares a new
        // player, so the next play has one to start.
        stopPlayback();
        recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.SERVER_RECORDED_READY);
    }

    private void showDirectInputState() {
        binding.ttsSectionLayout.setVisibility(View.VISIBLE);
        recordViewModel.getLoadingLiveData().setValue(true);
    }

    private void showTemplateState() {
        binding.templateLayout.setVisibility(View.VISIBLE);
        recordViewModel.requestTemplates();
        // The flag stays false until a template is chosen, either by a tap or by bindTemplates
        // finding the stored template id.
        recordViewModel.getLoadingLiveData().setValue(templateSelected);
    }

    private void showFileState() {
        binding.recordSectionLayout.setVisibility(View.VISIBLE);

        String fileName = recordViewModel.getTitleLiveData().getValue();

        // A path just picked in the music picker takes priority over the greeting already saved in
        // file mode.
        if (!TextUtils.isEmpty(fileName)) {
            binding.greetingMessage.fileLayout.setVisibility(View.VISIBLE);
            String shortFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            binding.greetingMessage.fileNameText.setText(shortFileName);
            binding.greetingMessage.filePlayButton.setVisibility(View.VISIBLE);
            binding.greetingMessage.fileHint.setVisibility(View.GONE);
            setClickDebounced500(binding.greetingMessage.filePlayButton, new ResultDispatchConsumerG(this, fileName));
        } else if (recordViewModel.getGreetingInfoLiveData().getValue() != null){
            TarsGreetingInfoListDto.TarsGreetingInfoDto greetingInfoDto = recordViewModel.getGreetingInfoLiveData().getValue();

            binding.greetingMessage.fileLayout.setVisibility(View.VISIBLE);
            binding.greetingMessage.fileNameText.setText(greetingInfoDto.greetingName);
            binding.greetingMessage.filePlayButton.setVisibility(View.VISIBLE);
            binding.greetingMessage.fileHint.setVisibility(View.GONE);
            setClickDebounced500(binding.greetingMessage.filePlayButton, new ResultDispatchConsumerF(this, greetingInfoDto));
        } else {
            binding.greetingMessage.fileLayout.setVisibility(View.GONE);
        }

        // The loading value is true only when a non-empty picked path exists.
        recordViewModel.getLoadingLiveData()
                .setValue(recordViewModel.getTitleLiveData() != null
                        && (recordViewModel.getTitleLiveData().getValue() != null
                        && recordViewModel.getTitleLiveData().getValue().length() > 0));
    }

    private void bindTemplates(List<TarsGreetingTemplateDto> list) {
        // A TreeMap keeps categories in ascending id order, which is the page order the pager
        // adapter receives.
        TreeMap<Integer, ArrayList<TarsGreetingTemplateDto>> listHashMap = new TreeMap<>();

        if (list == null)
            return;

        for (TarsGreetingTemplateDto dto : list) {
            if (listHashMap.containsKey(dto.categoryId)) {
                ArrayList<TarsGreetingTemplateDto> items = listHashMap.get(dto.categoryId);
                items.add(dto);
            } else {
                ArrayList<TarsGreetingTemplateDto> items = new ArrayList<>();
                items.add(dto);
                listHashMap.put(dto.categoryId, items);
            }
        }

        int page = -1;
        int position = -1;

        // Finds the page and position of the current template. For example, with categories 3 and
        // 7 and the template second in category 7, page is 1 and position is 1. The found entry's
        // fields are copied just as a tap would copy them.
        if (templateId != -1) {
            page = -1;
            int pageIndex = -1;

            for (ArrayList<TarsGreetingTemplateDto> itemList : listHashMap.values()) {
                int itemIndex = -1;
                pageIndex++;

                for (TarsGreetingTemplateDto dto : itemList) {
                    itemIndex++;

                    if (dto.templateId == templateId) {
                        categoryId = dto.categoryId;
                        templateTypeCd = dto.greetingTypeCd;
                        templateName = dto.templateName;
                        templateText = dto.templateText;
                        templateSelected = true;
                        recordViewModel.getLoadingLiveData().setValue(true);
                        page = pageIndex;
                        position = itemIndex;
                        break;
                    }
                }
            }
        }

        templateAdapter = new GreetingPagerAdapter(getChildFragmentManager(), listHashMap.values(), templateListener, categoryId, templateId, position);
        binding.templatePager.setAdapter(templateAdapter);
        binding.templatePager.setCurrentItem(page);
    }

    // Bridges for the callback classes of this screen.
    public static void runBindTemplates(TarsGreetingEditFragment owner, List<TarsGreetingTemplateDto> a0) {
        owner.bindTemplates(a0);
    }

    public static void runInputTypeChanged(TarsGreetingEditFragment owner, GreetingRecordViewModel.UiType a0) {
        owner.onInputTypeChanged(a0);
    }

    public static void runOnTimerTick(TarsGreetingEditFragment owner, Long a0) throws Exception  {
        owner.onTimerTickAction(a0);
    }

    public static void runRecordPermissionGranted(TarsGreetingEditFragment owner, String a0) throws Exception  {
        owner.onRecordPermissionGranted(a0);
    }

    public static void runRecordPlayerCompleted(TarsGreetingEditFragment owner, MediaPlayer a0) {
        owner.onRecordPlayerCompleted(a0);
    }

    public static void runRecordStateChanged(TarsGreetingEditFragment owner, GreetingRecordViewModel.RecordState a0) {
        owner.onRecordStateChanged(a0);
    }

    public static void runServerPlayerCompleted(TarsGreetingEditFragment owner, MediaPlayer a0) {
        owner.onServerPlayerCompleted(a0);
    }

    public static void runServerRecordingDownloaded(TarsGreetingEditFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto a0, String a1) {
        owner.onServerRecordingDownloaded(a0, a1);
    }

    public static void runUpdateSaveButton(TarsGreetingEditFragment owner, Boolean a0) {
        owner.updateSaveButton(a0);
    }

    public static boolean runWithinRecordLimit(TarsGreetingEditFragment owner, int a0, Long a1) throws Exception  {
        return owner.isWithinRecordLimit(a0, a1);
    }

    // The dialog closes by itself; these buttons do nothing else.
    public static void noOpDialogClickB(DialogInterface dialog, int which) {
    }

    public static void noOpDialogClickC(DialogInterface dialog, int which) {
    }

    public static void noOpDialogClickE(DialogInterface dialog, int which) {
    }

    public static void runRefreshViewModel(TarsGreetingEditFragment owner, Object param) {
        // Passes the tap on to toggleRecordState in the view model, which decides the next record
        // state.
        owner.recordViewModel.toggleRecordState();
    }

    public static void runRequestRecordPermission(TarsGreetingEditFragment owner, Object param) {
        owner.requestRecordPermission();
    }

    public static void runSaveCurrentGreeting(TarsGreetingEditFragment owner, Object param) {
        owner.runSaveGreeting();
    }

    public static void runResetToInitialState(TarsGreetingEditFragment owner, Object param) {
        // Going back to INITIAL_READY shows the record button again so a new take can start.
        owner.recordViewModel.getRecordStateLiveData().setValue(GreetingRecordViewModel.RecordState.INITIAL_READY);
    }

    public static void runPreviewSavedGreeting(TarsGreetingEditFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting, Object param) {
        owner.previewGreeting(greeting);
    }

    public static void runPreviewText(TarsGreetingEditFragment owner, String path, Object param) {
        owner.previewText(path);
    }

    public static void runOpenMusicFileSelect(TarsGreetingEditFragment owner, Object param) {
        owner.openMusicFileSelect();
    }

    public static void runSendTtsClicked(TarsGreetingEditFragment owner, Object param) {
        owner.previewInputText();
    }

    public static void runFileSelected(TarsGreetingEditFragment owner, ResponseBody file) {
        owner.onFileSelected(file);
    }

    public static void runPlaybackTick(TarsGreetingEditFragment owner, Long tick) throws Exception {
        owner.onPlaybackTick();
    }

    /**
     * Confirms removal from the given list: the list is changed only when it holds exactly two
     * entries. The screen closes in every case.
     */
    public static void runRemoveGreeting(TarsGreetingEditFragment owner, List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList, DialogInterface dialog, int which) {
        if (greetingList.size() == 2) {
            greetingList.remove(owner.greetingIndex);
            owner.viewModel.greetingList.setValue(greetingList);
            owner.viewModel.setHasGreetingConfig(true);
        }

        owner.getActivity().onBackPressed();
    }

    public static void runDiscardAndExit(TarsGreetingEditFragment owner, DialogInterface dialog, int which) {
        // Marks the screen finished and clears the picked file path, so neither the prompt nor the
        // old selection comes back after closing.
        owner.finished = true;
        owner.recordViewModel.getTitleLiveData().setValue(null);
        owner.getActivity().onBackPressed();
    }

    public static void runConfirmReplace(TarsGreetingEditFragment owner, List<TarsGreetingInfoListDto.TarsGreetingInfoDto> list, TarsGreetingInfoListDto.TarsGreetingInfoDto saveGreeting, DialogInterface dialog, int which) {
        owner.saveGreeting(list, saveGreeting);
    }
}
