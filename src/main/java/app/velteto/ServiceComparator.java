package app.velteto;

import java.util.Comparator;

import app.numberplus.NumberItem;
import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingFragment;

/**
 * Orders NumberItem values using compareByDistance on the captured fragment. Comparing any other
 * type throws ClassCastException.
 */
public final class ServiceComparator implements Comparator {
    public final PlusNumSettingFragment fragment;

    public ServiceComparator(PlusNumSettingFragment plusNumSettingFragment) {
        this.fragment = plusNumSettingFragment;
    }

    @Override
    public final int compare(Object left, Object right) {
        return PlusNumSettingFragment.compareByDistance(this.fragment, (NumberItem) left, (NumberItem) right);
    }
}
