/*
 * Forwards each click on a view, with that view, to the owning DialPlayerFragment's
 * onPreviewClick; the listener keeps only the fragment reference given at construction.
 */
package app.ralvarel.listeners;

import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.DialPlayerFragment;

/**
 * 目标页面：DialPlayerFragment-点击事件。<br>
 */
public final class DialPlayerPreviewClickListener implements View.OnClickListener {

  public final DialPlayerFragment owner;

  public DialPlayerPreviewClickListener(DialPlayerFragment owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View view) {
    owner.onPreviewClick(view);
  }

}
