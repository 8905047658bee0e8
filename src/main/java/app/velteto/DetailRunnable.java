/*
 * Runnable that calls PaidJoinFragment.goBack on the captured fragment, so that navigation can be
 * posted to a Handler or view.
 */
package app.velteto;

public final class DetailRunnable implements Runnable {
    public final PaidJoinFragment fragment;

    public DetailRunnable(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void run() {
        PaidJoinFragment.goBack(this.fragment);
    }
}
