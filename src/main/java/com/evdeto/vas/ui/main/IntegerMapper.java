/*
 * Shared RxJava Function that maps each emitted Integer version to the result of
 * PopupPresenter.forwardIsCachedVersionOlder.
 */
package com.evdeto.vas.ui.main;

public final class IntegerMapper implements io.reactivex.functions.Function {
    public static final IntegerMapper instance = new IntegerMapper();

    private IntegerMapper() {
    }

    @Override
    public final Object apply(Object version) {
        return PopupPresenter.forwardIsCachedVersionOlder((Integer) version);
    }
}
