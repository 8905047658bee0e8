/*
 * Contact picker for personal lettering: each contact the result observer delivers goes through
 * the static handleStartContents to startContents. A contact whose name is over 16 bytes in
 * KSC5601 is rejected with a toast and the picker stays open. Otherwise ContentsActivity is
 * started in mode 3 with the contact, and the picker closes.
 */
package com.evdeto.vas.ui.service.lettering;

import android.content.Intent;
import android.widget.Toast;

import com.galtanor.vas.R;

import app.calllog.BaseContactActivity;
import app.calllog.Contact;
import app.calllog.SearchContactFragment;
import app.lettering.LetteringContactResultCallback;
import app.util.Logger;

import java.io.UnsupportedEncodingException;

public class LetteringContactActivity extends BaseContactActivity<SearchContactFragment> {

    // Static entry point used by the result callback.
    public static void handleStartContents(LetteringContactActivity activity, Contact contactInfo) {
        try {
            // startContents declares Exception, so anything it throws is rethrown unchanged.
            activity.startContents(contactInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void startContents(Contact contactInfo) throws Exception {

        // The name is limited to 16 bytes in KSC5601.
        try {
            if (contactInfo.name != null && contactInfo.name.getBytes("KSC5601").length > 16) {
                showToastRes(R.string.service_lettering_name_max_length, Toast.LENGTH_SHORT);
                return;
            }
        } catch (UnsupportedEncodingException ignored) {
            // A missing encoding is reported, and the contact is accepted without the length
            // check.
            Logger.reportError(ignored);
        }

        Intent intent = new Intent(getContext(), ContentsActivity.class);

        intent.putExtra("contactInfo", contactInfo);
        // ContentsActivity.initViews reads these two keys, and mode 3 opens its personal layout.
        intent.putExtra("letteringContentInfo", 3);

        startActivity(intent);
        // Leaving the picker once ContentsActivity has started means that backing out of
        // ContentsActivity does not return here.
        onBackPressed();
    }

    @Override
    protected io.reactivex.functions.Consumer<Contact> createResultObserver() {
        return new LetteringContactResultCallback(this);
    }

    @Override
    protected SearchContactFragment createFragment() {
        return new SearchContactFragment();
    }

    @Override
    protected String getButtonTitle() {
        return getString(R.string.service_choicecall_list_add_button);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
