package app.numberplus;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.ui.service.numberplus.NumberPlusContactFragment;

/**
 * The contact search of the Number Plus screen: its tabs are the contacts and the call log whose
 * rows call and text through the service's prefix.
 */
public class SearchContactFragment extends app.calllog.SearchContactFragment {

    @Override
    protected Fragment createContactTab() {
        return new NumberPlusContactFragment();
    }

    @Override
    protected Fragment createCallLogTab() {
        return new CallLogFragment();
    }
}
