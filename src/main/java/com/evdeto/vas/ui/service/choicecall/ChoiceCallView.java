/*
 * Screen operations the presenter calls on either settings activity. They show messages, set the
 * switches from a code or saved preferences, pass back their listeners and show text choices.
 */
package com.evdeto.vas.ui.service.choicecall;

import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockMentDto;

import app.mvp.DialogView;

import java.util.List;

interface ChoiceCallView extends DialogView {
    void showErrorAndRestore(int stringId);

    void showMentList(List<BlockMentDto> mentIndex);

    void showAlarmConfig(AlarmConfigDto alarmConfig);

    void showToast(int strinRest);

    void showInvalidAgencyError();

    void showPrefsState();

    void showMentIndex(int mentIndex);
}
