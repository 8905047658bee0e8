package com.evdeto.vas.ui;

/**
 * When run, hands the stored callback to FingerprintCallback.callFinish.
 */
public final class LockScreenRunnable implements Runnable {

	public final LockScreenActivity.FingerprintCallback task;

	public LockScreenRunnable(LockScreenActivity.FingerprintCallback task) {
        this.task = task;
    }

	@Override
	public void run() {
		LockScreenActivity.FingerprintCallback.callFinish(task);
	}

}
