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

import com.jakewharton.rxbinding2.view.RxView;

public class SolritoPremiumFragment extends ServiceDetailBaseFragment {
    /**
     * No presenter backs this screen, so none is created.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SolritoPremiumBinding binding = SolritoPremiumBinding.inflate(inflater, container, false);
        binding.joinDate.title.setText(this.registeredDate);
        // Click stream of the move button, throttled to one click per 500 ms
        RxView.clicks(binding.moveButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onLaunchClick);
        return binding.getRoot();
    }

    private void onLaunchClick(Object o) throws Exception {
        launchPremiumApp();
    }

    /**
     * Opens the installed Solrito Premium app by package name. If the package manager returns no
     * launch intent, it opens the Play Store details page for that same package instead.
     */
    private void launchPremiumApp() {
        Logger.logDebug(tag, "[Move to solrito premium]");
        // One name serves both the launch lookup and the store URL's id parameter, so the two
        // can't drift apart.
        String launchPkgName = "com.sk.vas.memoringp";
        Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(launchPkgName);
        Logger.logDebug(tag, "launchIntent : " + launchIntent);
        if (null != launchIntent) {
            startActivity(launchIntent);
        } else {
            openStorePage(Uri.parse("https://play.google.com/store/apps/details?id=" + launchPkgName));
        }
    }

    private void openStorePage(Uri targetUri) {
        Intent marketLaunch = new Intent(Intent.ACTION_VIEW, targetUri);
        marketLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(marketLaunch);
    }
}
