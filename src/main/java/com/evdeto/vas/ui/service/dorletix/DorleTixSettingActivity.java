package com.evdeto.vas.ui.service.dorletix;

import app.ui.BaseViewModel;
import ui.service.base.ServiceBaseActivity;

public class DorleTixSettingActivity extends ServiceBaseActivity<DorleTixSettingFragment, BaseViewModel> {

	@Override
	public DorleTixSettingFragment createContentFragment() {
		return new DorleTixSettingFragment();
	}

	@Override
	protected Class createViewModelClass() {
		// No view model class; the screen lives in the fragment from createContentFragment.
		return null;
	}
}
