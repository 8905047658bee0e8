/*
 * Wraps EnvironmentChecker's airplane-mode check as a ValueMapper, so checkAll can run it on an
 * Activity and read back a Boolean.
 */
package app.mvp;

import android.app.Activity;

import app.callback2.ValueMapper;

public final class AirplaneCheckFunction implements ValueMapper {
    public final EnvironmentChecker checker;

    public AirplaneCheckFunction(EnvironmentChecker checker) {
        this.checker = checker;
    }

    @Override public final Object map(Object obj) {
        return EnvironmentChecker.checkAirplane(checker, (Activity) obj);
    }
}
