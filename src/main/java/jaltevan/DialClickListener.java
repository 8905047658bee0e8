/*
 * Click listener bound to one contact. A click goes through JalteVanListAdapter.handleDialClick,
 * which opens the dialer with that contact's number.
 */
package jaltevan;

import android.view.View;

public final class DialClickListener implements View.OnClickListener {

    public final JalteVanListAdapter adapter;

    public final JalteVanContact contact;

    public DialClickListener(JalteVanListAdapter adapter, JalteVanContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        JalteVanListAdapter.handleDialClick(this.adapter, this.contact, view);
    }
}
