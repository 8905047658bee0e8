/*
 * Builds a three-tab picker: previously saved auto-connection entries, the contacts tab and the
 * call log tab. All three tabs get the same naCode and list of already-added numbers. The saved
 * entries are also returned to the parent class as extra contacts.
 */
package app.autoconnection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.calllog.CallLogFragment;
import app.calllog.Contact;
import app.calllog.ContactFragment;
import app.calllog.SearchContactFragment;
import app.prefs.ServicePreferences;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.util.List;

public class AutoConnectionPagerFragment extends SearchContactFragment {

    @Override
    public TabPagerAdapter createPagerAdapter() {
        // The same Bundle object goes to all three fragments, so each reads naCode under "naCode"
        // and the added numbers under "addedList".
        Bundle bundle = new Bundle();
        bundle.putString("naCode", naCode);
        bundle.putStringArrayList("addedList", addedNumbers);

        Fragment alveNixFragment = new AutoConnectionAlveNixFragment();
        Fragment contactFragment = new ContactFragment();
        Fragment calllogFragment = new CallLogFragment();

        alveNixFragment.setArguments(bundle);
        contactFragment.setArguments(bundle);
        calllogFragment.setArguments(bundle);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Tab order follows these calls: saved entries first, then contacts, then call log. The
        // first title comes from getCustomTitle, so a subclass can change it.
        tabPagerAdapter.addFragment(alveNixFragment, getCustomTitle());
        tabPagerAdapter.addFragment(contactFragment, getString(R.string.list_default_contact_title));
        tabPagerAdapter.addFragment(calllogFragment, getString(R.string.list_default_calllogs_title));
        return tabPagerAdapter;
    }

    @Override
    public List<Contact> getExtraContacts() {
        // Reads the same stored list that the first tab shows.
        return ServicePreferences.getAutoConnPreviousSettings(naCode);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.service_auto_connection_previous_setting);
    }
}
