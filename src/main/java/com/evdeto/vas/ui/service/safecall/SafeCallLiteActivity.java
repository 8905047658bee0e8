package com.evdeto.vas.ui.service.safecall;

import android.os.Bundle;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import app.safecall.presenter.SafeCallViewModel;

import servicebase.ServiceContainerActivity;

/**
 * Unlike SafeCallActivity, this always opens SafeCallFragment. With no intent, the fragment gets
 * empty arguments.
 */
public class SafeCallLiteActivity extends ServiceContainerActivity<SafeCallFragment, SafeCallViewModel> {

    @Override
    protected Class<SafeCallViewModel> getViewModelClass() {
        return SafeCallViewModel.class;
    }

    @Override
    public SafeCallFragment createFragment() {
        final Bundle args = new Bundle();
        // numberInfo is null in the arguments when the extra is absent.
        if (null != getIntent()) {
            args.putParcelable("numberInfo", (NumberInfoDto) getIntent().getParcelableExtra("numberInfo"));
            args.putString("naCode", naCode);
        }

        final SafeCallFragment safeCallFragment = new SafeCallFragment();
        safeCallFragment.y4(args);
        return safeCallFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(androidx.databinding.e_2.g(this, R.layout.activity_base_service).q());
    }
}
