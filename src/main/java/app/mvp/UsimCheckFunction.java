/*
 * Wraps EnvironmentChecker's SIM-readiness check as a ValueMapper, so checkAll can run it on an
 * Activity and read back a Boolean.
 */
package app.mvp;

import android.app.Activity;

import app.callback2.ValueMapper;

public final class UsimCheckFunction implements ValueMapper {
    public final EnvironmentChecker checker;

    public UsimCheckFunction(EnvironmentChecker checker) {
        this.checker = checker;
    }

    @Override public final Object map(Object obj) {
        return EnvironmentChecker.checkUsim(checker, (Activity) obj);
    }
}
