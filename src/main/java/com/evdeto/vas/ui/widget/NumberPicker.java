package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A picker that shows one value of a range and steps through it with wraparound (the dialogs'
 * up and down buttons call stepValue). The range, the first value and an optional number format
 * come from the layout attributes minValue, maxValue, value and valueFormat (app namespace, read
 * by name); without them the range is 0 to 9. Values named in setDisabled are shown greyed out.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    private final TextView valueView;
    private int minValue = 0;
    private int maxValue = 9;
    private int value;
    private Formatter formatter;
    private OnValueChangeListener onValueChangeListener;
    private List<String> disabledValues = new ArrayList<>();

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        minValue = intAttribute(attrs, "minValue", minValue);
        maxValue = Math.max(minValue, intAttribute(attrs, "maxValue", maxValue));
        String pattern = stringAttribute(attrs, "valueFormat");
        if (!TextUtils.isEmpty(pattern)) {
            formatter = new PrefixFormatter(pattern);
        }
        value = clamp(intAttribute(attrs, "value", minValue));

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateValueView();
    }

    /** Formats a value with a String.format pattern such as "%02d". */
    public static String formatNumber(String pattern, int value) {
        return String.format(Locale.US, pattern, value);
    }

    public int getValue() {
        return value;
    }

    /** Sets the value, kept within the range; the listener hears of a change. */
    public void setValue(int newValue) {
        newValue = clamp(newValue);
        int oldValue = value;
        value = newValue;
        updateValueView();
        if (oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** Moves one step up or down; past either end it wraps to the other. */
    public void stepValue(boolean up) {
        int next = up ? value + 1 : value - 1;
        if (next > maxValue) {
            next = minValue;
        } else if (next < minValue) {
            next = maxValue;
        }
        setValue(next);
    }

    /** Values (compared as strings) shown greyed out. */
    public void setDisabled(List<String> disabled) {
        disabledValues = disabled != null ? disabled : new ArrayList<String>();
        updateValueView();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    private static String stringAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private static int intAttribute(AttributeSet attrs, String name, int defaultValue) {
        String text = stringAttribute(attrs, name);
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void updateValueView() {
        valueView.setText(formatter != null ? formatter.format(value) : String.valueOf(value));
        valueView.setEnabled(!disabledValues.contains(String.valueOf(value)));
    }
}
