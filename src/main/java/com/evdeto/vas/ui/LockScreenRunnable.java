package com.evdeto.vas.ui;

/**
 * When run, hands the stored callback to FingerprintCallback.finishActivity.
 */
public final class LockScreenRunnable implements Runnable {

	public final FingerprintCallback task;

	public LockScreenRunnable(FingerprintCallback task) {
        this.task = task;
    }

	@Override
	public void run() {
		FingerprintCallback.finishActivity(task);
	}

}
