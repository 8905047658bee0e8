/*
 * OAuth API task for DorleTixApiList.getRecommendList: doRequest sends the auth header and stored
 * msisdn and queues the call with this task as its callback, typed to a CommonResultDto of
 * DorleTixRecommendListDto.
 */
package app.dorletix;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.api.dorletix.DorleTixApiList;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendListDto;

public class RecommendListTask extends OAuthApiCall<CommonResultDto<DorleTixRecommendListDto>, RecommendListTask> {
    private final String msisdn;

    public RecommendListTask(String str) {
        this.msisdn = str;
    }

    @Override
    protected void doRequest() {
        ((DorleTixApiList) getService(DorleTixApiList.class)).getRecommendList(getAuthHeader(), this.msisdn).enqueue(this);
    }
}
