/*
 * Call log list adapter whose sub rows are CallMessageDeleteViewHolder and which acts as its own
 * ActionListener: selecting does nothing, while removing deletes the contact's row from the system
 * call log.
 */
package app.numberplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.CallLog;
import android.view.ViewGroup;

import app.calllog.CallLogBaseAdapter;
import app.calllog.Contact;
import app.util.PermissionUtil;

import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;
import com.evdeto.vas.ui.service.view.CallMessageDeleteViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

public class CallLogDeleteAdapter extends CallLogBaseAdapter implements CallLogAdapter.ActionListener {
    public CallLogDeleteAdapter(Context context) {
        super(context);
        // Registers itself so onSelect and onRemove receive the row actions.
        setListener(this);
    }

    @Override
    protected BaseViewHolder createSubViewHolder(ViewGroup viewGroup) {
        return new CallMessageDeleteViewHolder(viewGroup);
    }

    @Override
    public void onSelect(ListItem listItem) {
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRemove(ListItem listItem) {
        Contact contact = (Contact) listItem;
        // Without WRITE_CALL_LOG the removal is skipped silently; this method never changes the
        // adapter's own items either way.
        if (PermissionUtil.hasPermission(this.context, "android.permission.WRITE_CALL_LOG")) {
            this.context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id = ? ", new String[]{String.valueOf(contact.id)});
        }
    }
}
