/*
 * Formats picker values by passing the stored pattern and each number to
 * NumberPicker.formatNumber.
 */
package com.evdeto.vas.ui.widget;

public final class PrefixFormatter implements NumberPicker.Formatter {

    public final String pattern;

    public PrefixFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final String format(int num) {
        return NumberPicker.formatNumber(pattern, num);
    }

}
