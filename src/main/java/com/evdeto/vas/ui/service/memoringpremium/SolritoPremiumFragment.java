package com.evdeto.vas.ui.service.memoringpremium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velteto.ServiceDetailBaseFragment;

import app.mvp.BasePresenter;

import app.util.Logger;

import app.binding.SolritoPremiumBinding;

import java.util.concurrent.TimeUnit;

public class SolritoPremiumFragment extends ServiceDetailBaseFragment {
    /**
     * No presenter backs this screen, so none is created.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View w3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SolritoPremiumBinding binding = SolritoPremiumBinding.inflate(inflater, container, false);
        binding.joinDate.valueText.setText(this.registeredDate);
        // Click stream of the move button, throttled to one click per 500 ms
        s6.a_2.a(binding.moveButton)
                .Y(500L, TimeUnit.MILLISECONDS)
                .Q(this::onLaunchClick);
        return binding.q();
    }

    private void onLaunchClick(Object o) throws Exception {
        launchPremiumApp();
    }

    /**
     * Opens the installed Solrito Premium app by package name. If the package manager returns no
     * launch intent, it opens the Play Store details page for that same package instead.
     */
    private void launchPremiumApp() {
        Logger.d(tag, "[Move to solrito premium]");
        // One name serves both the launch lookup and the store URL's id parameter, so the two
        // can't drift apart.
        String launchPkgName = "com.sk.vas.memoringp";
        Intent launchIntent = d().getPackageManager().getLaunchIntentForPackage(launchPkgName);
        Logger.d(tag, "launchIntent : " + launchIntent);
        if (null != launchIntent) {
            J4(launchIntent);
        } else {
            openStorePage(Uri.parse("https://play.google.com/store/apps/details?id=" + launchPkgName));
        }
    }

    private void openStorePage(Uri targetUri) {
        Intent marketLaunch = new Intent(Intent.ACTION_VIEW, targetUri);
        marketLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        J4(marketLaunch);
    }
}
