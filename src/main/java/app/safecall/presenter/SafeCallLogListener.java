/*
 * Callbacks for one call-log entry: a click with its view, a removal, and a call that needs a
 * Context.
 */
package app.safecall.presenter;

import android.content.Context;
import android.view.View;

import com.evdeto.vas.model.remote.dto.safecall.LogDto;

public interface SafeCallLogListener {
     void onLogClicked(View v, LogDto item);
     void onLogRemoved(LogDto item);
     void onLogCall(Context context, LogDto item);
}
