package com.evdeto.vas.ui.service.dorletix;

import host.BaseFragment;
import host.BaseFragmentActivity;

public class DorleTixSettingActivity extends BaseFragmentActivity {

	@Override
	public BaseFragment createFragment() {
		return new DorleTixSettingFragment();
	}

	@Override
	protected Class createViewModelClass() {
		// No view model class; the screen lives in the fragment from createFragment.
		return null;
	}
}
