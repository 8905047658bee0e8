/*
 * Hands each message from the presenter's progress handler to the static
 * ColoringPresenter.handleMessage.
 */
package app.coloring;

import android.os.Handler;
import android.os.Message;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * Callback of the presenter's progress handler; see ColoringPresenter.handleMessage.
 */
public final class ColoringHandlerCallback implements Handler.Callback {
    /**
     * A private constructor and no fields make this the single shared instance.
     */
    public static final ColoringHandlerCallback INSTANCE = new ColoringHandlerCallback();

    private ColoringHandlerCallback() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Returning true tells Handler the message was consumed, so its own handleMessage is
        // skipped.
        return ColoringPresenter.handleMessage(msg);
    }
}
