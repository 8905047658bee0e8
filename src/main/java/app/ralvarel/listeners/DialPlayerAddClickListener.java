/*
 * Forwards each click on a view, with that view, to the owning DialPlayerFragment's
 * onAddDialClick; only the fragment reference given at construction is kept.
 */
package app.ralvarel.listeners;

import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.DialPlayerFragment;

/**
 * 目标页面：DialPlayerFragment-点击事件。<br>
 */
public final class DialPlayerAddClickListener implements View.OnClickListener {

  public final DialPlayerFragment owner;

  public DialPlayerAddClickListener(DialPlayerFragment owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View view) {
    owner.onAddDialClick(view);
  }

}
