/*
 * Forwards each click, with the clicked view and the dialog captured at construction, to the
 * static VoiceMailPlayDialog.onCloseClicked; the listener keeps no other state.
 */
package app.ralvarel.listeners;

import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.VoiceMailPlayDialog;

/**
 * 目标页面：VoiceMailPlayDialog-点击事件。<br>
 */
public final class VoiceMailCloseClickListener implements View.OnClickListener {

  public final VoiceMailPlayDialog owner;

  public VoiceMailCloseClickListener(VoiceMailPlayDialog owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View view) {
    VoiceMailPlayDialog.onCloseClicked(owner, view);
  }

}
