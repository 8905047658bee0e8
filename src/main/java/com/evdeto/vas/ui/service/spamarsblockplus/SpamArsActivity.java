package com.evdeto.vas.ui.service.spamarsblockplus;

import base.BaseActivity;
import base.BaseFragment;

import spam.settings.SpamArsFragment;

public class SpamArsActivity extends BaseActivity {
    @Override
    public BaseFragment createContentFragment() {
        // A new fragment is created on every call for the base activity to show.
        return new SpamArsFragment();
    }
}
