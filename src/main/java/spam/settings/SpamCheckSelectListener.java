/*
 * Delete callback given to SpamHistoryAdapter in onCreateView. It passes the position through
 * onHistoryDelete and onDeleted to deleteBlockHistory.
 */
package spam.settings;

import adapter.SpamHistoryAdapter;

public final class SpamCheckSelectListener implements SpamHistoryAdapter.OnDeleteListener {
    public final SpamArsFragment fragment;

    public SpamCheckSelectListener(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onDelete(int position) {
        SpamArsFragment.onHistoryDelete(this.fragment, position);
    }
}
