/*
 * LiveData observer that pairs each changed map with the result DTO captured at construction and
 * hands both, plus the presenter, to CallLogPresenter.dispatchContactMap.
 */
package jaltevan;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import java.util.Map;

public final class ResultMapCallback implements Observer<Map> {

    public final CallLogPresenter presenter;

    public final CommonResultDto result;

    public ResultMapCallback(CallLogPresenter presenter, CommonResultDto commonResultDto) {
        this.presenter = presenter;
        this.result = commonResultDto;
    }

    @Override
    public final void onChanged(Map map) {
        CallLogPresenter.dispatchContactMap(this.presenter, this.result, map);
    }
}
