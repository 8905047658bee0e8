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

public class NumberPlusSettingFragment extends ServiceDetailBaseFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Arguments may be missing; naCode is then left as it was.
        if (getArguments() != null) {
            this.naCode = getArguments().getString("naCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the returned view is attached by the caller.
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_number_plus_setting, viewGroup, false);
        ((TextView) relativeLayout.findViewById(R.id.join_date)).setText(this.registeredDate);
        // A new search fragment is created on every onCreateView call and gets naCode through its own
        // argument bundle.
        Fragment searchContactFragment = new SearchContactFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("naCode", this.naCode);
        searchContactFragment.setArguments(bundle2);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.search_contact_layout, searchContactFragment, "SearchContactFragment");
        transaction.commit();
        return relativeLayout;
    }
}
