package app.velteto;

import java.util.Comparator;

import app.numberplus.NumberItem;
import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Orders NumberItem values using compareNumbers on the captured fragment. Comparing any other
 * type throws ClassCastException.
 */
public final class ServiceComparator implements Comparator {
    public final PlusNumSettingFragment fragment;

    public ServiceComparator(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final int compare(Object left, Object right) {
        return PlusNumSettingFragment.compareNumbers(this.fragment, (NumberItem) left, (NumberItem) right);
    }
}
