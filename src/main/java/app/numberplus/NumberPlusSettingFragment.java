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
    public void m3(Bundle bundle) {
        super.m3(bundle);
        // Arguments may be missing; naCode is then left as it was.
        if (y2() != null) {
            this.naCode = y2().getString("naCode");
        }
    }

    @Override
    public View w3(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the returned view is attached by the caller.
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_number_plus_setting, viewGroup, false);
        ((TextView) relativeLayout.findViewById(R.id.join_date)).setText(this.registeredDate);
        // A new search fragment is created on every w3 call and gets naCode through its own
        // argument bundle.
        Fragment searchContactFragment = new SearchContactFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("naCode", this.naCode);
        searchContactFragment.y4(bundle2);
        FragmentTransaction transaction = t2().r2().j();
        transaction.r(R.id.search_contact_layout, searchContactFragment, "SearchContactFragment");
        transaction.i();
        return relativeLayout;
    }
}
