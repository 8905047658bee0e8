/*
 * Editor action listener that forwards the view, action id and key event to the activity's static
 * handler and returns its boolean, which tells Android whether the action was consumed.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evdeto.vas.ui.main.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  public final SearchActivity activity;

  public SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return SearchActivity.handleEditorAction(activity, v, actionId, event);
  }
}
