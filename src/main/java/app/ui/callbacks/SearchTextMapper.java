package app.ui.callbacks;

import io.reactivex.functions.Function;

/**
 * Drops the spaces around the typed search text, so blank input counts as empty.
 */
public enum SearchTextMapper implements Function<CharSequence, CharSequence> {
    INSTANCE;

    @Override
    public final CharSequence apply(CharSequence text) {
        return text.toString().trim();
    }
}
