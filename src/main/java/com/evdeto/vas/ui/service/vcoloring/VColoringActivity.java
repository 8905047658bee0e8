/*
 * Gives the BaseServiceActivity screen a new ColoringPresenterImpl, typed as
 * ServiceDetailBaseFragment, each time createContentFragment is called.
 */
package com.evdeto.vas.ui.service.vcoloring;

import coloring.ColoringPresenterImpl;
import app.velteto.ServiceDetailBaseFragment;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class VColoringActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new ColoringPresenterImpl();
    }

}
