/*
 * View contract for block history: shows the built list items and messages given by string
 * resource id.
 */
package app.blocking;

import java.util.List;

import app.mvp.DialogView;
import com.evdeto.vas.ui.service.view.ListItem;

interface BlockHistoryView extends DialogView {
    void showBlockHistory(List<ListItem> list);

    void showMessageRes3(int messageRes);
}
