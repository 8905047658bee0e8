/*
 * Edits a greeting made of a text of at most 100 characters and up to ten numbered dial entries
 * held in greetingData.menus, each shown as a row in dialContainer. bindArsInfo shows the data by
 * sorting the menus and building one row plus one divider per dial. The add button and row clicks
 * open DialSettingActivity with request code 100, and onActivityResult applies the returned
 * replace, register or remove, then clears the rows and rebinds. unusedSlots starts as 0 through 9
 * in onCreate and is updated as dials are bound, added, changed or removed; it limits the numbers
 * offered and hides the add button when it runs empty. Saving validates the input, writes the text
 * back and hands greetingData to the presenter.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ars.ArsInfo;
import ars.ArsMenu;

import com.galtanor.vas.R;

import app.format.AlveNixTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import app.ralvarel.listeners.CharCounterWatcher;
import app.ralvarel.listeners.RalvaRelIntegerComparator;
import app.ralvarel.listeners.DialPlayerSaveClickListener;
import app.ralvarel.listeners.RalvaRelTimelineComparator;
import app.ralvarel.listeners.RalvaRelTouchListener;
import app.ralvarel.listeners.DialPlayerEditClickListener;
import app.ralvarel.listeners.DialPlayerAddClickListener;
import app.ralvarel.listeners.DialPlayerPreviewClickListener;

import app.velteto.ServiceDetailBaseFragment;

public class DialPlayerFragment extends ServiceDetailBaseFragment<GreetingEditPresenter> implements ArsSetupView {
    private View rootView;
    private EditText greetingsEditText;
    private TextView bytesCounter;
    private ViewGroup dialContainer;
    private View addButton;
    private View previewButton;
    /**
     * Orders dial numbers, both for the list given to the settings screen and for
     * compareDialOrder.
     */
    private final Comparator<Integer> slotOrder = RalvaRelIntegerComparator.instance;
    /**
     * Dial numbers not taken by any menu; onCreate fills it with the ten values 0 through 9 before
     * any binding.
     */
    private final ArrayList<Integer> unusedSlots = new ArrayList<>(10);
    private ArsInfo greetingData;
    /**
     * Set once any dial result has been applied; text edits never touch it, so isModified checks
     * the text separately.
     */
    private boolean modified = false;

    /**
     * True after any dial change, or when the field's text differs from the bound greetingText;
     * greetingData must already be set by bindArsInfo, otherwise this throws NullPointerException.
     */
    public boolean isModified() {
        return modified || !greetingsEditText.getText().toString().equals(greetingData.greetingText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles results of the request started in openDialSettings; code 0, the platform's
        // canceled result, leaves the data untouched, and every other code reads the parcel extra
        // "dial".
        if (requestCode == 100 && resultCode != 0) {
            handleDialResult(resultCode, data.getParcelableExtra("dial"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Codes 1, 2 and 3 replace, register or remove the returned dial; any other code, including
     * -1, throws before the rows are rebuilt.
     */
    private void handleDialResult(int resultCode, ArsMenu dial) {
        switch (resultCode) {
            case 1: {
                replaceDial(dial);
                break;
            }

            case 2: {
                registerDial(dial);
                break;
            }

            case 3: {
                removeDial(dial.id);
                break;
            }

            default: {
                throw new RuntimeException("잘못된 결과값: " + resultCode);
            }
        }

        // Rows must be cleared because bindArsInfo only appends views; without this every dial
        // would show twice. Rebinding also re-sorts the menus and refreshes the add button.
        dialContainer.removeAllViews();
        this.bindArsInfo(greetingData);
        this.modified = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks all ten numbers as free; bindArsInfo then updates the list from the dials already
        // in use.
        for(int i = 0; i < 10; i++) {
            unusedSlots.add(i);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter.initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout stays hidden until bindArsInfo has data to show.
        rootView = inflater.inflate(R.layout.fragment_tars_lite, container, false);
        rootView.setVisibility(View.GONE);
        dialContainer = (ViewGroup) rootView.findViewById(R.id.dial_container);
        greetingsEditText = (EditText) rootView.findViewById(R.id.edit_greetings);
        bytesCounter = (TextView) rootView.findViewById(R.id.greetings_bytes);
        // The counter watcher and the length filter share the limit of 100, so the field cannot
        // grow past what the counter tracks.
        greetingsEditText.addTextChangedListener(new CharCounterWatcher(bytesCounter, 100));
        greetingsEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });

        addButton = rootView.findViewById(R.id.add_btn);
        addButton.setOnClickListener(new DialPlayerAddClickListener(this));
        rootView.findViewById(R.id.save_button).setOnClickListener(new DialPlayerSaveClickListener(this));
        previewButton = rootView.findViewById(R.id.btn_preview);
        previewButton.setOnClickListener(new DialPlayerPreviewClickListener(this));
        TextView registeredDateTextView = (TextView) rootView.findViewById(R.id.join_date);
        registeredDateTextView.setText(registeredDate);

        return rootView;
    }

    private void registerDial(ArsMenu newDial) {
        // The new id is one above the highest existing id; the dial is then appended and
        // unusedSlots is updated with its number.
        newDial.id = this.nextSlot();
        greetingData.menus.add(newDial);
        unusedSlots.remove(newDial.dialNumber);
    }

    /**
     * Takes the largest id over all menus and adds one: ids 1, 4 and 2 give 5, an empty list gives
     * 1, and after id 4 is removed from 1 and 4 the next id is 2 again.
     */
    private long nextSlot() {
        long slot = 0;

        for(ArsMenu dial : greetingData.menus) {
            slot = Math.max(dial.id, slot);
        }

        return slot + 1;
    }

    /**
     * Appends one clickable row and then one divider, so the container holds two views per dial.
     */
    private void addDialView(ArsMenu dial) {
        LayoutInflater inflater = this.getLayoutInflater();
        View dialItemView = inflater.inflate(R.layout.item_ars_dial, this.dialContainer, false);
        dialItemView.setOnClickListener(new DialPlayerEditClickListener(this));

        TextView dialNoTextView = (TextView) dialItemView.findViewById(R.id.dial_no);
        // Shows only the last digit of the number: 3 shows as 3, and 10 would show as 0.
        dialNoTextView.setText(String.valueOf(dial.dialNumber % 10));
        TextView dialDescView = (TextView) dialItemView.findViewById(R.id.dial_desc);
        dialDescView.setText(dial.message);

        // onEditDialClick reads this tag back to find which dial was clicked.
        dialItemView.setTag(dial);
        this.dialContainer.addView(dialItemView);

        View separator = inflater.inflate(R.layout.item_dial_divider, this.dialContainer, false);
        this.dialContainer.addView(separator);
    }

    /**
     * Keeps info as the data being edited, fills the text field, sorts the menus and builds a row
     * per dial while updating unusedSlots with each dial's number.
     */
    @Override
    public void bindArsInfo(ArsInfo info) {
        this.greetingData = info;

        TextView greetingsTextView = (TextView) this.rootView.findViewById(R.id.edit_greetings);
        greetingsTextView.setText(info.greetingText);

        // Sorts greetingData.menus in place, so the order later seen by openDialSettings and by
        // the presenter on save follows this comparator.
        Collections.sort(this.greetingData.menus, new RalvaRelTimelineComparator(this));

        for (ArsMenu dial : this.greetingData.menus) {
            addDialView(dial);
            this.unusedSlots.remove(dial.dialNumber);
        }

        // When all ten numbers are taken there is nothing left to offer, so the add button is
        // hidden.
        this.addButton.setVisibility(this.unusedSlots.size() == 0 ? View.GONE : View.VISIBLE);
        this.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    protected GreetingEditPresenter createPresenter() {
        return new GreetingEditPresenter();
    }

    @Override
    public String toString() {
        return "소리샘 플러스";
    }

    /**
     * Requires non-blank text that passes the AlveNixTextUtils check and at least one dial, and
     * shows a message on the first failure.
     */
    private boolean validateInput() {
        // Trimmed only for these checks; saveGreetingText stores the untrimmed text.
        String greetingText = greetingsEditText.getText().toString().trim();

        // 인사말 텍스트를 지정했는지 체크
        if (TextUtils.isEmpty(greetingText)) {
            this.showToastRes(R.string.tars_greeting_min_text_error, Toast.LENGTH_SHORT);
            return false;
        }

        // When this check returns true, validation fails without showing a toast here.
        if(AlveNixTextUtils.warnIfUnencodable(greetingText, this.asBaseView())) {
            return false;
        }

        List<ArsMenu> menus = greetingData.menus;
        // A null menu list fails the same way as an empty one.
        if (menus != null && menus.size() != 0) {
            return true;
        }

        this.showToastRes(R.string.tars_condition_dial, Toast.LENGTH_SHORT);
        return false;
    }

    /**
     * Passes no target, so availableSlots adds no extra number and only free numbers are offered.
     */
    public void onAddDialClick(View view) {
        openDialSettings(null);
    }

    public void onEditDialClick(View clicked) {
        ArsMenu dial = (ArsMenu) clicked.getTag();
        openDialSettings(dial);
    }

    /**
     * Collects every non-empty mmsImagePath among the menus, the numbers the target may use and
     * whether any menu has type 2 into the intent; the answer comes back through onActivityResult
     * with request code 100.
     */
    private void openDialSettings(ArsMenu target) {
        Context context = this.getContext();
        ArrayList<String> filePaths = new ArrayList<>();

        for(ArsMenu menu : greetingData.menus) {
            final String filePath = menu.mmsImagePath;

            if(filePath != null && filePath.length() > 0) {
                filePaths.add(menu.mmsImagePath);
            }
        }

        // A detached fragment has no context, and then nothing is opened.
        if (context != null) {
            Intent intent = DialSettingActivity.createIntent(context, target, this.availableSlots(target),
                    this.hasMultiDial(), filePaths);
            this.startActivityForResult(intent, 100);
        }
    }

    private boolean hasMultiDial() {
        for(ArsMenu menu : greetingData.menus) {
            if(menu.menuType == 2) return true;
        }
        return false;
    }

    /**
     * Works on a copy, so unusedSlots is left unchanged, and adds the edited dial's own number so
     * it may keep it: with 3 and 0 free, editing dial 5 gives 3, 5 and 0 in slotOrder's order.
     */
    private ArrayList<Integer> availableSlots(ArsMenu except) {
        List<Integer> available = new LinkedList<>(unusedSlots);

        if (except != null) {
            available.add(except.dialNumber);
        }

        Collections.sort(available, slotOrder);
        return new ArrayList<>(available);
    }

    /**
     * Compares two dials by number only, with the same ordering used for the slot lists.
     */
    public int compareDialOrder(ArsMenu first, ArsMenu second) {
        return slotOrder.compare(first.dialNumber, second.dialNumber);
    }

    public void onPreviewClick(View clicked) {
        openPreviewDialog();
    }

    /**
     * Reads the untrimmed text, so an empty field opens nothing, but text made only of spaces
     * still opens the preview.
     */
    private void openPreviewDialog() {
        String audio = greetingsEditText.getText().toString();

        if(TextUtils.isEmpty(audio)) {
            return;
        }

        this.hideSoftKeyboard();

        TtsPreviewDialog
                .Builder fragmentBuilder = new TtsPreviewDialog
                .Builder(this.getFragmentManager());

        fragmentBuilder
                .setTextToRead(audio)
                .show();
    }

    /**
     * Matches by id rather than by number, since the edit may have changed the number; the new
     * dial goes to the end of the list until bindArsInfo re-sorts it, and the old number is
     * returned to unusedSlots before the new one is handled.
     */
    private void replaceDial(ArsMenu newDial) {
        for (ArsMenu dial : greetingData.menus) {
            if (dial.id == newDial.id) {
                greetingData.menus.remove(dial);
                greetingData.menus.add(newDial);
                unusedSlots.add(dial.dialNumber);
                unusedSlots.remove(newDial.dialNumber);
                // Returning right after the list is changed keeps the loop from advancing over it,
                // which could throw ConcurrentModificationException.
                return;
            }
        }
    }

    /**
     * The argument is compared with each dial's id; an unknown id leaves both the menus and
     * unusedSlots unchanged.
     */
    private void removeDial(long order) {
        for (ArsMenu dial : greetingData.menus) {
            if (dial.id == order) {
                greetingData.menus.remove(dial);
                unusedSlots.add(dial.dialNumber);
                return;
            }
        }
    }
    public void onSaveClick(View view) {
        this.saveGreetingText();
    }

    /**
     * Nothing is saved while validation fails; on success the untrimmed text goes into
     * greetingData, the root view gets RalvaRelTouchListener's instance, and only then does the
     * presenter receive the data.
     */
    private void saveGreetingText() {
        if (validateInput()) {
            greetingData.greetingText = greetingsEditText.getText().toString();

            rootView.setOnTouchListener(RalvaRelTouchListener.instance);
            this.presenter.loadArsData(greetingData);
        }
    }

    // 0번 다이얼은 9번 뒤에 오도록 정렬한다
    public static int compareSlots(Integer i1, Integer i2) {
        // Maps 0 to 10 so it sorts after 9: compareSlots(0, 9) gives 10 - 9 = 1, and
        // compareSlots(3, 7) gives -4.
        if (i1 == 0) {
            i1 = 10;
        }

        if (i2 == 0) {
            i2 = 10;
        }

        return i1 - i2;
    }

    /**
     * Returns true for every view and event without looking at them.
     */
    public static boolean acceptTouch(View v, MotionEvent e) {
        return true;
    }
}
