/*
 * Lists the members set up for personal lettering and lets the user add or remove them. onResume
 * asks the presenter for the config each time the screen returns. showLetteringConfig then stores
 * the member limit and count, redraws the count line, and rebuilds both the adapter items and the
 * addedMdns list of member numbers. The add button opens LetteringContactActivity with addedMdns,
 * and onDelete sends a removal request for one member. Until the first config arrives, the count
 * line shows 0 against the default limit of 50 and the empty view is visible.
 */
package com.evdeto.vas.ui.service.lettering;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.service.view.BaseCallLogAdapter;
import com.evdeto.vas.ui.service.view.ExpandableRecyclerView;
import com.evdeto.vas.ui.service.view.ListItem;

import app.lettering.LetteringMemberItem;
import app.lettering.LetteringRequest;
import app.lettering.PersonalClickListener;
import app.lettering.PersonalListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity
        extends BaseActivity<LetteringConfigPresenter>
        implements LetteringConfigView, BaseCallLogAdapter.ActionListener {

    private ExpandableRecyclerView recyclerView;
    private View emptyView;
    private PersonalListAdapter adapter;
    private TextView totalCountText;

    /**
     * Member numbers from the last loaded config, passed to the contact picker under "addedList";
     * deleting a member removes its number at once, before a fresh config arrives.
     */
    private final List<String> addedMdns = new ArrayList<>();

    /**
     * Holds the number of members in the last config; the limit itself is memberMaxCount.
     */
    private int maxCount = 0;
    private int memberMaxCount = 50;

    // Static entry point used by the add button listener.
    public static void handleAddClicked(PersonalActivity activity, View v) {
        activity.openContactAdd(v);
    }

    private void openContactAdd(View v) {
        Intent intent = new Intent(getContext(), LetteringContactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The cast holds because the field is created as an ArrayList.
        intent.putStringArrayListExtra("addedList", (ArrayList<String>) addedMdns);

        startActivity(intent);
    }

    private void updateCountText() {

        SpannableStringBuilder message = SpannableStringBuilder.valueOf(
                getString(R.string.service_lettering_personal_count,
                        String.valueOf(maxCount),
                        String.valueOf(memberMaxCount)));
        ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(getResources().getColor(R.color.red_point));
        // The red span covers only the first character of the formatted text, the range 0 to 1.
        message.setSpan(colorSpanRed, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalCountText.setText(message);
        // With zero members the empty view is shown; any member hides it.
        emptyView.setVisibility(maxCount > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void showLetteringConfig(LetteringConfigDto model) {

        this.memberMaxCount = model.memberMaxCount;
        // A missing member list counts as zero members.
        this.maxCount = model.memberList != null ? model.memberList.size() : 0;

        updateCountText();

        // Cleared before the rebuild, so numbers of members no longer in the config do not linger.
        addedMdns.clear();

        List<LetteringMemberItem> list = new ArrayList<>();

        if (model.memberList != null) {
            for (LetteringConfigDto.Member item : model.memberList) {
                list.add(new LetteringMemberItem(item));
                addedMdns.add(item.memberMdn);
            }
        }

        adapter.setItems(list);
    }

    @Override
    public void onSetting(ListItem listItem) {

    }

    @Override
    public void onDelete(ListItem listItem) {

        LetteringMemberItem item = (LetteringMemberItem) listItem;

        LetteringRequest reqeust = new LetteringRequest();
        // The member's number travels in the message field, with LCC04 as the request code.
        reqeust.message = item.member.memberMdn;
        reqeust.text = "LCC04";

        presenter.requestLettering(reqeust);
        addedMdns.remove(reqeust.message);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_lettering);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(R.string.service_lettering_label_personal_setting);

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        adapter = new PersonalListAdapter(this, this);
        recyclerView.setAdapter(adapter);

        totalCountText = findViewById(R.id.total_count);
        findViewById(R.id.add_btn).setOnClickListener(new PersonalClickListener(this));

        updateCountText();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume picks up members added while the contact picker and
        // ContentsActivity were open.
        presenter.fetchConfig();

    }

    @Override
    protected LetteringConfigPresenter createPresenter() {
        return new LetteringConfigPresenter();
    }

}
