/*
 * Shows the find-friend service page and opens a companion app when its confirm button is tapped.
 * onCreateView inflates the binding, puts the inherited registeredDate text into the title and
 * routes throttled button clicks to a FindFriendObserver, which reaches the private handler
 * through the static handleConfirmClick. moveToFindFriends starts the app's launch intent when the
 * package manager has one, and otherwise opens the app's store web page.
 */
package com.evdeto.vas.ui.service.findfriend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;

import app.binding.FindFriendBinding;
import app.findfriend.FindFriendObserver;
import app.mvp.BasePresenter;
import app.velteto.ServiceDetailBaseFragment;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class FindFriendFragment extends ServiceDetailBaseFragment {

    // Static entry point used by the click observer.
    public static void handleConfirmClick(FindFriendFragment fragment, Object o) {
        // onMoveToFindFriends declares a checked exception, so any throwable is rethrown unchanged
        // through sneakyThrow instead of being wrapped.
        try {
            fragment.onMoveToFindFriends(o);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void moveToFindFriends() {
        Logger.logDebug(tag, "[Move to Find Friends]");
        String packageName = "com.skp.FindFriend";

        Intent launchIntent = getContext()
                .getPackageManager().getLaunchIntentForPackage(packageName);
        Logger.logDebug(tag, "launchIntent : " + launchIntent);

        // A null launch intent means the package manager found no launchable activity for the
        // package, so the store page is the fallback.
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            String storeLink = "https://play.google.com/store/apps/details?id=com.skp.FindFriend";
            openStorePage(Uri.parse(storeLink));
        }
    }

    private void openStorePage(Uri marketLink) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, marketLink);
        // NEW_TASK makes the view intent start its activity in a task of its own rather than on
        // top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this page only launches other apps.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        FindFriendBinding binding = FindFriendBinding.inflate(inflater, container, false);
        binding.contentView.title.setText(registeredDate);

        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // double tap 200 ms apart launches only once.
        RxView.clicks(binding.confirmButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                new FindFriendObserver(this));
        return binding.getRoot();
    }

    private void onMoveToFindFriends(Object o) throws Exception {
        moveToFindFriends();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
