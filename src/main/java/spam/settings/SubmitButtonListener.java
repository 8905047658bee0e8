package spam.settings;

import android.view.View;

/**
 * Listener on the right-hand submit button; each click calls the fragment's bridge, which collects
 * the checked codes, logs them and opens the next screen.
 */
public final class SubmitButtonListener implements View.OnClickListener 
{
    public final SpamArsSettingFragment owner;

    public SubmitButtonListener(SpamArsSettingFragment spamArsSettingFragment) {
        super();
        this.owner = spamArsSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        SpamArsSettingFragment.onSubmitButtonClick(this.owner, view);
    }
}
