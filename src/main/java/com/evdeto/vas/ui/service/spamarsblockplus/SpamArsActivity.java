/*
 * Provides a new SpamArsFragment as the content fragment for this service screen's base activity.
 */
package com.evdeto.vas.ui.service.spamarsblockplus;

import ui.service.base.ServiceBaseActivity;
import ui.service.base.ServiceBaseFragment;

import spam.settings.SpamArsFragment;

public class SpamArsActivity extends ServiceBaseActivity {
    @Override
    public ServiceBaseFragment createContentFragment() {
        return new SpamArsFragment();
    }
}
