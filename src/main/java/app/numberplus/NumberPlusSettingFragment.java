/*
 * Service detail screen that inflates its own layout, shows the registered date, and hosts two
 * child fragments, SearchContactFragment and NumberPlusCustomFragment, each given the same naCode.
 * It has no presenter.
 */
package app.numberplus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.mvp.BasePresenter;
import app.velteto.ServiceDetailBaseFragment;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

public class NumberPlusSettingFragment extends ServiceDetailBaseFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without arguments, naCode keeps whatever value it already held.
        if (getArguments() != null) {
            this.naCode = getArguments().getString("naCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_number_plus_setting, viewGroup, false);
        ((TextView) relativeLayout.findViewById(R.id.join_date)).setText(this.registeredDate);
        // A new search fragment is created on every onCreateView call and gets naCode through its own
        // argument bundle.
        Fragment searchContactFragment = new SearchContactFragment();
        Bundle bundle2 = new Bundle();
        // naCode is read as the field stands now; onActivityCreated runs after onCreateView, so
        // its assignment only affects later reads.
        bundle2.putString("naCode", this.naCode);
        searchContactFragment.setArguments(bundle2);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replace rather than add, with a tag, so a rebuilt view swaps in the new search fragment,
        // which can then be found by that tag.
        transaction.replace(R.id.search_contact_layout, searchContactFragment, "SearchContactFragment");
        // The number, use switch and ringtone of the same service sit above the contact search.
        Fragment customFragment = new NumberPlusCustomFragment();
        // Copied so the two children do not share one Bundle object.
        customFragment.setArguments(new Bundle(bundle2));
        transaction.replace(R.id.number_plus_custom_layout, customFragment);
        transaction.commit();
        return relativeLayout;
    }
}
