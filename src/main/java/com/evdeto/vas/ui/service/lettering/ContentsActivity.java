/*
 * Screen for choosing or typing a lettering text and saving it in one of three modes read from the
 * launching intent: 1 basic, 2 time range and 3 for one contact. initViews finds the views,
 * attaches the listener objects, sets the layout for the mode and builds the tab pager, then asks
 * the presenter for the content list and the preset sets. Their results come back through
 * showContents and showReadyMadeContents: the content list fills the first page, and
 * applyReadyMadeContent appends one page for each preset set it receives. A single shared
 * LetteringRequest collects the typed or tapped text, the time range and the contact.
 * validateAndSave checks that request for the current mode, and saveContent then picks which
 * presenter call sends it.
 */
package com.evdeto.vas.ui.service.lettering;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import app.calllog.Contact;
import app.calllog.AppRepository;
import io.reactivex.Observable;
import app.dialog.TimeSetDialog;
import app.lettering.ContentMapper;
import app.lettering.ContentsClickListener;
import app.lettering.ContentsDeleteClickListener;
import app.lettering.ContentsEditClickListener;
import app.lettering.ContentsEditorActionListener;
import app.lettering.ContentsFocusChangeListener;
import app.lettering.ContentsFocusListener;
import app.lettering.ContentsImageLoadCallback;
import app.lettering.ContentsListCallback;
import app.lettering.ContentsReadyMadeCallback;
import app.lettering.ContentsTitleMapper;
import app.lettering.LetteringRequest;
import app.format.AlveNixTextUtils;
import app.util.DeviceInfo;
import app.util.DimensionUtils;
import app.util.EmojiChecker;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PhoneNumbers;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.model.remote.dto.ReadyMadeContent;
import com.evdeto.vas.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class ContentsActivity
        extends BaseActivity<LetteringPresenter>
        implements LetteringView, TimeSetDialog.TimeSetDialogListener, LetteringListFragment.OnLetteringChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private EditText directInput;
    private View editUnderline;
    private TextView byteText;
    private RelativeLayout timeLayout;
    private LinearLayout individualLayout;
    private View bottomButton;

    /**
     * Mode read from the "letteringContentInfo" extra; any value other than 2 or 3 gets the basic
     * layout, and validateAndSave then leaves request.text unchanged.
     */
    private int mode = 1;
    /**
     * Contact for mode 3, read from the "contactInfo" extra; when it is null the contact views
     * stay as laid out and no contact fields are copied into the request.
     */
    private Contact contactInfo;

    /**
     * Shared by all handlers: the text watcher and list taps fill sender and name, onTimeSet fills
     * the time indices, and validateAndSave fills the code and the contact fields.
     */
    private final LetteringRequest request = new LetteringRequest();
    /**
     * Items of the first page, used by saveContent to match the typed text against listed
     * contents; null until the content list arrives.
     */
    private List<LetteringItem> contentList;

    /**
     * Copies the content's name, code and in-use flag into a list item.
     */
    private static LetteringItem convertContent(LetteringContentDto.Content obj) throws Exception {
        return new LetteringItem(obj.contentName, obj.contentCode, obj.isInUse);
    }

    private static LetteringItem newContentFromString(String name) throws Exception {
        return new LetteringItem(name);
    }

    // Static entry points used by the mapper and listener classes.
    public static LetteringItem convertContentItem(LetteringContentDto.Content obj) {
        try {
            return convertContent(obj);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static LetteringItem newContentItem(String name) {
        try {
            return newContentFromString(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills in the contact's name and photo once the observed contact map holds an entry for the
     * number; with no entry, the defaults set by showPersonalSettings stay.
     */
    private void applyContactFromMap(String number, TextView nameView, ImageView photoView, Map<String, Contact> contactMap) {
        Contact contact = contactMap.get(number);
        if (contact == null) return;

        nameView.setText(contact.name);
        // The found name and photo are also kept in contactInfo, so validateAndSave sends this
        // name rather than the one from the intent.
        contactInfo.name = contact.name;
        contactInfo.photoUri = contact.photoUri;

        ImageLoader.loadUri(getContext(), contactInfo.photoUri, R.drawable.ui_img_thumb_default_contact, photoView);
    }

    private void applyReadyMadeContent(ReadyMadeContent content, List<LetteringItem> itemList) throws Exception {
        pagerAdapter.addFragment(new LetteringListFragment(), content.contentName);

        // The page just added is the last one. Example: after setupTabs the adapter has one page,
        // so the first preset set lands on index 1 and the second on index 2.
        int lastIndex = pagerAdapter.getCount() - 1;

        Logger.logDebug("레터링 탭 리스트 세팅 : " + lastIndex);

        ((LetteringListFragment) pagerAdapter.getItem(lastIndex)).setContents(itemList);

    }

    private void setContentList(List<LetteringItem> itemList) throws Exception {

        // Kept so saveContent can match typed text against these items; page 0 is the page
        // setupTabs created.
        contentList = itemList;

        ((LetteringListFragment) pagerAdapter.getItem(0)).setContents(itemList);

    }

    private void saveContent() {

        // With no first-page items there is nothing to match against, so the request is sent as
        // new content.
        if (contentList != null && contentList.size() != 0) {

            // The lookup relies on LetteringItem equality with an item built from the text alone;
            // blank or whitespace-only text is looked up as null.
            String message = request.sender.trim().length() == 0 ? null : request.sender;
            int indexOf = contentList.indexOf(new LetteringItem(message));

            // A match reuses the listed item's subtitle as request.name and saves the setting;
            // text not in the list is sent through requestContent instead.
            if (indexOf > -1) {
                LetteringItem item = contentList.get(indexOf);
                request.name = item.subtitle;
                presenter.setLetteringSetting(request);
            } else {
                presenter.requestContent(request);
            }

        } else {
            presenter.requestContent(request);
        }

    }

    /**
     * Only the page currently shown is refreshed.
     */
    private void refreshCurrentTab() {
        ((LetteringListFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).refreshContents();
    }

    private void showBasicSettings() {
        setTitle(R.string.service_lettering_label_basic_setting);
        timeLayout.setVisibility(View.GONE);
        individualLayout.setVisibility(View.GONE);
    }

    private void updateLayoutForMode() {

        switch (mode) {
            case 2:
                showTimeSettings();
                break;
            case 3:
                showPersonalSettings();
                break;
            default:
                showBasicSettings();
                break;
        }

    }

    private void showPersonalSettings() {
        setTitle(R.string.service_lettering_label_personal_setting);
        timeLayout.setVisibility(View.GONE);
        individualLayout.setVisibility(View.VISIBLE);

        // Without a contact, the personal layout is shown and its views are left untouched.
        if (contactInfo == null) return;

        TextView contactName = findViewById(R.id.contact_name);
        ImageView contactImage = findViewById(R.id.contact_image);

        // A missing or empty name is replaced by the unknown-caller label, and the replacement is
        // stored, so validateAndSave sends that label as the name.
        if (contactInfo.name == null || contactInfo.name.length() == 0) {
            contactInfo.name = getString(R.string.list_item_default_calllogs_unknown);
        }

        contactName.setText(contactInfo.name);

        // The formatted number is both displayed and handed to the contact map callback as its
        // lookup key.
        String number = PhoneNumbers.formatPhoneNumber(this, contactInfo.number);

        TextView contactNumber = findViewById(R.id.contact_number);
        contactNumber.setText(number);

        // The default thumbnail is set first, so a photo replaces it only when the map lookup
        // finds the contact.
        ImageLoader.loadResource(getContext(), R.drawable.ui_img_thumb_default_contact, contactImage);
        // Observing with this activity as owner ties the updates to its lifecycle; each map value
        // delivered goes to ContentsImageLoadCallback.
        AppRepository.getInstance().getContactMap().observe(this, new ContentsImageLoadCallback(this, number, contactName, contactImage));
    }

    private void setupTabs() {

        // The tab strip always gets five category tabs, while the pager starts with one page and
        // grows as preset sets arrive.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service_lettering_category_0)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service_lettering_category_1)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service_lettering_category_2)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service_lettering_category_3)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service_lettering_category_4)));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new LetteringListFragment(), getString(R.string.service_lettering_category_0));

        viewPager.setAdapter(pagerAdapter);

        // Swiping the pager moves the tab indicator, and the selected-tab listener below moves the
        // pager, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again reloads its page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((LetteringListFragment) pagerAdapter.getItem(tab.getPosition())).refreshContents();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });

        // These requests are sent only after the adapter is attached, because their results fill
        // pages through pagerAdapter.
        presenter.requestLetteringCategory();
        presenter.requestPresetSettings();

    }

    private void showTimeSettings() {
        timeLayout.setVisibility(View.VISIBLE);
        timeLayout.setOnClickListener(new ContentsDeleteClickListener(this));
        setTitle(R.string.service_lettering_label_time_setting);
    }

    /**
     * Opens the time dialog with this activity as its listener, so the chosen range arrives in
     * onTimeSet.
     */
    private void onAddContactClicked(View v) {
        TimeSetDialog.showDialog(getSupportFragmentManager(), this);
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {

        Resources resources = getResources();
        // A focused input gets the primary underline and the main font colour; an unfocused one
        // gets the line colour and grey text.
        int color = hasFocus ? R.color.primary : R.color.line_bg;
        editUnderline.setBackgroundColor(resources.getColor(color));
        directInput.setTextColor(ContextCompat.getColor(this, hasFocus ? R.color.font_main : R.color.sub_grey));


        // Regaining focus makes the typed text the sender again, replacing a name set earlier by
        // tapping a list item in onLetteringChanged.
        if (hasFocus) {
            refreshCurrentTab();

            request.sender = directInput.getText().toString();
        }

    }

    private boolean onDoneKeyPressed(TextView v, int actionId, KeyEvent event) {

        // Returning true consumes the action, so the keyboard is hidden only for submit actions,
        // and other actions fall through.
        boolean allowed = DeviceInfo.isSubmitAction(actionId);

        if (allowed) {
            hideSoftKeyboard();
        }

        return allowed;
    }

    private void onCancelClicked(View v) {
        onBackPressed();
    }

    private void onConfirmClicked(View v) {

        validateAndSave();

    }

    private void onDirectLayoutFocusChanged(View view, boolean hasFocus) {

        if (hasFocus) {
            int length = directInput.getText().length();
            // Puts the cursor after the last character when the input row gains focus.
            directInput.setSelection(length);
        }

    }

    private void validateAndSave() {
        // Text that AlveNixTextUtils.isRoundTripSafe rejects stops the save with a toast, before
        // any mode handling.
        if (!AlveNixTextUtils.isRoundTripSafe(request.sender)) {
            showToastRes(R.string.service_lettering_alert_not_valid_word, Toast.LENGTH_SHORT);
            return;
        }

        // Each mode sets its own request code and runs its own checks; any other mode goes
        // straight to saveContent with the code unchanged.
        switch (mode) {
            case 1:
                request.text = "LCC01";
                break;
            case 2:
                request.text = "LCC05";

                // Both indices must be zero or more; onTimeSet stores them only when neither end
                // is -1.
                if (request == null || request.startIndex < 0 || request.endIndex < 0) {
                    showToastRes(R.string.service_lettering_input_time, Toast.LENGTH_SHORT);
                    return;
                }

                break;
            case 3:
                request.text = "LCC03";

                // In mode 3 the contact name goes into phone and the number into message; with no
                // contact, both fields keep whatever they held.
                if (contactInfo != null) {
                    request.phone = contactInfo.name;
                    request.message = contactInfo.number;
                }

                // The name is limited to 16 bytes in KSC5601.
                try {
                    // This repeats the contact picker's check on the name; if the encoding is
                    // missing, the error is reported and the save goes on.
                    if (request.phone != null && request.phone.getBytes("KSC5601").length > 16) {
                        showToastRes(R.string.service_lettering_name_max_length, Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (UnsupportedEncodingException ignored) {
                    Logger.reportError(ignored);
                }

                break;
        }

        saveContent();
    }

    private void setConfirmButtonVisible(boolean visible) {
        // When the button is shown, the pager gets a 56 dp bottom margin, converted to pixels, so
        // the button does not cover it; when hidden, the margin is 0.
        bottomButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin = visible
                ? (int) DimensionUtils.toPixels(getResources(), 56)
                : 0;

    }

    private void initViews() {

        // The mode defaults to 1 when the extra is absent.
        if (getIntent() != null) {
            mode = getIntent().getIntExtra("letteringContentInfo", 1);
            contactInfo = getIntent().getParcelableExtra("contactInfo");
        }

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        directInput = findViewById(R.id.direct_input);
        editUnderline = findViewById(R.id.edit_underline);
        byteText = findViewById(R.id.byte_text);
        timeLayout = findViewById(R.id.time_layout);
        individualLayout = findViewById(R.id.individual_layout);
        bottomButton = findViewById(R.id.bottom_button);

        // The byte counter shows 0 until the first edit.
        byteText.setText(getString(R.string.service_lettering_info_length, "0"));

        // Adds the no-suggestions and filter flags to the existing input type rather than
        // replacing it.
        directInput.setInputType(
                directInput.getInputType() |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                        InputType.TYPE_TEXT_VARIATION_FILTER);

        directInput.addTextChangedListener(textWatcher);
        directInput.clearFocus();

        directInput.setOnFocusChangeListener(new ContentsFocusChangeListener(this));

        directInput.setOnEditorActionListener(new ContentsEditorActionListener(this));

        findViewById(R.id.btn_cancel).setOnClickListener(new ContentsClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new ContentsEditClickListener(this));
        findViewById(R.id.direct_layout).setOnFocusChangeListener(new ContentsFocusListener(this));

        // The layout is set only after the extras and views are read, since showPersonalSettings
        // uses contactInfo and the found views.
        updateLayoutForMode();
        // setupTabs runs last because it creates pagerAdapter and sends the presenter requests
        // whose results need it.
        setupTabs();
    }

    // Rejects emoji input and limits the text to 16 bytes in KSC5601.
    private final TextWatcher textWatcher = new TextWatcher() {

        // Start and length of the inserted span, captured in beforeTextChanged so afterTextChanged
        // removes exactly that span.
        private int start = 0;
        private int after = 0;

        @Override
        @SuppressLint("StringFormatMatches")
        public void afterTextChanged(Editable editable) {

            try {
                // Only the newly inserted characters are checked for emoji; an emoji span is
                // removed and a toast is shown.
                if (EmojiChecker.containsEmoji(editable.subSequence(start, start + after).toString())) {
                    editable.delete(start, start + after);

                    showToast(getString(R.string.service_lettering_alert_invalid), Toast.LENGTH_SHORT);
                } else {
                    // Over 16 bytes, the newly inserted span is removed, wherever it was typed.
                    // Example: 8 syllables accepted, a 9th typed gives 18 bytes, so delete(8, 9)
                    // runs. That delete calls the watcher again with an empty inserted span, and
                    // the 16 bytes then pass.
                    if (editable.toString().getBytes("KSC5601").length > 16) {
                        editable.delete(start, start + after);
                    }
                }
            } catch (Exception e) {
                // Errors here, including a missing encoding, are logged, and the text is left as
                // typed.
                Logger.logException(e);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.start = start;
            this.after = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            try {
                // The counter is computed on every change, before afterTextChanged trims. Example:
                // a 9th two-byte syllable briefly shows 18 in red; the delete then runs this again
                // and it shows 16, still red, since only values below 16 are grey.
                int length = s.toString().getBytes("KSC5601").length;
                byteText.setText(getString(R.string.service_lettering_info_length, String.valueOf(length)));
                byteText.setTextColor(ContextCompat.getColor(getContext(), length < 16 ? R.color.sub_grey : R.color.red_point));

                // Any edit shows the confirm button.
                setConfirmButtonVisible(true);

                // The sender follows the field on every change, so the typed text is what gets
                // saved unless a list item is tapped afterwards.
                request.sender = s.toString();
            } catch (UnsupportedEncodingException ignored) {
                Logger.logException(ignored);
            }

        }
    };

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lettering_basic);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // initViews needs the content view set first, because it looks up views by id.
        initViews();

    }

    @Override
    public void onTimeSet(int startTime, int endTime) {

        // A -1 at either end means no time was chosen, and both the label and the request are left
        // as they were.
        if (startTime != -1 && endTime != -1) {

            String text = getString(R.string.service_lettering_time_set,
                    String.valueOf(startTime), String.valueOf(endTime));

            TextView timeText = findViewById(R.id.time_text);
            timeText.setText(text);

            request.startIndex = startTime;
            request.endIndex = endTime;

        }

    }

    /**
     * Entry point for the preset-list callback; the private method declares Exception, so
     * throwables are rethrown unchanged, and the raw list is passed on as LetteringItem items.
     */
    public static void handleReadyMadeContent(ContentsActivity activity, ReadyMadeContent content, List list) {
        try {
            activity.applyReadyMadeContent(content, list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected LetteringPresenter createPresenter() {
        return new LetteringPresenter();
    }

    @Override
    public void showContents(List<LetteringContentDto.Content> resultList) {

        Logger.logDebug("레터링 탭 리스트 세팅 : 0");

        // A null list is logged and leaves the first page empty.
        if (resultList == null) {
            Logger.logWarning("컨텐츠 리스트 is null");
            return;
        }

        // With no scheduler given, the mapping and collection run during subscribe, and
        // ContentsListCallback receives the mapped items.
        Observable.fromIterable(resultList)
                .map(ContentMapper.instance)
                .toList().subscribe(new ContentsListCallback(this));

    }

    @Override
    public void showReadyMadeContents(List<ReadyMadeContent> resultList) {

        // One chain runs for each preset set; each completes during subscribe, since no scheduler
        // is given, so its callback has already run before notifyDataSetChanged below.
        for (ReadyMadeContent result : resultList) {

            Observable.fromIterable(result.contentList)
                    .map(ContentsTitleMapper.instance)
                    .toList().subscribe(new ContentsReadyMadeCallback(this, result));

        }

        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * Entry point for the content-list callback, rethrowing unchanged whatever setContentList
     * throws.
     */
    public static void handleContentList(ContentsActivity activity, List list) {
        try {
            activity.setContentList(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tapping a list item takes over the request: focus leaves the input, and the item's subtitle
     * and name become request.name and request.sender.
     */
    @Override
    public void onLetteringChanged(LetteringItem item) {
        hideSoftKeyboard();

        directInput.clearFocus();

        request.name = item.subtitle;
        request.sender = item.name;

        setConfirmButtonVisible(true);
    }

    @Override
    public void refreshList() {
        // Shows the saved message and closes the screen.
        showMessage(R.string.service_lettering_info_set);
        onBackPressed();
    }

    @Override
    public void showMessage(int resid) {
        // Both the message and error paths hide the loading overlay before the toast, so the
        // overlay is cleared whatever the outcome.
        hideLoadingOverlay();
        Toast.makeText(getContext(), resid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        hideLoadingOverlay();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The static handle methods below let listener objects call these private handlers; each
     * forwards its arguments unchanged, and the raw Map is used as a map of contacts.
     */
    public static void handleAddContactClicked(ContentsActivity activity, View v) {
        activity.onAddContactClicked(v);
    }

    public static void handleContacts(ContentsActivity activity, String number, TextView nameView, ImageView photoView, Map contactMap) {
        activity.applyContactFromMap(number, nameView, photoView, contactMap);
    }

    public static boolean handleDoneKey(ContentsActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onDoneKeyPressed(v, actionId, event);
    }

    public static void handleFocusChanged(ContentsActivity activity, View v, boolean hasFocus) {
        activity.onDirectLayoutFocusChanged(v, hasFocus);
    }

    public static void handleInputFocusChanged(ContentsActivity activity, View v, boolean hasFocus) {
        activity.onInputFocusChanged(v, hasFocus);
    }

    public static void handleConfirmClicked(ContentsActivity activity, View v) {
        activity.onConfirmClicked(v);
    }

    public static void handleBackClicked(ContentsActivity activity, View v) {
        activity.onCancelClicked(v);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
