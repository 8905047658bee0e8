/*
 * Wraps EnvironmentChecker's lock-screen check as a ValueMapper for checkAll; that check always
 * yields true, so it never stops the chain.
 */
package app.mvp;

import android.app.Activity;

import app.callback2.ValueMapper;

public final class LockScreenCheckFunction implements ValueMapper {
    public final EnvironmentChecker checker;

    public LockScreenCheckFunction(EnvironmentChecker checker) {
        this.checker = checker;
    }

    @Override public final Object map(Object obj) {
        return EnvironmentChecker.checkLockScreen(checker, (Activity) obj);
    }
}
