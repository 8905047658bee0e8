/*
 * Holds the activity's schedule list as LiveData; both methods change the held TarsScheduleDto in
 * place and republish it so observers see the change.
 */
package app.tars;

import androidx.lifecycle.MutableLiveData;

import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

import app.ui.BaseViewModel;

import java.util.ArrayList;

public class ScheduleViewModel extends BaseViewModel {
    public final MutableLiveData<TarsScheduleDto> scheduleLiveData = new MutableLiveData<>();

    public void removeSchedule(TarsScheduleDto.ScheduleDto schedule) {
        TarsScheduleDto data = scheduleLiveData.getValue();
        // Expects a value to be present; removal matches by equals, and emptying the list switches
        // isUseAlwaysActive on.
        data.scheduleList.remove(schedule);
        if (data.scheduleList.size() == 0) {
            data.isUseAlwaysActive = true;
        }
        scheduleLiveData.setValue(data);
    }

    public void addOrUpdateSchedule(TarsScheduleDto.ScheduleDto schedule) {
        TarsScheduleDto data = scheduleLiveData.getValue();
        if (data == null) {
            data = new TarsScheduleDto();
        }
        data.isUseAlwaysActive = false;
        if (data.scheduleList == null) {
            data.scheduleList = new ArrayList<>();
            data.scheduleList.add(schedule);
        } else {
            // An equal entry is replaced where it stands, otherwise the entry is appended; a
            // failing indexOf is logged and treated as not found.
            int foundIndex = -1;
            try {
                foundIndex = data.scheduleList.indexOf(schedule);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (foundIndex > -1) {
                data.scheduleList.set(foundIndex, schedule);
            } else {
                data.scheduleList.add(schedule);
            }
        }
        scheduleLiveData.setValue(data);
    }
}
