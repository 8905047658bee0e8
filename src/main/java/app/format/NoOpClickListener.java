package app.format;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared singleton; each click goes to AlveNixTextUtils.onDialogClick, which does nothing.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    private NoOpClickListener() { }
    @Override public final void onClick(DialogInterface dialog, int which) {
        AlveNixTextUtils.onDialogClick(dialog, which);
    }
}
