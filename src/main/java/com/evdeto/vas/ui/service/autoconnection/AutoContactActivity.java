/*
 * Contact picker that, once a contact is chosen, calls its number with a dial prefix chosen by
 * naCode and then leaves the screen. createResultObserver supplies an AutoContactListener as the
 * contact consumer. callContact is the static entry to the private callFromContact and rethrows
 * its checked exceptions unchecked.
 */
package com.evdeto.vas.ui.service.autoconnection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import app.autoconnection.AutoContactListener;
import app.autoconnection.AutoConnectionPagerFragment;
import app.calllog.AppRepository;
import app.calllog.BaseContactActivity;
import app.calllog.Contact;
import io.reactivex.functions.Consumer;
import app.util.Logger;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;

import java.util.Map;

/**
 * Contact picker that calls the selected contact with the auto connection prefix.
 */
public class AutoContactActivity extends BaseContactActivity<AutoConnectionPagerFragment> {

    public static void callContact(AutoContactActivity activity, Contact contact) {
        try {
            activity.callFromContact(contact);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected String getButtonTitle() {
        return getString(R.string.list_item_default_setting);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Consumer<Contact> createResultObserver() {
        return new AutoContactListener(this);
    }

    private void callFromContact(Contact contact) throws Exception {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // "NA00001350" and "NA00000318" get "*71", and "NA00000278" gets "*72", with dashes
        // removed. For example, "123-4567" under NA00000278 becomes "tel:*721234567". Other codes
        // set no data and only log the code.
        switch (naCode) {
            case "NA00001350":
            case "NA00000318":
                intent.setData(Uri.parse("tel:*71" + PhoneNumbers.removeDashes(contact.number)));
                break;
            case "NA00000278":
                intent.setData(Uri.parse("tel:*72" + PhoneNumbers.removeDashes(contact.number)));
                break;
            default:
                Logger.logWarning(tag, "NA CODE - " + naCode);
        }
        startActivity(intent);
        // After the call starts, the passed contact is stamped with the current time. If it has no
        // name, the name is taken from the repository contact map, keyed by the formatted number.
        contact.timestamp = System.currentTimeMillis();
        if (contact.name == null) {
            Map<String, Contact> contacts = AppRepository.getInstance().getContactMap().getValue();
            if (contacts != null) {
                Contact entry = contacts.get(PhoneNumbers.formatPhoneNumber(this, contact.number));
                if (entry != null) {
                    contact.name = entry.name;
                }
            }
        }
        // Leaves the picker through the back action once the call has been started.
        onBackPressed();
    }

    @Override
    protected AutoConnectionPagerFragment createFragment() {
        return new AutoConnectionPagerFragment();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
