/*
 * Lists stored terms documents in a fixed order and opens the tapped one. onCreate loads each code
 * from the stored terms code list, skips codes with no stored info, and gives the rest to the
 * adapter. The adapter keeps only TTC01, TTC06, TTC02, TTC03 and TTC04, in that order. A tap calls
 * showTerms2: TTC06 opens its URL through a view intent, and the others open TermsDetailActivity,
 * which receives the code only for TTC03 and TTC04. The activity has no presenter.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.util.Logger;

public class ServiceTermsActivity extends BaseActivity {
    private class TermsViewHolder extends RecyclerView.ViewHolder {

        private final VasMenu vasMenu;
        private final TextView titleView;

        TermsViewHolder(View itemView) {
            super(itemView);

            vasMenu = (VasMenu) itemView.findViewById(R.id.vas_menu);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    class TermsAdapter extends RecyclerView.Adapter<TermsViewHolder> {

        private final List<TermsInfoDto> terms = new ArrayList<>();

        private TermsAdapter() {
        }

        @Override
        public TermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TermsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_terms_list, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(TermsViewHolder holder, int position) {
            TermsInfoDto terms = this.terms.get(position);
            holder.titleView.setText(terms.title.trim());

            // The TTC06 row uses the medium 16 text appearance, and every other row uses the
            // regular one.
            if (terms.code.equals("TTC06")) {
                holder.vasMenu.setTitleTextAppearance(R.style.TextAppearance_Vas_Medium_16);
            } else {
                holder.vasMenu.setTitleTextAppearance(R.style.TextAppearance_Vas_Regular_16);
            }

            holder.vasMenu.setOnClickListener(new TermsItemClickListener(this, terms));

            Logger.logDebug("devlog", "[DEVLOG][ServiceTermsActivity] onBindViewHolder() ---------- supportsTermsAgree : " + terms.code);
        }

        /**
         * Static entry point into the private onTermsClick for the row's click listener.
         */
        public static void handleTermsClick(TermsAdapter adapter, TermsInfoDto terms, View clickedView) {
            adapter.onTermsClick(terms, clickedView);
        }

        private void onTermsClick(TermsInfoDto terms, View clickedView) {
            // The agreement flag is true only for TTC03 and TTC04; any other code reaches
            // showTerms2 with false.
            showTerms2(terms.code, terms.title, terms.url, terms.code.equals("TTC03") || terms.code.equals("TTC04"));
        }

        @Override
        public int getItemCount() {
            return terms.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // fixed display order; TTC03 only for logged-in users
        public void setTerms(List<TermsInfoDto> terms) {
            // Clearing first makes each call replace the list rather than append to it.
            this.terms.clear();
            addTermsByCode(terms, "TTC01");
            addTermsByCode(terms, "TTC06");
            addTermsByCode(terms, "TTC02");
            if (AccountPreferences.isLoggedIn()) {
                addTermsByCode(terms, "TTC03");
            }
            addTermsByCode(terms, "TTC04");
            notifyDataSetChanged();
        }

        /**
         * Adds every term with the given code, in input order, so duplicates of a code all appear;
         * codes never passed here are dropped from the list.
         */
        private void addTermsByCode(List<TermsInfoDto> terms, String code) {
            for (TermsInfoDto term : terms) {
                if (term.code.equals(code)) {
                    this.terms.add(term);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_terms);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.service_terms_recycler_view);

        TermsAdapter adapter = new TermsAdapter();

        recyclerView.setAdapter(adapter);

        List<String> termsCodes = AppPreferences.getTermsUrlCodeList();
        List<TermsInfoDto> termsInfoDtoList = new ArrayList<>();

        // The code list is iterated without a null check; codes whose info is missing from
        // preferences are skipped.
        for (String code : termsCodes) {
            TermsInfoDto item = AppPreferences.getTermsInfo(code);
            if (item != null) {
                termsInfoDtoList.add(item);
            }
        }

        adapter.setTerms(termsInfoDtoList);

        Analytics.getInstance().setCurrentScreen(this, "\uc774\uc6a9\uc57d\uad00");
    }

    private void showTerms2(String termsCode, String title, String url, boolean supportsTermsAgree) {
        Logger.logDebug("devlog", "[DEVLOG][ServiceTermsActivity] showTerms() ---------- supportsTermsAgree : " + supportsTermsAgree + ", termsCode = " + termsCode);
        // TTC06 opens in an external browser
        if ("TTC06".equals(termsCode)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The view intent is started in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // A null code is passed when agreement is not supported, so the detail screen gets a
            // code only for TTC03 and TTC04.
            startActivity(TermsDetailActivity.createTermsIntent(this, title, url,
                    supportsTermsAgree ? termsCode : null));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
