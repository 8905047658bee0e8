/*
 * Shows one history entry passed in as JSON: the caller's name or formatted number, the list of
 * menu steps used in the call, and buttons to dial, text or play the voice mail. initData reads
 * the history and the IS_LITE flag from the intent and must run before setupViews, which reads the
 * history. The contact map LiveData is observed so the caller name is rewritten when contacts
 * change. MenuAdapter binds each entry of history.useArsMenus, and the screen uses no presenter.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.ralvarel.listeners.TarsTimelineDetailObserver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryDto;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryMenuDto;
import com.evdeto.vas.ui.BaseActivity;

import java.util.List;
import java.util.Map;

import app.calllog.AppRepository;
import app.calllog.Contact;
import app.format.AlveNixTextUtils;
import app.mvp.BasePresenter;
import app.util.PhoneNumbers;

public class TarsTimelineDetailActivity extends BaseActivity {

    /**
     * Stays true when the intent has no IS_LITE extra; it is forwarded to the voice-mail dialog
     * builder.
     */
    private boolean isLite = true;
    private TarsHistoryDto history;
    private LiveData<Map<String, Contact>> historyLiveData;

    private String getCallerName(String phoneNumber) {
        Map<String, Contact> callerMap = historyLiveData.getValue();
        if (callerMap != null) {
            Contact caller = callerMap.get(PhoneNumbers.formatPhoneNumber(this, phoneNumber));
            if (caller != null) return caller.name;
        }
        return AlveNixTextUtils.formatPhoneNumber(phoneNumber);
    }

    private TarsHistoryDto parseHistory() {
        String json = getIntent().getStringExtra("history");
        // A missing history extra gives null; otherwise the JSON is mapped onto TarsHistoryDto's
        // fields.
        if (json == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(json, TarsHistoryDto.class);
    }

    private void initData() {
        history = parseHistory();
        historyLiveData = AppRepository.getInstance().getContactMap();
        // Observed with this activity as the lifecycle owner, so updates stop when the activity is
        // destroyed.
        historyLiveData.observe(this, new TarsTimelineDetailObserver(this));

        if(getIntent() != null) {
            isLite = getIntent().getBooleanExtra("IS_LITE", true);
        }
    }


    private void onCallerMapChanged(Map<String, Contact> map) {
        updateCallerName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tars_timeline_detail);
        initData();
        setupViews();
    }

    private void setupViews() {
        TextView callerView = (TextView) findViewById(R.id.caller);
        callerView.setText(getCallerName(history.callerId));

        List<TarsHistoryMenuDto> menus = history.useArsMenus;
        // With no menus the adapter is never attached and only the empty notice shows.
        if (menus == null || menus.size() == 0) {
            findViewById(R.id.empty_notice).setVisibility(View.VISIBLE);
        } else {
            RecyclerView rv = (RecyclerView) findViewById(R.id.history_detail);
            rv.setAdapter(new MenuAdapter());
        }
    }

    /**
     * Re-resolves the name against the current value of the contact map.
     */
    private void updateCallerName() {
        TextView callerView = (TextView) findViewById(R.id.caller);
        callerView.setText(getCallerName(history.callerId));
    }

    public void onClickCallButton(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + history.callerId)));
    }

    public void onClickSmsButton(View view) {
        // The sms: URI opens a messaging app addressed to the caller.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + history.callerId)));
    }

    class MenuAdapter extends RecyclerView.Adapter<DialItemViewHolder> {
        @Override
        public DialItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(TarsTimelineDetailActivity.this).inflate(R.layout.item_tars_history_detail, parent, false);
            return new DialItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DialItemViewHolder holder, int position) {
            TarsHistoryMenuDto item = history.useArsMenus.get(position);
            // Only the last decimal digit is shown: menuOrder 23 shows "3", and 7 shows "7".
            holder.dialNoView.setText(String.valueOf(item.menuOrder % 10));
            holder.dialNameView.setText(item.menuName);

            // Play shows only for menus whose type code is AMTC03, compared ignoring case, and
            // only when the history has a mail id other than 0.
            holder.playButton.setVisibility(
                    item.menuTypeCd.equalsIgnoreCase("AMTC03") && history.mailId != 0
                            ? View.VISIBLE
                            : View.GONE
            );

            holder.rootView.setTag(item);
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no history was parsed; otherwise the menu count, which setupViews has
            // already checked is non-empty before attaching this adapter.
            return history == null ? 0 : history.useArsMenus.size();
        }
    }

    class DialItemViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView dialNoView;
        public final TextView dialNameView;
        public final View playButton;

        public DialItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            dialNoView = (TextView) itemView.findViewById(R.id.dial_no);
            dialNameView = (TextView) itemView.findViewById(R.id.dial_name);
            playButton = itemView.findViewById(R.id.play_button);
        }
    }

    public void onClickPlayVoiceMail(View view) {
        new VoiceMailPlayDialog.VoiceMailPlayDialogBuilder(getSupportFragmentManager())
                .setHistory(history)
                .setLite(isLite)
                .show();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Static entry so code outside this class, such as its observer, can reach the private
     * onCallerMapChanged.
     */
    public static void refreshCallerName(TarsTimelineDetailActivity owner, Map<String, Contact> map) {
        owner.onCallerMapChanged(map);
    }
}
