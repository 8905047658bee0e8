package com.evdeto.vas.ui.main;

/**
 * Maps a cached version number to the result of PopupPresenter.forwardIsCachedVersionOlder.
 */
public final class IntegerMapper implements n9.f_2 {
    public static final IntegerMapper instance = new IntegerMapper();

    private IntegerMapper() {
    }

    @Override
    public final Object d(Object version) {
        return PopupPresenter.forwardIsCachedVersionOlder((Integer) version);
    }
}
